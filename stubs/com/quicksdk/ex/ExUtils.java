// Stand-in for the game SDK (not served): logs a throwable.
package com.quicksdk.ex;

import android.util.Log;

public class ExUtils {
	public static void printThrowableInfo(Throwable throwable) {
		Log.e("ExUtils", Log.getStackTraceString(throwable));
	}
}
