/*
 * Gives golo pages a child fragment manager, set in onCreate, and a callback that casts the
 * hosting activity to the golo data listener.
 */
package com.renvenix.x431pro.activity.golo;

import android.app.FragmentManager;
import android.os.Bundle;

import com.renvenix.x431pro.activity.BaseFragment;
import com.renvenix.x431pro.activity.golo.listenter.onGoloDataListenter;

/**
 * Base of the golo pages in GoloActivity: getCallBack() is the host's golo data (running info,
 * the action, the fragment stack). bundle is the page's arguments where it reads them;
 * fragmentManager holds the page's own child pages (the tabs of a customer's workspace).
 */
public abstract class BaseGoloFragment extends BaseFragment {
	protected Bundle bundle;
	protected FragmentManager fragmentManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set in onCreate, so it is null before that call.
		fragmentManager = getChildFragmentManager();
	}

	public onGoloDataListenter getCallBack() {
		// The cast throws ClassCastException when the host activity does not implement the
		// listener.
		return (onGoloDataListenter) getActivity();
	}
}
