/*
 * Declares position-based operations to add, reorder, hide and delete items in a grid adapter.
 */
package com.renvenix.x431pro.activity.diagnose.adapter;

public interface DragGridBaseAdapter {
	public void addFavoritesItem(int position);

	public void reorderItems(int oldPosition, int newPostion);

	public void setHideItem(int hidePosition);

	public void deleteFavoritesItem(int position);

}
