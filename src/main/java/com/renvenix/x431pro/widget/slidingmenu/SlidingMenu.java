/*
 * Lays a content view over a menu view in one frame and uncovers the menu by shifting the content
 * right through its translationX, kept between 0 and behindWidth(). showMenu, showContent and
 * toggle set that offset directly. For touch, onInterceptTouchEvent first decides whether a
 * horizontal drag has begun. onTouchEvent then moves the content with the finger and, on release,
 * snaps it open or shut. The content's translation is the only open/closed state, so isMenuShowing
 * reads it instead of keeping a flag.
 */
package com.renvenix.x431pro.widget.slidingmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Content view lying above a menu: the menu slides out from the left when the content is dragged
 * aside or when showMenu/toggle is called. The touch mode above
 * says where a drag may start: at the margin, anywhere, or nowhere.
 */
public class SlidingMenu extends FrameLayout {
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;

	private View mContent;
	private View mMenu;
	private int mTouchModeAbove = TOUCHMODE_MARGIN;
	private boolean mSlidingEnabled = true;
	private final int mTouchSlop;
	/**
	 * 48 dp in pixels, e.g. 96 at density 2; in margin mode a drag must start this close to the
	 * left or right edge.
	 */
	private final int mMarginWidth;
	private float mDownX;
	/**
	 * Translation at the down event, so a drag moves the content relative to where it already was
	 * rather than jumping to the finger.
	 */
	private float mDownOffset;
	private boolean mDragging;

	public SlidingMenu(Context context) {
		this(context, null);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mMarginWidth = (int) (48 * getResources().getDisplayMetrics().density);
	}

	public void setContent(View view) {
		if (mContent != null) {
			removeView(mContent);
		}
		mContent = view;
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public View getContent() {
		return mContent;
	}

	public void setMenu(int layoutResID) {
		setMenu(LayoutInflater.from(getContext()).inflate(layoutResID, this, false));
	}

	public void setMenu(View view) {
		mMenu = replaceBehind(mMenu, view, Gravity.LEFT);
	}

	private View replaceBehind(View old, View view, int gravity) {
		if (old != null) {
			removeView(old);
		}
		view.setVisibility(View.INVISIBLE);
		// Menus lie under the content, which is always the last child.
		addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, gravity));
		return view;
	}

	private int behindWidth() {
		// About two thirds of the frame: width 900 gives 900 - 300 = 600. Before layout the width
		// is 0, so showMenu then leaves the content where it is.
		return Math.max(getWidth() - getWidth() / 3, 0);
	}

	public void setTouchModeAbove(int mode) {
		mTouchModeAbove = mode;
	}

	public void setSlidingEnabled(boolean enabled) {
		mSlidingEnabled = enabled;
	}

	public boolean isMenuShowing() {
		return mContent != null && mContent.getTranslationX() != 0;
	}

	public void showMenu() {
		if (mMenu != null) {
			setOffset(behindWidth());
		}
	}

	public void showContent() {
		setOffset(0);
	}

	public void toggle() {
		if (isMenuShowing()) {
			showContent();
		} else {
			showMenu();
		}
	}

	private void setOffset(float offset) {
		if (mContent == null) {
			return;
		}
		int width = behindWidth();
		// Clamps to [0, behindWidth], or to 0 with no menu: with a width of 600, 700 becomes 600
		// and -50 becomes 0.
		offset = Math.max(0, Math.min(mMenu != null ? width : 0, offset));
		mContent.setTranslationX(offset);
		if (mMenu != null) {
			mMenu.setVisibility(offset > 0 ? View.VISIBLE : View.INVISIBLE);
		}
	}

	private boolean canStartDrag(float x) {
		if (!mSlidingEnabled || mContent == null) {
			return false;
		}
		// While the menu is open, a drag may start anywhere, so the content can be pushed back
		// whatever the touch mode.
		if (isMenuShowing()) {
			return true;
		}
		if (mTouchModeAbove == TOUCHMODE_FULLSCREEN) {
			return true;
		}
		return mTouchModeAbove == TOUCHMODE_MARGIN
				&& (x < mMarginWidth || x > getWidth() - mMarginWidth);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownOffset = mContent != null ? mContent.getTranslationX() : 0;
			mDragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// The test uses the down position, not the current one, and only horizontal travel
			// beyond the touch slop counts.
			if (!mDragging && canStartDrag(mDownX) && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
				mDragging = true;
			}
			break;
		default:
			break;
		}
		// Returning true takes the gesture from the children, which get ACTION_CANCEL, and the
		// rest of it goes to onTouchEvent.
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Reached only when no child took the down event, and mDownX was already set by
			// onInterceptTouchEvent; returning false drops the rest of the gesture.
			return canStartDrag(ev.getX());
		case MotionEvent.ACTION_MOVE:
			if (mDragging || (canStartDrag(mDownX) && Math.abs(ev.getX() - mDownX) > mTouchSlop)) {
				mDragging = true;
				setOffset(mDownOffset + ev.getX() - mDownX);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mDragging) {
				// Released past half the menu's width the menu stays open, else it closes.
				float offset = mContent.getTranslationX();
				// With a 600-pixel menu, half is 300: releasing at 350 keeps it open, and
				// releasing at 250 closes it.
				int half = behindWidth() / 2;
				if (offset > half) {
					showMenu();
				} else {
					showContent();
				}
			}
			mDragging = false;
			return true;
		default:
			return true;
		}
	}
}
