/*
 * Lets the user pick one of the customer's phone entries and, when no class package is involved,
 * asks the server for the student code before opening OrderConfirmActivity. A click on pay_com
 * shows the loading dialog and sends the student-code query for the chosen phone. onCallback
 * closes the dialog and shows the server message when the reply has no data. Otherwise it parses
 * the reply and starts the confirmation screen. The customer comes from the "modle" extra and is
 * passed on together with the selected phone index.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alnevio.counselor.R;
import com.alnevio.counselor.adapter.PayCustomAdapter;
import com.alnevio.counselor.bean.QueryStudentBean;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.AbsEncActivity;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.frame.ExitOrderReceiVer;
import com.alnevio.counselor.manager.AppManager;
import com.alnevio.counselor.network.ActivityUtils;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.network.GsonUtils;
import com.alnevio.counselor.utils.CommonUtils;
import com.alnevio.counselor.view.ScrollViewListView;

import java.util.ArrayList;
import java.util.List;

import message.customer.data.ResCustomerPhone;
import message.customer.msg.RESCreateCustomer;
import message.order.msg.REQQueryStudentCode;

/**
 * 报名支付页面和确认报名页面联动，上页没有课时的
 * 
 */
public class SignUpPayNoClassActivity extends AbsEncActivity implements
        Callback.ICallback{

	private Context context;
	private RelativeLayout rl_top_back;
	private RelativeLayout rl_top_right;
	private ImageView iv_left_image;
	private TextView tv_top_title;
	private TextView stu_name;
	private ScrollViewListView custom_list;
	private PayCustomAdapter adapter;
	private RESCreateCustomer customerBean;
	/**
	 * Filled in initData from the customer's phones; adapter.getIndex() picks which entry's
	 * cusPhoneId is sent.
	 */
	private List<ResCustomerPhone> resPhones = new ArrayList<ResCustomerPhone>();
	private ExitOrderReceiVer exitOrderReceiVer;
	private Button edit_stu;
	private REQQueryStudentCode requeryStudentCode;
	private int customID;
	private int cusPhoneID;

	private String TAG="SignUpPayNoClassActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		initTopBar();
		initMembers();
		initData();
		exitOrderReceiVer = new ExitOrderReceiVer();

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ExitMainApp");
		// Registered for "ExitMainApp" here and unregistered in onDestroy.
		registerReceiver(exitOrderReceiVer, intentFilter);
	};

	/**
	 * 标题栏
	 */
	private void initTopBar() {
		iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
		rl_top_back = (RelativeLayout) findViewById(R.id.rl_top_back);
		rl_top_right = (RelativeLayout) findViewById(R.id.rl_top_right);
		tv_top_title = (TextView) findViewById(R.id.tv_top_title);
		tv_top_title.setText("客户详情");
		iv_left_image.setBackgroundResource(R.drawable.icon_title_back);
		rl_top_right.setVisibility(View.GONE);
		rl_top_back.setOnClickListener(this);
		rl_top_right.setOnClickListener(this);
		findViewById(R.id.pay_com).setOnClickListener(this);

        edit_stu = (Button) findViewById(R.id.edit_stu);
        edit_stu.setOnClickListener(this);
	}

	@Override
	public void initMembers() {
		custom_list = (ScrollViewListView) findViewById(R.id.custom_list);
		stu_name = (TextView) findViewById(R.id.stu_name);
	}

	@Override
	public void initData() {
		customerBean = (RESCreateCustomer) getIntent().getSerializableExtra(
				"modle");
		// A missing customer or phone list leaves the list empty and the student name unset.
		if (customerBean != null && customerBean.getResPhones() != null) {

			resPhones.addAll(customerBean.getResPhones());
			stu_name.setText(customerBean.getStuName());
		}
		adapter = new PayCustomAdapter(context, resPhones);
		custom_list.setAdapter(adapter);

	}

	@Override
	protected void onResume() {
		// Only forwards to super; this screen does not add itself to BaseApplication the way
		// SignUpPayClassActivity does.
		super.onResume();
	}

	protected void onStop() {

		super.onStop();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(exitOrderReceiVer);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay_com: {
			showloadDialog();
			// resPhones must hold an entry at adapter.getIndex(), and customerBean is read without
			// a null check, so the "modle" extra must have been present.
			cusPhoneID = resPhones.get(adapter.getIndex()).getCusPhoneId();
			customID = customerBean.getCustomerId();
			requeryStudentCode = new REQQueryStudentCode(userId,accessToken,customID,cusPhoneID);//查询有无学生编号

			CacheParams param = new CacheParams(
					ApiUtils.NetParams(requeryStudentCode.getRequestParams()));
			// The view passed here is custom_list; onCallback compares the returned view's id with
			// it before opening the next screen.
			mControler = new Controler(context, custom_list, 0,
					param, this);

		}
		
		

		break;
	case R.id.edit_stu:{
	    Intent intent = new Intent(context, CreateCustomerActivityOrder.class);
        intent.putExtra("customerBean", customerBean);
        intent.addFlags(102);
        startActivity(intent);
        
	}
	break;
		case R.id.rl_top_back: {
			finish();
		}
			break;
		default:
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_sign_no_class;
	}

	@Override
	public void onCallback(int id, View view, CacheParams params, String result) {
		
		

		closeloadDialog();
		// prehandleNetwokdata runs first, and the data check below still runs on the same result
		// whatever it returns.
		boolean bool = ActivityUtils.prehandleNetwokdata(this, view, this, id,
				params, result);
		if (!bool) {
			closeloadDialog();
			showProgress(mProgressView, true);

		}
		GsonUtils gu = new GsonUtils();
		// An empty data field means there is nothing to parse; the message, if any, is shown as a
		// toast and no screen opens.
		if (TextUtils.isEmpty(gu.getData(result))) {
			closeloadDialog();
			if (!TextUtils.isEmpty(gu.getMsg(result))) {
				CommonUtils.showTextToast(context,
						gu.getMsg(result));
			}

		}else{
			// The view check ties the reply to the request sent from pay_com with custom_list as
			// its view.
			if (result != null && result.length() > 0
					&& view.getId() == custom_list.getId()) {
				QueryStudentBean queryStudentBean = new QueryStudentBean();
				try {

					Gson gson = new Gson();
					queryStudentBean = gson.fromJson(result,QueryStudentBean.class);

					// Defaults to an empty string, so when the reply has no student codes
					// OrderConfirmActivity still opens and receives "" under "num".
					String studentCode="";
					if(queryStudentBean.getData().getStudentCodes()!=null&&queryStudentBean.getData().getStudentCodes().size()>0){
						studentCode=queryStudentBean.getData().getStudentCodes().get(0);
					}
					
					{
						Intent intent = new Intent(context, OrderConfirmActivity.class);
						// Here "num" carries the student code, while SignUpPayClassActivity uses
						// the same key for the class code.
						intent.putExtra("num", studentCode);
						intent.putExtra("modle", customerBean);
						intent.putExtra("index", adapter.getIndex());
						AppManager.getAppManager().addPayActivity(this);
						startActivity(intent);
					}

				} catch (Exception e) {

				}
			}
	

		
		
	}
	}

	@Override
	public void onFailureCallback(int id, View view, CacheParams params,
			String result) {
		// Closes the dialog, then hides the progress view unless prehandleNetwokdata returns true.
		closeloadDialog();
		boolean bool = ActivityUtils.prehandleNetwokdata(this, view, this, id,
				params, result);
		if (!bool) {
			showProgress(mProgressView, false);
		}
	}

}
