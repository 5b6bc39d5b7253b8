/*
 * formatTime picks a pattern by comparing the instant with now in the default time zone, then
 * formats with the default locale.
 */
package com.renvenix.golo3.tools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Times of list rows: "HH:mm" today, "MM-dd" earlier this year, "yyyy-MM-dd" before. */
public class DateUtil {

    public static String formatTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        String pattern;
        // Year is tested first because DAY_OF_YEAR alone would match the same date in another
        // year: 10 January last year and this year are both day 10.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd";
        } else {
            pattern = "HH:mm";
        }
        // A new formatter each call, so no SimpleDateFormat instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
