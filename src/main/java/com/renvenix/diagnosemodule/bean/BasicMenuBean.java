/*
 * Adds no state to the inherited id and title.
 */
package com.renvenix.diagnosemodule.bean;

/** One entry of a menu page. */
public class BasicMenuBean extends BasicBean {
	private static final long serialVersionUID = 1L;
}
