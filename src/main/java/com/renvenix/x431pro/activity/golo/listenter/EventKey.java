/*
 * Holds shared integer event keys; currently a single constant with value 1.
 */
package com.renvenix.x431pro.activity.golo.listenter;

public class EventKey {

	//用于更新listView
	public final static int UPDATE_LISTVIEW = 0X1;
}
