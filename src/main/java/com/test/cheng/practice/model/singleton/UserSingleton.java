/*
 * Caches the logged-in User in memory. It is loaded lazily from a Gson JSON string stored under
 * "key_user" and written back as JSON on save. getUser uses the same double-checked locking as
 * TokenSingleton. userLogout chains deleteUserInfo with TokenSingleton.clearToken and blanks the
 * stored password; uid, user type and umeng token are left as they are.
 */
package com.test.cheng.practice.model.singleton;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.test.cheng.practice.App;
import com.test.cheng.practice.model.bean.User;
import com.test.cheng.practice.utils.SharePreferenceUtils;

public class UserSingleton {
    private static volatile User mUser = null;

    private UserSingleton() {

    }

    public static User getUser() {
        if (mUser == null) {
            synchronized (UserSingleton.class) {
                if (mUser == null) {
                    String user = null;
                    user = SharePreferenceUtils.getString(App.getContext(),"key_user", "");
                    // When the stored string is empty, mUser stays null, so getUser returns null
                    // and re-reads storage on every call until a user is saved.
                    if (!TextUtils.isEmpty(user)){
                        mUser = new Gson().fromJson(user, User.class);
                    }
                }
            }
        }
        return mUser;
    }

    public static void saveUser(User user) {
        mUser = user;
        SharePreferenceUtils.putString(App.getContext(),"key_user", new Gson().toJson(user).toString());
    }

    public static void deleteUserInfo() {
        mUser = null;
        SharePreferenceUtils. putString(App.getContext(),"key_user","");
    }

    public static void userLogout() {
        UserSingleton.deleteUserInfo();
        TokenSingleton.clearToken();
        SharePreferenceUtils.putString(App.getContext(),"key_userpassword","");
    }


}
