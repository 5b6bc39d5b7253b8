/*
 * Shows the menu from its arguments as a list of entry titles and answers the tapped entry's
 * position to the vehicle software through the host callback as normal-menu feedback. The title
 * and entries come only from the arguments read in onCreate, and the list view is filled in
 * onActivityCreated. Print data lists the entries, or falls back to the base class when there are
 * none.
 */
package com.renvenix.x431pro.activity.diagnose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.padII.R;
import com.renvenix.x431pro.utils.print.PrintDataUtils;

import java.util.ArrayList;

/**
 * A menu the vehicle software sends: a tap answers the entry's index, and
 * the back key (BaseDiagnoseFragment) leaves the level (the software then shows the level above,
 * or ends at the first menu).
 */
public class MenuFragment extends BaseDiagnoseFragment implements AdapterView.OnItemClickListener {
	public static final String KEY_TITLE = "MenuTitle";
	public static final String KEY_MENU = "MenuList";
	private String title = "";
	private ArrayList<BasicMenuBean> menuList = new ArrayList<BasicMenuBean>();

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			title = bundle.getString(KEY_TITLE, "");
			menuList = (ArrayList<BasicMenuBean>) bundle.getSerializable(KEY_MENU);
		}
	}

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_menu, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Only the titles are shown, in menuList order, so a row's adapter position is the entry
		// index the tap answers.
		ArrayList<String> titles = new ArrayList<String>();
		for (BasicMenuBean bean : menuList) {
			titles.add(bean.getTitle());
		}
		ListView list = (ListView) getView().findViewById(R.id.lv_menu);
		list.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.item_list_menu, R.id.title, titles));
		list.setOnItemClickListener(this);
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
		// A tap is sent only while the base class reports the page clickable; other taps are
		// dropped.
		if (isOnClickable()) {
			// The position goes as a decimal string; for example, the third entry answers "2".
			getCallBack().SendFeedbackMessage(DiagnoseConstants.FEEDBACK_NORMAL_MENU, String.valueOf(position), 3);
		}
	}

}
