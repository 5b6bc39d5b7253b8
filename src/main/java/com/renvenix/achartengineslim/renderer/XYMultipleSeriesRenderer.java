/*
 * Holds the drawing settings that DataStreamChart reads on every draw. The number of scales is
 * fixed at construction and sizes every per-scale array, so a scale index at or above that count
 * throws ArrayIndexOutOfBoundsException. Setters without a scale argument act on scale 0. Series
 * renderers are kept in the order added, and series i is drawn with renderer i.
 */
package com.renvenix.achartengineslim.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * How a graph is drawn: colours, text sizes, margins (top, left, bottom, right), grid and labels,
 * and per scale the X and Y ranges. Series i is drawn on scale i (scale 0 when there are fewer
 * scales), so each line of a combined graph keeps its own Y range. A text data stream's values are
 * plotted as codes 1, 2, … kept per scale in its Y label map (text to code).
 */
public class XYMultipleSeriesRenderer {
	private final int mScales;
	private final double[] mXMin, mXMax, mYMin, mYMax;
	private final int[] mYInnerLabels, mYLabelsColor;
	/**
	 * LinkedHashMap per scale, so text labels are drawn in the order their codes were put in.
	 */
	private final List<Map<String, Integer>> mYLabelMaps = new ArrayList<Map<String, Integer>>();
	private final List<XYSeriesRenderer> mRenderers = new ArrayList<XYSeriesRenderer>();
	private int mBackgroundColor = Color.TRANSPARENT;
	private boolean mApplyBackgroundColor;
	private float mAxisTitleTextSize = 12, mChartTitleTextSize = 15, mLabelsTextSize = 10, mLegendTextSize = 12;
	private float mPointSize = 3;
	private int[] mMargins = { 20, 30, 10, 20 };
	/**
	 * The grid colour's alpha is replaced by the chart when drawing, so only its RGB part is used.
	 */
	private int mAxesColor = Color.LTGRAY, mLabelsColor = Color.LTGRAY, mGridColor = Color.argb(75, 200, 200, 200);
	private int mXLabelsColor = Color.LTGRAY;
	private boolean mShowGrid, mShowLegend = true, mAntialiasing = true, mInScroll;
	private Paint.Align mYLabelsAlign = Paint.Align.CENTER;
	private float mYLabelsPadding, mYLabelsAngle, mXLabelsAngle;
	/**
	 * The chart treats a count below 1 as 1.
	 */
	private int mYLabels = 5, mXLabels = 5;
	/**
	 * Null means plain number text: whole values without a fraction, others as written by
	 * String.valueOf.
	 */
	private NumberFormat mYLabelFormat;

	public XYMultipleSeriesRenderer() {
		this(1);
	}

	public XYMultipleSeriesRenderer(int scales) {
		mScales = scales;
		mXMin = new double[scales];
		mXMax = new double[scales];
		mYMin = new double[scales];
		mYMax = new double[scales];
		mYInnerLabels = new int[scales];
		mYLabelsColor = new int[scales];
		// Every scale starts with X and Y ranges from 0 to 100, light grey Y labels and 0 inner
		// labels, which the chart treats as 1.
		for (int i = 0; i < scales; i++) {
			mXMax[i] = 100;
			mYMax[i] = 100;
			mYLabelsColor[i] = Color.LTGRAY;
			mYLabelMaps.add(new LinkedHashMap<String, Integer>());
		}
	}

	public int getScalesCount() {
		return mScales;
	}

	/** The scale series index is drawn on. */
	public int getScale(int index) {
		// Example: with 2 scales, series 3 is drawn on scale 0 and takes its ranges.
		return index < mScales ? index : 0;
	}

	public void addSeriesRenderer(XYSeriesRenderer renderer) {
		mRenderers.add(renderer);
	}

	public XYSeriesRenderer getSeriesRendererAt(int index) {
		return mRenderers.get(index);
	}

	public int getSeriesRendererCount() {
		return mRenderers.size();
	}

	public double getXAxisMin(int scale) {
		return mXMin[scale];
	}

	public void setXAxisMin(double min) {
		setXAxisMin(min, 0);
	}

	public void setXAxisMin(double min, int scale) {
		mXMin[scale] = min;
	}

	public double getXAxisMax(int scale) {
		return mXMax[scale];
	}

	public void setXAxisMax(double max) {
		setXAxisMax(max, 0);
	}

	public void setXAxisMax(double max, int scale) {
		mXMax[scale] = max;
	}

	public double getYAxisMin() {
		return mYMin[0];
	}

	public double getYAxisMin(int scale) {
		return mYMin[scale];
	}

	public void setYAxisMin(double min) {
		setYAxisMin(min, 0);
	}

