package com.qk.plugin.reyun;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

/**
 * The Reyun settings that the plug-ins share. The app key and the two switches are the back end's
 * settings for the game, which reach the app as the application's meta-data.
 */
public class ParamsUtils {
	public static String APPKEY;
	public static String ChannelId;
	public static boolean isInited = false;
	// 2级后才初始化
	public static boolean isInitAfterTwoLevel = false;
	// 2级后才注册
	public static boolean isRegisterAfterTwoLevel = false;

	public static void loadParams(Context context) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			APPKEY = metaData.getString("reyun_appkey");
			isInitAfterTwoLevel = metaData.getBoolean("reyun_init_after_two_level");
			isRegisterAfterTwoLevel = metaData.getBoolean("reyun_register_after_two_level");
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("reyun", e.toString());
		}
	}
}
