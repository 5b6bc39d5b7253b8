/*
 * Covers GoloFunctionActivity in two modes, chosen by the intent action. One is the review screen
 * opened from a chat message, the other is the report file picker. open builds the activity
 * directly from an action and an id. The review test instead follows the intent that tapping the
 * chat row started, then uses open for the failure case.
 */
package com.renvenix.x431pro.activity.golo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.RatingBar;

import com.renvenix.padII.Await;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.golo.function.GoloFunctionActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import message.service.GoloServiceAccess;
import standin.web.Json;

/**
 * The golo functions of their own screen: a service review sent in a customer's chat, and the
 * report file picker when there is no report (a pick is sent from the chat: ProMessageFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
public class GoloFunctionTest extends GoloTestBase {

    /**
     * Builds and sets up the activity with the given action and an id extra. A null id is put into
     * the intent unchanged.
     */
    private GoloFunctionActivity open(String action, String id) {
        Intent intent = new Intent(context, GoloFunctionActivity.class).setAction(action).putExtra("id", id);
        return Robolectric.buildActivity(GoloFunctionActivity.class, intent).setup().get();
    }

    @Test
    public void aReviewSentInChatShowsItsRatingTagsAndCar() throws Exception {
        // Seeds review o1. total 4 becomes the rating bar's progress, and the attitude, serve and
        // skill codes 1, 2 and 3 come out as the three tag texts checked below.
        golo.appraises.put("o1", Json.obj("car_plate", "AB-1", "car_name", "Ford", "car_series", "Focus",
                "content", "Quick and clear", "total", 4, "nick_name", "Carl", "created", 1714550400, "sex", "1",
                "attitude", "1", "serve", "2", "skill", "3", "face", "carl.png"));
        GoloActivity activity = openGolo();
        tapCustomer(activity, "Carl");
        activity.findViewById(R.id.linear_message).performClick();
        ShadowLooper.idleMainLooper();
        // A message from 2001 with a check_appraisal id shows in the chat as a review row.
        GoloServiceAccess.receive("2001", new JSONObject().put("type", 1).put("text", "Carl reviewed your service")
                .put("check_appraisal", new JSONObject().put("id", "o1")));
        ListView chat = (ListView) activity.findViewById(R.id.chat_list_view);
        // One row past the list headers means the message has arrived.
        Await.until(() -> chat.getAdapter().getCount() == chat.getHeaderViewsCount() + 1);
        // getView builds that row afresh, and clicking it starts the review screen.
        chat.getAdapter().getView(chat.getHeaderViewsCount(), null, chat).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(GoloFunctionActivity.ACTION_APPRAISE, opened.getAction());
        GoloFunctionActivity review = Robolectric.buildActivity(GoloFunctionActivity.class, opened).setup().get();
        Await.until(() -> text(review, R.id.tv_name).equals("Carl"));
        assertEquals(4, ((RatingBar) review.findViewById(R.id.ratingBar_gobal)).getProgress());
        assertEquals(Arrays.asList("Friendly", "A little late", "Needs practice"), Arrays.asList(text(review, R.id.tv_attitude),
                text(review, R.id.tv_serve), text(review, R.id.tv_skill)));
        assertEquals("AB-1 Focus", text(review, R.id.tv_carnum) + " " + text(review, R.id.tv_carstyle));

        // An id the server does not know makes the review load fail, and a toast reports it.
        open(GoloFunctionActivity.ACTION_APPRAISE, "none");
        Await.until(() -> "Could not get the review".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void noReportFileIsThere() throws Exception {
        // Storage is mounted and the images folder exists but holds no reports, so the picker has
        // nothing to list.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File images = new File(Environment.getExternalStorageDirectory(), "renvenix/X-431 PAD II/images");
        images.mkdirs();
        GoloFunctionActivity empty = open(GoloFunctionActivity.ACTION_REPORT_FILE, null);
        // With nothing to pick, the screen shows a toast and finishes during setup itself.
        assertEquals("No reports", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
    }
}
