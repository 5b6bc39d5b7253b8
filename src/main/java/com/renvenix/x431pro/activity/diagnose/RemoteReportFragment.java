/*
 * Shows the report screen for a remote diagnosis session, uploads the report and notifies the
 * other party. When the activity is created it fills the views from the shared ReportProduceTool
 * and the session's RemoteDiagRunningInfo, then starts request 20015 to fetch the remote car's
 * details. Tapping send stores the conclusion and location, then starts request 20011, which
 * builds and uploads the report. Both requests report back through onSuccess or onFailure, which
 * post numbered messages to mHandler, and all view changes happen there. After a successful
 * upload, the returned URL is sent as a chat message, and the diagnosis is exited.
 */
package com.renvenix.x431pro.activity.diagnose;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NToast;
import com.renvenix.im.task.SendMessageTask;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.MainActivity;
import com.renvenix.x431pro.activity.diagnose.fragment.BaseDiagnoseFragment;
import com.renvenix.x431pro.module.diagnose.model.LocationInfo;
import com.renvenix.x431pro.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.x431pro.module.golo.action.GoloAction;
import com.renvenix.x431pro.module.golo.model.MineCarInfoData;
import com.renvenix.x431pro.module.golo.model.MineCarInfoResponse;
import com.renvenix.x431pro.module.report.ReportProduceTool;
import com.renvenix.x431pro.module.report.action.ReportAction;
import com.renvenix.x431pro.module.report.model.ReportBackInfo;
import com.renvenix.x431pro.module.report.model.UpLoadReportInfo;
import com.renvenix.x431pro.module.report.model.UpLoadReportResponse;
import com.renvenix.x431pro.utils.LocationUtils;
import com.renvenix.x431pro.utils.date.DateStyle;
import com.renvenix.x431pro.utils.date.DateUtils;
import com.renvenix.x431pro.widget.dialog.SelectMessageDialog;

import message.business.MessageParameters;
import message.model.ChatMessage;
import message.model.ChatRoom;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Title: RemoteReportFragment
 * @Description: 远程诊断报告
 **/
@SuppressLint("HandlerLeak")
public class RemoteReportFragment extends BaseDiagnoseFragment {

    private static final String TAG = "RemoteReportFragment";

    // 标题
    private TextView tvReportTitle;
    // 车型名称
    private TextView tvCarName;
    // 车型VIN
    private TextView tvCarVIN;
    // 诊断时间
    private TextView tvDiagnoseTime;
    // 诊断师
    private TextView tvMasterName;
    // 故障码
    private TextView tvFaultCode;
    // 结论
    private EditText etResult;
    // 发送报告按钮
    private Button btnSendReport;
    // 上传标志，如为true，则为上传成功
    private boolean upLoadFlag = false;
    // 地理信息
    private LocationInfo locationInfo = null;
    // 返回报告上传信息
    private ReportBackInfo backInfo = null;

