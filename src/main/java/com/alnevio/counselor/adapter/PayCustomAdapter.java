/*
 * Shows customer contacts as a single-choice list where each row has a name, a phone and a radio
 * image. The selected position lives in index. It starts at 0, so the first row is chosen until a
 * row is tapped, and callers read it back with getIndex.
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

import java.util.List;

import message.customer.data.ResCustomerPhone;

public class PayCustomAdapter extends BaseAdapter{
	
	private Context context;
	private LayoutInflater inflater;
	private List<ResCustomerPhone> lists;
	private int index = 0;

	public PayCustomAdapter(Context context, List<ResCustomerPhone> lists) {
		this.context = context;
		this.lists = lists;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the list and redraws; index is kept, so the same position number stays selected.
	 */
	public void onFreshen(List<ResCustomerPhone> lists) {
		this.lists = lists;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return lists == null ? 0 : lists.size();
	}

	@Override
	public ResCustomerPhone getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int postion, View view, ViewGroup parent) {
		ViewHolder viewHolder;
		if (view == null) {
			viewHolder = new ViewHolder();
			view = inflater.inflate(R.layout.adapter_pay_message_dialog, null);
			viewHolder.ck_dx = (ImageView) view.findViewById(R.id.ck_dx);
			viewHolder.custom_name = (TextView) view.findViewById(R.id.custom_name);
			viewHolder.custom_phone = (TextView) view.findViewById(R.id.custom_phone);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		// Reset to unchecked before index is tested, because rows are recycled and may still show
		// the mark from another position.
		viewHolder.ck_dx.setImageResource(R.drawable.gray_radio_png);

		// Any exception while reading the entry leaves both texts as they were.
		try {
			viewHolder.custom_phone.setText(""+lists.get(postion).getLinkManPhone());
			viewHolder.custom_name.setText(""+lists.get(postion).getCusLinkMan());
		} catch (Exception e) {
		}
		
		if (index == postion) {
			viewHolder.ck_dx.setImageResource(R.drawable.gray_radio_checked);
		}

		final int currentPosition = postion;
		// A tap records its position and redraws every row, which moves the single checked mark.
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				index = currentPosition;
				notifyDataSetChanged();
			}
		});

		return view;
	}

	public int getIndex(){
		return index;
	}
	
	class ViewHolder {
		ImageView ck_dx;
		TextView custom_name;
		TextView custom_phone;
	}
}
