/*
 * Screen showing a ListView driven by UnbankedAdapter over the clients list, with a top bar titled
 * 未分组 and a back control. onCreate sets up the top bar first, then creates the adapter and
 * attaches it to the list.
 */
package com.alnevio.counselor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.adapter.UnbankedAdapter;
import com.alnevio.counselor.frame.AbsEncActivity;

import java.util.ArrayList;
import java.util.List;

public class UnbankedActivity extends AbsEncActivity{

	@Override
	protected int getLayoutId() {
		return R.layout.activity_unbanked;
	}

	private ListView client_pay_list;
	private UnbankedAdapter adapter;
	/**
	 * Starts empty and is passed to UnbankedAdapter in initMembers.
	 */
	private List<String> clients = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTopBar();
		initMembers();
	}

	private void initTopBar() {
		((TextView) findViewById(R.id.tv_top_title)).setText("未分组");
		((ImageView) findViewById(R.id.iv_left_image))
				.setBackgroundResource(R.drawable.icon_title_back);
		findViewById(R.id.rl_top_back).setOnClickListener(this);
		findViewById(R.id.rl_top_right).setOnClickListener(this);
	}

	@Override
	public void initMembers() {
		client_pay_list = (ListView) findViewById(R.id.client_pay_list);
		adapter = new UnbankedAdapter(this, clients);
		client_pay_list.setAdapter(adapter);
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		// The base class handles the click first, and then back closes the screen. Other ids,
		// including the right-hand button, are left to the base class.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rl_top_back:
			finish();
			break;
		}
	}

}
