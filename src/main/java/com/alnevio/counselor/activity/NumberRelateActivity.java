/*
 * Links a customer to a student record by looking the student up either by name plus parent phone
 * or by student number. Two tabs switch which input panel and which check button are visible, and
 * text watchers enable a button only once its required fields have text. Both queries send an
 * REQQueryStuInfos built from the customer in the CustomerInfoBean extra through a Controler,
 * tagged with tv_search_phone, so every answer arrives in onCallback on that view. On result code
 * 1 the student data and the customer's name, sex and parent phone are packed into a
 * QueryStuInfosBeanMy and passed to NumberRelateInfoActivity together with the transferFlag, and
 * this activity is registered with AppManager.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.alnevio.counselor.R;
import com.alnevio.counselor.bean.QueryStuInfosBean;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.manager.AppManager;
import com.alnevio.counselor.mybean.CustomerInfoBean;
import com.alnevio.counselor.mybean.QueryStuInfosBeanMy;
import com.alnevio.counselor.network.ActivityUtils;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.network.GsonUtils;
import com.alnevio.counselor.utils.CommonUtils;

import java.lang.reflect.Type;

import message.customer.data.ResCustomer;
import message.customerlink.msg.REQQueryStuInfos;

public class NumberRelateActivity extends BaseActivity implements Callback.ICallback{
	private ImageView iv_left_image, iv_sex;
	private RelativeLayout rl_top_back;
	private RelativeLayout rl_top_right;
	private TextView tv_top_title;
	
	private RelativeLayout rl_student_name;
	private RelativeLayout rl_student_number;
	private RelativeLayout rl_name_phone;
	private Button btn_check, btn_check1;
	private TextView tv_search_number, tv_search_phone,tv_name,tv_parent_phone;
	private EditText et_student_name, et_student_phone, et_student_number;
	/**
	 * Query mode picked by the tabs: 0 for name plus phone, 1 for student number.
	 */
	private int differenceCheck = 0;
	private Context context;
	private String studentCode;
	private String customerId;
	private String TAG = "NumberRelateActivity";
	private int valuesFlag = 0;
	/**
	 * Caller marker read from the intent; "CustomerDetailActivity" and "selectOldStudent" are
	 * forwarded to the next screen, and any other value is sent on as an empty string.
	 */
	private String transferFlag="";
	private int oldType = 0;//老学员状态
	private String stuName = "";
	/**
	 * Customer being linked, taken from the intent; both query methods read its customer id, so
	 * the intent must carry it before a query is sent.
	 */
	private CustomerInfoBean bean;
	private ResCustomer resCustomer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initMembers runs before initDatas because showViews writes into the views and edit texts
		// that initMembers looks up.
		context = this;
		initMembers();
		initTopBar();
		initDatas();
	}

	private void initTopBar() {
		// 初始化top_bar的控件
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
	public void initMembers() {
		super.initMembers();
		// 初始化所有的控件在这里
		rl_student_name = (RelativeLayout) findViewById(R.id.rl_student_name);
		rl_student_number = (RelativeLayout) findViewById(R.id.rl_student_number);
		rl_name_phone = (RelativeLayout) findViewById(R.id.rl_name_phone);

		btn_check = (Button) findViewById(R.id.btn_check);
		tv_search_phone = (TextView) findViewById(R.id.tv_search_phone);
		tv_search_number = (TextView) findViewById(R.id.tv_search_number);
		tv_search_phone.setOnClickListener(this);
		tv_search_number.setOnClickListener(this);

		et_student_name = (EditText) findViewById(R.id.et_student_name);
		et_student_phone = (EditText) findViewById(R.id.et_student_phone);
		et_student_number = (EditText) findViewById(R.id.et_student_number);
		btn_check1 = (Button) findViewById(R.id.btn_check1);
		btn_check.setOnClickListener(this);
		btn_check1.setOnClickListener(this);
		
		// Watchers are attached before initDatas pre-fills the fields, so the pre-filled text
		// already updates the button state.
		et_student_name.addTextChangedListener(textWatcherName);
		et_student_phone.addTextChangedListener(textWatcherPhone);
		et_student_number.addTextChangedListener(textWatchernumber);
		
		tv_name = (TextView) findViewById(R.id.tv_name);
		iv_sex = (ImageView) findViewById(R.id.iv_sex);
		tv_parent_phone = (TextView) findViewById(R.id.tv_parent_phone);

	}

	public void initDatas() {
		Intent intent = getIntent();
		if (null != intent) {
			transferFlag = intent.getStringExtra("transferFlag");
			bean = (CustomerInfoBean) intent.getSerializableExtra("CustomerInfoBean");
			if(null != bean){
				showViews();
			}
			// The intent's flags are kept as a plain int value.
			valuesFlag = intent.getFlags();
			// In the "selectOldStudent" flow the ResCustomer extra is kept so it can be forwarded,
			// along with its customer id, old-student status and student name.
			if(!TextUtils.isEmpty(transferFlag) && transferFlag.equals("selectOldStudent")){
				resCustomer = (ResCustomer) getIntent().getSerializableExtra("customerBean");
				customerId =  resCustomer.getCustomerId() + "";
				oldType = resCustomer.getOldStuStatus();
				stuName = resCustomer.getStuName();
			}
		}
	}

	public void showViews(){
		tv_name.setText(bean.getStudentName());
		// Only sex values 1 and 2 set an icon; any other value leaves the image as it is in the
		// layout.
		if(bean.getStudentSex() == 1){
			iv_sex.setBackgroundResource(R.drawable.iconfont_nan);
		}else if(bean.getStudentSex() == 2){
			iv_sex.setBackgroundResource(R.drawable.iconfont_nv);
		}
		tv_parent_phone.setText(bean.getParentPhone());
		// The name is filled in before the phone because the phone watcher checks the name field;
		// in this order, pre-filling both enables btn_check straight away.
		et_student_name.setText(bean.getStudentName());
		et_student_phone.setText(bean.getParentPhone());

	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

		// Each tab restyles both tab labels, shows its own panel and button, hides the other pair,
		// and records the mode.
		case R.id.tv_search_phone: // 名字+手机
			tv_search_phone.setTextColor(context.getResources().getColor(R.color.white));
			tv_search_phone.setBackgroundResource(R.drawable.bg_sturelate_yellow);
			tv_search_number.setTextColor(context.getResources().getColor(R.color.font_color_999999));
			tv_search_number.setBackgroundResource(R.drawable.bg_sturelate_gray);	
			
			rl_student_number.setVisibility(View.GONE);
			rl_name_phone.setVisibility(View.VISIBLE);
			btn_check.setVisibility(View.VISIBLE);
			btn_check1.setVisibility(View.GONE);
			differenceCheck = 0;
			break;
		case R.id.tv_search_number: // 学员号
			tv_search_phone.setTextColor(context.getResources().getColor(R.color.font_color_999999));
			tv_search_phone.setBackgroundResource(R.drawable.bg_sturelate_gray);
			tv_search_number.setTextColor(context.getResources().getColor(R.color.white));
			tv_search_number.setBackgroundResource(R.drawable.bg_sturelate_yellow);
			
			rl_student_number.setVisibility(View.VISIBLE);
			rl_name_phone.setVisibility(View.GONE);
			btn_check.setVisibility(View.GONE);
			btn_check1.setVisibility(View.VISIBLE);
			differenceCheck = 1;
			break;
		case R.id.btn_check: // 按姓名和手机号查询
			// This local stuName hides the field of the same name, so a lookup by name never
			// changes the stored old-student name.
			String stuName = et_student_name.getText().toString().trim();
			String stuPhone = et_student_phone.getText().toString().trim();
			if(TextUtils.isEmpty(stuName) || TextUtils.isEmpty(stuPhone)){
				CommonUtils.showTextToast(context, "请输入姓名或手机号码");
			}else{
				createCustomerRelatePhone(stuName,stuPhone);
			}
			break;
		case R.id.btn_check1: // 按学员号查询
			String studentNumber = et_student_number.getText().toString().trim();
			if(TextUtils.isEmpty(studentNumber)){
				CommonUtils.showTextToast(context, "请输入学员号");
			}else{
				createCustomerRelateNumber(studentNumber);		
			}
			
			break;
			
		case R.id.rl_top_back: // 返回键
			this.finish();
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_number_relate;
	}

	// 按姓名和手机号查询学员信息
	public void createCustomerRelatePhone(String stuName, String stuPhone) {
		showloadDialog();
		
		// Search fields that are not used are sent as empty strings; here the student number is
		// empty. The request is tagged with tv_search_phone and id 1.
		REQQueryStuInfos queryStuInfos = new REQQueryStuInfos(userId,bean.getCustomerId(),stuName,stuPhone,"");
		CacheParams param = new CacheParams(ApiUtils.NetParams(queryStuInfos.getRequestParams()));
		new Controler(context, tv_search_phone, 1, param, this);
	}
	
	// 按学员号查询学员信息
	public void createCustomerRelateNumber(String stuCode) {
		showloadDialog();
		
		REQQueryStuInfos queryStuInfos = new REQQueryStuInfos(userId,bean.getCustomerId(),"","",stuCode);
		CacheParams param = new CacheParams(ApiUtils.NetParams(queryStuInfos.getRequestParams()));
		// The number query uses the same tag view as the phone query, so onCallback handles both
		// in one branch.
		new Controler(context, tv_search_phone, 1, param, this);

	}

	@Override
	public void onCallback(int id, View view, CacheParams params, String result) {
		super.onCallback(id, view, params, result);
		// When pre-handling reports a problem, the dialog is closed and the progress view shown,
		// but handling continues to the checks below.
		boolean safe = ActivityUtils.prehandleNetwokdata(this, view, this, id, params, result);
		if (!safe) {
			closeloadDialog();
			showProgress(mProgressView, true);
		}
		// An empty response ends the handling after the dialog is closed, so nothing is parsed.
		if (TextUtils.isEmpty(result)) {
			closeloadDialog();
			return;
		}
		GsonUtils gsonUtils = new GsonUtils();
		if (!TextUtils.isEmpty(result)) {
			// Both query methods use tv_search_phone as the tag, so this test matches the results
			// of both lookups.
			if (view.getId() == tv_search_phone.getId()) {
				QueryStuInfosBean stuInfosBean = new QueryStuInfosBean();
				Gson gson = new Gson();
				try {
					Type type = new TypeToken<QueryStuInfosBean>() {
					}.getType();
					 stuInfosBean = gson.fromJson(result, type);
					if (null != stuInfosBean) {
						// The response code arrives as a string; a non-numeric value throws
						// NumberFormatException, which is caught below and turned into a toast.
						int code = Integer.parseInt(stuInfosBean.getCode());
						switch (code) {
						case 1:
							if (null != stuInfosBean) {
								QueryStuInfosBeanMy infosBean = new QueryStuInfosBeanMy();
								Intent intent = new Intent(context, NumberRelateInfoActivity.class);
								infosBean.setData(stuInfosBean.getData()); // 学生信息
								// 学生关联信息
								if(null != bean){
									infosBean.setStudentName(bean.getStudentName());
									infosBean.setStudentSex(bean.getStudentSex());
									infosBean.setParentPhone(bean.getParentPhone());
								}
								infosBean.setCustomerId(bean.getCustomerId());
								intent.putExtra("QueryStuInfosBeanMy", infosBean);
								// Exactly one transferFlag extra is sent; the "selectOldStudent"
								// case also forwards the ResCustomer it received.
								if (!TextUtils.isEmpty(transferFlag) && transferFlag.equals("CustomerDetailActivity")) {
									intent.putExtra("transferFlag", "CustomerDetailActivity");
								}else if (!TextUtils.isEmpty(transferFlag) && transferFlag.equals("selectOldStudent")){// 老带新关联，同时传递customerBean
									intent.putExtra("transferFlag", "selectOldStudent");
									intent.putExtra("customerBean", resCustomer);
								}else {
									intent.putExtra("transferFlag", "");
								}
									
								startActivity(intent);
								// This activity is recorded with AppManager after the info screen
								// starts and is not finished here.
								AppManager.getAppManager().addRelateActivity(this);
							}
							closeloadDialog();
							break;

						case 0: // 学员信息不存在
							closeloadDialog();
							CommonUtils.showTextToast(context, "学员信息不存在");
							break;

						// Codes other than 0 and 1 take no action here.
						default:
							break;
						}
					}
				} catch (JsonParseException e) {
					// Both parse failures show the message that GsonUtils pulls from the raw
					// response text.
					closeloadDialog();
					CommonUtils.showTextToast(context, gsonUtils.getMsg(result));
				} catch (NumberFormatException e) {
					closeloadDialog();
					CommonUtils.showTextToast(context, gsonUtils.getMsg(result));
				}
			}
		}
	}

	@Override
	public void onFailureCallback(int id, View view, CacheParams params, String result) {
		super.onFailureCallback(id, view, params, result);
		// Any transport failure shows the same fixed message and closes the dialog.
		CommonUtils.showTextToast(context, "查询失败");
		closeloadDialog();
	}

	/**
	 * The name watcher does nothing, so typing in the name field alone never changes btn_check;
	 * the state is recomputed only when the phone text changes.
	 */
	private TextWatcher  textWatcherName = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	
	private TextWatcher  textWatcherPhone = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}

		@Override
		public void afterTextChanged(Editable s) {
			// btn_check is enabled only when the trimmed name and the phone text are both
			// non-empty; for example, name "A" with an empty phone leaves it grey and disabled.
			String studentName =  et_student_name.getText().toString().trim();
			if(!TextUtils.isEmpty(studentName) && s.length() > 0){
				btn_check.setEnabled(true);
				btn_check.setBackgroundResource(R.drawable.bg_check_yellow);
			}else{
				btn_check.setEnabled(false);
				btn_check.setBackgroundResource(R.drawable.bg_check_gray);
			}
		}
	};
	
	private TextWatcher  textWatchernumber = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}

		@Override
		public void afterTextChanged(Editable s) {
			// btn_check1 depends only on the number field having at least one character, including
			// spaces, which the click handler trims away before its own empty check.
			if(s.length() > 0){
				btn_check1.setEnabled(true);
				btn_check1.setBackgroundResource(R.drawable.bg_check_yellow);
			}else{
				btn_check1.setEnabled(false);
				btn_check1.setBackgroundResource(R.drawable.bg_check_gray);
			}
		}
	};
	
}
