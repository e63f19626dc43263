/*
 * Adapter that reports one row per string in the supplied list, or zero rows when the list is
 * null, and inflates adapter_search_result for each row, reusing recycled views through an empty
 * holder stored in the view's tag.
 */
package com.alnevio.counselor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnevio.counselor.R;

import java.util.List;

/**
 * 搜索结果adapter
 */
public class SearchResultAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Stored by reference, so changes the caller makes show after notifyDataSetChanged.
     */
    private List<String> clients;
    
    public SearchResultAdapter(Context context,List<String> clients){
    	this.context = context;
    	inflater = LayoutInflater.from(context);
    	this.clients = clients;
    }
    
	@Override
	public int getCount() {
		return clients == null ? 0 : clients.size(); 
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
	public View getView(final int postion, View view, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (view == null){
			viewHolder = new ViewHolder();
			view = (View) inflater.inflate(R.layout.adapter_search_result,null);
			view.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) view.getTag();
			
		}
		return view;
	}

	
	class ViewHolder{
		
	}
	
}
