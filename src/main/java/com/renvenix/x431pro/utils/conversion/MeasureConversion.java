/*
 * Sets the unit system in a static field that BasicDataStreamBean reads, then passes every item
 * through the MeasureConversionBean converter for that direction.
 */
package com.renvenix.x431pro.utils.conversion;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.utils.MeasureConversionBean;

import java.util.List;

/** Shows data stream values in the unit setting: 0 metric, 1 imperial. */
public class MeasureConversion {
	public static final int METRIC = 0;
	public static final int IMPERIAL = 1;

	/**
	 * Converts each item's reported value into the units of mode (imperial units to metric for
	 * METRIC, metric to imperial for IMPERIAL; other units stay) and makes getValue/getUnit give
	 * that conversion. Returns list.
	 */
	public static List<BasicDataStreamBean> convertMeasure(int mode, List<BasicDataStreamBean> list) {
		// Any mode other than IMPERIAL, such as 2 or -1, counts as METRIC. The static type is set
		// even when the list is null, so values read later follow the new mode.
		int type = mode == IMPERIAL ? IMPERIAL : METRIC;
		BasicDataStreamBean.currconversionType = type;
		if (list != null) {
			for (BasicDataStreamBean bean : list) {
				if (type == IMPERIAL) {
					MeasureConversionBean.convertMetricToImperial(bean);
				} else {
					MeasureConversionBean.convertImperialToMetric(bean);
				}
			}
		}
		return list;
	}
}
