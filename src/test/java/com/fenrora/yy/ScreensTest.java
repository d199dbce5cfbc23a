/*
 * Checks two screens on a Robolectric activity. The WeChat entry screen must be exported in the
 * manifest and must finish as soon as it is set up. The loading dialog a must show, be the dialog
 * Robolectric saw last, have no title bar, and stop showing once dismissed.
 */
package com.fenrora.yy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;

import com.fenrora.yy.wxapi.WXEntryActivity;
import com.mobile.auth.gatewayauth.e.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void wxEntryIsExportedAndFinishes() {
		Intent intent = new Intent(activity, WXEntryActivity.class);
		// resolveActivity gives null when the manifest has no entry for WXEntryActivity, so this
		// line throws instead of returning false.
		assertTrue(activity.getPackageManager().resolveActivity(intent, 0).activityInfo.exported);
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get()
				.isFinishing());
	}

	@Test
	public void loadingDialogShowsThemedAndDismisses() {
		a dialog = new a(activity);
		dialog.show();
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertTrue(dialog.isShowing());
		assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		dialog.dismiss();
		assertFalse(dialog.isShowing());
	}
}
