/*
 * Feeds a ListView with teacher feedback entries, one row per TeacherFeedBackMyBean, grouped
 * visually by date. setList hands over the list and getCount sizes the ListView from it. getView
 * inflates or recycles a row, then decides which date headers to show by comparing each entry with
 * the one just before it. Entries from the current calendar year, as returned by getYear, never
 * show the year header, while entries from other years show it only where the year changes. Rows
 * are recycled through a ViewHolder kept in the view's tag.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.mybean.TeacherFeedBackMyBean;

import java.util.Calendar;
import java.util.List;

class TeacherFeedbackAdapter extends BaseAdapter {
	private String tag = "TeacherFeedbackAdapter";
	private Context context;
	/**
	 * Set only through setList and null until then, in which case the list shows no rows.
	 */
	private List<TeacherFeedBackMyBean> list;
	
	public TeacherFeedbackAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		// A fresh row is inflated and its child views are looked up once, then the holder is kept
		// in the tag so that recycled rows skip findViewById.
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = View.inflate(context,
					R.layout.item_list_feedbackinfo, null);
			vh.tv_year = (TextView) convertView.findViewById(R.id.tv_year);
			vh.tv_day = (TextView) convertView.findViewById(R.id.tv_day);
			vh.iv_yellow_point = (ImageView) convertView.findViewById(R.id.iv_yellow_point);
			vh.tv_class_content = (TextView) convertView.findViewById(R.id.tv_class_content);
			vh.tv_teacher_name = (TextView) convertView.findViewById(R.id.tv_teacher_name);
			vh.rl_time=(RelativeLayout) convertView.findViewById(R.id.rl_time); 
			vh.iv_isnew = (ImageView) convertView.findViewById(R.id.iv_isnew);
			vh.ll_temp=(LinearLayout)convertView.findViewById(R.id.ll_temp);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// Reset the visibility that the branches below toggle, because a recycled row may still
		// carry the state of the entry it showed before.
		vh.tv_day.setVisibility(View.VISIBLE);
		vh.iv_yellow_point.setVisibility(View.VISIBLE);
		vh.ll_temp.setVisibility(View.GONE);
		if (list != null) {
			TeacherFeedBackMyBean myBean = list.get(position);
			// A string comparison against getYear, so yearDate must be the plain decimal year for
			// current-year entries to match.
			if (myBean.getYearDate().equals(getYear())) {
				// Current-year entries never show the year header.
				vh.rl_time.setVisibility(View.GONE); 
				vh.tv_year.setText(myBean.getYearDate());
				vh.tv_day.setText(myBean.getDayDate());
				vh.tv_class_content
						.setText(myBean.getLessonTypeName() + "课反馈");
				vh.tv_teacher_name.setText(myBean.getTeacherName() + "老师");
				if(myBean.getIsNew()==1){
					vh.iv_isnew.setVisibility(View.VISIBLE);
				}else if(myBean.getIsNew()==2){
					vh.iv_isnew.setVisibility(View.GONE);
				}
				// The first row always shows its day. Later rows hide the day and dot when their
				// day text equals the previous row's, so consecutive entries of one day form one
				// group.
				if (position > 0) {
					if (list.get(position).getDayDate()
							.equals(list.get(position - 1).getDayDate())) {
						vh.tv_day.setVisibility(View.GONE);
						vh.iv_yellow_point.setVisibility(View.GONE);
					
					} else {
						vh.tv_day.setVisibility(View.VISIBLE);
						vh.iv_yellow_point.setVisibility(View.VISIBLE);
					}
				}
			} else {
				// Shown by default so that the first row, which has no predecessor, carries the
				// year header.
				vh.rl_time.setVisibility(View.VISIBLE); 
				if (position > 0) {
					if (list.get(position).getYearDate()
							.equals(list.get(position - 1).getYearDate())) {
						vh.rl_time.setVisibility(View.GONE); 
						
					} else {
						vh.rl_time.setVisibility(View.VISIBLE); 
					}
					if (list.get(position).getDayDate()
							.equals(list.get(position - 1).getDayDate())) {
						vh.tv_day.setVisibility(View.GONE);
						vh.iv_yellow_point.setVisibility(View.GONE);

					} else {
						vh.tv_day.setVisibility(View.VISIBLE);
						vh.iv_yellow_point.setVisibility(View.VISIBLE);
					// ll_temp appears only on a later row whose day differs from the previous
					// row's. The first row keeps it hidden.
					vh.ll_temp.setVisibility(View.VISIBLE);
					}
				}
				vh.tv_year.setText(myBean.getYearDate());
				vh.tv_day.setText(myBean.getDayDate());
				vh.tv_class_content
						.setText(myBean.getLessonTypeName() + "课反馈");
				vh.tv_teacher_name.setText(myBean.getTeacherName() + "老师");
				if(myBean.getIsNew()==1){
					vh.iv_isnew.setVisibility(View.VISIBLE);
				}else if(myBean.getIsNew()==2){
					vh.iv_isnew.setVisibility(View.GONE);
				}
			}
		}

		return convertView;
	}

	class ViewHolder {
		TextView tv_year;
		TextView tv_day;
		ImageView iv_yellow_point;
		TextView tv_class_content;
		TextView tv_teacher_name;
		RelativeLayout rl_time;
		ImageView iv_isnew;
		LinearLayout ll_temp;
	}

	/**
	 * Only swaps the reference. The caller must call notifyDataSetChanged for the rows to refresh.
	 */
	public void setList(List<TeacherFeedBackMyBean> list) {
		this.list = list;
	}


	public String getYear() {
		// The year comes from the device's current time in the default time zone and is turned
		// into a decimal string.
		int year = Calendar.getInstance().get(Calendar.YEAR);
		String retrunYear = year + "";
		return retrunYear;
	}
}
