/*
 * Tests the first-start guide. A launch intent makes MainActivity finish and start GuideActivity.
 * The guide's skip button shows only on its last page and returns to MainActivity, after which a
 * second launch no longer redirects. The page count comes from the guide_pages preference and is
 * capped at five.
 */
package com.renvenix.x431pro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.padII.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guide pages that the launcher's first start shows before the main menu. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

	@Test
	public void firstStartShowsTheGuideUntilItsSkipButton() {
		Application app = RuntimeEnvironment.getApplication();
		Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
		// On a first start, MainActivity finishes at once and starts the guide in its place.
		assertTrue(main.isFinishing());
		Intent guideIntent = shadowOf(main).getNextStartedActivity();
		assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
		View skip = guide.findViewById(R.id.button_jump);
		// one page by default, which is also the last
		assertEquals(View.VISIBLE, skip.getVisibility());
		skip.performClick();
		assertTrue(guide.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		// A second launch with the same intent must stay open, so the redirect to the guide
		// happens only until it has been skipped.
		assertFalse(Robolectric.buildActivity(MainActivity.class, start).setup().get().isFinishing());
	}

	@Test
	public void skipShowsOnTheLastOfAtMostFivePages() {
		// Seven pages are asked for. The adapter must cap this at 5, so the page indices run from
		// 0 to 4.
		PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).put("guide_pages", 7);
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		ViewPager pages = (ViewPager) guide.findViewById(R.id.guidePages);
		assertEquals(5, pages.getAdapter().getCount());
		View skip = guide.findViewById(R.id.button_jump);
		// With smoothScroll false the page changes at once, so the skip button's visibility is
		// already updated when it is asserted.
		pages.setCurrentItem(3, false);
		assertEquals(View.GONE, skip.getVisibility());
		pages.setCurrentItem(4, false);
		assertEquals(View.VISIBLE, skip.getVisibility());
	}
}
