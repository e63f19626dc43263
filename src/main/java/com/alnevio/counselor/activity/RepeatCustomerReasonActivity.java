/*
 * Collects the reason a customer is being entered as a duplicate, submits it to the server, and
 * then carries on with the pending customer create or edit. initData copies the shared flow state
 * from ConstantsBase and AppManager: the pending create request, the phone numbers, the student
 * name and valuesFlag. That state must be in place before the activity starts. A click on
 * tv_goon_create runs submitRepeateReason, whose success leads to submitCreateCustomer and then
 * submitCreateCustomerComplete, or to an EditCustomerEvent. A second path, requestRepeat,
 * requestData and onCallback, does the same through Controler request ids 2, 0 and 1. The activity
 * stays registered on EventBus from initView until onDestroy, so a finish event can close it.
 */
package com.alnevio.counselor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alnevio.counselor.R;
import com.alnevio.counselor.bean.CommitDupResultBean;
import com.alnevio.counselor.bean.CreateCustomerBean;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.event.CreateCustomerFinishEvent;
import com.alnevio.counselor.event.EditCustomerEvent;
import com.alnevio.counselor.event.EditCustomerSuccessEvent;
import com.alnevio.counselor.event.RefreshCustomerEvent;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.manager.AppManager;
import com.alnevio.counselor.network.ActivityUtils;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.network.GsonUtils;
import com.alnevio.counselor.utils.CommonUtils;
import com.alnevio.counselor.utils.ConstantsBase;
import com.drasato.uplanner.api.Api;
import com.drasato.uplanner.api.ReturnData;
import com.drasato.uplanner.common.http.SimpleHanlder;
import com.drasato.uplanner.common.utils.KVPair;
import com.drasato.uplanner.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import message.customer.data.ResCustomerPhone;
import message.customer.msg.REQCreateCustomer;
import message.customer.msg.REQModifyCustomer;
import message.customer.msg.RESCreateCustomer;
import message.customermanagement.msg.REQCommitDupResult;
import message.customermanagement.msg.RESCommitDupResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;

public class RepeatCustomerReasonActivity extends BaseActivity {

	private TextView mTvNext,tv_top_title;
	private ImageView iv_left_image;
	private RelativeLayout rl_top_back,rl_top_right;
	private EditText et_reason;
	private CreateCustomerBean creatBean;
	private Context context;
	/**
	 * Decides where a successful create goes: 100 refreshes lists and closes, 103 with pFlag
	 * "PaymentFragment" opens SignUpPayActivity, 102 broadcasts ExitMainApp and opens
	 * SignUpPayActivity, and any other value returns to the caller.
	 */
	private int valuesFlag=0;
	private String pFlag="";
	private int oldStuStatus=0;  //  0 新生,1旧生
	/**
	 * The same request object AppManager holds, so setDupReason changes the shared copy, and
	 * endWorkd clears it from AppManager.
	 */
	private REQCreateCustomer reqCreaterCustomer;
	/**
	 * Read only when building customerBean; submitCreateCustomerComplete skips that rebuild when
	 * this is null.
	 */
	private REQModifyCustomer resCustomer=null;
	private boolean isCustomerNetail;
	private RESCreateCustomer customerBean;
	/**
	 * Phone numbers sent with the duplicate reason so the server can match the existing customer
	 * records.
	 */
	private List<String> mobiles=null;
	private String userName = "";

