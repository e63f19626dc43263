/*
 * Shows payment history under two tabs in main_frame_content, the FasterPayFragment tab at index 0
 * and the ClassPayFragment tab at index 1. Tab fragments are kept in the fragments map, and
 * switching hides the current fragment and shows the chosen one instead of replacing it. index
 * holds the tab just chosen and currentTabIndex the tab on screen. pressSwitchBg colors the chosen
 * tab red and shows its underline.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.application.BaseApplication;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.fragment.ClassPayFragment;
import com.alnevio.counselor.fragment.FasterPayFragment;
import com.alnevio.counselor.frame.AbsEncFragActivity;
import com.alnevio.counselor.network.ActivityUtils;

import java.util.HashMap;
import java.util.Map;

public class PayHistoryActivity extends AbsEncFragActivity implements
		com.alnevio.counselor.frame.Callback.ICallback {
	private Context context;
	private TextView cb_class_payment;
	private TextView cb_faster_payment;
	private View view_faster_payment;
	private View view_class_payment;
	private int index = 0;
	private int currentTabIndex = 0;
	private FragmentTransaction fragmentTransaction;
	private FasterPayFragment fasterF;
	private ClassPayFragment classF;
	/**
	 * Maps tab index to its fragment; it holds index 0 from initViews and gains index 1 when the
	 * class tab is first tapped.
	 */
	private Map<Integer, Fragment> fragments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		initTopBar();
		initViews();
		initData();
	}

	private void initTopBar() {
		TextView tv_top_title = (TextView) findViewById(R.id.tv_top_title);
		tv_top_title.setText("支付记录");
		ImageView iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
		iv_left_image.setBackgroundResource(R.drawable.icon_title_back);
		RelativeLayout rl_top_back = (RelativeLayout) findViewById(R.id.rl_top_back);
		rl_top_back.setOnClickListener(this);
		RelativeLayout rl_top_right = (RelativeLayout) findViewById(R.id.rl_top_right);
		rl_top_right.setVisibility(View.GONE);
		rl_top_right.setOnClickListener(this);
	}

	@Override
	public void initViews() {
		view_faster_payment = findViewById(R.id.view_faster_payment);
		view_class_payment = findViewById(R.id.view_class_payment);
		cb_class_payment = (TextView) findViewById(R.id.cb_class_payment);
		cb_faster_payment = (TextView) findViewById(R.id.cb_faster_payment);

		cb_class_payment.setOnClickListener(this);
		cb_faster_payment.setOnClickListener(this);
		// The first tab is created and committed directly. index and currentTabIndex are both
		// still 0 here, so the switch block below is skipped on this first pass.
		fasterF = new FasterPayFragment();
		fasterF.setContext(context);
		fragments = new HashMap<Integer, Fragment>();
		fragments.put(index, fasterF);
		fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.add(R.id.main_frame_content, fasterF).commit();
		pressSwitchBg(0);
		if (currentTabIndex != index) {
			fragmentTransaction = getSupportFragmentManager()
					.beginTransaction();
			if (fragments.get(index).isAdded()) {
				fragmentTransaction.hide(fragments.get(currentTabIndex))
						.show(fragments.get(index)).commit();
			} else {
				fragmentTransaction
						.add(R.id.main_frame_content, fragments.get(index))
						.hide(fragments.get(currentTabIndex))
						.show(fragments.get(index)).commit();
			}
		}
		currentTabIndex = index;

	}

	@Override
	public void initData() {

	}

	@Override
	protected void onResume() {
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
		switch (v.getId()) {
		case R.id.cb_faster_payment:
			// fasterF is already set by initViews, so this branch only guards against null; the
			// tab is still reselected below.
			index = 0;
			if (fasterF == null) {
				fasterF = new FasterPayFragment();
				fasterF.setContext(context);
				fragments.put(index, fasterF);
			}
			break;
		case R.id.cb_class_payment:
			index = 1;
			// The class tab's fragment is built on its first tap only, and later taps reuse it.
			if (classF == null) {
				classF = new ClassPayFragment();
				classF.setContext(context);
				fragments.put(index, classF);
			}
			break;
		// After finish() the code below still runs with index unchanged, so it only repaints the
		// tab and commits no transaction.
		case R.id.rl_top_back:
			finish();
			break;
		}
		pressSwitchBg(index);
		// Example: on tab 0, tapping the class tab sets index to 1; classF is not yet added, so it
		// is added, tab 0 is hidden and tab 1 shown. Tapping tab 0 again finds fasterF added, so
		// tab 1 is hidden and tab 0 shown. Tapping the current tab commits nothing.
		if (currentTabIndex != index) {
			fragmentTransaction = getSupportFragmentManager()
					.beginTransaction();
			if (fragments.get(index).isAdded()) {
				fragmentTransaction.hide(fragments.get(currentTabIndex))
						.show(fragments.get(index)).commit();
			} else {
				fragmentTransaction
						.add(R.id.main_frame_content, fragments.get(index))
						.hide(fragments.get(currentTabIndex))
						.show(fragments.get(index)).commit();
			}
		}
		currentTabIndex = index;
	}

	@Override
	protected int getContentViewId() {
		return R.layout.activity_pay_history;
	}

	@Override
	public void onCallback(int id, View view, CacheParams params, String result) {

	}

	@Override
	public void onFailureCallback(int id, View view, CacheParams params,
			String result) {
		// Failures go to prehandleNetwokdata first; the progress view is hidden only when it
		// returns false.
		boolean safe = ActivityUtils.prehandleNetwokdata(this, view, this, id,
				params, result);
		if (!safe) {
			showProgress(mProgressView, false);
		}
	}

	/**
	 * Any index other than 0 styles the class tab as selected.
	 */
	private void pressSwitchBg(int index) {
		if (index == 0) {
			cb_faster_payment.setTextColor(getResources().getColor(R.color.red) );
			cb_class_payment.setTextColor(getResources().getColor(R.color.font_color_333333));
			view_faster_payment.setVisibility(View.VISIBLE);
			view_class_payment.setVisibility(View.INVISIBLE);
		} else {
			cb_faster_payment.setTextColor(getResources().getColor(R.color.font_color_333333) );
			cb_class_payment.setTextColor(getResources().getColor(R.color.red));
			view_faster_payment.setVisibility(View.INVISIBLE);
			view_class_payment.setVisibility(View.VISIBLE);
		}
	}
}
