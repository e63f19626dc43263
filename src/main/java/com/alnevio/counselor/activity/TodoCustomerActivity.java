package com.alnevio.counselor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.adapter.TodoCustomerAdapter;
import com.alnevio.counselor.application.BaseApplication;
import com.alnevio.counselor.bean.NamePhoneBean;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.event.AcceptCustomerEvent;
import com.alnevio.counselor.event.RefreshCustomerEvent;
import com.alnevio.counselor.event.RefreshNotificationEvent;
import com.alnevio.counselor.event.TransferCustomerEvent;
import com.alnevio.counselor.frame.AbsEncActivity;
import com.alnevio.counselor.interfaces.CustomerItemLongClickListener;
import com.alnevio.counselor.sortlistview.SortModel;
import com.alnevio.counselor.utils.Cn2Spell;
import com.drasato.uplanner.api.Api;
import com.drasato.uplanner.api.ReturnData;
import com.drasato.uplanner.common.http.SimpleHanlder;
import com.drasato.uplanner.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import message.customer.data.ResCustomer;
import message.customer.data.ResCustomerPhone;
import message.customer.msg.RESQueryCustomers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TodoCustomerActivity extends AbsEncActivity implements
		com.alnevio.counselor.frame.Callback.ICallback {
	private String TAG = "TodoCustomerActivity";

	private Context context;
	private TodoCustomerAdapter mAdapter;
	private ListView mLv;
	private TextView mTvSearch;
	/**
	 * Rebuilt on each reply and cleared first, so repeated refreshes do not pile up duplicates.
	 * Its order defines the row positions.
	 */
	private ArrayList<NamePhoneBean> namePhonelist = new ArrayList<NamePhoneBean>();
	/**
	 * Parallel to namePhonelist, index for index. It stays null until the first successful reply.
	 */
	private List<SortModel> sourceDateList;

	/**
	 * Read from the launching intent's customerFlag extra, 0 when absent.
	 */
	private int customerFlag;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_nogroup_customer;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before the first request so that refresh events arrive for the whole life of
		// the activity. It is paired with unregister in onDestroy.
		EventBus.getDefault().register(this);
		context = this;
		initTopBar();
		initMembers();
		initData();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	private ImageView iv_left_image;
	private RelativeLayout mRlBack;
	private RelativeLayout rl_top_right;
	private TextView tv_top_title;

	private void initTopBar() {
		iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
		mRlBack = (RelativeLayout) findViewById(R.id.rl_top_back);
		rl_top_right = (RelativeLayout) findViewById(R.id.rl_top_right);
		tv_top_title = (TextView) findViewById(R.id.tv_top_title);
		tv_top_title.setText("待处理客户");
		iv_left_image.setBackgroundResource(R.drawable.icon_title_back);
		// The right-hand button is hidden, though it still gets a click listener below.
		rl_top_right.setVisibility(View.GONE);
		mRlBack.setOnClickListener(this);
		rl_top_right.setOnClickListener(this);
	}

	@Override
	public void initMembers() {
		mLv = (ListView) findViewById(R.id.country_lvcountry);
		mTvSearch = (TextView) findViewById(R.id.tv_search_customer);
		mTvSearch.setOnClickListener(this);

		// Customer id and student name are read from the adapter item, which must be a
		// NamePhoneBean for these casts to succeed.
		CustomerItemLongClickListener listener = new CustomerItemLongClickListener(
				this, mLv) {
			@Override
			public String getCustomerId(AdapterView<?> parent, int position) {
				NamePhoneBean model = (NamePhoneBean) parent
						.getItemAtPosition(position);
				return model.getCustomerId();
			}

			@Override
			public String getStudentName(AdapterView<?> parent, int position) {
				NamePhoneBean model = (NamePhoneBean) parent
						.getItemAtPosition(position);
				return model.getCusLinkMan();
			}
		};
		listener.setListener(new CustomerItemLongClickListener.OnTransferSuccessListener() {

			@Override
			public void transferSuccess(int position) {
				// Remove from both lists at the same index so that positions in the adapter and in
				// sourceDateList stay aligned for later clicks.
				mAdapter.remove(position);
				sourceDateList.remove(position);
			}
		});
		mLv.setOnItemLongClickListener(listener);
	}

	@Override
	public void initData() {

		Intent intent = getIntent();
		if (intent != null) {
			customerFlag = intent.getIntExtra("customerFlag", 0);

		}
		// The reply arrives later through the handler, so sourceDateList is filled only after this
		// method has returned.
		requestCustomerList("待处理");
		mLv.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
				// Looks up the SortModel at the clicked position, which relies on sourceDateList
				// having the same order as the adapter rows.
				CustomerDetailActivity.start(TodoCustomerActivity.this, false,23,sourceDateList
						.get(position));
			}
		});
	}

	@Override
	protected void onResume() {
		// The add here is paired with exitActivity in onStop.
		BaseApplication.getInstance().addActivity(TodoCustomerActivity.this);
		super.onResume();
	}

	@Override
	protected void onStop() {
		BaseApplication.getInstance().exitActivity(TodoCustomerActivity.this);
		super.onStop();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_search_customer:
			Intent intent = new Intent(context, SearchCustomerActivity.class);
			intent.setFlags(104);
			startActivity(intent);
			break;
		case R.id.rl_top_back:
			finish();
			break;
		default:
			break;
		}
	}
	/**
	 * Both callback methods are empty, because the list request reports through its own
	 * SimpleHanlder instead.
	 */
	@Override
	public void onCallback(int id, View view, CacheParams params, String result) {
	}

	@Override
	public void onFailureCallback(int id, View view, CacheParams params,
			String result) {
	}

	/**
	 * Customers with no phone are skipped entirely. Every other customer yields exactly one
	 * NamePhoneBean, whose phone is the first one marked default, or phone 0 when none is.
	 */
	public void setNamePhoneBean(List<ResCustomer> resCustomer){
		for (int i = 0; i < resCustomer.size(); i++) {
			NamePhoneBean namepBean = new NamePhoneBean();
			namepBean.setCusLinkMan(resCustomer.get(i).getStuName());
			namepBean.setSysSource(resCustomer.get(i).getSysSource());
			namepBean.setCustomerPhones(resCustomer.get(i).getResPhones());
			if(resCustomer.get(i).getResPhones().size()>0){
				// j is pushed past the end on the first default phone; if it ends at size, no default was found
				int j;
				for(j=0;j<resCustomer.get(i).getResPhones().size();j++){
					if(((ResCustomerPhone) resCustomer.get(i).getResPhones().get(j)).getIsDefault()==1){
						namepBean.setLinkManPhone(((ResCustomerPhone) resCustomer.get(i).getResPhones().get(j)).getLinkManPhone());
						namepBean.setCustomerId(""+resCustomer.get(i).getCustomerId());
						namepBean.setIsShowNew(resCustomer.get(i).getIsShowNew());
						namepBean.setCreateTime(resCustomer.get(i).getCreateTime());
						// Example: with three phones and the default at index 1, j becomes 3, then
						// 5, and the loop stops. The check below (5 == 3) then fails, so the
						// fallback is skipped. With no default, j ends at 3 and phone 0 is used.
						j=resCustomer.get(i).getResPhones().size();
						j=j+2;
						namePhonelist.add(namepBean);
					}
				}
				if(j==resCustomer.get(i).getResPhones().size()){
					namepBean.setLinkManPhone(((ResCustomerPhone) resCustomer.get(i).getResPhones().get(0)).getLinkManPhone());
					namepBean.setCustomerId(""+resCustomer.get(i).getCustomerId());
					namepBean.setIsShowNew(resCustomer.get(i).getIsShowNew());
					namepBean.setCreateTime(resCustomer.get(i).getCreateTime());
					namePhonelist.add(namepBean);
				}
			}
		}
	}
	
	/**
	 * Copies each NamePhoneBean into a SortModel in the same order and stores the full pinyin of
	 * the contact name. Sort letters are set only when isSort is true: the uppercase first pinyin
	 * letter, or # when that character is not A to Z.
	 */
	private List<SortModel> filledData(
			ArrayList<NamePhoneBean> bean, boolean isSort) {
		List<SortModel> mSortList = new ArrayList<SortModel>();

		for (int i = 0; i < bean.size(); i++) {
			SortModel sortModel = new SortModel();

			sortModel.setName(bean.get(i).getCusLinkMan());
			sortModel.setPhone(bean.get(i).getLinkManPhone());
			sortModel.setCustomerId(bean.get(i).getCustomerId());
			sortModel.setStudentCode(bean.get(i).getStudentCode());
			sortModel.setCustomerPhones(bean.get(i).getCustomerPhones());
			sortModel.setLastfollowTimeDesc(bean.get(i).getLastfollowTimeDesc());
			sortModel.setFollowUpStatusDesc(bean.get(i).getFollowUpStatusDesc());
			sortModel.setFollowUpState(bean.get(i).getFollowUpState());
			sortModel.setIntentState(bean.get(i).getIntentState());
			sortModel.setClassBeginDate(bean.get(i).getClassBeginDate());
			sortModel.setSubmitDate(bean.get(i).getSubmitDate());
			sortModel.setCustomerPhone(bean.get(i).getLinkManPhone());
			sortModel.setLearnStateDesc(bean.get(i).getLearnStateDesc());
			sortModel.setLearnState(bean.get(i).getLearnState());
			sortModel.setSysSource(bean.get(i).getSysSource());
			sortModel.setLearnState(bean.get(i).getLearnState());
			sortModel.setGroup(bean.get(i).getGroup());
			sortModel.setCanFallBack(bean.get(i).getCanFallBack());
			
			String pinyin = Cn2Spell.converterToSpell(bean.get(i)
					.getCusLinkMan());
			if (isSort) {
				String sortString = pinyin.substring(0, 1).toUpperCase();
				if (sortString.matches("[A-Z]")) {
					sortModel.setSortLetters(sortString.toUpperCase());
				} else {
					sortModel.setSortLetters("#");
				}
			}
			sortModel.setFullLetter(pinyin);

			mSortList.add(sortModel);

		}
		return mSortList;

	}

	private void requestCustomerList(String key) {
		// The dialog is closed in both the success and the failure callback, including when the
		// server reports an error, so each request clears its own dialog.
		showloadDialog();
		Api.getCustomerListByKey(key,
				new SimpleHanlder<ReturnData<RESQueryCustomers>>() {

					@Override
					protected void doSuccess(ReturnData<RESQueryCustomers> rd,
							byte[] bytes) {
						closeloadDialog();
						if (rd.isSuccess()) {
							requestCustomerListSuccess(rd.getData());
						} else {
							Utils.toast(rd.getMsg());
						}
					}

					@Override
					protected void doFailure(String message, Throwable throwable) {
						closeloadDialog();
						Utils.toast(message);
					}

				});
	}

	/**
	 * The first reply creates and attaches the adapter, and later replies hand it the rebuilt list
	 * and notify it. sourceDateList is rebuilt unsorted each time, which keeps the order of the
	 * reply.
	 */
	private void requestCustomerListSuccess(RESQueryCustomers data) {
		namePhonelist.clear();
		if (!Utils.isListEmpty(data.getResCustomers())) {
			setNamePhoneBean(data.getResCustomers());
		}
		sourceDateList = filledData(namePhonelist, false);
		if (mAdapter == null) {
			mAdapter = new TodoCustomerAdapter(TodoCustomerActivity.this,
					namePhonelist);
			mLv.setAdapter(mAdapter);
		} else {
			mAdapter.setListData(namePhonelist);
			mAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Each of these events reloads the list with the same key as initData.
	 */
	@Subscribe
	public void onEvent(AcceptCustomerEvent event){
		requestCustomerList("待处理");
	}
	@Subscribe
	public void onEvent(TransferCustomerEvent event){
		requestCustomerList("待处理");
	}
	@Subscribe
	public void onEvent(RefreshCustomerEvent event){
		requestCustomerList("待处理");
	}
	
	@Subscribe
	public void onEvent(RefreshNotificationEvent event){
		requestCustomerList("待处理");
	}
	
	
}
