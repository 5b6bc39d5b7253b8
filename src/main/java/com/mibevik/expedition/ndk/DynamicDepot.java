/*
 * Declares natives only and loads no library itself, so each call throws UnsatisfiedLinkError
 * until LoadDynLib has loaded a library that provides it.
 */
package com.mibevik.expedition.ndk;

/**
 * Entry points of the loaded vehicle software: DiagnoseMain runs a diagnosis to its end (its pages
 * come through CToJava), OBDReadVIN reads the VIN over OBD and AutoSearchVehByVIN names the
 * vehicle software that fits a VIN. The natives come from the library DiagnoseBusiness.LoadDynLib
 * loads.
 */
public class DynamicDepot {

	public native int DiagnoseMain();

	public native String AutoSearchVehByVIN(String vin, int nType);

	public native int OBDReadVIN();
}
