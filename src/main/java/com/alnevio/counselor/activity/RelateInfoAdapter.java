/*
 * Lists a customer's student codes with their link status, and runs the link flow when an unlinked
 * row is tapped. setListData supplies the rows and the customer id that getView and the requests
 * use. A tap records the row and sends a link query answered under callback id 1. onCallback then
 * opens the payment screen, sends a quick-link request answered under id 2, or asks for
 * confirmation in one of two dialogs. Confirmed links end by closing the relate activity through
 * AppManager and finishing the hosting activity.
 */
package com.alnevio.counselor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alnevio.counselor.R;
import com.alnevio.counselor.bean.QueryLinkStuCodeInfoBean;
import com.alnevio.counselor.bean.QuickLinkStuCodeBean;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.manager.AppManager;
import com.alnevio.counselor.manager.MessageEvent;
import com.alnevio.counselor.mybean.QueryStuInfosBeanMy;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.network.GsonUtils;
import com.alnevio.counselor.utils.CommonUtils;
import com.alnevio.counselor.view.MyListView;
import com.alnevio.counselor.widget.RelatedDialogBuilder;
import com.alnevio.counselor.widget.RelatedMarketDialogBuilder;

import java.lang.reflect.Type;
import java.util.List;

import message.customer.data.ResCustomer;
import message.customerlink.data.ClassInfo;
import message.customerlink.data.CustomerClassInfo;
import message.customerlink.data.SellorInfo;
import message.customerlink.msg.REQQueryLinkStuCodeInfo;
import message.customerlink.msg.REQQuickLinkStuCode;

import org.greenrobot.eventbus.EventBus;

