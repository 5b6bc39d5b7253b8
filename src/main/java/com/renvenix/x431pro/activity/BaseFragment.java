/*
 * Common base of the pages shown in a BaseActivity's fragment container. onAttach takes the
 * context, the main screen and the request manager. onCreateView only forwards to the subclass's
 * onCreateFragmentView. onActivityCreated then looks up the host's head views, so the title
 * helpers work only from that point on. Requests and their callbacks work as in BaseActivity, and
 * failures show its toasts.
 */
package com.renvenix.x431pro.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renvenix.framework.network.async.AsyncTaskManager;
import com.renvenix.framework.network.async.OnDataListener;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.padII.R;

/**
 * Base of the program's pages. The page's own view comes from onCreateFragmentView; the title
 * head it writes to (tv_title, the area radio group radioGroup_head, the VIN scan entry
 * textVinScan, the left button) belongs to the host BaseActivity and is shared by the pages that
 * follow one another in R.id.layout_fragment_contanier. Requests run through AsyncTaskManager:
 * doInBackground off the UI thread, then onSuccess or onFailure on it.
 */
public abstract class BaseFragment extends Fragment implements OnDataListener {
	protected Context mContext;
	/** The main screen: the host, or the running one the host was opened from; null without one. */
	protected MainActivity mainActivity;
	protected TextView tv_title;
	protected RadioGroup radioGroup_head;
	protected View textVinScan;
	private Bundle bundle;
	private AsyncTaskManager mAsyncTaskManager;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = activity;
		// A page in another screen still reaches the main screen through its static reference,
		// which is null once that screen is destroyed.
		mainActivity = activity instanceof MainActivity ? (MainActivity) activity : MainActivity.getMainScreen();
		mAsyncTaskManager = AsyncTaskManager.getInstance(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return onCreateFragmentView(inflater, container, savedInstanceState);
	}

	public abstract View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Activity activity = getActivity();
		// Searched in the whole host screen. A host without these views leaves the fields null,
		// and only setTitle checks for that.
		tv_title = (TextView) activity.findViewById(R.id.tv_title);
		radioGroup_head = (RadioGroup) activity.findViewById(R.id.radiogroup_head);
		textVinScan = activity.findViewById(R.id.vinscan_list);
	}

	public void setTitle(int resId) {
		// getString needs the page to be attached.
		setTitle(getString(resId));
	}

	public void setTitle(String title) {
		if (tv_title != null) {
			tv_title.setText(title);
		}
	}

	/** Shows drawable on the head's left button, before its text. */
	public void setLeftImage(Drawable drawable) {
		// Needs the page to be attached, as getActivity is null otherwise. A left button that is
		// not a TextView is left as it is.
		View left = getActivity().findViewById(R.id.btn_left);
		if (left instanceof TextView) {
			((TextView) left).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		}
	}

	/** A bundle handed to the page besides its arguments, also once it is attached. */
	public void setBundle(Bundle bundle) {
		// Kept only in this field: replaceFragment does not pass it on, and nothing saves it with
		// the state.
		this.bundle = bundle;
	}

	public Bundle getBundle() {
		return bundle;
	}

	public void replaceFragment(String className) {
		replaceFragment(className, android.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN, true);
	}

	/**
	 * Puts the page className in place of this one in the fragment container, with the given
	 * FragmentTransaction transition (0: none); with isAddToBackStack, Back returns here.
	 */
	public void replaceFragment(String className, int transition, boolean isAddToBackStack) {
		// The new page is made with no arguments.
		Fragment fragment = Fragment.instantiate(getActivity(), className);
		android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.setTransition(transition);
		transaction.replace(R.id.layout_fragment_contanier, fragment);
		if (isAddToBackStack) {
			// Without this entry, Back leaves the screen instead of coming back to this page.
			transaction.addToBackStack(null);
		}
		transaction.commit();
	}

	public void request(int requestCode) {
		// The result comes back to this page's doInBackground and callbacks, which subclasses
		// override.
		mAsyncTaskManager.request(requestCode, this);
	}

	/** With isCheckNetwork, a request made without network fails at once with state -400. */
	public void request(int requestCode, boolean isCheckNetwork) {
		mAsyncTaskManager.request(requestCode, isCheckNetwork, this);
	}

	public void cancelRequest(int requestCode) {
		mAsyncTaskManager.cancelRequest(requestCode);
	}

	@Override
	public Object doInBackground(int requestCode) throws HttpException {
		return null;
	}

	@Override
	public void onSuccess(int requestCode, Object result) {
	}

	/** Shows the toast of the failure state (-999/-200 error, -400 no network), if still attached. */
	@Override
	public void onFailure(int requestCode, int state, Object result) {
		// Once the page is detached, getActivity is null, so a late failure shows nothing.
		if (isAdded()) {
			BaseActivity.showFailure(getActivity(), state);
		}
	}

	/** The report format chosen in SelectReportFormat: "pdf" or "txt". Pages that print override it. */
	public void onSelectReportFormatBack(String format) {
	}
}
