/*
 * Parses each warning's time text into a timestamp with DateUtils.getTimestamp on every
 * comparison, then orders larger timestamps first, so parsing repeats for each compared pair.
 */
package com.renvenix.x431pro.module.golo.model;

import com.renvenix.x431pro.utils.date.DateUtils;

import java.util.Comparator;

/** Orders vehicle warnings newest first by their time (a time that does not read counts as 0). */
public class WarnListTimeComparator implements Comparator<WarnList> {
	@Override
	public int compare(WarnList lhs, WarnList rhs) {
		long l = DateUtils.getTimestamp(lhs.getTime());
		long r = DateUtils.getTimestamp(rhs.getTime());
		return l < r ? 1 : (l == r ? 0 : -1);
	}
}
