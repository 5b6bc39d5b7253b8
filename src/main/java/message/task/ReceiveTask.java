/*
 * Processes one received chat message. receive() queues the work on a worker pool, and initMessage
 * routes the message by type. Some messages finish at once through initMessageEnd. The rest go to
 * a main-looper Handler, which downloads the media with HttpUtils and records the local path,
 * thumbnail and MIME type before calling initMessageEnd. initMessageEnd stores the message through
 * inertMsgToDb and stops when the id is -1. Otherwise it updates the last-message time and calls
 * the listener hooks. The storage, listener, failure and custom-message hooks are empty here, and
 * a subclass can override them.
 */
package message.task;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.renvenix.golo3.config.ApplicationConfig;
import com.renvenix.golo3.tools.BitmapTool;
import com.renvenix.golo3.tools.FileTool;
import com.renvenix.golo3.tools.SignatureTool;
import com.renvenix.golomessagemodule.R;
import com.renvenix.log.DevRecordLog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.UUID;

import message.business.MessageParameters;
import message.model.ChatMessage;
import message.service.GoloService;
import message.tools.DateTool;
import message.tools.LogUtilMsg;
import message.tools.MessageThreadPoolManager;

public class ReceiveTask {
    /**
     * Set by the constructor or setMessage. initMessage routes on it, and the help check in
     * initMessageEnd reads it through getMessage.
     */
    private ChatMessage currentMessage;
    /**
     * A single HttpUtils instance shared by all four download branches of mHandler.
     */
    public HttpUtils http = new HttpUtils();
    /**
     * What codes for mHandler. initMessage posts one of them with the message as obj, and each
     * code selects one download branch.
     */
    private final static int DOWNLOAD_VOICE = 0x001;
    private final static int DOWNLOAD_PICTURE = 0x002;
    private final static int DOWNLOAD_VIDEO = 0x003;
    private final static int DOWNLOAD_FILE = 0x004;
    /**
     * These are static, so every ReceiveTask instance sees the same values.
     */
    public static HashMap<String, Boolean> requestRemoteDiagMap = new HashMap<String, Boolean>();
    public static boolean isShowUnReadMsg = false;

    public ReceiveTask(ChatMessage message) {
        currentMessage = message;
    }

    /** Handles the message on the receiving worker thread, one message after another. */
    public void receive() {
        // The pool is obtained under this class's name. The queued runnable only calls
        // receiveNoThread.
        MessageThreadPoolManager.getInstance(ReceiveTask.class.getName()).startTaskThread(new Runnable() {
            @Override
            public void run() {
                receiveNoThread();
            }
        });
    }

    /**
     * Runs the whole flow on the calling thread. Any exception escaping initMessage, including one
     * from initMessageEnd on the direct paths, is logged and reported through receiveMsgFailure
     * with the current message. Failures inside download callbacks are handled in the callbacks
     * instead.
     */
    public void receiveNoThread() {
        try {
            initMessage();
        } catch (Exception e) {
            DevRecordLog.getInstall().popLog("XMPP Receive Exception:[" + e.getMessage() + "]");
            receiveMsgFailure(currentMessage);
        }
    }

    /**
     * Does nothing in this class.
     */
    public void getGroupEntity(final String id) {
    }

    /**
     * Returns 0 whatever the arguments, unless a subclass overrides it.
     */
    public int getIsRefuse(final String id, final ChatMessage msg) {
        return 0;
    }

