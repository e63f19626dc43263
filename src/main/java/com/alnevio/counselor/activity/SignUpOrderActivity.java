/*
 * Shows an order confirmation built from intent extras: the customer, the chosen phone, the class
 * detail and the class and student codes. When the pay button is tapped, it submits a sign-up
 * order as request id 1. A successful reply triggers a pay-detail request as id 2, and a
 * successful reply to that opens WXEntryActivity1 with the pay detail. The loading dialog stays
 * open across both requests and closes on the final reply or on any failure. The activity also
 * listens for the "ExitMainApp" broadcast while it exists and is registered with the application
 * between each resume and stop.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

import message.customer.data.ResCustomerPhone;
import message.customer.msg.RESCreateCustomer;
import message.order.msg.REQCommitSignUpOrder;
import message.order.msg.REQPayDetail;
import message.order.msg.REQQueryClassDetail;
import message.order.msg.RESCommitSignUpOrder;
import message.order.msg.RESPayDetail;
import message.order.msg.RESQueryClassDetail;

/**微信确认支付*/
public class SignUpOrderActivity extends AbsEncActivity implements Callback.ICallback {
	private ImageView iv_left_image;
	private RelativeLayout rl_top_back, rl_top_right;
	private TextView tv_top_title;

	private TextView custom_num;
	private TextView custom_phone;
	private TextView class_num;
	private TextView class_name;
	private TextView class_count;
	private TextView class_date;
	private TextView class_xiaoqu;
	private TextView input_money;// 收据金额
	private TextView show_money;// 票据金额
	private RadioButton choose_man;
	private Button add_pay;
	private ImageView iv_man;
	private RESCreateCustomer customerBean;
	/**
	 * This is the phone entry picked from the customer's phone list by the "index" extra, which
	 * defaults to 0.
	 */
	private ResCustomerPhone resCustomerPhone;

	private RESQueryClassDetail resQueryClassDetail;
	private TextView order_stu_name;// 学员姓名
	private ExitOrderReceiVer exitOrderReceiVer;

