/*
 * Binds a list of NamePhoneBean customer records to list rows showing name, phone, a source label
 * and an added time. getView splits each record's createTime into year, month and day and asks the
 * static isToday whether they match the current date, showing 今天 if so and the date part
 * otherwise. Tapping a row's phone area dials that number through call. The adapter keeps the
 * caller's list itself rather than a copy, so remove changes it for both, and setListData swaps in
 * another.
 */
package com.alnevio.counselor.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.bean.NamePhoneBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TodoCustomerAdapter extends BaseAdapter {



	private Context context;
	private static String TAG = "TodoCustomerAdapter";
	/**
	 * May be null, which getCount reports as zero rows.
	 */
	private ArrayList<NamePhoneBean> namePhonelist = null;

	public TodoCustomerAdapter(Context context,ArrayList<NamePhoneBean> namePhonelist) {
		this.context = context;
		this.namePhonelist = namePhonelist;
	}

	@Override
	public int getCount() {

		return namePhonelist != null ? namePhonelist.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		return namePhonelist.get(position);
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflate only when no view is recycled; the ViewHolder tag lets recycled rows skip
		// findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_list_customer_daichuli, null);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.iv_font_news = (ImageView) convertView.findViewById(R.id.iv_font_news);
			holder.ll_phone = (LinearLayout) convertView.findViewById(R.id.ll_phone);

			holder.tv_origin = (TextView) convertView.findViewById(R.id.tv_origin);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (namePhonelist != null) {
			holder.tv_name.setText(namePhonelist.get(position).getCusLinkMan());
			holder.tv_phone.setText(namePhonelist.get(position).getLinkManPhone());

			// Only codes 0, 1 and 2 have a label; any other value leaves tv_origin as it was.
			if (namePhonelist.get(position).getSysSource() == 0) {
				holder.tv_origin.setText("来源手动创建");
			} else if (namePhonelist.get(position).getSysSource() == 1) {
				holder.tv_origin.setText("来源91系统");
			} else if (namePhonelist.get(position).getSysSource() == 2) {
				holder.tv_origin.setText("来自淘宝活动");
			}

			// 拿到时间做判断
			String createTime = namePhonelist.get(position).getCreateTime();// 2016-01-26
																			// 09:43:10


			// This is registered before the date is parsed. The click reads the list at click
			// time, so a changed list dials whatever row now sits at this position.
			holder.ll_phone.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					call(namePhonelist.get(position).getLinkManPhone());

				}
			});

			try {
				// createTime must be "yyyy-MM-dd HH:mm:ss". If it is null or malformed, this block
				// throws and the catch clears the time text.
				String splitStr1 = createTime.split(" ")[0];// 得到 2016-01-26
				String CreatYear = splitStr1.split("-")[0];// 得到2016
				String CreatMonth = splitStr1.split("-")[1];// 得到01
				String CreatDay = splitStr1.split("-")[2];// 得到26


				Date date2 = new Date();
				// Month text such as 01 parses to 1, matching the 1-based month that isToday
				// builds.
				int CreatYearInt = Integer.valueOf(CreatYear);
				int CreatMonthInt = Integer.valueOf(CreatMonth);
				int CreatDayInt = Integer.valueOf(CreatDay);
				String subTime = createTime;
				// The first ten characters are the yyyy-MM-dd part, shown for records not added
				// today.
				subTime = subTime.substring(0, 10);
				boolean intentionCustomerBoo = isToday(date2, CreatYearInt,CreatMonthInt,
						CreatDayInt);
				if (true == intentionCustomerBoo) {
					holder.tv_time.setText("今天");

				} else {
					holder.tv_time.setText(subTime);

				}

			} catch (Exception e) {
				Log.e(TAG, "createTime could not be parsed: " + createTime, e);
				holder.tv_time.setText("");
			}

		}
		return convertView;
	}

	class ViewHolder {
		TextView tv_name, tv_phone, tv_time, tv_origin;
		ImageView iv_font_news;
		LinearLayout ll_phone;
		
	}

	/**
	 * Does not call notifyDataSetChanged, so the caller must do so for the rows to redraw.
	 */
	public void setListData(ArrayList<NamePhoneBean> namePhonelList) {
		this.namePhonelist = namePhonelList;

	}

	/**
	 * Compares d's year, 1-based month and day in the default time zone with the arguments,
	 * ignoring the time of day; if d falls on day 26 of month 1, then (its year, 1, 26) gives true
	 * and (its year, 1, 25) gives false.
	 */
	public static boolean isToday(Date d, int year, int month, int day) {
			boolean isToday = true;
			Calendar c1 = Calendar.getInstance();
			c1.setTime(d);
			int year1 = c1.get(Calendar.YEAR);
			int month1 = c1.get(Calendar.MONTH) + 1;// Calendar.MONTH取月数是从0开始的
			int day1 = c1.get(Calendar.DAY_OF_MONTH);

			Log.e(TAG, " " + year1 + " " + year + " " + month1 + " " + month + " " + day1 + " " + day);
			if (year1 == year && month1 == month && day1 == day) {
				Log.e(TAG, " " + year1 + " " + year + " " + month1 + " " + month + " " + day1 + "+" + day);
				isToday = true;
			} else {
				isToday = false;
			}
			return isToday;
	}
	
	private void call(String phone) {

		// ACTION_CALL dials at once instead of opening the dialer, which needs the CALL_PHONE
		// permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
		context.startActivity(intent);


	}

	public void remove(int position){
		// Removes only positions below the list size, then notifyDataSetChanged redraws the rows.
		if(namePhonelist != null && namePhonelist.size() > position){
			namePhonelist.remove(position);
			this.notifyDataSetChanged();
		}
	}
}
