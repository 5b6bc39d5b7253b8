/*
 * Base of the charts that DataStreamGraphicalView draws; subclasses supply only draw, and both
 * timer hooks stay empty unless overridden.
 */
package com.renvenix.achartengineslim.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

/** A chart drawn on a Canvas; it is repainted by its view, so its refresh timer has nothing of its own to run. */
public abstract class AbstractChart {

	/** Draws the chart into the rectangle x, y, width, height. */
	public abstract void draw(Canvas canvas, int x, int y, int width, int height, Paint paint);

	public void startTimer() {
	}

	public void stopRefreshTimer() {
	}
}
