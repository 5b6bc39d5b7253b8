/*
 * Draws a multi-scale line graph from one XYMultipleSeriesRenderer and a fixed array of XYSeries.
 * draw paints the background, finds the plot rectangle from the margins, draws the X labels and
 * one Y axis per scale in use, then the two axis lines, then every series clipped to the plot.
 * Each series is read while holding its own monitor, so points can be added from another thread
 * during a repaint.
 */
package com.renvenix.achartengineslim.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.renvenix.achartengineslim.model.XYSeries;
import com.renvenix.achartengineslim.renderer.DataStreamSeriesRenderer;
import com.renvenix.achartengineslim.renderer.XYMultipleSeriesRenderer;
import com.renvenix.achartengineslim.renderer.XYSeriesRenderer;

import java.text.NumberFormat;
import java.util.Map;

/**
 * Line graph of data stream series: the plot fills the area inside the renderer's margins, series
 * i is drawn on scale i in the colour of series renderer i. The grid and X labels follow scale 0;
 * the Y labels of scale 0 stand left of the plot, those of scale 1 right of it, scales 2 and 3
 * further out on the same sides, each in its line's colour when there are several lines.
 */
public class DataStreamChart extends AbstractChart {
	private final XYMultipleSeriesRenderer mRenderer;
	private final XYSeries[] mSeries;

	public DataStreamChart(XYMultipleSeriesRenderer renderer, XYSeries... series) {
		mRenderer = renderer;
		mSeries = series;
	}

