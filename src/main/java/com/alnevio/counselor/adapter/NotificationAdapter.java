/*
 * Binds NotifyResultMyBean items into notification rows, picking the wording from each item's
 * notify type and, for to-do items, from its intent state. The holder caches each row's views, so
 * values set for one item stay in a reused row unless they are overwritten. Taps on the right
 * content area go to an optional OnClickListener set through setListener.
 */
package com.alnevio.counselor.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.bean.NotifyResultMyBean;
import com.alnevio.counselor.utils.CommonUtils;
import com.drasato.uplanner.common.base.BaseAdapter;
import com.drasato.uplanner.common.interfaces.OnClickListener;

import java.util.List;

/**
 * 消息列表适配器
 */
public class NotificationAdapter extends BaseAdapter<NotifyResultMyBean> {

	private String TAG = NotificationAdapter.class.getSimpleName();

	public NotificationAdapter(Activity context) {
		super(context);
	}

	/**
	 * Optional; when it is null, taps on a row do nothing.
	 */
	private OnClickListener<NotifyResultMyBean>listener;

	public OnClickListener<NotifyResultMyBean> getListener() {
		return listener;
	}

	public void setListener(OnClickListener<NotifyResultMyBean> listener) {
		this.listener = listener;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = View.inflate(getContext(), R.layout.item_list_notification_new,null);
			vh.tv_time_one = (TextView) convertView
					.findViewById(R.id.tv_time_one);
			vh.tv_day_one = (TextView)convertView.findViewById(R.id.tv_day_one);
			vh.tv_content_one = (TextView) convertView
					.findViewById(R.id.tv_content_one);
			vh.rl_right_content = (RelativeLayout) convertView
					.findViewById(R.id.rl_right_content);

			vh.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
			vh.rl_year = (RelativeLayout) convertView.findViewById(R.id.rl_year);
			vh.tv_year = (TextView)convertView.findViewById(R.id.tv_year);
			vh.tv_have = (TextView)convertView.findViewById(R.id.tv_have);
			vh.tv_content_two = (TextView)convertView.findViewById(R.id.tv_content_two);

			convertView.setTag(vh);
		}else {
			vh = (ViewHolder) convertView.getTag();
		}
		// 当年的消息不显示年份
		if(this.getItem(position).getYear()== CommonUtils.getYear())
		{
			vh.rl_year.setVisibility(View.GONE);
		}else{
			vh.rl_year.setVisibility(View.VISIBLE);
			vh.tv_year.setText(""+this.getItem(position).getYear());
		}
		// getMonthDay splits the day description. With two or more parts the row shows the first
		// two joined by a dash; otherwise it shows the raw description.
		String day= this.getItem(position).getDayDesc();
		if(!TextUtils.isEmpty(day)) {
			List<String> arrayList = CommonUtils.getMonthDay(day);
			if(arrayList!=null&&arrayList.size()>1)
			{
				vh.tv_day_one.setText(arrayList.get(0)+"-"+arrayList.get(1));
			}else{
				vh.tv_day_one.setText(day);
			}
		}
		vh.tv_time_one.setText(this.getItem(position).getTimeDesc());


		String intent_state = this.getItem(position).getIntentState();
		int notifyType = this.getItem(position).getNotifyType();

		// Cleared up front because only notify type 3 writes content here, and types 0 to 2 never
		// touch it, so a recycled row cannot keep old text.
		vh.tv_content_two.setText("");
		if (notifyType == 0)//0待办,1同步客户,2分配客户,3回收客户
		{
			// To-do rows show the bare count followed by wording chosen by intent state. States
			// other than 0, 1, 2 and 4 set no wording.
			vh.tv_have.setText("");
			vh.tv_number.setText(""+this.getItem(position).getCustomerNum());
			if(intent_state.equals("0"))//0:h,1:m,2:l
			{
				vh.tv_content_one.setText("位高意向客户跟进,点击立即开始");
			}else if(intent_state.equals("1")){
				vh.tv_content_one.setText("位中意向客户跟进,点击立即开始");
			}else if(intent_state.equals("2")) {
				vh.tv_content_one.setText("位低意向客户跟进,点击立即开始");
			}else if(intent_state.equals("4")) {
				vh.tv_content_one.setText("位待处理客户跟进,点击立即开始");
			}
		}else if(notifyType == 1)
		{
			// Types 1 to 3 put a fixed word before the count and a fixed phrase after it. Type 3
			// also shows the item's notify content in the second text.
			vh.tv_have.setText("有");
			vh.tv_number.setText(""+this.getItem(position).getCustomerNum());
			vh.tv_content_one.setText("位来自91系统的同步客户,请立即处理");
		}else if(notifyType == 2)
		{
			vh.tv_have.setText("有");
			vh.tv_number.setText(""+this.getItem(position).getCustomerNum());
			vh.tv_content_one.setText("条客户资源分配给您了,请立即处理");
		}else if(notifyType == 3)
		{
			vh.tv_have.setText("有");
			vh.tv_number.setText(""+this.getItem(position).getCustomerNum());
			vh.tv_content_one.setText("条客户资源被回收,");
			vh.tv_content_two.setText(this.getItem(position).getNotifyContent());
		}else if(notifyType == 4)
		{
			// Type 4, type 6 and any unlisted type show only the item's notify content and blank
			// the count and both extra texts.
			vh.tv_have.setText(null);
			vh.tv_number.setText(null);
			vh.tv_content_one.setText(this.getItem(position).getNotifyContent());
			vh.tv_content_two.setText(null);
		}else if(notifyType == 6)
		{
			vh.tv_have.setText(null);
			vh.tv_number.setText(null);
			vh.tv_content_one.setText(this.getItem(position).getNotifyContent());
			vh.tv_content_two.setText(null);
		}else {
			vh.tv_have.setText(null);
			vh.tv_number.setText(null);
			vh.tv_content_one.setText(this.getItem(position).getNotifyContent());
			vh.tv_content_two.setText(null);
		}


		// Final copy of the holder so the anonymous listener can capture it, since vh itself is
		// reassigned above.
		final ViewHolder holder2 = vh;
		// The listener is replaced on every bind, so the captured position always matches the item
		// this row currently shows.
		vh.rl_right_content.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (listener != null)
				{
					listener.onClick(holder2.rl_right_content, getItem(position),position);
				}
			}
		});

		return convertView;
	}

	class ViewHolder {
		TextView tv_time_one;
		TextView tv_day_one,tv_content_two;
		TextView tv_content_one,tv_have,tv_number,tv_year;

		RelativeLayout rl_right_content,rl_year;
	}

}
