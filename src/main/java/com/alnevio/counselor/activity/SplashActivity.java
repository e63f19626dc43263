/*
 * Launch screen that sends the user to the login screen or the main screen, logging in again
 * without user input when credentials are stored on the device. initData clears the calendar
 * table, then either goes straight to login or sends a login request through a Controler whose
 * reply arrives in onCallback under id 1. Every outcome ends in goActivity, and failures or
 * unusable replies set isFirst first. goActivity waits 1.5 seconds and then opens LoginActivity
 * when isFirst is true and MainActivity otherwise, unless a key press has cleared isStart.
 */
package com.alnevio.counselor.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.alnevio.counselor.R;
import com.alnevio.counselor.application.AppConfig;
import com.alnevio.counselor.bean.LoginUserBean;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.network.GsonUtils;
import com.alnevio.counselor.utils.CalendarListDateUtils;
import com.alnevio.counselor.utils.ConstantsBase;
import com.alnevio.counselor.utils.EncodeUtils;

import message.user.msg.REQSellorLogin;
import message.user.msg.RESSellorLogin;

public class SplashActivity extends BaseActivity implements Callback.ICallback {
	private String TAG = "SplashActivity";
	/**
	 * True means goActivity opens the login screen; it is set when no credentials are stored or
	 * when the login attempt does not succeed.
	 */
	private boolean isFirst = false;
	/**
	 * Cleared by onKeyDown; the delayed runnable in goActivity navigates only while this is still
	 * true.
	 */
	private boolean isStart = true;
	private String userName;
	private String pwd;
	private ImageView mIvLogo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 隐藏状态栏，全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		initMembers();
		initData();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_splash;
	}

	@Override
	protected void onResume() {
		JPushInterface.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}

	@Override
	public void initMembers() {
		mIvLogo = (ImageView) findViewById(R.id.splash_logo);
		mIvLogo.setOnClickListener(new View.OnClickListener() {
			int i = 0;

			@Override
			public void onClick(View v) {
				// i lives in the listener, so it persists between taps: tap 6 shows the toast, tap
				// 7 resets i to 0, and the next toast comes on tap 13.
				i++;
				// 连续点击6次显示当前环境
				if (i == 6) {
					Toast.makeText(SplashActivity.this,
							AppConfig.getVersionEnvironment(),
							Toast.LENGTH_SHORT).show();
				} else if (i > 6) {
					i = 0;
				}

			}
		});
	}

	@Override
	public void initData() {
		// 清空日历表
		CalendarListDateUtils calendarListDateUtils = new CalendarListDateUtils(
				this);
		calendarListDateUtils.removeDates();

		// 从本地获取用户信息
		userName = ConstantsBase.getUserData(this, "user_name");
		pwd = ConstantsBase.getUserData(this, "psd");
		// 判断账号密码是否保存在本地
		if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(pwd)) {
			// TextUtils.isEmpty treats null and "" alike, so a missing value skips the network
			// call and goes to login.
			isFirst = true;
		}

		if (isFirst) {
			// 第一次登陆，跳转到登陆界面
			goActivity();
		} else {
			// 非第一次登陆
			// 对本地密码进行解密
			String psdString = EncodeUtils.encodeXOR(pwd);
			// The stored password goes through EncodeUtils.encodeXOR before sending, and the
			// stored user name gets a fixed suffix appended.
			REQSellorLogin sellorLogin = new REQSellorLogin(userName + "@mail.example", psdString, 2);

			CacheParams param = new CacheParams(
					ApiUtils.Login(sellorLogin.getRequestParams()));

			// Request id 1 is the case onCallback handles; the null view means that callback
			// receives no view.
			mControler = new Controler(this, null, 1,
					param, this);

		}
	}

	@Override
	public void onCallback(int id, View v, CacheParams params, String result) {
		switch (id) {
		case 1:
		        // 保存用户到本地
			ConstantsBase.setUserData(this, userName, pwd);
			GsonUtils gsonUtils = new GsonUtils();
			// Any status code other than 1 counts as a rejected login and sends the user to the
			// login screen.
			int code = gsonUtils.getCode(result);
			if (code != 1) {
				isFirst = true;
				goActivity();
			} else {
				try {

					LoginUserBean loginUserBean;
					Gson mGson = new Gson();
					loginUserBean = new LoginUserBean();

					loginUserBean = mGson.fromJson(result, LoginUserBean.class);
					// The parsed data supplies the user id, access token, name and head icon that
					// saveUserInfos stores before the main screen opens.
					RESSellorLogin data = loginUserBean.getData();
					saveUserInfos(data);
					goActivity();
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
					isFirst = true;
					goActivity();
				}
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onFailureCallback(int id, View v, CacheParams params,
			String result) {
		isFirst = true;
		goActivity();
	}

	public void goActivity() {

		// The Handler binds to the calling thread's Looper, so goActivity must run on a thread
		// that has one, such as the main thread.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				if (isStart) {
					if (isFirst) {
						LoginActivity.start(SplashActivity.this, true);
					} else {
						MainActivity.start(SplashActivity.this, true);
					}
				}
			}
		}, 1500);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key cancels the pending navigation, not only Back; the event still goes to the
		// superclass.
		isStart = false;
		return super.onKeyDown(keyCode, event);
	}

	/*
	 * 保存用户信息
	 */
	public void saveUserInfos(RESSellorLogin data) {
		// Writes to the private userInfo file; commit writes synchronously on the calling thread.
		SharedPreferences sp = getSharedPreferences("userInfo",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("userId", data.getUserId());
		editor.putString("accessToken", data.getAccessToken());
		editor.putString("userName", data.getName());
		editor.putString("headIcon", data.getHeadIcon());
		editor.commit();
	}

}
