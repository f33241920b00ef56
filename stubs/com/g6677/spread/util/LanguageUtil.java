/* Stand-in for the maker's cross-promotion library: texts in the device's language, English where it has none. */
package com.g6677.spread.util;

import java.util.Locale;
import java.util.Map;

public class LanguageUtil {
	/** Each key's text in English, then Chinese. */
	private static final Map<String, String[]> TEXTS = Map.of("ok", new String[] {"OK", "确定"});

	public static String getStringByKey(String key) {
		String[] texts = TEXTS.get(key);
		return Locale.getDefault().getLanguage().equals("zh") ? texts[1] : texts[0];
	}
}
