/*
 * Defines what an activity hosting a SlidingMenu must offer: three ways to set the view shown
 * behind the content, a switch for sliding the action bar, access to the menu, and calls that
 * switch between content and the primary or secondary menu.
 */
package com.renvenix.x431pro.widget.slidingmenu.app;

import android.view.View;
import android.view.ViewGroup;

import com.renvenix.x431pro.widget.slidingmenu.SlidingMenu;

public interface SlidingActivityBase {
	public void setBehindContentView(View view, ViewGroup.LayoutParams layoutParams);

	public void setBehindContentView(View view);

	public void setBehindContentView(int layoutResID);

	public void setSlidingActionBarEnabled(boolean slidingActionBarEnabled);

	public SlidingMenu getSlidingMenu();

	public void toggle();

	public void showContent();

	public void showMenu();

	public void showSecondaryMenu();
}
