/*
 * Builds chat messages of several custom kinds from the current user and hands them to the send
 * pipeline inherited from SendTask; it also overrides that class's hooks for storing and
 * announcing messages. Each public send method queues a Runnable on the thread pool keyed by this
 * class's name. The Runnable builds one ChatMessage per target id, stamps the time, runs
 * initMessage and then sendPacket, so the method returns before anything is built. Results reach
 * callers only through the Callback. The overridden hooks write through ChatManager, pass messages
 * to every handler from MessageListenerProvider, and record lane-track share state.
 */
package com.renvenix.im.task;

import com.renvenix.golo3.config.ApplicationConfig;
import com.renvenix.golo3.tools.Singlton;
import com.renvenix.golo3.tools.ThreadPoolManager;
import com.renvenix.im.handler.MessageDealHandlerCustom;
import com.renvenix.im.manager.ChatManager;
import com.renvenix.im.manager.UserInfoManager;
import com.renvenix.im.provider.MessageListenerProvider;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import message.business.MessageParameters;
import message.business.UnReadMsg;
import message.model.ChatMessage;
import message.task.SendTask;
import message.task.SharePreferenceMsgUtils;
import message.tools.LogUtilMsg;

import org.json.JSONException;
import org.json.JSONObject;

/** 发送消息任务 */
public class SendMessageTask extends SendTask {

    /**
     * Only type 1 messages whose content JSON has a "lanetrack" key do anything; every other
     * message falls through to the default branch and is ignored.
     */
    @Override
    public void DealCustomMessage(ChatMessage message) throws FileNotFoundException {
        switch (message.getType()) {
        case 1:

            // The room type becomes single only when getRoomType equals the single enum name
            // exactly. Any other string, including the group name, maps to group, so an unexpected
            // value is saved as a group share.
            if (message.getContentJsonObject().has("lanetrack")) {
                // 保存车道轨迹共享信息并通知
                MessageParameters.Type type = message.getRoomType().equals(MessageParameters.Type.single.name()) ? MessageParameters.Type.single : MessageParameters.Type.group;
                // Three saves run in a fixed order: the shared track itself, then the speaker,
                // status and time under the room id, then the room-wide status. Event 147 is fired
                // only after all three have completed.
                SharePreferenceMsgUtils.getInstance().saveSharetrack(message);
                SharePreferenceMsgUtils.getInstance()
                        .saveLaneTrackUsersIDbyRoomId(message.getRoomId(), message.getSpeakerId(), message.getLanetrackShareStatus(), message.getTime(), type);
                SharePreferenceMsgUtils.getInstance()
                        .saveAllSharedLaneTrackUserInfo(message.getRoomId(), message.getLanetrackShareStatus(), type, message.getTime());
                // The message is passed as the sole element of an Object array, and nothing else
                // is sent with the event.
                Singlton.getInstance(UnReadMsg.class).fireEvent(147, new Object[] { message });
            }
        // Type 1 without "lanetrack" ends here as well, so the case needs no break of its own.
        default:
            break;
        }
    }

    @Override
    public void onSendMessageEnd(ChatMessage message) {
        // The base class handling runs first and updateRecent runs after it, so any result of the
        // base work is in place before the follow-up step.
        super.onSendMessageEnd(message);
        this.updateRecent(message);
    }

    @Override
    public long inertMsgToDb(ChatMessage message) {
        LogUtilMsg.e("inertMsgToDb", "SendMessageTask");
        // Returns whatever insertDB returns, unchanged; this method adds no check or mapping of
        // its own.
        return ChatManager.getInstance(ApplicationConfig.context).insertDB(message);
    }

    @Override
    public void updateMsgToDb(ChatMessage message) {
        // Messages of type 9 are never written back to the database by this hook. Every other type
        // is updated, including type 1, which every send method here except sendDiagMessage sets.
        if(9 != message.getType()){
            ChatManager.getInstance(ApplicationConfig.context).updateDB(message);
        }
    }

    @Override
    public void notifyMessageListenerAdd(ChatMessage message) {
		LogUtilMsg.e("notifyMessageListenerAdd_for","notifyMessageListenerAdd_for");
        // The handler list is fetched anew on each call, so handlers registered later are reached
        // on the next message. An empty list makes this a no-op.
        ArrayList<MessageDealHandlerCustom> messageHandlers = MessageListenerProvider.getMessageHandlers();
        for(MessageDealHandlerCustom messageDealHandlerCustom:messageHandlers){
            // Each handler gets the same message object with a second argument of 1, so any change
            // a handler makes to it is seen by the handlers after it.
            messageDealHandlerCustom.notifyMessageAdd(message,1);
        }
    }