	@Override
	public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
		XYMultipleSeriesRenderer r = mRenderer;
		// The paint is shared across draws, so a style, stroke, alpha or alignment left by the
		// last frame would otherwise carry over.
		paint.reset();
		paint.setAntiAlias(r.isAntialiasing());
		if (r.isApplyBackgroundColor()) {
			paint.setColor(r.getBackgroundColor());
			canvas.drawRect(x, y, x + width, y + height, paint);
		}
		int[] m = r.getMargins();
		// Example: a 300 by 200 view with margins {20, 30, 10, 20} gives left 30, top 20, right
		// 280, bottom 190.
		float left = x + m[1], top = y + m[0], right = x + width - m[3], bottom = y + height - m[2];
		// With no room left for the plot, only the background is drawn.
		if (right <= left || bottom <= top) {
			return;
		}
		paint.setTextSize(r.getLabelsTextSize());
		drawXAxis(canvas, paint, left, top, right, bottom);
		// Example: a renderer of 4 scales showing 2 series draws 2 Y axes; with no series at all,
		// one axis is still drawn.
		int scales = Math.min(r.getScalesCount(), Math.max(1, mSeries.length));
		for (int s = 0; s < scales; s++) {
			drawYAxis(canvas, paint, s, scales > 1, left, top, right, bottom);
		}
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		paint.setColor(r.getAxesColor());
		canvas.drawLine(left, top, left, bottom, paint);
		canvas.drawLine(left, bottom, right, bottom, paint);
		// The clip keeps points outside the axis ranges from spilling over the labels; restore
		// lifts it again for the next frame.
		canvas.save();
		canvas.clipRect(left, top, right, bottom);
		for (int i = 0; i < mSeries.length; i++) {
			drawSeries(canvas, paint, i, left, top, right, bottom);
		}
		canvas.restore();
	}

	private void drawXAxis(Canvas canvas, Paint paint, float left, float top, float right, float bottom) {
		XYMultipleSeriesRenderer r = mRenderer;
		double min = r.getXAxisMin(0), max = r.getXAxisMax(0);
		// At least one step, so the divisions below never divide by zero.
		int steps = Math.max(1, r.getXLabels());
		paint.setTextAlign(Paint.Align.CENTER);
		for (int k = 0; k <= steps; k++) {
			// Example: X range 0 to 100 with 5 steps puts labels 0, 20, 40, 60, 80, 100 at even
			// spacing, each rounded to a whole number.
			float px = left + (right - left) * k / steps;
			if (r.isShowGrid()) {
				paint.setColor(r.getGridColor());
				// setColor also sets alpha, so the grid's own alpha is replaced here and only its
				// RGB part shows.
				paint.setAlpha(60);
				canvas.drawLine(px, top, px, bottom, paint);
			}
			paint.setColor(r.getXLabelsColor());
			canvas.drawText(String.valueOf(Math.round(min + (max - min) * k / steps)), px, bottom + paint.getTextSize() + 2, paint);
		}
	}

	private void drawYAxis(Canvas canvas, Paint paint, int scale, boolean several, float left, float top, float right,
			float bottom) {
		XYMultipleSeriesRenderer r = mRenderer;
		double min = r.getYAxisMin(scale), max = r.getYAxisMax(scale);
		// An empty or inverted range draws no axis, as yOf would divide by zero.
		if (max <= min) {
			return;
		}
		boolean onLeft = scale % 2 == 0;
		// Example: padding 0 and text size 10 give out 0 for scales 0 and 1 and 40 for scales 2
		// and 3, so those labels stand 40 px further from the plot.
		float out = r.getYLabelsPadding() + (scale / 2) * paint.getTextSize() * 4;
		float labelX = onLeft ? left - out - 2 : right + out + 2;
		paint.setTextAlign(onLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
		int labelColor = several && scale < r.getSeriesRendererCount() ? r.getSeriesRendererAt(scale).getColor() : r.getYLabelsColor(scale);
		int steps = Math.max(1, r.getYLabels());
		int inner = Math.max(1, r.getYInnerLabels(scale));
		// Only scale 0 draws grid lines: one per minor step, stronger on labelled steps. Example:
		// 5 steps with 2 inner parts give 11 lines, every second at alpha 90.
		for (int k = 0; k <= steps * inner; k++) {
			float py = bottom - (bottom - top) * k / (steps * inner);
			if (scale == 0 && r.isShowGrid()) {
				paint.setColor(r.getGridColor());
				paint.setAlpha(k % inner == 0 ? 90 : 30);
				canvas.drawLine(left, py, right, py, paint);
			}
		}
		Map<String, Integer> texts = r.getYLabelMap(scale);
		paint.setColor(labelColor);
		// Text labels are drawn only for codes within the axis range, then the method returns, so
		// no numbers appear on that axis.
		if (r instanceof DataStreamSeriesRenderer && ((DataStreamSeriesRenderer) r).isDynamicShowOverrideText() && !texts.isEmpty()) {
			for (Map.Entry<String, Integer> e : texts.entrySet()) {
				if (e.getValue() >= min && e.getValue() <= max) {
					canvas.drawText(e.getKey(), labelX, yOf(e.getValue(), scale, top, bottom) + paint.getTextSize() / 3, paint);
				}
			}
			return;
		}
		NumberFormat format = r.getYLabelFormat();
		for (int k = 0; k <= steps; k++) {
			double value = min + (max - min) * k / steps;
			String label = format != null ? format.format(value)
					: value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
			canvas.drawText(label, labelX, bottom - (bottom - top) * k / steps + paint.getTextSize() / 3, paint);
		}
	}

	private void drawSeries(Canvas canvas, Paint paint, int index, float left, float top, float right, float bottom) {
		XYMultipleSeriesRenderer r = mRenderer;
		// A series with no renderer of its own is drawn with a default one.
		XYSeriesRenderer sr = index < r.getSeriesRendererCount() ? r.getSeriesRendererAt(index) : new XYSeriesRenderer();
		int scale = r.getScale(index);
		double xMin = r.getXAxisMin(scale), xMax = r.getXAxisMax(scale);
		// Skipped when either range of its scale is empty, since the divisions below would be by
		// zero.
		if (xMax <= xMin || r.getYAxisMax(scale) <= r.getYAxisMin(scale)) {
			return;
		}
		XYSeries series = mSeries[index];
		Path path = new Path();
		paint.setColor(sr.getColor());
		paint.setStrokeWidth(sr.getLineWidth());
		// XYSeries methods lock the series itself, so holding it here stops add or clear from
		// changing the count while the loop runs.
		synchronized (series) {
			int count = series.getItemCount();
			for (int i = 0; i < count; i++) {
				float px = left + (float) ((series.getX(i) - xMin) / (xMax - xMin)) * (right - left);
				float py = yOf(series.getY(i), scale, top, bottom);
				if (i == 0) {
					path.moveTo(px, py);
				} else {
					path.lineTo(px, py);
				}
				if (sr.isFillPoints()) {
					paint.setStyle(Paint.Style.FILL);
					canvas.drawCircle(px, py, r.getPointSize(), paint);
				}
				if (sr.isDisplayChartValues()) {
					paint.setStyle(Paint.Style.FILL);
					canvas.drawText(String.valueOf(series.getY(i)), px, py - 4, paint);
				}
			}
		}
		// The line is stroked last, after the dots and values drawn along the way.
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawPath(path, paint);
	}

	private float yOf(double value, int scale, float top, float bottom) {
		double min = mRenderer.getYAxisMin(scale), max = mRenderer.getYAxisMax(scale);
		// Example: range 0 to 100 with top 20 and bottom 190 puts value 50 at 105; values outside
		// the range land outside the plot and are clipped.
		return bottom - (float) ((value - min) / (max - min)) * (bottom - top);
	}
}
