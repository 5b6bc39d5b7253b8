package com.renvenix.achartengineslim.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

/** A chart drawn on a Canvas; its refresh timer runs while it is repainted in turn on screen. */
public abstract class AbstractChart {
	private volatile boolean mRefreshing;

	/** Draws the chart into the rectangle x, y, width, height. */
	public abstract void draw(Canvas canvas, int x, int y, int width, int height, Paint paint);

	public void startTimer() {
		mRefreshing = true;
	}

	public void stopRefreshTimer() {
		mRefreshing = false;
	}

	public boolean isRefreshing() {
		return mRefreshing;
	}
}
