/*
 * A tap on the button sets running, disables the button and starts request(DOWNLOAD_BIN).
 * doInBackground loads the firmware and opens the serial link with its own reply reader. It then
 * runs download and always cancels the reader and stops the link afterwards. download walks the
 * steps in order through send, which writes one command and blocks until a reply arrives or the
 * write's timeout sets command_wait. Every outcome becomes a text returned to onSuccess, which
 * clears running and re-enables the button; until then Back only shows a hint.
 */
package com.renvenix.x431pro.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvenix.diagnosemodule.utils.OrderMontage;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NToast;
import com.renvenix.padII.R;
import com.renvenix.physics.downloadbin.util.Analysis;
import com.renvenix.physics.downloadbin.util.DownloadBinAnalysis;
import com.renvenix.physics.entity.AnalysisData;
import com.renvenix.physics.serialport.SerialPortManager;
import com.renvenix.physics.utils.Bridge;
import com.renvenix.physics.utils.ByteHexHelper;
import com.renvenix.physics.utils.DownloadBinReadByte;
import com.renvenix.physics.utils.WriteByteDataStream;
import com.renvenix.x431pro.activity.BaseActivity;
import com.renvenix.x431pro.utils.PathUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Firmware fix: writes the connector's firmware, the file Download.bin in the connector's serial
 * folder (PathUtils.getVehiclesPath), over the serial link. The connector is reset into its loader
 * (24 02), given the baud rate (24 03) and the firmware's address and size (24 04), sent the
 * firmware block by block (24 05) and reset into it (24 07). Each command is written by
 * WriteByteDataStream with its timeout, its reply read by DownloadBinReadByte and judged by
 * DownloadBinAnalysis; the first that fails or gets no reply ends the download with its text.
 */
public class DownloadBinActivity extends BaseActivity implements View.OnClickListener {
	public static final String BIN_NAME = "Download.bin";
	/**
	 * The only request code; doInBackground doesn't look at it.
	 */
	private static final int DOWNLOAD_BIN = 1;
	/** The rate SerialPort opens the port at. */
	private static final int BAUDRATE = 115200;
	/**
	 * Firmware bytes per 24 05 command; a 2500-byte file goes as blocks of 1024, 1024 and 452.
	 */
	private static final int BLOCK = 1024;

	private TextView hit;
	private ProgressBar progress;
	private TextView rotio;
	private Button upgrade;
	private boolean running = false;

