/*
 * Shows a fixed set of nine subject labels and keeps the selected ones in lists, which getLists
 * returns. setCourseData turns given names into positions in countList. The next pass of getView
 * marks those rows and adds them to lists, and binding the last position discards countList, so
 * the preselection is applied once. Tapping the plain icon selects a row and tapping the check
 * mark deselects it. The selection holds no duplicates.
 */
package com.alnevio.counselor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.counselor.R;

import java.util.ArrayList;

public class SelectSubjectAdapter extends BaseAdapter {

	/**
	 * Selected labels in the order they were selected; getLists returns this same object, not a
	 * copy.
	 */
	private ArrayList<String> lists = new ArrayList<String>();
	/**
	 * Positions waiting to be preselected; set to null once the last row is bound, and recreated
	 * by setCourseData.
	 */
	private ArrayList<Integer> countList = new ArrayList<Integer>();
	private int[] ivs = {R.drawable.icon_km,R.drawable.icon_km_active};
	private String[] str = {"语文","数学","英语","物理","政治","化学","生物","地理","历史"};

	private String TAG = SelectSubjectAdapter.class.getSimpleName();
	private Context context;
	private LayoutInflater inflater;
	
	public  SelectSubjectAdapter(Context context){
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * The contains check keeps the selection free of duplicates when a row is selected again or
	 * preselected twice.
	 */
	private void  setLists(String str){   // 设置 科目 ArayList
		if (!lists.contains(str)) {
			lists.add(str);
		}
	}
	
	private void removeLists(String str) {
		lists.remove(str);
	}
	
	public ArrayList<String> getLists(){ // 获取 科目  ArrayList
		return lists;
	}
	
	@Override
	public int getCount() {
		// The row count comes from the fixed label array and does not depend on any data.
		return str.length;
	}
	
	@Override
	public Object getItem(int arg0) {
		return null;
	}
	
	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.adapter_select_subject, null);
			holder.tv_course = (TextView) convertView.findViewById(R.id.tv_course);
			holder.iv_course = (ImageView) convertView.findViewById(R.id.iv_course);
			holder.iv_course_select = (ImageView) convertView.findViewById(R.id.iv_course_select);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.tv_course.setText(str[position]);
		
		if (countList != null) {
			for (int i = 0; i < countList.size(); i++) {
				// Preselection adds the label to lists; the selected state applied below then
				// shows the check mark and the highlight color.
				if (position == countList.get(i)) {
					holder.iv_course_select.setVisibility(View.VISIBLE);
					setLists(str[position]);
				}
			}
			// Once the last position (8) is bound, preselection ends; e.g. a name matching index 1
			// must be bound before this point to be added.
			if (position == str.length - 1) {
				countList = null;
			}
		}
		
		// The visible state is derived from lists on every bind, so a recycled view shows the
		// selection of its current position, not its previous one.
		boolean selected = lists.contains(str[position]);
		holder.iv_course_select.setVisibility(selected ? View.VISIBLE : View.GONE);
		holder.tv_course.setTextColor(context.getResources().getColor(selected ? R.color.font_color_EB614C : R.color.font_color_666666));
		// Listeners are registered again on each bind so that they capture this position and
		// holder.
		holder.iv_course.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// isShown is true only while the view and all its ancestors are visible and
				// attached.
				if (holder.iv_course.isShown()) {
					holder.iv_course_select.setVisibility(View.VISIBLE);
					holder.tv_course.setTextColor(context.getResources().getColor(R.color.font_color_EB614C));
					setLists(str[position]);
				}
			}
		});
		
		holder.iv_course_select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (holder.iv_course_select.isShown()) {
					holder.iv_course_select.setVisibility(View.GONE);
					holder.tv_course.setTextColor(context.getResources().getColor(R.color.font_color_666666));
					removeLists(str[position]);
				}
			}
		});	
		
		return convertView;
	}

	class ViewHolder{
		ImageView iv_course;
		ImageView iv_course_select;
		TextView tv_course;
	}

	/**
	 * 显示已经选中的科目
	 * 
	 * @param str1
	 */
	public void setCourseData(String[] str1) {
		// A null array leaves countList unchanged but still triggers a redraw. Unknown names are
		// ignored, and a repeated name adds its index twice, which setLists absorbs.
		if (null != str1) {
			if (countList == null) {
				countList = new ArrayList<Integer>();
			}
			for (int i = 0; i < str1.length; i++) {
				for (int j = 0; j < str.length; j++) {
					if (str1[i].equals(str[j])) {
						countList.add(j);
					}
				}
			}
		}
		notifyDataSetChanged();
	}
	
}
