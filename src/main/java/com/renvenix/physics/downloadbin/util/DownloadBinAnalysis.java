package com.renvenix.physics.downloadbin.util;

import com.renvenix.diagnosemodule.utils.OrderMontage;
import com.renvenix.physics.entity.AnalysisData;
import com.renvenix.physics.listener.OnDownloadBinListener;
import com.renvenix.physics.utils.ByteHexHelper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads the connector's replies to the firmware download commands. A request is a connector frame
 * (55 AA F0 F8, length, counter, command, data, check byte); its reply is 55 AA F8 F0, the length,
 * the request's counter, the command with 0x40 added to its first byte (24 02 gives 64 02), the
 * data and the XOR check byte of the address to the data. The data's first byte is the state: 00
 * done, anything else refused. A numbered analysis gives null for no reply to that command.
 */
public class DownloadBinAnalysis extends Analysis {
	/** The download hands no parameter back: nothing is kept. */
	@Override
	public void returnParam(String str) {
	}

	/** True when returnByte is a whole, unbroken reply to the request frame cData. */
	@Override
	public boolean analysisData(byte[] returnByte, byte[] cData) {
		if (returnByte == null || cData == null || returnByte.length < 10 || cData.length < 10) {
			return false;
		}
		int length = ((returnByte[4] & 0xff) << 8) | (returnByte[5] & 0xff);
		byte check = OrderMontage.check(returnByte, 2, returnByte.length - 1);
		return returnByte[0] == 0x55 && returnByte[1] == (byte) 0xaa && returnByte[2] == (byte) 0xf8
				&& returnByte[3] == (byte) 0xf0 && returnByte.length == 7 + length
				&& check == returnByte[returnByte.length - 1] && returnByte[6] == cData[6]
				&& returnByte[7] == (byte) (cData[7] + 0x40) && returnByte[8] == cData[8];
	}

	/** The reply returnByte to the request cData, or null when it is none. */
	@Override
	public AnalysisData analysis(byte[] returnByte, byte[] cData) {
		if (!analysisData(returnByte, cData)) {
			return null;
		}
		byte[] data = Arrays.copyOfRange(returnByte, 9, returnByte.length - 1);
		return new AnalysisData(ByteHexHelper.bytesToHexString(Arrays.copyOfRange(cData, 7, 9)),
				data.length > 0 && data[0] == 0, data);
	}

	@Override
	public AnalysisData analysis(byte[] returnByte, byte[] cData, OnDownloadBinListener mDownload) {
		return analysis(returnByte, cData);
	}

	/** Whether the connector did command: null when analysisData answers no such command. */
	private static Boolean done(AnalysisData analysisData, String command) {
		if (analysisData == null || !command.equals(analysisData.getCommand())) {
			return null;
		}
		return analysisData.getState();
	}

	/** The text after the state byte of a done command, else null. */
	private static String text(AnalysisData analysisData, String command) {
		if (!Boolean.TRUE.equals(done(analysisData, command))) {
			return null;
		}
		byte[] data = analysisData.getData();
		return new String(data, 1, data.length - 1);
	}

	private static ArrayList<String> texts(AnalysisData analysisData, String command) {
		String text = text(analysisData, command);
		return text == null ? null : new ArrayList<String>(Arrays.asList(text.split("\u0000")));
	}

	@Override
	public String[] analysis2103(AnalysisData analysisData) {
		ArrayList<String> texts = texts(analysisData, "2103");
		return texts == null ? null : texts.toArray(new String[texts.size()]);
	}

	@Override
	public ArrayList<String> analysis2105(AnalysisData analysisData) {
		return texts(analysisData, "2105");
	}

	@Override
	public Boolean analysis2109(AnalysisData analysisData) {
		return done(analysisData, "2109");
	}

	@Override
	public Boolean analysis2110(AnalysisData analysisData) {
		return done(analysisData, "2110");
	}

	@Override
	public Boolean analysis2111(AnalysisData analysisData) {
		return done(analysisData, "2111");
	}

	@Override
	public String analysis2114(AnalysisData analysisData) {
		return text(analysisData, "2114");
	}

	/** Reset into the loader. */
	@Override
	public Boolean analysis2402(AnalysisData analysisData) {
		return done(analysisData, "2402");
	}

	/** The baud rate of the download. */
	@Override
	public Boolean analysis2403(AnalysisData analysisData) {
		return done(analysisData, "2403");
	}

	/** The address and size of the firmware. */
	@Override
	public Boolean analysis2404(AnalysisData analysisData) {
		return done(analysisData, "2404");
	}

	/** A block of the firmware at its address. */
	@Override
	public Boolean analysis2405(AnalysisData analysisData) {
		return done(analysisData, "2405");
	}

	/** Reset into the new firmware. */
	@Override
	public Boolean analysis2407(AnalysisData analysisData) {
		return done(analysisData, "2407");
	}

	@Override
	public String analysis2502(AnalysisData analysisData) {
		return text(analysisData, "2502");
	}

	@Override
	public Boolean analysis2503(AnalysisData analysisData) {
		return done(analysisData, "2503");
	}

	@Override
	public Boolean analysis2504(AnalysisData analysisData) {
		return done(analysisData, "2504");
	}

	@Override
	public Boolean analysis2505(AnalysisData analysisData) {
		return done(analysisData, "2505");
	}
}
