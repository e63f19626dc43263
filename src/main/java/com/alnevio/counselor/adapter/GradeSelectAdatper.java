/*
 * Lists plain strings, one per row of item_list_grade_select, with both row views found once and
 * kept in a ViewHolder stored in the view tag. The adapter is empty until setList is called.
 * setList only swaps the reference and does not call notifyDataSetChanged, so rows already on
 * screen keep their old text until the adapter is told to refresh.
 */
package com.alnevio.counselor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;

import java.util.ArrayList;

/**
 * Rows of plain choices (grades, stages) for the select screens; each row holds rl_grade and
 * tv_grade, which the screens highlight on a tap.
 */
public class GradeSelectAdatper extends BaseAdapter {

    private Context context;
    private ArrayList<String> list;

    public GradeSelectAdatper(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Before setList, or after setList(null), the adapter reports no rows, so getView is never
        // asked for one.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_list_grade_select, null);
            vh.tv_grade = (TextView) convertView.findViewById(R.id.tv_grade);
            // rl_grade is only looked up here and never styled, so whatever look a screen gives a
            // row stays on it when the row is recycled.
            vh.rl_grade = (RelativeLayout) convertView.findViewById(R.id.rl_grade);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tv_grade.setText(list.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView tv_grade;
        RelativeLayout rl_grade;
    }
}