class RelateInfoAdapter extends BaseAdapter implements
		Callback.ICallback {

	private String TAG = RelateInfoAdapter.class.getSimpleName();
	/**
	 * Same Activity as act, held as a Context for inflating views, reading resources, showing
	 * toasts and building requests.
	 */
	private Context context;
	private String userId;
	private List<CustomerClassInfo> customerClassInfoList;
	/**
	 * Full query result passed at construction; the click handler reads the tapped row's student
	 * code from it, not from customerClassInfoList.
	 */
	private QueryStuInfosBeanMy stuInfosBeanMy;
	/**
	 * Row index of the last tapped clickable row. setEventData reads the student name at this
	 * index, so it stays 0 until a tap happens.
	 */
	private int positionItem = 0;
	/**
	 * Student code of the last tapped row; the quick-link request for the CustomerDetailActivity
	 * flag reuses it.
	 */
	private String stuCode;
	/**
	 * Set by setListData and 0 until then; both link requests send it.
	 */
	private int customerId;
	private Activity act;
	/**
	 * Scratch flag rewritten on each bind from the row's link state; each row's listener keeps its
	 * own copy in rowClickable.
	 */
	private boolean isClick = false;
	/**
	 * Chooses what a successful link query does in onCallback: "selectOldStudent",
	 * "CustomerDetailActivity", or any other value for the dialog flow.
	 */
	private String transferFlag = "";
	/**
	 * Customer passed on to SignUpPayActivity in the selectOldStudent flow, after its student code
	 * is set from the reply.
	 */
	private ResCustomer resCustomer;

	public RelateInfoAdapter(Activity act, String userId,
			QueryStuInfosBeanMy stuInfosBeanMy, String transferFlag, ResCustomer resCustomer) {
		this.userId = userId;
		this.context = act;
		this.stuInfosBeanMy = stuInfosBeanMy;
		this.act = act;
		this.transferFlag = transferFlag;
		this.resCustomer = resCustomer;
	}

	@Override
	public int getCount() {
		// Reports 0 rows until setListData has supplied a non-empty list.
		return (this.customerClassInfoList == null || this.customerClassInfoList
				.size() == 0) ? 0 : this.customerClassInfoList.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Rows are not exposed through getItem or getItemId; getView reads customerClassInfoList
		// directly.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	class ViewHolder {
		private TextView tv_student_number;
		private TextView tv_relate;
		private RelativeLayout rl_relate;
		private MyListView my_list;
		private ImageView iv_clip;
	}

	@SuppressWarnings("unused")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder vh;
		// Inflates and caches the child views only when no recycled row is given; a recycled row
		// brings its ViewHolder in the tag.
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = View
					.inflate(context, R.layout.item_list_relateinfo, null);
			vh.tv_student_number = (TextView) convertView
					.findViewById(R.id.tv_student_number);
			vh.tv_relate = (TextView) convertView.findViewById(R.id.tv_relate);
			vh.rl_relate = (RelativeLayout) convertView
					.findViewById(R.id.rl_relate);
			vh.my_list = (MyListView) convertView.findViewById(R.id.my_list);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		if (this.customerClassInfoList != null) {

			vh.tv_student_number.setText(customerClassInfoList.get(position)
					.getStuCode());

			// isLinked 0 shows "link now" in the accent colour and makes the row tappable; 1 shows
			// "linked" in grey and turns the tap off. Any other value leaves the text and isClick
			// as the previous bind set them.
			if (customerClassInfoList.get(position).getIsLinked() == 0) {
				vh.tv_relate.setText("立即关联");
				vh.tv_relate.setTextColor(context.getResources().getColor(
						R.color.font_color_1986e2));
				isClick = true;
			} else if (customerClassInfoList.get(position).getIsLinked() == 1) {
				vh.tv_relate.setText("已关联");
				vh.tv_relate.setTextColor(context.getResources().getColor(
						R.color.font_color_999999));
				isClick = false;
			}

			// clickability of this row, fixed when the row is bound
			final boolean rowClickable = isClick;
			vh.rl_relate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (rowClickable == true) {
						// Remembered so that setEventData can later look up this row's student
						// name.
						positionItem = position;

						// stuCode is refreshed only when the stored query result has its
						// class-info list; otherwise the previous stuCode is sent.
						if (stuInfosBeanMy != null
								&& stuInfosBeanMy.getData() != null
								&& stuInfosBeanMy.getData()
										.getCustomerClassInfo() != null) {
							stuCode = stuInfosBeanMy.getData()
									.getCustomerClassInfo().get(position)
									.getStuCode();
						}
						Log.e(TAG, "stuCode----->" + stuCode);
						getDataRelateStudent(stuCode, customerId);
					}
				}
			});

			// Each bind builds a new nested adapter for the row's classes; a row without class
			// info gets no new adapter.
			if (customerClassInfoList.get(position).getClassInfo() != null) {
				List<ClassInfo> classList = customerClassInfoList.get(position)
						.getClassInfo();
				RelateInfoSunAdapter sunAdapter = new RelateInfoSunAdapter(
						context, classList);
				vh.my_list.setAdapter(sunAdapter);
			}
		}
		return convertView;
	}

	/**
	 * The argument and its data must be non-null here. The method does not call
	 * notifyDataSetChanged, so the list refreshes only when it is next laid out.
	 */
	public void setListData(QueryStuInfosBeanMy customerClassInfo) {
		this.customerClassInfoList = customerClassInfo.getData()
				.getCustomerClassInfo();
		this.customerId = customerClassInfo.getCustomerId();
	}

	//关联
	public void getDataRelateStudent(String stuCode, int customerId) {

		// Builds the link query for this user, customer and student code; onCallback handles its
		// reply under id 1.
		REQQueryLinkStuCodeInfo queryLinkStuCodeInfo = new REQQueryLinkStuCodeInfo(
				userId, customerId, stuCode);
		CacheParams param = new CacheParams(
				ApiUtils.NetParams(queryLinkStuCodeInfo.getRequestParams()));
		new Controler(context, null, 1, param,
				this);
	}

	//从详细信息界面进来
	public void getDataReSFromDetailActivity(String stuCode, int customerId) {
		// Same parameters as the link query, but a quick-link request answered under id 2; a
		// code-1 reply closes the screen.
		REQQuickLinkStuCode queryLinkStuCodeInfo = new REQQuickLinkStuCode(
				userId, customerId, stuCode);
		CacheParams param = new CacheParams(
				ApiUtils.NetParams(queryLinkStuCodeInfo.getRequestParams()));
		new Controler(context, null, 2, param,
				this);
	}

	@Override
	public void onCallback(int id, View sourceView, CacheParams params,
			String content) {
		// Empty replies are ignored. A reply whose data part is empty counts as an error, and only
		// its message, if there is one, is shown as a toast.
		if (!TextUtils.isEmpty(content)) {
			GsonUtils gu = new GsonUtils();
			if (gu.getData(content).length() == 0) {
				if (!TextUtils.isEmpty(gu.getMsg(content))) {
					CommonUtils.showTextToast(context, gu.getMsg(content));
				}
			} else if (!TextUtils.isEmpty(content)) {
				if (id == 1) {

					QueryLinkStuCodeInfoBean queryLinkStuCodeInfoBean = new QueryLinkStuCodeInfoBean();
					Gson gson = new Gson();
					try {
						Type type = new TypeToken<QueryLinkStuCodeInfoBean>() {
						}.getType();
						queryLinkStuCodeInfoBean = gson.fromJson(content, type);
						// Only code 1 is acted on. Other codes, parse failures and null fields end
						// in the empty catch with no feedback.
						int code = Integer
								.parseInt(queryLinkStuCodeInfoBean.getCode());
						switch (code) {

						case 1:
							if (queryLinkStuCodeInfoBean != null) {
								if (!TextUtils.isEmpty(transferFlag) && transferFlag.equals("selectOldStudent")) {
									Intent intent = new Intent(context,
											SignUpPayActivity.class);
									// The linked code from the reply is stored on the customer
									// before the customer is passed to the payment screen.
									resCustomer.setStudentCode(queryLinkStuCodeInfoBean
											.getData().getStuCode());
									intent.putExtra("customerBean", resCustomer);
									act.startActivity(intent);
									// Closes the relate activity that AppManager tracks as well as
									// the hosting activity.
									AppManager.getAppManager()
											.removeRelateActivity();
									act.finish();
								} else if (!TextUtils.isEmpty(transferFlag) && transferFlag.equals("CustomerDetailActivity")) {
									// Sends the quick link with the stuCode field set by the tap,
									// not with the code in the reply.
									getDataReSFromDetailActivity(stuCode, customerId);
								} else {
//									1是 0不是
									if (queryLinkStuCodeInfoBean.getData()
											.getHasSellor() == 0) {
//										1需要 0不需要
										if (queryLinkStuCodeInfoBean.getData()
												.getIsNeedCancelLinkCode() == 1) {
											// Another code is already linked, so the user confirms
											// replacing it; the dialog shows the new code and the
											// current one.
											dialogRelated(
													"如若关联这个学员号("
															+ queryLinkStuCodeInfoBean
																	.getData()
																	.getStuCode()
															+ ")",
													"需要先解除原有学员号("
															+ queryLinkStuCodeInfoBean
																	.getData()
																	.getCurLinkStuCode()
															+ ")",
													queryLinkStuCodeInfoBean);
										} else if (queryLinkStuCodeInfoBean
												.getData()
												.getIsNeedCancelLinkCode() == 0) {
											// Nothing needs unlinking, so success is reported and
											// the event is posted at once.
											CommonUtils.showTextToast(context,
													"关联成功");
											setEventData(queryLinkStuCodeInfoBean);
										}
									} else if (queryLinkStuCodeInfoBean
											.getData().getHasSellor() == 1) {

										// A seller is already attached; the marketer dialog lists
										// the sellers, then runs the same unlink check.
										dialogRelatedMarketer(queryLinkStuCodeInfoBean);

									}
								}
							}
							break;
						}
					} catch (Exception ex) {

					}

				} else if (id == 2) {

					QuickLinkStuCodeBean quickLinkStuCodeBean = new QuickLinkStuCodeBean();
					Gson gson = new Gson();
					try {
						quickLinkStuCodeBean = gson.fromJson(content, QuickLinkStuCodeBean.class);
						if (quickLinkStuCodeBean != null) {
							int code = Integer
									.parseInt(quickLinkStuCodeBean.getCode());
							switch (code) {

							case 1:
								// Quick link succeeded: closes the relate activity and this one
								// without posting an event.
								AppManager.getAppManager().removeRelateActivity();
								act.finish();
								break;
							}
						}
					} catch (Exception ex) {
					}
				}
			}
		}
	}

	@Override
	public void onFailureCallback(int id, View sourceView, CacheParams params,
			String content) {

	}

	public void setEventData(QueryLinkStuCodeInfoBean queryLinkStuCodeInfoBean) {
		// Tells subscribers which code and student name were linked, then closes the relate
		// screen. The name comes from customerClassInfoList at positionItem, so the list must
		// still hold that row.
		MessageEvent event = new MessageEvent();

		event.setStuCode(queryLinkStuCodeInfoBean.getData().getStuCode());
		event.setStuName(customerClassInfoList.get(positionItem).getStuName());

		// 发布订阅事件
		EventBus.getDefault().post(event);

		AppManager.getAppManager().removeRelateActivity();
		act.finish();
	}

	public void dialogRelated(String topInfo, String downInfo,
			final QueryLinkStuCodeInfoBean queryLinkStuCodeInfoBean) {
		// On OK the confirmation posts the link event, which also finishes the activity; the close
		// image only dismisses it. Touching outside the dialog does not cancel it.
		final RelatedDialogBuilder cancel_dialogBuilder = RelatedDialogBuilder
				.getInstance(context);
		cancel_dialogBuilder.findViewById(R.id.cancle_parentPanel).setVisibility(
				View.VISIBLE);

		TextView tv_number = (TextView) cancel_dialogBuilder
				.findViewById(R.id.tv_number);
		TextView tv_mynumber = (TextView) cancel_dialogBuilder
				.findViewById(R.id.tv_mynumber);

		// 信息简介
		tv_number.setText(topInfo);
		tv_mynumber.setText(downInfo);
		cancel_dialogBuilder.isCancelableOnTouchOutside(false)
				.setOk(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						setEventData(queryLinkStuCodeInfoBean);
						cancel_dialogBuilder.dismiss();
					}
				}).setCloseImg(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						cancel_dialogBuilder.dismiss();
					}
				}).show();
	}
	
	

	/**
	 * 不同销售提示框
	 * @param queryLinkStuCodeInfoBean
	 */
	public void dialogRelatedMarketer( final QueryLinkStuCodeInfoBean queryLinkStuCodeInfoBean) {
		final RelatedMarketDialogBuilder cancel_dialogBuilder = RelatedMarketDialogBuilder
				.getInstance(context);
		// This dialog hides the cancel panel and shows the seller list in its place.
		cancel_dialogBuilder.findViewById(R.id.cancle_parentPanel).setVisibility(
				View.GONE);
		
		cancel_dialogBuilder.findViewById(R.id.lv_marketer).setVisibility(View.VISIBLE);
		
		MyListView lv_marketer = (MyListView) cancel_dialogBuilder.findViewById(R.id.lv_marketer);
		
		// The list gets an adapter only when the reply holds at least one seller.
		if(queryLinkStuCodeInfoBean.getData()!=null && queryLinkStuCodeInfoBean.getData().getSellorInfo()!=null && queryLinkStuCodeInfoBean.getData().getSellorInfo().size() >0 ){
			List<SellorInfo> sellorInfoList = queryLinkStuCodeInfoBean.getData().getSellorInfo();
			MarketerAdapter marketerAdapter = new MarketerAdapter(context);
			marketerAdapter.setSellorList(sellorInfoList);
			lv_marketer.setAdapter(marketerAdapter);
			marketerAdapter.notifyDataSetChanged();
		}
		
		cancel_dialogBuilder.isCancelableOnTouchOutside(false)
				.setOk(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// OK repeats the unlink check: 0 links at once, 1 opens the replace
						// confirmation. The marketer dialog is dismissed in either case.
						if (queryLinkStuCodeInfoBean.getData()
								.getIsNeedCancelLinkCode() == 0) {
							CommonUtils.showTextToast(context, "关联成功");
							setEventData(queryLinkStuCodeInfoBean);
						} else if (queryLinkStuCodeInfoBean.getData()
								.getIsNeedCancelLinkCode() == 1) {
							dialogRelated("如若关联这个学员号("
									+ queryLinkStuCodeInfoBean.getData()
											.getStuCode() + ")", "需要先解除原有学员号("
									+ queryLinkStuCodeInfoBean.getData()
											.getCurLinkStuCode() + ")",
									queryLinkStuCodeInfoBean);
						}
						cancel_dialogBuilder.dismiss();
					}
				}).setCloseImg(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						cancel_dialogBuilder.dismiss();
					}
				}).show();
	}

}
