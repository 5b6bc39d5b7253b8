/*
 * Reads the codes from the JVM's default Locale at each call, so they follow any change of the
 * default.
 */
package com.renvenix.framework.utils.lang;

import java.util.Locale;

/** The device's language ("zh", "en", …) and country ("CN", "US", …). */
public class LangManager {

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }
}
