/*
 * Holds a reported value and unit beside two converted copies, chosen by the class-wide
 * currconversionType. Setting a new reported value or unit wipes both converted copies.
 * Conversions must therefore be stored after each setValue or setUnit, or the getters fall back to
 * the reported text.
 */
package com.renvenix.diagnosemodule.bean;

/**
 * One data stream item as the vehicle software reports it (value and unit), with the value and
 * unit converted to metric (slot 0) and imperial (slot 1). getValue and getUnit give the slot of
 * currconversionType once it was converted, else the reported ones.
 */
public class BasicDataStreamBean extends BasicBean {
	private static final long serialVersionUID = 1L;
	/**
	 * This field is shared by every instance, so switching it changes what getValue and getUnit
	 * return for all items at once. It must stay 0 or 1 to index the two slots.
	 */
	public static int currconversionType = 0;
	private String value = "";
	private String unit = "";
	private String standardvalue = "";
	private String valuestatus = "";
	private String help = "";
	private String[] conversionValue = new String[2];
	private String[] conversionUnit = new String[2];

	public String getValue() {
		// A null slot means nothing was converted since the last setValue.
		String converted = conversionValue[currconversionType];
		return converted != null ? converted : value;
	}

	public void setValue(String value) {
		this.value = value;
		conversionValue = new String[2];
	}

	public String getUnit() {
		String converted = conversionUnit[currconversionType];
		return converted != null ? converted : unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
		conversionUnit = new String[2];
	}

	public String getSrcValue() {
		return value;
	}

	public String getSrcUnit() {
		return unit;
	}

	public void setConversionValue(String value, int slot) {
		conversionValue[slot] = value;
	}

	public void setConversionUnit(String unit, int slot) {
		conversionUnit[slot] = unit;
	}

	public String getStandardvalue() {
		return standardvalue;
	}

	public void setStandardvalue(String standardvalue) {
		this.standardvalue = standardvalue;
	}

	public String getValuestatus() {
		return valuestatus;
	}

	public void setValuestatus(String valuestatus) {
		this.valuestatus = valuestatus;
	}

	public String getHelp() {
		return help;
	}

	public void setHelp(String help) {
		this.help = help;
	}
}
