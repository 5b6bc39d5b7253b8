/*
 * Places gauge children over a graph and lets the user drag them. placeGauge sets a gauge's middle
 * at the height of a value through the measure subject. A touch down picks the gauge near the
 * finger; moves then report the value under the finger to the listener, which must call placeGauge
 * itself, as the layout does not move the gauge. A touch down that hits no gauge is not taken, so
 * the views below get the whole gesture.
 */
package com.renvenix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layer over a measured view (a graph) holding gauges: children placed across it at the height
 * of a value, which the user drags up and down. The measure subject turns values into heights
 * and back; a touch that takes no gauge goes on to the views below.
 */
public class SlideGaugeLayout extends FrameLayout {
	/** Converts between a value and a height in this layout. */
	public interface MeasureSubject {
		float getYOfValue(double value);

		double getValueOfY(float y);
	}

	public interface OnGaugeSlideListener {
		void onGaugeSlide(View gauge, double value);
	}

	private MeasureSubject mSubject;
	private OnGaugeSlideListener mListener;
	private View mDragging;

	public SlideGaugeLayout(Context context) {
		super(context);
	}

	public SlideGaugeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMeasureSubject(MeasureSubject subject) {
		mSubject = subject;
	}

	public void setOnGaugeSlideListener(OnGaugeSlideListener listener) {
		mListener = listener;
	}

	/** Puts the middle of gauge (a child) at the height of value. */
	public void placeGauge(View gauge, double value) {
		// Translation is the target height minus the gauge's laid-out top and half its height. It
		// needs a measure subject set first and the gauge laid out.
		gauge.setTranslationY(mSubject.getYOfValue(value) - gauge.getTop() - gauge.getHeight() / 2f);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Clamped to the layout so a drag past an edge reports the edge's value.
		float y = Math.max(0, Math.min(getHeight(), event.getY()));
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDragging = null;
			for (int i = 0; i < getChildCount(); i++) {
				View gauge = getChildAt(i);
				float middle = gauge.getTop() + gauge.getTranslationY() + gauge.getHeight() / 2f;
				// A gauge is hit within its own height, or 20 px if it is smaller; where several
				// match, the last child wins, which is the one drawn on top.
				if (gauge.getVisibility() == VISIBLE && Math.abs(middle - y) <= Math.max(gauge.getHeight(), 20)) {
					mDragging = gauge;
				}
			}
			return mDragging != null;
		case MotionEvent.ACTION_MOVE:
			if (mDragging != null && mSubject != null && mListener != null) {
				mListener.onGaugeSlide(mDragging, mSubject.getValueOfY(y));
			}
			return mDragging != null;
		// Up, cancel and every other action end the drag, and the gesture counts as taken only if
		// a gauge was held.
		default:
			boolean taken = mDragging != null;
			mDragging = null;
			return taken;
		}
	}
}
