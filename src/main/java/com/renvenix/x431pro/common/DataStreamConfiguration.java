/*
 * Fixed paging limits for the data stream pages: at most 35 pages, and the number of graphs per
 * page taken from the diagnose module's constant.
 */
package com.renvenix.x431pro.common;

import com.renvenix.diagnosemodule.utils.DiagnoseConstants;

/** How the data stream pages page: graphs on one page (the software's page size) and the most pages kept. */
public class DataStreamConfiguration {
	private static final int MAX_PAGE_COUNT = 35;

	public static int getMaxPageCount() {
		return MAX_PAGE_COUNT;
	}

	public static int getGraphPageNum() {
		return DiagnoseConstants.DATASTREAM_PAGE;
	}
}
