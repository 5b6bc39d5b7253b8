/*
 * Drives tab buttons at the bottom of a page. addTab wires each button's click to its Tab, and
 * selectTab hands the old and new tab's listeners transactions from the shared fragment manager,
 * keeping mSelected and the buttons' selected state in step.
 */
package com.renvenix.x431pro.activity.diagnose.datastream;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs on buttons at the bottom of a page, in the manner of the action bar's tabs: a tap on a
 * tab's button selects it, and its listener puts its page in one transaction of the given
 * fragment manager (the one before is told it is unselected, in a transaction of its own that
 * is done first, as the new page looks its views up in the whole screen; the same tab again is
 * reselected). The selected tab's button is shown selected.
 */
public class BottomActionBar {
	public interface TabListener {
		void onTabSelected(Tab tab, FragmentTransaction ft);

		void onTabUnselected(Tab tab, FragmentTransaction ft);

		void onTabReselected(Tab tab, FragmentTransaction ft);
	}

	public class Tab implements View.OnClickListener {
		private final View mButton;
		private TabListener mListener;

		Tab(View button) {
			mButton = button;
		}

		public Tab setTabListener(TabListener listener) {
			mListener = listener;
			return this;
		}

		public void select() {
			selectTab(this);
		}

		@Override
		public void onClick(View v) {
			select();
		}
	}

	private final FragmentManager mFragmentManager;
	private final List<Tab> mTabs = new ArrayList<Tab>();
	private Tab mSelected;

	public BottomActionBar(FragmentManager fragmentManager) {
		mFragmentManager = fragmentManager;
	}

	/** A tab on button; a tap on the button selects it once it is added. */
	public Tab newTab(View button) {
		return new Tab(button);
	}

	public void addTab(Tab tab) {
		mTabs.add(tab);
		tab.mButton.setOnClickListener(tab);
	}

	public void selectTab(Tab tab) {
		if (mSelected != null) {
			FragmentTransaction leave = mFragmentManager.beginTransaction();
			// The selected tab is told it is unselected even when it is tapped again, so a
			// reselect gets onTabUnselected and then onTabReselected. Every tab needs a listener
			// set before it is selected, because mListener is called without a check.
			mSelected.mListener.onTabUnselected(mSelected, leave);
			leave.commitNowAllowingStateLoss();
		}
		FragmentTransaction ft = mFragmentManager.beginTransaction();
		if (tab == mSelected) {
			tab.mListener.onTabReselected(tab, ft);
		} else {
			mSelected = tab;
			tab.mListener.onTabSelected(tab, ft);
		}
		for (Tab t : mTabs) {
			// The buttons' selected state follows mSelected; the new tab's transaction is
			// committed afterwards and runs asynchronously.
			t.mButton.setSelected(t == mSelected);
		}
		ft.commitAllowingStateLoss();
	}
}
