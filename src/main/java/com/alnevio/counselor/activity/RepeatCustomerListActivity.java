/*
 * Shows the customers that duplicate one being created or edited, taken from a duplicate-check
 * response passed in the launch Intent. The isShowBtn extra picks the mode. When it is true, each
 * row can hand its customer to another planner after a confirm dialog, and the bottom button
 * accepts the customer. When it is false, the bottom button goes on to the reason screen. The
 * screen registers with EventBus in initMembers and unregisters in onDestroy; it finishes itself
 * on create-finish or edit-success events, and after a successful dispatch or accept call.
 */
package com.alnevio.counselor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.adapter.CustomerRepeatAdapter;
import com.alnevio.counselor.event.AcceptCustomerEvent;
import com.alnevio.counselor.event.CreateCustomerFinishEvent;
import com.alnevio.counselor.event.EditCustomerSuccessEvent;
import com.alnevio.counselor.event.NoDealRepeateEvent;
import com.alnevio.counselor.event.TransferCustomerEvent;
import com.alnevio.counselor.manager.AppManager;
import com.drasato.uplanner.api.Api;
import com.drasato.uplanner.api.ReturnData;
import com.drasato.uplanner.common.http.SimpleHanlder;
import com.drasato.uplanner.common.utils.DialogUtils;
import com.drasato.uplanner.common.utils.KVPair;
import com.drasato.uplanner.common.utils.Utils;

import java.util.List;

import message.customermanagement.data.DupCustomerInfo;
import message.customermanagement.msg.RESAcceptCustomer;
import message.customermanagement.msg.RESCheckCustomerDuplicate;
import message.customermanagement.msg.RESDispatchCustomerFromSelf;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 重复客户列表
 */
public class RepeatCustomerListActivity extends BaseActivity {
	/**
	 * Intent extra keys and operate values; start() writes the extras under these keys and
	 * getData() reads them back.
	 */
	public static final String KEY_VO = "vo";
	public static final String KEY_IS_SHOW_BUTTON = "isShowBtn";
	public static final String KEY_CUSTOMER_ID = "customerId";
	public static final String VALUE_CREATE = "create";
	public static final String KEY_OPERATE = "operate";
	public static final String VALUE_EDIT = "edit";

	private ListView mLv;
	private TextView mTvNext;
	private TextView mTvTransferTip;
	private CustomerRepeatAdapter mAdapter;

	/**
	 * Read from the Intent and defaults to 0 when absent; it is the first argument of both the
	 * dispatch and the accept request.
	 */
	private int customerId;
	private String operate;

	private TextView mTvTitle;
	private RelativeLayout mRlBack;
	private RelativeLayout mRlRight;
	private ImageView mIvLeftImage;
	/**
	 * 重复列表
	 */
	private List<DupCustomerInfo> mList;
	private boolean isShowBtn; // 是否显示按钮
	RESCheckCustomerDuplicate duplicate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before initMembers, because the adapter and the tip's visibility both depend on
		// isShowBtn read here.
		getData();

