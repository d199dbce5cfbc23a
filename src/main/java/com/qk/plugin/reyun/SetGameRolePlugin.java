/*
 * On each role update, may start the tracking SDK and report a registration. When
 * isInitAfterTwoLevel is set, any level other than "0" or "1" calls init and sets isInited. On
 * every such call, not just once. Registration then fires either past level 1
 * (isRegisterAfterTwoLevel) or when isCreateRole is true, and only if initialized.
 */
package com.qk.plugin.reyun;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.plugin.IPlugin;
import com.reyun.tracking.sdk.Tracking;

public class SetGameRolePlugin implements IPlugin {

	@Override
	public void callPlugin(Object... params) {
		Log.d("com.qk.plugin", "call SetGameRolePlugin");
		Activity activity = (Activity) params[0];
		GameRoleInfo info = (GameRoleInfo) params[1];
		Boolean isCreateRole = (Boolean) params[2];

		// 2级后才初始化
		if (ParamsUtils.isInitAfterTwoLevel) {
			// 如果是2级后初始化sdk，等级至少要是2，
			if (!(info.getGameRoleLevel().equalsIgnoreCase("0") || info
					.getGameRoleLevel().equalsIgnoreCase("1"))) {
				// String check, so "2" or "10" both pass.
				Log.i("reyun", "2级以后调用热云初始化接口，报送游戏安装或启动事件");
				// 调用热云的初始化方法
				Tracking.initWithKeyAndChannelId(activity.getApplication(),
						ParamsUtils.APPKEY, ParamsUtils.ChannelId);
				// Set here so the registration branch below can run in this same call.
				ParamsUtils.isInited = true;
			}

		}

		// Used only as a logged-in check, because registration sends the device id, not the UID.
		UserInfo data = User.getInstance().getUserInfo(); 
		Log.d("reyun","userInfo===="+data);
		
		// 注册接口
		if (ParamsUtils.isRegisterAfterTwoLevel) {
			if (ParamsUtils.isInited) {
				if (!(info.getGameRoleLevel().equalsIgnoreCase("0") || info
						.getGameRoleLevel().equalsIgnoreCase("1"))) {
					Log.i("reyun","2级以后，调用热云注册接口，统计用户注册数据（传的设备号，热与会排重）");
					if (data != null) {
						data.getUID();
						Tracking.setRegisterWithAccountID(Tracking.getDeviceId());
						Log.d("reyun","Tracking.setRegisterWithAccountID Tracking.getDeviceId()===="+Tracking.getDeviceId());
					}
				}

			}

		} else {
			if (ParamsUtils.isInited) {
				if (isCreateRole) {
					Log.i("reyun", "调用热云注册接口，统计用户注册数据（首次进入服务器）");
					if (data != null) {
						data.getUID();
						Tracking.setRegisterWithAccountID(Tracking.getDeviceId());
						Log.d("reyun","Tracking.setRegisterWithAccountID Tracking.getDeviceId()===="+Tracking.getDeviceId());
					}
				}
			}
		}

	}

}
