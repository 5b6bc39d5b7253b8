/*
 * Maps a language code to the index of its first matching LANGUAGES prefix.
 */
package com.renvenix.diagnosemodule.utils;

import java.util.Locale;

/**
 * The vehicle software's language number for an Android language code ("en", "zh", …). A code
 * the software does not know gives English (0).
 */
public class AndroidToLan {
	private static final String[] LANGUAGES = { "en", "zh", "de", "fr", "es", "it", "ja", "ko", "ru", "pt" };

	public static int languages(String language) {
		if (language != null) {
			String code = language.trim().toLowerCase(Locale.US);
			for (int i = 0; i < LANGUAGES.length; i++) {
				// Prefix matching lets region forms count: " ZH_cn" gives 1 and "pt-BR" gives 9.
				if (code.startsWith(LANGUAGES[i])) {
					return i;
				}
			}
		}
		return 0;
	}
}
