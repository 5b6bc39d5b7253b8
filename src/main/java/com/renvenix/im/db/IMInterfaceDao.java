/*
 * Saves a fresh set of interface config pairs. Area and number are appended to the given list, and
 * the whole interface table is replaced by it. Two avatar base URLs are then read back into
 * ApplicationConfig, and currentTime is stored under "stamptime".
 */
package com.renvenix.im.db;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.renvenix.golo3.config.ApplicationConfig;
import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.db.InterfaceTable;

import java.util.List;

import org.json.JSONObject;

/**
 * IM接口地址配置
 * */
public class IMInterfaceDao {
	private InterfaceTable mHelper = null;

	public IMInterfaceDao() {
		mHelper = new InterfaceTable();
	}

	public void getProConfigUrls(List<JSONObject> dataArray, Long currentTime,
			String area, String no) throws Exception {

		// A null list does nothing at all, leaving the table, URLs and stamp as they were.
		if (dataArray != null) {
			JSONObject json1 = new JSONObject();
			json1.put("key", InterfaceConfig.CONFIG_AREA).put("value", area);
			// Adds to the caller's list, so the caller sees these two extra entries afterwards.
			dataArray.add(json1);
			JSONObject json2 = new JSONObject();
			json2.put("key", InterfaceConfig.CONFIG_NO).put("value", no);
			dataArray.add(json2);
			// Failures while deleting or inserting are passed to the caller, and the lookups and
			// stamp time below are then skipped.
			mHelper.deleteTable();
			mHelper.insertArray(dataArray);

			// Read after the insert, so they reflect the rows just written.
			ApplicationConfig.BASE_FILE_URL_SHENGZHEN = mHelper
					.searchValue4Key(InterfaceConfig.AVATAR_PATH_SHENGZHENG);
			ApplicationConfig.BASE_FILE_URL_USA = mHelper
					.searchValue4Key(InterfaceConfig.AVATAR_PATH_USA);
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(ApplicationConfig.context);
			SharedPreferences.Editor edit = settings.edit();
			edit.putLong("stamptime", currentTime);
			// commit writes synchronously before returning.
			edit.commit();
		}
	}
}
