/*
 * After exit, shuts down the tracking SDK, but only if an init path set ParamsUtils.isInited.
 */
package com.qk.plugin.reyun;

import android.util.Log;

import com.quicksdk.plugin.IPlugin;
import com.reyun.tracking.sdk.Tracking;

public class AfterExitPlugin implements IPlugin {
	@Override
	public void callPlugin(Object... params) {
		// 如果热云已初始化，调用退出方法
		Log.d("com.qk.plugin", "call ExitPlugin");
		if (ParamsUtils.isInited) {
			Log.i("reyun", "调用热云退出接口，释放资源");
			Tracking.exitSdk();
		}
	}

}
