// Stand-in for the game SDK's server, a billing service (not served), with no network: it answers
// the pay status of an order from its own table, where an order is unpaid unless a test's own call
// has marked it paid.
package com.quicksdk.net;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class Connect {
	private static final Connect instance = new Connect();
	private final Map<String, String> paidAmounts = new ConcurrentHashMap<String, String>();

	public static Connect getInstance() {
		return instance;
	}

	/** Marks an order paid with its amount; only a test's own call does. */
	public void setOrderPaid(String orderNo, String amount) {
		paidAmounts.put(orderNo, amount);
	}

	public ApiResult<JSONObject> extramsNetApi(Context context, String path,
			HashMap<String, Object> params) {
		if (!"/v2/users/checkpaystatus".equals(path)) {
			return new ApiResult<JSONObject>(false, null, "no such api: " + path);
		}
		String amount = paidAmounts.get(String.valueOf(params.get("order_no")));
		return new ApiResult<JSONObject>(true, new JSONObject(Map.of(
				"pay_status", amount == null ? "0" : "1",
				"amount", amount == null ? "0" : amount)), null);
	}
}
