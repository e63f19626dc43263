/*
 * Offers four ways to pass a test paper to a customer: a WeChat share, a QR code screen, an SMS,
 * and opening the paper in a web view. initIntent copies the extras bundle, and initData fetches
 * the paper detail as request id 1. onCallback stores that detail only when the reply code is 1;
 * until then onClick ignores every tap except back. The SMS is sent as request id 2 and a toast
 * confirms success. Both requests pass a null view, so replies are told apart by id alone.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alnevio.counselor.R;
import com.alnevio.counselor.bean.SharePapperSmsBean;
import com.alnevio.counselor.bean.TpsPapperDetailBean;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.AbsEncActivity;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.network.ActivityUtils;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.service.SharedManager;
import com.alnevio.counselor.utils.CommonUtils;
import com.alnevio.counselor.utils.TLog;

import message.tpspapper.msg.REQSharePapperSms;
import message.tpspapper.msg.REQTpsPapperDetail;
import message.tpspapper.msg.RESTpsPapperDetail;

/**
 * 选择测试分享方式
 */
public class EvaluationShareActivity extends AbsEncActivity implements Callback.ICallback {

	private ImageView iv_left_image;
    private RelativeLayout rl_top_back,rl_top_right;
    private TextView tv_top_title;
	private RelativeLayout rl_weixin,rl_sweep,rl_text_message,rl_test;
	private Context context;
	private RESTpsPapperDetail detailBean;
	/**
	 * The extras received at launch; reused and extended with qrCodeUrl when the QR screen is
	 * opened.
	 */
	private Bundle bundle;
	private String TAG = "EvaluationShareActivity";

