/*
 * Converts between data values and vertical pixel positions in a chart view, using the renderer's
 * Y range and its top and bottom margins (indices 0 and 2).
 */
package com.renvenix.x431pro.activity.diagnose.datastream;

import com.renvenix.achartengineslim.DataStreamGraphicalView;
import com.renvenix.achartengineslim.renderer.DataStreamSeriesRenderer;
import com.renvenix.android.widget.SlideGaugeLayout;

/**
 * A graph seen as a measure: a value's height in the graph's view (between its top and bottom
 * margin, over the Y range of its renderer) and back.
 */
public class ChartWrapper implements SlideGaugeLayout.MeasureSubject {
	private final DataStreamGraphicalView mView;
	private final DataStreamSeriesRenderer mRenderer;

	public ChartWrapper(DataStreamGraphicalView view, DataStreamSeriesRenderer renderer) {
		mView = view;
		mRenderer = renderer;
	}

	private float top() {
		return mRenderer.getMargins()[0];
	}

	private float bottom() {
		return mView.getHeight() - mRenderer.getMargins()[2];
	}

	@Override
	public float getYOfValue(double value) {
		double min = mRenderer.getYAxisMin(), max = mRenderer.getYAxisMax();
		// This is a linear map with the minimum at the bottom. Height 245 with margins 20 and 25
		// gives top 20 and bottom 220; with range 0 to 100, value 25 lands at 220 - 0.25 * 200 =
		// 170, and getValueOfY(170) gives 25 back.
		return bottom() - (float) ((value - min) / (max - min)) * (bottom() - top());
	}

	@Override
	public double getValueOfY(float y) {
		double min = mRenderer.getYAxisMin(), max = mRenderer.getYAxisMax();
		return min + (bottom() - y) / (bottom() - top()) * (max - min);
	}

	/** Whether value is within the graph's Y range. */
	public boolean isInRange(double value) {
		return value >= mRenderer.getYAxisMin() && value <= mRenderer.getYAxisMax();
	}
}
