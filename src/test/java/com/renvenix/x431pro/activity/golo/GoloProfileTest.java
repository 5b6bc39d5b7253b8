/*
 * Opens a user's profile by clicking a face in a golo list and checks what UserDetailFragment
 * shows and allows. openFace is the shared path into the profile. The technician test orders
 * remote service twice, to show that the server keeps only one order, then opens a chat. The
 * customer test shows that the order button is hidden.
 */
package com.renvenix.x431pro.activity.golo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.renvenix.im.ProMessageFragment;
import com.renvenix.padII.Await;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.golo.function.UserDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/** A user's profile from a face in the golo lists, and ordering remote service from a technician. */
@RunWith(RobolectricTestRunner.class)
public class GoloProfileTest extends GoloTestBase {

    private void openFace(GoloActivity activity, int page, int row) throws Exception {
        ListView list = page(activity, page);
        // Lays the list out so its child views exist before one is clicked.
        layout(list);
        // The clicked child is one past the given row.
        list.getChildAt(row + 1).findViewById(R.id.client_userimage).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.layout_fragment_contanier) instanceof UserDetailFragment);
    }

    @Test
    public void aTechnicianIsOrderedOnceAndMessaged() throws Exception {
        GoloActivity activity = openGolo();
        Await.until(() -> count(activity, 2) == 4);
        openFace(activity, 2, 2);
        Await.until(() -> text(activity, R.id.detail_mainname).equals("Bob"));
        assertEquals("User name:bob", text(activity, R.id.detail_username));
        assertEquals("US Springfield", text(activity, R.id.detail_regional));
        assertEquals("Focus", text(activity, R.id.detail_carname));

        activity.findViewById(R.id.order_you).performClick();
        Await.until(() -> "Remote service ordered".equals(ShadowToast.getTextOfLatestToast()));
        // The order reaches the server under technician 1002, with the ordering user 1001.
        assertEquals("1001", golo.techOrders.get("1002").get(0).get("user_id"));
        // A second order gets a toast instead, and the server still holds only one.
        activity.findViewById(R.id.order_you).performClick();
        Await.until(() -> "You have already ordered remote service from this technician".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, golo.techOrders.get("1002").size());

        activity.findViewById(R.id.send_msg).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.layout_fragment_contanier) instanceof ProMessageFragment);
    }

    @Test
    public void aCustomerCannotBeOrderedFrom() throws Exception {
        GoloActivity activity = openGolo();
        Await.until(() -> count(activity, 0) == 2);
        openFace(activity, 0, 0);
        Await.until(() -> text(activity, R.id.detail_mainname).equals("Carl"));
        // For a customer's profile, the order button is not shown at all.
        assertEquals(View.GONE, activity.findViewById(R.id.order_you).getVisibility());
    }
}
