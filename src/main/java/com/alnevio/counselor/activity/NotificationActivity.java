/*
 * Shows the server's notification history as one flat list and opens a different screen when a row
 * is tapped, chosen by the row's notify type. The server groups notifications by day, and
 * recombinationResultBean copies each day's description and year onto every notification in that
 * day to make one row per notification. requestGetNoticeList shows a loading dialog, fetches the
 * list, closes the dialog on both success and failure, and replaces the adapter's contents. The
 * activity is registered with EventBus from onCreate to onDestroy, and each
 * RefreshNotificationEvent in that time reloads the list.
 */
package com.alnevio.counselor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.adapter.NotificationAdapter;
import com.alnevio.counselor.bean.NotifyResultMyBean;
import com.alnevio.counselor.event.RefreshNotificationEvent;
import com.alnevio.counselor.sortlistview.SortModel;
import com.drasato.uplanner.api.Api;
import com.drasato.uplanner.api.ReturnData;
import com.drasato.uplanner.common.http.SimpleHanlder;
import com.drasato.uplanner.common.interfaces.OnClickListener;
import com.drasato.uplanner.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import message.followup.data.DayNotifyResult;
import message.followup.data.NotifyResult;
import message.followup.msg.RESQueryNotifycationList;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 通知列表
 */
public class NotificationActivity extends BaseActivity {

	private ImageView mIvLeft;
	private RelativeLayout mRlBack;
	private RelativeLayout mRlRightBtn;
	private TextView mTvTitle;
	private ListView mLv;
	private NotificationAdapter mAdapter;
	private String TAG = "NotificationActivity";

	/**
	 * Registration happens before initData issues the first request, so a refresh event posted at
	 * any point while the activity is alive triggers a reload.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		//注册EventBus
		EventBus.getDefault().register(this);

		initTopBar();
		initMembers();
		initData();
	}

	/**
	 * The back area is wired to this activity's onClick, and the right-hand button is hidden
	 * because this screen has no action for it.
	 */
	private void initTopBar() {
		mIvLeft = (ImageView) findViewById(R.id.iv_left_image);
		mRlBack = (RelativeLayout) findViewById(R.id.rl_top_back);
		mRlRightBtn = (RelativeLayout) findViewById(R.id.rl_top_right);
		mTvTitle = (TextView) findViewById(R.id.tv_top_title);

		mTvTitle.setText("通知列表");
		mIvLeft.setBackgroundResource(R.drawable.icon_title_back);

		mRlRightBtn.setVisibility(View.GONE);
		mRlBack.setOnClickListener(this);
	}

	@Override
	public void initMembers() {
		// 初始化成员对象
		mAdapter = new NotificationAdapter(this);
		mLv = (ListView) findViewById(R.id.lv_list_notification);
		mLv.setAdapter(mAdapter);

		// Tapping a row routes on the notify type: 3 and 5 do nothing, 6 and 7 open customer
		// screens, 0, 1, 2 and 4 open MainActivity on an intent group, and any other type does
		// nothing.
		mAdapter.setListener(new OnClickListener<NotifyResultMyBean>() {
			@Override
			public void onClick(View v, NotifyResultMyBean vo, int position) {
				if (null != vo ) {
					if(vo.getNotifyType() != 5 && vo.getNotifyType() != 3){
						if(vo.getNotifyType() == 6){

							// Only the customer id is filled in on the SortModel, converted to a
							// string from the notification's linked customer id.
							SortModel model = new SortModel();
							model.setCustomerId(vo.getCustomerId() + "");
							CustomerDetailActivity.start(NotificationActivity.this, false, 23, model);

						}else if(vo.getNotifyType() == 7){
							// Type 7 opens the to-do customer list with customerFlag 23 rather
							// than one specific customer.
							Intent intent = new Intent(context, TodoCustomerActivity.class);
							intent.putExtra("customerFlag", 23);
							startActivity(intent);
						}else {
							// 跳转至对应的意向分组
							Intent intent = new Intent(NotificationActivity.this,MainActivity.class);
							int intentState = 0; // 对应跳转意向分组的类型
							int intentFlag = 0; // 对应跳转意向分组的分组类型

							// For type 0 the intent-state string decides the group: "0", "1" and
							// "2" map to 16, 17 and 18 with flag 107, and "4" maps to 23 with flag
							// 110. Any other string leaves both values at 0, and MainActivity is
							// still started with them.
							if (vo.getNotifyType() == 0) {
								if (vo.getIntentState().equals("0")) {
									intentState = 16;
									intentFlag = 107;
								}else if (vo.getIntentState().equals("1")) {
									intentState = 17;
									intentFlag = 107;
								}else if (vo.getIntentState().equals("2")) {
									intentState = 18;
									intentFlag = 107;
								}else if (vo.getIntentState().equals("4")) {
									intentState = 23;
									intentFlag = 110;
								}
							} else if (vo.getNotifyType() == 1 || vo.getNotifyType() == 2) {
								// Types 1 and 2 always go to group 23 with flag 110, whatever
								// their intent state is.
								intentState = 23;
								intentFlag = 110;
							}else if (vo.getNotifyType() == 4) {
								// Type 4 uses group 10000, and its intent-state string is passed
								// on as an int only when it is non-empty; for example "3" becomes
								// customerIntentState 3.
								intentState = 10000;
								intentFlag = 110;
								String sIts = vo.getIntentState();
								if (!StringUtils.isEmpty(sIts)) {
									int serverIntentState = Integer.parseInt(sIts);
									intent.putExtra("customerIntentState", serverIntentState);
								}
							} else {
								// Types that none of the branches handle leave without starting
								// MainActivity.
								return;
							}
							// The fragment selector 200 and the two group values are sent as
							// extras together on every launch that reaches this point.
							intent.putExtra("fragment_customer", 200);
							intent.putExtra("group_intent", intentState);
							intent.putExtra("group_intent_flag", intentFlag);
							startActivity(intent);
						}
					}
				}
			}
		});
		
	}

