/*
 * Login screen that restores the last saved account, checks the entered account and password, and
 * sends a login request whose callbacks end with the screen finishing. Tapping login enqueues a
 * login request with a LoginCallback on this activity. A status of 0 together with a non-empty uid
 * stores the user type and the auto-login choice, marks the app as logged in and enqueues a
 * user-info request. When that request succeeds, the user is stored, the credentials are
 * optionally saved and the screen finishes. loginSuccess is shared by these callbacks, the
 * "register_success" event handler and onDestroy, which starts the screen again if it closes while
 * the flag is still false.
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
import com.test.cheng.practice.view.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面
 */

public class ReLoginActivity extends BaseActivity implements LoginCallback.ILogin,UserInfoCallback.IUserInfo{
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
     * Set to true on the login path once user info is requested, and by the register event;
     * onDestroy reads it to decide whether to reopen the screen.
     */
    Boolean loginSuccess = false;

    /**
     * true means the password is masked, which matches the masking applied in onCreate.
     */
    private boolean isHidden = true;
    /**
     * Copied from the fields when login is tapped, so userInfoSuccessCallback saves exactly what
     * was sent even if the fields have changed since.
     */
    private String useraccount;
    private String userpassword;
    public static void start(Context context){
        Intent intent=new Intent(context,ReLoginActivity.class);
        context.startActivity(intent);
    }
    /**
     * Without FLAG_ACTIVITY_NEW_TASK, Android refuses to start an activity from a non-activity
     * context such as the application.
     */
    public static void startFromApplication(Context context){
        Intent intent = new Intent(context,ReLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run after setContentView, because the binder looks views up in the inflated layout.
        ButterKnife.bind(this);
//        加载上一次的账号
        String savedAccount = SharePreferenceUtils.getString(App.getContext(),"key_useraccount","");

        editUserAccount.setText(SharePreferenceUtils.getString(App.getContext(),"key_useraccount",""));
//       设置光标位置
        editUserAccount.setSelection(savedAccount.length());

//        默认隐藏密码
        editUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        // a turn rebuilds this screen itself, so only a screen left without logging in reopens
        if (!loginSuccess && !isChangingConfigurations()){//未登录
            // Setting loginSuccess before finish keeps this from firing on a deliberate close.
            start(this);

        }
        super.onDestroy();
    }

    //    eventbus订阅
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event){
        if (event.equals("register_success")){
            // Set before finish so that onDestroy does not start a new instance of the screen.
            loginSuccess = true;
            finish();
        }
    }

    @Override
    public void loginSuccessCallback(Result<Object> result) {
        hideHoldLoading();
        // Any status other than 0 is handled as a failed login and shows the server's message.
        if (result.getStatus() == 0) {

            // getData is typed as Object, so it is written back to JSON and parsed as LoginVo to
            // reach its typed fields.
            Gson gson = new Gson();
            String json = gson.toJson(result.getData());
            LoginVo userInfo = gson.fromJson(json, LoginVo.class);

            // A missing or empty uid counts as a failure even when the status is 0.
            if (userInfo.getUid() != null && !userInfo.getUid().equals("")) {
//                发送已登录标识
                EventBus.getDefault().post(new HasLoginEvent(true));

                TokenSingleton.saveUserType(userInfo.getUser_type());
//                是否自动登录
                if (checkBox.isChecked()){
                    ToastUtils.show(App.getApplication(),"自动登录");
                    SharePreferenceUtils.putBoolean(App.getContext(),"key_autologin",true);
                }else {
                    ToastUtils.show(App.getApplication(),"不自动登录");
                    SharePreferenceUtils.putBoolean(App.getContext(),"key_autologin",false);
                }
//            获取用户信息
                UserRequest.getUserInfo().enqueue(new UserInfoCallback(this));
                // Set before the user-info reply arrives, so closing the screen afterwards does
                // not reopen it even if that request fails.
                loginSuccess = true;
//                已登录标识
                App.setHasLogin(true);

                //EventBus_已登录
                EventBus.getDefault().post(new HasLoginEvent(true));

            } else {
                ToastUtils.show(App.getApplication(), result.getMsg());
            }
        } else {
//            未登录标识
            App.setHasLogin(false);

            //EventBus_未登录
            EventBus.getDefault().post(new HasLoginEvent(false));

            hideHoldLoading();
            ToastUtils.show(this, result.getMsg());
        }
    }

    @Override
    public void userInfoSuccessCallback(User result) {
        hideHoldLoading();
        UserSingleton.saveUser(result);
        if (checkBox.isChecked()){
            // key_useraccount is the value onCreate restores the next time this screen opens.
            SharePreferenceUtils.putString(App.getContext(),"key_useraccount",useraccount);
            SharePreferenceUtils.putString(App.getContext(),"key_userpassword",userpassword);
        }

        // loginSuccess is already true here, so onDestroy does not reopen the screen.
        finish();

    }

    @Override
    public void loginFailedCallback(String errMsg) {
        // loginSuccess stays false, so the user can retry from the same screen.
        hideHoldLoading();
        ToastUtils.show(this,errMsg);

    }

    @Override
    public void userInfoFailedCallback(String errMsg) {
        hideHoldLoading();
        ToastUtils.show(this,errMsg);

    }

    /**
     * One handler serves all five bound views, and it dispatches on the clicked view's id.
     */
    @OnClick({R.id.tv_forget_password, R.id.tv_login, R.id.tv_new_user_register,R.id.img_password_hidden,R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_password:
//                跳转忘记密码
                ForgotPasswordActivity.start(this);
                break;
            case R.id.tv_login:
//                账号验证
                Editable account = editUserAccount.getText();
                // trim is used only for this check: "   " is rejected, but " ab " passes and is
                // sent with its spaces.
                if (account == null || TextUtils.isEmpty(account.toString().trim())) {
                    ToastUtils.show(this, getString(R.string.input_account));
                    return;
                }
//                密码验证
                Editable password = editUserPassword.getText();
                if (password == null || TextUtils.isEmpty(password.toString().trim())) {
                    ToastUtils.show(this, getString(R.string.input_new_password));
                    return;
                }

                useraccount = account.toString();
                userpassword = password.toString();


//                登录请求
                UserRequest.login(useraccount, userpassword, TokenSingleton.getumengToken()).enqueue(new LoginCallback(this));

                break;

            case R.id.tv_new_user_register:
//               新用户注册
                RegisterActivity.start(this);
                break;
            case R.id.img_password_hidden:
                // Each tap flips the state, so an even number of taps leaves the password masked
                // again.
                isHidden = !isHidden;
                if (isHidden) {
                    imgPasswordHidder.setImageResource(R.mipmap.ic_password_hidden);
                    editUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    imgPasswordHidder.setImageResource(R.mipmap.ic_password_show);
                    editUserPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
//                将光标移动到尾部
                CharSequence text = editUserPassword.getText();
                // Selection.setSelection needs a Spannable, so the instanceof check guards the
                // cast; for 8 characters the cursor goes to index 8.
                if (text instanceof Spannable){
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText,text.length());
                }
                break;

            case  R.id.img_back:
                // loginSuccess is still false here, so onDestroy starts a fresh instance of this
                // screen after finish.
                ToastUtils.show(this,"请重新登录");
                finish();
                break;


        }

    }
}
