/*
 * Opens the firmware-fix screen from the main menu, writes a Download.bin for the stored serial
 * number and presses the upgrade button with a ConnectorStandIn attached on /dev/ttyMT0, checking
 * the texts the screen ends with. Each test attaches its own connector, because the @After step
 * detaches the field and does not check it for null. upgrade() is the only way these tests start a
 * download: it clicks, then waits until the button is enabled again, which the tests treat as the
 * end of the download.
 */
package com.renvenix.x431pro.activity.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.padII.Await;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.MainActivity;
import com.renvenix.x431pro.utils.PathUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import standin.ConnectorStandIn;

/** The main menu's firmware fix writes Download.bin to the connector stand-in's loader. */
@RunWith(RobolectricTestRunner.class)
public class DownloadBinActivityTest {
	private static final String SERIAL = "982690001100";
	private final Application app = RuntimeEnvironment.getApplication();
	private ConnectorStandIn connector;
	private DownloadBinActivity screen;
	private File bin;

	@Before
	public void openFromTheMainMenu() {
		// The serial number is stored before the path is built and the screen opens, because
		// getVehiclesPath takes it and the screen's missing-file message shows exactly this path.
		PreferencesManager.getInstance(app).put("serialNo", SERIAL);
		bin = new File(new PathUtils(app).getVehiclesPath(SERIAL), DownloadBinActivity.BIN_NAME);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.showActivity(R.id.btn_firmware_fix);
		// The screen is built from the intent that the menu button started, so it gets whatever
		// extras MainActivity put into it.
		screen = Robolectric.buildActivity(DownloadBinActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	@After
	public void unplug() {
		// connector is set inside each test and not in the setup, so a test that attaches nothing
		// would fail here with a NullPointerException.
		connector.detach();
	}

	@Test
	public void theFirmwareIsWrittenBlockByBlockAndTheConnectorRunsIt() throws Exception {
		ConnectorStandIn.Loader loader = new ConnectorStandIn.Loader(ConnectorStandIn.POSITIVE);
		connector = ConnectorStandIn.attachSerial("/dev/ttyMT0", loader);
		// The loader keeps what it is sent, so comparing it with this array at the end checks that
		// the whole 2500 bytes arrived in order.
		byte[] firmware = firmware(2500);

		assertEquals("Upgrade finished\nThe connector runs its new firmware.", upgrade());
		assertEquals("100%", text(R.id.downloadbin_rotio));
		assertEquals("Upgrade again", text(R.id.btn_downloadbin_upgrade));
		assertArrayEquals(firmware, loader.firmware());
	}

	@Test
	public void noFileOrNoReplyEndsTheDownloadWithItsText() throws Exception {
		// a connector without the loader: it leaves the download commands (24 xx) unanswered
		connector = ConnectorStandIn.attachSerial("/dev/ttyMT0", new ConnectorStandIn.Responder() {
			public byte[] answer(byte[] command) {
				// Returns null for every command whose first byte is 0x24 and the POSITIVE reply
				// for all others, so the other steps succeed and only the download commands go
				// unanswered.
				return command[0] == 0x24 ? null : ConnectorStandIn.POSITIVE.answer(command);
			}
		});
		// No file has been written yet in this test, so the first run stops on the missing file,
		// and its message carries the full path.
		assertEquals("The firmware file " + bin.getPath() + " does not exist", upgrade());

		firmware(10);
		long start = System.currentTimeMillis();
		// Ten bytes are enough to pass the file check, so this failure comes from the unanswered
		// commands.
		assertEquals("Upgrade failed\nThe connector did not reset into its loader", upgrade());
		// WriteByteDataStream's own timeout, 8 s
		assertEquals(true, System.currentTimeMillis() - start >= 8000);
	}

	private byte[] firmware(int size) throws Exception {
		byte[] firmware = new byte[size];
		for (int i = 0; i < size; i++) {
			// Multiplying by 31, an odd number, and keeping the low eight bits makes any 256
			// consecutive bytes all different, so a shifted or repeated block would not match. For
			// example, i = 0 gives 7 and i = 1 gives 38.
			firmware[i] = (byte) (i * 31 + 7);
		}
		bin.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(bin);
		out.write(firmware);
		out.close();
		return firmware;
	}

	/** Taps the button and waits until the download has ended; gives the text it shows. */
	private String upgrade() throws Exception {
		screen.findViewById(R.id.btn_downloadbin_upgrade).performClick();
		// The text is read only after the button is enabled again, so it is the final text and not
		// a progress message.
		Await.until(() -> screen.findViewById(R.id.btn_downloadbin_upgrade).isEnabled());
		return text(R.id.downloadbin_hit);
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
