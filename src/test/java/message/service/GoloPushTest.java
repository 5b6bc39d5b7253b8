/*
 * Robolectric test that opens the golo home and feeds it pushes through GoloServiceAccess, as the
 * chat link would, then waits for the page lists to change. Pages 0, 1 and 2 first hold 2 orders,
 * 3 customers and 4 request rows. A friend request, an order closing and a customer binding again
 * each change one page.
 */
package message.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.renvenix.padII.Await;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.golo.GoloActivity;
import com.renvenix.x431pro.activity.golo.GoloTestBase;
import com.renvenix.x431pro.activity.golo.VerificationFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import message.business.MessageParameters;

/** Pushes received over the chat link update the golo home's lists. */
@RunWith(RobolectricTestRunner.class)
public class GoloPushTest extends GoloTestBase {

    @Test
    public void friendRequestOrderAndBindingPushes() throws Exception {
        GoloActivity activity = openGolo();
        // The test waits for the first load, so later counts are compared against these known
        // sizes.
        Await.until(() -> count(activity, 2) == 4 && count(activity, 1) == 3 && count(activity, 0) == 2);

        // A type 9 push from user 1003 puts the request in row 0 of page 2, with an unread mark of
        // 1.
        GoloServiceAccess.receive("1003", new JSONObject().put("type", 9).put("sub_type", 0).put("text", "Dora would like to be your friend")
                .put("sub_content", "Dora"));
        Await.until(() -> "Dora would like to be your friend".equals(texts(page(activity, 2), R.id.tv_signature).get(0))
                && "1".equals(texts(page(activity, 2), R.id.no_read).get(0)));

        // its notice opens the friend requests
        Notification notice = Shadows.shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(-999);
        // Idling the main looper runs what the notice's intent started, before the fragment is
        // checked.
        notice.contentIntent.send();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.layout_fragment_contanier) instanceof VerificationFragment);
        // Returns to the home page, so the next pushes are checked against its lists.
        activity.getFragmentManager().popBackStackImmediate();

        // the order o1 closed on the server side
        GoloServiceAccess.receive(MessageParameters.DIAGNOSE, new JSONObject().put("type", 1).put("diag_id", "o1").put("status", 2));
        Await.until(() -> count(activity, 0) == 1);
        assertEquals("Orders(0/0)", text(activity, R.id.golo_title_order));

        // Dan bound again: only he is fetched, as a new customer
        golo.binds.get("5001").add(customer("2003", "Dan", "1"));
        GoloServiceAccess.receive(MessageParameters.DIAGNOSE, new JSONObject().put("type", 1).put("acttype", 1).put("diag_uid", "2003"));
        Await.until(() -> count(activity, 1) == 4);
        assertEquals("Dan", texts(page(activity, 1), R.id.client_username).get(0));
    }
}
