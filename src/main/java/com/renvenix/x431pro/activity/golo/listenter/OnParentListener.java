/*
 * Getter and setter pair for sharing a list of ReportHistoryInfo records.
 */
package com.renvenix.x431pro.activity.golo.listenter;

import com.renvenix.x431pro.module.golo.model.ReportHistoryInfo;

import java.util.List;

public interface OnParentListener  {
	List<ReportHistoryInfo> getHistoryList();
	void setHistortList(List<ReportHistoryInfo> list);
}
