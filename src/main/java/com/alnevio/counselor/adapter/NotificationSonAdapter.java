/*
 * Lists NotifyResult entries as notification rows showing count, time and content, with a colored
 * intent label for to-do entries. Tapping a row opens MainActivity with extras derived from the
 * entry's intent state. The list reference is held directly and can be replaced through
 * setDataList; getCount reports a null list as empty.
 */
package com.alnevio.counselor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import message.followup.data.NotifyResult;

public class NotificationSonAdapter extends BaseAdapter {

	private List<NotifyResult> list = new ArrayList<NotifyResult>();
	private String TAG = NotificationSonAdapter.class.getSimpleName();

	private Context mContext;
	/**
	 * Keeps the passed list itself, not a copy, so later changes to it appear on the next redraw.
	 */
	public NotificationSonAdapter(Context context, List<NotifyResult> item_data){
		super();
		mContext = context;
		list = item_data;
	}
	
	@Override
	public int getCount() {
		
		return (list==null)?0:list.size();
	}
	
	@Override
	public Object getItem(int position) {
		return (list == null)?null:list.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(mContext,
					R.layout.item_list_notification_son, null);
			viewHolder.tv_time=(TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.tv_count=(TextView) convertView.findViewById(R.id.tv_count);
			viewHolder.tv_intent=(TextView) convertView.findViewById(R.id.tv_intent);
			viewHolder.tv_show_msg=(TextView) convertView.findViewById(R.id.tv_show_msg);
			viewHolder.rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.tv_count.setText(""+list.get(position).getCustomerNum());
		viewHolder.tv_time.setText(list.get(position).getTimeDesc());
		
		String intent_state = list.get(position).getIntentState();
		int notifyType = list.get(position).getNotifyType();
		//设置意向标签
		if (notifyType == 0)//0待办
		{
			if(intent_state.equals("0"))//0:h,1:m,2:l
			{
				// Label text, color and background are set together for each recognised intent
				// state.
				viewHolder.tv_intent.setText(mContext.getResources().getString(R.string.gaoyixiang));
				viewHolder.tv_intent.setTextColor(mContext.getResources().getColor(R.color.font_color_fd6c4d));
				viewHolder.tv_intent.setBackground(mContext.getResources().getDrawable(R.drawable.bg_label_high));
				
			}else if(intent_state.equals("1")) {
				viewHolder.tv_intent.setText(mContext.getResources().getString(R.string.zhongyixiang));
				viewHolder.tv_intent.setTextColor(mContext.getResources().getColor(R.color.font_color_fca62d));
				viewHolder.tv_intent.setBackground(mContext.getResources().getDrawable(R.drawable.bg_label_follow));
				
			}else if(intent_state.equals("2")) {
				viewHolder.tv_intent.setText(mContext.getResources().getString(R.string.diyixiang));
				viewHolder.tv_intent.setTextColor(mContext.getResources().getColor(R.color.font_color_d883c4));
				viewHolder.tv_intent.setBackground(mContext.getResources().getDrawable(R.drawable.bg_label_low));
			}else if(intent_state.equals("4")) {
				// State 4 reuses the high-intent color and background but has its own label text.
				viewHolder.tv_intent.setText(mContext.getResources().getString(R.string.daichuli));
				viewHolder.tv_intent.setTextColor(mContext.getResources().getColor(R.color.font_color_fd6c4d));
				viewHolder.tv_intent.setBackground(mContext.getResources().getDrawable(R.drawable.bg_label_high));
			}
		}
		viewHolder.tv_show_msg.setText(list.get(position).getNotifyContent());
		
		// The click listener is rebound on each bind, so it reads the entry at this row's current
		// position.
		viewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(list!=null)
				{
					// Both extras default to 0 and stay 0 for intent states outside 0, 1, 2 and 4.
					int intent_state = 0 ;
					int intent_flag = 0;
					if(list.get(position).getIntentState().equals("0"))//0:h,1:m,2:l
					{
						// States 0, 1 and 2 each get their own state code but share one flag code,
						// while state 4 has a distinct value for both.
						intent_state = 0x10;
						intent_flag = 0x6b;
						
					}else if(list.get(position).getIntentState().equals("1")) {
						intent_state = 0x11;
						intent_flag = 0x6b;
						
					}else if(list.get(position).getIntentState().equals("2")) {
						intent_state = 0x12;
						intent_flag = 0x6b;
					}else if(list.get(position).getIntentState().equals("4")) {
						intent_state = 0x17;
						intent_flag = 0x6e;
					}
					// Opens MainActivity with a fixed fragment_customer extra plus the two codes
					// chosen above. mContext starts it directly, with no extra intent flags.
					Intent intent =  new  Intent(mContext, MainActivity.class);
					intent.putExtra("fragment_customer", 0xc8);
					intent.putExtra("group_intent", intent_state);
					intent.putExtra("group_intent_flag",intent_flag);
					mContext.startActivity(intent);
				}	
		 		
			}
		});
		return convertView;
	}
	


	class ViewHolder {
		TextView tv_time, tv_count,tv_intent;
		TextView tv_show_msg;
		RelativeLayout rl_item;
	}

	/**
	 * Swaps in a new list without calling notifyDataSetChanged, so the rows update only when the
	 * caller triggers a refresh.
	 */
	public void setDataList(List<NotifyResult> item_data) {
		list = item_data;
	}

}
