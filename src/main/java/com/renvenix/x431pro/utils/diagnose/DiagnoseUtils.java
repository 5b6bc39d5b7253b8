/*
 * Removes the libs/renvenix folder under the app's private data directory, which it finds through
 * PackageManager.
 */
package com.renvenix.x431pro.utils.diagnose;

import android.content.Context;
import android.content.pm.PackageManager;

import com.renvenix.diagnosemodule.utils.CopyFile;

public class DiagnoseUtils {
	public static void deleteTempSo(Context mContext){
		PackageManager mPackageManager;
		mPackageManager = mContext.getPackageManager();
		String dataDir = null;
		try {
			// If the package lookup fails, dataDir stays null and the built path starts with
			// "null".
			dataDir = mPackageManager.getApplicationInfo(mContext.getPackageName(), 0).dataDir;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
    	// Deletes the libs/renvenix folder inside this app's private data directory.
    	CopyFile.delectFile(dataDir+"/libs/renvenix/");
	}
}
