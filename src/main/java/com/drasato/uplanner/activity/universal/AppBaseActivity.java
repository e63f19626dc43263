/*
 * Base activity whose setContentView(int) and initAppCommonLayout overrides do nothing, so layout
 * IDs passed here are dropped and no common layout is set up.
 */
package com.drasato.uplanner.activity.universal;

import android.view.LayoutInflater;

import com.drasato.uplanner.common.base.BaseActivity;

public abstract class AppBaseActivity extends BaseActivity {
	protected LayoutInflater mInflater;

	/*
	 * 空实现，不设置布局
	 */
	@Override
	public void setContentView(int layoutResID) {
	}

	/*
	 * 空实现，不设置公共布局
	 */
	@Override
	protected void initAppCommonLayout() {
	}
}
