/*
 * Runs the startup screen, which shows a bundled image and then decides where the app goes next.
 * init sends TO_NEW to the LoadHandler on first launch, sends TO_MAIN after two seconds when
 * auto-login cannot run, and otherwise starts a login request. A successful login saves the user
 * type and requests the user info. The info callbacks, like each failure path, schedule TO_MAIN
 * after two seconds. intentLogin, intentUserguide and intentMain each start another screen and
 * finish this one.
 */
package com.test.cheng.practice.view;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.test.cheng.practice.App;
import com.test.cheng.practice.R;
import com.test.cheng.practice.handler.LoadHandler;
import com.test.cheng.practice.model.bean.LoginVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.User;
import com.test.cheng.practice.model.event.HasLoginEvent;
import com.test.cheng.practice.model.singleton.TokenSingleton;
import com.test.cheng.practice.model.singleton.UserSingleton;
import com.test.cheng.practice.request.PublicRequest;
import com.test.cheng.practice.request.UserRequest;
import com.test.cheng.practice.request.servercallback.LoginCallback;
import com.test.cheng.practice.request.servercallback.UserInfoCallback;
import com.test.cheng.practice.utils.ImageLoaderUtils;
import com.test.cheng.practice.utils.SharePreferenceUtils;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.start.LoginActivity;
import com.test.cheng.practice.view.start.UserGuideActivity;

import java.security.NoSuchAlgorithmException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 加载界面
 */
public class LoadActivity extends BaseActivity implements LoginCallback.ILogin, UserInfoCallback.IUserInfo {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_home_logo)
    ImageView imgHomeLogo;
    /**
     * The handler is created in onCreate before init, because init sends messages to it
     * immediately.
     */
    private LoadHandler loadHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load);
        ButterKnife.bind(this);
        // The image is addressed by an android.resource URI built from the package name and the
        // mipmap id, so the image loader can load it as a string path.
        Uri uri = Uri.parse("android.resource://" + this.getApplicationContext().getPackageName() + "/" + R.mipmap.loading);
        String imgUri = uri.toString();
        ImageLoaderUtils.loadImg(this, imgUri, imgBack);
        loadHandler = new LoadHandler(LoadActivity.this);
        init();

        try {
            // The response is ignored on both success and failure. The catch is needed only
            // because building this request is declared to throw NoSuchAlgorithmException.
            PublicRequest.test().enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                }
            });
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    private void init() {
        // -99 is returned when no version has been stored, which is taken to mean the first
        // launch.
        int code = SharePreferenceUtils.getInt(App.getInstance().getApplicationContext(), "key_app_version", -99);
        if (code == -99) {//判断是不是第一次启动APP
            loadHandler.sendEmptyMessage(LoadHandler.TO_NEW);
        } else {
            String useraccount = SharePreferenceUtils.getString(App.getContext(), "key_useraccount", "");
            String password = SharePreferenceUtils.getString(App.getContext(), "key_userpassword", "");
            // Auto-login is skipped if the account or password is empty, if no user is cached, or
            // if the autologin flag is off.
            if (TextUtils.isEmpty(useraccount) || TextUtils.isEmpty(password) || UserSingleton.getUser() == null || !SharePreferenceUtils.getBoolean(this, "key_autologin", false)) {
                loadHandler.sendEmptyMessageDelayed(LoadHandler.TO_MAIN, 2000L);
            } else {
                autoLogin(useraccount, password, TokenSingleton.getumengToken());
            }
        }
    }

    /**
     * 自动登录
     *
     * @param uname 用户名
     * @param pwd   密码
     * @param umtok 友盟信息
     */
    private void autoLogin(String uname, String pwd, String umtok) {

        UserRequest.login(uname, pwd, umtok).enqueue(new LoginCallback(this));
    }

    @Override
    public void loginSuccessCallback(Result<Object> result) {
        // Status 0 means the server accepted the login. The untyped data is turned into JSON and
        // back to convert it into a LoginVo.
        if (result.getStatus() == 0) {//自动登陆成功
            Gson gson = new Gson();
            String json = gson.toJson(result.getData());
            LoginVo loginVo = gson.fromJson(json, LoginVo.class);
            // A null or empty uid is treated as a failed login, even though the status was 0. The
            // server message is shown and the app proceeds to main.
            if (loginVo.getUid() == null || loginVo.getUid().equals("")) {
                ToastUtils.show(App.getApplication(), result.getMsg());
                loadHandler.sendEmptyMessageDelayed(LoadHandler.TO_MAIN, 2000L);
            } else {
                // The user type is saved here, and CustomerMainActivity later reads it to choose
                // its tab labels and fragments.
                TokenSingleton.saveUserType(loginVo.getUser_type());
                // In this branch, the navigation to main is scheduled by the user info callbacks,
                // not here.
                UserRequest.getUserInfo().enqueue(new UserInfoCallback(this));
                App.setHasLogin(true);
                EventBus.getDefault().post(new HasLoginEvent(true));
            }
        } else {//自动登陆失败
            // On a rejected login, the stored user is logged out and the login state is broadcast
            // as false before moving on.
            ToastUtils.show(this, result.getMsg());
            UserSingleton.userLogout();
            EventBus.getDefault().post(new HasLoginEvent(false));
            App.setHasLogin(false);
            loadHandler.sendEmptyMessageDelayed(LoadHandler.TO_MAIN, 2000L);
        }
    }

    @Override
    public void loginFailedCallback(String msg) {
        // On a request failure, the user is logged out without posting a HasLoginEvent.
        hideHoldLoading();
        UserSingleton.userLogout();
        loadHandler.sendEmptyMessageDelayed(LoadHandler.TO_MAIN, 2000L);
    }

    @Override
    public void userInfoSuccessCallback(User user) {
        hideHoldLoading();
        // Saving the user also satisfies the cached-user condition that init checks on the next
        // launch.
        UserSingleton.saveUser(user);
        loadHandler.sendEmptyMessageDelayed(LoadHandler.TO_MAIN, 2000L);
    }

    @Override
    public void userInfoFailedCallback(String msg) {
        // If the user info fails to load, the user is logged out, although login state was already
        // set to true.
        UserSingleton.userLogout();
        loadHandler.sendEmptyMessageDelayed(LoadHandler.TO_MAIN, 2000L);
    }

    /**
     * 跳转到登陆界面
     */
    public void intentLogin() {
        LoginActivity.start(this);
        finish();
    }

    public void intentUserguide() {
        UserGuideActivity.start(this);
        finish();
    }

    public void intentMain() {
        StartActivity.start(this);
        // This replaces the default window animation with a fade for the move to StartActivity.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
