/*
 * Routes incoming remote-diagnosis chat messages to a lazily created IMRemoteDiagManager and
 * reacts to its callbacks, mainly by asking the user to accept or refuse a remote-diagnosis
 * request. A single shared instance holds the Activity set by initActivity, which is used to build
 * the manager, show dialogs and toasts, and reach the main thread. Messages are only passed on
 * while no screen has paused handling through setRunnig(false), remote mode is off and the
 * Activity is alive. Accept and refuse replies go back as chat messages built by the manager and
 * resent through SendMessageTask.
 */
package com.renvenix.remotediag;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.renvenix.diagnosemodule.wiget.NToast;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.im.adapter.LayoutAdapter;
import com.renvenix.im.db.GoloDBManager;
import com.renvenix.im.manager.IMRemoteDiagManager;
import com.renvenix.im.provider.UserInfoCache;
import com.renvenix.im.task.SendMessageTask;
import com.renvenix.newgolo.manager.GoloLightManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.MainActivity;
import com.renvenix.x431pro.common.RemoteDiagObserve;
import com.renvenix.x431pro.module.user.model.User;
import com.renvenix.x431pro.widget.dialog.MessageDialog;

import message.business.MessageParameters;
import message.model.ChatMessage;
import message.model.ChatRoom;

public class RemoteDiagMessageHandler implements IMRemoteDiagManager.OnDisposeMessageListener {
    /**
     * Double-checked lazy singleton: the field is neither volatile nor final, and initActivity
     * must be called on it before any message arrives, because the manager and every UI step use
     * the stored Activity.
     */
    public static RemoteDiagMessageHandler instance = null;
    private Activity activity = null;
    public IMRemoteDiagManager diagManager = null;
    /**
     * True while a request dialog is pending; a second ask-for callback arriving in that time is
     * dropped, and each dialog button clears it.
     */
    private boolean isShowNow = false;
    /**
     * Number of outstanding setRunnig(false) calls; messages are handled only when it is zero.
     */
    public int countFragment = 0;

    public void initActivity(Activity activity) {
        this.activity = activity;
    }

