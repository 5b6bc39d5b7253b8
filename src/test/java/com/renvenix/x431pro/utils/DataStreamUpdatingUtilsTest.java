/*
 * Checks how resetAxis sets the renderer's Y range from a series; in each case here the range is
 * six equal steps.
 */
package com.renvenix.x431pro.utils;

import static org.junit.Assert.assertEquals;

import com.renvenix.achartengineslim.model.XYSeries;
import com.renvenix.achartengineslim.renderer.DataStreamSeriesRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataStreamUpdatingUtilsTest {
	private final DataStreamSeriesRenderer renderer = new DataStreamSeriesRenderer();
	private final XYSeries series = new XYSeries("");

	/**
	 * Each value is placed at x equal to its index, and the count passed is the number of points.
	 */
	private void axisOf(double... values) {
		series.clear();
		for (int i = 0; i < values.length; i++) {
			series.add(i, values[i]);
		}
		DataStreamUpdatingUtils.resetAxis(renderer, series, values.length);
	}

	@Test
	public void theYAxisTakesSixStepsSizedOnTheValuesSpan() {
		axisOf(600, 750);
		assertEquals(0, renderer.getYAxisMin(), 0);
		assertEquals(1500, renderer.getYAxisMax(), 0); // steps of 250 from 0
		// with negative values the step follows the whole span: 6000 takes steps of 1250
		axisOf(-2000, 4000);
		// -2500 is two steps of 1250 below zero and 5000 is four steps above, six steps in all.
		assertEquals(-2500, renderer.getYAxisMin(), 0);
		assertEquals(5000, renderer.getYAxisMax(), 0);
		axisOf(-50, 30);
		// The span of 80 gives steps of 30, and six of them cover -60 to 120.
		assertEquals(-60, renderer.getYAxisMin(), 0);
		assertEquals(120, renderer.getYAxisMax(), 0);
	}
}
