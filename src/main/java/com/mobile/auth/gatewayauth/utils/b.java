package com.mobile.auth.gatewayauth.utils;

import android.content.Context;

public class b {
    /**
     * Returns the id of the app's resource of this name and type, or 0 when there is none.
     */
    public static int a(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
