// Stand-in for the tracking SDK, an ad-attribution service (not served): each call logs its name
// and the values it got under the tag "Tracking".
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

/**
 * Calls only log their name and values and send nothing, unlike the real SDK, which reports
 * events; getDeviceId gives a random per-process UUID.
 */
public class Tracking {
	private static final String deviceId = UUID.randomUUID().toString();

	private static void log(String name, Object... values) {
		Log.i("Tracking", name + Arrays.asList(values));
	}

	public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
		log("initWithKeyAndChannelId", appKey, channelId);
	}

	public static void setLoginSuccessBusiness(String accountId) {
		log("setLoginSuccessBusiness", accountId);
	}

	public static void setRegisterWithAccountID(String accountId) {
		log("setRegisterWithAccountID", accountId);
	}

	public static String getDeviceId() {
		return deviceId;
	}

	public static void setPaymentStart(String transactionId, String paymentType,
			String currencyType, float currencyAmount) {
		log("setPaymentStart", transactionId, paymentType, currencyType, currencyAmount);
	}

	public static void setPayment(String transactionId, String paymentType, String currencyType,
			float currencyAmount) {
		log("setPayment", transactionId, paymentType, currencyType, currencyAmount);
	}

	public static void exitSdk() {
		log("exitSdk");
	}
}