	/**
	 * Read from the "operate" extra that start puts in; any value other than "edit", null
	 * included, leads to customer creation.
	 */
	private String operate; // 客户创建与编辑标志 create与edit

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The top bar and views must be bound before initData, and initView also registers this
        // instance on EventBus.
        super.onCreate(savedInstanceState);
        context=this;
        initTopBar();
        initView();
        initData();
    }

    // 顶部bar信息
    private void initTopBar() {


        // 返回按钮
        iv_left_image=(ImageView) findViewById(R.id.iv_left_image);
        rl_top_back=(RelativeLayout) findViewById(R.id.rl_top_back);
        rl_top_right=(RelativeLayout) findViewById(R.id.rl_top_right);
        tv_top_title=(TextView) findViewById(R.id.tv_top_title);
        tv_top_title.setText("创建客户");
        iv_left_image.setBackgroundResource(R.drawable.icon_title_back);
        rl_top_right.setVisibility(View.GONE);
        rl_top_back.setOnClickListener(this);
        rl_top_right.setOnClickListener(this);
    }

    public void initView()
    {
        et_reason=(EditText) findViewById(R.id.et_reason);
        mTvNext=(TextView) findViewById(R.id.tv_goon_create);
        mTvNext.setOnClickListener(this);
		// Paired with the unregister in onDestroy; both onEvent handlers depend on this
		// registration.
		EventBus.getDefault().register(this);
    }

	@Override
    public void initData()
    {
		Intent intent = getIntent();
		// Every value here is a snapshot taken once; later changes to ConstantsBase or AppManager
		// are not seen by this screen.
		operate = intent.getStringExtra("operate");
        valuesFlag= ConstantsBase.valuesFlag;
        pFlag = ConstantsBase.pFlag;
    	reqCreaterCustomer= AppManager.getAppManager().getCreateCustomerData();
    	isCustomerNetail= ConstantsBase.isCustomerNetail;
		mobiles = AppManager.getAppManager().getMobiles();
		userName = ConstantsBase.userName;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId())
        {
        // rl_top_right gets a listener but is hidden, so only these two ids can arrive.
        case R.id.tv_goon_create:
			submitRepeateReason();
            break;
        case R.id.rl_top_back:
            this.finish();
            break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_repeat;
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}


    public void requestData() {
        showloadDialog();
        // Both branches build the same params from the pending create request; only the Controler
        // id differs (0 for valuesFlag 100 or 103, 1 otherwise), and onCallback uses that id to
        // pick its branch.
        if (valuesFlag == 100 || valuesFlag == 103) {
            CacheParams param = new CacheParams(ApiUtils.Login(reqCreaterCustomer
                    .getRequestParams()));
            mControler = new Controler(context, mTvNext, 0, param, this);
        } else {
            CacheParams param = new CacheParams(ApiUtils.Login(reqCreaterCustomer
                    .getRequestParams()));
            mControler = new Controler(context, mTvNext, 1, param, this);
        }
    }

	/**
	 * Sends with Controler id 2; when onCallback sees code 1 for that id it chains into
	 * requestData, so one tap can make two requests.
	 */
	public void requestRepeat() {
		String resultReason = et_reason.getText().toString().trim();
		REQCommitDupResult commitDupResult = new REQCommitDupResult();
		commitDupResult.setUserId(userId);
		if (!TextUtils.isEmpty(resultReason)) {
			commitDupResult.setResultContent(resultReason);
			commitDupResult.setMobiles(mobiles);
			commitDupResult.setStuName(userName);
			CacheParams param = new CacheParams(ApiUtils.Login(reqCreaterCustomer
					.getRequestParams()));
			mControler = new Controler(context, mTvNext, 2, param, this);
		}else{
			CommonUtils.showTextToast(context, "请输入重复原因");
		}
	}

    
    @Override
    public void onCallback(int id,View view,CacheParams params, String result) {
        // Responses are handled only when GsonUtils finds a data part and the reply came for
        // mTvNext; otherwise the server message, if any, is shown as a toast.
        boolean safe = ActivityUtils.prehandleNetwokdata(this, view, this,
                id, params, result);
        if (!safe) {
            closeloadDialog();
            showProgress(mProgressView, true);
        }
		GsonUtils gu = new GsonUtils();
		if (TextUtils.isEmpty(gu.getData(result))) {
			closeloadDialog();
			if (!TextUtils.isEmpty(gu.getMsg(result))) {
				CommonUtils.showTextToast(context, gu.getMsg(result));
			}
		} else {
			if (result != null && result.length() > 0) {
				// Set for every response that carries data, before the code is checked.
				ConstantsBase.createCustomerSave = true;
				if (view.getId() == mTvNext.getId()) {
					// Integer.parseInt on the code throws for a non-numeric value, and the catch
					// below swallows it; codes other than 1 and 0 take no action.
					if (id == 0) {//修改或编辑客户信息
						try {
							Gson gson = new Gson();
							creatBean = new CreateCustomerBean();
							creatBean = gson.fromJson(result,
									CreateCustomerBean.class);
							if (creatBean != null) {
								int code = Integer.parseInt(creatBean
										.getCode());
								switch (code) {
									case 1:
										closeloadDialog();
										if (valuesFlag == 100) {
											finish();
										} else if (valuesFlag == 103) {//下单后回显
											if (pFlag.equals("PaymentFragment")) {
												// oldStuStatus is forced to 1 here, so the else
												// branch always runs and opens SignUpPayActivity
												// with the returned data.
												oldStuStatus = 1;
												if (oldStuStatus == 0) {

												} else {
													Intent intent = new Intent(
															context,
															SignUpPayActivity.class);
													intent.putExtra("modle",
															creatBean.getData());
													startActivity(intent);
													endWorkd();
												}
											}
										} else {
											//新建客户
											Intent intent = new Intent(context,
													SignUpPayActivity.class);
											intent.putExtra("modle",creatBean.getData());
											startActivity(intent);
											endWorkd();
										}
										break;
									case 0:
										closeloadDialog();
										break;
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (id == 1) { // 创建客户
						try {
							Gson gson = new Gson();
							CreateCustomerBean bean = new CreateCustomerBean();
							bean = gson.fromJson(result,
									CreateCustomerBean.class);
							if (bean != null) {
								int code = Integer
										.parseInt(bean.getCode());
								switch (code) {
									case 1:
										closeloadDialog();
										if (valuesFlag == 103 || valuesFlag==102) {
											Gson gsonP = new Gson();
											JSONArray objectA = new JSONArray(
													resCustomer
															.getCustomerPhones());
											List<ResCustomerPhone> resPhones = new ArrayList<ResCustomerPhone>();
											for (int i = 0; i < objectA.length(); i++) {
												ResCustomerPhone resCustomerPhone = new ResCustomerPhone();
												resCustomerPhone = gsonP
														.fromJson(
																objectA.getString(i),
																ResCustomerPhone.class);
												resPhones
														.add(resCustomerPhone);
											}
											customerBean = new RESCreateCustomer(
													resCustomer
															.getCustomerId(),
													resCustomer.getStuName(),
													resCustomer.getStuSex(),
													resCustomer.getGroup(),
													resCustomer.getStuGrade(),
													resCustomer
															.getStuCourse(),
													resCustomer.getStuSchool(),
													resPhones,
													"",
													resCustomer.getOldStuStatus(),
													resCustomer.getStudentCode(),
													resCustomer.getIsShowNew(),
													resCustomer.getCustomerSource(),
													resCustomer.getCustomerRemark(),
													0, "", 0, resCustomer.getFollowStage(), resCustomer.getIntroducer(), resCustomer.getChannelType());
											Intent intentBroad = new Intent();
											intentBroad
													.setAction("ExitMainApp");
											context.sendBroadcast(intentBroad);
											Intent intent = new Intent(context,
													SignUpPayActivity.class);
											intent.putExtra("modle",
													customerBean);
											startActivity(intent);
										} else {
											// 操作完成之后回显该页面
											if (isCustomerNetail) {
												Intent intent = new Intent();
												setResult(Activity.RESULT_OK,
														intent);
											}
											endWorkd();
										}
										break;
									case 0:
										closeloadDialog();
										break;
								}
							}
						} catch (Exception e) {
						}
					} else if (id == 2) { //提交重复原因
						// Example: a reply whose code is "1" closes the dialog and calls
						// requestData, which fires request id 0 or 1 depending on valuesFlag.
						try {
							Gson gson = new Gson();
							CommitDupResultBean bean = new CommitDupResultBean();
							bean = gson.fromJson(result, CommitDupResultBean.class);
							if (bean != null) {
								int code = Integer.parseInt(bean.getCode());
								switch (code) {
									case 1://下一步
										closeloadDialog();
										requestData();
										break;
									case 0:
										closeloadDialog();
										break;
								}
							}
						} catch (Exception e) {
						}
					}
				}
			}
		}
	}

    @Override
    public void onFailureCallback(int id,View view,CacheParams params, String result) {
        // The dialog is closed before prehandling, so a failed request never leaves it showing.
        closeloadDialog();
        boolean safe = ActivityUtils.prehandleNetwokdata(this, view, this,
                id, params, result);
        if (!safe) {
            showProgress(mProgressView, false);
        }
    }

    public void endWorkd()
    {
        // Clears the shared create request and phone list so the next create flow starts empty,
        // then finishes this screen.
        AppManager.getAppManager().clearCreateCustomerData();
        AppManager.getAppManager().removeActivity();
		AppManager.getAppManager().clearCustomerMobiles();
		finish();
    }

	public static void start(Activity from,boolean isFinish,String operate){
		// The operate value travels as an extra and is read back in initData.
		Utils.gotoActivity(from, RepeatCustomerReasonActivity.class, isFinish,
				new KVPair("operate", operate));
	}
	private void submitRepeateReason(){
		final String resultReason = et_reason.getText().toString().trim();
		// An empty or whitespace-only reason stops here with a toast and no request.
		if(TextUtils.isEmpty(resultReason)){
			Utils.toast("请输入重复原因");
		}else {
			showloadDialog();
			// The loading dialog is closed in both callbacks before the reply is acted on.
			Api.submitRepeateReason(mobiles, userName, resultReason, new SimpleHanlder<ReturnData<RESCommitDupResult>>() {
				@Override
				protected void doSuccess(ReturnData<RESCommitDupResult> rd, byte[] bytes) {
					closeloadDialog();
					if(rd.isSuccess()){
						// "edit" hands the reason to an EditCustomerEvent; "create", null and any
						// other value go to submitCreateCustomer.
						if(TextUtils.equals(operate,"create")){
							submitCreateCustomer(resultReason);
						} else if(TextUtils.equals(operate,"edit")){
							submitEditCustomer(resultReason);
						}else {
							submitCreateCustomer(resultReason);
						}
					}else {
						Utils.toast(rd.getMsg());
					}
				}

				@Override
				protected void doFailure(String s, Throwable throwable) {
					closeloadDialog();
					Utils.toast(s);
				}
			});
		}
	}

	private void submitEditCustomer(String reson){
		// This screen only posts the reason; it closes when an EditCustomerSuccessEvent reaches
		// onEvent.
		EventBus.getDefault().post(new EditCustomerEvent(reson));
	}

	private void submitCreateCustomer(String reson){
		showloadDialog();
		// The reason is written into the shared request before sending, so the server receives it
		// with the customer fields.
		if(reqCreaterCustomer != null){
			reqCreaterCustomer.setDupReason(reson);
		}
		// The create call runs even when no pending request was found in AppManager.
		Api.createCustomer(reqCreaterCustomer, new SimpleHanlder<ReturnData<RESCreateCustomer>>() {
			@Override
			protected void doSuccess(ReturnData<RESCreateCustomer> rd, byte[] bytes) {
				closeloadDialog();
				if(rd.isSuccess()){
					try {
						// A JSONException while rebuilding the phone list is only logged, so the
						// screen stays open with no message.
						submitCreateCustomerComplete(rd);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else {
					Utils.toast(rd.getMsg());
				}
			}

			@Override
			protected void doFailure(String s, Throwable throwable) {
				closeloadDialog();
				Utils.toast(s);
			}
		});

	}

	private void submitCreateCustomerComplete(ReturnData<RESCreateCustomer> rd) throws JSONException {
		if (valuesFlag == 100 || valuesFlag==103) {
			if (valuesFlag == 100) {
				// This activity also subscribes to CreateCustomerFinishEvent, so posting it closes
				// this screen along with any other subscribers.
				EventBus.getDefault().post(new RefreshCustomerEvent());
				EventBus.getDefault().post(new CreateCustomerFinishEvent());
			} else if (valuesFlag == 103) {//下单后回显
				if (pFlag.equals("PaymentFragment")) {
					// Forcing oldStuStatus to 1 means the else branch always opens
					// SignUpPayActivity and then ends the flow; with any other pFlag nothing
					// happens.
					oldStuStatus = 1;
					if (oldStuStatus == 0) {

					} else {
						Intent intent = new Intent(
								context,
								SignUpPayActivity.class);
						intent.putExtra("modle",
								rd.getData());
						startActivity(intent);
						endWorkd();
					}
				}
			}
		} else {
			//新建客户
			if (valuesFlag == 103 || valuesFlag==102) {
				// Only valuesFlag 102 reaches here, since 103 is taken by the outer branch. The
				// server's RESCreateCustomer is the default payload, replaced only when
				// resCustomer is set.
				customerBean = rd.getData();
				if (resCustomer != null) {
				Gson gsonP = new Gson();
				JSONArray objectA = new JSONArray(
						resCustomer
								.getCustomerPhones());
				List<ResCustomerPhone> resPhones = new ArrayList<ResCustomerPhone>();
				for (int i = 0; i < objectA.length(); i++) {
					ResCustomerPhone resCustomerPhone = new ResCustomerPhone();
					resCustomerPhone = gsonP
							.fromJson(
									objectA.getString(i),
									ResCustomerPhone.class);
					resPhones
							.add(resCustomerPhone);
				}
				customerBean = new RESCreateCustomer(
						resCustomer
								.getCustomerId(),
						resCustomer.getStuName(),
						resCustomer.getStuSex(),
						resCustomer.getGroup(),
						resCustomer.getStuGrade(),
						resCustomer
								.getStuCourse(),
						resCustomer.getStuSchool(),
						resPhones,
						"",
						resCustomer.getOldStuStatus(),
						resCustomer.getStudentCode(),
						resCustomer.getIsShowNew(),
						resCustomer.getCustomerSource(),
						resCustomer.getCustomerRemark(),
						0, "", 0, resCustomer.getFollowStage(), resCustomer.getIntroducer(), resCustomer.getChannelType());
				}
				// Unlike the other branches, this one does not call endWorkd, so the shared create
				// data and this activity are left in place.
				Intent intentBroad = new Intent();
				intentBroad
						.setAction("ExitMainApp");
				context.sendBroadcast(intentBroad);
				Intent intent = new Intent(context,
						SignUpPayActivity.class);
				intent.putExtra("modle",
						customerBean);
				startActivity(intent);
			} else {
				// 操作完成之后回显该页面
				if (isCustomerNetail) {
					Intent intent = new Intent();
					setResult(Activity.RESULT_OK,
							intent);
				}
				// Example: valuesFlag 0 with isCustomerNetail true sets RESULT_OK, clears the
				// shared data and finishes.
				endWorkd();
			}
		}
	}

	@Subscribe
	public void onEvent(CreateCustomerFinishEvent event){
		// The isFinishing check avoids a second finish when this screen already closed itself
		// before the event arrived.
		if (!isFinishing()){
			finish();
		}
	}

	@Subscribe
	public void onEvent(EditCustomerSuccessEvent event){
		if(!isFinishing()){
			finish();
		}
	}

}
