/*
 * Shows the signed-in user's profile page: a greeting, avatar, version and four figures fetched
 * from the server, plus entries for notifications, feedback and logout. onCreateView reads userId,
 * headIcon and userName from the "userInfo" preferences. Each onResume shows the host's loading
 * dialog and sends the info request with id 1. onCallback closes that dialog, parses the reply
 * into sellorInfo and fills the views through initData. The host activity must be a MainActivity,
 * since the loading dialog calls cast to it.
 */
package com.alnevio.counselor.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alnevio.counselor.R;
import com.alnevio.counselor.activity.FeedbackActivity;
import com.alnevio.counselor.activity.LoginActivity;
import com.alnevio.counselor.activity.MainActivity;
import com.alnevio.counselor.activity.NotificationActivity;
import com.alnevio.counselor.bean.SellorInfoBean;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.frame.IEnActivity;
import com.alnevio.counselor.network.ActivityUtils;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.utils.CommonUtils;
import com.alnevio.counselor.utils.ConstantsBase;
import com.alnevio.counselor.utils.ConstantsTool;
import com.alnevio.counselor.view.CancelDialogBuilder;

import message.user.msg.REQSellorInfo;

public class MyFragment extends Fragment implements Callback.ICallback, android.view.View.OnClickListener
{
	private RelativeLayout rl_feedback;
	private RelativeLayout rl_notification;
	private ImageView iv_headIcon;
	private Context context;
	/**
	 * Passed to each avatar load as the display listener from ConstantsTool.
	 */
	private ImageLoadingListener animateFirstListener = new ConstantsTool.AnimateFirstDisplayListener();
	/**
	 * Filled only by a successful parse in onCallback, and read by initData right after it.
	 */
	private SellorInfoBean sellorInfo;
	public Controler mControler;
	private TextView tv_stuName;
	private TextView tv_customNum;
	private String userId="",headIcon="",userName="";
	private TextView tv_version_mes,tv_followVistTimes,tv_finishOrderNum,tv_totalMoney;
	@Nullable
	@Override
	public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		context = getActivity();
		
