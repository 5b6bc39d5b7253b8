/*
 * Shows the fault codes from its arguments in a list and gives the same list to the report tool,
 * both on creation and each time the host pushes a new list through the data update listener
 * registered in onActivityCreated. Row taps and a row's parts-search button both mark a row active
 * in the adapter, and the translation button reads the adapter's selection to choose which code's
 * text to open. Print data lists the codes, or falls back to the base class when there are none.
 */
package com.renvenix.x431pro.activity.diagnose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.diagnose.TranslationFragment;
import com.renvenix.x431pro.activity.diagnose.adapter.FaultCodeShowListAdapter;
import com.renvenix.x431pro.module.report.ReportProduceTool;
import com.renvenix.x431pro.utils.print.PrintDataUtils;

import java.util.ArrayList;

/**
 * The fault codes the vehicle software read (code, text, status, system). They go to the report
 * of this diagnosis; the translate button opens the chosen code's text in TranslationFragment.
 */
public class FaultCodeFragment extends BaseDiagnoseFragment implements AdapterView.OnItemClickListener {
	public static final String KEY_TITLE = "FaultCodeTitle";
	public static final String KEY_FAULTCODE = "FaultCodeList";
	private String title = "";
	private ArrayList<BasicFaultCodeBean> faultCodeList = new ArrayList<BasicFaultCodeBean>();
	private FaultCodeShowListAdapter adapter;

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// The title defaults to empty; the list keeps its initial empty value only when no
			// arguments were set.
			title = bundle.getString(KEY_TITLE, "");
			faultCodeList = (ArrayList<BasicFaultCodeBean>) bundle.getSerializable(KEY_FAULTCODE);
		}
		// Runs once the arguments are read, so the report has the opening codes before any view
		// exists.
		ReportProduceTool.getInstall().setFaultCodes(faultCodeList);
	}

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_faultcode, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter gets the same list object the fragment holds; updateFaultCodesListener
		// replaces both references together.
		adapter = new FaultCodeShowListAdapter(faultCodeList, getActivity());
		adapter.setFaultCodeFragment(this);
		ListView list = (ListView) getView().findViewById(R.id.lv_faultcode);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		getView().findViewById(R.id.btn_translation).setOnClickListener(this);
		// Registered after the adapter is built, because updateFaultCodesListener calls
		// adapter.updateList.
		getCallBack().setOnDataUpdateListener(this);
	}

	@Override
	public String getMainTitle() {
		return title;
	}

	@Override
	public void updateFaultCodesListener(ArrayList<BasicFaultCodeBean> list) {
		// The field, the report and the adapter all switch to the new list, so translation and
		// print data read the codes the screen shows.
		faultCodeList = list;
		ReportProduceTool.getInstall().setFaultCodes(list);
		adapter.updateList(list);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		adapter.setItemIsActive(position);
	}

	/** The parts-search button of a row marks that row. */
	public void onFittingsSearchBtnClicked(int position) {
		adapter.setItemIsActive(position);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_translation) {
			// A negative selection is clamped to 0, so with nothing chosen the first code is
			// translated; for example, getItemSelect() returning -1 gives 0. The size check then
			// skips the whole action on an empty list.
			int selected = Math.max(adapter.getItemSelect(), 0);
			if (selected < faultCodeList.size()) {
				Bundle bundle = new Bundle();
				bundle.putString(TranslationFragment.BUNDLE_KEY, faultCodeList.get(selected).getContext());
				TranslationFragment translation = new TranslationFragment();
				translation.setArguments(bundle);
				getCallBack().addFragmentStack(translation, TranslationFragment.class.getName(), true);
			}
			// Only the translation button is handled here; every other view goes to the base class
			// handler.
			return;
		}
		super.onClick(v);
	}


	@Override
	public String getPrintData() {
		return faultCodeList.isEmpty() ? super.getPrintData() : PrintDataUtils.getPrintData(getActivity(), faultCodeList);
	}
}
