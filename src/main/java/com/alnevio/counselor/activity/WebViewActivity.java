/*
 * Shows a web page chosen by the "flag" extra in a WebView. An evaluation share loads the given
 * paper URL, and a customer detail view loads the configured location URL with the user id
 * appended. An evaluation order loads the test URL from the intent, and any other flag builds a
 * teacher feedback page from intent extras. The two location-based cases also show a share action
 * that sends the loaded URL to WeChat friends. The back key walks back through the page history
 * before closing the screen.
 */
package com.alnevio.counselor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.application.AppConfig;
import com.alnevio.counselor.service.SharedManager;

public class WebViewActivity extends BaseActivity {
	private WebView webView;
	private RelativeLayout rl_top_back, rl_top_right, rl_top_right_text;

	private ImageView iv_left_image;
	private TextView tv_top_title, iv_top_right_text;

	private ListView lv_feedbackinfo;// 反馈信息
	private int customerId = 0;
	private String locationUrl;
	private String papperUrl;
	private String papperTestUrl;
	private String stuCode = "";
	private String lessonId = "";
	private String flag;
	private String url = "";
	private String TAG = "WebViewActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keyboard starts hidden, and the window resizes when it appears.
		WebViewActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// The views must be looked up before the flag branches below, which set text and listeners
		// on the top-bar items.
		init();
		initTopBar();
		Intent intent = getIntent();
		if (intent != null) {
			//判断调用来自于哪个界面
			flag = intent.getStringExtra("flag");
			if(!TextUtils.isEmpty(flag) && flag.equals("EvaluationShareActivity")){
				customerId = intent.getIntExtra("customerId", 0);
				String papperTargetUrl = intent.getStringExtra("papperUrl");
				visitWeb(papperTargetUrl);
			}else if (!TextUtils.isEmpty(flag) && flag.equals("CustomerDetailActivity")) {
				iv_top_right_text.setText("分享");
				rl_top_right_text.setOnClickListener(this);
				// The user id is appended straight onto the configured location URL, and the
				// result is kept for sharing.
				locationUrl = AppConfig.getLocationUrl() + userId;
				visitWeb(locationUrl);
			}else if (!TextUtils.isEmpty(flag) && flag.equals("EvalutionOrderFragment")) {
				// Only this branch makes the text share button visible; the customer detail branch
				// just sets its label and listener.
				rl_top_right_text.setVisibility(View.VISIBLE);
				iv_top_right_text.setText("分享");
				rl_top_right_text.setOnClickListener(this);
				locationUrl = intent.getStringExtra("papperTestUrl");
				visitWeb(locationUrl);
			} else {
				seeTeacherFeedBack();
			}
		}
	}
	
	/**
	 * Reads the teacher, school and lesson extras and fills them into the configured format
	 * string, with 1.4 as the fourth argument. The customer id and student code are stored in
	 * fields but not used in the URL.
	 */
	private void seeTeacherFeedBack(){
		customerId = getIntent().getIntExtra("customerId", 0);
		String teacherCode = getIntent().getStringExtra("teacherCode");
		String schoolCode = getIntent().getStringExtra("schoolCode");
		lessonId = getIntent().getStringExtra("lessonId");
		stuCode = getIntent().getStringExtra("stuCode");
		
		String teacherDetailsH5 = AppConfig.getTeacherDetailsH5();
		String feedaUrl = String.format(teacherDetailsH5, teacherCode, schoolCode, lessonId, 1.4);
		visitWeb(feedaUrl);
	}

	/**
	 * 初始化一些组件
	 */
	protected void init() {
		webView = (WebView) this.findViewById(R.id.webView);
	}

	/**
	 * The title comes from the "title_name" extra. The image-style right button is hidden, and the
	 * text-style one is only looked up here.
	 */
	private void initTopBar() {
		Intent intent = getIntent();
		String titleName = "";
		if (intent != null) {
			titleName = intent.getStringExtra("title_name");
		}
		iv_left_image = (ImageView) this.findViewById(R.id.iv_left_image);
		rl_top_back = (RelativeLayout) this.findViewById(R.id.rl_top_back);
		rl_top_right = (RelativeLayout) this.findViewById(R.id.rl_top_right);
		tv_top_title = (TextView) this.findViewById(R.id.tv_top_title);
		tv_top_title.setText(titleName);
		// 标题栏
		iv_left_image.setBackgroundResource(R.drawable.icon_title_back);
		rl_top_right.setVisibility(View.GONE);
		rl_top_back.setOnClickListener(this);
		rl_top_right.setOnClickListener(this);
		rl_top_right_text = (RelativeLayout) this.findViewById(R.id.rl_top_right_text);
		iv_top_right_text = (TextView) this.findViewById(R.id.iv_top_right_text);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_top_back:// 返回
			finish();
			break;
		// Shares whatever locationUrl holds, which only the customer detail and evaluation order
		// branches set.
		case R.id.rl_top_right_text:
			ShareWeChatToFriends(locationUrl);
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_webview;
	}
	/**
	 * 分享测评
	 * @param url
	 */
	private void ShareWeChatToFriends(String url){
		String title = "星学堂在线测评";
		String content = "感谢你参与我们的测试，点击查看测试报告";
		// The share image is decoded from resources on each share.
		Bitmap bmp= BitmapFactory.decodeResource(getResources(), R.drawable.shareimage);;

		SharedManager.getInstance().sharedToFriend(context, title, content, bmp, url);
		
	}

	// 按返回键,网页回退
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When the page has history, back navigates within it and consumes the key. Otherwise the
		// screen finishes and the key still goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			}
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 第一次访问页面
	 * 
	 * @param uri
	 */
	public void visitWeb(String uri) {
		// Each call reapplies these settings and replaces the WebView client. JavaScript, DOM
		// storage and zoom are on, while form saving, app cache and the database are off.
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setBuiltInZoomControls(true);
		settings.setSupportZoom(true);
		settings.setSaveFormData(false);
		settings.setAllowFileAccess(true);
		settings.setDefaultTextEncodingName("utf-8");
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setAppCacheEnabled(false);
		settings.setDatabaseEnabled(false);
		// No cache is used, so every load fetches the page from the network.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.loadUrl(uri);
		// The client is attached after loadUrl has started, and it applies to this load and to
		// every later navigation.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every link the page follows is loaded inside this same WebView rather than
				// handed to another app.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
		});
	}
}
