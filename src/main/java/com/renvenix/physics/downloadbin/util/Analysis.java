/*
 * Declares, without bodies, what a subclass must supply to turn a returned byte array and a cData
 * array into an AnalysisData object, and to read results back out of one. Each numbered analysis
 * method takes an AnalysisData and yields a Boolean, String, String[] or list of strings.
 */
package com.renvenix.physics.downloadbin.util;

import com.renvenix.physics.entity.AnalysisData;
import com.renvenix.physics.listener.OnDownloadBinListener;

import java.util.ArrayList;

public abstract class Analysis {
	public abstract void returnParam(String str);
	
	public abstract String[] analysis2103(AnalysisData analysisData);

	public abstract Boolean analysis2109(AnalysisData analysisData);

	public abstract Boolean analysis2110(AnalysisData analysisData);
	
	public abstract ArrayList<String> analysis2105(AnalysisData analysisData);

	public abstract Boolean analysis2111(AnalysisData analysisData);

	public abstract Boolean analysis2402(AnalysisData analysisData);

	public abstract Boolean analysis2403(AnalysisData analysisData);

	public abstract Boolean analysis2404(AnalysisData analysisData);

	public abstract Boolean analysis2407(AnalysisData analysisData);

	public abstract Boolean analysis2405(AnalysisData analysisData);

	public abstract Boolean analysis2503(AnalysisData analysisData);

	public abstract Boolean analysis2505(AnalysisData analysisData);
	
	public abstract Boolean analysis2504(AnalysisData analysisData);
	 
	public abstract AnalysisData analysis(byte[] returnByte, byte[] cData);

	/**
	 * Returns a primitive boolean, unlike the Boolean of the numbered methods, so an
	 * implementation cannot return null here.
	 */
	public abstract boolean analysisData(byte[] returnByte,
			byte[] cData);

	public abstract String analysis2114(AnalysisData analysisData);

	public abstract String analysis2502(AnalysisData analysisData);

	/**
	 * Takes the same inputs as the two-argument overload plus an OnDownloadBinListener; what the
	 * listener receives is left to each subclass.
	 */
	public abstract AnalysisData analysis(byte[] returnByte, byte[] cData,
			OnDownloadBinListener mDownload);
}
