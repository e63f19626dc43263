/*
 * Backs a nested list with one row per ClassInfo, inflating widget_item_relate_class and filling
 * its two text views from the class name and the open year. Row views are recycled: the two
 * TextViews are found once, when a row is first inflated, and kept in a ViewHolder stored in the
 * view tag. The list given to the constructor is held as is and read again on every getView call.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnevio.counselor.R;

import java.util.List;

import message.customerlink.data.ClassInfo;

/**
 * The classes of one student code, listed inside that code's row of RelateInfoAdapter: class
 * name and the year it opened.
 */
class RelateInfoSunAdapter extends BaseAdapter {

    /**
     * Used only to inflate row layouts.
     */
    private Context context;

    private List<ClassInfo> classInfoList;

    public RelateInfoSunAdapter(Context context, List<ClassInfo> classInfoList) {
        this.context = context;
        this.classInfoList = classInfoList;
    }

    @Override
    public int getCount() {
        // A null list shows no rows, and with a count of 0 the list view never asks getView or
        // getItem for a position.
        return classInfoList == null ? 0 : classInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return classInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            // Inflated with a null parent, so the layout params written on the item's root are not
            // applied.
            convertView = View.inflate(context, R.layout.widget_item_relate_class, null);
            vh.tv_class_name = (TextView) convertView.findViewById(R.id.widget_relate_class_name);
            vh.tv_open_year = (TextView) convertView.findViewById(R.id.widget_relate_class_year);
            convertView.setTag(vh);
        } else {
            // A recycled row already carries its holder, so no findViewById runs here.
            vh = (ViewHolder) convertView.getTag();
        }
        ClassInfo info = classInfoList.get(position);
        vh.tv_class_name.setText(info.getClassName());
        vh.tv_open_year.setText(info.getClassOpenYear());
        return convertView;
    }

    /**
     * Inner, not static, so each holder keeps a reference to its adapter.
     */
    class ViewHolder {
        TextView tv_class_name;
        TextView tv_open_year;
    }
}
