/*
 * Drives the Reyun plug-ins the way the game SDK would, and checks which tracking calls they make
 * and in what order through the messages logged under the tag Tracking. Each test starts from a
 * new activity with isInited cleared and a user with UID uid1 signed in. The ParamsUtils statics
 * and the User and Connect singletons are shared between tests. Connect keeps the orders marked
 * paid, so each test uses its own order numbers.
 */
package com.qk.plugin.reyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.net.Connect;
import com.quicksdk.plugin.PluginStatus;
import com.reyun.tracking.sdk.Tracking;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReyunPluginsTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// isInited is static and each call builds a new plug-in object, so without this reset one
		// test's init state would carry into the next.
		ParamsUtils.isInited = false;
		UserInfo user = new UserInfo();
		user.setUID("uid1");
		User.getInstance().setUserInfo(user);
	}

	/**
	 * Gives the messages only, in log order, each formatted as the call name followed by its
	 * arguments in brackets, for example setPayment[o1, other, RMB, 6.0].
	 */
	private static List<String> tracked() {
		return ShadowLog.getLogsForTag("Tracking").stream().map(log -> log.msg)
				.collect(Collectors.toList());
	}

	private void init() {
		new AfterInitPlugin().callPlugin(activity, PluginStatus.INIT_SUCCESS);
		// Draining the main looper makes anything posted to it run before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void setRole(String level, boolean isCreateRole) {
		GameRoleInfo role = new GameRoleInfo();
		role.setGameRoleLevel(level);
		new SetGameRolePlugin().callPlugin(activity, role, isCreateRole);
	}

	private void pay(String orderNo) {
		OrderInfo order = new OrderInfo();
		order.setAmount(6);
		new BeforeChannelPayPlugin().callPlugin(activity, null, order, null, orderNo);
	}

	/**
	 * Polls up to 100 times at 50 ms, about 5 s at most, for a message under tag that starts with
	 * msg. On timeout it returns without failing, and the assertion that follows reports it.
	 */
	private static void waitForLog(String tag, String msg) throws InterruptedException {
		for (int i = 0; i < 100 && ShadowLog.getLogsForTag(tag).stream()
				.noneMatch(log -> log.msg.startsWith(msg)); i++) {
			Thread.sleep(50);
		}
	}

	@Test
	public void initWarnsOfEmptyKeyAndTracksDefaultChannel() {
		// A status other than INIT_SUCCESS must not start tracking.
		new AfterInitPlugin().callPlugin(activity, PluginStatus.LOGIN_SUCCESS);
		assertTrue(tracked().isEmpty());

		init();
		// No reyun_appkey meta-data is set, so the key is empty and the toast warns that Reyun's
		// APPKEY is empty. Init still runs, with the empty key and channel default.
		assertEquals("热云的APPKEY为空，请检查后台配置是否正确", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("initWithKeyAndChannelId[, default]"), tracked());
		assertEquals("default", ParamsUtils.ChannelId);
	}

	/**
	 * The returned context's getAssets serves a temporary zip holding only
	 * quickgame_sdk/channel_id.txt with the given text.
	 */
	private Context withAsset(String channelId) throws Exception {
		File apk = File.createTempFile("assets", ".apk");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("assets/quickgame_sdk/channel_id.txt"));
			zip.write(channelId.getBytes("utf-8"));
		}
		AssetManager assets = new AssetManager();
		assets.addAssetPath(apk.getPath());
		return new ContextWrapper(activity) {
			@Override
			public AssetManager getAssets() {
				return assets;
			}
		};
	}

	@Test
	public void channelIdComesFromAssetsThenStorageThenDefault() throws Exception {
		AfterInitPlugin plugin = new AfterInitPlugin();
		// With no asset file and no cid.qg on external storage, the channel falls back to default.
		assertEquals("default", plugin.initChannelID(activity));

		File cid = new File(Environment.getExternalStorageDirectory(),
				"quickgame/" + activity.getPackageName() + "/cid.qg");
		cid.getParentFile().mkdirs();
		Files.writeString(cid.toPath(), "store");
		assertEquals("store", plugin.initChannelID(activity));
		// The asset values 0, null, " Default " and a blank are all rejected, so the stored value
		// wins.
		for (String unusable : new String[] { "0", "null", " Default ", " " }) {
			assertEquals("store", plugin.initChannelID(withAsset(unusable)));
		}
		// A usable asset is trimmed (" asset\n" gives asset) and wins over storage.
		assertEquals("asset", plugin.initChannelID(withAsset(" asset\n")));
	}

	@Test
	public void initAndRegistrationPutOffToLevelTwo() throws Exception {
		// loadParams reads the meta-data from this shadow package info, so the plug-ins see these
		// switches at init.
		Bundle metaData = shadowOf(activity.getPackageManager())
				.getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
		metaData.putBoolean("reyun_init_after_two_level", true);
		metaData.putBoolean("reyun_register_after_two_level", true);
		init();
		new AfterLoginPlugin().callPlugin(activity, PluginStatus.LOGIN_SUCCESS,
				User.getInstance().getUserInfo());
		pay("o0");
		new AfterExitPlugin().callPlugin();
		setRole("0", true);
		setRole("1", true);
		// With both switches on, nothing is tracked before level 2: no init, login, payment start
		// or exit, and no registration for created roles at levels 0 and 1.
		assertTrue(tracked().isEmpty());

		// Reaching level 2 runs the deferred init and then registration, even though isCreateRole
		// is false. Registration sends the device id, not the UID.
		setRole("2", false);
		assertEquals(List.of("initWithKeyAndChannelId[, default]",
				"setRegisterWithAccountID[" + Tracking.getDeviceId() + "]"), tracked());
	}

	@Test
	public void loginReportsUid() {
		init();
		new AfterLoginPlugin().callPlugin(activity, PluginStatus.LOGIN_SUCCESS,
				User.getInstance().getUserInfo());
		// Index 1, because init's message comes first.
		assertEquals("setLoginSuccessBusiness[uid1]", tracked().get(1));
	}

	@Test
	public void createdRoleOfSignedInUserRegistersDeviceId() {
		init();
		setRole("1", false);
		User.getInstance().setUserInfo(null);
		setRole("1", true);
		// Neither an existing role nor a created role without a signed-in user registers, so only
		// init's message is logged.
		assertEquals(1, tracked().size());

		// A signed-in user without a UID is enough to register.
		User.getInstance().setUserInfo(new UserInfo());
		setRole("1", true);
		assertEquals("setRegisterWithAccountID[" + Tracking.getDeviceId() + "]", tracked().get(1));
	}

	@Test
	public void paidOrderIsReportedOnceAndUnpaidNot() throws Exception {
		init();
		// With o1 marked paid, the status check answers pay_status 1, so setPayment follows
		// setPaymentStart. The amount 6 goes out as the float 6.0 with type other and currency
		// RMB.
		Connect.getInstance().setOrderPaid("o1", "6.00");
		pay("o1");
		waitForLog("Tracking", "setPayment[");
		assertEquals(List.of("setPaymentStart[o1, other, RMB, 6.0]", "setPayment[o1, other, RMB, 6.0]"),
				tracked().subList(1, tracked().size()));

		// This clears init's message too, so the list below starts with o2's payment start.
		ShadowLog.reset();
		pay("o2");
		// o2 is unpaid. The reyun result log shows the check has finished, and after it no
		// setPayment may appear.
		waitForLog("reyun", "result = ");
		assertEquals(List.of("setPaymentStart[o2, other, RMB, 6.0]"), tracked());
	}

	@Test
	public void exitEndsTrackingOnceInited() {
		init();
		new AfterExitPlugin().callPlugin();
		assertEquals("exitSdk[]", tracked().get(1));
	}
}
