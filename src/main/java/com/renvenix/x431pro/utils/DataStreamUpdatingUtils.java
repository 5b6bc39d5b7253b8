/*
 * Configures and rescales the line charts that plot live data streams.
 * initSingleDataStreamRenderer does the one-time styling, and the resetAxis overloads are then
 * called as points arrive to slide the X window and choose a Y range of six steps sized by
 * caculateInterVal. Text streams are plotted as integer levels: addTextDataItem turns each
 * distinct string into a level, and resetTextDataStreamAxis sizes the Y axis from the highest
 * level. Every method is static, and the per-series state (series, renderer, string-to-level map)
 * is owned and passed in by the caller.
 */
package com.renvenix.x431pro.utils;

import android.graphics.Color;
import android.graphics.Paint;

import com.renvenix.achartengineslim.model.XYSeries;
import com.renvenix.achartengineslim.renderer.DataStreamSeriesRenderer;
import com.renvenix.achartengineslim.renderer.XYMultipleSeriesRenderer;
import com.renvenix.achartengineslim.renderer.XYSeriesRenderer;
import com.renvenix.x431pro.module.diagnose.GraphConfiguration;

import java.text.NumberFormat;
import java.util.Map;

public abstract class DataStreamUpdatingUtils {
	/**
	 * @description 功能: 设置数据流图表渲染器
	 * @param singleRenderer 渲染器
	 * @param lineColor 图表线的颜色
	 */
	public static void initSingleDataStreamRenderer(DataStreamSeriesRenderer singleRenderer, int lineColor) {
		// Each call appends one more XYSeriesRenderer, so styling the same renderer twice leaves
		// it with two series renderers.
		singleRenderer.setInScroll(true);
		singleRenderer.setAntialiasing(true);
		singleRenderer.setBackgroundColor(Color.TRANSPARENT);
		singleRenderer.setApplyBackgroundColor(true);
		singleRenderer.setAxisTitleTextSize(12);
		singleRenderer.setChartTitleTextSize(14);
		singleRenderer.setLabelsTextSize(11);
		int[] margins = { 15, 40, 10, 20 };
		singleRenderer.setMargins(margins);
		singleRenderer.setShowGrid(true);
		singleRenderer.setGridColor(Color.BLACK);
		singleRenderer.setAxesColor(Color.BLACK);
		singleRenderer.setLabelsColor(Color.BLACK);
		singleRenderer.setXLabelsColor(Color.BLACK);
		singleRenderer.setYLabelsColor(Color.BLACK);
		singleRenderer.setYLabelsPadding(3);
		singleRenderer.setYLabelsAlign(Paint.Align.RIGHT);
		singleRenderer.setYLabels(6);
		singleRenderer.setYInnerLabels(5);
		singleRenderer.setYLabelsAngle(0);
		NumberFormat yAxisformat = NumberFormat.getInstance();
		// Turning grouping off keeps large labels compact, e.g. 250000 prints without separators.
		yAxisformat.setGroupingUsed(false);
		singleRenderer.setYLabelFormat(yAxisformat);
		singleRenderer.setXLabels(9);
		singleRenderer.setXLabelsAngle(0);
		// The X axis starts at 0 to the configured frame count; resetAxis moves this window later.
		singleRenderer.setXAxisMin(0);
		int xAxisMax = GraphConfiguration.getMaxGraphFPSNum();
		singleRenderer.setXAxisMax(xAxisMax);
		singleRenderer.setPointSize(3);
		singleRenderer.setShowLegend(false);
		XYSeriesRenderer r = new XYSeriesRenderer();
		r.setColor(lineColor);
		r.setLineWidth(3);
		r.setDisplayChartValues(false);
		r.setFillPoints(false);
		singleRenderer.addSeriesRenderer(r);
	}
	
