/*
 * Runs the class sign-up payment screen. Two radio buttons choose between entering a class number
 * and paying without one. With a class number, the search button sends a class-detail query as
 * request id 0. A successful reply opens SignUpPayClassActivity with the customer, the class
 * detail and the class code. Without a class number, next_order opens SignUpPayNoClassActivity
 * with the customer. Both paths add this activity to AppManager's pay list before starting the
 * next screen.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alnevio.counselor.R;
import com.alnevio.counselor.application.BaseApplication;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.AbsEncActivity;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.frame.ExitOrderReceiVer;
import com.alnevio.counselor.manager.AppManager;
import com.alnevio.counselor.network.ActivityUtils;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.network.GsonUtils;

import message.customer.data.ResCustomer;
import message.customer.msg.RESCreateCustomer;
import message.order.msg.REQQueryClassDetail;
import message.order.msg.RESQueryClassDetail;

/**报班=>报班支付*/
public class SignUpPayActivity extends AbsEncActivity implements Callback.ICallback, CompoundButton.OnCheckedChangeListener {
	private ImageView iv_left_image;
	private RelativeLayout rl_top_back, rl_top_right;
	private TextView tv_top_title;

	private EditText class_num_input;
	private RESCreateCustomer customerBean;
	private RelativeLayout class_num_fram;
	private RadioButton class_num, no_class_num;
	private Button next_order;
	private REQQueryClassDetail reqQueryClassDetail;
	/**
	 * This field keeps the trimmed class number from the last search so onCallback can forward it
	 * as "num".
	 */
	private String classCode;
	private Context context;
	private ExitOrderReceiVer exitOrderReceiVer;
	private ResCustomer resCustomer = null;
	private String TAG = "SignUpPayActivity";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_sign_pay;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;
		initTopBar();
		initMembers();
		initData();

