/*
 * Adapts the activity's path list to grid cells and reuses inflated cells through a holder kept in
 * each view's tag. Every getView asks the shared loader for the path's thumbnail and reads the
 * selected list, held by reference, to show or hide the mark, so the owner must call
 * notifyDataSetChanged after changing that list.
 */
package com.alnevio.counselor.selectpic.imageloader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.counselor.R;

import java.util.List;

/**
 * Grid cells of the picker: the image's thumbnail, with a mark on the chosen ones.
 */
public class SelectPicAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<String> mPaths;
    private List<String> mSelected;
    private LocalImageLoader mLoader;

    public SelectPicAdapter(Context context, List<String> paths, List<String> selected, LocalImageLoader loader) {
        mInflater = LayoutInflater.from(context);
        mPaths = paths;
        mSelected = selected;
        mLoader = loader;
    }

    @Override
    public int getCount() {
        return mPaths.size();
    }

    @Override
    public String getItem(int position) {
        return mPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id stays with its image only while the path list keeps its
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only new cells are inflated and have their children looked up; a recycled cell already
        // carries its holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_select_pic, parent, false);
            holder = new ViewHolder();
            holder.iv_select_pic_thumb = (ImageView) convertView.findViewById(R.id.iv_select_pic_thumb);
            holder.tv_select_pic_mark = (TextView) convertView.findViewById(R.id.tv_select_pic_mark);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String path = getItem(position);
        // Runs on every bind, recycled cells included; display retags the view, so a pending load
        // for the cell's old path won't land here.
        mLoader.display(path, holder.iv_select_pic_thumb);
        holder.tv_select_pic_mark.setVisibility(mSelected.contains(path) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    class ViewHolder {
        ImageView iv_select_pic_thumb;
        TextView tv_select_pic_mark;
    }
}