	/**计算Y轴显示间距**/
	private static double caculateInterVal(double min, double max){
		// Picks a step so that six steps cover the data: for non-negative data only max is banded,
		// otherwise the span |max|+|min| is. Example: min 0, max 250 falls in the 60–600 band
		// below 300, giving 50; min -40, max 30 gives span 70 and step 30. Values exactly on a
		// band edge drop to the lower band (60 gives 20, 600 gives 100) and exactly 6 keeps the
		// default of 1.
		double interVal = 1;
		if(max > 0 && min>= 0) {
			if (max > 600000) {// 60万以上
				if (max < 1500000) {
					interVal = 250000;
				} else if (max < 3000000) {
					interVal = 500000;
				} else {
					interVal = 1000000;
				}
			} else if (max > 60000) {// 6W-60W
				if (max < 150000) {
					interVal = 25000;
				} else if (max < 300000) {
					interVal = 50000;
				} else {
					interVal = 100000;
				}
			} else if (max > 6000) {// 6000-6万
				if (max < 15000) {
					interVal = 2500;
				} else if (max < 30000) {
					interVal = 5000;
				} else {// 大于3w
					interVal = 10000;
				}
			} else if (max > 600) {// 600-6000
				if (max < 1500) {
					interVal = 250;
				} else if (max < 3000) {
					interVal = 500;
				} else if(max < 5000){
					interVal = 1000;
				} else if (max < 7500){
					interVal = 1250;
				}else{
					interVal = 1000;
				}
			} else if (max > 60) {//60-600 
				if (max < 180) {
					interVal = 30;
				} else if (max < 300) {
					interVal = 50;
				} else {
					interVal = 100;
				}
			}else if(max > 6){//6-60
				if(max < 30){
					interVal = 5;
				} else if(max < 60){
					interVal = 10;
				} else{
					interVal = 20;
				}
			}else if(max < 6){
				interVal = 1;
			}
		} else {
			double absMax = Math.abs(max);
			double absMin = Math.abs(min);
			double max2 = absMax + absMin;
			if (max2 > 600000) {// 60万以上
				if (max2 < 1500000) {
					interVal = 250000;
				} else if (max2 < 3000000) {
					interVal = 500000;
				} else {
					interVal = 1000000;
				}
			} else if (max2 > 60000) {// 6W-60W
				if (max2 < 150000) {
					interVal = 25000;
				} else if (max2 < 300000) {
					interVal = 50000;
				} else {
					interVal = 100000;
				}
			} else if (max2 > 6000) {// 6000-6万
				if (max2 < 15000) {
					interVal = 2500;
				} else if (max2 < 30000) {
					interVal = 5000;
				} else {// 大于3w
					interVal = 10000;
				}
			} else if (max2 > 600) {// 600-6000
				if (max2 < 1500) {
					interVal = 250;
				} else if (max2 < 3000) {
					interVal = 500;
				} else if(max2 <= 5000){
					interVal = 1000;
				} else if (max2 < 7500){
					interVal = 1250;
				}else{
					interVal = 1000;
				}
			} else if (max2 > 60) {//60-600 
				if (max2 < 180) {
					interVal = 30;
				} else if (max2 < 300) {
					interVal = 50;
				} else {
					interVal = 100;
				}
			} else if(max2 > 6){//6-60
				if(max2 < 30){
					interVal = 5;
				} else if(max2 < 60){
					interVal = 10;
				} else{
					interVal = 20;
				}
			} else if(max2 < 6){
				interVal = 1;
			}
		}
		return interVal;
	}

	/**
	 * @description 功能: 设置数据流Y轴最大、最小值
	 * @param singleRenderer DataStreamSeriesRenderer
	 * @param singleDataset 渲染数据
	 * @param xValue 当前X轴时际
	 */
	public static void resetAxis(DataStreamSeriesRenderer singleRenderer, XYSeries singleDataset, long xValue) {
		// The series lock is held while min/max are read and the axes set, so other code locking
		// the same series cannot change it in between.
		synchronized (singleDataset) {
			int xAxisMax = GraphConfiguration.getMaxGraphFPSNum();
			double minY = singleDataset.getMinY();
			double maxY = singleDataset.getMaxY();
			// Once xValue passes the frame count, only the latest window is shown: count 100 and
			// xValue 250 give 150..250.
			if (xValue > xAxisMax) {
				singleRenderer.setXAxisMin(xValue - xAxisMax);
				singleRenderer.setXAxisMax(xValue);
			} else {
				singleRenderer.setXAxisMin(0);
				singleRenderer.setXAxisMax(xAxisMax);
			}

			double interVal = caculateInterVal(minY, maxY);
			if (maxY > 0 && minY >= 0) {
				// Non-negative data gets an axis from 0 to six steps, e.g. max 250 with step 50
				// gives 0..300.
				singleRenderer.setYAxisMin(0);
				singleRenderer.setYAxisMax(interVal * 6);
			} else {
				// Finds the smallest i up to 6 with |minY| within i steps, puts the bottom at -i
				// steps and the top six steps above it; min -40, max 30, step 30 gives i = 2 and
				// -60..120. If no i qualifies, the Y range is left as it was.
				for (int i = 0; i <= 6; i++) {
					if (Math.abs(minY) <= (i * interVal)) {
						double yMin_ = -i * interVal;
						double yMax_ = yMin_ + 6 * interVal;
						// 最大值仍超出时上下各扩展三格
						if(yMax_ < maxY){
							// Adding three steps at both ends keeps the step size while raising
							// the top above maxY.
							yMax_ += 3 * interVal;
							yMin_ -= 3 * interVal;
						}
						singleRenderer.setYAxisMin(yMin_);
						singleRenderer.setYAxisMax(yMax_);
						break;
					}
				}
			}
			// Only this single-renderer overload resets the inner label count.
			singleRenderer.setYInnerLabels(5);
		}
	}
	/**
	 * 文本数据流Y轴刻度计算，间隔最大为10
	 */
	private static int getTextDataStreamInterval(int yValue){
		// Ceiling of yValue/6, capped at 10: 13 gives 3 (axis 0..18), 100 gives 17 capped to 10
		// (axis 0..60), 0 gives 0.
		int interval = yValue % 6>0? yValue/6 + 1 : yValue/6;
		interval = interval > 10 ? 10 : interval;
		return interval;
	}
	/** 重置文本数据流单图像 **/
	public static void resetTextDataStreamAxis(
			DataStreamSeriesRenderer singleRenderer, XYSeries singleDataset,
			long xValue) {
		// The X window is 180 units and is only moved once xValue passes 180; before that this
		// method leaves the X axis as it was. The interval also serves as the inner label count.
		int xAxisMax = 60 * 3;
		if (xValue > xAxisMax) {
			singleRenderer.setXAxisMin(xValue - xAxisMax);
			singleRenderer.setXAxisMax(xValue);
		}
		double maxY = singleDataset.getMaxY();
		int interval = getTextDataStreamInterval((int)maxY);
		singleRenderer.setYInnerLabels(interval);
		singleRenderer.setYAxisMin(0);
		singleRenderer.setYAxisMax(interval*6);
	}
	
