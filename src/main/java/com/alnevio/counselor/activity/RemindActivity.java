/*
 * Lets the user pick a reminder time from a fixed list and hands the choice back to the calling
 * activity. A tapped entry is returned as the "Remind" extra with result code 2, and the screen
 * closes. Leaving through the back button or after a key press returns an empty "Remind" string
 * under the same code.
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

public class RemindActivity extends AbsEncActivity implements
		AdapterView.OnItemClickListener {

	private ListView rate_list;
	private RateAdapter adapter;
	/**
	 * Labels shown in the list; onItemClick returns the label at the tapped index, so the order
	 * here is also the order shown.
	 */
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
		((TextView) findViewById(R.id.tv_top_title)).setText("提醒");
		((ImageView) findViewById(R.id.iv_left_image))
				.setBackgroundResource(R.drawable.icon_title_back);
		findViewById(R.id.rl_top_back).setOnClickListener(this);
	}

	@Override
	public void initMembers() {
		// The options run: none, at the time of the event, then 5, 15 and 30 minutes, 1 and 2
		// hours, 2 days and 1 week before.
		rates.add("无");
		rates.add("事件发生时");
		rates.add("5分钟前");
		rates.add("15分钟前");
		rates.add("30分钟前");
		rates.add("1小时前");
		rates.add("2小时前");
		rates.add("2天前");
		rates.add("1周前");
		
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
			// The top-bar back button reports an empty choice before closing.
			Intent intent = new Intent();
			intent.putExtra("Remind", "");
			setResult(2, intent);
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_rate;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Sets the empty result for every key before the default handling runs, so leaving by the
		// back key still gives the caller a result.
		Intent intent = new Intent();
		intent.putExtra("Remind", "");
		setResult(2, intent);
        return super.onKeyDown(keyCode,event);
    }

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent();
		intent.putExtra("Remind", rates.get(arg2));
		setResult(2, intent);
		finish();
	}

}
