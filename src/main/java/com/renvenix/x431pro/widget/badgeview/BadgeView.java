/*
 * The constructor does the rewrapping once: the target leaves its parent, a FrameLayout takes its
 * index and layout params, and the target fills that frame with the badge on top. The badge starts
 * gone; show, hide and toggle only change its visibility, and applyPosition maps the position
 * constants to frame gravity.
 */
package com.renvenix.x431pro.widget.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small text badge laid over a target view. The target is wrapped in a FrameLayout that takes
 * its place in the parent, and the badge sits in that frame at the chosen position.
 */
public class BadgeView extends TextView {
	public static final int POSITION_TOP_LEFT = 1;
	public static final int POSITION_TOP_RIGHT = 2;
	public static final int POSITION_BOTTOM_LEFT = 3;
	public static final int POSITION_BOTTOM_RIGHT = 4;
	public static final int POSITION_CENTER = 5;
	/** At the right end, centred vertically: a count after a title. */
	public static final int POSITION_CENTER_RIGHT = 6;

	private final View target;
	private int badgePosition = POSITION_TOP_RIGHT;

	public BadgeView(Context context, View target) {
		super(context);
		this.target = target;
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		int pad = (int) (4 * getResources().getDisplayMetrics().density);
		setPadding(pad, 0, pad, 0);
		setVisibility(View.GONE);
		// A null target, or one without a ViewGroup parent, is not wrapped and the badge is left
		// unattached.
		if (target != null && target.getParent() instanceof ViewGroup) {
			ViewGroup parent = (ViewGroup) target.getParent();
			int index = parent.indexOfChild(target);
			ViewGroup.LayoutParams lp = target.getLayoutParams();
			// A view can have only one parent, so adding the target to the container before this
			// removal would throw.
			parent.removeView(target);
			FrameLayout container = new FrameLayout(context);
			// The same index and params let the container take the target's slot and size.
			parent.addView(container, index, lp);
			container.addView(target, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			// Added last, the badge is drawn above the target.
			container.addView(this);
		}
		// This also runs when nothing was wrapped, because the params are always FrameLayout ones.
		applyPosition();
	}

	public void setBadgePosition(int position) {
		badgePosition = position;
		applyPosition();
	}

	private void applyPosition() {
		int gravity;
		switch (badgePosition) {
		case POSITION_TOP_LEFT:
			gravity = Gravity.TOP | Gravity.LEFT;
			break;
		case POSITION_BOTTOM_LEFT:
			gravity = Gravity.BOTTOM | Gravity.LEFT;
			break;
		case POSITION_BOTTOM_RIGHT:
			gravity = Gravity.BOTTOM | Gravity.RIGHT;
			break;
		case POSITION_CENTER:
			gravity = Gravity.CENTER;
			break;
		case POSITION_CENTER_RIGHT:
			gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
			break;
		// POSITION_TOP_RIGHT and any unknown value end up at the top right.
		default:
			gravity = Gravity.TOP | Gravity.RIGHT;
			break;
		}
		// New params each time replace the old gravity.
		setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	public void toggle() {
		if (getVisibility() == View.VISIBLE) {
			hide();
		} else {
			show();
		}
	}
}
