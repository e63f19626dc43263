/*
 * Swaps the fragment in a container in one transaction and commits it at once.
 */
package com.drasato.uplanner.common.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment transactions.
 */
public class FragmentUtils {

	/**
	 * Puts fragment into the container in place of what is there; with addToBackStack, Back
	 * brings the previous one back.
	 */
	public static void replaceFragment(FragmentManager fm, Fragment fragment, int containerId, boolean addToBackStack) {
		FragmentTransaction tr = fm.beginTransaction();
		tr.replace(containerId, fragment);
		if (addToBackStack) {
			tr.addToBackStack(null);
		}
		// commit is asynchronous and throws if it is called after the activity has saved its
		// state.
		tr.commit();
	}
}