    @Override
    public void notifyMessageListenerUpdate(ChatMessage message) {
        // Mirrors the add notification but calls notifyMessageUpdate with only the message, in
        // list order.
        ArrayList<MessageDealHandlerCustom> messageHandlers = MessageListenerProvider.getMessageHandlers();
        for(MessageDealHandlerCustom messageDealHandlerCustom:messageHandlers){
            messageDealHandlerCustom.notifyMessageUpdate(message);
        }
    }

    private void updateRecent(ChatMessage message) {
        message.getRoomId();
    }
    
	/** 发送诊断报告 */
	public void sendReportMessage(final List<String> userIds, final String reportName, final String reportPath, final Callback callback, final Object... args) {
		// Every recipient is handled on the pool thread in turn. A null userIds list throws a
		// NullPointerException inside run, which neither JSONException nor IOException catches, so
		// the callback is not told.
		ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
			@Override
			public void run() {
				try {
					for (String userId : userIds) {
						ChatMessage message = new ChatMessage();
						// Any extra argument, whatever its value, makes every message a group
						// room. For example, sendReportMessage(ids, name, path, cb, "x") sends to
						// groups, while sendReportMessage(ids, name, path, cb) sends to single
						// chats. The null check covers a caller that passes an explicit null
						// array.
						if (args != null && args.length > 0)
							message.setRoomType(MessageParameters.Type.group.name());
						else
							message.setRoomType(MessageParameters.Type.single.name());
						message.setSpeakerId(ApplicationConfig.getUserId());
						message.setStatus(ChatMessage.STATUS.init.name());
						message.setFlag(ChatMessage.FLAG.read.name());
						message.setType(1);
						message.setText(reportName);
						// The report name goes into the visible text, and the path is stored under
						// the "report" key of the content JSON.
						message.putContentJsonObject("report", reportPath);
						message.setRoomId(userId);
						// The send time is the local clock corrected by the server deviation. For
						// example, a local 1,000,000 ms with a deviation of -200 gives 999,800.
						message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
						// initMessage must run on the filled-in message before sendPacket hands it
						// to the transport.
						initMessage(message);
						sendPacket(message, callback);
					}
				} catch (JSONException | IOException e) {
					// A JSON or IO failure leaves the loop, so recipients after the failing one
					// get nothing, and sendFailed is called once for the whole batch.
					callback.sendFailed();
				}
			}
		});
	}

    /** 发送邀请车友协寻消息 */
    public void sendInviteTrackMessage(final List<String> userIds, final String text, final Callback callback, final String sn, final String id, final String starttime)
            throws Exception {
        // Every invite goes to a single room, one per user id, with type 1 and the given text.
        ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (String userId : userIds) {
                        ChatMessage message = new ChatMessage();
                        message.setRoomType(MessageParameters.Type.single.name());
                        message.setSpeakerId(ApplicationConfig.getUserId());
                        message.setStatus(ChatMessage.STATUS.init.name());
                        message.setFlag(ChatMessage.FLAG.read.name());
                        message.setType(1);
                        message.setText(text);
                        // A new JSONObject is made for each recipient, so no two messages share
                        // one payload object. It is nested under "invitetrack" with sn, id and
                        // starttime exactly as passed.
                        JSONObject data = new JSONObject();
                        data.put("sn", sn);
                        data.put("id", id);
                        data.put("starttime", starttime);
                        message.putContentJsonObject("invitetrack", data);
                        message.setRoomId(userId);
                        message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                        initMessage(message);
                        sendPacket(message, callback);
                    }
                } catch (JSONException | IOException e) {
                    callback.sendFailed();
                }
            }
        });
    }
    /** 发送推荐群组消息 */
    public void sendRecommendGroupMessage(final List<String> userIds, final String text, final Callback callback, final String groupId)
            throws Exception {
        // Messages always go to single rooms. Unlike the nested payloads elsewhere, the group id
        // is stored as a plain value under "group_id".
        ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (String userId : userIds) {
                        ChatMessage message = new ChatMessage();
                        message.setRoomType(MessageParameters.Type.single.name());
                        message.setSpeakerId(ApplicationConfig.getUserId());
                        message.setStatus(ChatMessage.STATUS.init.name());
                        message.setFlag(ChatMessage.FLAG.read.name());
                        message.setType(1);
                        message.setText(text);
                        message.putContentJsonObject("group_id", groupId);
                        message.setRoomId(userId);
                        message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                        initMessage(message);
                        sendPacket(message, callback);
                    }
                } catch (JSONException | IOException e) {
                    callback.sendFailed();
                }
            }
        });
    }

    /** 发送诊断记录消息 */
    public void sendDiagMessage(final String userId, final String content, final String text) throws Exception {
        // Sends one message to one user with no Callback. Since sendPacket is called without one,
        // the caller learns nothing of success or failure.
        ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ChatMessage message = new ChatMessage();
                    // No setType call is made here, so the message keeps whatever type the
                    // ChatMessage constructor gives it. The content JSON instead carries "type"
                    // set to 10.
                    message.setRoomType(MessageParameters.Type.single.name());
                    message.setSpeakerId(ApplicationConfig.getUserId());
                    message.setStatus(ChatMessage.STATUS.init.name());
                    message.setFlag(ChatMessage.FLAG.read.name());
                    // 自定义发送的文本
                    message.setText(text);
                    message.putContentJsonObject("type", 10);
                    // The caller's content goes in as content text, while text is the visible
                    // string shown for the message.
                    message.setContentText(content);
                    message.setRoomId(userId);
                    message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                    initMessage(message);
                    sendPacket(message);
                } catch (JSONException | IOException e) {}
            }
        });
    }

    /** 发送里程碑消息 */
    public void sendMilestoneMessageByDayOrMonth(final List<String> userIds, final String text, final String date, final String milestoneSN, final String type,
            final MessageParameters.Type chattype, final Callback callback) throws Exception {
        // The room type comes from chattype, so a null chattype throws a NullPointerException
        // inside run that neither catch handles.
        ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (String userId : userIds) {
                        ChatMessage message = new ChatMessage();
                        message.setRoomType(chattype.name());
                        message.setSpeakerId(ApplicationConfig.getUserId());
                        message.setStatus(ChatMessage.STATUS.init.name());
                        message.setFlag(ChatMessage.FLAG.read.name());
                        message.setType(1);
                        message.setText(text);
                        JSONObject data = new JSONObject();
                        data.put("date", date);
                        data.put("sn", milestoneSN);
                        data.put("type", type);
                        // The payload under "itinerary" holds date, sn and type exactly as the
                        // caller passed them; sendFootprintsMessage uses the same key.
                        message.putContentJsonObject("itinerary", data);
                        message.setRoomId(userId);
                        message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                        initMessage(message);
                        sendPacket(message, callback);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.sendFailed();
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.sendFailed();
                }
            }
        });
    }

    /** 发送足迹消息 */
    public void sendFootprintsMessage(final List<String> userIds, final String text, final String date, final String sn, final MessageParameters.Type chattype,
            final Callback callback) throws Exception {
        // Same structure as the milestone sender, but the itinerary type is fixed instead of taken
        // from the caller.
        ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (String userId : userIds) {
                        ChatMessage message = new ChatMessage();
                        message.setRoomType(chattype.name());
                        message.setSpeakerId(ApplicationConfig.getUserId());
                        message.setStatus(ChatMessage.STATUS.init.name());
                        message.setFlag(ChatMessage.FLAG.read.name());
                        message.setType(1);
                        message.setText(text);
                        JSONObject data = new JSONObject();
                        data.put("date", date);
                        data.put("sn", sn);
                        // The type is always the string "2", so receivers can tell these itinerary
                        // payloads from milestone ones only by this value.
                        data.put("type", "2");
                        message.putContentJsonObject("itinerary", data);
                        message.setRoomId(userId);
                        message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                        initMessage(message);
                        sendPacket(message, callback);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.sendFailed();
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.sendFailed();
                }
            }
        });
    }

    /** 发送活动消息 */
    public void sendActivityMessage(final List<String> userIds, final String text, final String id, final MessageParameters.Type chattype, final Callback callback)
            throws Exception {
        // Each message carries a nested "activity" object holding only the given id, with room
        // type taken from chattype.
        ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (String userId : userIds) {
                        ChatMessage message = new ChatMessage();
                        message.setRoomType(chattype.name());
                        message.setSpeakerId(ApplicationConfig.getUserId());
                        message.setStatus(ChatMessage.STATUS.init.name());
                        message.setFlag(ChatMessage.FLAG.read.name());
                        message.setType(1);
                        message.setText(text);
                        JSONObject data = new JSONObject();
                        data.put("id", id);
                        message.putContentJsonObject("activity", data);
                        message.setRoomId(userId);
                        message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                        initMessage(message);
                        sendPacket(message, callback);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.sendFailed();
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.sendFailed();
                }
            }
        });
    }

    /** 发送新闻消息 */
    public void sendNewsMessage(final List<String> userIds, final String news, final String path, final MessageParameters.Type chattype, final Callback callback)
            throws Exception {
        // Unlike the other senders, this catches every Exception, so a null list or chattype also
        // ends in sendFailed. Here sendFailed runs before the stack trace is printed.
        ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (String userId : userIds) {
                        ChatMessage message = new ChatMessage();
                        // The room id is set before the other fields; the order makes no
                        // difference, since nothing reads the message until initMessage.
                        message.setRoomId(userId);
                        message.setRoomType(chattype.name());
                        // The speaker id is read from the UserInfoManager singleton, while every
                        // other sender here uses ApplicationConfig.getUserId.
                        message.setSpeakerId(Singlton.getInstance(UserInfoManager.class).getUserId());
                        message.setStatus(ChatMessage.STATUS.init.name());
                        message.setFlag(ChatMessage.FLAG.read.name());
                        message.setType(1);
                        message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                        // No text or content JSON is set; the news string and path are stored in
                        // their own fields on the message.
                        message.setNews(news);
                        message.setPath(path);
                        initMessage(message);
                        sendPacket(message, callback);
                    }
                } catch (Exception e) {
                    callback.sendFailed();
                    e.printStackTrace();
                }
            }
        });
    }

    /** 校检诊断报告 */
    public void sendCheckReportMessage(final List<String> userIds, final String text, final String title_name, final String url, final MessageParameters.Type chattype,
            final Callback callback) throws Exception {
        // The payload under "check_report" holds the url and title_name as given, and the caller's
        // text is the visible message.
        ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (String userId : userIds) {
                        ChatMessage message = new ChatMessage();
                        message.setRoomType(chattype.name());
                        message.setSpeakerId(ApplicationConfig.getUserId());
                        message.setStatus(ChatMessage.STATUS.init.name());
                        message.setFlag(ChatMessage.FLAG.read.name());
                        message.setType(1);
                        message.setText(text);
                        JSONObject data = new JSONObject();
                        data.put("url", url);
                        data.put("title_name", title_name);
                        message.putContentJsonObject("check_report", data);
                        message.setRoomId(userId);
                        message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                        initMessage(message);
                        sendPacket(message, callback);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.sendFailed();
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.sendFailed();
                }
            }
        });
    }

    /** 校检评价 */
    public void sendCheckAppraisalMessage(final List<String> userIds, final String text, final String id, final MessageParameters.Type chattype, final Callback callback)
            throws Exception {
        // The payload under "check_appraisal" holds only the id; the loop and failure handling
        // match the other batch senders.
        ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (String userId : userIds) {
                        ChatMessage message = new ChatMessage();
                        message.setRoomType(chattype.name());
                        message.setSpeakerId(ApplicationConfig.getUserId());
                        message.setStatus(ChatMessage.STATUS.init.name());
                        message.setFlag(ChatMessage.FLAG.read.name());
                        message.setType(1);
                        message.setText(text);
                        JSONObject data = new JSONObject();
                        data.put("id", id);
                        message.putContentJsonObject("check_appraisal", data);
                        message.setRoomId(userId);
                        message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                        initMessage(message);
                        sendPacket(message, callback);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.sendFailed();
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.sendFailed();
                }
            }
        });
    }

    /** 礼包服务 */
    public void sendPackageMessage(final List<String> userIds, final String text, final String id, final String type, final String is_golo_goods, final MessageParameters.Type chattype,
            final Callback callback) throws Exception {
        // The payload under "package_services" holds the three caller strings type, id and the
        // goods flag, without checks, so null values are passed to JSONObject.put as they are.
        ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (String userId : userIds) {
                        ChatMessage message = new ChatMessage();
                        message.setRoomType(chattype.name());
                        message.setSpeakerId(ApplicationConfig.getUserId());
                        message.setStatus(ChatMessage.STATUS.init.name());
                        message.setFlag(ChatMessage.FLAG.read.name());
                        message.setType(1);
                        message.setText(text);
                        JSONObject data = new JSONObject();
                        data.put("type", type);
                        data.put("id", id);
                        data.put("is_golo_goods", is_golo_goods);

                        message.putContentJsonObject("package_services", data);
                        message.setRoomId(userId);
                        message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                        initMessage(message);
                        sendPacket(message, callback);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.sendFailed();
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.sendFailed();
                }
            }
        });
    }

    /** 预约诊断 */
    public void sendReservationDiagMessage(final List<String> userIds, final String text, final MessageParameters.Type chattype, final String sn, final Callback callback)
            throws Exception {
        // The payload under "reservation_diag" holds only sn. An empty userIds list sends nothing
        // and calls no callback method, since the loop body never runs.
        ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (String userId : userIds) {
                        ChatMessage message = new ChatMessage();
                        message.setRoomType(chattype.name());
                        message.setSpeakerId(ApplicationConfig.getUserId());
                        message.setStatus(ChatMessage.STATUS.init.name());
                        message.setFlag(ChatMessage.FLAG.read.name());
                        message.setType(1);
                        message.setText(text);
                        JSONObject data = new JSONObject();
                        data.put("sn", sn);
                        message.putContentJsonObject("reservation_diag", data);
                        message.setRoomId(userId);
                        message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                        initMessage(message);
                        sendPacket(message, callback);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.sendFailed();
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.sendFailed();
                }
            }
        });
    }
}
