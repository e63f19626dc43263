/*
 * Looks only at getSortLetters of the two rows. The "#" checks come before compareTo because, as a
 * plain string, "#" sorts ahead of "A".
 */
package com.alnevio.counselor.sortlistview;

import java.util.Comparator;

/**
 * Orders rows by their section letter, A to Z, with the "#" section last. Rows without a letter
 * (lists built without sections) compare equal, so such a list keeps the server's order.
 */
public class PinyinComparator implements Comparator<SortModel> {

	@Override
	public int compare(SortModel o1, SortModel o2) {
		String l1 = o1.getSortLetters();
		String l2 = o2.getSortLetters();
		if (l1 == null || l2 == null) {
			return 0;
		}
		if (l1.equals(l2)) {
			return 0;
		}
		if ("#".equals(l1)) {
			return 1;
		}
		if ("#".equals(l2)) {
			return -1;
		}
		return l1.compareTo(l2);
	}
}
