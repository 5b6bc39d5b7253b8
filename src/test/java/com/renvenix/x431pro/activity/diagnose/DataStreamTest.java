/*
 * Drives the engine's data stream pages of a simulated diagnosis: selecting items, the value list,
 * the graphs, the combined graphs, recording, and replay from the main menu. Every test starts on
 * the item selection page that the setup reaches through the Engine menu. Teardown leaves the
 * diagnosis and removes the last page. The helpers tick items and confirm, switch tabs, and poll
 * the screen while moving the main looper's clock on in 50 ms steps, so the page keeps asking for
 * new frames. The alarm field is set by a MediaPlayer create listener and checked later in the
 * same test.
 */
package com.renvenix.x431pro.activity.diagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.padII.Await;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.MainActivity;
import com.renvenix.x431pro.activity.diagnose.fragment.CombinedGraphFragment;
import com.renvenix.x431pro.activity.diagnose.fragment.DataStreamCustomSelectFragment;
import com.renvenix.x431pro.activity.diagnose.fragment.DataStreamListFragment;
import com.renvenix.x431pro.activity.diagnose.fragment.DataStreamShowFragment;
import com.renvenix.x431pro.activity.diagnose.fragment.GraphGridFragment;
import com.renvenix.x431pro.activity.diagnose.fragment.MenuFragment;
import com.renvenix.x431pro.activity.mine.replay.DataStreamReplayFragment;
import com.renvenix.x431pro.activity.mine.replay.DataStreamReplayListFragment;
import com.renvenix.x431pro.utils.conversion.MeasureConversion;
import com.renvenix.x431pro.widget.dialog.SetMaxMinValue;
import com.zenmeno.rcu.socket.RemoteDiagCMD;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The data stream of the simulated car's engine, from the diagnosis the main menu starts (see
 * DiagnoseActivityTest): 750 rpm and a cold engine, coolant 52 °C, below its 80-105 range.
 */
@RunWith(RobolectricTestRunner.class)
public class DataStreamTest {
	/**
	 * JUnit builds a new test object for each test method, so each test drives a diagnosis harness
	 * of its own.
	 */
	private final DiagnoseActivityTest diagnosis = new DiagnoseActivityTest();
	/**
	 * Stays null until the create listener in the graph test sees a MediaPlayer being built.
	 */
	private MediaPlayer alarm;

	@Before
	public void openTheEngineDataStream() throws Exception {
		diagnosis.startDiagnosisFromTheMainMenu();
		// The taps run in order: Engine opens the engine's menu, and its data stream entry opens
		// the selection page that every test starts from.
		diagnosis.tap(R.id.lv_menu, "Engine", MenuFragment.class);
		diagnosis.tap(R.id.lv_menu, "Read data stream", DataStreamCustomSelectFragment.class);
	}

