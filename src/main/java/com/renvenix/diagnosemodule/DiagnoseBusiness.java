/*
 * Drives a diagnosis from a singleton. LoadDynLib must run first: it copies and loads the vehicle
 * software. startDiagnose then calls getJavaFunction to register CToJava, opens the log and the
 * connector link, and runs DiagnoseMain on its own thread. Pages from that thread come into
 * forwardOldUIData, which decodes them into bean lists for the listener. The answer reaches the
 * software through feedbackCommand, which sets the DiagnoseConstants fields it waits on. readVin
 * is a separate path that uses the VIN library and LocalSocketClientVIN.
 */
package com.renvenix.diagnosemodule;

import android.content.Context;

import com.mibevik.expedition.cto.CToJava;
import com.mibevik.expedition.ndk.DynamicDepot;
import com.mibevik.expedition.ndk.StdJni;
import com.mibevik.expedition.ndk.VINDynamicDepot;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;
import com.renvenix.diagnosemodule.listener.OnDiagnoseDataListener;
import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import com.renvenix.diagnosemodule.utils.CopyFile;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.DiagnoseLogUtil;
import com.renvenix.diagnosemodule.utils.LocalSocketClient;
import com.renvenix.diagnosemodule.utils.LocalSocketClientVIN;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * The diagnosis engine: loads a vehicle software, runs it on its own thread, decodes the pages it
 * hands over (CToJava.getProtData) for the diagnose callback, and answers them with the UI's
 * feedback.
 * <p>
 * A page packet is [length (2)][page id][page type][data]; the data is a row of NUL-terminated
 * UTF-8 fields, numbers written as text. Per page type:
 * message 01: title, kind (0 OK, 1 OK/Cancel, 2 Yes/No), text; no-wait message 1A: title, text;
 * menu 02 and maintenance-reset make menu 08: title, items; fault codes 03: title, then code, text, status, system per code;
 * data stream select 04: title, items; data stream 05: title, then id, name, value, unit,
 * standard value, status ("1" out of range) per item; active test 06: title, n, n times
 * (name, value, unit), buttons; special function 07: title, columns c, c times (head, width in %),
 * rows r, r times c cells, buttons.
 * The answer to a page is one byte: the chosen item, button or alert code, FEEDBACK_REFRESH to
 * read again or FEEDBACK_BACK to leave the page; a data stream selection answers its mask
 * ("1" per ticked item) as text.
 */
public class DiagnoseBusiness {
	public static final int PAGE_MESSAGE = 0x01;
	public static final int PAGE_MENU = 0x02;
	public static final int PAGE_FAULTCODE = 0x03;
	public static final int PAGE_DATASTREAM_SELECT = 0x04;
	public static final int PAGE_DATASTREAM = 0x05;
	public static final int PAGE_ACTIVE_TEST = 0x06;
	public static final int PAGE_SPECIAL_FUNCTION = 0x07;
	public static final int PAGE_RESET_CARICON_MENU = 0x08;
	public static final int PAGE_NO_WAIT_MESSAGE = 0x1a;
	/**
	 * The two answers above any item number, so a page can list items 0 to 253 without clashing
	 * with them.
	 */
	public static final byte FEEDBACK_REFRESH = (byte) 0xfe;
	public static final byte FEEDBACK_BACK = (byte) 0xff;
	/**
	 * Indexed by a message page's kind; forwardOldUIData clamps the kind into 0 to 2.
	 */
	private static final String[] DIALOG_TYPES = { DiagnoseConstants.UI_TYPE_DIALOG_ENTER,
			DiagnoseConstants.UI_TYPE_DIALOG_ENTER_CANCEL, DiagnoseConstants.UI_TYPE_DIALOG_YES_NO };

	/**
	 * One engine per process; getInstance must be given a non-null context before LoadDynLib,
	 * which reads it.
	 */
	private static DiagnoseBusiness instance = null;
	private static String diagReportPath = null;
	private Context mContext;
	private OnDiagnoseDataListener mListener;
	private LocalSocketClient socketClient;
	/**
	 * Both flags are written on one thread and read on another: the UI thread and the diagnosis
	 * thread.
	 */
	private volatile boolean exiting = false;
	private volatile boolean running = false;

	public DiagnoseBusiness() {
	}

	public static synchronized DiagnoseBusiness getInstance(Context context) {
		if (instance == null) {
			instance = new DiagnoseBusiness();
		}
		if (context != null) {
			instance.mContext = context.getApplicationContext();
		}
		return instance;
	}

