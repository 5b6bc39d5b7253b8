/*
 * Writes error lines to the Android log under the given tag; a null message is logged as "null".
 */
package message.tools;

import android.util.Log;

/** The message module's log. */
public class LogUtilMsg {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
