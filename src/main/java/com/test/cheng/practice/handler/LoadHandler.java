/*
 * Routes messages by their what code to one of three navigation methods on the loading activity:
 * main, login or user guide. Unknown codes are ignored, and so is every message that arrives after
 * the activity has been collected.
 */
package com.test.cheng.practice.handler;

import android.os.Handler;
import android.os.Message;

import com.test.cheng.practice.view.LoadActivity;

import java.lang.ref.WeakReference;

public class LoadHandler extends Handler {
    /**
     * These message codes are expected in msg.what, and each one selects a navigation target in
     * handleMessage.
     */
    public static final int TO_MAIN = 1;
    public static final int TO_LOGIN = 2;
    public static final int TO_NEW = 3;
    /**
     * A weak reference lets queued or delayed messages outlive the activity without keeping it in
     * memory; get returns null once the activity is collected.
     */
    private WeakReference<LoadActivity> mActivity;

    public LoadHandler(LoadActivity activity) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        LoadActivity loadActivity = mActivity.get();
        if (loadActivity != null) {
            switch (msg.what) {
                case TO_MAIN:
                    loadActivity.intentMain();
                    break;
                case TO_LOGIN:
                    loadActivity.intentLogin();
                    break;
                case TO_NEW:
                    loadActivity.intentUserguide();
                    break;
                default:
                    break;
            }
        }
    }
}