	public void setDiagnoseCallback(OnDiagnoseDataListener listener) {
		mListener = listener;
	}

	/** The folder the diagnosis logs go to. */
	public static void setDiagReportPath(String path) {
		diagReportPath = path;
	}

	/**
	 * Loads the vehicle software of a version folder: each .so in it is copied to
	 * dataDir/libs/renvenix/ (DiagnoseUtils.deleteTempSo removes them) and loaded from there. A
	 * copy left there (the VIN library's, say) may be loaded still: it is deleted, not written
	 * over, so the new copy is a new file. False when the folder holds none or one fails to load.
	 */
	public boolean LoadDynLib(String libPath) {
		// Recorded even when loading fails.
		DiagnoseConstants.DIAGNOSE_LIB_PATH = libPath;
		File[] files = new File(libPath).listFiles();
		boolean loaded = false;
		if (files == null) {
			return false;
		}
		String tempDir = mContext.getApplicationInfo().dataDir + "/libs/renvenix/";
		for (File file : files) {
			// Files are taken in listFiles order, which is not defined, and any file not ending in
			// .so is passed over.
			if (!file.getName().endsWith(".so")) {
				continue;
			}
			String copy = tempDir + file.getName();
			try {
				new File(copy).delete();
				if (!CopyFile.copyFile(file.getPath(), copy)) {
					// A failure returns at once, and libraries loaded before it stay loaded.
					return false;
				}
				System.load(copy);
				// The list grows with each call, one name and a semicolon per library loaded.
				DiagnoseConstants.LOAD_SO_LIST += file.getName() + ";";
				loaded = true;
			} catch (UnsatisfiedLinkError e) {
				e.printStackTrace();
				return false;
			}
		}
		return loaded;
	}

	/** Makes the loaded vehicle software call back CToJava. */
	public void getJavaFunction() {
		CToJava.init(mContext);
		// The slash form is the JNI class name, e.g. com/mibevik/expedition/cto/CToJava; init runs
		// first so CToJava is ready before the software can call it.
		new StdJni().setCallbackEnv(CToJava.class.getName().replace('.', '/'));
	}

	public boolean isRunning() {
		return running;
	}

	/**
	 * Runs the loaded vehicle software on its own thread, with the connector link and the log of
	 * this diagnosis; the callback hears diagnoseFinished when its main function returns.
	 */
	public void startDiagnose(String serialNo, String softName) {
		// Cleared so an exit requested for an earlier run does not make this run answer its pages
		// with FEEDBACK_BACK.
		exiting = false;
		running = true;
		getJavaFunction();
		DiagnoseLogUtil.getInstance().startLog(diagReportPath, serialNo, softName);
		socketClient = new LocalSocketClient();
		// The link is started only with a connector connected, but stopThread is always called
		// when the run ends.
		if (DiagnoseConstants.driviceConnStatus) {
			socketClient.start();
		}
		new Thread("DiagnoseMain") {
			@Override
			public void run() {
				int result = new DynamicDepot().DiagnoseMain();
				socketClient.stopThread();
				DiagnoseLogUtil.getInstance().stopLog();
				// The listener hears the result before running goes false, so isRunning is still
				// true while it handles diagnoseFinished.
				if (mListener != null) {
					mListener.diagnoseFinished(result);
				}
				running = false;
			}
		}.start();
	}

	/**
	 * Reads the vehicle's VIN over OBD with the VIN library of a version folder (VINDynamicDepot,
	 * whose connector exchanges go through LocalSocketClientVIN) and names the vehicle software
	 * that fits it: {VIN, softpackageid ("" for none)}, or null when no VIN could be read or no
	 * connector is connected. It blocks while the library works: call it off the UI thread.
	 */
	public String[] readVin(String vinLibPath) {
		if (!DiagnoseConstants.driviceConnStatus || !LoadDynLib(vinLibPath)) {
			return null;
		}
		LocalSocketClientVIN client = new LocalSocketClientVIN();
		client.start();
		try {
			// Cleared so a VIN from an earlier read is never returned for this one.
			DiagnoseConstants.VIN_CODE = null;
			VINDynamicDepot vin = new VINDynamicDepot();
			if (vin.OBDReadVIN() != 0 || DiagnoseConstants.VIN_CODE == null) {
				return null;
			}
			// Both calls run while the client is started; the finally block stops it on every
			// path, null result included.
			return new String[] { DiagnoseConstants.VIN_CODE, vin.AutoSearchVehByVIN(DiagnoseConstants.VIN_CODE, 0) };
		} finally {
			client.stopThread();
		}
	}

