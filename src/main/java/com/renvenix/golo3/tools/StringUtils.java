package com.renvenix.golo3.tools;

/** String helpers of the golo modules: the program's (isEmpty: true for null and ""). */
public class StringUtils extends com.renvenix.x431pro.utils.StringUtils {
}
