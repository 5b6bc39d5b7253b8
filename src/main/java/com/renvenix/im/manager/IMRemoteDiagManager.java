package com.renvenix.im.manager;

import android.app.Activity;

import org.json.JSONObject;

import message.model.ChatMessage;
import message.model.ChatRoom;

/**
 * Remote-diagnosis commands that travel as chat messages (content key "remote_diag", with "cmd"
 * and its data). disposeMessage reads a received one and tells the listener; create*CMD build the
 * ones to send.
 */
public class IMRemoteDiagManager {
    public static final String KEY = "remote_diag";
    public static final String ASK = "ask";
    public static final String ACCEPT = "accept";
    public static final String REFUSE = "refuse";
    public static final String STOP = "stop";
    public static final String INVITE = "invite";

    public interface OnDisposeMessageListener {
        void onStartListener(String result, String userid, String password);

        void onAskForListener(String deviceNO, String speakid, String carName);

        void onAcceptListener(String deviceNO);

        void onRefuseListener(String tips);

        void onStopListener();

        void onInviteListener(String speakid);

        void onFailListener();

        void onErrorListener(String msg);

        void onNeedUpdateListener(int versionCode);
    }

    private OnDisposeMessageListener listener;
    private String lat;
    private String lon;

    public IMRemoteDiagManager(Activity activity) {
    }

    public void setListener(OnDisposeMessageListener listener) {
        this.listener = listener;
    }

    /** True when the message was a remote-diagnosis command (and the listener was told). */
    public boolean disposeMessage(ChatMessage message) {
        JSONObject cmd = message.getContentJsonObject().optJSONObject(KEY);
        if (cmd == null || listener == null) {
            return false;
        }
        String name = cmd.optString("cmd");
        if (ASK.equals(name)) {
            lat = cmd.optString("lat", null);
            lon = cmd.optString("lon", null);
            listener.onAskForListener(cmd.optString("sn"), message.getSpeakerId(), cmd.optString("car_name"));
        } else if (ACCEPT.equals(name)) {
            listener.onAcceptListener(cmd.optString("sn"));
        } else if (REFUSE.equals(name)) {
            listener.onRefuseListener(message.getText());
        } else if (STOP.equals(name)) {
            listener.onStopListener();
        } else if (INVITE.equals(name)) {
            listener.onInviteListener(message.getSpeakerId());
        } else {
            listener.onErrorListener(name);
        }
        return true;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public void clearLocation() {
        lat = null;
        lon = null;
    }

    /** Asks the room's user to let this device (serial number sn) be diagnosed remotely. */
    public ChatMessage createAskForCMD(ChatRoom room, String text, String sn, String carName) {
        ChatMessage message = create(room, text, ASK);
        JSONObject cmd = message.getContentJsonObject().optJSONObject(KEY);
        put(cmd, "sn", sn);
        put(cmd, "car_name", carName);
        return message;
    }

    /** The answer yes to an ask for the device sn. */
    public ChatMessage createAcceptCMD(ChatRoom room, String text) {
        return create(room, text, ACCEPT);
    }

    public ChatMessage createRefuseCMD(ChatRoom room, String text) {
        return create(room, text, REFUSE);
    }

    public ChatMessage createStopCMD(ChatRoom room, String text) {
        return create(room, text, STOP);
    }

    private ChatMessage create(ChatRoom room, String text, String name) {
        ChatMessage message = room.createMessage(1);
        message.setText(text);
        JSONObject cmd = new JSONObject();
        put(cmd, "cmd", name);
        message.putContentJsonObject(KEY, cmd);
        return message;
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
