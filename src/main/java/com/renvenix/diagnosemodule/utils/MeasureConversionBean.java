/*
 * Converts a BasicDataStreamBean's source value and unit between imperial and metric. It looks up
 * the normalised source unit in one of two static maps, each built on first use, that map unit
 * strings to MeasureObject entries. Each entry carries the target unit and either a numeric factor
 * or, for temperatures, a String code, and the result of its toValue becomes the converted value.
 * Both convert methods write a value and unit into the bean for their direction. When no entry
 * applies or anything throws, they fall back to the unchanged source value and unit.
 */
package com.renvenix.diagnosemodule.utils;

import android.annotation.SuppressLint;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

import java.util.HashMap;
import java.util.Locale;

@SuppressLint("DefaultLocale")
public class MeasureConversionBean {
	/**
	 * Direction codes passed with each result to the bean's setConversionValue and
	 * setConversionUnit.
	 */
	private static final int TO_METRIC = 0;
	private static final int TO_IMPERIAL = 1;
	
	/**
	 * Public, shared by all callers and filled on first use; keys are lowercase source units.
	 */
	public static HashMap<String, MeasureObject> ImperialMap = null;
	public static HashMap<String, MeasureObject> MetricMap = null;

	/**
	 * Trims and lowercases the source unit, then looks it up in the metric map. On a hit it stores
	 * the entry's toValue result as a string, together with the target unit; for example " LB "
	 * becomes "lb" and yields unit "kg". A null unit, a missing key or any exception thrown inside
	 * the block falls through to the fallback below, which overwrites anything already set. Either
	 * way the bean ends up with a metric value and unit.
	 */
	public static void convertImperialToMetric(BasicDataStreamBean Bean) {
		HashMap<String, MeasureObject> map = getMetricMap();
		try {
			String strUnit = Bean.getSrcUnit();
			if (strUnit != null) {
				strUnit = strUnit.trim().toLowerCase(Locale.getDefault());
				if (map.containsKey(strUnit)) {
					Bean.setConversionValue(""
							+ map.get(strUnit).toValue(Bean.getSrcValue()), 
							TO_METRIC);
					Bean.setConversionUnit(map.get(strUnit).getUnit(), 
							TO_METRIC);
					return;
				}
			}
		} catch (Exception e) {
		}
		// Fallback: the source unit and value are copied as they are.
		Bean.setConversionUnit(Bean.getSrcUnit(), TO_METRIC);
		Bean.setConversionValue(Bean.getSrcValue(), TO_METRIC);
	}

	public static void convertMetricToImperial(BasicDataStreamBean Bean) {
		HashMap<String, MeasureObject> map = getImperialMap();
		try {
			String strUnit = Bean.getSrcUnit();
			// This test runs before trimming and lowercasing, so only the exact string "nm" is
			// skipped. "Nm" or "NM" still lowercase to "nm" and reach the torque entry.
			if (strUnit != null && !strUnit.equals("nm")) {
				strUnit = strUnit.trim().toLowerCase(Locale.getDefault());
				if (map.containsKey(strUnit)) {
					Bean.setConversionValue(""
							+ map.get(strUnit).toValue(Bean.getSrcValue()), 
							TO_IMPERIAL);
					Bean.setConversionUnit(map.get(strUnit).getUnit(), 
							TO_IMPERIAL);
					return;
				}
			}
		} catch (Exception e) {
		}
		Bean.setConversionUnit(Bean.getSrcUnit(), TO_IMPERIAL);
		Bean.setConversionValue(Bean.getSrcValue(), TO_IMPERIAL);
	}

