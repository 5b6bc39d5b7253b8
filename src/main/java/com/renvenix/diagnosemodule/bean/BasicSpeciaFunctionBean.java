/*
 * Adds no state to the inherited id and title.
 */
package com.renvenix.diagnosemodule.bean;

/** One cell of a special function table (a column head or a value). */
public class BasicSpeciaFunctionBean extends BasicBean {
	private static final long serialVersionUID = 1L;
}