    /**
     * The Handler is created as a field initializer, so ApplicationConfig.context must already be
     * set when a ReceiveTask is constructed. Because it is bound to the main looper, downloads
     * start from the main thread even when initMessage runs on the worker.
     */
    private Handler mHandler = new Handler(ApplicationConfig.context.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case DOWNLOAD_VOICE:
                final ChatMessage voiceMessage = (ChatMessage) msg.obj;
                try {
                    // The target file is named from a random UUID together with the room id, so
                    // two voice messages never share a target.
                    final File voice = FileTool.getInstance().createVoiceFile(
                            UUID.randomUUID().toString(), voiceMessage.getRoomId());
                    LogUtilMsg.e("TYPE_VOICE", voiceMessage.getURL() + "-");
                    http.download(voiceMessage.getURL(), voice.getAbsolutePath(), true, false,
                            new RequestCallBack<File>() {

                                @Override
                                public void onSuccess(ResponseInfo<File> responseInfo) {
                                    try {
                                        // The stored path comes from the downloaded result file.
                                        // An exception from initMessageEnd here is only logged,
                                        // and receiveMsgFailure is not called.
                                        voiceMessage.setPath(responseInfo.result.getPath());
                                        voiceMessage.setText(voiceMessage.getText());
                                        voiceMessage.setMIME("audio/*");
                                        initMessageEnd(voiceMessage);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        DevRecordLog.getInstall().popLog(
                                                "XMPP DownLoad Voice Exception:["
                                                        + ex.getMessage() + "]");
                                    }
                                    LogUtilMsg.e("onSuccess", "onSuccess");
                                }

                                @Override
                                public void onFailure(HttpException error, String msg) {
                                    LogUtilMsg.e("onFailure", "onFailure");
                                    DevRecordLog.getInstall().popLog(
                                            "XMPP DownLoad Voice Failed:[" + msg + "]");
                                    // A failed download is reported through receiveMsgFailure, and
                                    // the message never reaches initMessageEnd.
                                    receiveMsgFailure(voiceMessage);
                                }
                            });
                } catch (Exception ex) {
                    // Errors while creating the file or starting the request are reported as a
                    // failure at once.
                    receiveMsgFailure(voiceMessage);
                    DevRecordLog.getInstall().popLog("XMPP DownLoad Voice Exception:["
                            + ex.getMessage() + "]");
                    ex.printStackTrace();
                }
                break;
            case DOWNLOAD_PICTURE:
                final ChatMessage message_pic = (ChatMessage) msg.obj;
                LogUtilMsg.e("DOWNLOAD_PICTURE", message_pic.getContentJsonObject().toString());
                try {
                    final File pictureDownload = FileTool.getInstance().createPictureFile(
                            java.util.UUID.randomUUID().toString(), message_pic.getRoomId());
                    // With a null URL no download starts, and neither initMessageEnd nor
                    // receiveMsgFailure is called for this message.
                    if (message_pic.getURL() != null) {
                        http.download(message_pic.getURL(), pictureDownload.getAbsolutePath(),
                                true, false, new RequestCallBack<File>() {

                                    @Override
                                    public void onSuccess(ResponseInfo<File> responseInfo) {
                                        try {
                                            message_pic.setPath(responseInfo.result.getPath());
                                            // Decodes the downloaded picture with a size limit of
                                            // 1024, builds a thumbnail with argument 100, and
                                            // writes it to a new UUID-named thumb file for the
                                            // room.
                                            Bitmap picture = BitmapTool.decodeBitmapBySize(
                                                    message_pic.getPath(), 1024);
                                            Bitmap pictureThumb = BitmapTool.createThumb(picture,
                                                    100);
                                            File pictureFile = FileTool
                                                    .getInstance()
                                                    .createThumbFile(UUID.randomUUID().toString(),
                                                            message_pic.getRoomId());
                                            BitmapTool.saveToFile(pictureThumb, pictureFile);
                                            message_pic.setThumbPath(pictureFile.getPath());
                                            message_pic.setThumbPath(responseInfo.result.getPath());
                                            message_pic.setMIME("image/jpeg");
                                            // Both bitmaps are recycled only after the thumbnail
                                            // has been saved, and before initMessageEnd runs.
                                            picture.recycle();
                                            pictureThumb.recycle();
                                            initMessageEnd(message_pic);
                                        } catch (Exception ex) {
                                            DevRecordLog.getInstall().popLog(
                                                    "XMPP DownLoad Pic Exception:["
                                                            + ex.getMessage() + "]");
                                            ex.printStackTrace();
                                        }
                                        LogUtilMsg.e("onSuccess", "onSuccess");
                                    }

                                    @Override
                                    public void onFailure(HttpException error, String msg) {
                                        LogUtilMsg.e("onFailure", "onFailure");
                                        DevRecordLog.getInstall().popLog(
                                                "XMPP DownLoad Pic Failed:[" + msg + "]");
                                        receiveMsgFailure(message_pic);
                                    }
                                });
                    }
                } catch (Exception ex) {
                    receiveMsgFailure(message_pic);
                    DevRecordLog.getInstall().popLog(
                            "XMPP DownLoad Pic Exception:[" + ex.getMessage() + "]");
                    ex.printStackTrace();
                }
                break;
            case DOWNLOAD_VIDEO:
                final ChatMessage message_video = (ChatMessage) msg.obj;
                try {
                    // Video is handled like voice, except that a thumbnail is made after the
                    // download.
                    final File videoDownload = FileTool.getInstance().createVideoFile(
                            java.util.UUID.randomUUID().toString(), message_video.getRoomId());
                    http.download(message_video.getURL(), videoDownload.getAbsolutePath(), true,
                            false, new RequestCallBack<File>() {

                                @Override
                                public void onSuccess(ResponseInfo<File> responseInfo) {
                                    try {
                                        message_video.setPath(responseInfo.result.getPath());
                                        // A thumbnail is extracted from the downloaded video, with
                                        // video_thumb_logo passed as the fallback resource
                                        // argument. It is saved to a new thumb file, and that
                                        // file's path becomes the thumb path.
                                        Bitmap videoThumb = BitmapTool.extractVideoThumb(
                                                message_video.getPath(), R.drawable.video_thumb_logo);
                                        File videoFile = FileTool.getInstance().createThumbFile(
                                                UUID.randomUUID().toString(), message_video.getRoomId());
                                        BitmapTool.saveToFile(videoThumb, videoFile);
                                        message_video.setThumbPath(videoFile.getPath());
                                        message_video.setMIME("video/*");
                                        videoThumb.recycle();
                                        initMessageEnd(message_video);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        DevRecordLog.getInstall().popLog(
                                                "XMPP DownLoad Video Exception:["
                                                        + ex.getMessage() + "]");
                                    }
                                    LogUtilMsg.e("onSuccess", "onSuccess");
                                }

                                @Override
                                public void onFailure(HttpException error, String msg) {
                                    LogUtilMsg.e("onFailure", "onFailure");
                                    DevRecordLog.getInstall().popLog(
                                            "XMPP DownLoad Video Failed:[" + msg + "]");
                                    receiveMsgFailure(message_video);
                                }
                            });
                } catch (Exception ex) {
                    receiveMsgFailure(message_video);
                    DevRecordLog.getInstall().popLog("XMPP DownLoad Video Exception:["
                            + ex.getMessage() + "]");
                    ex.printStackTrace();
                }
                break;
            case DOWNLOAD_FILE:
                final ChatMessage message_file = (ChatMessage) msg.obj;
                try {
                    File fileDownload = null;
                    int suffix_no = 1;
                    // Strips any directory part from the sender's name, so no path separator
                    // reaches createFile. A null result selects the URL-hash name further down.
                    String fileName = baseFileName(message_file.getName());

                    if (fileName != null) {
                        // With no extension the loop tries name, then name(1), name(2) and so on,
                        // until createFile returns a file that does not exist yet. For example, if
                        // report is taken, report(1) is tried next.
                        if (!fileName.contains(".")) {// 文件没有后缀名
                            fileDownload = FileTool.getInstance().createFile(
                                    fileName, message_file.getRoomId());
                            while (fileDownload.exists()) {
                                fileDownload = FileTool.getInstance().createFile(
                                        fileName + "(" + suffix_no + ")",
                                        message_file.getRoomId());
                                suffix_no++;
                            }
                        } else {// 文件有后缀名
                            fileDownload = FileTool.getInstance().createFile(
                                    fileName, message_file.getRoomId());
                            // With an extension the counter goes before the last dot: if a.b.txt
                            // exists, a.b(1).txt is tried, then a.b(2).txt.
                            while (fileDownload.exists()) {
                                fileDownload = FileTool.getInstance().createFile(
                                        fileName.substring(0,
                                                fileName.lastIndexOf(".")) + "("
                                                + suffix_no + ")"
                                                + fileName.substring(
                                                        fileName.lastIndexOf(".")),
                                        message_file.getRoomId());
                                suffix_no++;
                            }
                        }
                    } else {// 没有传文件名
                        // With no usable name the file is named by the MD5 signature of the URL,
                        // and there is no existence check. The same URL therefore always maps to
                        // the same file name.
                        fileDownload = FileTool.getInstance().createFile(
                                SignatureTool.signByMD5(message_file.getURL()),
                                message_file.getRoomId());
                    }

                    // Every path above leaves fileDownload non-null before the download starts.
                    http.download(message_file.getURL(), fileDownload.getAbsolutePath(), true,
                            false, new RequestCallBack<File>() {

                                @Override
                                public void onSuccess(ResponseInfo<File> responseInfo) {
                                    try {
                                        message_file.setPath(responseInfo.result.getPath());
                                        initMessageEnd(message_file);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        DevRecordLog.getInstall().popLog(
                                                "XMPP DownLoad File Exception:["
                                                        + ex.getMessage() + "]");
                                    }
                                    LogUtilMsg.e("onSuccess", "onSuccess");
                                }

                                @Override
                                public void onFailure(HttpException error, String msg) {
                                    LogUtilMsg.e("onFailure", "onFailure");
                                    receiveMsgFailure(message_file);
                                    DevRecordLog.getInstall().popLog(
                                            "XMPP DownLoad File Faile:[" + msg + "]");
                                }
                            });
                } catch (FileNotFoundException ex) {
                    // A missing file and any other exception are handled the same way, as
                    // failures.
                    receiveMsgFailure(message_file);
                    ex.printStackTrace();
                    DevRecordLog.getInstall().popLog(
                            "XMPP DownLoad File Exception:[" + ex.getMessage() + "]");
                } catch (Exception ex) {
                    receiveMsgFailure(message_file);
                    DevRecordLog.getInstall().popLog(
                            "XMPP DownLoad File Exception:[" + ex.getMessage() + "]");
                    ex.printStackTrace();
                }
                break;
            default:
                break;
            }
        }
    };

    /**
     * Keeps only the text after the last '/' or '\', so both separator styles are stripped. For
     * "dir\sub/a.txt" the larger index is 7, giving "a.txt". With no separator both indexes are
     * -1, so the whole name is kept. Null, empty, "." and ".." all return null. For example,
     * "files/" leaves "" and returns null.
     */
    private static String baseFileName(String name) {
        if (name == null) {
            return null;
        }
        String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        if (base.length() == 0 || ".".equals(base) || "..".equals(base)) {
            return null;
        }
        return base;
    }

    /**
     * Types 1, and 3 or 7 that already have a thumb, finish synchronously on the calling thread.
     * Types 2 and 6, and 3 or 7 without a thumb, are posted to mHandler and finish later in its
     * download callbacks. Any other type only gets dealCustomMessage.
     */
    protected void initMessage() throws Exception {
        switch (currentMessage.getType()) {
        case 1:
            // Type 1 runs dealCustomMessage before initMessageEnd. Every other type runs it after
            // routing, at the check below, so it runs once per message unless an exception
            // intervenes.
            dealCustomMessage();
            initMessageEnd(currentMessage);
            break;
        case 2:
            mHandler.obtainMessage(DOWNLOAD_VOICE, currentMessage).sendToTarget();
            break;
        case 3:
            // A thumb that is already present means no download is needed, so only the MIME type
            // is set before finishing.
            if (currentMessage.getThumb() != null) {
                if (currentMessage.getText() != null
                        && "face".equals(currentMessage.getText())) {
                    currentMessage.setMIME("image/jpeg");
                } else {
                    currentMessage.setMIME("image/jpeg");
                }
                initMessageEnd(currentMessage);
            } else {
                mHandler.obtainMessage(DOWNLOAD_PICTURE, currentMessage).sendToTarget();
            }
            break;
        case 7:
            // Unlike pictures, a video also counts as having no thumb when the thumb is an empty
            // string.
            if (currentMessage.getThumb() == null || currentMessage.getThumb().equals("")) {
                mHandler.obtainMessage(DOWNLOAD_VIDEO, currentMessage).sendToTarget();
            } else {
                currentMessage.setMIME("video/*");
                initMessageEnd(currentMessage);
            }
            break;
        case 6:
            mHandler.obtainMessage(DOWNLOAD_FILE, currentMessage).sendToTarget();
            break;
        default:
            break;
        }
        // For posted types this runs right after posting and does not wait for the download.
        if (currentMessage.getType() != 1) {
            dealCustomMessage();
        }
    }

    public void dealCustomMessage() throws Exception {

    }

    /**
     * Only processing of type 13 skips inertMsgToDb here, so a type-13 message keeps whatever id
     * it already had.
     */
    public void initMessageEnd(ChatMessage message) throws Exception {
        message.setSubType(message.getSubType());
        if (message.getType() != 13) {
            // The int from inertMsgToDb is converted through a string into the long id. In this
            // class it always returns -1, so without an override every stored message stops at the
            // check below.
            message.setId(Long.parseLong(String.valueOf(inertMsgToDb(message))));
            LogUtilMsg.e("inertMsgToDb", "" + message.getId());

        }
        // With id -1 nothing further happens, not even notifyMessageListener. In the
        // LITTLE_HELP_MSG room the message id and time are logged as a repeat.
        if (message.getId() == -1) {

            if (message.getRoomId().equals(MessageParameters.LITTLE_HELP_MSG)) {
                Log.i("yzp",
                        "Repeat_message-" + message.getMessageId() + "-"
                                + DateTool.getInstance().format(message.getTime()));
            }
            LogUtilMsg.e("return", "return");
            return;
        } else {
            // While not logged in, each stored message increments the shared GoloService counter.
            // The saved last-message time is raised only if this message is newer, so it keeps the
            // latest time seen: with 1000 saved, a message at 900 leaves 1000. Both steps need a
            // non-null preferences instance.
            if (!MessageParameters.isLogin) {
                if (SharePreferenceMsgUtils.getInstance() != null) {
                    GoloService.dealOfficeMsgCount++;
                    long old_stamp = SharePreferenceMsgUtils.getInstance().getLastMessageTime();
                    if (message.getTime() > old_stamp) {
                        SharePreferenceMsgUtils.getInstance().saveLastMessageTime(
                                message.getTime());
                    }
                }
            }
            LogUtilMsg.e("message.getType()", message.getType() + "");
            // The help check reads the task's own message through getMessage(), not the argument.
            // When it applies, or when the type is 13, onReceiveMessageEnd is skipped, but
            // notifyMessageListener still runs.
            if (message.getType() != 13
                    && !getMessage().getContentJsonObject().has("help")) {
                onReceiveMessageEnd(message);
            }
        }
        notifyMessageListener(message);
    }

    public void notifyMessageListener(ChatMessage message) {

    }

    public void onReceiveMessageEnd(ChatMessage message) {

    }

    /**
     * Returns -1 in this class, which makes initMessageEnd stop before it notifies listeners.
     */
    public int inertMsgToDb(ChatMessage message) {
        return -1;
    }

    public ChatMessage getMessage() {
        return currentMessage;
    }

    /**
     * Replaces the message that later calls to receive or initMessage will process.
     */
    public void setMessage(ChatMessage message) {
        currentMessage = message;
    }

    public void updateMsgToDb(ChatMessage message) {

    }

    /**
     * Called with the affected message when receiving or a download fails. It does nothing in this
     * class.
     */
    public void receiveMsgFailure(ChatMessage msg) {
    }
}
