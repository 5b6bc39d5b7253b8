/*
 * Adds two thin line views to a SlideGaugeLayout and lets that layout position them by value and
 * report drags. The owner calls SetMaxMin with the graph's bounds; each line's visibility follows
 * whether its value fits the chart, and a drag comes back through onGaugeSlide to the listener
 * with the line's id.
 */
package com.renvenix.x431pro.activity.diagnose.datastream;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

import com.renvenix.android.widget.SlideGaugeLayout;

import java.text.DecimalFormat;

/**
 * The reference lines of a large graph, on its gauge layer: line 1 (max, red) and line 2 (min,
 * blue), each at the height of its value with the value written at its end. A line whose value is
 * outside the graph's Y range is not shown. Dragging a line reports its new value.
 */
public class ReferenceLineLayer implements SlideGaugeLayout.OnGaugeSlideListener {
	public interface OnLineLayerCursorChangeListener {
		void OnLineLayerCursorChanged(int type, double value);
	}

	/** The values' format on the lines and in the max/min text. */
	public DecimalFormat mDF = new DecimalFormat("0.00");
	private final SlideGaugeLayout mLayout;
	/**
	 * Indexed by line id, so slot 0 stays empty; ids 1 and 2 are also the views' ids, which
	 * onGaugeSlide reports as the type.
	 */
	private final Line[] mLines = new Line[3];
	private OnLineLayerCursorChangeListener mListener;

	public ReferenceLineLayer(SlideGaugeLayout layout, Context context) {
		mLayout = layout;
		// 24 dp converted to pixels; e.g. density 2 gives a 48 px tall strip.
		int height = (int) (24 * context.getResources().getDisplayMetrics().density);
		for (int id = 1; id <= 2; id++) {
			mLines[id] = new Line(context, id == 1 ? Color.RED : Color.BLUE);
			mLines[id].setId(id);
			// Lines start hidden until a value is set or resetReferenceLine shows them.
			mLines[id].setVisibility(View.GONE);
			layout.addView(mLines[id], new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
		}
		layout.setOnGaugeSlideListener(this);
	}

	public void setOnLineLayerCursorChangeListener(OnLineLayerCursorChangeListener listener) {
		mListener = listener;
	}

	/** Shows line id only when value is within the graph's range; gives whether it is. */
	public boolean checkValueCanShow(ChartWrapper chart, int id, double value) {
		boolean inRange = chart.isInRange(value);
		// Out of range uses INVISIBLE, keeping the view's space, whereas resetReferenceLine hides
		// with GONE.
		mLines[id].setVisibility(inRange ? View.VISIBLE : View.INVISIBLE);
		return inRange;
	}

	/** Puts line id at the height of value; with showValue the value is written on it. */
	public void setReferenceLineValue(ChartWrapper chart, double value, int id, boolean showValue) {
		mLines[id].mText = showValue ? mDF.format(value) : "";
		mLayout.placeGauge(mLines[id], value);
		mLines[id].invalidate();
	}

	/**
	 * Each line is checked first and then placed; a line out of range is still placed but stays
	 * invisible.
	 */
	public void SetMaxMin(ChartWrapper chart, double maxValue, double minValue) {
		checkValueCanShow(chart, 1, maxValue);
		setReferenceLineValue(chart, maxValue, 1, true);
		checkValueCanShow(chart, 2, minValue);
		setReferenceLineValue(chart, minValue, 2, true);
	}

	/** Shows both lines, or hides them. */
	public void resetReferenceLine(boolean show) {
		for (int id = 1; id <= 2; id++) {
			mLines[id].setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onGaugeSlide(View gauge, double value) {
		if (mListener != null) {
			// type is the dragged line's id, 1 for max and 2 for min.
			mListener.OnLineLayerCursorChanged(gauge.getId(), value);
		}
	}

	/** A line across the layer with its value at the right end. */
	private static class Line extends View {
		private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private String mText = "";

		Line(Context context, int color) {
			super(context);
			mPaint.setColor(color);
			mPaint.setStrokeWidth(2);
			mPaint.setTextSize(getResources().getDisplayMetrics().density * 12);
			mPaint.setTextAlign(Paint.Align.RIGHT);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			float middle = getHeight() / 2f;
			canvas.drawLine(0, middle, getWidth(), middle, mPaint);
			// With right alignment, x = width puts the end of the text at the right edge, its
			// baseline 4 px above the line.
			canvas.drawText(mText, getWidth(), middle - 4, mPaint);
		}
	}
}
