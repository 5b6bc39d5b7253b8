/*
 * Adds the caller's prepared views to the pager as pages and removes them again, with each view
 * itself serving as its page's key.
 */
package com.renvenix.x431pro.activity.diagnose.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages a list of views. The list is the caller's: after changing it, notifyDataSetChanged (or
 * setting the adapter again) shows the new pages.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private ArrayList<View> pageViews;

    public ViewPagerAdapter(ArrayList<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews == null ? 0 : pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pageViews.get(position);
        // A view can have only one parent, so a page still attached elsewhere, such as after a
        // rebuild forced by POSITION_NONE, is detached before addView.
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the pager's container loses the view; the list keeps it for later.
        container.removeView((View) object);
    }

    /** Pages are looked up again on every change, as they may have moved or gone. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
