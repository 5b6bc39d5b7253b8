/*
 * Lists the diagnosis log files in the logs folder and keeps only the names that parse as serial
 * number, software name and time stamp. It sorts them newest first and can look up the latest log
 * for one software and connector. getDiagnoseLogFile scans the full list, so its first match is
 * the newest.
 */
package com.renvenix.x431pro.utils.diagnose;

import com.renvenix.diagnosemodule.utils.DiagnoseLogUtil;
import com.renvenix.x431pro.utils.PathUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.Vector;

/**
 * Finds the diagnosis logs (DiagnoseLogUtil's SERIALNO_SOFTNAME_yyyyMMddHHmmss.txt files) in the
 * logs folder, newest first.
 */
public class DiagnoseLogInfoSearchUtil {

	/** The logs, newest first; at most maxCount of them, all for 0. */
	public static Vector<DiagnoseLogFileInfo> getDiagnoseLogFileList(int maxCount) {
		Vector<DiagnoseLogFileInfo> logs = new Vector<DiagnoseLogFileInfo>();
		File[] files = new File(PathUtils.getLogsPath()).listFiles();
		if (files != null) {
			for (File file : files) {
				DiagnoseLogFileInfo info = DiagnoseLogFileInfo.parse(file);
				if (info != null) {
					logs.add(info);
				}
			}
		}
		Collections.sort(logs, new Comparator<DiagnoseLogFileInfo>() {
			@Override
			public int compare(DiagnoseLogFileInfo a, DiagnoseLogFileInfo b) {
				// The stamps are compared as text; this matches time order for fixed-width digit
				// stamps, so b before a puts the newest first.
				return b.stamp.compareTo(a.stamp);
			}
		});
		if (maxCount > 0 && logs.size() > maxCount) {
			// Trimming the sorted vector keeps its first maxCount entries, which are the newest
			// ones.
			logs.setSize(maxCount);
		}
		return logs;
	}

	/** The newest log of a vehicle software on a connector, null when there is none. */
	public static DiagnoseLogFileInfo getDiagnoseLogFile(String softName, String serialNo) {
		// Passing 0 gets every log; the list is newest first, so returning the first match gives
		// the newest one.
		for (DiagnoseLogFileInfo info : getDiagnoseLogFileList(0)) {
			// The software name is compared ignoring case and the serial number exactly; a null
			// softName never matches.
			if (info.getVehicleSoftname().equalsIgnoreCase(softName) && info.getDeviceSN().equals(serialNo)) {
				return info;
			}
		}
		return null;
	}

	public static class DiagnoseLogFileInfo {
		private String filename;
		private String createDate;
		private String deviceSN;
		private String vehicleSoftname;
		private String stamp;

		/** The log a file name describes; null for a file that is no diagnosis log. */
		static DiagnoseLogFileInfo parse(File file) {
			String name = file.getName();
			// The serial number ends at the first '_' and the stamp starts after the last one, so
			// the software name may itself hold underscores: "A_B_C_S.txt" gives serial "A",
			// software "B_C" and stamp "S".
			int first = name.indexOf('_');
			int last = name.lastIndexOf('_');
			// Folders, other suffixes, a name that starts with '_' or has none, and a name with
			// only one '_' are all skipped.
			if (!file.isFile() || !name.endsWith(DiagnoseLogUtil.LOG_SUFFIX) || first <= 0 || last <= first) {
				return null;
			}
			DiagnoseLogFileInfo info = new DiagnoseLogFileInfo();
			// The stamp is the text between the last '_' and the suffix.
			info.stamp = name.substring(last + 1, name.length() - DiagnoseLogUtil.LOG_SUFFIX.length());
			try {
				// The stamp must parse with the log date pattern, or the file is skipped; it is
				// then shown in the "yyyy-MM-dd HH:mm:ss" form.
				info.createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(
						new SimpleDateFormat(DiagnoseLogUtil.LOG_DATE_PATTERN, Locale.US).parse(info.stamp));
			} catch (ParseException e) {
				return null;
			}
			info.filename = file.getPath();
			info.deviceSN = name.substring(0, first);
			info.vehicleSoftname = name.substring(first + 1, last);
			return info;
		}

		public String getFilename() {
			return filename;
		}

		public String getCreateDate() {
			return createDate;
		}

		public String getDeviceSN() {
			return deviceSN;
		}

		public String getVehicleSoftname() {
			return vehicleSoftname;
		}
	}
}
