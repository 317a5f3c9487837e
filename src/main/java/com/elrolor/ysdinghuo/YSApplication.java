/*
 * Android runs this once per process, before any activity, so xUtils is ready before BaseActivity
 * injects views.
 */
package com.elrolor.ysdinghuo;

import android.app.Application;

import org.xutils.x;

/**
 * The application class. It initialises xUtils, which view injection and DensityUtil read from.
 */
public class YSApplication extends Application {

    /**
     * Raised by StartActivity on every launch.
     */
    public static boolean isFirstIn;

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
    }
}
