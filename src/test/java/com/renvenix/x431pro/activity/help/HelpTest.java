/*
 * Robolectric tests that open Help the way the main menu's entry does, then check the function
 * list, a page opened from the assets, and the common-questions list. No base class is used: each
 * test builds its own MainActivity. Work posted to the main looper by clicks is run through idle()
 * before its result is read.
 */
package com.renvenix.x431pro.activity.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Help as the main menu's "Help" opens it: the function list, one page, the common questions. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	/**
	 * Runs everything queued on the main looper, such as list layout posted while the activity
	 * starts.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private HelpActivity openHelp() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btn_help).performClick();
		// The first started intent is kept and later used to build HelpActivity. The second
		// click's intent is read only to check that the entry opens Help again, and is then
		// dropped.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());
		// back on the menu, the entry opens Help again
		main.findViewById(R.id.btn_help).performClick();
		assertEquals(HelpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
		idle();
		return help;
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void anEntryOfTheListOpensItsPageFromTheAssets() throws Exception {
		HelpActivity help = openHelp();
		ListView list = (ListView) help.findViewById(R.id.lv_help_function);
		ListAdapter adapter = list.getAdapter();
		assertEquals(4, adapter.getCount());
		// a recycled row shows the section of its new position
		View first = adapter.getView(0, null, list);
		String firstTitle = text(first, R.id.module_title);
		assertNotEquals(firstTitle, text(adapter.getView(1, first, list), R.id.module_title));

		View section = null;
		// Only rows already laid out as children are searched; section stays null if Diagnose is
		// not among them.
		for (int i = 0; i < list.getChildCount(); i++) {
			if ("Diagnose".equals(text(list.getChildAt(i), R.id.module_title))) {
				section = list.getChildAt(i);
			}
		}
		((ViewGroup) section).getChildAt(0).performClick();
		assertEquals("Diagnose", HelpOperatInfo.readInfo(HelpStringConstant.FUN));
		ViewGroup items = (ViewGroup) ((ViewGroup) section).getChildAt(1);
		assertEquals(3, items.getChildCount());
		View faultCodes = items.getChildAt(1);
		assertEquals("Read fault codes", text(faultCodes, R.id.module_item_title));
		faultCodes.findViewById(R.id.module_item).performClick();
		idle();

		Intent open = shadowOf(help).getNextStartedActivity();
		String path = open.getStringExtra(HelpStringConstant.str_OpenHtmlFile);
		assertEquals("help/en/diagnose_faultcode.html", path);
		help.getAssets().open(path).close();
		HelpShowFileActivity page = Robolectric.buildActivity(HelpShowFileActivity.class, open).setup().get();
		WebView web = (WebView) page.findViewById(R.id.WebViewHelpDoc);
		assertEquals("file:///android_asset/" + path, shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void commonQuestionsOpenOneAnswerAtATime() {
		HelpActivity help = openHelp();
		help.findViewById(R.id.common_question_answer).performClick();
		idle();
		ViewGroup rows = (ViewGroup) help.findViewById(R.id.help_Q2A_container);
		assertEquals(5, rows.getChildCount());
		ViewGroup first = (ViewGroup) rows.getChildAt(0);
		ViewGroup second = (ViewGroup) rows.getChildAt(1);
		assertEquals("1", text(first, R.id.module_q2_a_item_header));

		// Opening the second answer closes the first, so only one is shown at a time. The key
		// stored under the fragment's class name reads "2", matching the 1-based headers in which
		// the first row is "1".
		first.findViewById(R.id.module_q2_a_item).performClick();
		assertTrue(first.getChildAt(1).isShown());
		second.findViewById(R.id.module_q2_a_item).performClick();
		assertEquals(View.GONE, first.getChildAt(1).getVisibility());
		assertTrue(second.getChildAt(1).isShown());
		assertTrue(((TextView) second.getChildAt(1)).getText().toString().startsWith("Its software is not downloaded"));
		assertEquals("2", HelpOperatInfo.readInfo(CommonQuestionAnswerFragment.class.getName()));
	}
}