	/**
	 * Leaves the diagnosis: the page on screen and every page the software sends until its main
	 * function returns are answered with FEEDBACK_BACK.
	 */
	public void diagFinish(boolean exit) {
		exiting = exit;
		// The answer is sent only while the software is waiting; with exit false the call only
		// clears the flag.
		if (exit && DiagnoseConstants.OLD_DIAG_WAIT) {
			feedbackCommand(new byte[] { FEEDBACK_BACK });
		}
	}

	/** Answers the page the vehicle software waits on with a hex string (see feedbackCommand). */
	public Integer feedbackUICommand(String hexCommand) {
		byte[] data = ByteHexHelper.hexStringToBytes(hexCommand);
		if (data == null) {
			return -1;
		}
		feedbackCommand(data);
		return 0;
	}

	/** Answers the page the vehicle software waits on. */
	public void feedbackCommand(byte[] data) {
		// The answer is stored before the wait flag is cleared, so when the flag reads false the
		// answer is already in place.
		DiagnoseConstants.OLD_DIAG_FEEDBACK = data;
		DiagnoseConstants.OLD_DIAG_WAIT = false;
	}

	/** Decodes a page packet of the vehicle software (see the class comment) for the callback. */
	public void forwardOldUIData(byte[] packet) {
		// Packets too short to hold a type, and every page after an exit or with no listener, are
		// answered with FEEDBACK_BACK without a callback.
		if (exiting || mListener == null || packet.length < 4) {
			feedbackCommand(new byte[] { FEEDBACK_BACK });
			return;
		}
		int type = packet[3] & 0xff;
		// Bounded by the array, so a length field larger than the packet cannot make the reader
		// run past its end.
		int length = Math.min(ByteHexHelper.intPackLength(packet), packet.length);
		Fields f = new Fields(packet, 4, length);
		String title = f.next();
		switch (type) {
		case PAGE_MESSAGE: {
			int kind = f.nextInt();
			String text = f.next();
			// Example: kind 5 becomes 2 (Yes/No); a negative kind, or a kind that does not parse
			// and so reads as 0, becomes OK.
			mListener.dialogDataCallback(DIALOG_TYPES[Math.max(0, Math.min(kind, 2))], title, text);
			break;
		}
		case PAGE_NO_WAIT_MESSAGE:
			mListener.dialogDataCallback(DiagnoseConstants.UI_TYPE_NOWAITMESSAGEBOX, title, f.next());
			// Answered at once with an empty answer, so the software goes on without waiting for
			// the user.
			feedbackCommand(new byte[0]);
			break;
		case PAGE_MENU:
		case PAGE_RESET_CARICON_MENU: {
			ArrayList<BasicMenuBean> menus = new ArrayList<BasicMenuBean>();
			while (f.hasNext()) {
				BasicMenuBean bean = new BasicMenuBean();
				// Ids are list positions from 0, the same number sent back as the chosen item.
				bean.setId(String.valueOf(menus.size()));
				bean.setTitle(f.next());
				menus.add(bean);
			}
			mListener.menuDataCallback(type == PAGE_MENU ? DiagnoseConstants.UI_TYPE_MENU
					: DiagnoseConstants.UI_TYPE_RESET_CARICON_MENU, title, menus);
			break;
		}
		case PAGE_FAULTCODE: {
			ArrayList<BasicFaultCodeBean> codes = new ArrayList<BasicFaultCodeBean>();
			// Each code takes four fields, so a packet cut short in a group fills the rest of that
			// bean from the empty field reads.
			while (f.hasNext()) {
				BasicFaultCodeBean bean = new BasicFaultCodeBean();
				bean.setId(String.valueOf(codes.size()));
				bean.setTitle(f.next());
				bean.setContext(f.next());
				bean.setStatus(f.next());
				bean.setSys(f.next());
				codes.add(bean);
			}
			mListener.faultCodeDataCallback(DiagnoseConstants.UI_TYPE_FAULTCODE, title, codes);
			break;
		}
		case PAGE_DATASTREAM_SELECT: {
			ArrayList<BasicSelectMenuBean> items = new ArrayList<BasicSelectMenuBean>();
			while (f.hasNext()) {
				BasicSelectMenuBean bean = new BasicSelectMenuBean();
				bean.setId(String.valueOf(items.size()));
				bean.setNum(items.size());
				bean.setTitle(f.next());
				items.add(bean);
			}
			mListener.dataStreamSelectDataCallback(DiagnoseConstants.UI_TYPE_DATASTREAM_SELECT, title, items);
			break;
		}
		case PAGE_DATASTREAM: {
			ArrayList<BasicDataStreamBean> items = new ArrayList<BasicDataStreamBean>();
			while (f.hasNext()) {
				BasicDataStreamBean bean = new BasicDataStreamBean();
				// Unlike the other pages, the id comes from the packet and not from the list
				// position.
				bean.setId(f.next());
				bean.setTitle(f.next());
				bean.setValue(f.next());
				bean.setUnit(f.next());
				bean.setStandardvalue(f.next());
				bean.setValuestatus(f.next());
				items.add(bean);
			}
			mListener.dataStreamDataCallback(DiagnoseConstants.UI_TYPE_DATASTREAM, title, items);
			break;
		}
		case PAGE_ACTIVE_TEST: {
			ArrayList<BasicDataStreamBean> values = new ArrayList<BasicDataStreamBean>();
			// The count comes first, then that many triples; every field after them is read as a
			// button.
			for (int i = f.nextInt(); i > 0; i--) {
				BasicDataStreamBean bean = new BasicDataStreamBean();
				bean.setId(String.valueOf(values.size()));
				bean.setTitle(f.next());
				bean.setValue(f.next());
				bean.setUnit(f.next());
				values.add(bean);
			}
			mListener.activeTestDataCallback(DiagnoseConstants.UI_TYPE_ACTIVE_TEST, title, values, buttons(f));
			break;
		}
		case PAGE_SPECIAL_FUNCTION: {
			// Example data: "2", "Name", "60", "Value", "40", "1", "A", "B", then buttons; this
			// gives two columns at 60 and 40 percent and one row A, B.
			int columns = f.nextInt();
			ArrayList<BasicSpeciaFunctionBean> heads = new ArrayList<BasicSpeciaFunctionBean>();
			int[] scale = new int[columns];
			for (int i = 0; i < columns; i++) {
				heads.add(cell(f.next()));
				scale[i] = f.nextInt();
			}
			ArrayList<ArrayList<BasicSpeciaFunctionBean>> rows = new ArrayList<ArrayList<BasicSpeciaFunctionBean>>();
			for (int r = f.nextInt(); r > 0; r--) {
				ArrayList<BasicSpeciaFunctionBean> row = new ArrayList<BasicSpeciaFunctionBean>();
				for (int i = 0; i < columns; i++) {
					row.add(cell(f.next()));
				}
				rows.add(row);
			}
			mListener.speciaFunctionDataCallback(DiagnoseConstants.UI_TYPE_SPECIAL_FUNCTION, title, heads, scale, rows,
					buttons(f));
			break;
		}
		default:
			// a page this engine does not know is left at once
			feedbackCommand(new byte[] { FEEDBACK_BACK });
			break;
		}
	}

