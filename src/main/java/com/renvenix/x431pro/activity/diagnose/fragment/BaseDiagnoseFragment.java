/*
 * Base for diagnosis screens. The host activity must implement IFragmentCallback, and onAttach
 * throws otherwise. The diagnose status read from that callback decides header visibility,
 * clickability, what back and home do, and whether print is offered. onAttach sets clickability,
 * onActivityCreated wires the home, help and print buttons and then registers this fragment as the
 * callback listener, and onDestroyView removes it. The update methods are empty hooks, and
 * getMainTitle, getPrintData, getHelpInfo and hasHelpInfo are defaults that subclasses override.
 */
package com.renvenix.x431pro.activity.diagnose.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;
import com.renvenix.framework.utils.NLog;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseFragment;
import com.renvenix.x431pro.activity.diagnose.listenter.IFragmentCallback;
import com.renvenix.x431pro.activity.diagnose.listenter.OnDiagnoseDataUpdateListenter;
import com.renvenix.x431pro.activity.diagnose.listenter.OnKeyDownListenter;
import com.renvenix.x431pro.utils.Tools;
import com.renvenix.x431pro.widget.button.IconButton;
import com.renvenix.x431pro.widget.button.IconRadioButton;
import com.renvenix.x431pro.widget.dialog.MessageDialog;

import java.util.ArrayList;

