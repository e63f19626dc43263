/*
 * Lists paper history entries grouped by grade. Each row shows paper, subject and creation time,
 * and a grade header with dividers appears where a new grade begins. setData stores the list
 * without notifying, so the caller has to refresh the view. getItem returns null and every id is
 * 0, so code handling a clicked row has to index its own list by position.
 */
package com.alnevio.counselor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.mybean.QTpsPaperHistoryListBeanMy;

import java.util.List;

public class EvaluationOrderAdapter extends BaseAdapter {
	private Context context;
	private List<QTpsPaperHistoryListBeanMy> list;

	public EvaluationOrderAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// A missing list counts as zero rows.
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_evaluation_order, null);
			vh.tv_grade = (TextView) convertView.findViewById(R.id.tv_grade);
			vh.tv_subject = (TextView) convertView.findViewById(R.id.tv_subject);
			vh.tv_paper = (TextView) convertView.findViewById(R.id.tv_paper);
			vh.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			vh.v_view = (View) convertView.findViewById(R.id.v_view);
			vh.v_view1 = (View) convertView.findViewById(R.id.v_view1);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		if (list == null) {
			return null;
		}
		// The reset matters for row 0, whose branch never touches v_view; without it, a recycled
		// header row would keep its top divider there.
		vh.v_view.setVisibility(View.GONE);
		// For rows after the first, the grade label and both dividers show only when the grade
		// differs from the row above or either grade is empty. Grades G1, G1, G2: row 1 hides the
		// header, row 2 shows "G2". Row 0 always shows its grade label, without the top divider.
		if (position > 0) {
			// Hiding needs both names to be non-empty and equal, so two consecutive empty grades
			// still show a header with empty text.
			if (!TextUtils.isEmpty(list.get(position).getGradeName())
					&& !TextUtils.isEmpty(list.get(position - 1).getGradeName())
					&& list.get(position).getGradeName()
							.equals(list.get(position - 1).getGradeName())) {
				vh.tv_grade.setVisibility(View.GONE);
				vh.v_view.setVisibility(View.GONE);
				vh.v_view1.setVisibility(View.GONE);
			} else {
				vh.tv_grade.setText(list.get(position).getGradeName());
				vh.tv_grade.setVisibility(View.VISIBLE);
				vh.v_view.setVisibility(View.VISIBLE);
				vh.v_view1.setVisibility(View.VISIBLE);
			}
		} else {
			vh.tv_grade.setText(list.get(position).getGradeName());
			vh.tv_grade.setVisibility(View.VISIBLE);
			vh.v_view1.setVisibility(View.VISIBLE);
		}

		// These fields are set on every bind, since every row shows its own paper, subject and
		// time.
		vh.tv_paper.setText(list.get(position).getPaperName());
		vh.tv_subject.setText(list.get(position).getSubjectName());
		vh.tv_time.setText(list.get(position).getCreateTime());
		return convertView;
	}

	/**
	 * Keeps the reference as given and does not call notifyDataSetChanged.
	 */
	public void setData(List<QTpsPaperHistoryListBeanMy> list) {
		this.list = list;
	}

	/**
	 * Holds the grade header, its two dividers and the row texts of one item view.
	 */
	public class ViewHolder {
		public TextView tv_grade, tv_subject, tv_paper, tv_time;
		public View v_view, v_view1;

		public ViewHolder() {
		}
	}
}
