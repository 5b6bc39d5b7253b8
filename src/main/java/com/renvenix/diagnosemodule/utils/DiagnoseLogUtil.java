/*
 * One shared logger, reached through getInstance, holds the current log file. startLog picks the
 * file, stopLog clears it, and writeBytes appends a timestamped hex line while it is set. All
 * three are synchronized on the instance, so lines from different threads never interleave.
 */
package com.renvenix.diagnosemodule.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The log of one diagnosis: every page packet, page answer and connector frame, one hex line each,
 * in the file SERIALNO_SOFTNAME_yyyyMMddHHmmss.txt of the log folder. Nothing is written while no
 * log is started.
 */
public class DiagnoseLogUtil {
	public static final String LOG_DATE_PATTERN = "yyyyMMddHHmmss";
	public static final String LOG_SUFFIX = ".txt";
	/** Tags of the direction byte: 1 page to the UI, 2 UI answer, 3 frame to the connector, 4 frame back. */
	private static final String[] DIRECTIONS = { "", "PAGE", "ANSWER", "SEND", "RECV" };
	private static DiagnoseLogUtil instance;
	private File logFile;

	public static synchronized DiagnoseLogUtil getInstance() {
		if (instance == null) {
			instance = new DiagnoseLogUtil();
		}
		return instance;
	}

	public synchronized void startLog(String folder, String serialNo, String softName) {
		// The file is cleared first, so a null folder leaves logging off rather than writing to
		// the previous file.
		logFile = null;
		if (folder == null) {
			return;
		}
		File dir = new File(folder);
		dir.mkdirs();
		String date = new SimpleDateFormat(LOG_DATE_PATTERN, Locale.US).format(new Date());
		// The name has second precision, so two starts in the same second share one file and
		// append to it.
		logFile = new File(dir, serialNo + "_" + softName + "_" + date + LOG_SUFFIX);
	}

	public synchronized void stopLog() {
		logFile = null;
	}

	public synchronized void writeBytes(byte[] data, byte direction) {
		if (logFile == null || data == null) {
			return;
		}
		// Direction 0, negative directions and directions of 5 or more are written as their
		// number; for example, 7 gives "7".
		String tag = direction > 0 && direction < DIRECTIONS.length ? DIRECTIONS[direction] : String.valueOf(direction);
		String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date());
		try {
			FileWriter writer = new FileWriter(logFile, true);
			writer.write(time + " " + tag + " " + ByteHexHelper.bytesToHexString(data) + "\n");
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
