/*
 * Adds no state; the type alone marks the item as a button.
 */
package com.renvenix.diagnosemodule.bean;

/** One command button of an active test or special function page. */
public class BasicButtonBean extends BasicBean {
	private static final long serialVersionUID = 1L;
}
