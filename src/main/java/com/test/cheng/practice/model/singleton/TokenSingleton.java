/*
 * Keeps four login values in memory (a token, a uid, a user type and a umeng token), each backed
 * by its own SharePreferenceUtils key. Every getter loads its field from storage on first use,
 * using double-checked locking on the class lock. Each save sets the field and then writes the
 * same value to storage. Each clear nulls the field and writes "" to storage, so the next getter
 * call reads storage again. UserSingleton.userLogout calls clearToken.
 */
package com.test.cheng.practice.model.singleton;

import com.test.cheng.practice.App;
import com.test.cheng.practice.utils.SharePreferenceUtils;

public class TokenSingleton {
    private static volatile String mToken = null;
    private static volatile String mUid = null;
    private static volatile String uMengToken = null;
    private static volatile String mUsertype = null;//默认为零售用户,供应商为 2
    private TokenSingleton() {

    }

    public static String getumengToken() {
        // The first null check skips the lock once the field is loaded; the second check inside
        // the lock makes sure only the first thread that gets in reads storage, and volatile makes
        // the loaded value visible to the other threads.
        if (uMengToken == null) {
            synchronized (TokenSingleton.class) {
                if (uMengToken == null) {
                    uMengToken = SharePreferenceUtils.getString(App.getContext(),"key_umeng_token", "");
                }
            }
        }
        return uMengToken;
    }

    public static void saveumengToken(String token) {
        // No lock is taken on writes; the volatile write alone makes the new value visible to
        // getters on other threads.
        uMengToken = token;
        SharePreferenceUtils. putString(App.getContext(),"key_umeng_token", uMengToken);
    }

    public static void clearumengToken() {
        uMengToken = null;
        SharePreferenceUtils. putString(App.getContext(),"key_umeng_token", "");
    }
    public static String getToken() {
        if (mToken == null) {
            synchronized (TokenSingleton.class) {
                if (mToken == null) {
                    mToken = SharePreferenceUtils.getString(App.getContext(),"key_token", "");
                }
            }
        }
        return mToken;
    }

    public static void saveToken(String token) {
        mToken = token;
        SharePreferenceUtils. putString(App.getContext(),"key_token", mToken);
    }

    public static void clearToken() {
        mToken = null;
        SharePreferenceUtils. putString(App.getContext(),"key_token", "");
    }

    public static void saveUid(String uid) {
        mUid = uid;
        SharePreferenceUtils. putString(App.getContext(),"uid", mUid);
    }

    public static String getUid() {
        if (mUid == null) {
            synchronized (TokenSingleton.class) {
                if (mUid == null) {
                    mUid = SharePreferenceUtils.getString(App.getContext(),"uid", "");
                }
            }
        }
        return mUid;
    }

    public static void clearUid() {
        mUid = null;
        SharePreferenceUtils. putString(App.getContext(),"uid", "");
    }

    public static String getUserType(){
        if (mUsertype == null){
            synchronized (TokenSingleton.class){
                if (mUsertype == null){
                    // Only this getter passes "1" as the fallback argument; the token, uid and
                    // umeng getters pass "".
                    mUsertype = SharePreferenceUtils.getString(App.getContext(),"user_type", "1");
                }
            }
        }
        return  mUsertype;
    }

    public static void saveUserType(String type){
        mUsertype = type;
        SharePreferenceUtils.putString(App.getContext(),"user_type",mUsertype);
    }

    public static void clearUserType(){
        mUsertype = null;
        SharePreferenceUtils. putString(App.getContext(),"user_type", "");
    }
}
