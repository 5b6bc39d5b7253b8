/*
 * The frame stores one row index; a page reads it when it is built.
 */
package com.renvenix.x431pro.activity.diagnose.datastream;

/** Keeps the row a data stream page has selected, so the next page of the frame starts on it. */
public interface IDataStreamSelectionRecorder {
	void recordSelection(int position);

	int getSelection();
}
