/*
 * Builds chat messages of several kinds, prepares any local media they carry, uploads that media
 * over HTTP and then sends each message as an XMPP packet. Most public send methods hand their
 * work to a MessageThreadPoolManager worker. They create one ChatMessage per target room, run it
 * through initMessage, then call either upload (image, voice, video and file types) or sendPacket
 * directly. upload resolves the upload URL for a key, posts the file, stores the returned URL on
 * the message and then calls sendPacket. sendPacket marks the message done or failed, passes it to
 * updateMsgToDb and notifies listeners. The storage and listener hooks here only log, return -1 or
 * do nothing, so any database or UI effect depends on an overriding class.
 */
package message.task;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.renvenix.golo3.config.ApplicationConfig;
import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.config.InterfaceDao;
import com.renvenix.golo3.config.SearchCallBack;
import com.renvenix.golo3.http.HttpParamsUtils;
import com.renvenix.golo3.tools.BitmapTool;
import com.renvenix.golo3.tools.FileTool;
import com.renvenix.golo3.tools.MimeTool;
import com.renvenix.golomessagemodule.R;
import com.renvenix.log.DevRecordLog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import message.business.MessageLoginManager;
import message.business.MessageParameters;
import message.model.ChatMessage;
import message.tools.LogUtilMsg;
import message.tools.MessageThreadPoolManager;
import message.xmpp.XConnection;

import org.jivesoftware.smack.packet.Message;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息发送
 *
 */
public class SendTask {