	/** 重置文本数据流多图像 **/
	public static void resetTextDataStreamAxis(
			XYMultipleSeriesRenderer singleRenderer, XYSeries singleDataset,
			long xValue,int index) {
		// Same scaling as the single-renderer version, applied to scale index of a multi-series
		// renderer.
		int xAxisMax = 60 * 3;
		if (xValue > xAxisMax) {
			singleRenderer.setXAxisMin(xValue - xAxisMax);
			singleRenderer.setXAxisMax(xValue);
		}
		double maxY = singleDataset.getMaxY();
		int interval = getTextDataStreamInterval((int)maxY);
		singleRenderer.setYInnerLabels(interval,index);
		singleRenderer.setYAxisMin(0,index);
		singleRenderer.setYAxisMax(interval*6,index);
	}

	/**
	 * @description 功能: 设置数据流Y轴最大、最小值
	 * @param singleRenderer XYMultipleSeriesRenderer
	 * @param singleDataset 渲染数据
	 * @param xValue 当前X轴时际
	 */
	public static void resetAxis(XYMultipleSeriesRenderer singleRenderer, XYSeries singleDataset, double xValue, int index) {
		// Same axis logic as the single-renderer resetAxis, applied to one scale index; here the
		// renderer is locked instead of the series, and the inner label count is not touched.
		synchronized (singleRenderer) {
			int xAxisMax = GraphConfiguration.getMaxGraphFPSNum();
			double minY = singleDataset.getMinY();
			double maxY = singleDataset.getMaxY();
			if (xValue > xAxisMax) {
				singleRenderer.setXAxisMin(xValue - xAxisMax, index);
				singleRenderer.setXAxisMax(xValue, index);
			} else {
				singleRenderer.setXAxisMin(0, index);
				singleRenderer.setXAxisMax(xAxisMax, index);
			}

			double interVal = caculateInterVal(minY, maxY);
			if (maxY > 0 && minY >= 0) {
				singleRenderer.setYAxisMin(0, index);
				singleRenderer.setYAxisMax(interVal * 6, index);
			} else {
				for (int i = 0; i <= 6; i++) {
					if (Math.abs(minY) <= (i * interVal)) {
						double yMin_ = -i * interVal;
						double yMax_ = yMin_ + 6 * interVal;
						// 最大值仍超出时上下各扩展三格
						if(yMax_ < maxY){
							yMax_ += 3 * interVal;
							yMin_ -= 3 * interVal;
						}
						singleRenderer.setYAxisMin(yMin_, index);
						singleRenderer.setYAxisMax(yMax_, index);
						break;
					}
				}
			}
		}
	}


	/**
	 * Each distinct string gets a 1-based level in the order first seen, kept in the caller's map
	 * across calls, so ON, OFF, ON plot as 1, 2, 1.
	 */
	public static void addTextDataItem(XYSeries toX, Map<String, Integer> singleCoordMap, double i, String string) {
		if (!singleCoordMap.containsKey(string)) {
			// Size plus one yields a new level only while this method is the sole writer to the
			// map.
			int nextIndex = singleCoordMap.size() + 1;
			singleCoordMap.put(string, nextIndex);
			toX.add(i, nextIndex);
		} else {
			toX.add(i, singleCoordMap.get(string));
		}
	}

}
