package com.renvenix.x431pro.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.renvenix.x431pro.activity.diagnose.adapter.DragGridBaseAdapter;

/**
 * A grid whose pressed item can be dragged once setDragImage is called (from the long-press
 * handler). Dropped on the add destination it is added to the favourites, on the delete
 * destination it is removed from them, and on another item it moves there. The adapter does the
 * work when it is a DragGridBaseAdapter; the broadcasts addedFavorites, deletedFavorites and,
 * always, stopDrag tell the screen.
 */
public class DragGridView extends GridView {
	private View addDestination;
	private View deleteDestination;
	private MyViewPager viewPager;
	private int downPosition = INVALID_POSITION;
	private int dragPosition = INVALID_POSITION;
	private BitmapDrawable dragImage;

	public DragGridView(Context context) {
		super(context);
	}

	public DragGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DragGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setAddDestination(View view) {
		addDestination = view;
	}

	public void setDeleteDestination(View view) {
		deleteDestination = view;
	}

	/** The pager holding this grid; it must not take the drag for a page swipe. */
	public void setViewPager(MyViewPager viewPager) {
		this.viewPager = viewPager;
	}

	/** Starts dragging the item last pressed; page is the pager page this grid is on. */
	public void setDragImage(int page) {
		View item = getChildAt(downPosition - getFirstVisiblePosition());
		if (downPosition == INVALID_POSITION || item == null || item.getWidth() == 0) {
			return;
		}
		dragPosition = downPosition;
		Bitmap bitmap = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
		item.draw(new Canvas(bitmap));
		dragImage = new BitmapDrawable(getResources(), bitmap);
		dragImage.setAlpha(180);
		int[] grid = locationInWindow(this);
		int left = grid[0] + item.getLeft();
		int top = grid[1] + item.getTop();
		dragImage.setBounds(left, top, left + item.getWidth(), top + item.getHeight());
		getRootView().getOverlay().add(dragImage);
		if (getAdapter() instanceof DragGridBaseAdapter) {
			((DragGridBaseAdapter) getAdapter()).setHideItem(dragPosition);
		}
		// Neither the pager nor the sliding menu above may take the drag for a swipe.
		getParent().requestDisallowInterceptTouchEvent(true);
	}

	private static int[] locationInWindow(View v) {
		int[] location = new int[2];
		v.getLocationInWindow(location);
		return location;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (dragImage == null) {
			return super.onTouchEvent(ev);
		}
		int[] grid = locationInWindow(this);
		int x = (int) ev.getX() + grid[0];
		int y = (int) ev.getY() + grid[1];
		Rect bounds = dragImage.copyBounds();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			bounds.offsetTo(x - bounds.width() / 2, y - bounds.height() / 2);
			dragImage.setBounds(bounds);
			getRootView().invalidate();
			break;
		case MotionEvent.ACTION_UP:
			drop(x, y, pointToPosition((int) ev.getX(), (int) ev.getY()));
			break;
		case MotionEvent.ACTION_CANCEL:
			drop(-1, -1, INVALID_POSITION);
			break;
		default:
			break;
		}
		return true;
	}

	private static boolean isOver(View v, int x, int y) {
		if (v == null || !v.isShown()) {
			return false;
		}
		int[] at = locationInWindow(v);
		return x >= at[0] && x < at[0] + v.getWidth() && y >= at[1] && y < at[1] + v.getHeight();
	}

	private void drop(int x, int y, int target) {
		DragGridBaseAdapter adapter = getAdapter() instanceof DragGridBaseAdapter
				? (DragGridBaseAdapter) getAdapter() : null;
		String action = null;
		if (isOver(addDestination, x, y)) {
			action = "addedFavorites";
			if (adapter != null) {
				adapter.addFavoritesItem(dragPosition);
			}
		} else if (isOver(deleteDestination, x, y)) {
			action = "deletedFavorites";
			if (adapter != null) {
				adapter.deleteFavoritesItem(dragPosition);
			}
		} else if (target != INVALID_POSITION && target != dragPosition && adapter != null) {
			adapter.reorderItems(dragPosition, target);
		}
		if (adapter != null) {
			adapter.setHideItem(INVALID_POSITION);
		}
		getRootView().getOverlay().remove(dragImage);
		dragImage = null;
		dragPosition = INVALID_POSITION;
		if (action != null) {
			getContext().sendBroadcast(new Intent(action));
		}
		getContext().sendBroadcast(new Intent("stopDrag"));
	}
}
