/*
 * Pages report back to the manager through these two calls: which item indexes are on screen, and
 * which page became current.
 */
package com.renvenix.x431pro.activity.diagnose.datastream;

/** What a data stream page tells its manager: the items it shows now and the page it is on. */
public interface DataStreamPageObserver {
	/** The page shows the items startIndex (inclusive) to endIndex (exclusive). */
	void CurrentPageShowDataRange(int startIndex, int endIndex);

	void onDataStreamPageChanged(int newPageIndex);
}
