/*
 * Receives a whole list of data-stream beans in one updateList call.
 */
package com.renvenix.x431pro.activity.diagnose.listenter;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

import java.util.ArrayList;

public interface OnDataStreamUpdateListenter {
    public void updateList(ArrayList<BasicDataStreamBean> arrayList);
}
