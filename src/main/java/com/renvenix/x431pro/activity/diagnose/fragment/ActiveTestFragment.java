/*
 * Shows an active test from its arguments and keeps it current through updateActiveTestListener,
 * which the diagnosis callback calls once this page registers itself in onActivityCreated. One
 * item listener serves both the value list and the button gallery: a gallery tap sends the
 * button's position back to the software when clicks are allowed, and a list tap only marks the
 * row. Printing uses the latest values.
 */
package com.renvenix.x431pro.activity.diagnose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ListView;

import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.diagnose.adapter.ActiveTestButtonGridViewAdapter;
import com.renvenix.x431pro.activity.diagnose.adapter.ActiveTestShowListAdapter;
import com.renvenix.x431pro.utils.print.PrintDataUtils;

import java.util.ArrayList;

/**
 * An active test: the values the vehicle software reads and its command buttons. A button answers
 * its index (FEEDBACK_ACTIVITYTEST); the software then sends the page again with the new values.
 */
public class ActiveTestFragment extends BaseDiagnoseFragment implements AdapterView.OnItemClickListener {
	public static final String KEY_TYPE = "ActiveTestType";
	public static final String KEY_TITLE = "ActiveTestTitle";
	public static final String KEY_VALUES = "ActiveTestValues";
	public static final String KEY_BUTTONS = "ActiveTestButtons";
	/**
	 * Kept unless the arguments carry KEY_TYPE, then passed to the value adapter.
	 */
	private String type = DiagnoseConstants.UI_TYPE_ACTIVE_TEST;
	private String title = "";
	private ArrayList<BasicDataStreamBean> values = new ArrayList<BasicDataStreamBean>();
	private ArrayList<BasicButtonBean> buttons = new ArrayList<BasicButtonBean>();
	private ActiveTestShowListAdapter valueAdapter;
	private ActiveTestButtonGridViewAdapter buttonAdapter;

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			type = bundle.getString(KEY_TYPE, type);
			title = bundle.getString(KEY_TITLE, "");
			values = (ArrayList<BasicDataStreamBean>) bundle.getSerializable(KEY_VALUES);
			buttons = (ArrayList<BasicButtonBean>) bundle.getSerializable(KEY_BUTTONS);
		}
	}

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_activetest_show, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		valueAdapter = new ActiveTestShowListAdapter(type, values, getActivity());
		ListView list = (ListView) getView().findViewById(R.id.lv_activetest);
		list.setAdapter(valueAdapter);
		list.setOnItemClickListener(this);
		buttonAdapter = new ActiveTestButtonGridViewAdapter(getActivity(), buttons);
		Gallery gallery = (Gallery) getView().findViewById(R.id.gallery_activetest);
		gallery.setAdapter(buttonAdapter);
		gallery.setOnItemClickListener(this);
		// Registering last means an update can only arrive once both adapters exist.
		getCallBack().setOnDataUpdateListener(this);
	}

	@Override
	public String getMainTitle() {
		return title;
	}

	@Override
	public void updateActiveTestListener(ArrayList<BasicDataStreamBean> valueList, ArrayList<BasicButtonBean> buttonList) {
		// values is kept so getPrintData prints what is on screen now, not the first list.
		values = valueList;
		valueAdapter.updateList(valueList);
		buttonAdapter.updateList(buttonList);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The parent's id tells the gallery from the list, since both share this listener.
		if (parent.getId() == R.id.gallery_activetest) {
			// When isOnClickable() is false, a button tap does nothing.
			if (isOnClickable()) {
				// The position is sent as decimal text, e.g. the third button sends "2".
				getCallBack().SendFeedbackMessage(DiagnoseConstants.FEEDBACK_ACTIVITYTEST, String.valueOf(position), 3);
			}
		} else {
			// A list tap stays local; nothing is sent.
			valueAdapter.setCheck(position);
		}
	}


	@Override
	public String getPrintData() {
		// With no values, the base class supplies the print text.
		return values.isEmpty() ? super.getPrintData() : PrintDataUtils.getPrintData(getActivity(), values);
	}
}
