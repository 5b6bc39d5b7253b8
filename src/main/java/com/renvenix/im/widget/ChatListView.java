/*
 * A ListView whose recording flag, set from outside, decides whether it may take over touch
 * gestures from its children.
 */
package com.renvenix.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/** The chat's message list; while a voice message is recorded it ignores touches (no scrolling). */
public class ChatListView extends ListView {
    private boolean recording;

    public ChatListView(Context context) {
        super(context);
    }

    public ChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While recording the list never intercepts, so the children keep the gesture and no
        // scroll starts.
        return !recording && super.onInterceptTouchEvent(ev);
    }
}
