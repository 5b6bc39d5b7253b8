package com.renvenix.x431pro.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.diagnose.adapter.DragGridBaseAdapter;
import com.renvenix.x431pro.activity.MainActivity;
import com.renvenix.x431pro.widget.badgeview.TipView;
import com.renvenix.x431pro.widget.button.IconButton;
import com.renvenix.x431pro.widget.pulltorefresh.PullToRefreshBase;
import com.renvenix.x431pro.widget.pulltorefresh.PullToRefreshListView;
import com.renvenix.x431pro.widget.slidingmenu.SlidingMenu;
import com.renvenix.x431pro.widget.sortlistview.SideBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The widget rules the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private MainActivity activity;
    private final List<String> calls = new ArrayList<String>();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void layout(View v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
    }

    @Test
    public void tipBadgeShowsPositiveCountsOnly() {
        LinearLayout tabs = new LinearLayout(activity);
        TextView title = new TextView(activity);
        tabs.addView(title);
        TipView tip = new TipView(activity, title);
        assertTrue(tip.getParent() == title.getParent());
        assertEquals(tabs, ((View) tip.getParent()).getParent());
        assertEquals(View.GONE, tip.getVisibility());
        tip.show(12);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("12", tip.getText().toString());
        tip.show(0);
        assertEquals(View.GONE, tip.getVisibility());
    }

    @Test
    public void iconButtonSwapsOnOffTextAndAppliesItsPadding() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.text_on, "Printing")
                .addAttribute(R.attr.text_off, "Print")
                .addAttribute(R.attr.drawablepadding, "7px")
                .addAttribute(R.attr.drawabletop, "@drawable/bg_title_tip")
                .build();
        IconButton button = new IconButton(activity, attrs);
        assertEquals(2, button.getChildCount());
        TextView text = (TextView) button.getChildAt(1);
        assertEquals(7, text.getPaddingLeft());
        assertEquals(7, text.getPaddingBottom());
        button.setChecked(true);
        assertEquals("Printing", button.getText().toString());
        button.setChecked(false);
        assertEquals("Print", button.getText().toString());
        assertFalse(text.isActivated());
    }

    @Test
    public void pullAtTheTopRefreshesFromTheStartUntilComplete() {
        PullToRefreshListView list = new PullToRefreshListView(activity);
        list.setMode(PullToRefreshBase.Mode.BOTH);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new String[] {"a", "b"}));
        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            public void onRefresh(PullToRefreshBase<ListView> view) {
                calls.add(view.getCurrentMode().name());
            }
        });
        layout(list, 400, 800);
        touch(list, MotionEvent.ACTION_DOWN, 100, 100);
        touch(list, MotionEvent.ACTION_MOVE, 100, 130);
        touch(list, MotionEvent.ACTION_MOVE, 100, 140);
        touch(list, MotionEvent.ACTION_UP, 100, 140);
        assertTrue(calls.isEmpty());
        touch(list, MotionEvent.ACTION_DOWN, 100, 100);
        touch(list, MotionEvent.ACTION_MOVE, 100, 130);
        touch(list, MotionEvent.ACTION_MOVE, 100, 500);
        touch(list, MotionEvent.ACTION_UP, 100, 500);
        assertEquals("[PULL_FROM_START]", calls.toString());
        assertTrue(list.isRefreshing());
        list.onRefreshComplete();
        assertFalse(list.isRefreshing());
    }

    @Test
    public void sideBarReportsTheLetterUnderTheFinger() {
        SideBar bar = new SideBar(activity);
        TextView shown = new TextView(activity);
        bar.setTextView(shown);
        bar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            public void onTouchingLetterChanged(String s) { calls.add(s); }
        });
        layout(bar, 30, 270);
        touch(bar, MotionEvent.ACTION_DOWN, 10, 5);
        touch(bar, MotionEvent.ACTION_MOVE, 10, 265);
        assertEquals("#", shown.getText().toString());
        touch(bar, MotionEvent.ACTION_UP, 10, 265);
        assertEquals("[A, #]", calls.toString());
        assertEquals(View.INVISIBLE, shown.getVisibility());
    }

    @Test
    public void slidingMenuOpensByDragOnlyWhereTouchModeAllows() {
        SlidingMenu menu = new SlidingMenu(activity);
        menu.setMenu(new FrameLayout(activity));
        menu.setContent(new FrameLayout(activity));
        layout(menu, 900, 600);
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        touch(menu, MotionEvent.ACTION_DOWN, 400, 300);
        touch(menu, MotionEvent.ACTION_MOVE, 800, 300);
        touch(menu, MotionEvent.ACTION_UP, 800, 300);
        assertFalse(menu.isMenuShowing());
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        menu.setSlidingEnabled(false);
        touch(menu, MotionEvent.ACTION_DOWN, 400, 300);
        touch(menu, MotionEvent.ACTION_MOVE, 800, 300);
        touch(menu, MotionEvent.ACTION_UP, 800, 300);
        assertFalse(menu.isMenuShowing());
        menu.setSlidingEnabled(true);
        touch(menu, MotionEvent.ACTION_DOWN, 100, 300);
        touch(menu, MotionEvent.ACTION_MOVE, 150, 300);
        touch(menu, MotionEvent.ACTION_MOVE, 800, 300);
        touch(menu, MotionEvent.ACTION_UP, 800, 300);
        assertTrue(menu.isMenuShowing());
        menu.toggle();
        assertFalse(menu.isMenuShowing());
    }

    class FavoritesAdapter extends ArrayAdapter<String> implements DragGridBaseAdapter {
        FavoritesAdapter() { super(activity, android.R.layout.simple_list_item_1, new String[] {"A", "B", "C"}); }
        public void addFavoritesItem(int position) { calls.add("add " + getItem(position)); }
        public void reorderItems(int from, int to) { calls.add("move " + from + ">" + to); }
        public void setHideItem(int position) { calls.add("hide " + position); }
        public void deleteFavoritesItem(int position) { calls.add("delete " + position); }
    }

    @Test
    public void draggedItemDroppedOnTheHeaderIsAddedToFavorites() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        View header = new View(activity);
        root.addView(header, new LinearLayout.LayoutParams(400, 100));
        DragGridView grid = new DragGridView(activity);
        grid.setNumColumns(3);
        grid.setAdapter(new FavoritesAdapter());
        grid.setAddDestination(header);
        root.addView(grid, new LinearLayout.LayoutParams(600, 400));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        grid.getLocationInWindow(at);
        View second = grid.getChildAt(1);
        float x = second.getLeft() + 5, y = second.getTop() + 5;
        touch(grid, MotionEvent.ACTION_DOWN, x, y);
        grid.setDragImage(0);
        assertTrue(grid.isDragging());
        touch(grid, MotionEvent.ACTION_MOVE, x, -at[1] + 50);
        touch(grid, MotionEvent.ACTION_UP, x, -at[1] + 50);
        assertFalse(grid.isDragging());
        assertEquals("[hide 1, add B, hide -1]", calls.toString());
        List<Intent> sent = shadowOf(activity).getBroadcastIntents();
        assertEquals("addedFavorites", sent.get(0).getAction());
        assertEquals("stopDrag", sent.get(1).getAction());
    }
}
