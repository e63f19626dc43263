/*
 * Shared click callback passing the clicked view, its item and position.
 */
package com.drasato.uplanner.common.interfaces;

import android.view.View;

/**
 * 共用的点击事件listener
 */
public interface OnClickListener<T> {

	public void onClick(View v, T t, int position);

}
