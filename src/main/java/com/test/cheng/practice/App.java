/*
 * Keeps a static handle on the single App object and uses lifecycle callbacks to track the last
 * resumed activity, so static code can get a Context without holding one. getContext prefers that
 * activity and falls back to the application once it is destroyed. The login flag is a plain
 * static switch that lasts only as long as the process.
 */
package com.test.cheng.practice;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * The application. getContext() gives the screen in front while there is one (so that a reply
 * with an expired session can close it), else the application itself.
 */
public class App extends Application {
    /**
     * Set in onCreate; every static getter reads it, so what they return depends on onCreate
     * having run first.
     */
    private static App instance;
    private static boolean hasLogin;
    /**
     * Last resumed activity. It is cleared only when that same activity is destroyed, so a paused
     * or stopped one stays here until another activity resumes.
     */
    private Activity current;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                current = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // This checks identity: an older activity that is destroyed after a newer one
                // resumed must not clear the newer reference.
                if (current == activity) {
                    current = null;
                }
            }
        });
    }

    public static Context getContext() {
        return instance.current != null ? instance.current : instance;
    }

    public static App getApplication() {
        return instance;
    }

    public static App getInstance() {
        return instance;
    }

    public static void setHasLogin(boolean login) {
        hasLogin = login;
    }

    public static boolean isHasLogin() {
        return hasLogin;
    }
}
