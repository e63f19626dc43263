/*
 * Shows a fixed list of three reservation methods and returns the chosen one to the caller under
 * the "Reservation" extra with result code 1. Tapping a row returns that label and finishes the
 * screen. The back button in the top bar, or any key press, returns an empty string instead.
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

public class ReservationActivity extends AbsEncActivity implements AdapterView.OnItemClickListener {
	private List<String> rates = new ArrayList<String>();
	private ListView rate_list;
	private RateAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTopBar();
		initMembers();
		initData();
	}

	private void initTopBar() {
        findViewById(R.id.rl_top_right).setVisibility(View.GONE);
        ((TextView)findViewById(R.id.tv_top_title)).setText("预约方式");
        ((ImageView)findViewById(R.id.iv_left_image)).setBackgroundResource(R.drawable.icon_title_back);
        findViewById(R.id.rl_top_back).setOnClickListener(this);
	}

	@Override
	public void initMembers() {
		// The list holds three fixed labels; onItemClick looks up the returned label by position,
		// so the order here is the order shown.
		rates.add("学员跟访");
		rates.add("面谈预约");
		rates.add("其他");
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
			Intent intent =new Intent();
			intent.putExtra("Reservation", "");
			// Result code 1 is used here rather than RESULT_OK, so callers must check for 1.
			this.setResult(1, intent);
			finish();
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_rate;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Runs for every key, not only back, and overwrites any result already set; super then
		// decides whether the key closes the screen.
		Intent intent =new Intent();
		intent.putExtra("Reservation", "");
		this.setResult(1, intent);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent =new Intent();
		// Example: tapping the second row returns the second label in rates.
		intent.putExtra("Reservation", rates.get(position));
		this.setResult(1, intent);
		finish();
	}

}
