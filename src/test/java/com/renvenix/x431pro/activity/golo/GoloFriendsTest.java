/*
 * Exercises the friend flows of the golo screen against server-side state kept in the golo area
 * that the base class seeds: finding a user and asking them, answering stored friend requests,
 * removing a friend, and keeping the request list when the screen is recreated. Requests to answer
 * are written straight into the local golo tables as VerificationInfo rows, and the server's
 * friend sets and "from>to" request entries show the effect of each tap.
 */
package com.renvenix.x431pro.activity.golo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.ListView;

import com.renvenix.im.db.GoloDBManager;
import com.renvenix.padII.Await;
import com.renvenix.padII.R;
import com.renvenix.x431pro.module.golo.model.VerificationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;


/** Friends from the golo home: find and ask a user, answer friend requests, remove a friend. */
@RunWith(RobolectricTestRunner.class)
public class GoloFriendsTest extends GoloTestBase {

    @Test
    public void aUserFoundIsAskedToBeAFriend() throws Exception {
        GoloActivity activity = openGolo();
        // Opens the search and idles the looper so its views are shown before typing.
        activity.findViewById(R.id.search_new).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.search_keyword)).setText("carl");
        activity.findViewById(R.id.search_button).performClick();
        ListView found = (ListView) activity.findViewById(R.id.search_result);
        Await.until(() -> found.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("Carl"), texts(found, R.id.tv_name));
        found.getChildAt(0).findViewById(R.id.tv_agree).performClick();
        // Server requests are kept as "from>to"; here Ann, 1001, has asked Carl, 2001.
        Await.until(() -> golo.requests.contains("1001>2001"));
        Await.until(() -> "Friend request sent".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void friendRequestsAreAgreedOrRefusedAndAFriendRemoved() throws Exception {
        // Dora's request is 2000 ms old and Eve's 1000 ms, so Eve's is the newer one.
        request("1003", "Dora", 2000);
        request("1004", "Eve", 1000);
        // The server also holds Dora's request to Ann, and Dora is made a known user.
        golo.requests.add("1003>1001");
        user("1003", "Dora", "1");
        GoloActivity activity = openGolo();
        // The friends page then has four rows: the loading header, friend requests, car team and
        // Bob.
        Await.until(() -> count(activity, 2) == 4);
        // The requests entry shows the newest request's text as its signature.
        assertEquals("Eve would like to be your friend", texts(page(activity, 2), R.id.tv_signature).get(0));
        // Row 0 is the friend requests entry, which opens the list of requests.
        tap(page(activity, 2), 0);
        ListView requests = (ListView) activity.findViewById(R.id.search_listview);
        Await.until(() -> requests.getAdapter().getCount() == 2);
        // newest first
        assertEquals(Arrays.asList("Eve", "Dora"), texts(requests, R.id.tv_name));
        // Child 1 is Dora's request; agreeing adds her to Ann's friends on the server and relabels
        // the button.
        requests.getChildAt(1).findViewById(R.id.tv_agree).performClick();
        Await.until(() -> golo.friends.get("1001").contains("1003") && "Agreed".equals(texts(requests, R.id.tv_agree).get(1)));
        requests.getChildAt(0).findViewById(R.id.tv_refuse).performClick();
        Await.until(() -> "Refused".equals(texts(requests, R.id.tv_agree).get(0)));
        // The stored requests keep each answer as their type.
        assertEquals(3, GoloDBManager.getInstance(context).getVerificationList("1001").get(0).getType());
        assertEquals(4, GoloDBManager.getInstance(context).getVerificationList("1001").get(1).getType());

        // back on the home, the new friend is listed; a long press removes Bob
        // Back as Activity.onBackPressed does it (Robolectric's shadow only finishes)
        activity.getFragmentManager().popBackStackImmediate();
        // Dora now adds a fifth row.
        Await.until(() -> count(activity, 2) == 5);
        ListView friends = page(activity, 2);
        // The header has no name view, so text index 0 belongs to child 1; adding 1 gives Bob's
        // child and position.
        int bob = texts(friends, R.id.client_username).indexOf("Bob") + 1;
        friends.getOnItemLongClickListener().onItemLongClick(friends, friends.getChildAt(bob), bob, bob);
        // Confirming the dialog removes the friend, dropping the list back to four rows.
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        Await.until(() -> count(activity, 2) == 4);
        assertFalse(golo.friends.get("1001").contains("1002"));
    }

    @Test
    public void friendRequestsComeBackWhenTheScreenTurns() throws Exception {
        request("1004", "Eve", 1000);
        GoloActivity activity = openGolo();
        Await.until(() -> count(activity, 2) == 4);
        tap(page(activity, 2), 0);
        // The wait also covers the golo loads, so the recreate does not race a running load.
        Await.until(() -> ((ListView) activity.findViewById(R.id.search_listview)).getAdapter().getCount() == 1 && !loading());
        GoloActivity turned = opened.recreate().get();
        ListView requests = (ListView) turned.findViewById(R.id.search_listview);
        // Right after the recreate the adapter may still be null.
        Await.until(() -> requests.getAdapter() != null && requests.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("Eve"), texts(requests, R.id.tv_name));
    }

    /**
     * Inserts a request for Ann, 1001, into the local golo tables, dated time milliseconds before
     * now so that tests can set the order.
     */
    private void request(String from, String name, long time) {
        VerificationInfo info = new VerificationInfo();
        info.setUser_id(from);
        info.setNick_name(name);
        info.setContent(name + " would like to be your friend");
        info.setTime(System.currentTimeMillis() - time);
        info.setBind_id("1001");
        GoloDBManager.getInstance(context).daoSession.getVerificationInfoDao().insert(info);
    }
}