    /**
     * 重发消息
     *
     * @param message
     */
    public void resendMessage(final ChatMessage message) {
        // Resends on a pool worker, so the caller returns at once. No Callback is passed on, so
        // every callback branch in upload and sendPacket is skipped for a resend.
        MessageThreadPoolManager.getInstance(SendTask.class.getName()).startTaskThread(new Runnable() {

            @Override
            public void run() {
                try {
                    // A message already marked done is left alone. A null status throws here, and
                    // the error only reaches the printed stack trace below.
                    if (!message.getStatus().equals(ChatMessage.STATUS.done.name())) {
                        // For a failed message initMessage only resets the status to init and
                        // sends an update notification, so no second row is inserted. upload then
                        // sends non-media types straight to sendPacket.
                        initMessage(message);
                        upload(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 创建消息
     *
     * @param message
     * @throws IOException
     * @throws JSONException
     */
    protected void initMessage(ChatMessage message) throws IOException, JSONException {
        String path;
        DecimalFormat decimalFormat;
        long videosize;
        int length;
        MediaPlayer player;
        // Only types 2, 3, 6 and 7 derive fields from a local file here; 1, 4, 5 and every other
        // type pass straight through to the hook and the persistence step below.
        switch (message.getType()) {
        case 1:
            break;
        case 2:
            // 返回的是毫秒数
            File file = new File(message.getPath());
            // The player is opened only to read the clip length. If the file cannot be opened,
            // MediaPlayer.create returns null and the next line throws out of initMessage.
            player = MediaPlayer.create(ApplicationConfig.context, Uri.fromFile(file));
            // getDuration gives milliseconds, so dividing by 1000.0f yields seconds. For example
            // 12500 ms becomes 12.5f, which the "#0.0" pattern formats as "12.5".
            float strlength = player.getDuration() / 1000.0f;
            // 保留一位小数点
            decimalFormat = new DecimalFormat("#0.0");
            // 返回的单位为秒
            String str_length = decimalFormat.format(strlength);
            // The duration label becomes the message text with two apostrophes appended, e.g.
            // "12.5''".
            message.setText(str_length + "''");
            message.setMIME("audio/*");
            // Release the native player right after reading the duration, because it is not needed
            // for the rest of the method.
            player.release();
            break;
        case 3:
            // Images fall back to the thumbnail path when there is no original path, so a message
            // that only has a thumbnail can still be prepared.
            path = message.getPath();
            if (path == null) {
                path = message.getThumbPath();
            } else {
                // The name is the part after the last "/", e.g. "/sdcard/pics/a.jpg" gives
                // "a.jpg". With no slash, lastIndexOf returns -1 and the +1 keeps the whole path.
                message.setName(message.getPath().substring((message.getPath().lastIndexOf("/") + 1)));
            }
            // The image is decoded with a size argument of 100. A null result means the file could
            // not be read as a bitmap.
            Bitmap bitmap = BitmapTool.decodeBitmapBySize(path, 100);
            if (bitmap != null) {

                // When the text is exactly "face", the source file itself serves as the thumbnail
                // and no new thumbnail file is written.
                if (message.getText() != null && "face".equals(message.getText())) {
                    // 新表情不用生成缩略图
                    message.setThumbPath(path);
                    message.setMIME("image/jpeg");
                } else {
                    // Other images get a thumbnail file named by a random UUID under the room id.
                    // The decoded bitmap is saved there, and its path replaces the thumbnail path.
                    File image = FileTool.getInstance().createThumbFile(UUID.randomUUID().toString(),
                            message.getRoomId());
                    BitmapTool.saveToFile(bitmap, image);
                    message.setThumbPath(image.getPath());
                    message.setMIME("image/jpeg");
                    // The bitmap's pixels are no longer needed once they are saved to the
                    // thumbnail file.
                    bitmap.recycle();
                }

            } else {
                // An undecodable image leaves initMessage early, so DealCustomMessage, the
                // database insert and the listener notification below never run for it.
                return;
            }
            break;
        case 4:
            break;
        case 5:
            break;
        case 6:
            // File messages must carry a path; a null path throws here before any other work is
            // done.
            Log.i("sendTask_path", "" + message.getPath().toString());
            file = new File(message.getPath());
            // split takes a regex, so the dot is escaped. The extension is the last piece, e.g.
            // "report.final.pdf" gives "pdf". A name without a dot yields the whole name.
            String[] ext_arr = file.getName().split("\\.");
            String ext = ext_arr[ext_arr.length - 1];
            message.setName(file.getName());
            Log.i("sendTask_extension", "" + ext_arr[ext_arr.length - 1]);
            // The MIME type is looked up by extension in the table stored in the raw resource
            // R.raw.mime.
            String mime = MimeTool.getInstance().getMime(ext, R.raw.mime);
            message.setMIME(mime);
            break;
        case 7:
            // 生成缩略图
            Bitmap bimTemp = BitmapTool.extractVideoThumb(message.getPath(), R.drawable.video_thumb_logo);
            File image = FileTool.getInstance().createThumbFile(UUID.randomUUID().toString(),
                    message.getRoomId());
            BitmapTool.saveToFile(bimTemp, image);

            File haha = new File(message.getPath());
            // File.length gives the size in bytes, and 0 when the file does not exist.
            videosize = haha.length();
            player = MediaPlayer.create(ApplicationConfig.context, Uri.fromFile(haha));
            // The duration is read in milliseconds and later divided with integer division, e.g.
            // 65900 ms is stored as 65 seconds.
            length = player.getDuration();
            player.release();
            message.setThumbPath(image.getPath());
            // 大小单位为字节
            message.setVideoSize(videosize);
            // 返回的是毫秒数
            message.setVideoTime(length / 1000);
            message.setMIME("video/*");
            // The thumbnail bitmap is recycled only after it has been written to its file.
            bimTemp.recycle();
            break;
        default:
            break;
        }

        // The hook runs after the type-specific fields are filled and before the message is stored
        // or announced, so an override can still change what gets persisted.
        DealCustomMessage(message);

        // Type 9 messages skip storage and listener notification entirely.
        if (9 != message.getType()) {
            // A failed message that is being resent is only reset to init and reported as an
            // update, which keeps its existing record and id.
            if (ChatMessage.STATUS.failed.name().equals(message.getStatus())) {
                message.setStatus(ChatMessage.STATUS.init.name());
                notifyMessageListenerUpdate(message);
            } else {
                // A new message is first passed to onSendMessageEnd, then inserted. The returned
                // id (-1 from the base insert) becomes its id before listeners hear about the
                // addition.
                onSendMessageEnd(message);
                message.setId(inertMsgToDb(message));
                LogUtilMsg.e("notifyMessageListenerAdd", message.getText()+"");
                notifyMessageListenerAdd(message);
            }
        }
    }

    /**
     * 自定义消息处理接口实现
     * @param message
     * @throws FileNotFoundException
     */

    public void DealCustomMessage(ChatMessage message) throws FileNotFoundException
    {}
    /**
     * 上传文件到服务器
     *
     * @param message
     * @throws Exception
     */
    protected void upload(final ChatMessage message, final Object... callback) throws Exception {
        LogUtilMsg.e("upload","upload");
        // The multipart body is built per type. reqType is the "type" value sent both in the body
        // and in the URL query; key selects which upload URL to look up. Only the first element of
        // callback is used, cast to Callback.
        RequestParams params = new RequestParams();
        final String reqType;
        final String key;
        // The room id is captured now and restored when the upload answers. forwardMessage reuses
        // one message object and keeps changing its room id, so this makes the packet go to the
        // room the upload was started for.
        final String roomId = message.getRoomId();
        // Type 3 posts with reqType "1", type 2 with "2", types 6 and 7 with "0". Type 7 also uses
        // the "file.video" key and adds the thumbnail. Any other type skips uploading and goes
        // straight to sendPacket with the same callback arguments.
        switch (message.getType()) {
        case 3:
            reqType = "1";
            key = InterfaceConfig.FILE_UPLOAD;
            // As in initMessage, the thumbnail path is used when there is no original image path.
            String path = message.getPath();
            if (path == null) {
                path = message.getThumbPath();
            }

            // The upload is decoded again with a size argument of 300 and re-encoded as JPEG at
            // quality 100 in memory, rather than sending the source file as is.
            Bitmap bitmap = BitmapTool.decodeBitmapBySize(path, 300);

            if (bitmap != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

                params.addBodyParameter("type", reqType);
                ByteArrayInputStream sbs = new ByteArrayInputStream(out.toByteArray());
                // For a ByteArrayInputStream, available() equals the number of bytes left, so the
                // length given here is the full size of the JPEG.
                params.addBodyParameter("file", sbs, sbs.available());
                // The bytes were already copied by toByteArray, so closing the output stream does
                // not affect the stream being uploaded.
                out.close();
            } else {
                // An image that cannot be decoded is not uploaded or sent, and its status is not
                // changed here.
                return;
            }
            break;
        case 2:
            reqType = "2";
            key = InterfaceConfig.FILE_UPLOAD;
            params.addBodyParameter("type", reqType);
            // Voice and file messages upload the file at the message path directly, without
            // re-encoding.
            params.addBodyParameter("file", new File(message.getPath()));
            break;
        case 7:
            reqType = "0";
            key = "file.video";
            params.addBodyParameter("type", reqType);
            params.addBodyParameter("file", new File(message.getPath()));
            // Video uploads send the thumbnail that initMessage wrote for this message, so
            // initMessage must run before upload for type 7.
            params.addBodyParameter("thumb", new File(message.getThumbPath()));
            break;
        // 文件上传
        case 6:
            reqType = "0";
            key = InterfaceConfig.FILE_UPLOAD;
            params.addBodyParameter("type", reqType);
            params.addBodyParameter("file", new File(message.getPath()));
            break;
        default:
            sendPacket(message, callback);
            return;
        }
        LogUtilMsg.e("Singlton","Singlton");
        // The upload URL is resolved asynchronously from the key. Everything after that, including
        // the POST and the packet send, happens in the callbacks below, after upload has returned.
        final HttpUtils http = new HttpUtils();
        new InterfaceDao().requetConfigUrl(key, new SearchCallBack() {
            @Override
            public void searchActionSuccess(String url) {
                LogUtilMsg.e("searchActionSuccess","searchActionSuccess");
                // The same reqType is added as a query argument when the request URL is built from
                // the resolved URL.
                Map<String, String> args = new HashMap<String, String>();
                args.put("type", reqType);
                String reqUrl = HttpParamsUtils.getRequestUrl(1, url, args);
                LogUtilMsg.e("reqUrl",reqUrl);
                http.send(ApplicationConfig.context, HttpRequest.HttpMethod.POST, reqUrl, params, new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The response is JSON. A nonzero "code" is a failure; code 0 carries
                        // "data" with "url" and an optional "thumb". A body without "code" changes
                        // neither the message nor the callback.
                        try {
                            JSONObject json = new JSONObject(responseInfo.result);
                            LogUtilMsg.e("json", json.toString());
                            if (json.has("code")) {
                                int code = json.getInt("code");
                                // Server-side failure: the callback is told, the message is marked
                                // failed, stored and reported. The exception then carries the
                                // server's "msg" text to the log in the catch below.
                                if (code != 0) {
                                    DevRecordLog.getInstall().popLog("XMPP Upload Failed:[code="+ code +"]");
                                    if(callback.length>0) {
										((Callback)callback[0]).sendFailed();
									}
                                    message.setStatus(ChatMessage.STATUS.failed.name());
                                    updateMsgToDb(message);
                                    notifyMessageListenerUpdate(message);
                                    throw new Exception(json.getString("msg"));
                                } else {
                                    JSONObject data = json.getJSONObject("data");
                                    // The server URL is stored on the message before the packet is
                                    // built, since sendPacket sends getContent() as the body.
                                    message.setURL(data.getString("url"));
                                    if (data.has("thumb")) {
                                        message.setThumb(data.getString("thumb"));
                                    }
                                    // This locks the same monitor that forwardMessage holds while
                                    // it rewrites the message. That way, restoring the room id and
                                    // building the packet cannot interleave with another room's
                                    // changes.
                                    synchronized (message) {
                                        message.setRoomId(roomId);
                                        if(callback.length>0) {
                                            sendPacket(message, (Callback)callback[0]);
                                        } else {
                                            sendPacket(message);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // A response that is not valid JSON is logged and reported to the
                            // callback, but the message status is left as it was.
                            DevRecordLog.getInstall().popLog("XMPP Upload JSONException:["+ e.getMessage() +"]");
                            if(callback.length>0) {
								((Callback)callback[0]).sendFailed();
							}
                            e.printStackTrace();
                        } catch (Exception e) {
                            DevRecordLog.getInstall().popLog("XMPP Upload Exception:["+ e.getMessage() +"]");
                            if(callback.length>0) {
								((Callback)callback[0]).sendFailed();
							}
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        LogUtilMsg.e("onFailure", msg);
                        DevRecordLog.getInstall().popLog("XMPP Upload Failed:["+ msg +"]");
                        if(callback.length>0) {
							((Callback)callback[0]).sendFailed();
						}
                        message.setStatus(ChatMessage.STATUS.failed.name());
                        updateMsgToDb(message);
                        notifyMessageListenerUpdate(message);
                    }
                });
            }
            @Override
            public void searchActionFaile() {
                if(callback.length>0) {
					((Callback)callback[0]).sendFailed();
				}
                message.setStatus(ChatMessage.STATUS.failed.name());
                updateMsgToDb(message);
                notifyMessageListenerUpdate(message);
            }
        });
    }

    /**
     * 将消息打包发送
     *
     * @param message
     */
    protected void sendPacket(ChatMessage message, Object... callback) {
        try {
            // The room type picks both the stanza type and the address. A single room "1001" goes
            // to "1001@<domain>" as chat; any other room type goes to "1001@grouptalk.<domain>" as
            // groupchat. The domain comes from the login info of the current user.
            Message.Type msgType;
            String to;
            if (message.getRoomType().equals(MessageParameters.Type.single.name())) {
                msgType = Message.Type.chat;
                to = message.getRoomId() + "@" + MessageLoginManager.getLoginInfo(ApplicationConfig.getUserId()).domain;
            } else {
                msgType = Message.Type.groupchat;
                to = message.getRoomId() + "@grouptalk." + MessageLoginManager.getLoginInfo(ApplicationConfig
                        .getUserId()).domain ;
            }

            Message messages = new Message(to, msgType);
            // The packet body is the message's content string, which holds the JSON fields the
            // send methods put in with putContentJsonObject.
            messages.setBody(message.getContent());
            // sendPacket on the connection reports success as a boolean. On the first false the
            // calling thread sleeps 5 seconds and tries exactly once more before marking the
            // message failed.
            if (XConnection.getInstance().sendPacket(messages)) {
                message.setStatus(ChatMessage.STATUS.done.name());
                if(callback.length>0) {
					((Callback)callback[0]).sendSuccessfully();
				}
            } else {
                // This sleep blocks whichever thread called sendPacket, including the caller's
                // thread for the methods that do not use the pool.
                Thread.sleep(5000);
                if (XConnection.getInstance().sendPacket(messages)) {
                    message.setStatus(ChatMessage.STATUS.done.name());
                    if(callback.length>0) {
						((Callback)callback[0]).sendSuccessfully();
					}
                } else {
                    DevRecordLog.getInstall().popLog("XMPP SendPacket Failed:["+ msgType.name() +"_"+ to +"]");
                    message.setStatus(ChatMessage.STATUS.failed.name());
                    if(callback.length > 0) {
						((Callback)callback[0]).sendFailed();
					}
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            DevRecordLog.getInstall().popLog("XMPP SendPacket Exception:["+ e.getMessage() +"]");
            message.setStatus(ChatMessage.STATUS.failed.name());
            if(callback.length>0) {
				((Callback)callback[0]).sendFailed();
			}
        }
        // Store and announce run on every path through the try, so listeners always see the final
        // done or failed status.
        updateMsgToDb(message);
        notifyMessageListenerUpdate(message);
    }

    /**
     * 发送消息完成
     *
     */
    public interface Callback {
        /**
         * Called once per message when the packet is accepted, on the first attempt or on the
         * retry.
         */
        public void sendSuccessfully();

        /**
         * Called for upload failures, packet failures and exceptions while building or sending.
         */
        public void sendFailed();
    }

    /**
     * The base implementation only logs, so adding the message to any list or view depends on an
     * override.
     */
    public void notifyMessageListenerAdd(ChatMessage message)
    {
        LogUtilMsg.e("notifyMessageListenerAdd","SendTask");
    }

    /**
     * No-op here; every status change in this class is also routed through this hook.
     */
    public void notifyMessageListenerUpdate(ChatMessage message)
    {}
    /**
     * 群发范围圈消息
     * @param ids
     * @param text
     * @throws Exception
     */
    public void sendMilestoneMessage(final List<String> ids, final String text,final String id,final String sn,
                          final MessageParameters.Type ct ,final Callback callback) throws Exception {
        // For each room id, this builds a type 1 message whose content has a "milestone" object
        // with the given id and sn, then sends it directly without upload. The Callback is told
        // once per room.
        MessageThreadPoolManager.getInstance(SendTask.class.getName()).startTaskThread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (String roomId : ids) {
                        ChatMessage message = new ChatMessage();
                        message.setRoomType(ct.name());
                        message.setSpeakerId(ApplicationConfig.getUserId());
                        message.setStatus(ChatMessage.STATUS.init.name());
                        message.setFlag(ChatMessage.FLAG.read.name());
                        message.setType(1);
                        message.setText(text);
                        JSONObject json = new JSONObject();
                        json.put("id", id);
                        json.put("sn", sn);
                        message.putContentJsonObject("milestone", json);
                        message.setRoomId(roomId);
                        // The timestamp is the local clock shifted by server_time_deviation, so
                        // message times line up with server time.
                        message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                        // 创建消息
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


    /**
     * 发送行车日志消息
     *
     * @param ids
     * @param text
     * @param sn
     * @param id
     * @throws Exception
     */
    public void sendLanetrackMessage(final List<String> ids, final String text, final String sn, final String id, final String starttime, final MessageParameters.Type ct, final String sharestatus, final Callback callback) throws Exception {
        // Same flow as the milestone sender, but the content object is "lanetrack" with sn, id,
        // starttime and sharestatus. Here every exception is caught, and the callback is checked
        // for null before use.
        MessageThreadPoolManager.getInstance(SendTask.class.getName())
                .startTaskThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (String roomId : ids) {
                                ChatMessage message = new ChatMessage();
                                message.setRoomType(ct.name());
                                message.setSpeakerId(ApplicationConfig.getUserId());
                                message.setStatus(ChatMessage.STATUS.init.name());
                                message.setFlag(ChatMessage.FLAG.read.name());
                                message.setType(1);
                                message.setText(text);
                                JSONObject json = new JSONObject();
                                json.put("sn", sn);
                                json.put("id", id);
                                json.put("starttime", starttime);
                                json.put("sharestatus", sharestatus);
                                message.putContentJsonObject("lanetrack", json);
                                message.setRoomId(roomId);
                                message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                // 创建消息
                                initMessage(message);
                                sendPacket(message, callback);
                            }
                        } catch (Exception e) {
                            Log.e("SendTask", "send message failed", e);
                            if (callback != null) {
                                callback.sendFailed();
                            }
                        }
                    }
                });

    }
    
    /**
     * Synchronous version of the lanetrack sender. It runs on the caller's thread, has no
     * callback, and can block about 5 seconds per room when a packet needs its retry. Errors are
     * only logged.
     */
    public void sendLanetrackMessageNoThread(List<String> ids, String text, String sn, String id, String starttime, MessageParameters.Type ct, String sharestatus) throws Exception {
        try {
            for(String roomId : ids) {
                   ChatMessage message = new ChatMessage();
                   message.setRoomType(ct.name());
                   message.setSpeakerId(ApplicationConfig.getUserId());
                   message.setStatus(ChatMessage.STATUS.init.name());
                   message.setFlag(ChatMessage.FLAG.read.name());
                   message.setType(1);
                   message.setText(text);
                   JSONObject json=new JSONObject();
                   json.put("sn", sn);
                   json.put("id", id);
                   json.put("starttime", starttime);
                   json.put("sharestatus", sharestatus);
                            
                            message.putContentJsonObject("lanetrack",json);
                   message.setRoomId(roomId);
                   // 服务器时间统一管理
                   message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                   // 创建消息
                   initMessage(message);
                   sendPacket(message);
            }
        } catch (Exception e) {
            Log.e("SendTask", "send message failed", e);
        }

    }
    
    
    
    /**
     * Runs on the caller's thread. Each room gets a single-chat type 1 message whose content is a
     * "match" object with travelId, matchId and publishId. The callback is told once for the whole
     * batch: success after the loop, failure if any exception ends it.
     */
    public void sendMatchMessage(List<String> ids, String text, String tid,String mid,String pid, MessageParameters.Type ct,Callback callback) throws Exception {
        try {
            for(String roomId : ids) {
                   ChatMessage message = new ChatMessage();
                   message.setRoomType(MessageParameters.Type.single.name());
                   message.setSpeakerId(ApplicationConfig.getUserId());
                   message.setStatus(ChatMessage.STATUS.init.name());
                   message.setFlag(ChatMessage.FLAG.read.name());
                   message.setType(1);
                   message.setText(text);
                   JSONObject json=new JSONObject();
                   json.put("travelId", tid);
                   json.put("matchId", mid);
                   json.put("publishId", pid);
                            message.putContentJsonObject("match",json);
                   message.setRoomId(roomId);
                   // 服务器时间统一管理
                   message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                   // 创建消息
                   initMessage(message);
                   sendPacket(message);
            }
            callback.sendSuccessfully();
        } catch (Exception e) {
            Log.e("SendTask", "send message failed", e);
            callback.sendFailed();
        }
    }

    /**
     * 群发文本消息
     *
     * @param ids     要发送的用户Id
     * @param text    消息
     * @throws Exception
     */
    public void sendTextMessage(final List<String> ids, final String text ,final Callback callback) throws Exception {
        // Plain text to single chats, one message per room, sent without upload. A null from any
        // step is caught here too and reported as a failure.
        MessageThreadPoolManager.getInstance(SendTask.class.getName())
                .startTaskThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (String roomId : ids) {
                                ChatMessage message = new ChatMessage();
                                message.setRoomType(MessageParameters.Type.single.name());
                                message.setSpeakerId(ApplicationConfig.getUserId());
                                message.setStatus(ChatMessage.STATUS.init.name());
                                message.setFlag(ChatMessage.FLAG.read.name());
                                message.setType(1);
                                message.setText(text);
                                message.setRoomId(roomId);
                                message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                initMessage(message);
                                sendPacket(message, callback);
                            }
                        } catch (JSONException | IOException | NullPointerException e) {
                            callback.sendFailed();
                        }
                    }
                });

    }

    /**
     * 群发文本消息
     *
     * @param ids     要发送的用户Id
     * @param text    消息
     * @throws Exception
     */
    public void sendNotiTextMessage(final List<String> ids, final String text ,final Callback callback) throws Exception {
        // Same as the plain text sender, but the content also carries "blind" set to "YES".
        MessageThreadPoolManager.getInstance(SendTask.class.getName())
                .startTaskThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (String roomId : ids) {
                                ChatMessage message = new ChatMessage();
                                message.setRoomType(MessageParameters.Type.single.name());
                                message.setSpeakerId(ApplicationConfig.getUserId());
                                message.setStatus(ChatMessage.STATUS.init.name());
                                message.setFlag(ChatMessage.FLAG.read.name());
                                message.setType(1);
                                message.setText(text);
                                message.putContentJsonObject("blind", "YES");
                                message.setRoomId(roomId);
                                message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                // 创建消息
                                initMessage(message);
                                sendPacket(message, callback);
                            }
                        } catch (JSONException | IOException e) {
                            callback.sendFailed();
                        }
                    }
                });

    }

    /**
     * 群发文本消息
     *
     * @param ids     要发送的用户Id
     * @param text    消息
     * @throws Exception
     */
    public void sendStrangerTextMessage(final List<String> ids, final String text ,final Callback callback) throws Exception {
        // Same as the plain text sender without extra content. Only JSON and IO errors are caught
        // here.
        MessageThreadPoolManager.getInstance(SendTask.class.getName())
                .startTaskThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (String roomId : ids) {
                                ChatMessage message = new ChatMessage();
                                message.setRoomType(MessageParameters.Type.single.name());
                                message.setSpeakerId(ApplicationConfig.getUserId());
                                message.setStatus(ChatMessage.STATUS.init.name());
                                message.setFlag(ChatMessage.FLAG.read.name());
                                message.setType(1);
                                message.setText(text);
                                message.setRoomId(roomId);
                                message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                // 创建消息
                                initMessage(message);
                                sendPacket(message, callback);
                            }
                        } catch (JSONException | IOException e) {
                            callback.sendFailed();
                        }
                    }
                });

    }

    /**
     * 群发图片消息
     *
     * @param ids
     * @param path
     * @param callback
     * @throws Exception
     */
    public void sendImageMessage(final List<String> ids, final String path, final Callback callback, final MessageParameters.Type ct) throws Exception {
        // Image sender: type 3 with the path stored as "path" in the expansion JSON. initMessage
        // prepares the thumbnail and upload posts the image, then sends the packet once the server
        // returns a URL.
        MessageThreadPoolManager.getInstance(SendTask.class.getName())
                .startTaskThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (String roomId : ids) {
                                ChatMessage message = new ChatMessage();
                                message.setRoomType(ct.name());
                                message.setSpeakerId(ApplicationConfig.getUserId());
                                message.setStatus(ChatMessage.STATUS.init.name());
                                message.setFlag(ChatMessage.FLAG.read.name());
                                message.setType(3);
                                message.putExpansionJsonObject("path", path);
                                message.setRoomId(roomId);
                                message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                // 创建消息
                                initMessage(message);
                                upload(message, callback);
                            }
                        } catch (JSONException e) {
                            callback.sendFailed();
                        } catch (Exception e) {
                            callback.sendFailed();
                        }
                    }
                });
    }

    /**
     * 群发语音信息
     *
     * @param ids
     * @param path
     * @param callback
     * @throws Exception
     */
    public void sendVoiceMessage(final List<String> ids, final String path, final Callback callback) throws Exception {
        // Voice sender for single chats: type 2, path in the expansion JSON, and marked as played
        // before it is stored. upload posts the audio file and then sends the packet.
        MessageThreadPoolManager.getInstance(SendTask.class.getName())
                .startTaskThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (String roomId : ids) {

                                ChatMessage message = new ChatMessage();
                                message.setRoomType(MessageParameters.Type.single.name());
                                message.setSpeakerId(ApplicationConfig.getUserId());
                                message.setStatus(ChatMessage.STATUS.init.name());
                                message.setFlag(ChatMessage.FLAG.read.name());
                                //发送语音
                                message.setType(2);
                                message.putExpansionJsonObject("path", path);
                                // 语音信息已经播放标志位
                                message.setHasPlayed(true);
                                message.setRoomId(roomId);
                                message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                // 创建消息

                                initMessage(message);
                                upload(message, callback);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.sendFailed();
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.sendFailed();
                        }
                    }
                });
    }

    /**
     * 群发语音信息
     *
     * @param ids
     * @param path
     * @param callback
     * @throws Exception
     */
    public void sendVoiceMessage(final List<String> ids, final String path, final Callback callback, final MessageParameters.Type ct) throws Exception {
        // Same voice flow, with the room type taken from ct instead of fixed to single.
        MessageThreadPoolManager.getInstance(SendTask.class.getName())
                .startTaskThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (String roomId : ids) {

                                ChatMessage message = new ChatMessage();
                                message.setRoomType(ct.name());
                                message.setSpeakerId(ApplicationConfig.getUserId());
                                message.setStatus(ChatMessage.STATUS.init.name());
                                message.setFlag(ChatMessage.FLAG.read.name());
                                //发送语音
                                message.setType(2);
                                message.putExpansionJsonObject("path", path);
                                // 语音信息已经播放标志位
                                message.setHasPlayed(true);
                                message.setRoomId(roomId);
                                message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                // 创建消息

                                initMessage(message);
                                upload(message, callback);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.sendFailed();
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.sendFailed();
                        }
                    }
                });
    }

    /**
     * 群发视频消息
     *
     * @param ids
     * @param path
     * @param callback
     * @throws Exception
     */
    public void sendVideoMessage(final List<String> ids, final String path, final Callback callback) throws Exception {
        // Video sender: type 7 with the path set directly. initMessage makes the thumbnail and
        // reads size and duration; upload sends both files under the "file.video" key.
        MessageThreadPoolManager.getInstance(SendTask.class.getName())
                .startTaskThread(new Runnable() {

                    @Override
                    public void run() {
                        try {

                            for (String roomId : ids) {
                                ChatMessage message = new ChatMessage();
                                message.setRoomType(MessageParameters.Type.single.name());
                                message.setSpeakerId(ApplicationConfig.getUserId());
                                message.setStatus(ChatMessage.STATUS.init.name());
                                message.setFlag(ChatMessage.FLAG.read.name());
                                //发送视频
                                message.setType(7);
                                message.setPath(path);
                                message.setRoomId(roomId);
                                message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                // 创建消息

                                initMessage(message);
                                upload(message, callback);
                            }
                        } catch (JSONException e) {
                            callback.sendFailed();
                        } catch (Exception e) {
                            callback.sendFailed();
                        }
                    }
                });

    }

    /**
     * 群发文件
     *
     * @param ids
     * @param path
     * @param callback
     * @throws Exception
     */
    public void sendFileMessage(final List<String> ids, final String path, final Callback callback) throws Exception {
        // File sender: type 6. initMessage derives the name and MIME type from the path, then
        // upload posts the file.
        MessageThreadPoolManager.getInstance(SendTask.class.getName())
                .startTaskThread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            for (String roomId : ids) {
                                ChatMessage message = new ChatMessage();
                                message.setRoomType(MessageParameters.Type.single.name());
                                message.setSpeakerId(ApplicationConfig.getUserId());
                                message.setStatus(ChatMessage.STATUS.init.name());
                                message.setFlag(ChatMessage.FLAG.read.name());
                                //发送文件
                                message.setType(6);
                                message.setPath(path);
                                message.setRoomId(roomId);
                                message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                // 创建消息

                                initMessage(message);
                                upload(message, callback);
                            }
                        } catch (JSONException e) {
                            callback.sendFailed();
                        } catch (Exception e) {
                            callback.sendFailed();
                        }
                    }
                });

    }

    /**
     * 群发定位
     *
     * @param ids
     * @param lat
     * @param lng
     * @param address
     * @param callback
     * @throws Exception
     */
    public void sendLocationMessage(final List<String> ids, final String lat, final String lng, final String address, final Callback callback) throws Exception {
        // Location sender: type 4 with latitude, longitude and the address as "text" in the
        // content, sent directly with no upload.
        MessageThreadPoolManager.getInstance(SendTask.class.getName())
                .startTaskThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (String roomId : ids) {
                                ChatMessage message = new ChatMessage();
                                message.setRoomType(MessageParameters.Type.single.name());
                                message.setSpeakerId(ApplicationConfig.getUserId());
                                message.setStatus(ChatMessage.STATUS.init.name());
                                message.setFlag(ChatMessage.FLAG.read.name());
                                //发送位置
                                message.setType(4);
                                message.putContentJsonObject("latitude", lat);
                                message.putContentJsonObject("longitude", lng);
                                message.putContentJsonObject("text", address);
                                message.setRoomId(roomId);
                                message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                // 创建消息
                                initMessage(message);
                                sendPacket(message, callback);
                            }
                        } catch (JSONException e) {
                            callback.sendFailed();
                        } catch (Exception e) {
                            callback.sendFailed();
                        }
                    }
                });
    }

    /**
     * 发送自定义表情消息
     *
     * @param ids     要发送的用户Id
     * @param face    表情
     * @throws Exception
     */
    public void sendCustomEmojeMessage(final List<String> ids, final MessageParameters.Type ct, final String face,final Callback callback) throws Exception {
        // Custom emoji sender: type 1 whose content text is the localized new_face string in
        // square brackets, plus the "face" value.
        MessageThreadPoolManager.getInstance(SendTask.class.getName())
                .startTaskThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (String roomId : ids) {
                                ChatMessage message = new ChatMessage();
                                message.setRoomType(ct.name());
                                message.setSpeakerId(ApplicationConfig.getUserId());
                                message.setStatus(ChatMessage.STATUS.init.name());
                                message.setFlag(ChatMessage.FLAG.read.name());
                                message.setType(1);
                                message.putContentJsonObject("text", "[" + ApplicationConfig.context.getString(R
                                        .string.new_face) + "]");
                                message.putContentJsonObject("face", face);
                                message.setRoomId(roomId);
                                message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                // 创建消息
                                initMessage(message);
                                sendPacket(message, callback);
                            }
                        } catch (JSONException | IOException e) {
                            callback.sendFailed();
                        }
                    }
                });

    }

    /**
     * 发送名片消息
     */
    public void sendvCardMessage(final List<String> ids, final MessageParameters.Type ct, final String nick_name, final String card_id, final String head_path, final
    Callback callback) throws Exception{
        // Card sender: type 5 carrying the nickname, the card id in the text field and the head
        // path in the URL field. It is sent directly.
        MessageThreadPoolManager.getInstance(SendTask.class.getName())
                .startTaskThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (String roomId : ids) {
                                ChatMessage message = new ChatMessage();
                                message.setRoomType(ct.name());
                                message.setSpeakerId(ApplicationConfig.getUserId());
                                message.setStatus(ChatMessage.STATUS.init.name());
                                message.setFlag(ChatMessage.FLAG.read.name());
                                message.setType(5);
                                message.setNickName(nick_name);
                                message.setText(card_id);
                                message.setURL(head_path);
                                message.setRoomId(roomId);
                                message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                // 创建消息
                                initMessage(message);
                                sendPacket(message, callback);
                            }
                        } catch (JSONException | IOException e) {
                            callback.sendFailed();
                        }
                    }
                });

    }
    
 
    /**
     * 发送群聊通知消息
     * @param group_id
     * @param subType
     * @param callback
     * @throws Exception
     */
    public void sendNotificationMessage( final String group_id, final int subType , final Callback callback) throws Exception {
        // Sends a single type 8 message with the given subType to one group room, not a list of
        // rooms.
        MessageThreadPoolManager.getInstance(SendTask.class.getName())
                .startTaskThread(new Runnable() {
                    @Override
                    public void run() {
						try {
							ChatMessage message = new ChatMessage();
							message.setRoomType(MessageParameters.Type.group.name());
							message.setSpeakerId(ApplicationConfig.getUserId());
							message.setStatus(ChatMessage.STATUS.init.name());
							message.setFlag(ChatMessage.FLAG.read.name());
							message.setType(8);
							message.setSubType(subType);
							message.setRoomId(group_id);
							message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
							// 创建消息
							initMessage(message);
							sendPacket(message, callback);
						} catch (JSONException | IOException e) {
							callback.sendFailed();
						}
                    }
                });
    }

    /**
     * 转发类消息消息
     *
     * @param ids
     * @param message
     * @param callback
     * @param isMine
     */
    public void forwardMessage(final String ids, final ChatMessage message, final Callback callback, final boolean isMine) {
        // ids is a comma-separated room list. The same message object is changed and sent for each
        // room, so all changes happen while holding its lock. The room type stays single only if
        // it already was; anything else becomes group.
        MessageThreadPoolManager.getInstance(SendTask.class.getName())
                .startTaskThread(new Runnable() {
                    @Override
                    public void run() {
                        for (String roomId : ids.split(",")) {
                            try {
                                synchronized (message) {
                                if (message.getRoomType().equals(MessageParameters.Type.single.name())) {
                                    message.setRoomType(MessageParameters.Type.single.name());
                                } else {
                                    message.setRoomType(MessageParameters.Type.group.name());
                                }
                                message.setSpeakerId(ApplicationConfig.getUserId());
                                message.setStatus(ChatMessage.STATUS.init.name());
                                message.setFlag(ChatMessage.FLAG.read.name());
                                message.setRoomId(roomId);
                                message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                //是否需要上传
                                if(isMine)
                                {
                                    //创建信息
                                    initMessage(message);
                                    //上传
                                    upload(message, callback);
                                }else
                                {
                                    //将message插入数据库
                                    message.setId(inertMsgToDb(message));
                                    onSendMessageEnd(message);
                                    sendPacket(message, callback);
                                    notifyMessageListenerAdd(message);
                                }
                                }
                            } catch (Exception e) {
                                // Errors are caught per room, so one failing room does not stop
                                // the forward to the rest.
                                Log.e("SendTask", "send message failed", e);
                                callback.sendFailed();
                            }
                        }
                    }
                });

    }

    /**
     * The base version stores nothing and returns -1, which becomes the message id unless a
     * subclass returns a real one.
     */
    public long inertMsgToDb(ChatMessage message)
    {
        LogUtilMsg.e("inertMsgToDb","SendTask");
        return -1;
    }
    /**
     * No-op here; it is called after every status change, so overriding it is what keeps stored
     * rows in sync.
     */
    public void updateMsgToDb(ChatMessage message)
    {
        return;
    }
    /**
     * 消息发送结束
     *
     * @param message
     */
    public void onSendMessageEnd(ChatMessage message){
    }
}
