/*
 * Subclasses the SDK entry activity under this package, inheriting all behavior unchanged.
 */
package com.fenrora.yy.wxapi;

import com.quickgamesdk.activity.QGWXEntryActivity;

public class WXEntryActivity extends QGWXEntryActivity {
}