	public void setYAxisMin(double min, int scale) {
		mYMin[scale] = min;
	}

	public double getYAxisMax() {
		return mYMax[0];
	}

	public double getYAxisMax(int scale) {
		return mYMax[scale];
	}

	public void setYAxisMax(double max) {
		setYAxisMax(max, 0);
	}

	public void setYAxisMax(double max, int scale) {
		mYMax[scale] = max;
	}

	/** Minor grid lines: each labelled step of the Y axis is split into this many parts. */
	public int getYInnerLabels(int scale) {
		return mYInnerLabels[scale];
	}

	public void setYInnerLabels(int count) {
		setYInnerLabels(count, 0);
	}

	public void setYInnerLabels(int count, int scale) {
		mYInnerLabels[scale] = count;
	}

	/** The text to code map of a text data stream on scale 0. */
	public Map<String, Integer> getYLabelMap() {
		return getYLabelMap(0);
	}

	public Map<String, Integer> getYLabelMap(int scale) {
		return mYLabelMaps.get(scale);
	}

	public int getBackgroundColor() {
		return mBackgroundColor;
	}

	public void setBackgroundColor(int color) {
		mBackgroundColor = color;
	}

	public boolean isApplyBackgroundColor() {
		return mApplyBackgroundColor;
	}

	public void setApplyBackgroundColor(boolean apply) {
		mApplyBackgroundColor = apply;
	}

	public void setAxisTitleTextSize(float size) {
		mAxisTitleTextSize = size;
	}

	public void setChartTitleTextSize(float size) {
		mChartTitleTextSize = size;
	}

	public float getLabelsTextSize() {
		return mLabelsTextSize;
	}

	public void setLabelsTextSize(float size) {
		mLabelsTextSize = size;
	}

	public void setLegendTextSize(float size) {
		mLegendTextSize = size;
	}

	public float getPointSize() {
		return mPointSize;
	}

	public void setPointSize(float size) {
		mPointSize = size;
	}

	/** Top, left, bottom and right margin around the plot. */
	public int[] getMargins() {
		// The array itself is returned, so changing its items changes the margins of every later
		// draw.
		return mMargins;
	}

	public void setMargins(int[] margins) {
		// The caller's array is kept, not copied, and must hold four items in the order top, left,
		// bottom, right.
		mMargins = margins;
	}

	public int getAxesColor() {
		return mAxesColor;
	}

	public void setAxesColor(int color) {
		mAxesColor = color;
	}

	public void setLabelsColor(int color) {
		mLabelsColor = color;
	}

	public int getGridColor() {
		return mGridColor;
	}

	public void setGridColor(int color) {
		mGridColor = color;
	}

	public int getXLabelsColor() {
		return mXLabelsColor;
	}

	public void setXLabelsColor(int color) {
		mXLabelsColor = color;
	}

	public int getYLabelsColor(int scale) {
		return mYLabelsColor[scale];
	}

	/** The Y labels' colour on every scale. */
	public void setYLabelsColor(int color) {
		// Sets every scale alike; per-scale colours are used only while one line is shown, as
		// several lines take their series colours.
		for (int i = 0; i < mScales; i++) {
			mYLabelsColor[i] = color;
		}
	}

	public boolean isShowGrid() {
		return mShowGrid;
	}

	public void setShowGrid(boolean show) {
		mShowGrid = show;
	}

	public void setShowLegend(boolean show) {
		mShowLegend = show;
	}

	public boolean isAntialiasing() {
		return mAntialiasing;
	}

	public void setAntialiasing(boolean antialiasing) {
		mAntialiasing = antialiasing;
	}

	public void setInScroll(boolean inScroll) {
		mInScroll = inScroll;
	}

	public void setYLabelsAlign(Paint.Align align) {
		mYLabelsAlign = align;
	}

	/** Gap between the Y labels and the axis. */
	public float getYLabelsPadding() {
		return mYLabelsPadding;
	}

	public void setYLabelsPadding(float padding) {
		mYLabelsPadding = padding;
	}

	public void setYLabelsAngle(float angle) {
		mYLabelsAngle = angle;
	}

	public void setXLabelsAngle(float angle) {
		mXLabelsAngle = angle;
	}

	/** Labelled steps of the Y axis. */
	public int getYLabels() {
		return mYLabels;
	}

	public void setYLabels(int count) {
		mYLabels = count;
	}

	/** Labelled steps of the X axis. */
	public int getXLabels() {
		return mXLabels;
	}

	public void setXLabels(int count) {
		mXLabels = count;
	}

	public NumberFormat getYLabelFormat() {
		return mYLabelFormat;
	}

	public void setYLabelFormat(NumberFormat format) {
		mYLabelFormat = format;
	}
}