	private SerialPortManager link;
	private Bridge bridge;
	/**
	 * Used both by send to parse each raw reply and by download to judge each step's result.
	 */
	private final Analysis analysis = new DownloadBinAnalysis();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.mine_firmware_fix);
		setContentView(R.layout.downloadbin_main);
		hit = (TextView) findViewById(R.id.downloadbin_hit);
		progress = (ProgressBar) findViewById(R.id.downloadbin_progress);
		rotio = (TextView) findViewById(R.id.downloadbin_rotio);
		upgrade = (Button) findViewById(R.id.btn_downloadbin_upgrade);
		upgrade.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		running = true;
		upgrade.setEnabled(false);
		hit.setText(R.string.downloadbin_upgrade_hit);
		showProgress(0);
		request(DOWNLOAD_BIN);
	}

	@Override
	public void onBackPressed() {
		if (running) {
			NToast.shortToast(this, R.string.downloadbin_exit_hit);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public Object doInBackground(int requestCode) {
		String serialNo = PreferencesManager.getInstance(this).get("serialNo", "");
		File bin = new File(new PathUtils(this).getVehiclesPath(serialNo), BIN_NAME);
		// A missing file is reported as text, which onSuccess shows like any other outcome.
		if (!bin.isFile()) {
			return getString(R.string.download_upgrade_file_not_exist, bin.getPath());
		}
		// The whole file is read into memory at once, and its length is cast to int.
		byte[] firmware = new byte[(int) bin.length()];
		try {
			DataInputStream in = new DataInputStream(new FileInputStream(bin));
			try {
				in.readFully(firmware);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return getString(R.string.download_upgrade_file_not_exist, bin.getPath());
		}
		// The link as the diagnosis takes it, but opened without its frame reader: the download's
		// own reader takes the replies.
		Context app = getApplicationContext();
		link = SerialPortManager.getInstance(app);
		link.initSerialPortManager(app);
		link.connect(0);
		// Without an open link nothing is written, and the no-connector text is returned.
		if (link.isOpen() != link.ret_open) {
			return getString(R.string.txt_no_connector);
		}
		bridge = new Bridge();
		link.setBridge(bridge);
		DownloadBinReadByte reader = new DownloadBinReadByte(link, link.getInputStream(), link.getOutputStream());
		// The reader thread runs until the finally block cancels it, whatever download returns or
		// throws.
		new Thread(reader).start();
		try {
			int result = download(firmware);
			return result == R.string.downloadbin_upgrade_success_hit
					? getString(R.string.download_upgrade_finish) + "\n" + getString(result)
					: getString(R.string.download_upgrade_fail) + "\n" + getString(result);
		} catch (InterruptedException e) {
			return getString(R.string.download_upgrade_fail);
		} finally {
			reader.cancel();
			link.stopConnectThread();
		}
	}

	/** The download's steps: the text of the first that fails, else the success text. */
	private int download(byte[] firmware) throws InterruptedException {
		// Boolean.TRUE.equals makes a null result count as failure, the same as false.
		if (!Boolean.TRUE.equals(analysis.analysis2402(send("2402", new byte[0])))) {
			return R.string.download_upgrade_reset_dpu_fail;
		}
		if (!Boolean.TRUE.equals(analysis.analysis2403(send("2403", number(BAUDRATE))))) {
			return R.string.download_upgrade_set_baudrate_fail;
		}
		// Eight bytes of data: the start address 0, then the firmware size, each as four bytes
		// from number.
		if (!Boolean.TRUE.equals(analysis.analysis2404(send("2404",
				ByteHexHelper.getMergeBytes(number(0), number(firmware.length)))))) {
			return R.string.download_upgrade_set_address_and_size_fail;
		}
		// An empty file sends no blocks and goes from 24 04 straight to 24 07.
		for (int address = 0; address < firmware.length; address += BLOCK) {
			byte[] block = Arrays.copyOfRange(firmware, address, Math.min(address + BLOCK, firmware.length));
			if (!Boolean.TRUE.equals(analysis.analysis2405(send("2405",
					ByteHexHelper.getMergeBytes(number(address), block))))) {
				return R.string.download_upgrade_send_update_fail;
			}
			// Counted in long so the product with 100 can't overflow; with 2500 bytes the blocks
			// report 40, 81 and 100.
			final int percent = (int) ((address + block.length) * 100L / firmware.length);
			// download runs inside doInBackground, so the views are updated through the UI thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showProgress(percent);
				}
			});
		}
		if (!Boolean.TRUE.equals(analysis.analysis2407(send("2407", new byte[0])))) {
			return R.string.download_upgrade_reset_connector_fail;
		}
		return R.string.downloadbin_upgrade_success_hit;
	}

	/**
	 * Writes command with data and waits for its reply: the parsed reply, or null when
	 * WriteByteDataStream's timeout ran out first (it sets command_wait).
	 */
	private AnalysisData send(String command, byte[] data) throws InterruptedException {
		byte[] request = OrderMontage.smartBox2701(data, command);
		// run() is called directly, so the write happens on this thread before the wait starts.
		new WriteByteDataStream(request, link).run();
		// Keeps calling getData(100) until the bridge reports a reply, checking the timeout flag
		// between calls.
		while (!bridge.getData(100)) {
			if (link.getCommand_wait()) {
				// The write's timer is cancelled before giving up with null.
				link.getTimer().cancel();
				return null;
			}
		}
		return analysis.analysis(ByteHexHelper.hexStringToBytes(link.getCommand()), request);
	}

	private static byte[] number(int value) {
		// Big-endian, with the highest byte first: 115200 gives 00 01 C2 00.
		return new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
	}

	private void showProgress(int percent) {
		progress.setProgress(percent);
		rotio.setText(percent + "%");
	}

	@Override
	public void onSuccess(int requestCode, Object result) {
		// Reached for every outcome, including the failure texts from doInBackground, so the
		// button always comes back as a retry.
		running = false;
		hit.setText((String) result);
		upgrade.setText(R.string.downloadbin_reupgrade_label);
		upgrade.setEnabled(true);
	}

	@Override
	public void onFailure(int requestCode, int state, Object result) {
		// Routed through onSuccess with the general failure text, so running is cleared and the
		// button is enabled again.
		onSuccess(requestCode, getString(R.string.download_upgrade_fail));
	}
}
