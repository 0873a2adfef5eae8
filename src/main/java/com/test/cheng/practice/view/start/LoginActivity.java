/*
 * Login screen that fills in the saved account, checks the input, logs in, and then fetches user
 * info before opening StartActivity. Tapping login keeps the typed account and password in fields
 * and enqueues the login request with a LoginCallback. loginSuccessCallback turns the result data
 * into a LoginVo, records user type and login state, stores the auto-login flag from the checkbox,
 * and enqueues the user-info request. userInfoSuccessCallback saves the user, keeps the
 * credentials only when the checkbox is ticked, and closes this screen. A "register_success"
 * String event on EventBus also closes it.
 */
package com.test.cheng.practice.view.start;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.test.cheng.practice.App;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.LoginVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.User;
import com.test.cheng.practice.model.event.HasLoginEvent;
import com.test.cheng.practice.model.singleton.TokenSingleton;
import com.test.cheng.practice.model.singleton.UserSingleton;
import com.test.cheng.practice.request.UserRequest;
import com.test.cheng.practice.request.servercallback.LoginCallback;
import com.test.cheng.practice.request.servercallback.UserInfoCallback;
import com.test.cheng.practice.utils.SharePreferenceUtils;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.StartActivity;
import com.test.cheng.practice.view.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity implements both callback interfaces so each chained request reports back to this
 * screen.
 */
public class LoginActivity extends BaseActivity implements LoginCallback.ILogin, UserInfoCallback.IUserInfo {


