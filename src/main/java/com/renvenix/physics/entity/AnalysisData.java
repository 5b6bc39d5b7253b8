/*
 * A holder filled by DownloadBinAnalysis.analysis. command is the request's two command bytes as
 * lower-case hex, and state is true only when the first data byte is zero. The data array is
 * stored as given.
 */
package com.renvenix.physics.entity;

/**
 * A device reply as a firmware download's Analysis has parsed it: the command it answers (as the
 * request gave it, e.g. "2402"), whether the connector did it, and the reply's data.
 */
public class AnalysisData {
	private final String command;
	private final boolean state;
	private final byte[] data;

	public AnalysisData(String command, boolean state, byte[] data) {
		this.command = command;
		this.state = state;
		this.data = data;
	}

	public String getCommand() {
		return command;
	}

	public boolean getState() {
		return state;
	}

	public byte[] getData() {
		return data;
	}
}
