/*
 * Builds a special-function screen from its arguments: column titles become header text views,
 * rows go to a list adapter and buttons go to a Gallery. Each column's width is a percentage from
 * scale applied to the screen width, and the same scale and width go to the row adapter so that
 * cells line up under the heads. Once the page registers as data listener, the host pushes new
 * rows and buttons into both adapters, while the header is built only once. A button tap sends its
 * position, and print data is built from the current rows.
 */
package com.renvenix.x431pro.activity.diagnose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.diagnose.adapter.SpeciaFunctionButtonAdapter;
import com.renvenix.x431pro.activity.diagnose.adapter.SpeciaFunctionListViewAdapter;
import com.renvenix.x431pro.utils.print.PrintDataUtils;

import java.util.ArrayList;

/**
 * A special function: a table (column heads over rows, each column its share of the screen width)
 * and the function's buttons. A button answers its index (FEEDBACK_SPECIA_FUNCTION); the software
 * then sends the table again with what the function did.
 */
public class SpeciaFunctionFragment extends BaseDiagnoseFragment implements AdapterView.OnItemClickListener {
	public static final String KEY_TITLE = "SpeciaFunctionTitle";
	public static final String KEY_COLUMNS = "SpeciaFunctionColumns";
	public static final String KEY_SCALE = "SpeciaFunctionScale";
	public static final String KEY_ROWS = "SpeciaFunctionRows";
	public static final String KEY_BUTTONS = "SpeciaFunctionButtons";
	private String title = "";
	private ArrayList<BasicSpeciaFunctionBean> columns = new ArrayList<BasicSpeciaFunctionBean>();
	private int[] scale = new int[0];
	private ArrayList<ArrayList<BasicSpeciaFunctionBean>> rows = new ArrayList<ArrayList<BasicSpeciaFunctionBean>>();
	private ArrayList<BasicButtonBean> buttons = new ArrayList<BasicButtonBean>();
	private SpeciaFunctionListViewAdapter rowAdapter;
	private SpeciaFunctionButtonAdapter buttonAdapter;

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			title = bundle.getString(KEY_TITLE, "");
			columns = (ArrayList<BasicSpeciaFunctionBean>) bundle.getSerializable(KEY_COLUMNS);
			// scale is read with no default, and its length must match the number of columns,
			// since header column i reads scale[i].
			scale = bundle.getIntArray(KEY_SCALE);
			rows = (ArrayList<ArrayList<BasicSpeciaFunctionBean>>) bundle.getSerializable(KEY_ROWS);
			buttons = (ArrayList<BasicButtonBean>) bundle.getSerializable(KEY_BUTTONS);
		}
	}

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_speciafunction_show, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Widths are pixels of the full display width, not of the header view.
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		LinearLayout head = (LinearLayout) getView().findViewById(R.id.layout_speciafunction_title);
		for (int i = 0; i < columns.size(); i++) {
			TextView column = new TextView(getActivity());
			column.setText(columns.get(i).getTitle());
			// The width is scale[i] percent of the screen, multiplying before the integer
			// division; for example, 25 on a 1280 px screen gives 25 * 1280 / 100 = 320 px,
			// whereas 25 / 100 first would give 0.
			column.setLayoutParams(new LinearLayout.LayoutParams(scale[i] * screenWidth / 100,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			head.addView(column);
		}
		// Rows get the same scale and screen width, so their cells match the header columns.
		rowAdapter = new SpeciaFunctionListViewAdapter(rows, getActivity(), scale, screenWidth);
		((ListView) getView().findViewById(R.id.lv_speciafunction)).setAdapter(rowAdapter);
		buttonAdapter = new SpeciaFunctionButtonAdapter(getActivity(), buttons);
		Gallery gallery = (Gallery) getView().findViewById(R.id.gallery_speciafunction);
		gallery.setAdapter(buttonAdapter);
		gallery.setOnItemClickListener(this);
		// Registered after both adapters exist, because updates call into them.
		getCallBack().setOnDataUpdateListener(this);
	}

	@Override
	public String getMainTitle() {
		return title;
	}

	@Override
	public void updateSpeciaFuntionListener(ArrayList<BasicSpeciaFunctionBean> columnList,
			ArrayList<ArrayList<BasicSpeciaFunctionBean>> rowList, ArrayList<BasicButtonBean> buttonList) {
		// Rows are kept so that getPrintData prints what the update sent; the header built in
		// onActivityCreated stays as it is, and the stored scale is passed again.
		rows = rowList;
		rowAdapter.updateList(rowList, scale);
		buttonAdapter.updateList(buttonList);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (isOnClickable()) {
			// For example, the second button sends "1".
			getCallBack().SendFeedbackMessage(DiagnoseConstants.FEEDBACK_SPECIA_FUNCTION, String.valueOf(position), 3);
		}
	}

	@Override
	public String getPrintData() {
		// With no rows, the base print data is used; otherwise the rows go to the special-function
		// print format.
		return rows.isEmpty() ? super.getPrintData() : PrintDataUtils.getSFPrintData(getActivity(), rows);
	}
}
