package com.drasato.uplanner.common.http;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.drasato.uplanner.common.log.Logger;
import com.drasato.uplanner.common.utils.Utils;

import java.io.IOException;

public class HttpAccesser implements HttpConstants {

	private static HttpAccesser accesser = new HttpAccesser();

	AsyncHttpClient client = new AsyncHttpClient();

	private HttpAccesser() {
		// All three timeouts use the same 60000 ms value.
		client.setConnectTimeout(TIME_OUT_CONNECT);// 设置链接超时
		client.setResponseTimeout(TIME_OUT_CONNECT);// 设置接收数据的超时时间
		client.setTimeout(TIME_OUT_CONNECT);
		client.setLoggingLevel(android.util.Log.ERROR);
		// This header is sent with every request from the shared client.
		client.addHeader("appkey", "YOUR_APP_KEY");
	}

	public static HttpAccesser getInstance() {
		if (accesser == null) {
			synchronized (HttpAccesser.class) {
				if (accesser == null) {
					accesser = new HttpAccesser();
				}
			}

		}
		return accesser;
	}

	public RequestHandle request(@NonNull RequestMethod method, String url, RequestParams params,
			AsyncHttpResponseHandler hanlder) {
		RequestHandle handle = null;
		// Logs the URL and params before the network check, so even requests that never leave the
		// device appear in the log.
		Logger.log_net().e(url + "?" + params);
		if (Utils.isNetworkAvailable()) {
			url = interceptUrl(url);
			if (TextUtils.isEmpty(url)) {
				hanlder.onFailure(-1, null, null, new IOException("url为空"));
			} else {
				handle = route(method, url, intercepParams(params), hanlder);
			}
		} else {
			hanlder.onFailure(-1, null, null, new IOException("网络未连接"));
		}
		return handle;
	}

	public RequestHandle upload() {
		return null;
	}

	public RequestHandle download() {
		return null;
	}

	private String interceptUrl(String url) {
		if (!TextUtils.isEmpty(url)) {
			if (!url.startsWith(SCHEME_HTTP) && !url.startsWith(SCHEME_HTTPS)) {
				url = SCHEME_HTTPS + url;
			}
		}
		return url;
	}

	private RequestParams intercepParams(RequestParams params) {
		if (params == null) {
			params = new RequestParams();
		} else {
			// UTF-8 is set only on caller-supplied params; a freshly created empty set keeps the
			// client default.
			params.setContentEncoding("UTF-8");
		}
		return params;
	}

	private RequestHandle route(RequestMethod method, String url, RequestParams params,
			AsyncHttpResponseHandler hanlder) {
		RequestHandle handle = null;
		switch (method) {
		case GET:
			handle = client.get(url, params, hanlder);
			break;
		case POST:
			handle = client.post(url, params, hanlder);
			break;
		case PUT:
			handle = client.put(url, params, hanlder);
			break;
		case DELETE:
			// The delete overload takes a context and headers, both passed as null here.
			handle = client.delete(null, url, null, params, hanlder);
			break;
		case PATCH:
			handle = client.patch(url, params, hanlder);
			break;
		// HEAD has no case of its own, so it reaches this branch and is sent as POST.
		default:
			handle = client.post(url, params, hanlder);
			break;
		}
		return handle;
	}
}
