/*
 * Constant drawing settings for the data stream graphs, exposed through static getters.
 */
package com.renvenix.x431pro.module.diagnose;

/** How the data stream graphs are drawn: the line colours in turn and the points one graph keeps. */
public class GraphConfiguration {
	private static final int[] PAINT_COLORS = { 0xff1e88e5, 0xffe53935, 0xff43a047, 0xfffb8c00 };
	private static final int MAX_GRAPH_FPS_NUM = 100;

	public static int getPaintColor(int index) {
		// Any index maps onto the four colours through Math.abs and then modulo: index 5 gives
		// colour 1, and -2 gives colour 2.
		return PAINT_COLORS[Math.abs(index) % PAINT_COLORS.length];
	}

	public static int getMaxGraphFPSNum() {
		return MAX_GRAPH_FPS_NUM;
	}
}
