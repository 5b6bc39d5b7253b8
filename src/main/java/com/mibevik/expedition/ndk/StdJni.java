/*
 * Native setters only; DiagnoseBusiness.getJavaFunction calls setCallbackEnv with CToJava's name,
 * dots turned to slashes, right after CToJava.init.
 */
package com.mibevik.expedition.ndk;

/**
 * The vehicle software's settings from the Java side: the state code of the last connector
 * exchange (0 or -0x0e) and the class it calls back (a JNI class name, e.g.
 * com/mibevik/expedition/cto/CToJava). Like VINDynamicDepot it loads no library: the vehicle
 * software that provides these natives is loaded by DiagnoseBusiness.LoadDynLib.
 */
public class StdJni {

	public native int setStateCode(int stateCode);

	public native int setCallbackEnv(String callbackClass);
}
