/*
 * Before a channel payment, records a payment start with the tracking SDK. It then starts a
 * background thread that polls the server for that order and reports the payment once pay_status
 * is "1". Nothing happens until isInited is true, and exceptions are printed, not rethrown.
 */
package com.qk.plugin.reyun;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExUtils;
import com.quicksdk.net.ApiResult;
import com.quicksdk.net.Connect;
import com.quicksdk.plugin.IPlugin;
import com.reyun.tracking.sdk.Tracking;

import java.util.HashMap;

import org.json.JSONObject;

public class BeforeChannelPayPlugin implements IPlugin {
	/**
	 * Overwritten on each call, and running poll threads read the current value on each request.
	 */
	public Activity mActivity = null;
	private Connect connect = Connect.getInstance();
	Handler handelHandler;

	@Override
	public void callPlugin(Object... params) {
		Log.d("com.qk.plugin", "call BeforeChannelPayPlugin");
		try {
			// 如果热云已初始化
			if (ParamsUtils.isInited) {
				mActivity = (Activity) params[0];
				OrderInfo orderInfo = (OrderInfo) params[2];
				// Expects the OrderInfo in params[2] and the order id string in params[4].
				final String sdkOrderID = (String) params[4];
				Log.i("reyun", "调用热云支付开始充值接口，统计用户开始充值数据");
				Tracking.setPaymentStart(sdkOrderID, "other", "RMB",
						(float) orderInfo.getAmount());
				pollPayStatus(sdkOrderID);
			}
		} catch (Exception ignor) {
			ignor.printStackTrace();
		}
	}

	private void pollPayStatus(final String sdkOrderID) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Log.i("reyun", "订单号：" + sdkOrderID);
				int i = 0;
				// At most seven requests are made. After attempts 1–5 the loop sleeps 60 s, and
				// after attempts 6–7 it sleeps 180 s, so the worst case waits 660 s.
				while (i < 7) {
					i++;
					try {
						HashMap<String, Object> parameters = new HashMap<String, Object>();
						parameters.put("order_no", sdkOrderID);
						ApiResult<JSONObject> data = connect
								.extramsNetApi(
										mActivity,
										"/v2/users/checkpaystatus",
										parameters);
						Log.i("reyun", "完成:" + data.getResult());
						if (data.getResult()) {
							JSONObject jo = data.getData();

							String payStatus = jo.getString("pay_status");
							String amount = jo.getString("amount");
							Log.i("reyun", "result = " + jo.toString());
							if (payStatus.equalsIgnoreCase("1")) {
									Tracking.setPayment(sdkOrderID, "other",
											"RMB",Float.valueOf(amount));
								// Jumping past both the sleep guard and the loop bound ends
								// polling without a further sleep.
								i = 999;
							}

						} else {
							Log.e("reyun", "error = " + data.getError());
						}
					} catch (Exception e) {
						Log.e("reyun", e.toString());
						ExUtils.printThrowableInfo(e);
					}
					if (i < 10) {
						try {
							if (i <= 5) {
								Thread.sleep(60000L);
							} else {
								Thread.sleep(180000L);
							}
						} catch (Exception e) {
						}
					}
				}
			}
		}).start();
	}

}
