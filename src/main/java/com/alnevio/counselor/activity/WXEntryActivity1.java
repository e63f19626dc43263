/*
 * Shows the payment details of one order, passed in as a RESPayDetail, and offers several ways to
 * get the customer to pay. The customer can receive the pay link through WeChat sharing, scan a
 * code in ScanPayActivity, or get an SMS sent to a linked contact. onCreate builds the screen in a
 * fixed order: views are looked up first, then filled from the order, then the top bar is wired.
 * The SMS request goes out through a Controler with layout_sys as its view, and onCallback matches
 * on that same view id when the reply arrives.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alnevio.counselor.R;
import com.alnevio.counselor.adapter.PayResultAdapter;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.AbsEncActivity;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.frame.Constants;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.manager.AppManager;
import com.alnevio.counselor.network.ActivityUtils;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.network.GsonUtils;
import com.alnevio.counselor.service.SharedManager;
import com.alnevio.counselor.utils.ConstantsBase;
import com.alnevio.counselor.widget.PayMessageDialogBuilder;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import message.order.data.CustomerLinkMan;
import message.order.msg.REQSharePayurlInSms;
import message.order.msg.RESPayDetail;
import message.order.msg.RESSharePayurlInSms;

public class WXEntryActivity1 extends AbsEncActivity implements Callback.ICallback{
	
	private static final int TIMELINE_SUPPORTED_VERSION = 553779201;
	private PayResultAdapter adapter;
	private Context context;
	private RESPayDetail resPayDetail;
	private TextView pay_class, calss_name, class_no, class_no_title;
	private String orderNo;
	private ImageView scanning_pay;
	private REQSharePayurlInSms reqSharePayurlInSms;
	/**
	 * Own copy of the order's contacts; the dialog adapter shows it and the selected dialog index
	 * reads from it.
	 */
	private List<CustomerLinkMan> linkMans;
	private LinearLayout layout_sys,ll_share_app;
	private RelativeLayout rl_top_back;
	
	/**
	 * initMembers must run before initData and initTopBar, because both use the views it looks up,
	 * such as calss_name, class_no_title and rl_top_back.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		initMembers();
		initData();
		initTopBar();
		//添加到activity集合中
		AppManager.getAppManager().addPayActivity(this);

	}

	/**
	 * Requires a RESPayDetail under the extra "modle"; every later click and the SMS request read
	 * from this object.
	 */
	@Override
	public void initData() {
		resPayDetail = (RESPayDetail) getIntent().getSerializableExtra("modle");
		linkMans = new ArrayList<CustomerLinkMan>();
		linkMans.addAll(resPayDetail.getLinkMans());
		
		((TextView) findViewById(R.id.order_money)).setText(resPayDetail.getTotalPrice());
		((TextView) findViewById(R.id.student_name)).setText(resPayDetail.getStuName() + "(" + resPayDetail.getStuCode()
				+ ")");
		((TextView) findViewById(R.id.pay_class)).setText(resPayDetail.getClassName());
		// With no class name, the class row is hidden and the number row is relabelled as a
		// transaction number showing the exchange code; otherwise it shows the class code.
		if(TextUtils.isEmpty(resPayDetail.getClassName())){
			calss_name.setVisibility(View.GONE);
			class_no_title.setText("交易编号");
			class_no.setText(resPayDetail.getExchageCode());
		}else{
			class_no.setText(resPayDetail.getClassCode());
			pay_class.setText(resPayDetail.getClassName());
		}
		adapter = new PayResultAdapter(context,linkMans);
		orderNo = resPayDetail.getOrderNo();
	}

	/**
	 * Looks up views and registers this activity as the click listener for every tappable area.
	 */
	@Override
	public void initMembers() {
		rl_top_back = (RelativeLayout)findViewById(R.id.rl_top_back);
		Intent intent= getIntent();
		if(intent!=null){
			String flag=intent.getStringExtra("flag");
			// The back button is shown only when the "flag" extra equals WEIZHIFU_FLAG; any other
			// flag hides it.
			if(ConstantsBase.WEIZHIFU_FLAG.equals(flag)){
				rl_top_back.setVisibility(View.VISIBLE);
			}else{
				rl_top_back.setVisibility(View.GONE);
			}
		}
		findViewById(R.id.layout_wx).setOnClickListener(this);
		findViewById(R.id.layout_dx).setOnClickListener(this);
		scanning_pay = (ImageView) findViewById(R.id.scanning_pay);
		scanning_pay.setOnClickListener(this);
		layout_sys = (LinearLayout) findViewById(R.id.layout_sys);
		layout_sys.setOnClickListener(this);
		findViewById(R.id.order_com).setOnClickListener(this);
		calss_name = (TextView) findViewById(R.id.calss_name);
		pay_class = (TextView) findViewById(R.id.pay_class);
		class_no = (TextView) findViewById(R.id.class_no);
		class_no_title = (TextView) findViewById(R.id.class_no_title);
		ll_share_app=(LinearLayout)findViewById(R.id.ll_share_app);
		ll_share_app.setOnClickListener(this);
	}

	private void initTopBar() {
		findViewById(R.id.rl_top_right).setVisibility(View.GONE);
		((TextView) findViewById(R.id.tv_top_title)).setText("支付信息");
		((ImageView) findViewById(R.id.iv_left_image)).setBackgroundResource(R.drawable.icon_title_back);
		rl_top_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.layout_wx:
			ShareWeChatToFriends(resPayDetail.getPayUrl());
			break;
		// Both the scan area and the scan image open ScanPayActivity with the same order detail.
		case R.id.layout_sys:
		case R.id.scanning_pay:
			Intent intent = new Intent(context, ScanPayActivity.class);
			intent.putExtra("modle", resPayDetail);
			startActivity(intent);
			break;
		case R.id.layout_dx:
			dialogShowPhine();
			break;
		// Completing the order sends the "ExitMainApp" broadcast, removes the pay activity from
		// AppManager, then closes this screen.
		case R.id.order_com:
			Intent intentBroad = new Intent();
			intentBroad.setAction("ExitMainApp");
			context.sendBroadcast(intentBroad);
			AppManager.getAppManager().removePayActivity();
			finish();
			break;
		case R.id.rl_top_back:
			finish();
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_pay_message;
	}


	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Sets the shared ISDIALOG flag every time this screen stops.
	 */
	@Override
	protected void onStop() {
		Constants.UserData.ISDIALOG = true;
		super.onStop();
	}
	/**
	 * The dialog title is the contact count as text, so three contacts give "3".
	 */
	public void dialogShowPhine() {
		PayMessageDialogBuilder cancel_dialogBuilder = PayMessageDialogBuilder.getInstance(this);
		cancel_dialogBuilder.isCancelableOnTouchOutside(true).setTextTitle(linkMans.size() + "")
				.setCustomAdapter(adapter).setCloseImg(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						cancel_dialogBuilder.dismiss();
					}
				}).setSend_Pay(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The dialog's selected index picks the contact whose phone and nickname
						// go into the SMS request. The trailing two zeros are fixed request
						// arguments.
						int index = cancel_dialogBuilder.getIndex();
						String phone = linkMans.get(index).getPhone();
						String name = linkMans.get(index).getNickName();
						reqSharePayurlInSms = new REQSharePayurlInSms(userId, phone, name, resPayDetail.getOrderId(),
								orderNo, 0, 0);
						cancel_dialogBuilder.dismiss();
						showloadDialog();
						// The loading dialog is shown before the request starts; onCallback and
						// onFailureCallback both close it.
						CacheParams param = new CacheParams(ApiUtils.NetParams(reqSharePayurlInSms.getRequestParams()));
						mControler = new Controler(context, layout_sys, 0, param, WXEntryActivity1.this);
					}
				}).show();
	}
	
	/**
	 * Shares the pay link with a fixed title, a message containing the logged-in planner's
	 * userName, and the bundled share image.
	 */
	private void ShareWeChatToFriends(String url){
		String title = "您的规划师帮您创建了订单";
		String content = "欢迎您选择星学堂，您的规划师 "+userName+" 刚刚为您创建了一份订单，请点击以下链接完成订单:"+"链接地址。";
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.shareimage);
		
		SharedManager.getInstance().sharedToFriend(context, title, content, bmp, url);
		
	}

	/**
	 * Encodes the bitmap as PNG, where the quality value of 100 has no effect because PNG is
	 * lossless. When needRecycle is true the bitmap is recycled after encoding, so the caller must
	 * not use it again. An error on close is only printed.
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * A null type gives just the millisecond clock, while "img" at 12345 ms gives "img12345".
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	/**
	 * Only replies for layout_sys are handled. A code of 1 means the data part is parsed and its
	 * share result is shown; any other code shows the server message instead.
	 */
	@Override
	public void onCallback(int id, View view, CacheParams params, String result) {
		switch (view.getId()) {
		case R.id.layout_sys:
			closeloadDialog();
			Gson gson = new Gson();
			GsonUtils gsonU = new GsonUtils();
			if (gsonU.getCode(result) == 1) {
				RESSharePayurlInSms resSharePayurlInSms = new RESSharePayurlInSms();
				resSharePayurlInSms = gson.fromJson(gsonU.getData(result), RESSharePayurlInSms.class);
				Toast.makeText(context, resSharePayurlInSms.getShareResult(), 0).show();
			} else {
				Toast.makeText(context, gsonU.getMsg(result), 0).show();
			}
			break;
		}
	}

	/**
	 * Network failures are passed to ActivityUtils.prehandleNetwokdata, and the progress view is
	 * hidden when it returns false.
	 */
	@Override
	public void onFailureCallback(int id, View view, CacheParams params, String result) {
		 closeloadDialog();
		 boolean safe = ActivityUtils.prehandleNetwokdata(this, view, this, id, params,
	                result);
	        if (!safe) {
	            showProgress(mProgressView, false);
	        }
	}
}
