/* Stand-in for Flurry's SDK (analytics): logs each call; nothing is sent. */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	public static void setCatalogIntentName(String intentName) {
		Log.i("FlurryAgent", "setCatalogIntentName " + intentName);
	}

	public static void enableAppCircle() {
		Log.i("FlurryAgent", "enableAppCircle");
	}

	public static void onStartSession(Context context, String apiKey) {
		Log.i("FlurryAgent", "onStartSession " + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.i("FlurryAgent", "onEndSession");
	}
}
