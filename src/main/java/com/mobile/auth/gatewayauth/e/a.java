/*
 * A Dialog whose onCreate, show and dismiss run in native code from the library loaded when the
 * class is initialized, while the Java side only keeps the context and picks a theme for the
 * one-argument constructor.
 */
package com.mobile.auth.gatewayauth.e;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.mobile.auth.gatewayauth.utils.b;

public class a extends Dialog {
    static
    {
        // Runs once per class load, so the native methods below can be bound before any dialog is
        // built.
        System.loadLibrary("alicomphonenumberauthsdk-log-release_alijtca_plus");
    }

    private Context a;
    private Animation b_3;
    private ImageView c;

    public a(@NonNull Context context) {
        this(context, b.a(context, "authsdk_loading_dialog", "style"));
    }

    public a(@NonNull Context context, int theme) {
        super(context, theme);
        this.a = context;
    }

    private native void a();

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void show();

    @Override
    public native void dismiss();
}
