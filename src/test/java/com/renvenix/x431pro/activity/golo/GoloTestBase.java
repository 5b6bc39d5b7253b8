package com.renvenix.x431pro.activity.golo;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.async.AsyncTaskManager;
import com.renvenix.padII.Await;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.MainMenuTestBase;
import com.renvenix.x431pro.activity.golo.adapter.BindListAdapter;
import com.renvenix.x431pro.activity.golo.adapter.FriendsListAdapter;
import com.renvenix.x431pro.activity.golo.adapter.OrderListAdapter;
import com.renvenix.x431pro.activity.golo.others.AsyLock;
import com.renvenix.x431pro.widget.pulltorefresh.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.web.CommunityService;
import standin.web.Json;
import standin.web.UserService;

/**
 * The golo screens from the main menu against the stand-in server: technician 1001 (Ann) of the
 * public account 5001, logged in; customer 2001 (Carl, online, serial 9860001) and 2002 (Bea,
 * offline) bound to it, an order of Carl's, and the friend 1002 (Bob).
 */
public abstract class GoloTestBase extends MainMenuTestBase {
    protected CommunityService golo;
    protected ActivityController<GoloActivity> opened;

    @Before
    public void seedAndLogIn() throws Exception {
        golo = web.server.area(CommunityService.class);
        user("1001", "Ann", "1");
        user("1002", "Bob", "1");
        user("2001", "Carl", "32");
        golo.pubs.put("1001", Json.obj("pub_id", "5001", "pub_name", "Shop"));
        golo.binds.put("5001", list(customer("2001", "Carl", "1"), customer("2002", "Bea", "3")));
        golo.pubOrders.put("5001", list(Json.obj("id", "o1", "user_id", "2001", "nick_name", "Carl", "serial_no", "9860001",
                "created", System.currentTimeMillis() / 1000, "description", "Engine light", "online_status", "1", "status", "0")));
        golo.friends.put("1001", new java.util.HashSet<String>(Arrays.asList("1002")));
        PreferencesManager prefs = PreferencesManager.getInstance(context);
        prefs.put("user_id", "1001");
        prefs.put("token", "tokenA");
        prefs.put("login_state", "1");
        web.server.area(UserService.class).tokens.put("1001", "tokenA");
    }

    /**
     * The golo lists still loading end, and the golo screen closes (its pages leave the observers),
     * before the next test starts: their work would open this test's golo tables again under the
     * next one, and the pages would take the next one's pushes.
     */
    @After
    public void listsLoaded() throws Exception {
        long end = System.currentTimeMillis() + 5000;
        for (int quiet = 0; quiet < 10 && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            quiet = loading() ? 0 : quiet + 1;
            Thread.sleep(5);
        }
        AsyncTaskManager.getInstance(context).cancelRequest();
        if (opened != null) {
            opened.pause().stop().destroy();
        }
    }

    protected static boolean loading() {
        for (int code : new int[] { 40002, 40008, 40010, 40020, 40021 }) {
            if (AsyLock.isLocked(code)) {
                return true;
            }
        }
        return false;
    }

    protected void user(String id, String name, String roles) {
        golo.users.put(id, Json.obj("user_id", id, "user_name", name.toLowerCase(), "nick_name", name, "roles", roles,
                "sex", "1", "signature", name + " here", "mobile", "555-" + id, "country", "US", "city", "Springfield",
                "email", name.toLowerCase() + "@example.com", "car_series_name", list("Focus")));
    }

    protected static Map<String, Object> customer(String id, String nick, String status) {
        return Json.obj("user_id", id, "user_name", nick.toLowerCase(), "nick_name", nick, "face", "", "thumb", "",
                "if_pass", "1", "serial_no", "986000" + id.substring(3), "signature", "", "status", status, "auto_code", "FORD");
    }

    @SafeVarargs
    protected static <T> List<T> list(T... items) {
        return new java.util.concurrent.CopyOnWriteArrayList<T>(Arrays.asList(items));
    }

    /** Taps the golo entry of the main menu and starts the screen it opens. */
    protected GoloActivity openGolo() throws Exception {
        main.findViewById(R.id.btn_golo).performClick();
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        opened = Robolectric.buildActivity(GoloActivity.class, started).setup().visible();
        return opened.get();
    }

    /** The list of a golo home page (0 orders, 1 customers, 2 friends); null while the home is not shown. */
    protected static ListView page(GoloActivity activity, int index) {
        ViewGroup pager = (ViewGroup) activity.findViewById(R.id.golo_viewPager);
        Class<?> kind = index == 0 ? OrderListAdapter.class : index == 1 ? BindListAdapter.class : FriendsListAdapter.class;
        for (int i = 0; pager != null && i < pager.getChildCount(); i++) {
            ListView list = ((PullToRefreshListView) pager.getChildAt(i)).getRefreshableView();
            if (kind.isInstance(((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter())) {
                return list;
            }
        }
        return null;
    }

    /** The rows of a golo home page, its loading header counted (-1 while the home is not shown). */
    protected static int count(GoloActivity activity, int index) {
        ListView list = page(activity, index);
        return list == null ? -1 : list.getAdapter().getCount();
    }

    /** Taps row (from 0) of list, counting its loading header. */
    protected static void tap(ListView list, int row) {
        layout(list);
        list.performItemClick(list.getChildAt(row + 1), row + 1, row + 1);
        ShadowLooper.idleMainLooper();
    }

    /** Taps a customer's row by name once the customers have come (the rows are ordered again as they come). */
    protected static void tapCustomer(GoloActivity activity, String name) throws Exception {
        Await.until(() -> count(activity, 1) == 3 && !AsyLock.isLocked(40002));
        ListView customers = page(activity, 1);
        tap(customers, texts(customers, R.id.client_username).indexOf(name));
    }

    /** Pulls list (a pull-to-refresh list's own list) down from its top, past the refresh threshold. */
    protected static void pull(ListView list) {
        drag(list, 100, 130, 500);
    }

    /** Pulls list up from its end (scrolled to its last row), past the refresh threshold. */
    protected static void pullUp(ListView list) {
        drag(list, 500, 470, 100);
    }

    private static void drag(ListView list, int... ys) {
        View pull = (View) list.getParent();
        layout(pull);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 100, ys[Math.min(i, 2)], 0));
        }
    }

    protected static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 800);
    }

    protected static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    protected static List<String> visibleTexts(ListView list, int id) {
        List<String> result = new ArrayList<String>();
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null && view.getVisibility() == View.VISIBLE) {
                result.add(((android.widget.TextView) view).getText().toString());
            }
        }
        return result;
    }

    protected static List<String> texts(ListView list, int id) {
        layout(list);
        List<String> result = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(id);
            if (name != null) {
                result.add(((android.widget.TextView) name).getText().toString());
            }
        }
        return result;
    }
}
