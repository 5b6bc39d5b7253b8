/*
 * Immutable row for the report file picker. All three values are fixed by the constructor and have
 * no setters.
 */
package com.renvenix.x431pro.module.golo;

/** A row of the report file picker: the name shown, the file or folder's path and its time. */
public class FileInfo {
	private String name;
	private String path;
	private long lastModified;

	public FileInfo(String name, String path, long lastModified) {
		this.name = name;
		this.path = path;
		this.lastModified = lastModified;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public long getLastModified() {
		return lastModified;
	}
}
