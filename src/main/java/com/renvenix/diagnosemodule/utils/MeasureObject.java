/*
 * Converts one value by a factor or a temperature formula, then rounds half up to two places and
 * drops trailing zeros.
 */
package com.renvenix.diagnosemodule.utils;

import java.math.BigDecimal;

/**
 * A unit conversion: the target unit with a factor, or a temperature mode ("1" Celsius to
 * Fahrenheit, "2" Fahrenheit to Celsius). Values are rounded to two decimals; a value that is not
 * a number throws NumberFormatException.
 */
public class MeasureObject {
	private final String unit;
	private final double factor;
	private final String mode;

	public MeasureObject(String unit, double factor) {
		this.unit = unit;
		this.factor = factor;
		this.mode = null;
	}

	public MeasureObject(String unit, String mode) {
		this.unit = unit;
		this.factor = 1;
		this.mode = mode;
	}

	public String getUnit() {
		return unit;
	}

	public String toValue(String value) {
		double v = Double.parseDouble(value.trim());
		if ("1".equals(mode)) {
			v = v * 9 / 5 + 32;
		} else if ("2".equals(mode)) {
			v = (v - 32) * 5 / 9;
		} else {
			v = v * factor;
		}
		// new BigDecimal(double) takes the exact binary value. 100 at factor 1.60934 gives
		// "160.93", but 1.005 at factor 1 gives "1", because it is stored just under 1.005.
		BigDecimal rounded = new BigDecimal(v).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		return rounded.signum() == 0 ? "0" : rounded.toPlainString();
	}
}
