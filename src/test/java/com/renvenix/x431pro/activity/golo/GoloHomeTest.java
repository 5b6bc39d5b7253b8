/*
 * Checks the golo home opened from the main menu: its orders, customers and friends pages, the
 * counts in their titles, and what is kept in the golo tables. Each test changes the server state
 * seeded by the base class, such as emptying lists, adding a customer or removing Ann's token,
 * then opens or pulls the screen and waits for the rows to match. Counts include each list's
 * loading header, so a page with n entries reports n + 1.
 */
package com.renvenix.x431pro.activity.golo;

import static org.junit.Assert.assertEquals;

import com.renvenix.im.db.GoloDBManager;
import com.renvenix.padII.Await;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.golo.others.AsyLock;
import com.renvenix.x431pro.activity.golo.others.GoloTools;
import com.renvenix.x431pro.module.golo.model.FriendInfo;
import com.renvenix.x431pro.widget.dialog.LoginDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.web.UserService;

/** The golo home from the main menu: orders, customers and friends, kept in the golo tables. */
@RunWith(RobolectricTestRunner.class)
public class GoloHomeTest extends GoloTestBase {

    @Test
    public void listsOrdersCustomersAndFriends() throws Exception {
        GoloActivity golo = openGolo();
        // Friends show header plus three entries, customers header plus Carl and Bea, and orders
        // header plus one order.
        Await.until(() -> count(golo, 2) == 4 && count(golo, 1) == 3
                && count(golo, 0) == 2);
        assertEquals("Orders(1/1)", text(golo, R.id.golo_title_order));
        // One of the two customers is online: Carl, status 1.
        assertEquals("Customers(1/2)", text(golo, R.id.golo_title_bind));
        // the customers by their index letter; the friend requests and the car team head the friends
        assertEquals(Arrays.asList("Bea", "Carl"), texts(page(golo, 1), R.id.client_username));
        assertEquals(Arrays.asList("Friend requests", "Car team", "Bob"), texts(page(golo, 2), R.id.client_username));
        // The golo tables hold the two customers and the three friend entries, the requests and
        // car team included.
        assertEquals(2, GoloDBManager.getInstance(context).getBindList().size());
        assertEquals(3, GoloDBManager.getInstance(context).getFriendList().size());
        // turned once its loads are done, the screen comes back and a pull reloads its lists
        Await.until(() -> !loading());
        GoloActivity turned = opened.recreate().get();
        pull(page(turned, 1));
        Await.until(() -> count(turned, 1) == 3);
    }

    @Test
    public void noOrdersAndNoCustomersLeaveTheirListsEmpty() throws Exception {
        // Empty server lists for the public account 5001.
        this.golo.pubOrders.put("5001", list());
        this.golo.binds.put("5001", list());
        GoloActivity golo = openGolo();
        // Also waits until the two loads tracked by these lock codes are done.
        Await.until(() -> count(golo, 2) == 4 && !AsyLock.isLocked(40010) && !AsyLock.isLocked(40002));
        assertEquals("Orders(0/0)", text(golo, R.id.golo_title_order));
        // Only the loading header is left.
        assertEquals(1, count(golo, 0));
        assertEquals(1, count(golo, 1));
    }

    @Test
    public void aPullReloadsAndAnEndedSessionAsksToLogIn() throws Exception {
        GoloActivity golo = openGolo();
        Await.until(() -> count(golo, 1) == 3);
        // Dan, online, is added on the server, so a pull gives three customers, two of them
        // online.
        this.golo.binds.get("5001").add(customer("2003", "Dan", "1"));
        pull(page(golo, 1));
        Await.until(() -> count(golo, 1) == 4);
        assertEquals("Customers(2/3)", text(golo, R.id.golo_title_bind));

        // Without Ann's token the server ends the session, and the next pull asks to log in.
        web.server.area(UserService.class).tokens.remove("1001");
        pull(page(golo, 2));
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof LoginDialog);
    }

    @Test
    public void friendsWhoseLoadFailedAreAskedOfTheServerAgain() throws Exception {
        // the golo tables hold the friends of the account used before; this one's first load fails
        FriendInfo zed = new FriendInfo();
        zed.setUser_id("1009");
        zed.setNick_name("Zed");
        // Zed is kept locally, with the requests and car team entries, before any load of this
        // account.
        GoloDBManager.getInstance(context).insertFriendList(list(zed, GoloTools.getCarTeamFriendInfo(context),
                GoloTools.getVerificationInfo(context)));
        web.server.area(UserService.class).tokens.remove("1001");
        openGolo();
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof LoginDialog);
        // Waits out the loads and closes the first screen before it is opened again.
        listsLoaded();
        web.server.area(UserService.class).tokens.put("1001", "tokenA");
        GoloActivity golo = openGolo();
        // Bob appears only once the friends are asked of the server again.
        Await.until(() -> texts(page(golo, 2), R.id.client_username).contains("Bob"));
    }
}
