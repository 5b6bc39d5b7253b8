/*
 * Adds one flag to the multi-series renderer; DataStreamChart looks for it with instanceof and
 * uses it only when the scale's label map is not empty.
 */
package com.renvenix.achartengineslim.renderer;

/**
 * The renderer of one data stream's graph (one scale). With dynamic override text, a text data
 * stream's Y axis is labelled with its texts at their codes instead of numbers.
 */
public class DataStreamSeriesRenderer extends XYMultipleSeriesRenderer {
	private boolean mDynamicShowOverrideText;

	public boolean isDynamicShowOverrideText() {
		return mDynamicShowOverrideText;
	}

	public void setDynamicShowOverrideText(boolean show) {
		mDynamicShowOverrideText = show;
	}
}
