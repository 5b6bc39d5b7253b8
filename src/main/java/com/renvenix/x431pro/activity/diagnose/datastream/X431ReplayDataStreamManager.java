/*
 * Delivers replay data-stream change notifications by posting a message to a Handler.
 * innerNotifyDataStreamChanged then runs later on the handler's looper, not inside the caller. The
 * handler holds the manager only weakly.
 */
package com.renvenix.x431pro.activity.diagnose.datastream;

import android.os.Handler;
import android.os.Message;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class X431ReplayDataStreamManager extends ReplayDataStreamManager {
    private static final int MSG_NOTIFY_DATA_STREAM_CHANGED = 1;
    /**
     * Created during field initialization, so it binds to the Looper of the thread that constructs
     * this replay manager.
     */
    private Handler mNotifyHandler = new NotifyHandler(this);
    public X431ReplayDataStreamManager(List<ArrayList<BasicDataStreamBean>> dataStream, long times) {
        super(dataStream, times);
    }

    @Override
    void notifyDataStreamChanged() {
        Message msg = mNotifyHandler.obtainMessage(MSG_NOTIFY_DATA_STREAM_CHANGED);
        // A zero delay still queues the message, so the notification runs after the current
        // message finishes.
        mNotifyHandler.sendMessageDelayed(msg, 0);
    }

    /**
     * Static, with a weak reference, so a queued message does not keep the replay manager alive;
     * if the manager has been collected, the message is dropped.
     */
    private static class NotifyHandler extends Handler {
        private WeakReference<ReplayDataStreamManager> mRef;

        NotifyHandler(ReplayDataStreamManager dsManager) {
            mRef = new WeakReference<ReplayDataStreamManager>(dsManager);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            ReplayDataStreamManager dsManager = mRef.get();
            if (dsManager != null) {
                switch (msg.what) {
                case MSG_NOTIFY_DATA_STREAM_CHANGED:
                    dsManager.innerNotifyDataStreamChanged();
                    break;
                default:
                    break;
                }
            }
        }
    }
}
