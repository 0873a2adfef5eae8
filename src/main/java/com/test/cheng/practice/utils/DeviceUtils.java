/*
 * Small device helpers: the screen size in pixels from an activity's display, opening the dialer
 * with a number, and hiding the soft keyboard.
 */
package com.test.cheng.practice.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.test.cheng.practice.App;

public class DeviceUtils {

    public static int getSreenWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getSreenHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    /**
     * Fills a new DisplayMetrics from the activity's default display on each call, so a rotation
     * shows up on the next call.
     */
    private static DisplayMetrics metrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Opens the dialer with the number.
     */
    public static void phoneCall(String number) {
        // ACTION_DIAL only fills in the number; the user still presses call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // Needed because the activity is started from the application object, not from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }

    public static void closeKeyword(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the window the EditText belongs to, with no flags.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
