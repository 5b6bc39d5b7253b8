/*
 * Streams a file across in 8 KB blocks and removes a path depth first.
 */
package com.renvenix.diagnosemodule.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a file and deletes a file or a whole folder. */
public class CopyFile {

	/** Copies src to dst, making dst's folder; false when the copy failed. */
	public static boolean copyFile(String src, String dst) {
		File target = new File(dst);
		target.getParentFile().mkdirs();
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new FileInputStream(src);
			out = new FileOutputStream(target);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			// Both streams are closed on success and on failure alike; a failed close is only
			// printed.
			close(in);
			close(out);
		}
	}

	/** Deletes the file, or the folder with everything in it. */
	public static void delectFile(String path) {
		delete(new File(path));
	}

	private static void delete(File file) {
		// listFiles gives null for a plain file or an unreadable folder, which ends the descent.
		File[] children = file.listFiles();
		if (children != null) {
			// Children go first because File.delete does not remove a folder that still has
			// entries.
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
