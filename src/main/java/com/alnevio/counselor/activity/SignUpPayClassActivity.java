/*
 * Shows a customer and the class package chosen on the previous screen, lets the user pick one of
 * the customer's phone entries, and then chains two requests before opening SignUpOrderActivity. A
 * click on pay_com sends the student-code query as request 0. onCallback parses that reply into
 * queryStudentBean and, from that branch, sends the class-detail query as request 1. The reply to
 * request 1 starts the next screen with the first student code and the selected phone index.
 * cusPhoneID and queryStudentBean carry state from the first request into the second, so the two
 * must run in that order.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alnevio.counselor.R;
import com.alnevio.counselor.adapter.PayCustomAdapter;
import com.alnevio.counselor.application.BaseApplication;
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
import com.alnevio.counselor.view.ScrollViewListView;

import java.util.ArrayList;
import java.util.List;

import message.customer.data.ResCustomerPhone;
import message.customer.msg.RESCreateCustomer;
import message.order.msg.REQCommitSignUpOrder;
import message.order.msg.REQPayDetail;
import message.order.msg.REQQueryClassDetail;
import message.order.msg.REQQueryStudentCode;
import message.order.msg.RESQueryClassDetail;

public class SignUpPayClassActivity extends AbsEncActivity implements
        Callback.ICallback{

	private Context context;
	private RelativeLayout rl_top_back;
	private RelativeLayout rl_top_right;
	private ImageView iv_left_image;
	private TextView tv_top_title;
	private TextView stu_name;
	private TextView class_num;
	private TextView class_name;
	private TextView class_count;
	private TextView class_date;
	private TextView class_money;
	private ScrollViewListView custom_list;
	private PayCustomAdapter adapter;
	private RESCreateCustomer customerBean;
	/**
	 * Phone entries of the customer from the incoming intent; the adapter shows them, and its
	 * getIndex() picks the entry whose cusPhoneId is sent in both requests.
	 */
	private List<ResCustomerPhone> resPhones = new ArrayList<ResCustomerPhone>();
	private ExitOrderReceiVer exitOrderReceiVer;
	private Button stu_edit;
	private String classCode;
	private REQQueryClassDetail reqQueryClassDetail;
	/**
	 * Class detail read from the "modle2" extra in initData; the reply to request 1 is parsed into
	 * a local variable, so this field keeps the intent's copy.
	 */
	private RESQueryClassDetail resQueryClassDetail;
	private REQPayDetail reqPayDetail;
	private REQCommitSignUpOrder reqCommitSignUpOrder;
	private REQQueryStudentCode requeryStudentCode;
	/**
	 * Set from the reply to request 0 and read in the request 1 branch for the student code, so it
	 * is only filled once the first reply has arrived.
	 */
	private QueryStudentBean queryStudentBean = null;
	private int customID;
	/**
	 * Saved when pay_com is clicked so the class-detail request in onCallback uses the same phone
	 * as the student-code request.
	 */
	private int cusPhoneID;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		initTopBar();
		initMembers();
		initData();

		// The receiver listens for the "ExitMainApp" broadcast and is unregistered in onDestroy,
		// so each registration here has one matching unregister.
		exitOrderReceiVer = new ExitOrderReceiVer();

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ExitMainApp");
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

	}

	@Override
	public void initMembers() {
		stu_name = (TextView) findViewById(R.id.stu_name);
		class_num = (TextView) findViewById(R.id.class_num);
		class_name = (TextView) findViewById(R.id.class_name);
		class_count = (TextView) findViewById(R.id.class_count);
		class_date = (TextView) findViewById(R.id.class_date);
		class_money = (TextView) findViewById(R.id.class_money);

		custom_list = (ScrollViewListView) findViewById(R.id.custom_list);
		stu_edit = (Button) findViewById(R.id.stu_edit);
		stu_edit.setOnClickListener(this);

	}

	@Override
	public void initData() {
		// The "modle", "modle2" and "num" keys must match what the starting screen puts in; the
		// same keys are written again when SignUpOrderActivity is opened.
		customerBean = (RESCreateCustomer) getIntent().getSerializableExtra(
				"modle");
		resQueryClassDetail = (RESQueryClassDetail) getIntent()
				.getSerializableExtra("modle2");
		classCode = getIntent().getStringExtra("num");

		// Without a customer or with no phone list, the list stays empty and the name is left
		// unset, but the adapter is still attached below.
		if (customerBean != null && customerBean.getResPhones() != null) {

			resPhones.addAll(customerBean.getResPhones());
			stu_name.setText(customerBean.getStuName());
		}

		adapter = new PayCustomAdapter(context, resPhones);
		custom_list.setAdapter(adapter);

		class_num.setText(classCode);
		// resQueryClassDetail is used without a null check, so the "modle2" extra must be present
		// when this screen opens.
		class_name.setText(resQueryClassDetail.getClassName());
		class_count.setText(resQueryClassDetail.getLessonCount());
		// Begin and end dates are joined by three dashes, so a begin of A and an end of B display
		// as "A---B".
		class_date.setText(resQueryClassDetail.getBeginDate() + "---"
				+ resQueryClassDetail.getEndDate());
		class_money.setText(resQueryClassDetail.getPrice());
	}

	@Override
	protected void onResume() {
		// Registers this screen with BaseApplication while visible; onStop removes it again, so it
		// is listed only between onResume and onStop.
		BaseApplication.getInstance().addActivity(this);
		super.onResume();
	}

	protected void onStop() {
		// activity结束时将本页注册进去的activity去掉
		BaseApplication.getInstance().exitActivity(this);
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
		case R.id.stu_edit: {
			Intent intent = new Intent(context, CreateCustomerActivityOrder.class);
			intent.putExtra("customerBean", customerBean);
			intent.addFlags(102);
			startActivity(intent);

		}
		break;

		case R.id.pay_com: {
			
			showloadDialog();
			// adapter.getIndex() selects the phone; resPhones must have an entry at that index, or
			// get() throws before any request is sent.
			cusPhoneID = resPhones.get(adapter.getIndex()).getCusPhoneId();
			customID = customerBean.getCustomerId();
			requeryStudentCode = new REQQueryStudentCode(userId,accessToken,customID,cusPhoneID);//查询有无学生编号

			CacheParams param = new CacheParams(
					ApiUtils.NetParams(requeryStudentCode.getRequestParams()));
			// The 0 passed here is the id onCallback branches on; the loading dialog opened above
			// stays up until the request 1 reply, an exception or a failure closes it.
			mControler = new Controler(context, custom_list, 0,
					param, this);	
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
		return R.layout.activity_sign_class;
	}

	/**
	 * Any exception in either branch is caught. Nothing opens, the loading dialog is closed and a
	 * short message is shown.
	 */
	@Override
	public void onCallback(int id, View view, CacheParams params, String result) {
		try{
			if (id==0){
				queryStudentBean = new QueryStudentBean();
				Gson gson=new Gson();
				queryStudentBean = gson.fromJson(result,QueryStudentBean.class);
				// A non-null parse is the only condition checked before sending request 1 with the
				// class code, the customer id and the phone saved at click time.
				if(queryStudentBean!=null) {
					
					reqQueryClassDetail = new REQQueryClassDetail(userId,accessToken,classCode,customerBean.getCustomerId(),cusPhoneID);//查询课包详情方法
					CacheParams param = new CacheParams(
							ApiUtils.NetParams(reqQueryClassDetail
									.getRequestParams()));
					mControler = new Controler(context, custom_list, 1,
							param, this);
				}
				

			}else
			if (id == 1) {
				closeloadDialog();
				GsonUtils gutils=new GsonUtils();
				Gson gson=new Gson();
				// A code of 1 from GsonUtils marks success; any other code shows the server's
				// message and keeps the user on this screen.
				if(gutils.getCode(result)==1){
					RESQueryClassDetail resQueryClassDetail =new RESQueryClassDetail();
					resQueryClassDetail = gson.fromJson(gutils.getData(result),RESQueryClassDetail.class);
					
					Intent intent = new Intent(context, SignUpOrderActivity.class);
					intent.putExtra("modle", customerBean);
					intent.putExtra("modle2", resQueryClassDetail);
					intent.putExtra("num", classCode);
					// Only the first student code is passed; an empty or missing list throws here
					// and the catch below handles it, so SignUpOrderActivity is not started.
					intent.putExtra("stunum", queryStudentBean.getData().getStudentCodes().get(0));
					intent.putExtra("index", adapter.getIndex());
					// Adds this screen to AppManager's pay-activity list before the next screen
					// starts.
					AppManager.getAppManager().addPayActivity(this);
					startActivity(intent);
					
				}else{
					Toast.makeText(context, gutils.getMsg(result), Toast.LENGTH_SHORT).show();
				}

			}

		}catch(Exception e){
			closeloadDialog();
			Toast.makeText(context, "数据异常", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailureCallback(int id, View view, CacheParams params,
			String result) {
		closeloadDialog();
		// When prehandleNetwokdata returns false the progress view is hidden; when it returns true
		// nothing more is done here.
		boolean bool = ActivityUtils.prehandleNetwokdata(this, view, this, id,
				params, result);
		if (!bool) {
			showProgress(mProgressView, false);
		}
	}

}
