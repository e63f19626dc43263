/*
 * Lets the user pick a repeat frequency from three fixed labels and returns it to the caller with
 * result code 3 and the extra "Rate". Choosing a row returns its label and finishes the activity;
 * leaving through the top-bar back button or a key press returns an empty string.
 */
package com.alnevio.counselor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.adapter.RateAdapter;
import com.alnevio.counselor.frame.AbsEncActivity;

import java.util.ArrayList;
import java.util.List;

public class RateActivity extends AbsEncActivity implements AdapterView.OnItemClickListener {

	private ListView rate_list;
	private RateAdapter adapter;
	private List<String> rates = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTopBar();
		initMembers();
		initData();
	}
	
	private void initTopBar() {
		findViewById(R.id.rl_top_right).setVisibility(View.GONE);
		((TextView) findViewById(R.id.tv_top_title)).setText("频率");
		ImageView iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
		iv_left_image.setBackgroundResource(R.drawable.icon_title_back);
		findViewById(R.id.rl_top_back).setOnClickListener(this);
	}

	@Override
	public void initMembers() {
		// The order of this list matters because the clicked position indexes it directly, so
		// position 1 returns "每周".
		rates.add("无");
		rates.add("每周");
		rates.add("每月");
		rate_list = (ListView) findViewById(R.id.rate_list);
		adapter = new RateAdapter(this, rates);
		rate_list.setAdapter(adapter);
		rate_list.setOnItemClickListener(this);
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rl_top_back:
			Intent intent = new Intent();
			intent.putExtra("Rate", "");
			setResult(3, intent);
			this.finish();
			break;

		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_rate;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The empty result is set for every key, before super handles it, so a back press finishes
		// with "Rate" set to an empty string.
		Intent intent = new Intent();
		intent.putExtra("Rate", "");
		setResult(3, intent);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onItemClick(AdapterView<?> a, View v, int position, long id) {
		Intent intent = new Intent();
		// setResult only records the result; finish() delivers it to the caller.
		intent.putExtra("Rate", rates.get(position));
		setResult(3, intent);
		this.finish();
	}
}
