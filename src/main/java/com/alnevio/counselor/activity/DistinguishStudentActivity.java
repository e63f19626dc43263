/*
 * Looks up a student by a typed code, then either hands the match back to the order-creation
 * screen or links that code to the customer passed in. onCreate reads the stored user id and token
 * and the intent extras. Tapping confirm sends a class lookup with tv_confirm as its tag view;
 * onCallback then shows either the no-result panel or the student's name and classes. Tapping ok
 * compares the name passed in with the name found. A mismatch opens a confirmation dialog;
 * otherwise a link request goes out with tv_ok as its tag view, and success opens
 * SignUpPayActivity. The ok path relies on studentCode and stuName1, which the lookup sets.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alnevio.counselor.R;
import com.alnevio.counselor.bean.ViewStudentClassesBean;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.AbsEncActivity;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.network.ActivityUtils;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.network.GsonUtils;
import com.alnevio.counselor.view.CancelDialogBuilder;

import message.customer.data.ResCustomer;
import message.customer.data.ResStudentClass;
import message.customer.msg.REQCustomerLinkStucode;
import message.customer.msg.REQViewStudentClasses;

/**
 * Implements Callback.ICallback so that the lookup and link requests both report back to
 * onCallback or onFailureCallback.
 */
public class DistinguishStudentActivity extends AbsEncActivity implements
		Callback.ICallback {
	// 顶部栏
	private ImageView iv_left_image;
	private RelativeLayout rl_top_back, rl_top_right;
	private TextView tv_top_title;

	private EditText et_snumber; // 输入框

	private TextView tv_confirm; // 确定
	private LinearLayout ll_no_student; // 显示无结果
	private LinearLayout ll_yes_student; // 显示编号
	private TextView tv_name; // 学员姓名
	private LinearLayout ll_course; // 课程
	private TextView tv_ok; // 确定按钮

	private Context context;
	Controler mControler;
	CacheParams param;
	/**
	 * Read from the userInfo preferences in initData and sent with both requests; empty strings
	 * when nothing is stored.
	 */
	public String userId = "";
	public String accessToken = "";
	private ResCustomer resCustomer; // 上一个的客户信息
	private String customerId;
	/**
	 * Code trimmed from the input at lookup time; both the link request and the result returned to
	 * the order screen use it.
	 */
	private String studentCode;
	private String TAG = "DistinguishStudentActivity";
	/**
	 * Old-student status copied from the customer bean and passed unchanged to the link request.
	 */
	private int oldType = 0;
	/**
	 * Holds the flag extra; the value CreateCustomerActivityOrder switches the ok button and the
	 * dialog onto the order-creation path.
	 */
	private String flag = "";
	/**
	 * Name carried in with the customer bean; keeps its empty default when launched from order
	 * creation, because initData skips the bean then.
	 */
	private String stuName = "";
	/**
	 * Name from the latest successful lookup, set in showResult and compared with stuName when ok
	 * is tapped.
	 */
	private String stuName1 = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		initTopBar();
		initMembers();
		initData();
	}

	/** 顶部栏 */
	private void initTopBar() {
		iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
		rl_top_back = (RelativeLayout) findViewById(R.id.rl_top_back);
		rl_top_right = (RelativeLayout) findViewById(R.id.rl_top_right);
		tv_top_title = (TextView) findViewById(R.id.tv_top_title);

		tv_top_title.setText("进门测试");
		iv_left_image.setBackgroundResource(R.drawable.icon_title_back);
		rl_top_right.setVisibility(View.GONE);
		rl_top_back.setOnClickListener(this);
		rl_top_right.setOnClickListener(this);
	}

	@Override
	public void initMembers() {
		ll_no_student = (LinearLayout) findViewById(R.id.ll_no_student);
		ll_yes_student = (LinearLayout) findViewById(R.id.ll_yes_student);
		ll_course = (LinearLayout) findViewById(R.id.ll_course);
		et_snumber = (EditText) findViewById(R.id.et_snumber);

		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		tv_ok = (TextView) findViewById(R.id.tv_ok);
		tv_name = (TextView) findViewById(R.id.tv_name);

		tv_confirm.setOnClickListener(this);
		tv_ok.setOnClickListener(this);
		// Must come after setOnClickListener, which makes the view clickable again; the ok button
		// stays inert until a lookup succeeds.
		tv_ok.setClickable(false);

	}

	@Override
	public void initData() {
		SharedPreferences sp = context.getSharedPreferences("userInfo", 0);
		userId = sp.getString("userId", "");
		accessToken = sp.getString("accessToken", "");
		// 获取传参
		Intent intent = getIntent();
		// Every launch other than from CreateCustomerActivityOrder is expected to carry a
		// customerBean extra. Its id, old-student status and name feed the link request and the
		// name check.
		if (intent != null) {
			flag = intent.getStringExtra("flag");
			if (TextUtils.isEmpty(flag)
					|| !flag.equals("CreateCustomerActivityOrder")) {
				resCustomer = (ResCustomer) getIntent().getSerializableExtra(
						"customerBean");
				customerId = resCustomer.getCustomerId() + "";
				oldType = resCustomer.getOldStuStatus();
				stuName = resCustomer.getStuName();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_confirm:
			// 确定
			showloadDialog();
			// Trimmed so that spaces around the typed code do not reach the lookup request.
			studentCode = et_snumber.getText().toString().trim();
			REQViewStudentClasses reqViewStudentClasses = new REQViewStudentClasses(
					userId, studentCode);
			param = new CacheParams(ApiUtils.Login(reqViewStudentClasses
					.getRequestParams()));
			// Request id 0 is shared with the link request, so onCallback tells the two replies
			// apart by the tag view, here tv_confirm.
			new Controler(context, tv_confirm, 0, param, this);
			break;

		case R.id.tv_ok:
			// 确定
			if (!TextUtils.isEmpty(flag)
					&& flag.equals("CreateCustomerActivityOrder")) {
				// From order creation stuName is always empty, so this branch runs and the lookup
				// result goes back through setResult instead of being linked.
				if (TextUtils.isEmpty(stuName)) {
					// 跳转到创建订单并传参返回数据给CreateCustomerActivityOrder页面
					Intent intent = new Intent(context,
							CreateCustomerActivityOrder.class);
					intent.putExtra("result", studentCode);
					intent.putExtra("stuName", stuName1);
					setResult(RESULT_OK, intent);
					finish();
				} else if (!stuName.equals(stuName1)) {
					dialogShowContact();
				}
			} else {
				// For example, a customer named A and a found student named B opens the dialog;
				// equal names send the link request at once.
				if (!stuName.equals(stuName1)) {
					dialogShowContact();
				} else {
					showloadDialog();
					REQCustomerLinkStucode reqCustomerLinkStucode = new REQCustomerLinkStucode(
							userId, customerId, oldType, studentCode);
					param = new CacheParams(ApiUtils.Login(reqCustomerLinkStucode
							.getRequestParams()));
					mControler = new Controler(context, tv_ok, 0, param, this);
				}
			}
			break;

		case R.id.rl_top_back:
			// 返回
			finish();
			break;

		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_distinguish_student;
	}

	@Override
	public void onCallback(int id, View view, CacheParams params, String result) {
		// Every reply is screened by ActivityUtils first; whatever it returns, the parsing below
		// still runs on a non-empty result.
		boolean safe = ActivityUtils.prehandleNetwokdata(
				DistinguishStudentActivity.this, view,
				DistinguishStudentActivity.this, id, params, result);
		if (safe) {
		} else {
			closeloadDialog();
			showProgress(mProgressView, true);
		}

		if (result != null && result.length() > 0) {
			// The view handed to Controler comes back here and selects whether this is a lookup
			// reply or a link reply.
			if (view.getId() == tv_confirm.getId()) {
				GsonUtils gu = new GsonUtils();
				String test = gu.getData(result);
				// No data field in the reply is treated the same as code 0: the no-result panel
				// shows and ok stays disabled.
				if (TextUtils.isEmpty(test)) {
					ll_no_student.setVisibility(View.VISIBLE);
					ll_yes_student.setVisibility(View.GONE);
					tv_ok.setClickable(false);
					closeloadDialog();
				} else {
					try {
						Gson gson = new Gson();
						ViewStudentClassesBean viewStudentClassesBean = new ViewStudentClassesBean();
						viewStudentClassesBean = gson.fromJson(result,
								ViewStudentClassesBean.class);
						if (null != viewStudentClassesBean) {
							// Code 0 means no student and code 1 means found; any other code
							// leaves both panels as they were.
							int resultCode = Integer
									.parseInt(viewStudentClassesBean.getCode());
							switch (resultCode) {
							case 0:
								ll_no_student.setVisibility(View.VISIBLE);
								ll_yes_student.setVisibility(View.GONE);
								tv_ok.setClickable(false);
								closeloadDialog();
								break;
							case 1:
								ll_no_student.setVisibility(View.GONE);
								ll_yes_student.setVisibility(View.VISIBLE);
								// Ok turns highlighted and clickable only here, once a student has
								// been found.
								tv_ok.setBackgroundColor(context.getResources().getColor(R.color.bg_color_FFBA00));
								tv_ok.setClickable(true);
								showResult(viewStudentClassesBean);
								closeloadDialog();
								break;
							}
						}
					} catch (Exception e) {
					}
				}
			} else if (view.getId() == tv_ok.getId()) {
				ViewStudentClassesBean viewStudentClassesBean = new ViewStudentClassesBean();
				try {
					Gson gson = new Gson();
					viewStudentClassesBean = gson.fromJson(result,
							ViewStudentClassesBean.class);
					if (null != viewStudentClassesBean) {
						int resultCode = Integer
								.parseInt(viewStudentClassesBean.getCode());
						// Code 0 only closes the loading dialog, so the user stays on this screen;
						// code 1 opens the payment screen.
						switch (resultCode) {
						case 0:
							closeloadDialog();
							break;
						case 1:

							//跳转到购订页面
							Intent intent3 = new Intent(context,
									SignUpPayActivity.class);
							// The customer bean takes the code currently in the input box before
							// it is passed on to SignUpPayActivity.
							resCustomer.setStudentCode(et_snumber.getText()
									.toString().trim());
							intent3.putExtra("customerBean", resCustomer);
							startActivity(intent3);
							closeloadDialog();
							// Finishing here means going back from the payment screen skips this
							// one.
							finish();
							break;
						}
					}
				} catch (Exception e) {
				}
			}
		}
	}

	@Override
	public void onFailureCallback(int id, View view, CacheParams params,
			String result) {
		closeloadDialog();
		boolean safe = ActivityUtils.prehandleNetwokdata(
				DistinguishStudentActivity.this, view,
				DistinguishStudentActivity.this, id, params, result);
		if (safe) {
		} else {
			showProgress(mProgressView, false);
		}
	}

	public void showResult(ViewStudentClassesBean viewStudentClassesBean) {
		// Stored for the name comparison made when ok is tapped.
		stuName1 = viewStudentClassesBean.getData().getStudName();
		tv_name.setText(stuName1);
		// 动态生成科目数量
		ll_course.removeAllViews();
		// Adds one grey row per class, each prefixed with an asterisk.
		for (int i = 0; i < viewStudentClassesBean.getData()
				.getResStudentClasses().size(); i++) {
			TextView t = new TextView(context);
			t.setTextColor(context.getResources().getColor(
					R.color.font_color_666666));
			t.setText("*"
					+ ((ResStudentClass) viewStudentClassesBean.getData().getResStudentClasses()
							.get(i)).getClassName());
			ll_course.addView(t);
		}
	}

	/**
	 * 取消弹出框
	 */
	public void dialogShowContact() {
		// Asks whether to link anyway when the typed-in customer name differs from the found
		// student's name.
		final CancelDialogBuilder cancel_dialogBuilder = CancelDialogBuilder
				.getInstance(context);
		cancel_dialogBuilder
				.setTitleText("录入学员姓名待关联的老学员\n姓名不一致，请确认是否继续关联？");
		cancel_dialogBuilder.setDetermineText("确认");
		// A tap outside the dialog also dismisses it.
		cancel_dialogBuilder.isCancelableOnTouchOutside(true)
				.setButton1Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 取消
						cancel_dialogBuilder.dismiss();
						closeloadDialog();
					}
				}).setButton2Click(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						//如果是创建客户页面过来  会有flag标志
						if (TextUtils.isEmpty(flag)
								|| !flag.equals("CreateCustomerActivityOrder")) {
							showloadDialog();
							REQCustomerLinkStucode reqCustomerLinkStucode = new REQCustomerLinkStucode(
									userId, customerId, oldType, studentCode);
							param = new CacheParams(
									ApiUtils.Login(reqCustomerLinkStucode
											.getRequestParams()));
							mControler = new Controler(context, tv_ok, 0,
									param, DistinguishStudentActivity.this);
							// 不一致提交 去服务器进行判断
							cancel_dialogBuilder.dismiss();
						}
					}
				}).show();
	}
}