	@Override
	public void initData() {
		requestGetNoticeList();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_top_back: // 返回键
			this.finish();
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.acivity_notification_list;
	}

	/**
	 * 将服务器返回的历史通知bean进行重新组合
	 * @param dayNotifyResult 服务器返回的全部bean
	 */
	public List<NotifyResultMyBean> recombinationResultBean(List<DayNotifyResult> dayNotifyResult){
		// Order is kept: days in server order, then notifications within each day. Days whose list
		// is null or empty add no rows. For example, days with 2, 0 and 1 notifications give 3
		// beans, the first two carrying the first day's dayDesc and year.
		List<NotifyResultMyBean> notifyResultMyBeenList = new ArrayList<>();
		for(int i = 0; i < dayNotifyResult.size(); i++){
			if(dayNotifyResult.get(i).getNotifyResult() != null && dayNotifyResult.get(i).getNotifyResult().size() > 0 ){
				List<NotifyResult> notifyResultList = dayNotifyResult.get(i).getNotifyResult();
				for(int j = 0; j < notifyResultList.size(); j++ ){
					NotifyResultMyBean notifyResultMyBean = new NotifyResultMyBean();
					notifyResultMyBean.setDayDesc(dayNotifyResult.get(i).getDayDesc());
					notifyResultMyBean.setYear(dayNotifyResult.get(i).getYear());
					notifyResultMyBean.setIntentState(notifyResultList.get(j).getIntentState());
					notifyResultMyBean.setInetntDesc(notifyResultList.get(j).getInetntDesc());
					notifyResultMyBean.setTimeDesc(notifyResultList.get(j).getTimeDesc());
					notifyResultMyBean.setCustomerNum(notifyResultList.get(j).getCustomerNum());
					notifyResultMyBean.setNotifyContent(notifyResultList.get(j).getNotifyContent());
					notifyResultMyBean.setIsRead(notifyResultList.get(j).getIsRead());
					notifyResultMyBean.setNotificationID(notifyResultList.get(j).getNotificationID());
					notifyResultMyBean.setNotifyType(notifyResultList.get(j).getNotifyType());
					// The row's customer id comes from the notification's linked customer id,
					// which the type-6 tap handler later reads.
					notifyResultMyBean.setCustomerId(notifyResultList.get(j).getLinkCustomerId());
					notifyResultMyBeenList.add(notifyResultMyBean);
				}
			}
		}
		return notifyResultMyBeenList;
	}

	/**
	 * 获取通知列表
	 */
	private void requestGetNoticeList() {
		showloadDialog();
		Api.getNoticeList(new SimpleHanlder<ReturnData<RESQueryNotifycationList>>() {
			@Override
			protected void doSuccess(ReturnData<RESQueryNotifycationList> rd, byte[] bytes) {
				closeloadDialog();
				if(rd.isSuccess()){
					// resetData swaps in the whole rebuilt list, so a reload from a refresh event
					// replaces the rows instead of appending to them.
					List<NotifyResultMyBean> beans = recombinationResultBean(rd.getData().getDayNotifyResult());
					mAdapter.resetData(beans);
				}else{
					// When the server reports failure, its message is shown and the current rows
					// are left unchanged.
					Utils.toast(rd.getMsg());
				}
			}

			@Override
			protected void doFailure(String s, Throwable throwable) {
				closeloadDialog();
				Utils.toast(s);
			}
		});	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	//刷新通知列表事件
	@Subscribe
	public void onEvent(RefreshNotificationEvent event){
		// Each refresh event starts a full request again, with its own loading dialog.
		requestGetNoticeList();
	}
}
