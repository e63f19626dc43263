package com.alnevio.counselor.network;

import android.net.Uri;

import com.loopj.android.http.RequestParams;
import com.alnevio.counselor.application.AppConfig;
import com.alnevio.counselor.application.BaseApplication;
import com.alnevio.counselor.utils.TLog;

public class ApiUtils implements UrlAttr {
	private static String TAG = "ApiUtils";

	public static Uri getUri(String action) {
		if (BaseApplication.getInstance().getApplicationContext() == null) {
			throw new IllegalAccessError();
		}
		StringBuilder url = new StringBuilder();
		String domain = AppConfig.getNetUrl();
		String scheme = "https://" ;

		if (!domain.startsWith(scheme) && !domain.startsWith("http://")) {
			url.append(scheme);
		}
		url.append(domain);
		// With an empty action the URL is just the domain, which is what every factory except
		// ThreeLogin asks for.
		if (action.length() > 0) {
			url.append(action);
		}

		Uri uri = Uri.parse(url.toString());
		return uri;
	}

	/**
	 * Falls back to defaultPageSize when the value is null or empty.
	 */
	private static String checkPageSize(String PageSize) {
		if (PageSize == null || PageSize.length() < 1) {
			return defaultPageSize;
		}
		return PageSize;
	}

	/**
	 * Token is sent as an empty string and Timestamp as the current epoch milliseconds;
	 * Uri.Builder percent-encodes each value.
	 */
	public static NetworkPath ThreeLogin(String appId,String utype,String uid,String utoken, String nickname,String userface) {
		Uri uri = ApiUtils.getUri(Action.User_loginPlug);
		uri = uri.buildUpon().appendQueryParameter(Device, Android)
				.appendQueryParameter(AppId, appId)
				.appendQueryParameter(Token, "")
				.appendQueryParameter(Timestamp, System.currentTimeMillis()+"")
				.appendQueryParameter(Utype, utype)
				.appendQueryParameter(Uid, uid)
				.appendQueryParameter(Utoken, utoken)
				.appendQueryParameter(Nickname, nickname)
				.appendQueryParameter(Userface, userface)
				.build();
		NetworkPath np = new Netpath(uri.toString(),
				NetworkPath.API_POLICY_NET_ONLY);
		return np;
	}

	public static NetworkPath ListNews(String page, String postion,
                                       String col, String PageSize) {
		Uri uri = ApiUtils.getUri("");
		NetworkPath np = new Netpath(uri.toString(),
				NetworkPath.API_POLICY_NET_ONLY);
		return np;
	}

	public static NetworkPath Login(RequestParams params) {
		Uri uri = ApiUtils.getUri("");
		uri = uri.buildUpon().appendQueryParameter(DEBUG, DEBUGVALUE).build();
		// Sets UTF-8 on the caller's own RequestParams object, so the caller sees the change.
		params.setContentEncoding("UTF-8");
		NetworkPath np = new Netpath(uri.toString(),
				NetworkPath.API_POLICY_SUBMIT, params);
		return np;
	}

	public static NetworkPath QueryDay(RequestParams params) {
		Uri uri = ApiUtils.getUri("");
		uri = uri.buildUpon().appendQueryParameter(DEBUG, DEBUGVALUE).build();
		params.setContentEncoding("UTF-8");
		NetworkPath np = new Netpath(uri.toString(),
				NetworkPath.API_POLICY_SUBMIT, params);
		return np;
	}

	public static NetworkPath CreateUrgent(RequestParams params) {
		Uri uri = ApiUtils.getUri("");
		uri = uri.buildUpon().appendQueryParameter(DEBUG, DEBUGVALUE).build();
		params.setContentEncoding("UTF-8");
		NetworkPath np = new Netpath(uri.toString(),
				NetworkPath.API_POLICY_SUBMIT, params);
		return np;
	}

	public static NetworkPath NetParams(RequestParams params) {
		Uri uri = ApiUtils.getUri("");
		uri = uri.buildUpon().appendQueryParameter(DEBUG, DEBUGVALUE).build();
		params.setContentEncoding("UTF-8");
		NetworkPath np = new Netpath(uri.toString(),
				NetworkPath.API_POLICY_SUBMIT, params);
		// Otherwise identical to Login, but logs the built descriptor through TLog at error level.
		TLog.e(TAG,np.toString());
		return np;
	}
}
