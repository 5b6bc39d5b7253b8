/*
 * Reads a service URL by key from InterfaceTable and reports it synchronously through a
 * SearchCallBack.
 */
package com.renvenix.golo3.config;

import android.text.TextUtils;

import com.renvenix.golo3.db.InterfaceTable;

/**
 * Looks up the URL of a service in the interface table that the config download filled
 * (IMInterfaceDao.getProConfigUrls).
 */
public class InterfaceDao {
	/**
	 * Each dao has its own table object, but all of them share one static database helper.
	 */
	private final InterfaceTable table = new InterfaceTable();

	/** Answers on the calling thread: searchActionFaile when the table has no URL for key. */
	public void requetConfigUrl(String key, SearchCallBack callBack) {
		String url = table.searchValue4Key(key);
		// An empty stored value counts as missing, the same as an absent key.
		if (TextUtils.isEmpty(url)) {
			callBack.searchActionFaile();
		} else {
			callBack.searchActionSuccess(url);
		}
	}
}
