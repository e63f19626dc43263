/*
 * Lists plain strings, one per row, each shown in the single text view of a schedule item layout.
 */
package com.alnevio.counselor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnevio.counselor.R;

import java.util.List;

public class RateAdapter extends BaseAdapter {
	/** 本地数据的集合 */
	private List<String> rates = null;
	private Context context = null;
	private LayoutInflater inflater;

	public RateAdapter(Context context, List<String> rates) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.rates = rates;
	}

	/**
	 * A null list counts as empty, so getView is never asked for a row.
	 */
	@Override
	public int getCount() {
		return rates == null ? 0 : rates.size();
	}

	/**
	 * getItem returns null and getItemId returns 0 for every row; callers read the strings from
	 * the list they passed in.
	 */
	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		ViewHolder viewHolder;
		// Only a new row is inflated; a recycled one reuses the text view held in its tag.
		if (view==null) {
			viewHolder = new ViewHolder();
			view = inflater.inflate(R.layout.adapter_new_schdule_item, null);
			viewHolder.tv_item_schdule=(TextView) view.findViewById(R.id.tv_item_schdule);
			view.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) view.getTag();
		}
		
		String date=rates.get(position);
		viewHolder.tv_item_schdule.setText(date);
		return view;
	}
	class ViewHolder {
		TextView tv_item_schdule;  
	}
}
