/*
 * Handles the host SDK's init result, and acts only on INIT_SUCCESS. It loads shared settings into
 * ParamsUtils, resolves a channel id, and starts the tracking SDK at once unless
 * isInitAfterTwoLevel defers that to SetGameRolePlugin. isInited reflects whether init has been
 * called, and other plugins read it.
 */
package com.qk.plugin.reyun;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.quicksdk.plugin.IPlugin;
import com.quicksdk.plugin.PluginStatus;
import com.reyun.tracking.sdk.Tracking;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class AfterInitPlugin implements IPlugin {

	@Override
	public void callPlugin(Object... params) {
		Log.d("com.qk.plugin", "call AfterInitPlugin");
		// Expects params[0] to be the Activity and params[1] the PluginStatus; other shapes throw
		// on the casts.
		final Activity activity = (Activity) params[0];
		Log.d("com.qk.plugin", "call AfterInitPlugin, activity = " + activity);
		PluginStatus status = (PluginStatus) params[1];
		switch (status) {
		case INIT_SUCCESS:
			Log.d("com.qk.plugin", "call AfterInitPlugin INIT_SUCCESS");
			ParamsUtils.loadParams(activity);
			if (TextUtils.isEmpty(ParamsUtils.APPKEY)) {

				// The toast is posted to the UI thread so it shows whatever thread called the
				// plugin; init still goes ahead with the empty key.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity, "热云的APPKEY为空，请检查后台配置是否正确", Toast.LENGTH_SHORT).show();
					}
				});
			}
			// 未在2级后初始化sdk
			ParamsUtils.isInited = false;
			// Resolved even when init is deferred, because SetGameRolePlugin later passes this
			// shared value to the tracking SDK.
			ParamsUtils.ChannelId = initChannelID(activity);

			// 如果不是2级后初始化sdk
			if (!ParamsUtils.isInitAfterTwoLevel) {
				Log.i("reyun", "调用热云初始化接口，报送游戏安装或启动事件");
				Log.i("reyun", "调用热云初始化 渠道id: " + ParamsUtils.ChannelId);

				// Set before the init call, so later plugins treat the SDK as started from here
				// on.
				ParamsUtils.isInited = true;
				// 调用热云sdk初始化方法
				Tracking.initWithKeyAndChannelId(activity.getApplication(),
						ParamsUtils.APPKEY, ParamsUtils.ChannelId);
			}
			break;
		default:
			break;
		}
	}

	// 初始化渠道ID
	public String initChannelID(Context context) {

		// A usable assets value wins and is trimmed; otherwise the external file's text is
		// returned untrimmed; otherwise "default". For example, assets " 42 " gives "42"; assets
		// "0" with the external file holding "7" gives "7"; both missing gives "default".
		String cfgChannelId = null;

		try {
			InputStream is = context.getAssets().open(
					"quickgame_sdk/channel_id.txt");
			cfgChannelId = readFromStream(is);
		} catch (IOException e) {
			Log.d("quickgame", "channel_id.txt is not exist");
		}

		String channelId = null;
		// Path is <external storage>/quickgame/<package name>/cid.qg.
		String path = Environment.getExternalStorageDirectory()
				+ File.separator + "quickgame" + File.separator
				+ context.getPackageName() + File.separator + "cid.qg";
		// Only opening the file can throw here, since readFromStream catches its own read errors.
		try {
			InputStream fis = new FileInputStream(path);
			channelId = readFromStream(fis);
		} catch (FileNotFoundException e) {
			Log.e("quickgame", path + " is not exist");
		}

		// assets中的渠道ID有效时优先使用，否则使用外部存储中的渠道ID
		if (!isUnusableChannelId(cfgChannelId)) {
			// cfgChannelId cannot be null here, because isUnusableChannelId returns true for null.
			channelId = cfgChannelId.trim();
		} else if (TextUtils.isEmpty(channelId)) {
			channelId = "default";
		}

		return channelId;

	}

	/**
	 * Treats null, blank, and "default", "null" or "0" in any case after trimming as absent.
	 */
	private boolean isUnusableChannelId(String channelId) {
		return null == channelId || TextUtils.isEmpty(channelId)
				|| "default".equalsIgnoreCase(channelId.trim())
				|| "null".equalsIgnoreCase(channelId.trim())
				|| "".equals(channelId.trim())
				|| "0".equalsIgnoreCase(channelId.trim());
	}

	/**
	 * Returns the text read before any IOException, and an empty string if nothing was read.
	 * The stream is closed afterwards.
	 */
	public String readFromStream(InputStream instream) {

		StringBuffer sb = new StringBuffer();

		byte[] buff = new byte[100];
		int len = -1;

		try {
			while ((len = instream.read(buff)) != -1) {
				sb.append(new String(buff, 0, len, "utf-8"));
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				instream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

}
