/*
 * Hosts one chart and gives it the whole view, origin 0,0, on every draw, reusing one Paint that
 * the chart resets itself.
 */
package com.renvenix.achartengineslim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.renvenix.achartengineslim.chart.AbstractChart;

/** The view that shows a chart; repaint may be called from any thread. */
public class DataStreamGraphicalView extends View {
	private final AbstractChart mChart;
	private final Paint mPaint = new Paint();

	public DataStreamGraphicalView(Context context, AbstractChart chart) {
		super(context);
		mChart = chart;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		mChart.draw(canvas, 0, 0, getWidth(), getHeight(), mPaint);
	}

	/**
	 * Goes through postInvalidate, which may be called off the UI thread; the draw then happens on
	 * the UI thread.
	 */
	public void repaint() {
		postInvalidate();
	}
}
