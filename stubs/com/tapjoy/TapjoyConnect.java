/* Stand-in for Tapjoy's SDK (offerwall points): keeps the user's point balance here, not on Tapjoy's server. */
package com.tapjoy;

import android.content.Context;

public class TapjoyConnect {
	private static final String CURRENCY_NAME = "Coins";
	private static TapjoyConnect instance;
	private String userID;
	private int tapPoints;

	public static void requestTapjoyConnect(Context context, String appID, String secretKey) {
		instance = new TapjoyConnect();
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	/** Points come in when the user completes an offer; here only a test's own call adds them. */
	public void awardTapPoints(int amount) {
		tapPoints += amount;
	}

	public void getTapPoints(TapjoyNotifier notifier) {
		// Answers synchronously here; Tapjoy's SDK answers after a server request.
		notifier.getUpdatePoints(CURRENCY_NAME, tapPoints);
	}

	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier) {
		if (amount > tapPoints) {
			notifier.getSpendPointsResponseFailed("Balance " + tapPoints + " is less than " + amount);
			return;
		}
		tapPoints -= amount;
		notifier.getSpendPointsResponse(CURRENCY_NAME, tapPoints);
	}
}
