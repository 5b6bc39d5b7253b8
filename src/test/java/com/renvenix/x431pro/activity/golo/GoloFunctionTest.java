package com.renvenix.x431pro.activity.golo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.RatingBar;

import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.golo.function.GoloFunctionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import standin.web.Json;
import standin.web.WebServerRule;

/** The golo functions of their own screen: a service review and the report file picker. */
@RunWith(RobolectricTestRunner.class)
public class GoloFunctionTest extends GoloTestBase {

    private GoloFunctionActivity open(String action, String id) {
        Intent intent = new Intent(context, GoloFunctionActivity.class).setAction(action).putExtra("id", id);
        return Robolectric.buildActivity(GoloFunctionActivity.class, intent).setup().get();
    }

    @Test
    public void aReviewShowsItsRatingTagsAndCar() throws Exception {
        golo.appraises.put("o1", Json.obj("car_plate", "AB-1", "car_name", "Ford", "car_series", "Focus",
                "content", "Quick and clear", "total", 4, "nick_name", "Carl", "created", 1714550400, "sex", "1",
                "attitude", "1", "serve", "2", "skill", "3", "face", "carl.png"));
        GoloFunctionActivity review = open(GoloFunctionActivity.ACTION_APPRAISE, "o1");
        WebServerRule.await(() -> text(review, R.id.tv_name).equals("Carl"));
        assertEquals(4, ((RatingBar) review.findViewById(R.id.ratingBar_gobal)).getProgress());
        assertEquals(Arrays.asList("Friendly", "A little late", "Needs practice"), Arrays.asList(text(review, R.id.tv_attitude),
                text(review, R.id.tv_serve), text(review, R.id.tv_skill)));
        assertEquals("AB-1 Focus", text(review, R.id.tv_carnum) + " " + text(review, R.id.tv_carstyle));

        open(GoloFunctionActivity.ACTION_APPRAISE, "none");
        WebServerRule.await(() -> "Could not get the review".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aReportFileIsPickedOrNoneIsThere() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File images = new File(Environment.getExternalStorageDirectory(), "renvenix/X-431 PAD II/images");
        images.mkdirs();
        GoloFunctionActivity empty = open(GoloFunctionActivity.ACTION_REPORT_FILE, null);
        assertEquals("No reports", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());

        new File(images, "focus.pdf").createNewFile();
        new File(images, "notes.doc").createNewFile();
        GoloFunctionActivity picker = open(GoloFunctionActivity.ACTION_REPORT_FILE, null);
        ListView files = (ListView) picker.findViewById(R.id.list_report_file);
        assertEquals(Arrays.asList("focus.pdf"), texts(files, android.R.id.text1));
        layout(files);
        files.performItemClick(files.getChildAt(0), 0, 0);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        assertEquals(new File(images, "focus.pdf").getPath(), Shadows.shadowOf(picker).getResultIntent().getStringExtra("file"));
    }
}