	private int customerId;
	private String paperId;
	private String paperType;
	private String customerName;
	private String paperName;//试卷名称
	private String subjectName;//科目名称

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
        initIntent();
		initTopBar();
		initMembers();
		initData();
	}
    /**
     * 初始化传递数据，逻辑处理
     */
    public void initIntent() {
        Intent intent = getIntent();
        if(intent != null){
            // The launching intent is expected to carry extras with the customer and paper fields;
            // paperId and paperType go into the detail request.
            bundle = intent.getExtras();
			customerId = bundle.getInt("customerId");
			paperId = bundle.getString("paperId");
			paperType = bundle.getString("paperType");
			customerName = bundle.getString("customerName");
			paperName = bundle.getString("paperName");
			subjectName = bundle.getString("subjectName");
        }
    }

	/**title  顶部栏*/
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
		rl_top_right.setOnClickListener(this);
	}

	@Override
	public void initMembers() {
		rl_weixin = (RelativeLayout) findViewById(R.id.rl_weixin);
		rl_sweep = (RelativeLayout) findViewById(R.id.rl_sweep);
		rl_text_message = (RelativeLayout) findViewById(R.id.rl_text_message);
		rl_test = (RelativeLayout) findViewById(R.id.rl_test);

		rl_weixin.setOnClickListener(this);
		rl_sweep.setOnClickListener(this);
		rl_text_message.setOnClickListener(this);
		rl_test.setOnClickListener(this);
	}

	@Override
	public void initData() {
		getInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onClick(View v) {
		// Until the detail has loaded, every tap except back returns here, because each share
		// option needs a URL from detailBean.
		if (detailBean == null && v.getId() != R.id.rl_top_back) {
			return;
		}
		switch (v.getId()) {
		case R.id.rl_weixin:
			// 微信
			ShareWeChatToFriends(detailBean.getPapperUrl());
			break;
		case R.id.rl_sweep:
			// 二维码分享
			Intent intent = new Intent(context, SweepActivity.class);
			// Adds the URL to the received bundle, so SweepActivity gets all the original extras
			// plus qrCodeUrl.
			bundle.putString("qrCodeUrl",detailBean.getQrCodeUrl());
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.rl_text_message:
			// 短信
			sendMessage();
			break;
		case R.id.rl_test:
			// 进门测试
			Intent intent1 = new Intent(context, WebViewActivity.class);
			intent1.putExtra("flag", "EvaluationShareActivity");
			intent1.putExtra("customerId", customerId);
			intent1.putExtra("papperUrl", detailBean.getPapperUrl());
			intent1.putExtra("title_name", "进门测验");
			startActivity(intent1);
			break;

		case R.id.rl_top_back:
			// 返回
			finish();
			break;

		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_evalution_share;
	}

	@Override
	public void onCallback(int id, View view, CacheParams params, String result) {
		closeloadDialog();
		boolean safe = ActivityUtils.prehandleNetwokdata(EvaluationShareActivity.this,
				view, EvaluationShareActivity.this, id, params, result);
		if (safe){
		}else {
			closeloadDialog();
		}
		if(!result.isEmpty()){
			// Both requests pass a null view, so the id given to Controler is the only way to tell
			// the replies apart.
			if (id == 1){
				TpsPapperDetailBean orderDetailActicityBean = new TpsPapperDetailBean();
				try {
					Gson gson = new Gson();
					orderDetailActicityBean = gson.fromJson(result,
							TpsPapperDetailBean.class);
					if (null != orderDetailActicityBean && null != orderDetailActicityBean.getData()) {
						int resultCode = Integer
								.parseInt(orderDetailActicityBean.getCode());
						switch (resultCode) {
							case 1:
								// The detail is kept only for code 1 with non-null data; any other
								// reply leaves detailBean null and the options stay inert.
								detailBean = orderDetailActicityBean.getData();
								break;
						}
					}
				} catch (Exception e) {
				}
			}else if (id == 2){
				SharePapperSmsBean sharePapperSmsBean = new SharePapperSmsBean();
				try {
					Gson gson = new Gson();
					sharePapperSmsBean = gson.fromJson(result,
							SharePapperSmsBean.class);
					if (null != sharePapperSmsBean && null != sharePapperSmsBean.getData()) {
						// Only code 1 with a data field produces the success toast; other replies
						// show nothing here.
						int resultCode = Integer.parseInt(sharePapperSmsBean.getCode());
						switch (resultCode) {
							case 1:
								CommonUtils.showTextToast(context, "发送短信成功");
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
		boolean safe = ActivityUtils.prehandleNetwokdata(EvaluationShareActivity.this,
				view, EvaluationShareActivity.this, id, params, result);
		if (safe){
		}else {
			showProgress(mProgressView, false);
		}
	}

	/**
	 * 获取评测分享URL数据
	 */
	public void getInfo() {
		// Request id 1; its reply fills detailBean and unlocks the share options.
		showloadDialog(getString(R.string.load_prompt));
		REQTpsPapperDetail sellorInfo = new REQTpsPapperDetail(userId, customerId, paperId,paperType);
		CacheParams param = new CacheParams(ApiUtils.NetParams(sellorInfo
				.getRequestParams()));
		TLog.e(TAG,"param---->"+param.path);
		new Controler(context, null, 1, param, this);
	}
	/**
	 * 短信发送测试链接
	 */
	public void sendMessage() {
		showloadDialog(getString(R.string.load_prompt));
		// Sends the paper URL for this customer; it is only reachable after the onClick guard has
		// seen a loaded detail.
		REQSharePapperSms sellorInfo = new REQSharePapperSms(userId,customerId,detailBean.getPapperUrl());
		CacheParams param = new CacheParams(ApiUtils.NetParams(sellorInfo
				.getRequestParams()));
		TLog.e(TAG,"param---->"+param.path);
		new Controler(context, null, 2, param, this);
	}

	/**
	 * 分享给微信好友
	 */
	private void ShareWeChatToFriends(String url){
		String title = "入门测验";
		// The share text names the planner through the userName field, and the paper URL is the
		// link.
		String content =  "你的规划师" + userName + " 刚刚为您选择了一个测试题，请点击";
		// The image is decoded from a drawable resource on each share and used as the share
		// thumbnail.
		Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.drawable.shareimage);
		SharedManager.getInstance().sharedToFriend(context, title, content, bmp, url);
	}

}
