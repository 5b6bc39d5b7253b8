/*
 * Describes a connection holder that exposes raw input and output streams, a connect call taking
 * an int mode, and paired getters and setters for a command, an int state, a Timer, a Bridge and a
 * command-wait flag.
 */
package com.renvenix.physics.impl;

import android.content.Context;

import com.renvenix.physics.utils.Bridge;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Timer;

public interface IPhysics {
	public void connect(int mode);

	public String getDeviceName();

	public Context getContext();

	public void setCommand(String command);

	public String getCommand();

	public void setState(int state);

	public int getState();

	public void setTimer(Timer timer);

	public Timer getTimer();

	public void setBridge(Bridge bridge);

	public Bridge getBridge();

	public void setCommand_wait(boolean commandWait);

	public boolean getCommand_wait();

	abstract public InputStream getInputStream();

	abstract public OutputStream getOutputStream();
}
