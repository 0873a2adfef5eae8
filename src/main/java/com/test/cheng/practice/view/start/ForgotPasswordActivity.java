/*
 * Runs the forgot-password screen: the user enters a phone number, types the code shown in a
 * server-fetched image, requests an SMS code, and submits a new password. On create and on each
 * resume it fetches an id from the server and saves it as the token. It then loads the code image
 * through an OkHttp client with a cookie manager, registered in Glide. Requesting the SMS code
 * starts a 60-tick countdown on a Handler that blocks repeat requests. A successful reset stores
 * the credentials and logs in through LoginCallback, then fetches user info through
 * UserInfoCallback, and the activity finishes once that info arrives.
 */
package com.test.cheng.practice.view.start;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.google.gson.Gson;
import com.test.cheng.practice.App;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.ForgetPswVo;
import com.test.cheng.practice.model.bean.LoginVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.User;
import com.test.cheng.practice.model.event.HasLoginEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.model.singleton.TokenSingleton;
import com.test.cheng.practice.model.singleton.UserSingleton;
import com.test.cheng.practice.request.PublicRequest;
import com.test.cheng.practice.request.UserRequest;
import com.test.cheng.practice.request.servercallback.LoginCallback;
import com.test.cheng.practice.request.servercallback.UserInfoCallback;
import com.test.cheng.practice.utils.CookiesManager;
import com.test.cheng.practice.utils.ImageLoaderUtils;
import com.test.cheng.practice.utils.SharePreferenceUtils;
import com.test.cheng.practice.utils.StringUtils;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;

import java.io.InputStream;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 忘记密码页面
 */

public class ForgotPasswordActivity extends BaseActivity implements LoginCallback.ILogin,UserInfoCallback.IUserInfo,View.OnClickListener {


    /**
     * ButterKnife.bind in onCreate fills these fields, so they must not be read before it runs.
     * They stay package-visible because the binder assigns them directly.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_deliver)
    View vDeliver;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.edit_user_account)
    EditText editUserAccount;
    @BindView(R.id.tv_validcode)
    TextView tvValidcode;
    @BindView(R.id.img_refresh_validecode)
    ImageView imgRefreshValidecode;
    @BindView(R.id.img_validecode)
    ImageView imgValidecode;
    @BindView(R.id.edit_photo_valide_code)
    EditText editPhotoValideCode;
    @BindView(R.id.tv_message_validcode)
    TextView tvMessageValidcode;
    @BindView(R.id.tv_msg_validecode)
    TextView tvMsgValidecode;
    @BindView(R.id.edit_msg_valide_code)
    EditText editMsgValideCode;
    @BindView(R.id.edit_user_password)
    EditText editUserPassword;
    @BindView(R.id.edit_confirm_password)
    EditText editConfirmPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Holds the most recent SMS-code request; each new send replaces it.
     */
    private Call<Result<Object>> request;
    /**
     * Seconds left on the SMS resend countdown. It is reset to 60 each time a code is sent and is
     * read and decremented by countNumber's runnable.
     */
    private int timeCount = 60;
    /**
     * Created only after an SMS code is sent, so it stays null until then; onDestroy checks for
     * null before clearing it.
     */
    private Handler handler;
    /**
     * Holds the latest Glide loader factory; each place that registers one builds a new one rather
     * than reusing this value.
     */
    private OkHttpUrlLoader.Factory factory;