    public static RemoteDiagMessageHandler getInstance() {
        if (instance == null) {
            synchronized (RemoteDiagMessageHandler.class) {
                if (instance == null) {
                    instance = new RemoteDiagMessageHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Each condition must hold in turn: no pause counted, remote mode not already on, a live
     * Activity, and a message whose room id equals its speaker id, compared ignoring case.
     */
    public void dealMessage(ChatMessage message) {
        if (isRunnig()) {
            if (!MainActivity.isRemoteFlag()) {
                if (activity != null && !activity.isFinishing()) {
                    // Creating the manager only here, after the Activity check, keeps it from
                    // being built with a null Activity.
                    if (message.getRoomId().equalsIgnoreCase(message.getSpeakerId()))
                        getRemoteDiagManager().disposeMessage(message);
                }
            }
        }
    }

    /**
     * Built once on first use with the Activity current at that moment; a later initActivity call
     * does not rebuild it.
     */
    public IMRemoteDiagManager getRemoteDiagManager() {
        if (diagManager == null) {
            diagManager = new IMRemoteDiagManager(activity);
            diagManager.setListener(this);
        }
        return diagManager;
    }

    private void sendChatMessage(ChatMessage message) {
        SendMessageTask sendMessageTask = new SendMessageTask();
        sendMessageTask.resendMessage(message);
    }

    @Override
    public void onStartListener(String result, String userid, String password) {

    }

    @Override
    public void onAskForListener(final String deviceNO, final String speakid,
                                 final String carName) {
        // The flag is set before the dialog is posted, so a request that arrives before the dialog
        // is visible is already ignored.
        if (!isShowNow) {
            isShowNow = true;
            // Falls back to the raw speaker id when the user cache has no name for it, so the
            // prompt and chat room always carry some name.
            String targertName = UserInfoCache.getInstall(activity, true)
                    .getName(speakid);
            if (TextUtils.isEmpty(targertName)) {
                targertName = speakid;
            }
            final ChatRoom chatRoom = new ChatRoom(speakid, targertName,
                    MessageParameters.Type.single);
            final String showName = targertName;
            // The callback may come off the main thread, so the dialog is built and shown on the
            // Activity's main looper.
            new Handler(activity.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // 添加弹窗提示
                    MessageDialog tipDialog = new MessageDialog(activity, activity.getString(R.string.askfor_remotediag, showName), false, false);
                    tipDialog.setAlphaOnClickListener(R.string.yes,
                            true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Both buttons clear the pending flag and close the light
                                    // before replying, so the next request can raise a new dialog.
                                    isShowNow = false;
                                    GoloLightManager.close();
                                    // When a local diagnosis is already running, the accept button
                                    // still sends a refusal and tells the user to stop the
                                    // diagnosis first.
                                    if (MainActivity.isDiagFlag()) {
                                        ChatMessage chatMessage = diagManager
                                                .createRefuseCMD(
                                                        chatRoom,
                                                        activity.getString(R.string.tip_other_deny_your_request));
                                        sendChatMessage(chatMessage);
                                        NToast.longToast(
                                                activity,
                                                R.string.tip_must_stop_diag_before,
                                                Gravity.CENTER);
                                    } else {
                                        //先查询关联请求过的诊断请求号
                                        String req_id = GoloDBManager.getInstance(activity).getRequestID(speakid);
                                        //在以下代码中，设置当前监听 '请求ID'
                                        RemoteDiagObserve.init(activity, req_id, 0, true);
                                        // The listened-for request id must be set before the
                                        // accept command is sent, so the reply that follows is
                                        // matched to this request.
                                        ChatMessage chatMessage = diagManager
                                                .createAcceptCMD(
                                                        chatRoom,
                                                        activity.getString(R.string.remote_diag_accept));
                                        sendChatMessage(chatMessage);
                                        // Reads the stored User from preferences; its nick name is
                                        // the name passed when starting the remote session.
                                        User user = (User) PreferencesManager.getInstance(activity)
                                                .get(User.class);
                                        String name = user.getNick_name();
                                        LayoutAdapter
                                                .startRemoteDiag(activity,
                                                        chatRoom, name, deviceNO,
                                                        "", diagManager,
                                                        1, null, carName);
                                    }
                                }

                            });

                    tipDialog.setBetaOnClickListener(R.string.no,
                            true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    isShowNow = false;
                                    GoloLightManager.close();
                                    ChatMessage chatMessage = diagManager
                                            .createRefuseCMD(
                                                    chatRoom,
                                                    activity.getString(R.string.tip_other_deny_your_request));
                                    sendChatMessage(chatMessage);
                                }
                            });
                    tipDialog.show();

                }


            });

        }

    }

    @Override
    public void onAcceptListener(String deviceNO) {

    }

    @Override
    public void onRefuseListener(String tips) {

    }

    @Override
    public void onStopListener() {

    }

    @Override
    public void onInviteListener(String speakid) {
        // The name is looked up off the main thread and may be empty if the cache has no entry;
        // the toast then shows whatever was returned.
        final String username = UserInfoCache.getInstall(activity, true).getName(speakid);
        new Handler(activity.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NToast.longToast(
                        activity,
                        activity.getString(R.string.recive_remotediag_invite,
                                username));
                // Marks that a remote launch was invited, for the observer to act on.
                RemoteDiagObserve.setLauchRemote(1);
            }
        });

    }

    @Override
    public void onFailListener() {

    }

    @Override
    public void onErrorListener(String msg) {

    }

    @Override
    public void onNeedUpdateListener(int versionCode) {

    }

    /**
     * Example: two setRunnig(false) calls and one setRunnig(true) leave the count at 1, so this
     * returns false until another setRunnig(true).
     */
    public boolean isRunnig() {

        return countFragment == 0;
    }

    /**
     * Calls nest like a counter: false increments, true decrements but never below zero, so extra
     * true calls cannot push the count negative.
     */
    public void setRunnig(boolean isRunnig) {
        if (isRunnig) {
            if (countFragment > 0) {
                countFragment--;
            }
        } else {
            countFragment++;
        }


    }

}
