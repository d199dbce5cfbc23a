/*
 * On LOGIN_SUCCESS, reports the user's UID to the tracking SDK if it was initialized; params are
 * Activity, PluginStatus, UserInfo.
 */
package com.qk.plugin.reyun;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.plugin.IPlugin;
import com.quicksdk.plugin.PluginStatus;
import com.reyun.tracking.sdk.Tracking;

public class AfterLoginPlugin implements IPlugin {
	@Override
	public void callPlugin(Object... params) {
		Log.d("com.qk.plugin", "call AfterLoginPlugin");
		final Activity activity = (Activity) params[0];
		// Cast before the status check, so params[2] must be a UserInfo or null for every status.
		UserInfo userinfo = (UserInfo) params[2]; 
		Log.d("com.qk.plugin", "call AfterLoginPlugin, activity = " + activity);
		PluginStatus status = (PluginStatus) params[1];
		switch (status) {
		case LOGIN_SUCCESS:
			Log.d("com.qk.plugin", "call AfterLoginPlugin LOGIN_SUCCESS");
			if (ParamsUtils.isInited) {
				Log.i("reyun", "调用热云登录接口，统计用户登录数据"+userinfo.getUID());
				Tracking.setLoginSuccessBusiness(userinfo.getUID());
			}
			break;
		default:
			break;
		}
	}

}
