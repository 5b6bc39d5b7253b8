/*
 * Saves and reloads a data stream with Java object streams, one file per recording. create opens
 * the file and writes the header, append adds one serialized frame per call, and close ends the
 * file; read parses the same header and then frames until end of file. An instance from create
 * only writes (mOut set, mFrames empty) and one from read only holds frames (mOut null), so append
 * and close need a created record.
 */
package com.renvenix.x431pro.activity.diagnose.datastream;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.x431pro.utils.PathUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A recorded data stream: a file in the records folder holding the vehicle software's name, the
 * page's title and the time recording began (ms), then the frames one after another as they came.
 * Written while recording (create, append, close), read back whole for a replay.
 */
public class DataStreamRecord {
	/**
	 * The names create builds and the filter in list both use this suffix, so files without it are
	 * never listed.
	 */
	public static final String SUFFIX = ".dsr";
	private final File mFile;
	private ObjectOutputStream mOut;
	private String mSoftName;
	private String mTitle;
	private final List<ArrayList<BasicDataStreamBean>> mFrames = new ArrayList<ArrayList<BasicDataStreamBean>>();
	private int mFrameCount;

	private DataStreamRecord(File file) {
		mFile = file;
	}

	/** The records' folder. */
	public static File getFolder() {
		return new File(PathUtils.getPackagePath(), "datastream");
	}

	/** The records, newest first (their names begin with the time). */
	public static List<File> list() {
		List<File> records = new ArrayList<File>();
		File[] files = getFolder().listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.getName().endsWith(SUFFIX)) {
					records.add(file);
				}
			}
		}
		// File order compares path names; since all share the folder and begin with the
		// fixed-width yyyyMMddHHmmss time, reversed order puts later times first.
		Collections.sort(records, Collections.reverseOrder());
		return records;
	}

	/** Begins a record of the data stream of softName's page title. */
	public static DataStreamRecord create(String softName, String title) throws IOException {
		long now = System.currentTimeMillis();
		File folder = getFolder();
		if (!folder.isDirectory() && !folder.mkdirs()) {
			throw new IOException("cannot make " + folder);
		}
		// Locale.US keeps the digits ASCII on any device, so the names sort by time.
		String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(now));
		// Every character other than a word character, dot or hyphen becomes an underscore, so
		// "A/B C" gives A_B_C and the name stays inside the folder.
		DataStreamRecord record = new DataStreamRecord(new File(folder, time + "_" + softName.replaceAll("[^\\w.-]", "_") + SUFFIX));
		record.mSoftName = softName;
		record.mTitle = title;
		record.mOut = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(record.mFile)));
		// read expects exactly this order: two UTF strings, then the long.
		record.mOut.writeUTF(softName);
		record.mOut.writeUTF(title);
		record.mOut.writeLong(now);
		return record;
	}

	public void append(List<BasicDataStreamBean> frame) throws IOException {
		mOut.writeObject(new ArrayList<BasicDataStreamBean>(frame));
		// reset forgets the objects already written, so a bean reused from an earlier frame is
		// written again with its current state instead of as a back-reference, and the stream's
		// handle table does not grow with every frame.
		mOut.reset();
		mFrameCount++;
	}

	/** Ends the recording; gives the count of frames written. */
	public int close() {
		try {
			mOut.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return mFrameCount;
	}

	/** Reads a record whole. */
	@SuppressWarnings("unchecked")
	public static DataStreamRecord read(File file) throws IOException {
		DataStreamRecord record = new DataStreamRecord(file);
		ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(file)));
		try {
			record.mSoftName = in.readUTF();
			record.mTitle = in.readUTF();
			in.readLong();
			while (true) {
				record.mFrames.add((ArrayList<BasicDataStreamBean>) in.readObject());
			}
		} catch (EOFException end) {
			record.mFrameCount = record.mFrames.size();
			return record;
		} catch (ClassNotFoundException e) {
			throw new IOException(e);
		} finally {
			in.close();
		}
	}

	public File getFile() {
		return mFile;
	}

	public String getSoftName() {
		return mSoftName;
	}

	public String getTitle() {
		return mTitle;
	}

	/** The frames read. */
	public List<ArrayList<BasicDataStreamBean>> getFrames() {
		return mFrames;
	}
}