		// 退出App广播接收
		exitOrderReceiVer = new ExitOrderReceiVer();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ExitMainApp");
		// Registered here and unregistered in onDestroy; the two calls must stay matched.
		registerReceiver(exitOrderReceiVer, intentFilter);
	}

	private void initTopBar() {
		iv_left_image = (ImageView) this.findViewById(R.id.iv_left_image);
		rl_top_back = (RelativeLayout) this.findViewById(R.id.rl_top_back);
		rl_top_right = (RelativeLayout) this.findViewById(R.id.rl_top_right);
		tv_top_title = (TextView) this.findViewById(R.id.tv_top_title);

		tv_top_title.setText("报班支付");
		iv_left_image.setBackgroundResource(R.drawable.icon_title_back);
		rl_top_right.setVisibility(View.GONE);
		rl_top_back.setOnClickListener(this);
		rl_top_right.setOnClickListener(this);

		class_num_fram = (RelativeLayout) this.findViewById(R.id.class_num_fram);
		next_order = (Button) this.findViewById(R.id.next_order);
		// The search button is wired here, but it is looked up inline and not kept as a field.
		this.findViewById(R.id.search_class).setOnClickListener(this);
		class_num = (RadioButton) this.findViewById(R.id.class_num);
		no_class_num = (RadioButton) this.findViewById(R.id.no_class_num);
		class_num.setOnCheckedChangeListener(this);
		no_class_num.setOnCheckedChangeListener(this);
		next_order.setOnClickListener(this);
	}

	@Override
	public void initMembers() {
		class_num_input = (EditText) this.findViewById(R.id.class_num_input);
	}

	@Override
	public void initData() {
		// A "customerBean" extra is copied field by field into a RESCreateCustomer, so later
		// screens receive the same type as when "modle" is supplied. The "modle" extra is read
		// only when "customerBean" is missing.
		resCustomer = (ResCustomer) this.getIntent().getSerializableExtra("customerBean");
		if (resCustomer != null) {
			customerBean = new RESCreateCustomer(resCustomer.getCustomerId(), resCustomer.getStuName(), resCustomer.getStuSex(), resCustomer.getGroup(), resCustomer.getStuGrade(), resCustomer.getStuCourse(), resCustomer.getStuSchool(), resCustomer.getResPhones(), "", resCustomer.getOldStuStatus(), resCustomer.getStudentCode(), resCustomer.getIsShowNew(), resCustomer.getCustomerSource(), resCustomer.getCustomerRemark(), resCustomer.getFollowUpState(), resCustomer.getFollowUpStateDesc(), resCustomer.getIntentState(), resCustomer.getFollowStage(), resCustomer.getIntroducer(), resCustomer.getChannelType());
		} else {
			customerBean = (RESCreateCustomer) this.getIntent().getSerializableExtra("modle");
		}
	}

	@Override
	protected void onResume() {
		BaseApplication.getInstance().addActivity(this);
		super.onResume();
	}

	@Override
	protected void onStop() {
		BaseApplication.getInstance().exitActivity(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// 注销退出App广播接收
		this.unregisterReceiver(exitOrderReceiVer);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_class:
			// The input is trimmed first, so an input of only spaces counts as empty: it shows a
			// toast and sends no request.
			classCode = class_num_input.getText().toString().trim();
			if (TextUtils.isEmpty(classCode)) {
				Toast.makeText(context, "请输入班号", Toast.LENGTH_SHORT).show();
				return;
			}
			this.showloadDialog();// 显示加载框
			// customerBean must be non-null here, because its customer id is read for the query.
			reqQueryClassDetail = new REQQueryClassDetail(super.userId, super.accessToken, classCode, customerBean.getCustomerId(), 0);
			CacheParams param = new CacheParams(ApiUtils.NetParams(reqQueryClassDetail.getRequestParams()));
			
            // Id 0 is the only request this screen sends, which is why onCallback does not check
            // the id.
            mControler = new Controler(context, class_num_input, 0, param, this);
			break;
		case R.id.next_order:
			// 报班支付
			Intent intetn = new Intent(context, SignUpPayNoClassActivity.class);
			intetn.putExtra("modle", customerBean);
			// This activity is added to AppManager's pay list before the next screen starts, the
			// same as in onCallback.
			AppManager.getAppManager().addPayActivity(this);
			startActivity(intetn);
			break;
		
		case R.id.rl_top_back:
			// 返回菜单页
			finish();
			break;
		default:
			break;
		}

	}

	@Override
	public void onCallback(int id, View view, CacheParams params, String result) {
		// The dialog is closed before the reply is examined, so it closes on both success and
		// error codes.
		closeloadDialog();//关闭 加载框
		GsonUtils gutils = new GsonUtils();
		Gson gson = new Gson();
		if (gutils.getCode(result) == 1) {
			RESQueryClassDetail resQueryClassDetail = new RESQueryClassDetail();
			resQueryClassDetail = gson.fromJson(gutils.getData(result), RESQueryClassDetail.class);
			Intent intent = new Intent(context, SignUpPayClassActivity.class);
			intent.putExtra("modle", customerBean);
			intent.putExtra("modle2", resQueryClassDetail);
			intent.putExtra("num", classCode);
			AppManager.getAppManager().addPayActivity(this);
			startActivity(intent);
		} else {
			// 加载失败
			Toast.makeText(context, gutils.getMsg(result), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailureCallback(int id, View view, CacheParams params, String result) {
		// 失败后处理方法
		closeloadDialog();//关闭 加载框
		boolean safe = ActivityUtils.prehandleNetwokdata(this, view, this, id, params, result);
		if (!safe) {
			showProgress(mProgressView, false);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton view, boolean checked) {
		// Only a button becoming checked is handled. The radio button that loses its check also
		// fires with false, and it is ignored here so each switch is applied once.
		if (checked) {
			switch (view.getId()) {
			// Choosing "no class number" hides the class-number input area and shows next_order.
			// The default branch, reached by class_num, does the opposite.
			case R.id.no_class_num:
				class_num_fram.setVisibility(View.GONE);
				next_order.setVisibility(View.VISIBLE);
				break;
			default://选择班号
				class_num_fram.setVisibility(View.VISIBLE);
				next_order.setVisibility(View.GONE);
				break;
			}

		}

	}

}
