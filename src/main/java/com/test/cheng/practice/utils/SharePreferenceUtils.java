/*
 * Thin typed get and put wrappers over the private preferences file "shop_config". Every call
 * opens the file through the given Context, so any Context of the app reaches the same values.
 */
package com.test.cheng.practice.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, in one preferences file.
 */
public class SharePreferenceUtils {
    private static final String FILE_NAME = "shop_config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The default comes back when the key is absent; reading a key stored as another type throws
     * ClassCastException.
     */
    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background; a get made right after already sees the value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
