/*
 * Gathers stateless helpers many screens read: edition and area switches taken from
 * PreferencesManager settings, de-duplication of the make list, date formatting, IPv4 checks and
 * stacking two bitmaps. The edition checks read the application-wide context, so they give false
 * before it is set, while the other setting reads use the caller's context.
 */
package com.renvenix.x431pro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.im.GoloApplication;
import com.renvenix.x431pro.utils.db.CarIcon;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Small rules the screens share: units, which vehicle areas show, dates, IP addresses. */
public class Tools {

	/** The config service is chosen directly, not by looking up the region of the tablet's IP. */
	private static final boolean CONFIG_BY_IP = false;

	/**
	 * The USA edition (make pages All, America, Europe, Asia, Reset; trial reminder): the setting
	 * "usa_project", off unless set.
	 */
	public static boolean isUSAProject() {
		return isEdition("usa_project");
	}

	/** The Matco edition (make pages All, Reset, Favorites, History): the setting "matco_project". */
	public static boolean isMatcoProject() {
		return isEdition("matco_project");
	}

	private static boolean isEdition(String key) {
		return GoloApplication.context != null && PreferencesManager.getInstance(GoloApplication.context).get(key, false);
	}

	/**
	 * The All page's makes, one per name (two packages may carry the same make name): the first,
	 * unless a later one has its software and the first has not.
	 */
	public static List<CarIcon> mergedSomeVehicles(List<CarIcon> list) {
		// Maps an upper-cased name to its slot in merged, so a later duplicate replaces the kept
		// entry in place and the list keeps the order in which each name first appeared.
		Map<String, Integer> index = new HashMap<String, Integer>();
		List<CarIcon> merged = new ArrayList<CarIcon>();
		for (CarIcon carIcon : list) {
			// String.valueOf turns a null name into "null", so all unnamed makes share the key
			// "NULL", and Locale.US keeps the upper-casing independent of the device language.
			// Example: "Benz" and then "BENZ", with only the second downloaded, keeps the second
			// at the first one's position.
			String name = String.valueOf(carIcon.getName()).toUpperCase(Locale.US);
			Integer at = index.get(name);
			if (at == null) {
				index.put(name, merged.size());
				merged.add(carIcon);
			} else if (carIcon.getIsDownload() && !merged.get(at).getIsDownload()) {
				merged.set(at, carIcon);
			}
		}
		return merged;
	}

	public static boolean isGetConfigByIP() {
		return CONFIG_BY_IP;
	}

	/** The unit setting "Measuresion": 0 metric (the default), 1 imperial. */
	public static int getApplicationMeasuresion(Context context) {
		return PreferencesManager.getInstance(context).get("Measuresion", 0);
	}

	/** The reset page shows unless the setting "enable_reset" turns it off. */
	public static boolean isShowReset(Context context) {
		return PreferencesManager.getInstance(context).get("enable_reset", true);
	}

	/**
	 * The car areas show unless the tablet has only a heavy-duty connector (a heavy-duty serial
	 * number and no car one).
	 */
	public static boolean isShowCarArea(Context context) {
		PreferencesManager preferences = PreferencesManager.getInstance(context);
		// No heavy-duty serial shows the car area, a heavy-duty serial alone hides it, and both
		// serials together show it.
		return !isNotNull(preferences.get("heavydutySerialNo")) || isNotNull(preferences.get("carSerialNo"));
	}

	/** The heavy-duty area shows when a heavy-duty connector is set up. */
	public static boolean isShowHeavyduty(Context context) {
		return isNotNull(PreferencesManager.getInstance(context).get("heavydutySerialNo"));
	}

	public static boolean isNotNull(String str) {
		return str != null && str.length() > 0;
	}

	/** The time milliseconds written with pattern, e.g. "MM-dd HH:mm". */
	public static String getDate(long milliseconds, String pattern) {
		// A new formatter is made on each call, so no formatter is shared between threads. The
		// device's default locale and time zone shape the text.
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
	}

	/** The date of an appraisal. */
	public static String getAppraiseDate(long milliseconds) {
		return getDate(milliseconds, "yyyy-MM-dd HH:mm");
	}

	/** Whether ip is a dotted IPv4 address, four numbers from 0 to 255. */
	public static boolean checkIpSuccess(String ip) {
		return ip != null && ip.trim().matches("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
	}

	/** first with second below it, as wide as the wider of the two. */
	public static Bitmap add2Bitmap(Bitmap first, Bitmap second) {
		int width = Math.max(first.getWidth(), second.getWidth());
		Bitmap result = Bitmap.createBitmap(width, first.getHeight() + second.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		// The white fill shows wherever the narrower bitmap does not reach. Example: 100x50 over
		// 80x30 gives a 100x80 result, with the second bitmap drawn from y 50 and a 20-pixel white
		// strip to its right.
		canvas.drawColor(0xFFFFFFFF);
		canvas.drawBitmap(first, 0, 0, null);
		canvas.drawBitmap(second, 0, first.getHeight(), null);
		return result;
	}
}