    /**
     * 处理消息
     */
    private Handler mHandler = new Handler() {
        // Handles the message codes posted by onSuccess and onFailure: 0 carries car data, 1 means
        // no car data, 2 means the upload failed, and 3 means the upload succeeded with backInfo
        // already stored.
        @Override
        public void handleMessage(Message msg) {
            // A message can arrive after the fragment has been detached, and getString and
            // getCallBack need an attached fragment, so such messages are dropped.
            if (!isAdded()) {
                return;
            }
            switch (msg.what) {
            case 0:
                MineCarInfoData carInfo = (MineCarInfoData) msg.obj;
                // Storing the plate number as the report theme keeps request 20011 from falling
                // back to the car name.
                ReportProduceTool.getInstall().setReportTheme(carInfo.getMine_car_plate_num());
                tvReportTitle.setText(carInfo.getMine_car_plate_num() + getString(R.string.report_theme_tail));
                String carname = carInfo.getCar_series_name();
                // Each optional line stays hidden, as set up in initViews, unless the server
                // returned a value for it.
                if (!TextUtils.isEmpty(carname)) {
                    tvCarName.setVisibility(View.VISIBLE);
                    tvCarName.setText(getString(R.string.report_car_name) + carname);
                } else {
                    tvCarName.setVisibility(View.GONE);
                }
                String vin = carInfo.getCar_brand_vin();
                if (!TextUtils.isEmpty(vin)) {
                    tvCarVIN.setVisibility(View.VISIBLE);
                    tvCarVIN.setText(getString(R.string.report_car_vin) + vin);
                } else {
                    tvCarVIN.setVisibility(View.GONE);
                }
                break;
            case 1:
                // With no car data, the placeholder title and the hidden name and VIN lines set in
                // initViews stay as they are.
                break;
            case 2:
                NToast.shortToast(mContext, R.string.report_send_report_fail, 17);
                break;
            case 3:
                NToast.shortToast(mContext, R.string.report_send_report_success, 17);
                // Disabling the button stops a second upload of a report that is already on the
                // server.
                btnSendReport.setEnabled(false);
                SendMessageTask sendMessageTask;
                try {
                    // onSuccess stores backInfo before it posts code 3, so backInfo is null here
                    // only when the server returned no data.
                    if (backInfo != null) {
                        String url = backInfo.getUrl();
                        RemoteDiagRunningInfo info = getCallBack().getRemoteDiagRunningInfo();
                        ChatRoom cRoom = new ChatRoom(info.getOtherUseID(), info.getOtherUseName(),
                                MessageParameters.Type.single);
                        cRoom.setPublicGroupId(info.getOtherPublicID());
                        cRoom.setPublicGroupName(info.getOtherPublicName());
                        cRoom.setRequest_id(info.getRequest_id());
                        ChatMessage message = cRoom.createMessage(1);
                        message.setText(getString(R.string.report_tip));
                        message.setPublicGroupId(info.getOtherPublicID());
                        message.setPublicGroupName(info.getOtherPublicName());
                        // The chat message carries the report as JSON with the uploaded URL and
                        // the report title.
                        JSONObject reportJson = new JSONObject();
                        reportJson.put("url", url);
                        reportJson.put("title_name", getString(R.string.fragment_title_reprot_remote));
                        message.setReport(reportJson);
                        sendMessageTask = new SendMessageTask();
                        sendMessageTask.resendMessage(message);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    Log.e("Sanda", "RemoteReport SendMessage is NullPointerException!");
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // The exit runs whether or not the chat message was sent.
                getCallBack().exitDiagnoseRunning(1);
                break;
            default:
                super.handleMessage(msg);
                break;
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views must be looked up before the request starts, because its result writes into
        // them.
        initViews();
        request(20015, true);
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_remote, container, false);
    }

    @Override
    public String getMainTitle() {
        return getString(R.string.fragment_title_reprot_remote);
    }

    /**
     * 初始化UI
     **/
    private void initViews() {
        // Views are found through the activity's hierarchy, so this works only after the fragment
        // view is attached, which is the case in onActivityCreated.
        tvReportTitle = (TextView) getActivity().findViewById(R.id.tv_report_title);
        tvFaultCode = (TextView) getActivity().findViewById(R.id.tv_fault_code);
        tvReportTitle.setText(getString(R.string.report_theme_tail));
        tvCarName = (TextView) getActivity().findViewById(R.id.tv_car_name);
        tvCarName.setVisibility(View.GONE);
        tvCarVIN = (TextView) getActivity().findViewById(R.id.tv_car_vin);
        tvCarVIN.setVisibility(View.GONE);
        tvDiagnoseTime = (TextView) getActivity().findViewById(R.id.tv_diagnose_time);
        tvMasterName = (TextView) getActivity().findViewById(R.id.tv_master_name);
        tvFaultCode.setText(ReportProduceTool.getInstall().getFaultCodeString());
        // The diagnosis time shows when this screen opened, not when the report is uploaded.
        tvDiagnoseTime.setText(getString(R.string.report_diagnose_time) + DateUtils.currentDateTime(DateStyle.YYYY_MM_DD_HH_MM_SS));
        String pubName = getCallBack().getRemoteDiagRunningInfo().getOtherPublicName();
        // With a public name set, the line reads "public name(nickname)". Without one, it shows
        // only the nickname.
        if (TextUtils.isEmpty(pubName)) {
            tvMasterName.setText(getString(R.string.report_master_name)
                    + getCallBack().getRemoteDiagRunningInfo().getUserNickName());
        } else {
            tvMasterName.setText(getString(R.string.report_master_name) + pubName + "("
                    + getCallBack().getRemoteDiagRunningInfo().getUserNickName() + ")");
        }
        btnSendReport = (Button) getActivity().findViewById(R.id.btn_send);
        btnSendReport.setOnClickListener(this);
        etResult = (EditText) getActivity().findViewById(R.id.et_result);
    }

    @Override
    public Object doInBackground(int what) throws HttpException {
        // onSuccess casts the object returned here for the same id to its response type, so each
        // case must return the matching type.
        switch (what) {
        case 20015:
            GoloAction goloAction = new GoloAction(getActivity());
            return goloAction.getRemoteCarInfo(getCallBack().getRemoteDiagRunningInfo().getRemoteSerialNum(), getCallBack()
                    .getRemoteDiagRunningInfo().getOtherUseID());

        case 20011:
            ReportAction reportAction = new ReportAction(mContext);
            // The device serial comes from preferences and falls back to an empty string.
            String proSnkey = PreferencesManager.getInstance(getActivity()).get("serialNo", "");
            // 如果标题为空，则使用车型名称
            if (TextUtils.isEmpty(ReportProduceTool.getInstall().getReportTheme())) {
                ReportProduceTool.getInstall().setReportTheme(
                        getCallBack().getRemoteDiagRunningInfo().getCarName() + "_");
            }
            // locationInfo was set in onClick just before this request started, so it holds the
            // location taken at send time.
            UpLoadReportInfo reportInfo = ReportProduceTool.getInstall().createRemoteReport(mContext, proSnkey,
                    getCallBack().getRemoteDiagRunningInfo().getRemoteSerialNum(), locationInfo,
                    getCallBack().getRemoteDiagRunningInfo().getGoloLon(),
                    getCallBack().getRemoteDiagRunningInfo().getGoloLat());
            // The report is tied to the other party's user id.
            reportInfo.setGoloId(getCallBack().getRemoteDiagRunningInfo().getOtherUseID());
            UpLoadReportResponse upLoadresponse = reportAction.upLoadReport(reportInfo);
            return upLoadresponse;
        default:
            return super.doInBackground(what);
        }
    }

    @Override
    public void onSuccess(int what, Object result) {
        switch (what) {
        case 20015:
            MineCarInfoResponse infoResponse = (MineCarInfoResponse) result;
            // Only the first car in the list is used. A nonzero code or an empty list is treated
            // the same as a failure.
            if (infoResponse.getCode() == 0 && infoResponse.getData().size() > 0) {
                MineCarInfoData carInfo = (MineCarInfoData) infoResponse.getData().get(0);
                mHandler.obtainMessage(0, carInfo).sendToTarget();
            } else {
                mHandler.obtainMessage(1).sendToTarget();
            }
            break;
        case 20011:
            UpLoadReportResponse upLoadresponse = (UpLoadReportResponse) result;
            int code = upLoadresponse.getCode();
            // On a nonzero code, upLoadFlag stays false, so the back key still asks for
            // confirmation and the user can try again.
            if (code != 0) {
                mHandler.obtainMessage(2).sendToTarget();
                break;
            }
            // backInfo must be set before message 3 is posted, because the handler reads it to
            // build the chat message.
            upLoadFlag = true;
            backInfo = upLoadresponse.getData();
            mHandler.obtainMessage(3).sendToTarget();
            break;
        default:
            super.onSuccess(what, result);
            break;
        }
    }

    @Override
    public void onFailure(int what, int errorType, Object message) {
        switch (what) {
        case 20015:
            // A failed car lookup only leaves the placeholder views in place.
            mHandler.obtainMessage(1).sendToTarget();
            break;
        case 20011:
            // Transport failures of the upload show the same toast as a server error code.
            mHandler.obtainMessage(2).sendToTarget();
            break;
        default:
            super.onFailure(what, errorType, message);
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_send:
            String temp = etResult.getText().toString();
            // An empty conclusion is replaced with a stock string, so the report never carries a
            // blank conclusion.
            ReportProduceTool.getInstall().setConclusion(
                    TextUtils.isEmpty(temp) ? getString(R.string.report_null_conclusion) : temp);
            // 获取地理信息
            locationInfo = LocationUtils.getLocationInfo(getActivity());
            request(20011, true);
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // The back key is always consumed here. Every other key returns false so it can be handled
        // elsewhere.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Once the upload has succeeded, the user leaves without a prompt. Otherwise a dialog
            // asks whether to exit without uploading.
            if (upLoadFlag) {
                getCallBack().exitDiagnoseRunning(1);
            } else {
                new SelectMessageDialog() {

                    @Override
                    public void yesOnClickListener() {
                        getCallBack().exitDiagnoseRunning(1);
                    }

                    @Override
                    public void noOnClickListener() {
                        // Choosing no does nothing, so the user stays on the report screen.
                        return;
                    }
                }.showDialog(getActivity(), R.string.dialog_remotediag_handler_title,
                        R.string.report_exit_without_upload, false);
            }
            result = true;
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the remote flag and the shared report data keeps this session's theme, fault
        // codes and conclusion out of the next report.
        MainActivity.setRemoteFlag(false);
        ReportProduceTool.getInstall().clearReportProduceTool();
    }
}
