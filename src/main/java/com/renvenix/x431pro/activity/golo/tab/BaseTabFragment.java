/*
 * Both dialog methods pass the hosting activity to LoadDialog, so they belong between attach and
 * detach. refreshView is empty here, and a tab that wants data from the workspace overrides it.
 */
package com.renvenix.x431pro.activity.golo.tab;

import android.os.Bundle;

import com.renvenix.x431pro.activity.golo.BaseGoloFragment;
import com.renvenix.x431pro.widget.dialog.LoadDialog;

/**
 * Base of the tab pages of a customer's workspace (warnings, report history), golo pages in
 * GoloActivity: a loading dialog, and refreshView, with which the workspace hands a tab new data
 * (nothing by default).
 */
public abstract class BaseTabFragment extends BaseGoloFragment {
	public void showProgressDialog() {
		LoadDialog.show(getActivity());
	}

	public void dismissProgressDialog() {
		LoadDialog.dismiss(getActivity());
	}

	public void refreshView(int code, Bundle bundle) {
	}
}
