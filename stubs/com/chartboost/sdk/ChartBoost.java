/* Stand-in for ChartBoost's SDK (interstitial ads): logs each call; nothing is sent or shown. */
package com.chartboost.sdk;

import android.content.Context;
import android.util.Log;

public class ChartBoost {
	private static final ChartBoost shared = new ChartBoost();

	public static ChartBoost getSharedChartBoost(Context context) {
		Log.i("ChartBoost", "getSharedChartBoost");
		return shared;
	}

	public void setAppId(String appId) {
		Log.i("ChartBoost", "setAppId " + appId);
	}

	public void setAppSignature(String appSignature) {
		Log.i("ChartBoost", "setAppSignature " + appSignature);
	}

	public void setReadTimeout(int timeout) {
		Log.i("ChartBoost", "setReadTimeout " + timeout);
	}

	public void setConnectionTimeout(int timeout) {
		Log.i("ChartBoost", "setConnectionTimeout " + timeout);
	}

	public void install() {
		Log.i("ChartBoost", "install");
	}

	public void cacheInterstitial() {
		Log.i("ChartBoost", "cacheInterstitial");
	}
}
