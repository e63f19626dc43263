/*
 * Lists published papers grouped by grade. Each row shows paper and subject, and a grade header
 * with two dividers appears where the grade changes. setData only stores the list, so the caller
 * has to notify the view afterwards. getItem returns null and ids are all 0, so clicked rows have
 * to be resolved through the caller's own list.
 */
package com.alnevio.counselor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.mybean.QueryTpsPaperListBeanMy;

import java.util.List;

public class EvaluationPublisAdapter extends BaseAdapter {
	private Context context;
	private List<QueryTpsPaperListBeanMy> list;

	public EvaluationPublisAdapter(Context context) {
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
			convertView = View.inflate(context, R.layout.item_evaluation_publish, null);
			vh.tv_grade = (TextView) convertView.findViewById(R.id.tv_grade);
			vh.tv_paper = (TextView) convertView.findViewById(R.id.tv_paper);
			vh.tv_subject = (TextView) convertView.findViewById(R.id.tv_subject);
			vh.v_view = (View) convertView.findViewById(R.id.v_view);
			vh.v_view1 = (View) convertView.findViewById(R.id.v_view1);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		if (list == null) {
			return null;
		}
		// Row 0's branch never sets v_view, so this reset keeps a recycled header row's top
		// divider from staying visible there.
		vh.v_view.setVisibility(View.GONE);
		// A header appears from row 1 on whenever the grade changes or either grade is empty.
		// Grades G1, G2, G2 show "G2" on row 1 and hide it on row 2. Row 0 always shows its grade.
		if (position > 0) {
			// Hiding needs both grade names to be non-empty and equal; consecutive empty grades
			// each show an empty header.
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

		// The paper and subject texts are set on every bind, whatever the header state.
		vh.tv_paper.setText(list.get(position).getPaperName());
		vh.tv_subject.setText(list.get(position).getSubjectName());
		return convertView;
	}

	/**
	 * Stores the list without notifying; the caller must call notifyDataSetChanged.
	 */
	public void setData(List<QueryTpsPaperListBeanMy> list) {
		this.list = list;
	}

	/**
	 * Holds the grade header, dividers and texts of one item view.
	 */
	public class ViewHolder {
		public TextView tv_grade, tv_subject, tv_paper;
		public View v_view, v_view1;

		public ViewHolder() {
		}
	}
}