	private REQQueryClassDetail reqQueryClassDetail;
	private String classCode, studentCode;
	private Context context;
	/**
	 * customId and cusPhoneId are stored in initData so the commit request can use them without
	 * going back to the intent.
	 */
	private int customId;
	private int cusPhoneId;
	private REQCommitSignUpOrder resCommitSignUpOrder;
	private REQPayDetail reqPayDetail;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_sign_order;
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
		// This registration is paired with the unregister in onDestroy. Unregistering a receiver
		// that was never registered throws IllegalArgumentException, so the two calls must stay
		// matched.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ExitMainApp");
		registerReceiver(exitOrderReceiVer, intentFilter);
	}

	private void initTopBar() {
		iv_left_image = (ImageView) this.findViewById(R.id.iv_left_image);
		rl_top_back = (RelativeLayout) this.findViewById(R.id.rl_top_back);
		rl_top_right = (RelativeLayout) this.findViewById(R.id.rl_top_right);
		tv_top_title = (TextView) this.findViewById(R.id.tv_top_title);

		tv_top_title.setText("订单确认");
		iv_left_image.setBackgroundResource(R.drawable.icon_title_back);
		rl_top_right.setVisibility(View.GONE);
		rl_top_back.setOnClickListener(this);
		// rl_top_right is hidden, so only the back area can actually deliver clicks.
		rl_top_right.setOnClickListener(this);

		add_pay = (Button) this.findViewById(R.id.add_pay);
		add_pay.setOnClickListener(this);
	}

	@Override
	public void initMembers() {
		order_stu_name = (TextView) findViewById(R.id.order_stu_name);

		custom_num = (TextView) findViewById(R.id.custom_num);
		custom_phone = (TextView) findViewById(R.id.custom_phone);
		class_num = (TextView) findViewById(R.id.class_num);
		class_name = (TextView) findViewById(R.id.class_name);
		class_count = (TextView) findViewById(R.id.class_count);
		class_date = (TextView) findViewById(R.id.class_date);
		class_xiaoqu = (TextView) findViewById(R.id.class_xiaoqu);
		input_money = (TextView) findViewById(R.id.input_money);
		show_money = (TextView) findViewById(R.id.show_money);

		choose_man = (RadioButton) findViewById(R.id.choose_man);
		choose_man.setChecked(true);
		iv_man = (ImageView) findViewById(R.id.iv_man);

		add_pay = (Button) findViewById(R.id.add_pay);
		add_pay.setOnClickListener(this);
	}

	@Override
	public void initData() {
		// The extras are read in a fixed order. Callers must pass "modle2", and also "modle" with
		// a non-empty phone list, because the lines after the if block read resQueryClassDetail,
		// resCustomerPhone and customerBean without checking for null.
		customerBean = (RESCreateCustomer) this.getIntent().getSerializableExtra("modle");

		resQueryClassDetail = (RESQueryClassDetail) this.getIntent().getSerializableExtra("modle2");

		classCode = getIntent().getStringExtra("num");
		studentCode = getIntent().getStringExtra("stunum");

		if (customerBean != null && customerBean.getResPhones() != null) {
			order_stu_name.setText(customerBean.getStuName());
			int index = getIntent().getIntExtra("index", 0);

			resCustomerPhone = (ResCustomerPhone) customerBean.getResPhones().get(index);
			// A stuSex value of 2 selects the female label and icon; any other value shows male.
			if (customerBean.getStuSex() == 2) {
				choose_man.setText("女");
				iv_man.setImageResource(R.drawable.icon_womanhead_active);
			} else {
				choose_man.setText("男");
				iv_man.setImageResource(R.drawable.icon_manhead_active);
			}
		}
		custom_num.setText(studentCode);
		class_num.setText(classCode);
		class_name.setText(resQueryClassDetail.getClassName());
		class_count.setText(resQueryClassDetail.getLessonCount());
		// The two dates are joined with "---", for example a begin date and an end date appear as
		// "begin---end".
		class_date.setText(resQueryClassDetail.getBeginDate() + "---" + resQueryClassDetail.getEndDate());
		// The receipt amount and the bill amount both start at the class price.
		input_money.setText(resQueryClassDetail.getPrice());
		show_money.setText(resQueryClassDetail.getPrice());

		custom_phone.setText(resCustomerPhone.getLinkManPhone());
		customId = customerBean.getCustomerId();
		cusPhoneId = resCustomerPhone.getCusPhoneId();

	}

	@Override
	protected void onResume() {
		// The activity is added to the application on every resume and removed on every stop.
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
		case R.id.add_pay:
			// 支付
			this.showloadDialog();
			int custom_phone_id = cusPhoneId;
			String custom_number = studentCode;
			String class_number = classCode;
			int wx_pay = -1;
			String open_id = "";
			String class_url = "";
			resCommitSignUpOrder = new REQCommitSignUpOrder(super.userId, super.accessToken, customId,
					custom_phone_id, custom_number, class_number, wx_pay, open_id, class_url);
			CacheParams param = new CacheParams(ApiUtils.NetParams(resCommitSignUpOrder.getRequestParams()));
			// The id 1 passed here comes back in onCallback and selects the order-commit branch.
			mControler = new Controler(context, add_pay, 1, param, this);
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
		GsonUtils gutils = new GsonUtils();
		Gson gson = new Gson();
		// A code of 1 means success. Any other code closes the dialog and shows the server's
		// message, whichever request it answers.
		if (gutils.getCode(result) == 1) {
			// Example path: tap pay, id 1 succeeds, so a request with id 2 is sent from here. When
			// id 2 succeeds, the else branch below opens the payment screen.
			if (id == 1) {
				RESCommitSignUpOrder resCommitSignUpOrder = new RESCommitSignUpOrder();
				resCommitSignUpOrder = gson.fromJson(gutils.getData(result), RESCommitSignUpOrder.class);
				// 提交支付
				reqPayDetail = new REQPayDetail(super.userId, super.accessToken, resCommitSignUpOrder.getOrderId(),
						resCommitSignUpOrder.getOrderNo(), "", classCode);
				CacheParams param = new CacheParams(ApiUtils.NetParams(reqPayDetail.getRequestParams()));
				mControler = new Controler(context, add_pay, 2, param, this);
				
			}else {
				
				// This branch handles id 2, which is the last request in the chain, so the loading
				// dialog closes here.
				this.closeloadDialog();
				
				if(gutils.getCode(result) == 1){
					
					RESPayDetail resPayDetail=new RESPayDetail();
					
					resPayDetail=gson.fromJson(gutils.getData(result), RESPayDetail.class);
					Intent intent=new Intent(context, WXEntryActivity1.class);
					intent.putExtra("modle", resPayDetail);
					// This activity is added to AppManager's pay list before the payment screen
					// starts.
					AppManager.getAppManager().addPayActivity(this);
					startActivity(intent);
					
					
				}
			

			}
		} else {
			// 加载失败
			this.closeloadDialog();
			Toast.makeText(context, gutils.getMsg(result), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailureCallback(int id, View view, CacheParams params, String result) {
		// 失败后处理方法
		this.closeloadDialog();
		// ActivityUtils decides how to handle the failed reply. The progress view is hidden only
		// when it returns false.
		boolean safe = ActivityUtils.prehandleNetwokdata(this, view, this, id, params, result);
		if (!safe) {
			showProgress(mProgressView, false);
		}
	}
}
