/* Stand-in for the maker's cross-promotion library: logs each call; no promotion is fetched or shown. */
package com.g6677.spread;

import android.content.Context;
import android.util.Log;

public class SpreadApi {
	public static void startSpread(Context context) {
		Log.i("SpreadApi", "startSpread");
	}

	public static void showUpdateAlert() {
		Log.i("SpreadApi", "showUpdateAlert");
	}

	public static void showNormalAlert() {
		Log.i("SpreadApi", "showNormalAlert");
	}

	public static void showNormalAlertAgain(Context context) {
		Log.i("SpreadApi", "showNormalAlertAgain");
	}
}
