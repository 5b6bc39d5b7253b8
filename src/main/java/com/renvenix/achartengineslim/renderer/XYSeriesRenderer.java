/*
 * Holds one line's colour, width and whether its points are drawn as dots and labelled with their
 * values; DataStreamChart reads these per series.
 */
package com.renvenix.achartengineslim.renderer;

import android.graphics.Color;

/** How one graph line is drawn. */
public class XYSeriesRenderer {
	private int mColor = Color.BLUE;
	private float mLineWidth = 1;
	private boolean mShowLegendItem = true;
	private boolean mDisplayChartValues = false;
	private boolean mFillPoints = false;

	public int getColor() {
		return mColor;
	}

	public void setColor(int color) {
		mColor = color;
	}

	public float getLineWidth() {
		return mLineWidth;
	}

	public void setLineWidth(float lineWidth) {
		mLineWidth = lineWidth;
	}

	public void setShowLegendItem(boolean showLegendItem) {
		mShowLegendItem = showLegendItem;
	}

	/** Whether each point's value is written beside it. */
	public boolean isDisplayChartValues() {
		return mDisplayChartValues;
	}

	public void setDisplayChartValues(boolean display) {
		mDisplayChartValues = display;
	}

	/** Whether the points are drawn as filled dots on the line. */
	public boolean isFillPoints() {
		// The dot radius comes from the multi-series renderer's point size, not from here.
		return mFillPoints;
	}

	public void setFillPoints(boolean fill) {
		mFillPoints = fill;
	}
}