    /**
     * These fields are package-visible because the binder assigns them directly during
     * ButterKnife.bind.
     */
    @BindView(R.id.edit_user_account)
    EditText editUserAccount;
    @BindView(R.id.edit_user_password)
    EditText editUserPassword;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_new_user_register)
    TextView tvNewUserRegister;
    @BindView(R.id.chb_keep_password)
    CheckBox checkBox;
    @BindView(R.id.img_password_hidden)
    ImageView imgPasswordHidder;
    /**
     * true means the password is masked. It starts true to match the PasswordTransformationMethod
     * that onCreate sets.
     */
    private boolean isHidden = true;
    /**
     * Set only when both inputs pass the login-click checks, and read later by
     * userInfoSuccessCallback to save the credentials.
     */
    private String useraccount;
    private String userpassword;

    /**
     * Opens a new LoginActivity with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);
        // The default of "" gives length 0 on first launch, so setSelection(0) is valid. A saved
        // account such as "user01" puts the cursor at 6.
        String user_account = SharePreferenceUtils.getString(App.getContext(), "key_useraccount", "");
        editUserAccount.setText(user_account);
        editUserAccount.setSelection(user_account.length());
        editUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Receives String events on the main thread. Only "register_success" acts, and any other
     * string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String string) {
        switch (string) {
            case "register_success"://注册成功，关闭登录界面
                finish();
                break;
        }
    }

    @Override
    public void loginSuccessCallback(Result<Object> result) {

        hideHoldLoading();

        // A status of 0 is treated as success. Any other value takes the else branch.
        if (result.getStatus() == 0) {//登陆成功,解析登录数据
            // The data arrives as a generic Object, so it is written back to JSON and parsed again
            // to get a typed LoginVo.
            Gson gson = new Gson();
            String json = gson.toJson(result.getData());
            LoginVo loginVo = gson.fromJson(json, LoginVo.class);

            // Even with status 0, a null or empty uid only shows the server message and changes no
            // login state.
            if (loginVo.getUid() != null && !loginVo.getUid().equals("")) {

                TokenSingleton.saveUserType(loginVo.getUser_type());

                // Login is announced to subscribers and the global flag is set before the user
                // info has been fetched.
                EventBus.getDefault().post(new HasLoginEvent(true));
                App.setHasLogin(true);

                // The auto-login flag is written in both branches, so it always reflects the
                // checkbox state at this successful login.
                if (checkBox.isChecked()) {
                    ToastUtils.show(App.getApplication(), "自动登录");
                    SharePreferenceUtils.putBoolean(App.getContext(), "key_autologin", true);
                } else {
                    ToastUtils.show(App.getContext(), "不自动登录");
                    SharePreferenceUtils.putBoolean(App.getContext(), "key_autologin", false);
                }


                // This chains the second request. The screen stays open until UserInfoCallback
                // reports back.
                UserRequest.getUserInfo().enqueue(new UserInfoCallback(this));

            } else {
                ToastUtils.show(App.getApplication(), result.getMsg());
            }

        } else {
            // A non-zero status announces a logged-out state and clears the global flag.
            EventBus.getDefault().post(new HasLoginEvent(false));
            App.setHasLogin(false);
            hideHoldLoading();
            ToastUtils.show(this, result.getMsg());
        }

    }

    @Override
    public void userInfoSuccessCallback(User user) {
        hideHoldLoading();
        UserSingleton.saveUser(user);
        // When the box is unticked, nothing is written here, so any previously saved account and
        // password stay in place.
        if (checkBox.isChecked()) {//保存账号密码至SharedPreference
            SharePreferenceUtils.putString(App.getContext(), "key_useraccount", useraccount);
            SharePreferenceUtils.putString(App.getContext(), "key_userpassword", userpassword);
        }
        // StartActivity is launched before finish so this login screen leaves the back stack.
        StartActivity.start(this);
        finish();
    }

    @Override
    public void loginFailedCallback(String message) {
        hideHoldLoading();
        ToastUtils.show(this, message);
    }

    @Override
    public void userInfoFailedCallback(String message) {
        hideHoldLoading();
        ToastUtils.show(this, message);
    }


    /**
     * One handler serves five views, chosen by id. The checkbox is not listed and is only read at
     * login time.
     */
    @OnClick({R.id.img_back, R.id.tv_forget_password, R.id.tv_login, R.id.tv_new_user_register, R.id.img_password_hidden})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_forget_password:
                ForgotPasswordActivity.start(this);
                break;
            case R.id.tv_login:
                Editable editableAccount = editUserAccount.getText();
                // trim is used only to reject blank input, e.g. "   ". The untrimmed text is what
                // gets sent, so " abc " keeps its spaces.
                if (editableAccount != null && !TextUtils.isEmpty(editableAccount.toString().trim())) {
                    Editable editablePassword = editUserPassword.getText();
                    if (editablePassword != null && !TextUtils.isEmpty(editablePassword.toString().trim())) {
                        useraccount = editableAccount.toString();
                        userpassword = editablePassword.toString();

                        // The token held by TokenSingleton is sent along with the credentials.
                        UserRequest.login(useraccount, userpassword, TokenSingleton.getumengToken()).enqueue(new LoginCallback(this));
                    } else {
                        ToastUtils.show(LoginActivity.this, getString(R.string.input_new_password));
                    }
                } else {
                    ToastUtils.show(LoginActivity.this, getString(R.string.input_account));
                }
                break;
            case R.id.tv_new_user_register:
                RegisterActivity.start(this);
                break;
            case R.id.img_password_hidden:
                // Starting from true, the first tap makes it false, which shows plain text and the
                // show icon. A second tap masks the password again.
                isHidden = !isHidden;
                if (isHidden) {
                    imgPasswordHidder.setImageResource(R.mipmap.ic_password_hidden);
                    editUserPassword.setTransformationMethod((PasswordTransformationMethod.getInstance()));
                } else {
                    imgPasswordHidder.setImageResource(R.mipmap.ic_password_show);
                    editUserPassword.setTransformationMethod((HideReturnsTransformationMethod.getInstance()));
                }
                // After the transformation changes, the cursor is put back at the end of the text.
                // For an 8-character password it goes to position 8.
                Editable etable = editUserPassword.getText();
                if (etable instanceof Spannable) {
                    Selection.setSelection(etable, etable.length());
                }

                break;
        }
    }

}
