/*
 * Declares one callback for each kind of diagnosis screen. Each hands over its full lists at once:
 * fault codes, data streams, special data streams with the selected subset, active tests with
 * their buttons, and special functions with groups and buttons. One more callback passes a single
 * text update.
 */
package com.renvenix.x431pro.activity.diagnose.listenter;

import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;

import java.util.ArrayList;

public interface OnDiagnoseDataUpdateListenter {

    public void updateFaultCodesListener(ArrayList<BasicFaultCodeBean> list);

    public void updateDataStreamListener(ArrayList<BasicDataStreamBean> list);

    public void updateSpeciaDatastream(ArrayList<BasicDataStreamBean> allList,ArrayList<BasicDataStreamBean> listSelected);

    public void updateActiveTestListener(ArrayList<BasicDataStreamBean> listDataStreamBeans, ArrayList<BasicButtonBean> listButtonBeans);
    
    public void updateSpeciaFuntionListener(ArrayList<BasicSpeciaFunctionBean> functionList,ArrayList<ArrayList<BasicSpeciaFunctionBean>> groupLists,ArrayList<BasicButtonBean> buttonList);

    public void updateArgingWindowListener(String text);
}
