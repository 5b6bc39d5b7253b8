/*
 * Declares three instance methods whose bodies live in native code and are reached through JNI.
 */
package com.mibevik.expedition.ndk;

public class VINDynamicDepot {

	public native int OBDReadVIN();

	public native int VINDiagnoseMain();

	public native String AutoSearchVehByVIN(String vin, int nType);

}