	/**
	 * Each unit appears twice, once as a Chinese name and once as an English abbreviation, and
	 * each maps to a target written the same way. The number passed for each pair is the one in
	 * the comment above it, for example 0.4535 for lb to kg.
	 */
	public static HashMap<String, MeasureObject> getMetricMap() {
		if (MetricMap == null) {
			MetricMap = new HashMap<String, MeasureObject>();
			// 1磅=0.4535千克
			MetricMap.put("磅", new MeasureObject("千克", 0.4535));
			MetricMap.put("lb", new MeasureObject("kg", 0.4535));
			// 1盎司=28.3286克
			MetricMap.put("盎司", new MeasureObject("克", 28.3286));
			MetricMap.put("oz", new MeasureObject("g", 28.3286));
			// 1克拉=200毫克
			MetricMap.put("克拉", new MeasureObject("毫克", 200.0));
			MetricMap.put("ct", new MeasureObject("mg", 200.0));

			// 1英里=1.6093千米
			MetricMap.put("英里", new MeasureObject("千米", 1.6093));
			MetricMap.put("mile", new MeasureObject("km", 1.6093));
			// 1码=0.9144米
			MetricMap.put("码", new MeasureObject("米", 0.9144));
			MetricMap.put("yd", new MeasureObject("m", 0.9144));
			// 1英尺=3.0488分米
			MetricMap.put("英尺", new MeasureObject("分米", 3.0488));
			MetricMap.put("ft", new MeasureObject("dm", 3.0488));
			// 1吋=25.3807毫米
			MetricMap.put("吋", new MeasureObject("毫米", 25.3807));
			MetricMap.put("inch", new MeasureObject("mm", 25.3807));

			// 1平方英里=2.59平方千米
			MetricMap.put("平方英里", new MeasureObject("平方千米", 2.59));
			MetricMap.put("mi^2", new MeasureObject("km^2", 2.59));
			// 1平方码=0.8361平方米
			MetricMap.put("平方码", new MeasureObject("平方米", 0.8361));
			MetricMap.put("sq yd", new MeasureObject("m^2", 0.8361));
			// 1平方英尺=9.2937平方分米
			MetricMap.put("平方英尺", new MeasureObject("平方分米", 9.2937));
			MetricMap.put("sq ft", new MeasureObject("dm^2", 9.2937));
			// 1平方英寸=645.16平方毫米
			MetricMap.put("平方英寸", new MeasureObject("平方毫米", 645.16));
			MetricMap.put("sq inch", new MeasureObject("mm^2", 645.16));

			// 1立方英里=4.1684立方千米
			MetricMap.put("立方英里", new MeasureObject("立方千米", 4.1684));
			MetricMap.put("mi^3", new MeasureObject("km^3", 4.1684));
			// 1立方码=0.7645立方米
			MetricMap.put("立方码", new MeasureObject("立方米", 0.7645));
			MetricMap.put("yd^3", new MeasureObject("m^3", 0.7645));
			// 1立方英尺=28.3286立方分米
			MetricMap.put("立方英尺", new MeasureObject("立方分米", 28.3286));
			MetricMap.put("ft^3", new MeasureObject("dm^3", 28.3286));
			// 1立方英寸=16387.04立方毫米
			MetricMap.put("立方英寸", new MeasureObject("立方毫米", 16387.04));
			MetricMap.put("in^3", new MeasureObject("mm^3", 16387.04));

			// 1加仑=4.5461升
			MetricMap.put("加仑", new MeasureObject("升", 4.5461));
			// The target "L" stays uppercase here, but when it is lowercased at lookup it matches
			// the imperial map's key "l", so a litre result can be converted back.
			MetricMap.put("gal.", new MeasureObject("L", 4.5461));
			// 1液盎司=28.3286毫升
			MetricMap.put("液盎司", new MeasureObject("毫升", 28.3286));
			MetricMap.put("fl oz", new MeasureObject("mL", 28.3286));

			// 1英里/小时=1.6093千米/小时		
			MetricMap.put("英里每小时", new MeasureObject("千米每小时", 1.6093));
			MetricMap.put("英里/小时", new MeasureObject("千米/小时", 1.6093));
			MetricMap.put("mph", new MeasureObject("km/h", 1.6093));
			// 1英里/秒=1.6093千米/秒			
			MetricMap.put("英里每秒", new MeasureObject("千米/秒", 1.6093));
			MetricMap.put("mps", new MeasureObject("km/s", 1.6093));
			// 1码/秒=0.9144米/秒
			MetricMap.put("码每秒", new MeasureObject("米/秒", 0.9144));
			MetricMap.put("ydps", new MeasureObject("m/s", 0.9144));

			// 1磅英尺=1.3546牛米
			MetricMap.put("磅英尺", new MeasureObject("牛米", 1.3546));
			MetricMap.put("lb-ft", new MeasureObject("Nm", 1.3546));

			// 1千磅力=453.59千克力
			MetricMap.put("千磅力", new MeasureObject("千克力", 453.59));
			MetricMap.put("kip", new MeasureObject("kg.f", 453.59));
			// 1磅每平方英寸=6.895千帕
			MetricMap.put("磅每平方英寸", new MeasureObject("千帕", 6.895));
			MetricMap.put("psi", new MeasureObject("Kpa", 6.895));

			// 华氏度转摄氏度
			MetricMap.put("华氏度", new MeasureObject("摄氏度", "2"));
			MetricMap.put("degree f", new MeasureObject("degree C", "2"));
			MetricMap.put("grados f", new MeasureObject("grados C", "2"));
			// toLowerCase() with no argument uses the default locale, the same locale the convert
			// methods use on input. So this key is stored as "deg f" and matches an input of "Deg
			// F".
			MetricMap.put("deg F".toLowerCase(), new MeasureObject("deg C", "2"));
			MetricMap.put("degF".toLowerCase(), new MeasureObject("degC", "2"));
			MetricMap.put("°f", new MeasureObject("°C", "2"));
		}
		return MetricMap;
	}

