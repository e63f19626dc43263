/*
 * Sets up a customer search results screen with a back button, a right button and a list. The
 * list's adapter wraps a result list that starts empty, and initData adds nothing to it. So the
 * list begins empty, and the inflated "no such person, please re-enter" view is what shows.
 */
package com.alnevio.counselor.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alnevio.counselor.R;
import com.alnevio.counselor.adapter.SearchResultAdapter;
import com.alnevio.counselor.frame.AbsEncActivity;

import java.util.ArrayList;
import java.util.List;

import message.customer.msg.REQSearchCustomer;

public class SearchResultActivity extends AbsEncActivity {

	private TextView tv_search_dismss;
	private ListView search_result_list;
	private View viewEmpty;
	private List<String> result=new ArrayList<String>();
	private SearchResultAdapter adapter;
	private REQSearchCustomer reqSearchCustomer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTopBar();
		initMembers();
		initData();
		
	}

	/**
	 * Both top-bar areas send their clicks to this activity's onClick, which tells them apart by
	 * view id.
	 */
	private void initTopBar() {
		((TextView) this.findViewById(R.id.tv_top_title)).setText("客户查找");
		((ImageView) this.findViewById(R.id.iv_left_image))
				.setBackgroundResource(R.drawable.icon_title_back);
		RelativeLayout rl_top_back = (RelativeLayout) this
				.findViewById(R.id.rl_top_back);
		rl_top_back.setOnClickListener(this);
		RelativeLayout rl_top_right = (RelativeLayout) this
				.findViewById(R.id.rl_top_right);
		rl_top_right.setOnClickListener(this);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_search_result;
	}

	@Override
	public void initMembers() {
		tv_search_dismss=(TextView) findViewById(R.id.tv_search_dismss);
		tv_search_dismss.setVisibility(View.GONE);
		search_result_list=(ListView) findViewById(R.id.search_result_list);
		
		// The empty view is attached to the list's parent because a ListView only switches its
		// empty view's visibility, so that view must already be in the layout to appear.
		viewEmpty = LayoutInflater.from(this).inflate(
				R.layout.item_list_empty, null);
		((TextView) viewEmpty.findViewById(R.id.tv_empty)).setText("查无此人请重新输入");
		((ViewGroup) search_result_list.getParent()).addView(viewEmpty);
		search_result_list.setEmptyView(viewEmpty);
		// The adapter is built on the same list object held in the result field.
		adapter=new SearchResultAdapter(SearchResultActivity.this,result);
		search_result_list.setAdapter(adapter);
	}

	@Override
	public void initData() {
	}
	
	@Override
	public void onClick(View v) {
		// The base class handles the click first; the switch then adds this screen's own actions.
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.rl_top_back:
			// 返回菜单页
			finish();
			break;
		case R.id.rl_top_right:
			Toast.makeText(this, "+", 500).show();
			break;
		default:
			break;
		}
	}

}