		initMembers();
		initTopBar();
		initData();
	}

	private void initTopBar() {
		mIvLeftImage = (ImageView) findViewById(R.id.iv_left_image);
		mRlBack = (RelativeLayout) findViewById(R.id.rl_top_back);
		mRlRight = (RelativeLayout) findViewById(R.id.rl_top_right);
		mTvTitle = (TextView) findViewById(R.id.tv_top_title);

		mTvTitle.setText("重复客户");
		mIvLeftImage.setBackgroundResource(R.drawable.icon_title_back);

		mRlRight.setVisibility(View.GONE);
		mRlBack.setOnClickListener(this);
		mRlRight.setOnClickListener(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 取消注册
		EventBus.getDefault().unregister(this);
	}

	private void getData() {
		Intent intent = this.getIntent();
		// A launch without this extra falls back to false, the continue-creating mode.
		isShowBtn = intent.getBooleanExtra(KEY_IS_SHOW_BUTTON, false);
		operate = intent.getStringExtra(KEY_OPERATE);
		if (intent != null) {
			duplicate = (RESCheckCustomerDuplicate) intent.getSerializableExtra(KEY_VO);
			if (duplicate != null) {
				// mList is set only for a non-empty list, so with no response or an empty list it
				// stays null and initData hands null to the adapter.
				if (!Utils.isListEmpty(duplicate.getDupCustomerInfo())) {
					mList = duplicate.getDupCustomerInfo();
				}
			}

		}
		customerId = intent.getIntExtra(KEY_CUSTOMER_ID, 0);
	}

	@Override
	public void initMembers() {
		mTvTransferTip = (TextView) findViewById(R.id.transfer_tip);
		mLv = (ListView) findViewById(R.id.lv_repeat_customer);
		mTvNext = (TextView) findViewById(R.id.tv_goon_create);
		mTvNext.setOnClickListener(this);
		// The adapter also gets the mode flag, so its rows can offer the dispatch action only in
		// accept mode.
		mAdapter = new CustomerRepeatAdapter(this, isShowBtn);
		if (isShowBtn) {
			mTvTransferTip.setVisibility(View.VISIBLE);
			// The row listener is attached only in accept mode; the tapped info is captured and
			// dispatched only after the user confirms the dialog.
			mAdapter.setListener(new CustomerRepeatAdapter.ClickListener() {
				@Override
				public void onClick(DupCustomerInfo info) {

					DialogUtils.twoBtnDialog(RepeatCustomerListActivity.this, "提示", "确认转交给其他规划师吗？", "确认", "取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							requestDispatchCustomer(info);
						}
					});
				}
			});
		}
		mLv.setAdapter(mAdapter);

		if (isShowBtn) {
			// In accept mode the bottom button is relabelled, and onClick then sends an accept
			// request instead of opening the reason screen.
			mTvNext.setText("接收");
		}

		/**
		 * 注册事件
		 */
		EventBus.getDefault().register(this);
	}

	@Override
	public void initData() {
		// initMembers has already built mAdapter by the time onCreate calls this.
		mAdapter.resetData(mList);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.tv_goon_create:

				if (isShowBtn) {
					// 请求接收客户
					requestAcceptCustomer();
				} else {
					// 继续建档
					AppManager.getAppManager().addActivityList(this);
					// The activity is added to AppManager's list before the reason screen starts;
					// the call passes false and the operate string from the Intent.
					RepeatCustomerReasonActivity.start(this, false, operate);
				}

				break;

			case R.id.rl_top_back:
				back();
				// back() finishes the screen and posts the no-deal event in accept mode, then the
				// activity is removed from AppManager.
				AppManager.getAppManager().removeActivity(this);
				break;
			default:
				break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_repeat_list;
	}

	public static void start(final Activity from, RESCheckCustomerDuplicate vo, int customerId, boolean isShowBtn, String createOrEdit) {
		// Each value goes in as a keyed extra, under the same key constants that getData reads.
		Utils.gotoActivity(from, RepeatCustomerListActivity.class, false, new KVPair<RESCheckCustomerDuplicate>(RepeatCustomerListActivity.KEY_VO, vo), new KVPair<Boolean>(RepeatCustomerListActivity.KEY_IS_SHOW_BUTTON, isShowBtn), new KVPair<Integer>(RepeatCustomerListActivity.KEY_CUSTOMER_ID, customerId),
				new KVPair<String>(KEY_OPERATE, createOrEdit));
	}

	@Subscribe
	public void onEvent(CreateCustomerFinishEvent event) {
		// The isFinishing check stops finish() being called on a screen that is already closing.
		if (!isFinishing()) {
			finish();
		}
	}

	private void requestDispatchCustomer(final DupCustomerInfo info) {

		showloadDialog();
		// The bottom button is disabled while the request runs, and both the success and failure
		// callbacks enable it again.
		mTvNext.setClickable(false);

		// Sends this customer's id, the duplicate owner's user id and the duplicate's customer id.
		Api.dispatchCustomer(customerId, info.getOwnerUserId(), info.getCustomerId(), new SimpleHanlder<ReturnData<RESDispatchCustomerFromSelf>>() {
			@Override
			protected void doSuccess(ReturnData<RESDispatchCustomerFromSelf> rd, byte[] bytes) {
				closeloadDialog();
				if (rd.isSuccess()) {
					requestDispatchCustomerSuccess(rd.getData());
				} else {
					Utils.toast(rd.getMsg());
				}
				mTvNext.setClickable(true);
			}

			@Override
			protected void doFailure(String message, Throwable throwable) {
				closeloadDialog();
				mTvNext.setClickable(true);
				Utils.toast(message);
			}
		});
	}

	private void requestDispatchCustomerSuccess(RESDispatchCustomerFromSelf data) {
		Utils.toast("转交成功！");
		// TransferCustomerEvent is posted before finishing so subscribers can react to the
		// handoff.
		EventBus.getDefault().post(new TransferCustomerEvent());
		finish();
	}

	/**
	 * 这里处理重复客户所在信息修改完成后退出界面
	 */
	@Subscribe
	public void onEvent(EditCustomerSuccessEvent event) {
		if (!isFinishing()) {
			finish();
		}
	}

	/**
	 * 请求接收客户
	 */
	private void requestAcceptCustomer() {

		showloadDialog();
		mTvNext.setClickable(false);

		// Only customerId is sent; it is 0 if the Intent had no id.
		Api.acceptCustomer(customerId, new SimpleHanlder<ReturnData<RESAcceptCustomer>>() {
			@Override
			protected void doSuccess(ReturnData<RESAcceptCustomer> rd, byte[] bytes) {
				closeloadDialog();
				if (rd.isSuccess()) {
					requestAcceptCustomerSuccess(rd.getData());
				} else {
					Utils.toast(rd.getMsg());
				}
				mTvNext.setClickable(true);
			}

			@Override
			protected void doFailure(String message, Throwable throwable) {
				closeloadDialog();
				mTvNext.setClickable(true);
				Utils.toast(message);
			}

		});
	}

	private void requestAcceptCustomerSuccess(RESAcceptCustomer data) {
		Utils.toast("您已接收成功！");
		// AcceptCustomerEvent tells subscribers the customer was taken over, then the screen
		// closes.
		EventBus.getDefault().post(new AcceptCustomerEvent());
		finish();
	}

	public void back() {
		// The NoDealRepeateEvent is posted only in accept mode, when the user leaves without
		// accepting or dispatching.
		if (isShowBtn) {
			EventBus.getDefault().post(new NoDealRepeateEvent());

		}
		finish();
	}

	@Override
	public void onBackPressed() {
		// back() calls finish() before super.onBackPressed() runs.
		back();
		super.onBackPressed();
	}
}