	private static ArrayList<BasicButtonBean> buttons(Fields f) {
		ArrayList<BasicButtonBean> buttons = new ArrayList<BasicButtonBean>();
		// Takes every field left to the end of the page, with ids numbered by position.
		while (f.hasNext()) {
			BasicButtonBean bean = new BasicButtonBean();
			bean.setId(String.valueOf(buttons.size()));
			bean.setTitle(f.next());
			buttons.add(bean);
		}
		return buttons;
	}

	private static BasicSpeciaFunctionBean cell(String text) {
		BasicSpeciaFunctionBean bean = new BasicSpeciaFunctionBean();
		bean.setTitle(text);
		return bean;
	}

	/** The NUL-terminated fields of a page's data; a missing field reads as "". */
	private static class Fields {
		private final byte[] data;
		private int pos;
		private final int end;

		Fields(byte[] data, int start, int end) {
			this.data = data;
			this.pos = start;
			this.end = end;
		}

		boolean hasNext() {
			return pos < end;
		}

		String next() {
			int start = pos;
			while (pos < end && data[pos] != 0) {
				pos++;
			}
			String field;
			try {
				// UTF-8 is supported by every Java runtime, so the catch only meets the checked
				// exception.
				field = new String(data, start, pos - start, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				field = "";
			}
			// Steps over the NUL, so the next read starts at the following field.
			pos++;
			return field;
		}

		int nextInt() {
			try {
				return Integer.parseInt(next().trim());
			} catch (NumberFormatException e) {
				// A field that is not a number reads as 0, so a damaged count yields no entries
				// instead of an exception.
				return 0;
			}
		}
	}
}
