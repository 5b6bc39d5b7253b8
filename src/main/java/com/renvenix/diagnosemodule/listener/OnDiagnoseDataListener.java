/*
 * There is one callback for each kind of page. Each callback gets the UI type code and the page
 * title, then the page's items as bean lists, and diagnoseFinished closes the session. A receiver
 * that touches Android views must pass the call to the main thread itself.
 */
package com.renvenix.diagnosemodule.listener;

import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;

import java.util.ArrayList;

/**
 * The pages the vehicle software sends, as DiagnoseBusiness decoded them. uiType is one of
 * DiagnoseConstants' UI_TYPE_ codes. Calls come on the vehicle software's thread.
 */
public interface OnDiagnoseDataListener {

	void dialogDataCallback(String uiType, String title, String message);

	void menuDataCallback(String uiType, String title, ArrayList<BasicMenuBean> menuList);

	void faultCodeDataCallback(String uiType, String title, ArrayList<BasicFaultCodeBean> faultCodeList);

	void dataStreamSelectDataCallback(String uiType, String title, ArrayList<BasicSelectMenuBean> selectList);

	void dataStreamDataCallback(String uiType, String title, ArrayList<BasicDataStreamBean> dataStreamList);

	/**
	 * Value items reuse the data stream bean, so their getValue and getUnit follow
	 * currconversionType like any data stream.
	 */
	void activeTestDataCallback(String uiType, String title, ArrayList<BasicDataStreamBean> valueList,
			ArrayList<BasicButtonBean> buttonList);

	/**
	 * rowList holds one inner list of cells per table row, beside the column heads in columnList.
	 */
	void speciaFunctionDataCallback(String uiType, String title, ArrayList<BasicSpeciaFunctionBean> columnList,
			int[] columnScale, ArrayList<ArrayList<BasicSpeciaFunctionBean>> rowList, ArrayList<BasicButtonBean> buttonList);

	/** The vehicle software has returned; result is what its main function gave back. */
	void diagnoseFinished(int result);
}
