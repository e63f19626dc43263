/*
 * Response handler that turns the body into the subclass's type argument and passes it to
 * doSuccess, or sends the raw text to doFailure. The target type is read from the generic
 * superclass at construction. It must therefore be subclassed with a concrete argument, such as an
 * anonymous new SimpleHanlder<Foo>(){}. A raw subclass makes the ParameterizedType cast throw.
 */
package com.drasato.uplanner.common.http;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.apache.http.Header;
import org.json.JSONObject;

public abstract class SimpleHanlder<T> extends AsyncHttpResponseHandler {
	Gson gson = new Gson();
	Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
		String resp = null;
		try {
			resp = new String(bytes);
			// For String the raw body text is passed through without parsing.
			if (type == String.class) {
				// 1、判断是否是泛型中指定的String类型
				doSuccess((T) resp, bytes);
			} else {
				// 2、不是String类型就 解析成json对象
				T data = null;
				// If typed parsing fails and the body has "data":"" (for example where an object
				// is expected), data is set to null and the body parsed again. Otherwise data
				// stays null and doSuccess still receives null.
				try {
					data = gson.fromJson(resp, type);
				} catch (Exception e) {
					// 2.1、解析定义类型出错，判断是否有data字段
					// 2.1.1、有data，且data为空串，将data置为null后重新解析
					JSONObject jo = new JSONObject(resp);
					if (jo.has("data")) {
						Object o = jo.get("data");
						if ("".equals(o + "")) {
							jo.put("data", null);
							data = gson.fromJson(jo.toString(), type);
						}
					}
				}
				doSuccess(data, bytes);
			}
		} catch (Exception e) {
			e.printStackTrace();
			doFailure(resp, e);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
		String error = "";
		// A missing body gives an empty error string rather than null.
		if (bytes != null) {
			error = new String(bytes);
		}
		doFailure(error, throwable);
	}

	protected abstract void doFailure(String error, Throwable throwable);

	protected abstract void doSuccess(T response, byte[] bytes);
}
