/*
 * Declares what a diagnosis host offers its fragments: registering and clearing key and data
 * listeners, sending feedback and dialog messages with a request code, setting the title and
 * stacking fragments, holding a shared DiagnoseRunningInfo and exposing remote-session objects.
 */
package com.renvenix.x431pro.activity.diagnose.listenter;

import android.app.Fragment;

import com.renvenix.x431pro.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.x431pro.module.diagnose.model.RemoteDiagRunningInfo;
import com.zenmeno.rcu.socket.RemotePerformClick;

import java.util.ArrayList;

public interface IFragmentCallback {

    void removeCallbackListener();

    void setOnAcitivityCallback(OnKeyDownListenter listener);

    void launchDiagnose(String carmodel, String bundleExtra);

    /**
     * Each of the send methods passes a requestCode along with its payload.
     */
    void SendFeedbackMessage(String readDtc, String msg, int requestCode);

    void SendFeedbackPageStreamMessage(String confirm, String cancel,
                                       int page, int requestCode);

    void SendFeedbackMaskMessage(String msg, ArrayList<String> listStr,
                                 int requestCode);

    void sendCustomDialog(String leftBtnText, String rightBtnText,
                          String title, String msg, int requestCode);

    void connectDrive(int requestCode, String from, String title);

    void setMainTitle(String title);

    void addFragmentStack(Fragment fragment, String string,
                          boolean istab);

    void setOnDataUpdateListener(
            OnDiagnoseDataUpdateListenter onDataUpdateListener);

    /**
     * Paired with getDiagnoseRunningInfo, so fragments can store and read one running-info object
     * through the host.
     */
    void setDiagnoseRunningInfo(DiagnoseRunningInfo runningInfo);

    DiagnoseRunningInfo getDiagnoseRunningInfo();

    void setAutoConnBluetooth();

    void setDatastreamRecordFlag(boolean flag, int requestCode);

    void exitDiagnoseRunning(int requestCode);

    void launchRemoteDiag(int requestCode);

    void showRemoteDialog(int requestCode);

    void upLoadSaveReport();

    int printData(String string);

    RemotePerformClick getRemotePerformClick();

    RemoteDiagRunningInfo getRemoteDiagRunningInfo();
}
