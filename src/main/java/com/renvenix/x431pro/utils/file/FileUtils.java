/*
 * Static file helpers. They report free external storage in a chosen unit and list the 12-digit
 * serial-number folders under a path. They also delete a folder tree, test whether a path exists,
 * read a text file with line ends kept, and copy the top-level asset files into
 * PathUtils.getPackagePath(). No method throws; read and copy failures are logged through NLog.
 */
package com.renvenix.x431pro.utils.file;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.StatFs;

import com.renvenix.framework.utils.NLog;
import com.renvenix.x431pro.utils.PathUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** File helpers: free space, the serial folders, reading, deleting and copying the assets out. */
public class FileUtils {
	private static final String TAG = "FileUtils";

	/** Free space on external storage in unit: "B", "K", "M" or "G". */
	public static long getSDFreeSize(String unit) {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// The product of available blocks and block size is in long arithmetic, so large cards do
		// not overflow.
		long bytes = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
		if ("K".equalsIgnoreCase(unit)) {
			// Each unit shifts by a power of 1024 and truncates: 5,905,580,032 bytes is 5,767,168
			// K, 5,632 M or 5 G.
			return bytes >> 10;
		} else if ("M".equalsIgnoreCase(unit)) {
			return bytes >> 20;
		} else if ("G".equalsIgnoreCase(unit)) {
			return bytes >> 30;
		}
		// Any other unit, including null, returns bytes.
		return bytes;
	}

	/** The connector serial numbers with a folder under path: folder names of 12 digits. */
	public static List<String> getLocalSerialList(String path) {
		List<String> list = new ArrayList<String>();
		File[] files = new File(path).listFiles();
		if (files != null) {
			for (File file : files) {
				// matches needs the whole name to be exactly 12 digits, so "123456789012" counts
				// and "12345678901A" or a 13-digit name does not.
				if (file.isDirectory() && file.getName().matches("\\d{12}")) {
					list.add(file.getName());
				}
			}
		}
		return list;
	}

	/** Deletes the folder path with all it holds; true if nothing of it is left. */
	public static boolean deleteDirectory(String path) {
		return delete(new File(path));
	}

	private static boolean delete(File file) {
		File[] files = file.listFiles();
		if (files != null) {
			for (File child : files) {
				// Children are deleted first, so the folder is empty when its own delete runs;
				// their results are ignored and only the final check decides.
				delete(child);
			}
		}
		// A path that was already missing also returns true.
		return file.delete() || !file.exists();
	}

	public static boolean isFileExits(String path) {
		// Null or a missing path gives false.
		return path != null && new File(path).exists();
	}

	/** The text of the file path in charset, each line ended by "\n"; "" if it cannot be read. */
	public static String readFileAddNewLine(String path, String charset) {
		StringBuilder text = new StringBuilder();
		BufferedReader reader = null;
		try {
			// An unknown charset raises UnsupportedEncodingException, an IOException, so it is
			// logged like a missing file and gives "".
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), charset));
			String line;
			while ((line = reader.readLine()) != null) {
				// readLine drops the line ends, and each line gets a "\n" back, the last one too;
				// on a read error the lines read so far are returned.
				text.append(line).append('\n');
			}
		} catch (IOException e) {
			NLog.e(TAG, "read " + path + ": " + e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					// closing a file that was read
				}
			}
		}
		return text.toString();
	}

	/** Copies the files at the top of the program's assets into its folder (PathUtils.getPackagePath). */
	public static void copyAssetsFile(Context context) {
		AssetManager assets = context.getAssets();
		File dir = new File(PathUtils.getPackagePath());
		try {
			// Lists only the names at the top of the assets; the contents of subfolders are never
			// copied.
			String[] names = assets.list("");
			if (names == null) {
				return;
			}
			dir.mkdirs();
			for (String name : names) {
				InputStream in;
				try {
					in = assets.open(name);
				} catch (IOException e) {
					continue; // a folder
				}
				// An existing file of the same name is overwritten.
				OutputStream out = new FileOutputStream(new File(dir, name));
				try {
					byte[] buffer = new byte[8192];
					int n;
					while ((n = in.read(buffer)) > 0) {
						out.write(buffer, 0, n);
					}
				} finally {
					in.close();
					out.close();
				}
			}
		} catch (IOException e) {
			// One failed copy stops the whole loop, so the files after it are not copied.
			NLog.e(TAG, "copy assets: " + e);
		}
	}
}
