/*
 * Exactly one of these methods is called per lookup, on the caller's thread.
 */
package com.renvenix.golo3.config;

/**
 * The answer of InterfaceDao.requetConfigUrl: the URL of the key, or that the stored config has
 * none.
 */
public interface SearchCallBack {
	void searchActionSuccess(String url);

	void searchActionFaile();
}
