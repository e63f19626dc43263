/*
 * Screen that lets the user pick one of three fixed customer stages and returns the choice to the
 * caller. onCreate sets up the title bar, finds the list and fills a GradeSelectAdatper with the
 * three labels. Tapping a row highlights it and then finishes with RESULT_OK, putting the chosen
 * label in the result extra. The callback methods belong to the base class's network framework,
 * and this class builds no request of its own.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.adapter.GradeSelectAdatper;
import com.alnevio.counselor.application.BaseApplication;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.AbsEncActivity;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.network.ActivityUtils;

import java.util.ArrayList;

public class StageSelectActivity extends AbsEncActivity implements
		Callback.ICallback,AdapterView.OnItemClickListener {
	private String TAG = "GradeSelectActivity";

	private ImageView iv_left_image;
	private RelativeLayout rl_top_back;
	private RelativeLayout rl_top_right;
	private TextView tv_top_title;

	/**
	 * Holds this activity; it is set in onCreate before initData uses it for the adapter and for
	 * reading colors.
	 */
	private Context context;

	private ListView lv_stage_select;

	private GradeSelectAdatper adapter;

	private ArrayList<String> arrayList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		initTopBar();
		initMembers();
		initData();
	}

	/**
	 * Sets up the shared title bar: a back arrow, the title text, and a hidden right button.
	 */
	private void initTopBar() {
		iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
		rl_top_back = (RelativeLayout) findViewById(R.id.rl_top_back);
		rl_top_right = (RelativeLayout) findViewById(R.id.rl_top_right);
		tv_top_title = (TextView) findViewById(R.id.tv_top_title);
		tv_top_title.setText("客户阶段");
		iv_left_image.setBackgroundResource(R.drawable.icon_title_back);
		rl_top_right.setVisibility(View.GONE);
		// Both buttons route to onClick, which acts only on the back button.
		rl_top_back.setOnClickListener(this);
		rl_top_right.setOnClickListener(this);
	}

	@Override
	public void initMembers() {
		lv_stage_select = (ListView) findViewById(R.id.lv_stage_select);

	}

	@Override
	public void initData() {
		adapter=new GradeSelectAdatper(context);
		// Row order is list order, so onItemClick can use position directly as an index into
		// arrayList.
		arrayList=new ArrayList<>();
		arrayList.add("未到访");
		arrayList.add("已邀约");
		arrayList.add("已到访");
		adapter.setList(arrayList);
		lv_stage_select.setAdapter(adapter);
		lv_stage_select.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_top_back:
			finish();
			break;

		}

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_stage_select;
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
	public void onCallback(int id, View v, CacheParams params, String result) {
	}

	@Override
	public void onFailureCallback(int id, View v, CacheParams params,
			String result) {
		// prehandleNetwokdata decides whether the failure can be handled; when it returns false,
		// the progress view is hidden and nothing more happens.
		boolean safe = ActivityUtils.prehandleNetwokdata(this, v, this, id,
				params, result);

		if (!safe) {
			showProgress(mProgressView, false);
			return;
		}
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped row is recolored in place just before finishing, which gives brief visual
		// feedback of the choice.
		RelativeLayout rl_grade =  (RelativeLayout) view.findViewById(R.id.rl_grade);
		TextView tv_grade =   (TextView) view.findViewById(R.id.tv_grade);
		rl_grade.setBackgroundColor(context.getResources().getColor(R.color.bg_color_FFF1D6));
		tv_grade.setTextColor(context.getResources().getColor(R.color.bg_color_EB614C));
		// position comes from the adapter that was filled from this same list, so the lookup stays
		// in range while the list is non-empty.
		if(arrayList!=null && arrayList.size()>0){
			Intent intent =new Intent();
			intent.putExtra("result", arrayList.get(position));
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
