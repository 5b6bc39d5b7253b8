/*
 * Serves pages from a map keyed by position, building each page's view when the pager shows it and
 * unloading the page when the pager drops it.
 */
package com.renvenix.x431pro.activity.diagnose.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

/** The pages of a graph pager, by position; a page's view is made when the pager shows it. */
public class GraphPagerAdapter extends PagerAdapter {
	/** A page of graphs. */
	public interface GraphPage {
		View load(ViewGroup container);

		void unload();
	}

	private final Map<Integer, ? extends GraphPage> mPages;

	public GraphPagerAdapter(Map<Integer, ? extends GraphPage> pages) {
		mPages = pages;
	}

	@Override
	public int getCount() {
		// The keys must run from 0 to size - 1, because the pager asks for every position below
		// the count.
		return mPages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = mPages.get(position).load(container);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		GraphPage page = mPages.get(position);
		if (page != null) {
			page.unload();
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		// Every notifyDataSetChanged makes the pager destroy its pages and load them again.
		return POSITION_NONE;
	}
}
