/*
 * Compares two orders by their created value so that a sort puts larger, later values first.
 */
package com.renvenix.x431pro.module.golo.model;

import java.util.Comparator;

/** Orders remote-diagnosis orders newest first by their created time (seconds; none counts as 0). */
public class TimeComparator implements Comparator<GoloRemoteOrderInfo> {
	@Override
	public int compare(GoloRemoteOrderInfo lhs, GoloRemoteOrderInfo rhs) {
		long l = lhs.getCreated() == null ? 0 : lhs.getCreated();
		long r = rhs.getCreated() == null ? 0 : rhs.getCreated();
		// For example, 200 against 100 gives -1, so 200 sorts first. Equal values give 0, and
		// comparing the values instead of subtracting them cannot overflow.
		return l < r ? 1 : (l == r ? 0 : -1);
	}
}
