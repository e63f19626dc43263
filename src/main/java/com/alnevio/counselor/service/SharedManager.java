/*
 * A lazily created singleton wraps one IWXAPI, registered with the app id from Constants and built
 * on the application context, so it can outlive any screen. sharedToFriend packs a web page,
 * title, description and thumb into one send request. handleIntent passes an intent that comes
 * back from WeChat to the given handler.
 */
package com.alnevio.counselor.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.alnevio.counselor.application.BaseApplication;
import com.alnevio.counselor.frame.Constants;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Shares web pages to a WeChat friend and hands WeChat's answers to the entry screen.
 */
public class SharedManager {

	/**
	 * WeChat shows the thumb small; a picture much larger than this is refused.
	 */
	private static final int THUMB_SIZE = 150;
	private static SharedManager instance;
	private IWXAPI api;

	private SharedManager(Context context) {
		api = WXAPIFactory.createWXAPI(context, Constants.WeCHAT_APP_ID, true);
		api.registerApp(Constants.WeCHAT_APP_ID);
	}

	/**
	 * Synchronized, so concurrent first calls still create only one instance.
	 */
	public static synchronized SharedManager getInstance() {
		if (instance == null) {
			instance = new SharedManager(BaseApplication.getInstance());
		}
		return instance;
	}

	/**
	 * Sends a link (url) with title, content and a thumb of bmp to a chat the user picks in WeChat.
	 */
	public void sharedToFriend(Context context, String title, String content, Bitmap bmp, String url) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = content;
		// Scaled to a 150 by 150 square whatever bmp's shape, so a wide picture is squeezed;
		// filtering smooths the result.
		msg.setThumbImage(Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true));

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The time suffix makes each request's transaction distinct, so a response can be matched
		// to its request.
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
	}

	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		return api.handleIntent(intent, handler);
	}
}
