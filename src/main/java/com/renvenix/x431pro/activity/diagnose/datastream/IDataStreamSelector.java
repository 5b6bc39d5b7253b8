/*
 * The frame hands in its recorder; the page reads and updates it.
 */
package com.renvenix.x431pro.activity.diagnose.datastream;

/** A data stream page whose row selection is kept by the frame's recorder. */
public interface IDataStreamSelector {
	void setRecorder(IDataStreamSelectionRecorder recorder);
}
