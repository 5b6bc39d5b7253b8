/*
 * Routes remote commands to listeners, holding at most one listener of each kind: graph action
 * strings go to the graph click listener, and page numbers go to the scroll listener. Each
 * listener is a single nullable field, so setting one replaces the previous one, and removing it
 * makes later events do nothing.
 */
package com.zenmeno.rcu.socket;

public class RemotePerformClick {

	public interface OnDataStreamGraphClickListener {
		public void OnValueClick();

		public void OnCombineClick();

		public void OnMultipleClick();
	}

	public interface OnPageScrollListener {
		public void OnScrollPage(int page);
	}

	private OnDataStreamGraphClickListener l = null;
	private OnPageScrollListener onScrollListener = null;

	public void setOnDataStreamGraphClickListener(
			OnDataStreamGraphClickListener l) {
		this.l = l;
	}

	public void removeDataStreamGraphClickListener() {
		l = null;
	}

	/**
	 * Matches the action case-insensitively against the three graph keys in RemoteDiagCMD. Any
	 * other action is ignored, and a null action throws.
	 */
	public void onClick(String action) {
		if (action.equalsIgnoreCase(RemoteDiagCMD.Key_Graph_Vaule)) {
			if (l != null)
				l.OnValueClick();
		} else if (action.equalsIgnoreCase(RemoteDiagCMD.Key_Graph_Combine)) {
			if (l != null)
				l.OnCombineClick();
		} else if (action.equalsIgnoreCase(RemoteDiagCMD.Key_Graph_Multiple)) {
			if (l != null)
				l.OnMultipleClick();
		}
	}

	public void onScroll(int dest) {
		if (onScrollListener != null)
			onScrollListener.OnScrollPage(dest);
	}

	public OnPageScrollListener getOnScrollListener() {
		return onScrollListener;
	}

	public void setOnScrollListener(OnPageScrollListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}

	public void removeOnScrollListener() {
		onScrollListener = null;
	}
}
