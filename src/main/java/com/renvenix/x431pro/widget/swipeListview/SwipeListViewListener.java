package com.renvenix.x431pro.widget.swipeListview;

/**
 * Callback methods to be invoked by an SwipeListView when the
 * List is scrolling or is swiping.
 */
public interface SwipeListViewListener {

	/**
	 * Called when the user has started opening the item
	 *
	 * @param position
	 *            Position of the item in the adapter
	 * @param action
	 *            Swipe action
	 * @param right
	 *            Whether or not it is to right
	 */
	void onStartOpen(int position, int action, boolean right);

	/**
	 * Called when the user has started closing the item
	 *
	 * @param position
	 *            Position of the item in the adapter
	 * @param right
	 *            Whether or not it is from right
	 */
	void onStartClose(int position, boolean right);

	/**
	 * Called when the user has open the item
	 *
	 * @param position
	 *            Position of the item in the adapter
	 * @param toRight
	 *            Whether or not it is to right
	 */
	void onOpened(int position, boolean toRight);

	/**
	 * Called when the user has close the item
	 *
	 * @param position
	 *            Position of the item in the adapter
	 * @param fromRight
	 *            Whether or not it is from right
	 */
	void onClosed(int position, boolean fromRight);

	/**
	 * Called when the user is moving the item
	 *
	 * @param position
	 *            Position of the item in the adapter
	 * @param x
	 *            Current position of the TranslateX
	 */
	void onMove(int position, float x);

	/**
	 * Called when items are dismissed
	 *
	 * @param reverseSortedPositions
	 *            Positions of the dismissed items in the adapter
	 */
	void onDismiss(int[] reverseSortedPositions);

	/**
	 * Called when the user must choose a back view of the item
	 *
	 * @param position
	 *            Position of the item in the adapter
	 *
	 */
	void onClickBackView(int position);

	/**
	 * Called when the user must choose a front view of the item
	 *
	 * @param position
	 *            Position of the item in the adapter
	 *
	 */
	void onClickFrontView(int position);

	/**
	 * Called when the user must change the swipe mode
	 *
	 * @param position
	 *            Position of the item in the adapter
	 *
	 */
	int onChangeSwipeMode(int position);

	/**
	 * Called when the choice of an item has changed
	 *
	 * @param position
	 *            Position of the item in the adapter
	 *
	 * @param selected
	 *            true if it is checked and false otherwise
	 */
	void onChoiceChanged(int position, boolean selected);

	/**
	 * Called when the user has started choosing items to dismiss
	 */
	void onChoiceStarted();

	/**
	 * These three callbacks take no position, so they concern the list as a whole rather than a
	 * single item.
	 */
	void onListChanged();

	void onLastListItem();

	void onFirstListItem();

	/**
	 * Called when the user has ended choosing items to dismiss
	 */
	void onChoiceEnded();

}