		android.view.View fram_my = LayoutInflater.from(context).inflate(R.layout.fram_my, null);
		initTopBar(fram_my);
		initViews(fram_my);
		SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		userId = sp.getString("userId", "");
		headIcon = sp.getString("headIcon", "");
		userName = sp.getString("userName", "");
		return fram_my;
	}
	@Override
	public void onResume() {
		super.onResume();
		// Refetches on every resume, so the figures update after returning from another screen.
		getSellorInfo();
	}
	private void getSellorInfo()
	{
		((MainActivity)getActivity()).showloadDialog(getString(R.string.load_prompt));
		REQSellorInfo sellorInfo  = new REQSellorInfo(userId);
		CacheParams param = new CacheParams(ApiUtils.NetParams(sellorInfo.getRequestParams()));
		// No view is passed, so the reply is handled only by its id, 1.
		mControler  =  new Controler(context, null, 1, param, this);
	}
	
	private void initData()
	{
		// The name and avatar come from preferences, not from the server reply; only the four
		// counts below use sellorInfo.
		tv_stuName.setText(userName+"老师，你好！");
		tv_version_mes.setText("v" + getVersionName(getActivity()));
		ImageLoader.getInstance().displayImage(headIcon, iv_headIcon, ConstantsTool.optionsCircle, animateFirstListener);
		tv_customNum.setText(sellorInfo.getData().getCustomNum());
		
		tv_followVistTimes.setText(sellorInfo.getData().getFollowVistTimes());
		tv_finishOrderNum.setText(sellorInfo.getData().getFinishOrderNum());
		tv_totalMoney.setText(sellorInfo.getData().getTotalMoney());
	}
	
	//获取当前版本号
	public static String getVersionName(Context context) {
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packInfo = null;
		String version = null;
		try {
			packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			// Builds the version as name followed by code in brackets, for example "1.2" and 5
			// give "1.2(5)". If the lookup throws, the stack trace is printed and null is
			// returned.
			version = packInfo.versionName + "(" + packInfo.versionCode + ")";
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return version;
	}
	
	
	
	/**
	 * 初始化自定义actionbar
	 */
	private void initTopBar(android.view.View view) 
	{

		// Hides the right action and back button, leaving only the title in the top bar.
		view.findViewById(R.id.rl_top_right).setVisibility(android.view.View.GONE);
		((TextView)view.findViewById(R.id.tv_top_title)).setText("我的信息");
		((ImageView)view.findViewById(R.id.iv_left_image)).setBackgroundResource(R.drawable.icon_title_back);
		view.findViewById(R.id.rl_top_back).setVisibility(android.view.View.GONE);
	}
	private void initViews(android.view.View view) 
	{
		tv_stuName = (TextView) view.findViewById(R.id.tv_stuName);
		tv_customNum = (TextView) view.findViewById(R.id.tv_customNum);
		tv_version_mes = (TextView) view.findViewById(R.id.tv_version_mes);
		tv_followVistTimes = (TextView) view.findViewById(R.id.tv_followVistTimes);
		tv_finishOrderNum = (TextView) view.findViewById(R.id.tv_finishOrderNum);
		tv_totalMoney = (TextView) view.findViewById(R.id.tv_totalMoney);
		iv_headIcon = (ImageView) view.findViewById(R.id.iv_headIcon);
		
		rl_feedback = (RelativeLayout) view.findViewById(R.id.rl_feedback);
		rl_feedback.setOnClickListener(this);
		
		rl_notification = (RelativeLayout) view.findViewById(R.id.rl_notification);
		rl_notification.setOnClickListener(this);
		
		// The logout row needs no field because it is used only here and matched by id in onClick.
		view.findViewById(R.id.rl_out).setOnClickListener(this);
	}

	@Override
	public void onCallback(int id, android.view.View view, CacheParams params,
			String result) 
	{
		// Once the fragment is detached there is no activity to cast or update, so the reply is
		// dropped.
		if (getActivity() == null) {
			return;
		}
		((MainActivity)getActivity()).closeloadDialog();
		// The reply is handed to the shared network pre-handling before it is parsed here.
		ActivityUtils.prehandleNetwokdata((IEnActivity) getActivity(), view, this, id, params, result);
		if (!result.isEmpty()) {
 			switch (id) {
 			
			case 1:
				try {
					Gson gson = new Gson();
					sellorInfo = gson.fromJson(result, SellorInfoBean.class);
					// A code other than "1" shows the server's message, but the views are still
					// filled from the parsed reply.
					if(!sellorInfo.getCode().equals("1"))
					{
						CommonUtils.showTextToast(getActivity(), sellorInfo.getMsg());
					}
					initData();
				} catch (Exception e) {
				}
			break;
			}

		}

	}

	@Override
	public void onFailureCallback(int id, android.view.View view,
			CacheParams params, String result) {
		// Only closes the loading dialog; the views keep what they showed before.
		if (getActivity() != null) {
			((MainActivity)getActivity()).closeloadDialog();
		}
	}
	@Override
	public void onClick(android.view.View v) 
	{
		switch (v.getId()) 
		{
			case R.id.rl_notification:
				startActivity(new Intent(context, NotificationActivity.class));
				break;
			case R.id.rl_feedback:
				Intent intent = new Intent(context, FeedbackActivity.class);
				startActivity(intent);
				break;
			case R.id.rl_out:
				dialogShowFinish();
				break;
		}
	}
	public void dialogShowFinish() {
		final CancelDialogBuilder cancel_dialogBuilder = CancelDialogBuilder
				.getInstance(getActivity());
		
		
		// Button 1 only dismisses. Button 2 confirms the logout.
		cancel_dialogBuilder.setTitleText("确定要退出？");
		cancel_dialogBuilder.setDetermineText("确定");
		
		cancel_dialogBuilder.isCancelableOnTouchOutside(true)
				.setButton1Click(new android.view.View.OnClickListener() {
					@Override
					public void onClick(android.view.View v) {
						cancel_dialogBuilder.dismiss();
					}
				})
				.setButton2Click(new android.view.View.OnClickListener() {
					@Override
					public void onClick(android.view.View v) {
						cancel_dialogBuilder.dismiss();
						// Overwrites the stored user data, then opens login and finishes the host
						// activity, so Back does not return to this page.
						ConstantsBase.setUserData(getActivity(), "", "");
						startActivity(new Intent(getActivity(), LoginActivity.class));
						getActivity().finish();
					}
				}).show();
	}
}
