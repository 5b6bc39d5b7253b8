/*
 * Defines what a manager calls on each data stream page: one call per frame with the frame count,
 * every item's value history, the newest frame and a translation map, and one call for items added
 * under a mask.
 */
package com.renvenix.x431pro.activity.diagnose.datastream;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.x431pro.module.diagnose.model.SerializableMap;

import java.util.ArrayList;
import java.util.List;

/** A data stream page that DataStreamManager (or ReplayDataStreamManager) keeps up to date. */
public interface DataStreamObserver {
	/**
	 * times: frames received so far; datas: per item, its latest values, oldest first (at most
	 * GraphConfiguration.getMaxGraphFPSNum()); latestData: the latest frame.
	 */
	void updateDataStream(long times, List<ArrayList<BasicDataStreamBean>> datas, List<BasicDataStreamBean> latestData,
			SerializableMap translationMap);

	void updateSpeciaDatastreamAddition(long addDataStreamMask, List<BasicDataStreamBean> addDataList);
}