	@After
	public void leave() throws Exception {
		diagnosis.leaveDiagnosis();
		// the activity outlives the test: its last page leaves, and its data stream pages with it
		Fragment page = diagnosis.page();
		// No page may be left once the diagnosis is left, and then there is nothing to remove.
		if (page != null) {
			// With commitAllowingStateLoss the removal goes through even if the activity has
			// already saved its state, where a plain commit would throw.
			diagnosis.diagnose.getFragmentManager().beginTransaction().remove(page).commitAllowingStateLoss();
			// Idling runs the queued transaction, so the page is gone before the next test starts.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Ticks the items at positions and confirms; gives the data stream page. */
	private DataStreamShowFragment select(int... positions) throws Exception {
		// Each click toggles the tick of one item, and the position doubles as its id; with no
		// positions, only the items ticked beforehand are sent.
		GridView items = (GridView) diagnosis.page().getView().findViewById(R.id.gridview_select);
		for (int position : positions) {
			items.performItemClick(null, position, position);
		}
		diagnosis.page().getView().findViewById(R.id.btn_confirm).performClick();
		// Returns only once a new data stream page has come in place of the selection page.
		return diagnosis.awaitNew(DataStreamShowFragment.class, null);
	}

	/**
	 * Clicks a tab button, then polls the page's child container until it holds a fragment of
	 * tabClass whose view exists, and returns that fragment.
	 */
	private <T extends Fragment> T tab(DataStreamShowFragment page, int button, final Class<T> tabClass) throws Exception {
		page.getView().findViewById(button).performClick();
		// The one-element array carries the found fragment out of the anonymous Callable, which
		// can only capture final locals.
		final Fragment[] shown = new Fragment[1];
		final DataStreamShowFragment host = page;
		awaitFrames(new Callable<Boolean>() {
			public Boolean call() {
				shown[0] = host.getChildFragmentManager().findFragmentById(R.id.datastream_container);
				return tabClass.isInstance(shown[0]) && shown[0].getView() != null;
			}
		});
		return tabClass.cast(shown[0]);
	}

	/** Waits while the frames come (the clock runs on, so the page asks for the next ones). */
	private void awaitFrames(Callable<Boolean> done) throws Exception {
		// 400 rounds of 50 ms move the looper clock up to 20 s, and the 5 ms real sleeps give
		// other threads time to deliver frames; the test fails if done never holds.
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (done.call()) {
				return;
			}
			Thread.sleep(5);
		}
		throw new AssertionError("timed out");
	}

	/** Waits for row position of a list to show value. */
	private void awaitText(final ListView list, final int position, final String value) throws Exception {
		awaitFrames(new Callable<Boolean>() {
			public Boolean call() {
				// The adapter and its row count are checked before the row is read, so the wait
				// never reads past the end of the list.
				return list.getAdapter() != null && list.getAdapter().getCount() > position && value.equals(row(list, position, R.id.value));
			}
		});
	}

	private String row(ListView list, int position, int id) {
		return diagnosis.row(list, position, id);
	}

	@Test
	public void selectionNeedsAnItemAndSendsTheTickedOnesToTheSoftware() throws Exception {
		DataStreamCustomSelectFragment select = (DataStreamCustomSelectFragment) diagnosis.page();
		final GridView items = (GridView) select.getView().findViewById(R.id.gridview_select);
		// The simulated engine offers six items on the selection page.
		assertEquals(6, items.getCount());
		// Confirming with nothing ticked shows a toast and keeps the selection page.
		select.getView().findViewById(R.id.btn_confirm).performClick();
		assertEquals(diagnosis.app.getString(R.string.toast_need_one_item), ShadowToast.getTextOfLatestToast());
		assertEquals(select, diagnosis.page());
		// Select-all ticks the whole page, and clicking position 2 then unticks that one item.
		select.getView().findViewById(R.id.btn_pageselectall).performClick();
		items.performItemClick(null, 2, 2); // the page without vehicle speed
		select.getView().findViewById(R.id.btn_confirm).performClick();
		DataStreamShowFragment page = diagnosis.awaitNew(DataStreamShowFragment.class, null);
		final ListView values = (ListView) tab(page, R.id.btn_value, DataStreamListFragment.class).getView();
		// Waits until the list holds five rows: six items less the one unticked.
		awaitFrames(new Callable<Boolean>() {
			public Boolean call() {
				return values(values) == 5; // all six items are on the screen
			}
		});
		// With the third item gone, coolant and intake air temperature move up to rows 1 and 2.
		assertEquals("Coolant temperature", row(values, 1, R.id.title));
		assertEquals("Intake air temperature", row(values, 2, R.id.title));
	}

	private static int values(ListView values) {
		// Gives -1 while the list has no adapter, so a wait keeps polling instead of throwing.
		return values.getAdapter() == null ? -1 : values.getAdapter().getCount();
	}

	@Test
	public void theListShowsValueUnitStandardValueAndOutOfRangeRowsInRed() throws Exception {
		// Positions 0 and 1 are engine speed and coolant temperature.
		DataStreamShowFragment page = select(0, 1);
		assertEquals(diagnosis.app.getString(R.string.fragment_title_datastreamshow), DiagnoseActivityTest.text(diagnosis.diagnose, R.id.tv_title));
		final ListView values = (ListView) tab(page, R.id.btn_value, DataStreamListFragment.class).getView();
		// The first frame is in once engine speed reads 750.
		awaitText(values, 0, "750");
		// A null convertView makes the adapter build a fresh row to read.
		View rpm = values.getAdapter().getView(0, null, values);
		assertEquals("Engine speed", DiagnoseActivityTest.text(rpm, R.id.title));
		assertEquals("rpm", DiagnoseActivityTest.text(rpm, R.id.unit));
		assertEquals("600-4000", DiagnoseActivityTest.text(rpm, R.id.standValue));
		// 750 rpm lies inside 600-4000, so the row stays transparent.
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) rpm.getBackground()).getColor());
		View coolant = values.getAdapter().getView(1, null, values);
		assertEquals("52", DiagnoseActivityTest.text(coolant, R.id.value));
		// 52 °C is below the 80-105 range, so the row turns red.
		assertEquals(Color.RED, ((ColorDrawable) coolant.getBackground()).getColor());
		// imperial from the next frame on
		PreferencesManager.getInstance(diagnosis.app).put("Measuresion", MeasureConversion.IMPERIAL);
		awaitFrames(new Callable<Boolean>() {
			public Boolean call() {
				// Coolant converted: 52 × 9/5 + 32 = 125.6 °F.
				return "125.6".equals(row(values, 1, R.id.value));
			}
		});
		assertEquals("°F", row(values, 1, R.id.unit));
		// Back leaves the data stream for the engine's menu
		diagnosis.pressBack();
		diagnosis.awaitNew(MenuFragment.class, null);
	}

	@Test
	public void aGraphOpensLargeWithMaxMinLinesAndSoundsTheAlarmAboveMax() throws Exception {
		// Robolectric plays only data sources it knows, so the alarm resource is registered as 300
		// ms long with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + diagnosis.app.getPackageName() + "/"
				+ R.raw.waring), new ShadowMediaPlayer.MediaInfo(300, 0));
		ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
			public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
				alarm = player;
			}
		});
		DataStreamShowFragment page = select(0, 1);
		GraphGridFragment graphs = tab(page, R.id.btn_graph, GraphGridFragment.class);
		View view = graphs.getView();
		// Two items fit on one page of graphs.
		assertEquals("1", DiagnoseActivityTest.text(view, R.id.tv_page_number_total));
		// The pager's first child is the grid of the first page.
		final GridView grid = (GridView) ((ViewPager) view.findViewById(R.id.gridGraphContainer)).getChildAt(0);
		awaitFrames(new Callable<Boolean>() {
			public Boolean call() {
				return grid.getCount() == 2;
			}
		});
		View small = grid.getAdapter().getView(0, null, grid);
		assertEquals("Engine speed", DiagnoseActivityTest.text(small, R.id.tv_name));
		assertEquals("750(rpm)", DiagnoseActivityTest.text(small, R.id.tv_currentValue));
		Button setMaxMin = (Button) page.getView().findViewById(R.id.btn_setMax_Min);
		// The max/min button is hidden until a large graph is open.
		assertEquals(View.GONE, setMaxMin.getVisibility());
		// Clicking a small graph opens it large.
		grid.performItemClick(null, 0, 0);
		View large = view.findViewById(R.id.rl_large_graph);
		assertEquals(View.VISIBLE, large.getVisibility());
		assertEquals("Engine speed", DiagnoseActivityTest.text(large, R.id.tv_name));
		assertEquals("(rpm)", DiagnoseActivityTest.text(large, R.id.tv_unit));
		assertEquals(View.VISIBLE, setMaxMin.getVisibility());
		setMaxMin.performClick();
		SetMaxMinValue dialog = (SetMaxMinValue) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.et_max_value)).setText("700");
		((EditText) dialog.findViewById(R.id.et_min_value)).setText("800");
		dialog.findViewById(R.id.button1).performClick();
		assertTrue(dialog.isShowing()); // max must be above min
		((EditText) dialog.findViewById(R.id.et_min_value)).setText("600");
		dialog.findViewById(R.id.button1).performClick();
		assertFalse(dialog.isShowing());
		// The accepted limits are shown with two decimals.
		assertTrue(DiagnoseActivityTest.text(large, R.id.showMaxMinValue).endsWith("Max : 700.00, Min : 600.00"));
		// 750 rpm is above the 700 max, so the wait ends once the alarm player exists and has left
		// the PREPARED state.
		awaitFrames(new Callable<Boolean>() {
			public Boolean call() {
				return alarm != null && shadowOf(alarm).getState() != ShadowMediaPlayer.State.PREPARED;
			}
		});
		// Back closes the large graph first
		diagnosis.pressBack();
		// Closing the large graph hides its max/min button again, and the page itself stays.
		assertEquals(View.GONE, large.getVisibility());
		assertEquals(View.GONE, setMaxMin.getVisibility());
		assertEquals(page, diagnosis.page());
	}

	@Test
	public void combinedGraphsShowFourItemsAPageAndFollowRemoteCommands() throws Exception {
		// Ticks every item before the confirm, so select() with no positions sends all six.
		diagnosis.page().getView().findViewById(R.id.btn_pageselectall).performClick();
		DataStreamShowFragment page = select();
		tab(page, R.id.btn_graph, GraphGridFragment.class);
		// in place of the graphs, whose counter has the same ids
		CombinedGraphFragment combined = tab(page, R.id.btn_combination, CombinedGraphFragment.class);
		final View view = combined.getView();
		// Six items at four a page make two pages.
		assertEquals("1", DiagnoseActivityTest.text(view, R.id.tv_page_number_current));
		assertEquals("2", DiagnoseActivityTest.text(view, R.id.tv_page_number_total));
		// the remote side turns to the second page; the turn asks for the values, so the refresh due is dropped
		Await.until(() -> refreshesDue().size() == 1);
		long due = refreshesDue().get(0);
		// Moving the clock 1 ms makes any refresh queued by the turn due later than the noted one,
		// so the check below sees only whether the noted one was dropped.
		ShadowSystemClock.advanceBy(Duration.ofMillis(1));
		diagnosis.diagnose.getRemotePerformClick().onScroll(1);
		assertFalse(refreshesDue().contains(due));
		assertEquals("2", DiagnoseActivityTest.text(view, R.id.tv_page_number_current));
		// The second page is shown once the voltage legend appears.
		awaitFrames(new Callable<Boolean>() {
			public Boolean call() {
				return texts(view.findViewById(R.id.combinedGraphContainer)).contains("Control module voltage: 23.55 V");
			}
		});
		List<String> legends = texts(view.findViewById(R.id.combinedGraphContainer));
		assertTrue(legends.toString(), legends.containsAll(Arrays.asList("Engine speed: 750 rpm", "Coolant temperature: 52 °C",
				"Vehicle speed: 92 km/h", "Intake air temperature: 52 °C", "Throttle position: 36 %")));
		// The container holds exactly six texts, the legend of each item with its value and unit.
		assertEquals(6, legends.size());
		// The remote graph command switches back to the graph grid, which tab waits for.
		diagnosis.diagnose.getRemotePerformClick().onClick(RemoteDiagCMD.Key_Graph_Multiple);
		tab(page, R.id.btn_graph, GraphGridFragment.class);
	}

	/** When the data stream's refreshes waiting in the main looper are due. */
	private List<Long> refreshesDue() {
		// The activity's refresh task is fetched by reflection and matched against queued messages
		// by identity.
		Object refresh = ReflectionHelpers.getField(diagnosis.diagnose, "refreshDataStream");
		MessageQueue queue = Looper.getMainLooper().getQueue();
		List<Long> due = new ArrayList<Long>();
		// Holds the queue's own lock, the one it takes when adding or removing messages, while
		// walking its private linked list.
		synchronized (queue) {
			for (Message m = ReflectionHelpers.getField(queue, "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
				if (m.getCallback() == refresh) {
					// getWhen is the uptime in milliseconds at which the message is due.
					due.add(m.getWhen());
				}
			}
		}
		return due;
	}

	/** The texts of the TextViews in view. */
	private static List<String> texts(View view) {
		// Collects the texts depth-first in view-tree order; Buttons and other TextView subclasses
		// count too.
		List<String> texts = new ArrayList<String>();
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	@Test
	public void aRecordedDataStreamIsPlayedBackFromTheMainMenu() throws Exception {
		DataStreamShowFragment page = select(0, 1);
		final ListView values = (ListView) tab(page, R.id.btn_value, DataStreamListFragment.class).getView();
		final Button record = (Button) page.getView().findViewById(R.id.btn_record);
		// Starting and at once stopping a recording is refused as too short.
		record.performClick();
		record.performClick();
		assertEquals(diagnosis.app.getString(R.string.datastream_record_rec_short_fail), ShadowToast.getTextOfLatestToast());
		record.performClick();
		assertEquals("Stop", record.getText().toString());
		// The running info marks the diagnosis as recording while the button reads Stop.
		assertTrue(diagnosis.diagnose.getDiagnoseRunningInfo().isDatastreamRecord());
		diagnosis.pressBack(); // not while recording
		assertEquals(diagnosis.app.getString(R.string.datastream_record_recording_dont_exit), ShadowToast.getTextOfLatestToast());
		// The simulated car's rpm changes, and each wait makes sure a frame with the new value is
		// recorded.
		diagnosis.car.rpm = 1500;
		awaitText(values, 0, "1500");
		diagnosis.car.rpm = 2000;
		awaitText(values, 0, "2000");
		record.performClick();
		// Stopping after the frames with new values saves the recording.
		assertEquals(diagnosis.app.getString(R.string.datastream_record_rec_success), ShadowToast.getTextOfLatestToast());
		assertFalse(diagnosis.diagnose.getDiagnoseRunningInfo().isDatastreamRecord());
		diagnosis.leaveDiagnosis();

		// A fresh main activity opens the replay list once the diagnosis is left.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.showActivity(R.id.btn_datastream_replay);
		shadowOf(Looper.getMainLooper()).idle();
		ListView records = (ListView) main.getFragmentManager().findFragmentById(R.id.layout_fragment_contanier).getView();
		// The record just saved is the first row.
		records.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		final DataStreamReplayFragment replay = (DataStreamReplayFragment) main.getFragmentManager().findFragmentById(
				R.id.layout_fragment_contanier);
		assertEquals("Demo Engine", DiagnoseActivityTest.text(main, R.id.tv_title));
		final ListView replayed = (ListView) replay.getChildFragmentManager().findFragmentById(R.id.datastream_container).getView();
		assertTrue(replay.getChildFragmentManager().findFragmentById(R.id.datastream_container) instanceof DataStreamReplayListFragment);
		// The first recorded frame was taken before rpm reached 2000.
		assertFalse("2000".equals(row(replayed, 0, R.id.value)));
		assertEquals("52", row(replayed, 1, R.id.value));
		final String frames = DiagnoseActivityTest.text(replay.getView(), R.id.tv_replay_frame);
		// The frame counter reads 1 of the total, for example "1/12".
		assertTrue(frames, frames.startsWith("1/"));
		replay.getView().findViewById(R.id.btn_replay_play).performClick();
		awaitFrames(new Callable<Boolean>() {
			public Boolean call() {
				String shown = DiagnoseActivityTest.text(replay.getView(), R.id.tv_replay_frame);
				// Drops the "1/" prefix to build the last frame's counter: "1/12" gives "12/12".
				String last = frames.substring(2) + "/" + frames.substring(2);
				// Playback has ended when the counter reaches the last frame and the button reads
				// Play again.
				return shown.equals(last) && "Play".equals(DiagnoseActivityTest.text(replay.getView(), R.id.btn_replay_play));
			}
		});
		// The last recorded frame holds the final 2000 rpm.
		assertEquals("2000", row(replayed, 0, R.id.value));
	}
}
