/*
 * Shows a reminder-message screen with a titled top bar, a back button and an icon button on the
 * right. Both buttons send their clicks to this activity, but only the back button has an action
 * here, closing the screen; taps on the right button reach only super.onClick.
 */
package com.alnevio.counselor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.frame.AbsEncActivity;

public class RemindMessageActivity extends AbsEncActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTopBar();
		initMembers();
	}

	private void initTopBar() {
		((TextView) findViewById(R.id.tv_top_title)).setText("提醒信息");
		((ImageView) findViewById(R.id.iv_left_image))
				.setBackgroundResource(R.drawable.icon_title_back);
		((ImageView) findViewById(R.id.iv_top_right))
				.setBackgroundResource(R.drawable.index_shanchu);
		findViewById(R.id.rl_top_right).setOnClickListener(this);
		findViewById(R.id.rl_top_back).setOnClickListener(this);
	}

	@Override
	public void initMembers() {

	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rl_top_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_remind_message;
	}

}