	/**
	 * Reverse direction of getMetricMap(), built the same way on first use and following the same
	 * key rules. The two maps are not exact inverses: "cm" maps to "inch", while the metric map
	 * sends "inch" to "mm", so a centimetre value converted there and back ends up in millimetres.
	 */
	public static HashMap<String, MeasureObject> getImperialMap() {
		if (ImperialMap == null) {
			ImperialMap = new HashMap<String, MeasureObject>();
			// 1千克=2.205磅
			ImperialMap.put("千克", new MeasureObject("磅", 2.205));
			ImperialMap.put("kg", new MeasureObject("lb", 2.205));
			// 1克=0.0353盎司
			ImperialMap.put("克", new MeasureObject("盎司", 0.0353));
			ImperialMap.put("g", new MeasureObject("oz", 0.0353));
			// 1毫克=0.005克拉
			ImperialMap.put("毫克", new MeasureObject("克拉", 0.005));
			ImperialMap.put("mg", new MeasureObject("ct", 0.005));

			// 1千米=0.6214英里
			ImperialMap.put("千米", new MeasureObject("英里", 0.6214));
			ImperialMap.put("km", new MeasureObject("mile", 0.6214));
			// 1米=1.0936码
			ImperialMap.put("米", new MeasureObject("码", 1.0936));
			ImperialMap.put("m", new MeasureObject("yd", 1.0936));
			// 1分米=0.328英尺
			ImperialMap.put("分米", new MeasureObject("英尺", 0.328));
			ImperialMap.put("dm", new MeasureObject("ft", 0.328));
			// 1厘米=0.3937吋
			ImperialMap.put("厘米", new MeasureObject("吋", 0.3937));
			ImperialMap.put("cm", new MeasureObject("inch", 0.3937));
			// 1毫米=0.0394吋
			ImperialMap.put("毫米", new MeasureObject("吋", 0.0394));
			// "mm" has its own factor here even though it shares the target "inch" with "cm".
			ImperialMap.put("mm", new MeasureObject("inch", 0.0394));

			// 1平方千米=0.3861平方英里
			ImperialMap.put("平方千米", new MeasureObject("平方英里", 0.3861));
			ImperialMap.put("km^2", new MeasureObject("mi^2", 0.3861));
			// 1平方米=1.196平方码
			ImperialMap.put("平方米", new MeasureObject("平方码", 1.196));
			ImperialMap.put("m^2", new MeasureObject("sq yd", 1.196));
			// 1平方分米=0.1076平方英尺
			ImperialMap.put("平方分米", new MeasureObject("平方英尺", 0.1076));
			ImperialMap.put("dm^2", new MeasureObject("sq ft", 0.1076));
			// 1平方厘米=0.155平方英寸
			ImperialMap.put("平方厘米", new MeasureObject("平方英寸", 0.155));
			ImperialMap.put("cm^2", new MeasureObject("sq inch", 0.155));
			// 1平方毫米=0.0016平方英寸
			ImperialMap.put("平方毫米", new MeasureObject("平方英寸", 0.0016));
			ImperialMap.put("mm^2", new MeasureObject("sq inch", 0.0016));

			// 1立方千米=0.2399立方英里
			ImperialMap.put("立方千米", new MeasureObject("立方英里", 0.2399));
			ImperialMap.put("km^3", new MeasureObject("mi^3", 0.2399));
			// 1立方米=1.308立方码
			ImperialMap.put("立方米", new MeasureObject("立方码", 1.308));
			ImperialMap.put("m^3", new MeasureObject("yd^3", 1.308));
			// 1立方分米=0.0353立方英尺
			ImperialMap.put("立方分米", new MeasureObject("立方英尺", 0.0353));
			ImperialMap.put("dm^3", new MeasureObject("ft^3", 0.0353));
			// 1立方厘米=0.061立方英寸
			ImperialMap.put("立方厘米", new MeasureObject("立方英寸", 0.061));
			ImperialMap.put("cm^3", new MeasureObject("in^3", 0.061));
			// 1立方毫米=0.00006立方英寸
			ImperialMap.put("立方毫米", new MeasureObject("立方英寸", 0.00006));
			ImperialMap.put("mm^3", new MeasureObject("in^3", 0.00006));

			// 1升=0.22加仑
			ImperialMap.put("升", new MeasureObject("加仑", 0.22));
			ImperialMap.put("l", new MeasureObject("gal.", 0.22));
			// 1毫升=0.0353液盎司
			ImperialMap.put("毫升", new MeasureObject("液盎司", 0.0353));
			ImperialMap.put("ml", new MeasureObject("fl oz", 0.0353));

			// 1千米/小时=0.6214英里/小时
			ImperialMap.put("千米每小时", new MeasureObject("英里每小时", 0.6214));
			ImperialMap.put("千米/小时", new MeasureObject("英里/小时", 0.6214));
			ImperialMap.put("km/h", new MeasureObject("mph", 0.6214));
			// 1千米/秒=0.6214英里/秒
			ImperialMap.put("千米/秒", new MeasureObject("英里每秒", 0.6214));
			ImperialMap.put("km/s", new MeasureObject("mps", 0.6214));
			// 1米/秒=1.0936码/秒
			ImperialMap.put("米/秒", new MeasureObject("码每秒", 1.0936));
			ImperialMap.put("m/s", new MeasureObject("ydps", 1.0936));

			// 1牛米=0.7382磅英尺
			ImperialMap.put("牛米", new MeasureObject("磅英尺", 0.7382));
			// This key is reached only when the source unit is not literally "nm" but lowercases
			// to it, because convertMetricToImperial skips the exact string.
			ImperialMap.put("nm", new MeasureObject("lb-ft", 0.7382));

			// 1千克力=0.0022千磅力
			ImperialMap.put("千克力", new MeasureObject("千磅力", 0.0022));
			ImperialMap.put("kg.f", new MeasureObject("kip", 0.0022));
			// 1千帕=0.145磅每平方英寸
			ImperialMap.put("千帕", new MeasureObject("磅每平方英寸", 0.145));
			// The metric map outputs "Kpa"; lowercased at lookup it matches this key.
			ImperialMap.put("kpa", new MeasureObject("psi", 0.145));

			// 摄氏度转华氏度
			ImperialMap.put("摄氏度", new MeasureObject("华氏度", "1"));
			ImperialMap.put("degree C".toLowerCase(), new MeasureObject("degree F", "1"));
			ImperialMap.put("deg C".toLowerCase(), new MeasureObject("deg F", "1"));
			ImperialMap.put("degC".toLowerCase(), new MeasureObject("degF", "1"));
			ImperialMap.put("°C".toLowerCase(), new MeasureObject("°F", "1"));
			// Several Celsius spellings, including the single ℃ sign and ºC written with an
			// ordinal indicator, all map to the same "°F" target.
			ImperialMap.put("℃".toLowerCase(), new MeasureObject("°F", "1"));
            ImperialMap.put("ºC".toLowerCase(), new MeasureObject("°F", "1"));
            // The target "grados F" lowercases to the metric map's "grados f" key, so the result
            // can be converted back.
            ImperialMap.put("grados C".toLowerCase(), new MeasureObject("grados F", "1"));
		}
		return ImperialMap;
	}
}