public abstract class BaseDiagnoseFragment extends BaseFragment implements
        OnDiagnoseDataUpdateListenter, OnKeyDownListenter, View.OnClickListener {
    private IFragmentCallback mCallback = null;
    private IconButton btnHome;
    private IconButton btnHelp;
    private IconRadioButton btnPrint;
    private boolean isOnClickable = true;// 是否可以点击

    public void onStart() {
        super.onStart();
        View subView = getActivity().findViewById(R.id.head_title);

        if (subView != null) {

            // The header is hidden only when both values are low. For example, status 1 with other
            // version 2 hides it, while status 0 with other version 3 shows it.
            if (mCallback.getDiagnoseRunningInfo().getDiagnoseStatue() < 2
                    && mCallback.getRemoteDiagRunningInfo().getOtherVer() < 3) {
                subView.setVisibility(View.GONE);
            } else {
                TextView subTitle = (TextView) getActivity().findViewById(
                        R.id.tv_head_title);
                // Lets a title longer than the view scroll instead of being cut off.
                subTitle.setMovementMethod(new ScrollingMovementMethod());// 滚动
                String title = mCallback.getDiagnoseRunningInfo()
                        .getAllTitle();
                // With status 1 the remote title prefix is added and the empty-title fallback
                // below is skipped.
                if (mCallback.getDiagnoseRunningInfo().getDiagnoseStatue() == 1) {
                    title = getString(R.string.remote_dialog_title) + title;

                } else {
                    // For any status other than 1, an empty or null full title falls back to the
                    // car software name.
                    if (title == null || title.equals("")) {
                        title = mCallback.getDiagnoseRunningInfo()
                                .getCarSoftName();
                    }
                }
                subTitle.setText(title);
            }
        }

        // The default getMainTitle returns null, so the main title is only set when a subclass
        // supplies one.
        String mainTitle = getMainTitle();
        if (mainTitle != null) {
            setTitle(mainTitle);
        }
    }

    /**
     * 
     * @param is
     *            表示当前界面的除了返回按钮,help按钮(取决于帮助按钮的状态),
     *            print按钮(取决于打印按钮的状态).其他按钮全部有效(仅限在进入这个界面的时候,一旦进入,你所有的设置将对子fragment无效)
     */
        public void setOnClickable(boolean is) {
        // Within this class the flag is read only by initBaseView, which runs from
        // onActivityCreated, so changing it later does not rewire the buttons.
        this.isOnClickable = is;
    }
    public boolean isOnClickable() {
        return isOnClickable;
    }
    public IFragmentCallback getCallBack() {
        return mCallback;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallback = (IFragmentCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement FragmentCallback.OnMenuOnClickListener");
        }
        // Status 0 makes the screen non-clickable and any other status makes it clickable. This
        // runs before onActivityCreated reads the flag.
        setOnClickable(mCallback.getDiagnoseRunningInfo().getDiagnoseStatue() != 0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Buttons are wired before the fragment registers as the callback listener.
        initBaseView();
        doSometingOnCreate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        doSometingOnDestory();

    }

    @Override
    public void updateDataStreamListener(
            ArrayList<BasicDataStreamBean> diagStreamParamList) {

    }

    @Override
    public void updateFaultCodesListener(
            ArrayList<BasicFaultCodeBean> diagFaultCodeParamList) {

    }

    @Override
    public void updateActiveTestListener(
            ArrayList<BasicDataStreamBean> diagActiveParamList,
            ArrayList<BasicButtonBean> buttonTypeList) {

    }

    @Override
    public void updateSpeciaFuntionListener(
            ArrayList<BasicSpeciaFunctionBean> buttonTypeList,
            ArrayList<ArrayList<BasicSpeciaFunctionBean>> diagParamList,
            ArrayList<BasicButtonBean> diagButtonParamList) {
    }

    @Override
    public void updateArgingWindowListener(String commandString) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always reported as handled, even when the data stream record check
        // leaves nothing to do. Other keys return false.
        boolean doKeyListen = true;
        NLog.d("Sanda", "--->onKeyDownDo   ");
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // When diagnosis is not local, back shows the remote dialog and sends feedback message
            // 5 instead of exiting.
            if (getCallBack().getDiagnoseRunningInfo().getDiagnoseStatue() != 0) {
                getCallBack().showRemoteDialog(1);
                getCallBack().SendFeedbackMessage(null, null, 5);
            } else {
                if (!mCallback.getDiagnoseRunningInfo().isDatastreamRecord()) { // 去掉数据流界面的返回功能
                    getCallBack().exitDiagnoseRunning(0);
                }
            }
        } else {
            doKeyListen = false;
        }
        return doKeyListen;
    }

    public int getDefaultMeasure() {
        int defaultVaule = Tools.getApplicationMeasuresion(getActivity());
        return defaultVaule;
    }

    public String getMainTitle() {
        return null;
    }

    @Override
    public void updateSpeciaDatastream(
            ArrayList<BasicDataStreamBean> diagStreamParamList,
           ArrayList<BasicDataStreamBean> switchValueList) {
    }

    public void doSometingOnDestory() {
        getCallBack().removeCallbackListener();
    }

    public void doSometingOnCreate() {
        getCallBack().setOnAcitivityCallback(this);
    }

    @Override
    public void onClick(View v) {
    	int id = v.getId();
    	// Home follows the same data stream record rule as the back key. Help shows getHelpInfo in
    	// a message dialog.
    	if (id == R.id.btn_home) {
            if (!mCallback.getDiagnoseRunningInfo().isDatastreamRecord()) // 去掉数据流界面的返回功能
            {
                getCallBack().exitDiagnoseRunning(0);
            }
		} else if (id == R.id.btn_help) {
            new MessageDialog(getActivity()).show(
                    getString(R.string.dialog_title_help), getHelpInfo());
		}
    }

    public String getPrintData() {
        return getString(R.string.print_null_data);
    }

    public String getHelpInfo() {
        return getString(R.string.help_null_data);
    }

    public boolean hasHelpInfo() {
        return false;
    }

    @Override
    public void onPrintStateListenter() {
        // Unchecking makes the checked listener fire with false, which prints nothing. The button
        // can then be checked again for the next print.
        if (btnPrint != null) {
            btnPrint.setChecked(false);
        }
    }

    private void initBaseView() {
        btnHome = (IconButton) getActivity().findViewById(R.id.btn_home);
        btnHelp = (IconButton) getActivity().findViewById(R.id.btn_help);
        btnPrint = (IconRadioButton) getActivity().findViewById(R.id.btn_print);
        // Each button may be missing from the activity layout, so every one is null-checked.
        if (btnHome != null) {
            btnHome.setOnClickListener(this);
        }
        if (btnHelp != null) {
            // Help is enabled only when the screen is clickable and hasHelpInfo returns true,
            // which the default never does.
            if(isOnClickable){
                btnHelp.setEnabled(hasHelpInfo());
                btnHelp.setOnClickListener(this);
            }else{
                btnHelp.setEnabled(false);
            }

        }
        if (btnPrint != null) {
            // Print is disabled for status below 2. Otherwise it is only wired when the screen is
            // clickable.
            if(getCallBack().getDiagnoseRunningInfo().getDiagnoseStatue() < 2){
                btnPrint.setEnabled(false);
            } else if(isOnClickable){
                // The checked state is restored before the listener is attached, so restoring it
                // does not start a print.
                btnPrint.setChecked(getCallBack().getDiagnoseRunningInfo().isPrinting());
                btnPrint
                        .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView,
                                                         boolean isChecked) {
                                // Only a change to checked prints the subclass's data. Unchecking
                                // does nothing.
                                if (isChecked) {
                                    String data = getPrintData();
                                    getCallBack().printData(data);
                                }

                            }

                        });
            }
        }
    }
}
