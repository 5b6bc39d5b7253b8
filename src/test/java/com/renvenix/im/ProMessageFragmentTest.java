/*
 * Drives the chat screen end to end. openFromNotice starts the main screen, lets the other party
 * send a text through the ChatTestBase helpers, waits for the one notification and fires its
 * content intent, then waits until a fragment fills the main container. The tests then act on
 * views found by id, read list rows through the adapter with bubble, and read what reached the
 * other side with bobReceives. Await runs the main looper between steps, so posted work and
 * replies are seen before each assertion.
 */
package com.renvenix.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvenix.golo3.config.ApplicationConfig;
import com.renvenix.im.widget.ChatListView;
import com.renvenix.im.widget.InputText;
import com.renvenix.padII.Await;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.MainActivity;
import com.renvenix.x431pro.activity.golo.function.GoloFunctionActivity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;

import message.ChatTestBase;
import message.model.ChatMessage;
import standin.web.WebServerRule;

/**
 * Job 5: the chat screen, opened from the notice of Bob's message on the main screen: send text
 * with faces, hold to talk (slide up cancels), play a voice, open a video, Bob's card, send a report file.
 */
@RunWith(RobolectricTestRunner.class)
public class ProMessageFragmentTest extends ChatTestBase {
    /**
     * A JUnit rule, so it is started before and stopped after each test; config is called on it
     * before the main screen is built.
     */
    @Rule
    public WebServerRule web = new WebServerRule();
    private MainActivity main;

    private void openFromNotice() throws Exception {
        web.config();
        // Registers block counts for the external storage directory with Robolectric's StatFs
        // shadow before the main screen starts, so space queries on that path return these values.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An incoming type 1 message whose text carries a face code; its arrival is what raises
        // the notification awaited next.
        bobSends(new JSONObject().put("type", 1).put("text", "hi [@001]").put("message_id", "t1")
                .put("time", System.currentTimeMillis()));
        NotificationManager notices = (NotificationManager) ApplicationConfig.context.getSystemService(Context.NOTIFICATION_SERVICE);
        Await.until(() -> Shadows.shadowOf(notices).getAllNotifications().size() == 1);
        // Sending the pending intent stands for the tap on the notice; the chat fragment then
        // appears in the main screen's container, which the next wait checks.
        Shadows.shadowOf(notices).getAllNotifications().get(0).contentIntent.send();
        Await.until(() -> main.getFragmentManager().findFragmentById(R.id.layout_fragment_contanier) != null);
    }