    public static void start(Context context) {
        Intent intent = new Intent(context,ForgotPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpassword);
        // Binding must happen before the listener setup below, because those calls dereference the
        // bound fields.
        ButterKnife.bind(this);
        tvTitle.setText("忘记密码");
        initClickListener();
        // Starts the first image-code fetch; onResume, which follows onCreate, issues another.
        initGraphyCode();
        initSureButton();
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * 确定按钮
     */
    private void initSureButton() {
        tvLogin.setOnClickListener(this);
    }

    /**
     * 点击事件
     */
    private void initClickListener() {
        imgRefreshValidecode.setOnClickListener(this);
        tvMsgValidecode.setOnClickListener(this);
    }

    /**
     * The id is fetched first because the image URL is built and loaded only after the id has been
     * saved as the token. A non-zero status leaves the current image in place and shows no
     * message.
     */
    private void initGraphyCode() {
        Call<Result<Object>> call = PublicRequest.getEscid();
        call.enqueue(new BaseCallback<Result<Object>>() {
            @Override
            protected void success(Result<Object> escidResult) {
                if (escidResult.getStatus() == 0) {
                    TokenSingleton.saveToken(escidResult.getEcs_id());
                    String url = PublicRequest.getGraphyValidCode(80, 40, 4);
                    OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                            .cookieJar(new CookiesManager())
                            .build();
                    // Registering replaces Glide's loader for GlideUrl models with one built on
                    // this client, so the image download goes through the cookie manager.
                    factory = new OkHttpUrlLoader.Factory(mOkHttpClient);
                    Glide.get(ForgotPasswordActivity.this).register(GlideUrl.class, InputStream.class, factory);
                    // Pressing the refresh icon runs this whole method again, fetching a new id
                    // and then a new image.
                    ImageLoaderUtils.loadImg(ForgotPasswordActivity.this, url, imgValidecode);
                }
            }
        });
    }

    @Override
    protected void onStop() {
        // When the screen stops, registers a fresh cookie-aware loader in Glide; onDestroy does
        // the same.
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookiesManager())
                .build();
        factory = new OkHttpUrlLoader.Factory(mOkHttpClient);
        Glide.get(ForgotPasswordActivity.this).register(GlideUrl.class, InputStream.class, factory);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookiesManager())
                .build();
        factory = new OkHttpUrlLoader.Factory(mOkHttpClient);
        Glide.get(ForgotPasswordActivity.this).register(GlideUrl.class, InputStream.class, factory);
        // The handler exists only after an SMS code was sent. Removing its pending messages stops
        // the countdown runnable from touching views after the screen is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Runs on each return to the foreground, including right after onCreate, so every resume
        // fetches a new id and a new code image, the same way initGraphyCode does.
        Call<Result<Object>> call = PublicRequest.getEscid();
        call.enqueue(new BaseCallback<Result<Object>>() {
            @Override
            protected void success(Result<Object> escidResult) {
                if (escidResult.getStatus() == 0) {
                    TokenSingleton.saveToken(escidResult.getEcs_id());
                    String url = PublicRequest.getGraphyValidCode(80, 40, 4);
                    OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                            .cookieJar(new CookiesManager())
                            .build();
                    factory = new OkHttpUrlLoader.Factory(mOkHttpClient);
                    Glide.get(ForgotPasswordActivity.this).register(GlideUrl.class, InputStream.class, factory);
                    ImageLoaderUtils.loadImg(ForgotPasswordActivity.this, url, imgValidecode);
                }
            }
        });
        super.onResume();
    }


    @Override
    public void onClick(View v) {
        // One listener serves three views: the refresh icon reloads the image code, the SMS label
        // requests an SMS code, and the submit label resets the password.
        switch (v.getId()) {
            case R.id.img_refresh_validecode://刷新图验证码
                initGraphyCode();
                break;
            case R.id.tv_msg_validecode://发送短信验证码
                checkGraphValideCode();
                break;
            case R.id.tv_login://提交
                // The phone number and SMS code are trimmed, but the passwords are taken as typed,
                // so any spaces count toward both the length and the match.
                String phoneNumber = editUserAccount.getText().toString().trim();
                String psw = editUserPassword.getText().toString();
                String pswConfirm = editConfirmPassword.getText().toString();
                String messageCode = editMsgValideCode.getText().toString().trim();
                // The checks run in this order and stop at the first failure with a toast: phone
                // format, passwords matching, password length, SMS code length.
                if (!StringUtils.isMobilePhone(phoneNumber)) {
                    ToastUtils.show(ForgotPasswordActivity.this, getString(R.string.invalide_number));
                    return;
                }
                if (!psw.equals(pswConfirm)) {
                    ToastUtils.show(ForgotPasswordActivity.this, getString(R.string.invalide_password));
                    return;
                }
                // The length must be 6 to 12 inclusive: "abc123" (6 characters) passes, while
                // "abc12" (5) or any 13-character entry is rejected.
                if (psw.length() < 6 || psw.length() > 12) {
                    ToastUtils.show(ForgotPasswordActivity.this,getString(R.string.input_format_password));
                    return;
                }

                // The SMS code must be exactly 6 characters after trimming; for example, " 12345 "
                // trims to 5 and is rejected.
                if (messageCode.length() != 6) {
                    ToastUtils.show(ForgotPasswordActivity.this, getString(R.string.invalide_verycode));
                    return;
                }

                Call<ForgetPswVo> registerRequest = UserRequest.forgetPsw(phoneNumber,messageCode,psw);
                registerRequest.enqueue(new Callback<ForgetPswVo>() {
                    @Override
                    public void onResponse(Call<ForgetPswVo> call, Response<ForgetPswVo> response) {
                        ForgetPswVo result = response.body();
                        // A null body, as Retrofit returns for a non-success HTTP status, gets the
                        // same toast as a network failure.
                        if (result == null) {
                            ToastUtils.show(App.getApplication(), getString(R.string.request_data_failed));
                            return;
                        }
                        if (result.getStatus() == 0) {
                            // The account and password are saved before logging in with the new
                            // password; the login result arrives in loginSuccessCallback.
                            SharePreferenceUtils.putString(App.getContext(),"key_useraccount",phoneNumber);
                            SharePreferenceUtils.putString(App.getContext(),"key_userpassword",psw);
                            Call<Result<Object>> loginRequest = UserRequest.login(phoneNumber,psw, TokenSingleton.getumengToken());
                            loginRequest.enqueue(new LoginCallback(ForgotPasswordActivity.this));
                        } else {
                            // A non-zero status shows the server's message and leaves the form as
                            // it is.
                            ToastUtils.show(App.getApplication(), result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<ForgetPswVo> call, Throwable t) {
                        ToastUtils.show(App.getApplication(), getString(R.string.request_data_failed));
                    }
                });
                break;
        }
    }

    /**
     * 检查图形验证码输入是否正确
     */
    private void checkGraphValideCode() {

        // Checks, in order, that a phone number was typed, that its format is valid, and that the
        // image code was typed, showing one toast for the first failure. The SMS request is sent
        // only when all three pass.
        if (editUserAccount.getText().toString().trim().isEmpty()) {
            ToastUtils.show(this, getString(R.string.input_phone_number));
        } else {
            String phone = editUserAccount.getText().toString().trim();
            if (!StringUtils.isMobilePhone(phone)) {
                ToastUtils.show(this, getString(R.string.invalide_number));
            } else {
                if (editPhotoValideCode.getText().toString().trim().isEmpty()) {
                    ToastUtils.show(this, getString(R.string.input_photo_valid_code));
                } else {
                    String graphyCode = editPhotoValideCode.getText().toString();
                    request = UserRequest.getPhoneMessage(phone, graphyCode, false);
                    request.enqueue(new Callback<Result<Object>>() {
                        @Override
                        public void onResponse(Call<Result<Object>> call, Response<Result<Object>> response) {

                            Result<Object> result = response.body();
                            if (result == null) {
                                ToastUtils.show(App.getApplication(), getString(R.string.request_data_failed));
                                return;
                            }
                            if (result.getStatus() == 0) {
                                ToastUtils.show(ForgotPasswordActivity.this, result.getMsg());
                                // Removing the listener is what blocks repeat requests while the
                                // countdown runs; countNumber puts a listener back when the count
                                // reaches zero.
                                tvMsgValidecode.setOnClickListener(null);
                                timeCount = 60;
                                // Retrofit delivers this callback on the main thread, so the
                                // Handler created here posts the countdown runnables to the main
                                // thread, where they may update the label.
                                handler = new Handler();
                                countNumber();
                            } else {
                                ToastUtils.show(App.getApplication(), result.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<Result<Object>> call, Throwable t) {
                            ToastUtils.show(App.getApplication(), getString(R.string.request_data_failed));
                        }
                    });
                }
            }
        }

    }


    /**
     * 验证码发送后倒数60秒再获取，期间点击按钮无效
     */
    public void countNumber() {

        // Each call posts one runnable to run one second later, and that runnable schedules the
        // next call before decrementing. Traced from 60: the first tick shows 60 seconds left and
        // leaves 59, the 60th tick shows 1 and leaves 0, and the 61st tick restores the label and
        // the click listener.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (timeCount != 0) {
                    tvMsgValidecode.setTextColor(Color.GREEN);
                    tvMsgValidecode.setText("剩余" + timeCount + "秒");
                    countNumber();
                    timeCount--;
                } else if (timeCount == 0) {
                    tvMsgValidecode.setText("获取验证码");
                    tvMsgValidecode.setTextColor(Color.RED);
                    // The restored listener is a new one that calls checkGraphValideCode directly,
                    // instead of going through the activity's own onClick.
                    tvMsgValidecode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkGraphValideCode();
                        }
                    });
                }
            }
        }, 1000);
    }



    @Override
    public void loginSuccessCallback(Result<Object> result) {
        hideHoldLoading();
        if(result.getStatus() == 0) {
            Gson gson = new Gson();
            // The data arrives as an untyped Object, so it is turned back into JSON and parsed as
            // LoginVo to read its typed fields.
            String s = gson.toJson(result.getData());
            LoginVo loginVo = gson.fromJson(s,LoginVo.class);
            // A missing or empty uid counts as a failed login even when the status is 0; in that
            // case only the server message is shown.
            if(loginVo.getUid() != null && !loginVo.getUid().equals("")) {
                //数据都有的时候，填充数据,否则表示数据返回异常，登录失败
                TokenSingleton.saveUserType(loginVo.getUser_type());
                // The logged-in state is published to subscribers and set on App before user info
                // is requested, so both are already set when the screen later closes.
                EventBus.getDefault().post(new HasLoginEvent(true));
                App.setHasLogin(true);

                //获取用户信息
                UserRequest.getUserInfo().enqueue(new UserInfoCallback(this));
            }else{
                ToastUtils.show(App.getApplication(),result.getMsg());
            }
        }else{
            // A non-zero status marks the user as logged out, both on App and through an event,
            // then shows the server message.
            App.setHasLogin(false);
            EventBus.getDefault().post(new HasLoginEvent(false));
            ToastUtils.show(this,result.getMsg());
        }
    }

    @Override
    public void loginFailedCallback(String errorMessage) {

    }

    @Override
    public void userInfoSuccessCallback(User user) {
        hideHoldLoading();

        // Saves the user, then posts a plain string event, then closes the screen; subscribers
        // must match that exact string to react.
        UserSingleton.saveUser(user);

        //登陆成功后发送消息
        EventBus.getDefault().post("register_success");

        finish();
    }

    @Override
    public void userInfoFailedCallback(String errorMessage) {
        // If fetching user info fails, the stored user is cleared and the screen stays open.
        UserSingleton.userLogout();
    }
}
