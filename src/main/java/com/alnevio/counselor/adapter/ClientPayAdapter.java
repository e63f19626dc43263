/*
 * Shows a fixed three rows, each an inflated adapter_client_pay layout with nothing bound to it;
 * getItem returns null and every id is 0.
 */
package com.alnevio.counselor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnevio.counselor.R;

import java.util.List;

public class ClientPayAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    public ClientPayAdapter(Context context, List<String> clients) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The row count is three whatever list was passed to the constructor.
     */
    @Override public int getCount() {
        return 3;
    }

    @Override public Object getItem(int position) {
        return null;
    }

    @Override public long getItemId(int position) {
        return 0;
    }

    /**
     * A recycled view is returned as it is, since no fields are bound to it.
     */
    @Override public View getView(int postion, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.adapter_client_pay, null);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        return view;
    }

    class ViewHolder {
    }
}
