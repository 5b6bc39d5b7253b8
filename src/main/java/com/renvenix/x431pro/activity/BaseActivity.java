/*
 * Common base of the screens. onCreate applies the theme and orientation before the platform's
 * onCreate and takes the shared AsyncTaskManager. The overridden setContentView builds the
 * head-plus-content tree inside a SlidingMenu and wires the head buttons. Subclasses must call it
 * before they use btn_left, btn_right, the head or the sliding-menu methods. request hands a code
 * to AsyncTaskManager with this screen as listener. The result comes back through doInBackground,
 * onSuccess and onFailure, which subclasses override.
 */
package com.renvenix.x431pro.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.async.AsyncTaskManager;
import com.renvenix.framework.network.async.OnDataListener;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NToast;
import com.renvenix.padII.R;
import com.renvenix.x431pro.common.ApplicationTheme;
import com.renvenix.x431pro.widget.slidingmenu.SlidingMenu;
import com.renvenix.x431pro.widget.slidingmenu.app.SlidingActivityBase;

/**
 * Base of the program's screens: the theme and orientation from the settings, a title head
 * (btn_left, tv_title or the area radio group, btn_right) above the screen's own layout, all of it
 * inside a SlidingMenu, fragments in R.id.layout_fragment_contanier, and the request loop of
 * AsyncTaskManager with the common failure toasts.
 */
public class BaseActivity extends Activity implements OnDataListener, SlidingActivityBase {
	protected Context mContext;
	protected View btn_left;
	protected View btn_right;
	private View layoutHead;
	private SlidingMenu slidingMenu;
	private AsyncTaskManager mAsyncTaskManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mContext = this;
		// Theme and orientation are both set before super.onCreate, ahead of any view a subclass
		// inflates.
		ApplicationTheme.loadTheme(this);
		// As in LoginBaseActivity: landscape unless screen switching is on, then "Orientation"
		// 0 landscape, 1 portrait, anything else the sensor.
		PreferencesManager preferences = PreferencesManager.getInstance(this);
		if (preferences.get("is_screen_switch", false)) {
			// Defaults to 2 when nothing is stored, so screen switching with no saved choice
			// follows the sensor.
			int orientation = preferences.get("Orientation", 2);
			if (orientation == 0) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else if (orientation == 1) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		super.onCreate(savedInstanceState);
		// A request made before this point would find no manager.
		mAsyncTaskManager = AsyncTaskManager.getInstance(mContext);
	}

	/** Puts the layout under the title head; the whole is the content of the sliding menu. */
	@Override
	public void setContentView(int layoutResID) {
		// Inflated without a parent; the screen's own layout goes into base_layout, under the
		// head.
		View base = getLayoutInflater().inflate(R.layout.activity_base, null);
		ViewGroup content = (ViewGroup) base.findViewById(R.id.base_layout);
		getLayoutInflater().inflate(layoutResID, content, true);
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setContent(base);
		// Swiping never opens the menu; only toggle and showMenu do.
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		super.setContentView(slidingMenu);
		layoutHead = base.findViewById(R.id.layout_head);
		((TextView) base.findViewById(R.id.tv_title)).setText(getTitle());
		btn_left = base.findViewById(R.id.btn_left);
		btn_right = base.findViewById(R.id.btn_right);
		btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		btn_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Home: back to the main menu.
				Intent intent = new Intent(mContext, MainActivity.class);
				// CLEAR_TOP with SINGLE_TOP returns to the running main screen and closes the
				// screens above it, instead of starting a second main screen.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}
		});
	}

	public void setHeadVisibility(int visibility) {
		// Works only after setContentView; before that, layoutHead is null.
		layoutHead.setVisibility(visibility);
	}

	public void addFragment(String className) {
		addFragment(className, null);
	}

	/** Adds the fragment named className, with bundle as its arguments, to the fragment container. */
	public void addFragment(String className, Bundle bundle) {
		Fragment fragment = Fragment.instantiate(this, className, bundle);
		// Added over whatever the container holds, with no back-stack entry.
		getFragmentManager().beginTransaction().add(R.id.layout_fragment_contanier, fragment).commit();
	}

	public void request(int requsetCode) {
		// The code comes back to this screen's doInBackground and callbacks.
		mAsyncTaskManager.request(requsetCode, this);
	}

	/** With isCheckNetwork, a request made without network fails at once with state -400. */
	public void request(int requsetCode, boolean isCheckNetwork) {
		mAsyncTaskManager.request(requsetCode, isCheckNetwork, this);
	}

	public void cancelRequest(int requsetCode) {
		mAsyncTaskManager.cancelRequest(requsetCode);
	}

	public void cancelRequest() {
		mAsyncTaskManager.cancelRequest();
	}

	@Override
	public Object doInBackground(int requestCode) throws HttpException {
		// Does no work by default; a subclass that makes requests overrides it.
		return null;
	}

	@Override
	public void onSuccess(int requestCode, Object result) {
	}

	@Override
	public void onFailure(int requestCode, int state, Object result) {
		// A subclass that overrides onFailure loses these toasts unless it calls this method.
		showFailure(mContext, state);
	}

	/** The toasts of the failure states: -999 and -200 a network or server error, -400 no network. */
	static void showFailure(Context context, int state) {
		// Package-wide so that BaseFragment shows the same toasts; any other state shows nothing.
		switch (state) {
		case -999:
		case -200:
			NToast.shortToast(context, R.string.common_network_error);
			break;
		case -400:
			NToast.shortToast(context, R.string.common_network_unavailable);
			break;
		default:
			break;
		}
	}

	/** Only a code of exactly 0 counts as success. */
	public boolean isSuccess(int code) {
		return code == 0;
	}

	@Override
	public void setBehindContentView(View view, ViewGroup.LayoutParams layoutParams) {
		// layoutParams is not used; the menu takes the view as it is.
		slidingMenu.setMenu(view);
	}

	@Override
	public void setBehindContentView(View view) {
		slidingMenu.setMenu(view);
	}

	@Override
	public void setBehindContentView(int layoutResID) {
		slidingMenu.setMenu(layoutResID);
	}

	@Override
	public void setSlidingActionBarEnabled(boolean slidingActionBarEnabled) {
		// The screens have no action bar.
	}

	@Override
	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	@Override
	public void toggle() {
		slidingMenu.toggle();
	}

	@Override
	public void showContent() {
		slidingMenu.showContent();
	}

	@Override
	public void showMenu() {
		slidingMenu.showMenu();
	}

	@Override
	public void showSecondaryMenu() {
		// The screens set no secondary menu.
	}
}
