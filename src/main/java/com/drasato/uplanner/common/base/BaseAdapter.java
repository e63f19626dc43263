/*
 * Generic base for list adapters that keeps its items in one owned list. Every mutator changes
 * mList and then calls notifyDataSetChanged so attached views redraw. Subclasses supply getView,
 * using the stored inflater and context. Item ids are simply positions.
 */
package com.drasato.uplanner.common.base;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
	
    protected Context ctx;
	
	public LayoutInflater mInflater;

	protected final List<T> mList = new ArrayList<T>();

	public BaseAdapter(Context ctx) {
		this.ctx = ctx;
		mInflater = LayoutInflater.from(ctx);
	}

	public void add(List<T> list) {
		if (list != null) {
			mList.addAll(list);
			notifyDataSetChanged();
		}
	}

	public void add(T t) {
		mList.add(t);
		notifyDataSetChanged();
	}

	/**
	 * 在指定位置插入一组数据，位置越界时添加到末尾
	 */
	public void add(List<T> list, int position) {
		if (list != null && list.size() != 0) {
			// A position past the end appends instead: with 3 items and position 5, the list is
			// inserted at index 3.
			if (position < mList.size()) {
				mList.addAll(position, list);
			} else {
				mList.addAll(mList.size(), list);
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * 在指定位置插入一个数据，位置越界时添加到末尾
	 */
	public void add(T t, int position) {
		if (t != null) {
			if (position < mList.size()) {
				mList.add(position, t);
			} else {
				mList.add(mList.size(), t);
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * 使用新的list集合替新旧list集合数据
	 */
	public void resetData(List<T> srcDatas) {
		// A null source is treated as empty, so resetData(null) just clears the adapter.
		List<T> copyList = srcDatas;
		if (copyList == null) {
			copyList = new ArrayList<T>();
		}
		mList.clear();
		mList.addAll(copyList);
		notifyDataSetChanged();
	}

	/**
	 * 删除旧对象
	 */
	public void remove(T t) {
		if (t != null) {
			mList.remove(t);
		}
		// Notifies even when t is null or absent, which forces a redraw with unchanged data.
		notifyDataSetChanged();
	}

	/**
	 * 删除list中集合对象
	 */
	public void remove(List<T> list) {
		if (list != null && list.size() != 0) {
			mList.removeAll(list);
			notifyDataSetChanged();
		}
	}

	/**
	 * 清空 adapter中数据
	 */
	public void clear() {
		mList.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public T getItem(int position) {
		// Out-of-range positions past the end give null: with 2 items, getItem(2) returns null.
		return position > mList.size() - 1 ? null : mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public Context getContext() {
		return ctx;
	}
	
	/**
	 * Returns the live backing list, so edits made through it skip notifyDataSetChanged until a
	 * mutator or an explicit notify runs.
	 */
	public List<T> getList() {
		return mList;
	}
	
	public LayoutInflater getInflater() {
		return mInflater;
	}
}
