/*
 * Shows information linked to a student number: it reads a QueryStuInfosBeanMy and optional
 * customer details from the launching Intent, fills the header with name, parent phone, gender
 * icon and message count, and hands the bean to a RelateInfoAdapter that fills the list. onCreate
 * runs initTopBar, initMembers and initDatas in that order, because initDatas attaches the adapter
 * to the list view that initMembers looks up. The back button in the top bar finishes the
 * activity.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.mybean.QueryStuInfosBeanMy;

import java.util.ArrayList;

import message.customer.data.ResCustomer;
import message.customerlink.data.CustomerClassInfo;

/**   
 * 类名称：NumberRelateInfoActivity
 * 描述：学员号关联信息
 */
public class NumberRelateInfoActivity extends BaseActivity {
	private RelateInfoAdapter myAdapter;
	private Context context;
	private ImageView iv_left_image;
	private RelativeLayout rl_top_back, rl_top_right;
	private TextView tv_top_title;
	private TextView tv_name, tv_phone_number, tv_count;
	private ImageView iv_gender;
	private ListView lv_relateinfo;
	
	private ArrayList<CustomerClassInfo> customerList = new ArrayList<CustomerClassInfo>();
	private QueryStuInfosBeanMy stuInfosBeanMy;
	private String TAG = "NumberRelateInfoActivity";
	
	private String stuCode;
	/** 判断是否从公共客户信息页面跳转过来的 **/
	private String transferFlag = "";
	private ResCustomer resCustomer;
	/** 点击的公共客户id**/
	private String customerId;
	/**新旧生状态**/
	private int oldType = 0;
	private String stuName = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		initTopBar();
		initMembers();
		initDatas();
		
	}
	
	private void initTopBar() {
		iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
		rl_top_back = (RelativeLayout) findViewById(R.id.rl_top_back);
		rl_top_right = (RelativeLayout) findViewById(R.id.rl_top_right);
		tv_top_title = (TextView) findViewById(R.id.tv_top_title);
		tv_top_title.setText("学员号关联");
		iv_left_image.setBackgroundResource(R.drawable.icon_title_back);
		rl_top_right.setVisibility(View.GONE);
		rl_top_back.setOnClickListener(this);
		rl_top_right.setOnClickListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_number_relateinfo;
	}

	@Override
	public void initMembers() {
		tv_name = (TextView) findViewById(R.id.tv_name);
		iv_gender = (ImageView) findViewById(R.id.iv_gender);
		tv_phone_number = (TextView) findViewById(R.id.tv_phone_number);
		tv_count = (TextView) findViewById(R.id.tv_count);

		lv_relateinfo = (ListView) findViewById(R.id.lv_relateinfo);
	}
	
	public void initDatas() {
		Intent intent = getIntent();
		if(intent != null) {
			transferFlag = intent.getStringExtra("transferFlag");
			stuInfosBeanMy = (QueryStuInfosBeanMy) intent.getSerializableExtra("QueryStuInfosBeanMy");
			// The customerBean extra is read only when the caller sets transferFlag to
			// "selectOldStudent"; its id, old/new student status and name are then copied into
			// fields. isEmpty also covers a null extra, so a missing flag leaves these fields at
			// their defaults.
			if(!TextUtils.isEmpty(transferFlag) && transferFlag.equals("selectOldStudent")) {
				resCustomer = (ResCustomer) getIntent().getSerializableExtra("customerBean");
				customerId = "" + resCustomer.getCustomerId();
				oldType = resCustomer.getOldStuStatus();
				stuName = resCustomer.getStuName();
			}
		}
		
		// The adapter is built and attached before showViews runs, so the list has an adapter even
		// when the bean is null; in this class its list data is passed only through showViews.
		// userId comes from the base class.
		myAdapter = new RelateInfoAdapter(this, userId, stuInfosBeanMy, transferFlag, resCustomer);
		lv_relateinfo.setAdapter(myAdapter);
		
		showViews();
	}
	
	public void showViews() {
		if(stuInfosBeanMy != null) {
			// A missing data section counts as zero messages: when getData() is null, tv_count
			// shows "0".
			int count = stuInfosBeanMy.getData() != null ? stuInfosBeanMy.getData().getMessageCount() : 0;
			tv_name.setText(stuInfosBeanMy.getStudentName());
			tv_count.setText(count + "");
			tv_phone_number.setText(stuInfosBeanMy.getParentPhone());
			
			// Sex code 1 picks the male icon and 2 the female icon; any other value leaves the
			// icon as the layout set it.
			if(stuInfosBeanMy.getStudentSex() == 1) {
				iv_gender.setImageResource(R.drawable.iconfont_nan);
			} else if(stuInfosBeanMy.getStudentSex() == 2) {
				iv_gender.setImageResource(R.drawable.iconfont_nv);
			}
			if(stuInfosBeanMy.getData() != null) {
				myAdapter.setListData(stuInfosBeanMy);
				myAdapter.notifyDataSetChanged();
			}
		}
	}

	public void initListInfo() {
		for (int i = 0; i < 10; i++) {
			CustomerClassInfo stuClassWarning = new CustomerClassInfo();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rl_top_back:
			finish();
			break;
		}
	}
}
