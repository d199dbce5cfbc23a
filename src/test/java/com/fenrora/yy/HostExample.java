package com.fenrora.yy;

import android.app.Activity;
import android.content.Intent;

import com.fenrora.yy.wxapi.WXEntryActivity;
import com.mobile.auth.gatewayauth.e.a;
import com.qk.plugin.reyun.AfterExitPlugin;
import com.qk.plugin.reyun.AfterInitPlugin;
import com.qk.plugin.reyun.AfterLoginPlugin;
import com.qk.plugin.reyun.BeforeChannelPayPlugin;
import com.qk.plugin.reyun.SetGameRolePlugin;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.plugin.PluginStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays the hosts (the game SDK, the WeChat app and the phone-auth SDK) once on an
 * Activity, so that the log shows what the plug-ins, the screen and the dialog do. Asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new AfterInitPlugin().callPlugin(activity, PluginStatus.INIT_SUCCESS);

		UserInfo user = new UserInfo();
		user.setUID("10001");
		User.getInstance().setUserInfo(user);
		new AfterLoginPlugin().callPlugin(activity, PluginStatus.LOGIN_SUCCESS, user);

		GameRoleInfo role = new GameRoleInfo();
		for (String level : new String[] { "1", "2" }) {
			role.setGameRoleLevel(level);
			new SetGameRolePlugin().callPlugin(activity, role, true);
		}

		OrderInfo order = new OrderInfo();
		order.setAmount(6);
		new BeforeChannelPayPlugin().callPlugin(activity, null, order, null, "order-1");
		Thread.sleep(500); // lets the first pay status check print
		new AfterExitPlugin().callPlugin();

		System.out.println("WXEntryActivity finishing: " + Robolectric.buildActivity(
				WXEntryActivity.class, new Intent(activity, WXEntryActivity.class)).setup().get()
				.isFinishing());

		a dialog = new a(activity);
		dialog.show();
		System.out.println("Loading dialog showing: " + dialog.isShowing());
		dialog.dismiss();
		System.out.println("Loading dialog showing: " + dialog.isShowing());
	}
}
