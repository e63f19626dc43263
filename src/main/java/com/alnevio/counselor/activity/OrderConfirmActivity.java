/*
 * Confirms a store order for a customer and starts payment through two chained requests. initData
 * shows the customer number, the phone at the passed index and the student's name and sex from the
 * launching Intent, and tapping add_pay sends the entered amount as a REQCommitStoreOrder.
 * onCallback tells replies apart by the view given to each Controler: an input_money reply yields
 * an order id and number for a REQPayDetail request, and the iv_left_image reply opens
 * WXEntryActivity1 with the pay details. A receiver for the "ExitMainApp" broadcast is registered
 * in onCreate and unregistered in onDestroy.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alnevio.counselor.R;
import com.alnevio.counselor.application.BaseApplication;
import com.alnevio.counselor.bean.CommitStoreOderBean;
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
import message.order.msg.REQCommitStoreOrder;
import message.order.msg.REQPayDetail;
import message.order.msg.RESPayDetail;

public class OrderConfirmActivity extends AbsEncActivity implements Callback.ICallback,
		TextView.OnEditorActionListener, TextWatcher {

	private ImageView iv_left_image;
	private RelativeLayout rl_top_back, rl_top_right;
	private TextView tv_top_title;
	private TextView custom_num, custom_phone, show_money;
	private RadioButton choose_man;
	private EditText input_money;
	private Context context;
	private ImageView iv_man;
	private ExitOrderReceiVer exitOrderReceiVer;
	private int REQID = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		initTopBar();
		initMembers();
		initData();
		// The receiver stays registered for the whole life of the activity; onDestroy unregisters
		// it, so these two calls must stay paired.
		exitOrderReceiVer = new ExitOrderReceiVer();
		IntentFilter filter = new IntentFilter();
		filter.addAction("ExitMainApp");
		registerReceiver(exitOrderReceiVer, filter);
	}

	private void initTopBar() {
		iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
		rl_top_back = (RelativeLayout) findViewById(R.id.rl_top_back);
		rl_top_right = (RelativeLayout) findViewById(R.id.rl_top_right);
		tv_top_title = (TextView) findViewById(R.id.tv_top_title);
		tv_top_title.setText("订单确认");
		iv_left_image.setBackgroundResource(R.drawable.icon_title_back);
		rl_top_right.setVisibility(View.GONE);
		rl_top_back.setOnClickListener(this);
		rl_top_right.setOnClickListener(this);
		findViewById(R.id.add_pay).setOnClickListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_order_confirm;
	}

	@Override
	public void initMembers() {
		input_money = (EditText) findViewById(R.id.input_money);
		custom_num = (TextView) findViewById(R.id.custom_num);
		custom_phone = (TextView) findViewById(R.id.custom_phone);
		choose_man = (RadioButton) findViewById(R.id.choose_man);
		iv_man = (ImageView) findViewById(R.id.iv_man);

		input_money.setOnEditorActionListener(this);
		input_money.addTextChangedListener(this);

		show_money = (TextView) findViewById(R.id.show_money);
	}

	private RESCreateCustomer customerBean;
	private String customNum;

	@Override
	public void initData() {
		customerBean = (RESCreateCustomer) getIntent().getSerializableExtra(
				"modle");
		customNum = getIntent().getStringExtra("num");
		// index picks which entry of the customer's phone list is shown; it defaults to 0 when the
		// caller passes none, and the same index is reused when onClick builds the order.
		index = getIntent().getIntExtra("index", 0);
		custom_num.setText(customNum);
		custom_phone
				.setText(((ResCustomerPhone) customerBean.getResPhones().get(index)).getLinkManPhone());
		((TextView) findViewById(R.id.order_stu_name)).setText(customerBean
				.getStuName());
		// The single radio button is always checked and only relabeled: sex code 2 shows the
		// female label and icon, and every other code shows the male ones.
		choose_man.setChecked(true);
		if (customerBean.getStuSex() == 2) {
			choose_man.setText("女");
			iv_man.setImageResource(R.drawable.icon_womanhead_active);
		} else {
			choose_man.setText("男");
			iv_man.setImageResource(R.drawable.icon_manhead_active);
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
		/**
		 * 注销广播接收者
		 */
		this.unregisterReceiver(exitOrderReceiVer);
		super.onDestroy();
	}

	private int cusPhoneId;
	private int customerId;
	private String storeAmount;
	private REQCommitStoreOrder reqCommitStoreOrder;
	private int index;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_top_back:
			finish();
			break;
		case R.id.add_pay:
			// The amount is trimmed, so input made only of spaces counts as empty and shows a
			// toast instead of sending a request.
			storeAmount = input_money.getText().toString().trim();
			if (TextUtils.isEmpty(storeAmount)) {
				Toast.makeText(context, "请输入金额", Toast.LENGTH_SHORT).show();
			} else {
				// The load dialog opened here stays up across both requests; it is closed on
				// failure, on a parse error, or when the pay-detail reply arrives.
				showloadDialog();
				cusPhoneId = ((ResCustomerPhone) customerBean.getResPhones().get(index))
						.getCusPhoneId();
				customerId = customerBean.getCustomerId();
				// The order carries client type -1 and empty strings for the two xdf fields.
				int clientType = -1;
				String xdfUserId = "";
				String xdfNickName = "";
				reqCommitStoreOrder = new REQCommitStoreOrder(userId,
						accessToken, customNum, customerId, cusPhoneId,
						storeAmount, clientType, xdfUserId, xdfNickName);
				CacheParams param = new CacheParams(ApiUtils.NetParams(reqCommitStoreOrder.getRequestParams()));
				// input_money is the view handed to this Controler, so its reply is taken by the
				// input_money branch of onCallback.
				mControler = new Controler(context, input_money,
						0, param, this);
			}
			break;

		}
	}

	@Override
	public void onCallback(int id, View view, CacheParams params, String result) {
		switch (view.getId()) {
		case R.id.input_money:
			try {
				new CommitStoreOderBean();
				Gson gson = new Gson();
				// Any exception while parsing the reply or reading getData(), such as a missing
				// data section, falls to the catch and reports the order as failed.
				CommitStoreOderBean commitStoreOderBean = gson.fromJson(result,
						CommitStoreOderBean.class);
				if (commitStoreOderBean != null) {
					// The pay-detail request is kept in a field so the Runnable below can read it;
					// it carries the orderId and orderNo from the commit reply plus two empty
					// strings.
					reqPayDetail = new REQPayDetail(userId, accessToken,
							commitStoreOderBean.getData().getOrderId(),
							commitStoreOderBean.getData().getOrderNo(), "", "");
					// The second Controler is created on the UI thread and keyed to iv_left_image,
					// which routes its reply to the second branch.
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							CacheParams param = new CacheParams(ApiUtils.Login(reqPayDetail.getRequestParams()));
							mControler = new Controler(context,
									iv_left_image, 0, param,
									OrderConfirmActivity.this);
						}
					});
				}
			} catch (Exception e) {
				closeloadDialog();
				Toast.makeText(context, "下单失败", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.iv_left_image:
			closeloadDialog();
			Gson gson = new Gson();
			GsonUtils gutils = new GsonUtils();
			// Code 1 counts as success: the data part becomes a RESPayDetail passed as "modle" to
			// WXEntryActivity1, and this activity is registered with AppManager as a pay activity
			// before the start. Any other code shows the server's message.
			if (gutils.getCode(result) == 1) {
				RESPayDetail resPayDetail = new RESPayDetail();
				resPayDetail = gson.fromJson(gutils.getData(result),
						RESPayDetail.class);
				Intent intent = new Intent(context, WXEntryActivity1.class);
				intent.putExtra("modle", resPayDetail);
				AppManager.getAppManager().addPayActivity(this);
				startActivity(intent);
			} else {
				Toast.makeText(context, gutils.getMsg(result), Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	private REQPayDetail reqPayDetail;

	@Override
	public void onFailureCallback(int id, View view, CacheParams params,
			String result) {

		closeloadDialog();
		// prehandleNetwokdata handles the failure first; the progress view is hidden only when it
		// returns false.
		boolean safe = ActivityUtils.prehandleNetwokdata(this, view, this, id,
				params, result);
		if (!safe) {
			showProgress(mProgressView, false);
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Returning false leaves the editor action unconsumed, so the keyboard's default handling
		// still runs after the amount is copied.
		show_money.setText(input_money.getText().toString());
		return false;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each edit copies the typed amount into show_money, so the preview follows the input as
        // it changes.
        show_money.setText(s);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

}
