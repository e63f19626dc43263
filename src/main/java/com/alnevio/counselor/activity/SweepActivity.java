/*
 * Screen that shows an entry test for a customer: the customer name, subject and paper name as
 * text, plus an image loaded from the qrCodeUrl extra. Every value comes from the launching
 * intent's extras. initIntent reads them before initMembers finds the views, and initData needs
 * both steps to have run. The image is loaded through Universal Image Loader, using the shared
 * display options and a fade-in listener from ConstantsTool.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alnevio.counselor.R;
import com.alnevio.counselor.application.BaseApplication;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.AbsEncActivity;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.network.ActivityUtils;
import com.alnevio.counselor.utils.ConstantsTool;

public class SweepActivity extends AbsEncActivity implements Callback.ICallback {

	private String TAG = "SweepActivity";

	private ImageView iv_left_image;
	private RelativeLayout rl_top_back;
	private RelativeLayout rl_top_right;
	private TextView tv_top_title;

	private Context context;

	private int customerId;
	private String paperId;  //试卷id
	private String paperType; //试卷类型
	/**
	 * These texts are shown in initData; a missing extra leaves the field null, and
	 * TextView.setText(null) shows empty text.
	 */
	private String customerName;
	private String paperName;
	private String subjectName;
	private TextView tv_name;
	private TextView tv_subject;
	private TextView tv_test;
	
	private String qrCodeUrl;
	private ImageView iv_sweep;
	/**
	 * One listener instance per activity, passed to every displayImage call.
	 */
	private ImageLoadingListener animateFirstListener = new ConstantsTool.AnimateFirstDisplayListener();
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		initIntent();
		initTopBar();
		initMembers();
		initData();
	}

	public void initIntent() {
		Intent intent = getIntent();
		// The launching intent must carry extras, because bundle is used without a null check.
		// getInt returns 0 and getString returns null for absent keys.
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			customerId = bundle.getInt("customerId");
			paperId = bundle.getString("paperId");
			paperType = bundle.getString("paperType");
			customerName = bundle.getString("customerName");
			paperName = bundle.getString("paperName");
			subjectName = bundle.getString("subjectName");
			qrCodeUrl = bundle.getString("qrCodeUrl");
		}

	}

	private void initTopBar() {
		iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
		rl_top_back = (RelativeLayout) findViewById(R.id.rl_top_back);
		rl_top_right = (RelativeLayout) findViewById(R.id.rl_top_right);
		tv_top_title = (TextView) findViewById(R.id.tv_top_title);
		// The title is fixed text; the name, subject and paper fields below carry the per-customer
		// details.
		tv_top_title.setText("进门测试");
		iv_left_image.setBackgroundResource(R.drawable.icon_title_back);
		rl_top_right.setVisibility(View.GONE);
		rl_top_back.setOnClickListener(this);
		rl_top_right.setOnClickListener(this);
		rl_top_right.setOnClickListener(this);
	}

	@Override
	public void initMembers() {
		tv_name=(TextView) findViewById(R.id.tv_name);
		tv_subject=(TextView) findViewById(R.id.tv_subject);
		tv_test=(TextView) findViewById(R.id.tv_test);
		// These views are filled only in initData, which runs after this method.
		iv_sweep=(ImageView) findViewById(R.id.iv_sweep);
	}

	@Override
	public void initData() {
		tv_name.setText(customerName);
		tv_subject.setText(subjectName);
		tv_test.setText(paperName);
		
		// Loading is asynchronous, so the image view fills in after initData returns, as the
		// download and decode complete.
		ImageLoader.getInstance().displayImage(qrCodeUrl, iv_sweep, ConstantsTool.options,animateFirstListener);
	}

	@Override
	protected void onResume() {
		// addActivity on each resume is balanced by exitActivity on each stop.
		BaseApplication.getInstance().addActivity(this);
		super.onResume();
	}

	@Override
	protected void onStop() {
		BaseApplication.getInstance().exitActivity(this);
		super.onStop();
	}

	@Override
	public void onClick(View v) {
		// Only the back button has a case; clicks on the hidden right button fall through with no
		// effect.
		switch (v.getId()) {
		case R.id.rl_top_back:
			finish();
			break;

		}

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_sweep;
	}

	@Override
	public void onCallback(int id, View v, CacheParams params, String result) {
	}

	@Override
	public void onFailureCallback(int id, View v, CacheParams params,
			String result) {
		// prehandleNetwokdata decides whether the failure can be handled; when it returns false,
		// the progress view is hidden.
		boolean safe = ActivityUtils.prehandleNetwokdata(this, v, this, id,
				params, result);

		if (!safe) {
			showProgress(mProgressView, false);
			return;
		}
	}

	
}
