/*
 * Keeps a process-wide list of registered activities, plus a "top" activity set separately, behind
 * a lazily created singleton. Activities are appended by addActivity in registration order. Each
 * finish method calls finish() on the matched activities and drops them from the list, so the
 * positions of later entries shift down after every removal.
 */
package com.drasato.uplanner.common.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityController {

	/**
	 * volatile is needed for the double-checked locking in getInstance, so other threads see a
	 * fully built instance.
	 */
	private static volatile ActivityController mSingleton = null;
	private List<Activity> mListActs = new ArrayList<Activity>();
	private Activity mTopActivity;

	private ActivityController() {

	}

	public static ActivityController getInstance() {
		if (mSingleton == null) {
			synchronized (ActivityController.class) {
				if (mSingleton == null) {
					mSingleton = new ActivityController();
				}
			}
		}
		return mSingleton;
	}

	public Activity getActivity(int pPosition) {
		// The guard checks only the upper bound, so a position equal to or beyond the size returns
		// null.
		if (mListActs != null && mListActs.size() > pPosition) {
			return mListActs.get(pPosition);
		}
		return null;
	}

	public Activity getTopActivity() {
		return mTopActivity;
	}

	public void setTopActivity(Activity pTopActivity) {
		mTopActivity = pTopActivity;
	}

	public void addActivity(Activity pActivity) {
		if (mListActs != null && pActivity != null) {
			mListActs.add(pActivity);
		}
	}

	public void finishActivity(Activity pActivity) {
		if (mListActs != null) {
			pActivity.finish();
			mListActs.remove(pActivity);
		}
	}

	public void finishActivity(int piPosition) {
		if (mListActs != null && mListActs.size() > piPosition) {
			Activity activity = mListActs.get(piPosition);
			activity.finish();
			mListActs.remove(activity);
		}
	}

	/**
	 * Matches the exact runtime class with equals, so subclasses of pClass are left open.
	 */
	public void finishActivity(Class<?> pClass) {
		if (mListActs != null) {
			for (int i = 0; i < mListActs.size(); i++) {
				if (mListActs.get(i).getClass().equals(pClass)) {
					Activity activity = mListActs.get(i);
					activity.finish();
					mListActs.remove(activity);
					// Stepping back keeps the loop on the same index, since remove shifts the next
					// entry into slot i; without it, two adjacent matches at 1 and 2 would skip
					// the second.
					i--;
				}
			}
		}
	}

	public void finishAllActivity() {
		for (Activity activity : mListActs) {
			if (activity != null) {
				activity.finish();
			}
		}
		if (mListActs != null) {
			mListActs.clear();
		}
	}
}