    private View bubble(int position) {
        ChatListView list = (ChatListView) main.findViewById(R.id.chat_list_view);
        // Adapter positions count the list's header views first, so message position 0 sits at
        // getHeaderViewsCount(); a null convert view makes getView build a fresh row.
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    private void touch(View v, int action, float y) {
        // Down time and event time are both now and x is fixed at 10; only y varies between calls,
        // as the hold-to-talk test moves the finger vertically.
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
    }

    @Test
    public void chatFromNoticeTextFacesVoiceVideoCard() throws Exception {
        // Every media source reports 500 ms here, so any duration the screen reads comes from this
        // provider.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        openFromNotice();
        ChatListView list = (ChatListView) main.findViewById(R.id.chat_list_view);
        // Only the message that raised the notice is in the list.
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount());

        InputText input = (InputText) main.findViewById(R.id.chat_edit_input);
        input.setText("see ");
        // The cursor sits after "see ", so the face chosen lands after that text.
        input.setSelection(4);
        main.findViewById(R.id.chat_btn_select).performClick();
        GridView more = (GridView) ((android.support.v4.view.ViewPager) main.findViewById(R.id.chat_select_pager)).getChildAt(0);
        more.getAdapter().getView(0, null, more).performClick(); // faces
        Await.until(() -> main.findViewById(R.id.chat_face_tabs).getVisibility() == View.VISIBLE);
        // Read again once the face tabs show, since the pager's first grid now holds the faces
        // instead of the actions.
        GridView faces = (GridView) ((android.support.v4.view.ViewPager) main.findViewById(R.id.chat_select_pager)).getChildAt(0);
        faces.getAdapter().getView(2, null, faces).performClick();
        faces.getAdapter().getView(1, null, faces).performClick();
        faces.getAdapter().getView(faces.getAdapter().getCount() - 1, null, faces).performClick(); // delete
        // Two faces followed by delete leave a single face code: the delete cell removes the last
        // code as a whole, not one character of it.
        Await.until(() -> input.getText().toString().equals("see [@002]"));
        main.findViewById(R.id.chat_btn_send_text).performClick();
        // What was typed reaches the other side as the text, face code included.
        assertEquals("see [@002]", bobReceives().getString("text"));

        bobSends(new JSONObject().put("type", 7).put("text", "video").put("message_id", "v1").put("url", "http://127.0.0.1:1/v.mp4")
                .put("thumb", "http://127.0.0.1:1/v.jpg").put("time", System.currentTimeMillis()));
        // The list now holds the first message, the sent text and this video message, three rows.
        Await.until(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 3);
        // Tapping the video row starts the function activity with the play action instead of
        // playing inside the chat.
        bubble(2).performClick();
        Intent video = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(GoloFunctionActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("ACTION_VIDEO_PLAY", video.getAction());

        // Tapping the sender's head on the first row shows their card as a popup window, the
        // latest one Robolectric recorded.
        bubble(0).findViewById(R.id.chat_item_head).performClick();
        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void holdToTalkSendsSlideUpCancelsAndTheVoicePlays() throws Exception {
        // 2000 ms for every source: the voice's length comes from this, not from how long the
        // button was held.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        openFromNotice();
        // Switches the input to the hold-to-talk button.
        main.findViewById(R.id.chat_btn_voice).performClick();
        View talk = main.findViewById(R.id.chat_btn_send_voice);
        touch(talk, MotionEvent.ACTION_DOWN, 100);
        // Moving 60 pixels up from the press before release cancels this first recording, so
        // nothing is sent for it.
        touch(talk, MotionEvent.ACTION_MOVE, 40);
        touch(talk, MotionEvent.ACTION_UP, 40);
        touch(talk, MotionEvent.ACTION_DOWN, 100);
        // A hold of 1.6 s; the recording is sent on release.
        Thread.sleep(1600);
        touch(talk, MotionEvent.ACTION_UP, 100);
        JSONObject voice = bobReceives();
        assertEquals(2, voice.getInt("type"));
        // The text shows the duration in seconds with one decimal and two quote marks: 2000 ms
        // gives 2.0''.
        assertEquals("2.0''", voice.getString("text"));
        // Only one voice was sent: the cancelled press left nothing queued.
        assertTrue(toBob.isEmpty());

        ChatListView list = (ChatListView) main.findViewById(R.id.chat_list_view);
        // The incoming message and the one voice.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount());
        bubble(1).performClick();
        // Tapping the voice row plays it; the wait builds the row again on each poll until its
        // voice text ends with the play mark.
        Await.until(() -> bubble(1) != null && ((android.widget.TextView) bubble(1).findViewById(R.id.chat_item_voice_text)).getText().toString().endsWith("▶"));
    }

    @Test
    public void aReportFilePickedIsSent() throws Exception {
        openFromNotice();
        // The report folder is created under mounted external storage and one PDF is written there
        // for the picker to list.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File images = new File(Environment.getExternalStorageDirectory(), "renvenix/X-431 PAD II/images");
        images.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(images, "focus.pdf"))) {
            out.write("%PDF-1.4 report".getBytes("UTF-8"));
        }
        main.findViewById(R.id.chat_btn_select).performClick();
        GridView more = (GridView) ((android.support.v4.view.ViewPager) main.findViewById(R.id.chat_select_pager)).getChildAt(0);
        // Cell 1 of the more grid asks for a report file through startActivityForResult, which the
        // shadow records instead of running.
        more.getAdapter().getView(1, null, more).performClick(); // file
        Await.until(() -> Shadows.shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GoloFunctionActivity.ACTION_REPORT_FILE, pick.intent.getAction());
        // The picker runs as its own activity with the recorded intent; clicking row 0 picks the
        // one file and sets its result.
        GoloFunctionActivity files = Robolectric.buildActivity(GoloFunctionActivity.class, pick.intent).setup().get();
        ((ListView) files.findViewById(R.id.list_report_file)).performItemClick(null, 0, 0);
        // The picker's result code and intent are handed back to the main screen as if the picker
        // had returned.
        Shadows.shadowOf(main).receiveResult(pick.intent, Shadows.shadowOf(files).getResultCode(),
                Shadows.shadowOf(files).getResultIntent());
        JSONObject file = bobReceives();
        // Type 6 carries the file together with its name.
        assertEquals(6, file.getInt("type"));
        assertEquals("focus.pdf", file.getString("name"));
        ChatListView list = (ChatListView) main.findViewById(R.id.chat_list_view);
        // Row header plus 1 is the sent file after the incoming message; the wait ends once its
        // status reaches done.
        Await.until(() -> ChatMessage.STATUS.done.name().equals(
                ((ChatMessage) list.getAdapter().getItem(list.getHeaderViewsCount() + 1)).getStatus()));
    }
}
