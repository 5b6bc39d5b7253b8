/*
 * Keeps the points of one line in a list and tracks its Y extremes as points come in. All methods
 * lock the series itself, the same monitor DataStreamChart holds while drawing.
 */
package com.renvenix.achartengineslim.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The points of one graph line, in the order they were added, with their Y extremes. */
public class XYSeries implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String mTitle;
	private final List<double[]> mPoints = new ArrayList<double[]>();
	/**
	 * Starts at the far end of the range, so the first add sets both extremes to that point's Y.
	 */
	private double mMinY = Double.MAX_VALUE;
	private double mMaxY = -Double.MAX_VALUE;

	public XYSeries(String title) {
		mTitle = title;
	}

	public synchronized void add(double x, double y) {
		mPoints.add(new double[] { x, y });
		// Extremes only widen; only clear brings them back to their starting values.
		mMinY = Math.min(mMinY, y);
		mMaxY = Math.max(mMaxY, y);
	}

	public synchronized void clear() {
		mPoints.clear();
		mMinY = Double.MAX_VALUE;
		mMaxY = -Double.MAX_VALUE;
	}

	public synchronized int getItemCount() {
		return mPoints.size();
	}

	public synchronized double getX(int index) {
		return mPoints.get(index)[0];
	}

	public synchronized double getY(int index) {
		return mPoints.get(index)[1];
	}

	/** The least Y; Double.MAX_VALUE while the series is empty. */
	public synchronized double getMinY() {
		return mMinY;
	}

	/** The greatest Y; -Double.MAX_VALUE while the series is empty. */
	public synchronized double getMaxY() {
		return mMaxY;
	}
}
