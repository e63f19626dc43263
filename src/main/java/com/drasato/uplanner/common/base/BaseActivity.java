/*
 * Fixes one step of screen creation: the framework's onCreate runs first, then
 * initAppCommonLayout, which every subclass must implement.
 */
package com.drasato.uplanner.common.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Base of this layer's screens: before the subclass sets its content, initAppCommonLayout sets
 * the layout common to all of them.
 */
public abstract class BaseActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs inside super.onCreate, so a subclass should call super.onCreate before it touches
		// its views.
		initAppCommonLayout();
	}

	protected abstract void initAppCommonLayout();
}
