/*
 * Shows a paged first-run guide whose page count comes from the "guide_pages" preference, with one
 * inflated layout per page up to five and a row of page indicators in a grid sized to match.
 * onCreate builds the pages and the indicator grid before attaching the adapter and page listener,
 * because onPageSelected relies on both mImageAdapter and pageViews. Selecting a page marks its
 * indicator active, and reaching the last page reveals the jump button, which leaves the guide for
 * MainActivity.
 */
package com.renvenix.x431pro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.diagnose.adapter.ImagePageAdapter;
import com.renvenix.x431pro.activity.diagnose.adapter.ViewPagerAdapter;
import com.renvenix.x431pro.utils.VersionInfoUtils;
import com.renvenix.x431pro.widget.NoScrollGridView;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	private ViewPagerAdapter mAdapter;
	private ViewPager guidePages;
	private ArrayList<View> pageViews;
	private int pages;// number of guide pages to show
	private RelativeLayout button_jump;
	private NoScrollGridView mImageGrid=null; 
	private ImagePageAdapter mImageAdapter=null;
	
	
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_guide);
        // The preference falls back to 1 when absent; a value above five still yields only five
        // pages, and zero or less yields an empty pager.
        pages=PreferencesManager.getInstance(mContext).get("guide_pages", 1);
		VersionInfoUtils.setAllVerState(mContext, true);
        setHeadVisibility(View.GONE);
        LayoutInflater inflater=getLayoutInflater();
    	pageViews=new ArrayList<View>();
    	if(pages>=1){
			pageViews.add(inflater.inflate(R.layout.layout_guide_item1, null));
		}
		if(pages>=2){
    		pageViews.add(inflater.inflate(R.layout.layout_guide_item2, null));
		}
		if(pages>=3){
    		pageViews.add(inflater.inflate(R.layout.layout_guide_item3, null));
		}
		if(pages>=4){
    		pageViews.add(inflater.inflate(R.layout.layout_guide_item4, null));
		}
		if(pages>=5){
    		pageViews.add(inflater.inflate(R.layout.layout_guide_item5, null)); 
		}
    	mAdapter = new ViewPagerAdapter(pageViews);
    	guidePages = (ViewPager)findViewById(R.id.guidePages);
    	
    	button_jump=(RelativeLayout)findViewById(R.id.button_jump);
    	button_jump.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Leaving the guide ends the first run, so the launcher opens the main menu next time.
				PreferencesManager.getInstance(mContext).put("isFirstRun", false);
				Intent intent=new Intent(mContext, MainActivity.class);
				startActivity(intent);
				// Finishing removes the guide from the back stack, so pressing back in
				// MainActivity does not return here.
				GuideActivity.this.finish();
			}
		});
    	// This must run before the onPageSelected call below, which uses mImageAdapter. It takes
    	// pageViews.size() rather than pages, so the indicators match the pages actually built:
    	// pages=7 gives five indicators.
    	initImageGridView(pageViews.size());
    	guidePages.setAdapter(mAdapter);
    	guidePages.setOnPageChangeListener(this);
    	// The first page is selected without a page change: a single page is also the last one.
    	onPageSelected(guidePages.getCurrentItem());
    }

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Marks the indicator at this position as active in the adapter created by
		// initImageGridView.
		mImageAdapter.setItemIsActive(position);
		// The button appears on the last page built (at most five), and it stays visible after that.
		if(position==pageViews.size()-1){
			// show the jump button on the last page
			button_jump.setVisibility(View.VISIBLE);
    	}
	}
	/**
	 * The grid gets one column per page and a total width of the configured single width times the
	 * count, so a width of 20 with 3 pages gives 60.
	 */
	private void initImageGridView(int mPageCount){
		mImageGrid = (NoScrollGridView) findViewById(R.id.horizontal_gridview);
		mImageAdapter = new ImagePageAdapter(this,mPageCount);
		mImageGrid.setAdapter(mImageAdapter);
		
		mImageGrid.setNumColumns(mPageCount);
		
		int singleWith = getResources().getInteger(R.integer.datastream_imagepage_button_widthsize);
		
		// one fixed-width column per page indicator
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(singleWith*mPageCount,LinearLayout.LayoutParams.MATCH_PARENT);
		
		
		mImageGrid.setLayoutParams(params);
		
		mImageGrid.setColumnWidth(singleWith);
		
		// Without stretching, each column keeps the width set above instead of spreading to fill
		// spare space.
		mImageGrid.setStretchMode(NoScrollGridView.NO_STRETCH);
	}

}
