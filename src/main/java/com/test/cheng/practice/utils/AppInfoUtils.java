package com.test.cheng.practice.utils;

import android.content.pm.PackageManager;

import com.test.cheng.practice.App;

public class AppInfoUtils {

    /**
     * The versionCode of this app.
     */
    public static int getVersionCode() {
        try {
            App app = App.getInstance();
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always installed
            throw new IllegalStateException(e);
        }
    }
}
