/*
 * Shows the activity_parents_pay layout with no behavior of its own: initMembers and initData are
 * empty, and onClick only passes the click to the base class.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alnevio.counselor.R;
import com.alnevio.counselor.frame.AbsEncActivity;

public class ParentsPayAcivity extends AbsEncActivity {

	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		initMembers();
		initData();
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
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_parents_pay;
	}
}
