/*
 * Adapts a list of SellorInfo to rows showing the seller name followed by the district in
 * parentheses, reusing row views through a ViewHolder kept as the view tag. The list arrives only
 * through setSellorList, and until then the adapter reports zero rows.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnevio.counselor.R;

import java.util.List;

import message.customerlink.data.SellorInfo;

class MarketerAdapter extends BaseAdapter {

    private Context context;

    private List<SellorInfo> sellorInfoList;

    public MarketerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0; otherwise this is the list size.
        return sellorInfoList != null && sellorInfoList.size() != 0 ? sellorInfoList.size() : 0;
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
        // A new row is inflated only when there is no recycled view, and its holder is stored as
        // the tag so recycled rows skip the lookups.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_list_marketer, null);
            vh.tv_marketer_name = (TextView) convertView.findViewById(R.id.tv_marketer_name);
            vh.tv_destination = (TextView) convertView.findViewById(R.id.tv_destination);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        if (sellorInfoList != null && sellorInfoList.size() > 0) {
            vh.tv_marketer_name.setText(sellorInfoList.get(position).getSellorName());
            // Example: a district of East displays as "(East)". A null district displays as
            // "(null)" through string concatenation.
            vh.tv_destination.setText("(" + sellorInfoList.get(position).getSellorDistrict() + ")");
        }
        return convertView;
    }

    class ViewHolder {
        public TextView tv_marketer_name;
        public TextView tv_destination;
    }


    /**
     * Stores the caller's list reference without calling notifyDataSetChanged, so a list already
     * on screen redraws only when the caller triggers it.
     */
    public void setSellorList(List<SellorInfo> sellorInfoList){
        this.sellorInfoList = sellorInfoList;
    }
}
