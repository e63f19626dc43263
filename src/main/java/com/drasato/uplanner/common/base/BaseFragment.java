/*
 * Fixes the order of a fragment's setup. The view is inflated and wired in onCreateView, and the
 * work starts only in onActivityCreated, when the holding activity exists. mRootView is state
 * shared with find, so find works only after onCreateView has run.
 */
package com.drasato.uplanner.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates getLayoutId(), then lets the subclass find its views (initMember), set its listeners
 * (addListener) and, once the holding activity is created, start its work (bizLogic).
 */
public abstract class BaseFragment extends Fragment {

	protected View mRootView;

	protected abstract int getLayoutId();

	protected abstract void initMember(View rootView);

	protected abstract void addListener();

	protected abstract void bizLogic(Bundle savedInstanceState);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		mRootView = inflater.inflate(getLayoutId(), container, false);
		initMember(mRootView);
		addListener();
		return mRootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bizLogic(savedInstanceState);
	}

	protected View find(int id) {
		return mRootView.findViewById(id);
	}

	protected Activity getHoldingActivity() {
		return getActivity();
	}
}
