/*
 * Works like the list menu but draws the entries as a grid through ResetCarIconAdapter. onCreate
 * reads the title and entries, onActivityCreated builds the grid, and a tap answers the position
 * as a string with the reset make-menu feedback. Print data lists the entries, or falls back to
 * the base class when there are none.
 */
package com.renvenix.x431pro.activity.diagnose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.diagnose.adapter.ResetCarIconAdapter;
import com.renvenix.x431pro.utils.print.PrintDataUtils;

import java.util.ArrayList;

/**
 * The make menu of a maintenance-reset software (UI type 1610): the makes as a grid of names. A
 * tap answers the make's index with FEEDBACK_RESET_CARICON_MENU; the back key
 * (BaseDiagnoseFragment) leaves the menu. Its arguments are MenuFragment's.
 */
public class ResetCarIconMenuFragment extends BaseDiagnoseFragment implements AdapterView.OnItemClickListener {
	private String title = "";
	private ArrayList<BasicMenuBean> menuList = new ArrayList<BasicMenuBean>();

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// A bundle built for this page must use the keys declared on MenuFragment, since this
			// class declares none of its own.
			title = bundle.getString(MenuFragment.KEY_TITLE, "");
			menuList = (ArrayList<BasicMenuBean>) bundle.getSerializable(MenuFragment.KEY_MENU);
		}
	}

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_reset_cariconmenu, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A new adapter is made each time the activity is created, and only the grid holds it.
		ResetCarIconAdapter adapter = new ResetCarIconAdapter(getActivity());
		adapter.setList(menuList);
		GridView grid = (GridView) getView().findViewById(R.id.gridview);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
	}

	@Override
	public String getMainTitle() {
		return title;
	}

	@Override
	public String getPrintData() {
		return menuList.isEmpty() ? super.getPrintData() : PrintDataUtils.getPrintData(getActivity(), menuList);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps are ignored while the base class reports the page not clickable; for example,
		// tapping the fifth make sends "4".
		if (isOnClickable()) {
			getCallBack().SendFeedbackMessage(DiagnoseConstants.FEEDBACK_RESET_CARICON_MENU, String.valueOf(position), 3);
		}
	}

}
