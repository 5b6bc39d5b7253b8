package com.renvenix.golo3.tools;

/** String helpers of the golo modules. */
public class StringUtils {

    /** True for null and "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
