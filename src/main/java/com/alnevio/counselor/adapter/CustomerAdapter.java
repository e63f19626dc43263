/*
 * Lists contact name and phone pairs from NamePhoneBean entries, using a shared customer row
 * layout whose date area and news icon are hidden. getCount, getItem and getView all check the
 * list for null, reporting zero rows or null items when it is missing. setListData swaps the list
 * without notifying, so the caller has to call notifyDataSetChanged. remove deletes from the held
 * list and redraws at once.
 */
package com.alnevio.counselor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.bean.NamePhoneBean;

import java.util.ArrayList;

public class CustomerAdapter extends BaseAdapter{
    private ArrayList<NamePhoneBean> namePhonelist = null;
    private String TAG = "CustomerAdapter";
    private Context context;

    public CustomerAdapter(Context context, ArrayList<NamePhoneBean> list) {
        super();
        this.context = context;
        this.namePhonelist = list;
    }

    @Override
    public int getCount() {
        return namePhonelist != null ? namePhonelist.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when there is no list or the position is at or past its end, instead of
        // throwing.
        return (namePhonelist != null && namePhonelist.size() > position) ? namePhonelist.get(position) : null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_list_customer_common, null);
            vh.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            vh.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
            vh.rl_date = (RelativeLayout) convertView.findViewById(R.id.rl_date);
            vh.iv_font_news = (ImageView) convertView.findViewById(R.id.iv_font_news);
            // These are hidden once, at inflate time. No later code shows them, so recycled rows
            // keep them hidden too.
            vh.rl_date.setVisibility(View.GONE);
            vh.iv_font_news.setVisibility(View.GONE);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // With a null list a recycled row keeps its old texts, but getCount then reports zero rows
        // anyway.
        if(namePhonelist != null){
            vh.tv_name.setText(namePhonelist.get(position).getCusLinkMan());
            vh.tv_phone.setText(namePhonelist.get(position).getLinkManPhone());
        }
        return convertView;
    }

    /**
     * Stores the caller's list itself and does not notify; the new data appears after the next
     * notifyDataSetChanged.
     */
    public void setListData(ArrayList<NamePhoneBean> dupCustomerInfos) {
        this.namePhonelist = dupCustomerInfos;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_phone;
        ImageView iv_font_news;
        RelativeLayout rl_date;
    }

    /**
     * Removes from the same list object the caller passed in, so the caller's copy shrinks too.
     * Positions at or past the end are ignored.
     */
    public void remove(int position){
        if(namePhonelist != null && namePhonelist.size() > position){
            namePhonelist.remove(position);
            notifyDataSetChanged();
        }
    }
}
