/*
 * Drives the account registration screen: fetching a session id and captcha image, requesting an
 * SMS code with a 60-second resend countdown, validating the form and submitting the registration.
 * onCreate binds views and loads the first captcha; onResume and the refresh icon load it again.
 * Before a captcha loads, Glide's GlideUrl loader is registered with an OkHttp client using a
 * CookiesManager jar, and onStop and onDestroy register it again with a CookiesManagerUnSave jar.
 * The SMS flow shares handler and timeCount with countNumber, which runs the countdown shown on
 * tvMsgValidcode.
 */
package com.test.cheng.practice.view.start;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.test.cheng.practice.App;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.RegisterVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.model.singleton.TokenSingleton;
import com.test.cheng.practice.request.PublicRequest;
import com.test.cheng.practice.request.UserRequest;
import com.test.cheng.practice.utils.CookiesManager;
import com.test.cheng.practice.utils.CookiesManagerUnSave;
import com.test.cheng.practice.utils.ImageLoaderUtils;
import com.test.cheng.practice.utils.SharePreferenceUtils;
import com.test.cheng.practice.utils.StringUtils;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.customer.personalcenter.PersonalDataManageActivity;

import java.io.InputStream;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.img_refresh_validecode)
    ImageView imgRefreshValidecode;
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
    @BindView(R.id.img_validecode)
    ImageView imgValidecode;
    @BindView(R.id.tv_msg_validecode)
    TextView tvMsgValidcode;
    @BindView(R.id.tv_message_validcode)
    TextView tvMessageValidcode;
    @BindView(R.id.edit_msg_valide_code)
    EditText editMsgValideCode;
    @BindView(R.id.edit_user_password)
    EditText editUserPassword;
    @BindView(R.id.edit_confirm_password)
    EditText editConfirmPassword;
    @BindView(R.id.chb)
    CheckBox chb;
    @BindView(R.id.tv_shengyijing)
    TextView tvShengyijing;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.edit_photo_valide_code)
    EditText editPhotoValideCode;

    /**
     * The Glide loader factory registered most recently; each registration builds a new one around
     * a new client.
     */
    private OkHttpUrlLoader.Factory factory;
    private Call<Result<Object>> request;
    /**
     * Created only when an SMS code request succeeds, so it stays null until then and onDestroy
     * checks for that.
     */
    private Handler handler;
    /**
     * Seconds left on the SMS resend countdown; reset to 60 before each countdown starts.
     */
    private int timeCount = 60;
    private Call<Result<Object>> request2;

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must run after setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.register));
        // onResume, which the framework calls right after onCreate, triggers this load as well.
        initGraphyCode();
    }


    /**
     * Asks the server for a session id; only when the status is 0 is the id saved through
     * TokenSingleton, followed by the captcha load in the same callback. Any other status leaves
     * the current image unchanged.
     */
    private void initGraphyCode() {
        PublicRequest.getEscid().enqueue(new BaseCallback<Result<Object>>() {
            @Override
            protected void success(Result<Object> result) {
                if (result.getStatus() == 0) {
                    TokenSingleton.saveToken(result.getEcs_id());
                    String url = PublicRequest.getGraphyValidCode(80, 40, 4);
                    OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                            .cookieJar(new CookiesManager())
                            .build();
                        // Registering this OkHttp-backed factory for GlideUrl makes Glide fetch
                        // the following image through this client and its CookiesManager jar.
                        factory = new OkHttpUrlLoader.Factory(mOkHttpClient);
                        Glide.get(RegisterActivity.this).register(GlideUrl.class, InputStream.class, factory);
                        ImageLoaderUtils.loadImg(RegisterActivity.this, url, imgValidecode);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Puts Glide back on a client with a CookiesManagerUnSave jar, as onStop does, so image
        // loads after this screen is gone no longer use the CookiesManager jar.
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookiesManagerUnSave())
                .build();
        factory = new OkHttpUrlLoader.Factory(mOkHttpClient);
        Glide.get(RegisterActivity.this).register(GlideUrl.class, InputStream.class, factory);
        // Drops any pending countdown tick so the runnable cannot touch tvMsgValidcode after
        // destruction; handler is null when no SMS code was ever requested.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookiesManagerUnSave())
                .build();
        factory = new OkHttpUrlLoader.Factory(mOkHttpClient);
        // Runs on every stop, so the CookiesManager loader is only registered again when onResume
        // reloads the captcha.
        Glide.get(RegisterActivity.this).register(GlideUrl.class, InputStream.class, factory);
        super.onStop();
    }

    @Override
    protected void onResume() {
        // Reloads the captcha each time the screen returns to the foreground, which also
        // re-registers the CookiesManager loader replaced in onStop.
        initGraphyCode();
        super.onResume();
    }

    /**
     * Dispatches on view id. tv_msg_validecode only reaches here until its first successful SMS
     * request; after that, countNumber installs a listener that calls checkGraphValideCode
     * directly.
     */
    @OnClick({R.id.tv_left, R.id.img_refresh_validecode, R.id.tv_msg_validecode,
            R.id.tv_register, R.id.tv_shengyijing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_refresh_validecode:
                initGraphyCode();
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_msg_validecode:
                checkGraphValideCode();
                break;
            case R.id.tv_register:
                // Phone and SMS code are trimmed but the passwords are not, so leading or trailing
                // spaces count toward the password length and must match exactly.
                String phoneNumber = editUserAccount.getText().toString().trim();
                String psw = editUserPassword.getText().toString();
                String pswConfirm = editConfirmPassword.getText().toString();
                String messageCode = editMsgValideCode.getText().toString().trim();
                // Checks run in this order and stop at the first failure with its own toast: phone
                // format, matching passwords, password length 6 to 12 inclusive, SMS code exactly
                // 6 characters, agreement box ticked. For example, psw "abc12" with a matching
                // confirm passes the first two checks and fails on length 5.
                if (!StringUtils.isMobilePhone(phoneNumber)) {
                    ToastUtils.show(RegisterActivity.this, getString(R.string.invalide_number));
                } else if (!psw.equals(pswConfirm)) {
                    ToastUtils.show(RegisterActivity.this, getString(R.string.invalide_password));
                } else if (psw.length() < 6 || psw.length() > 12) {
                    ToastUtils.show(RegisterActivity.this, getString(R.string.input_format_password));
                } else if (messageCode.length() != 6) {
                    ToastUtils.show(RegisterActivity.this, getString(R.string.invalide_verycode));
                } else if (!chb.isChecked()) {
                    ToastUtils.show(RegisterActivity.this, "请先同意生意鲸使用协议");
                } else {
                    // 注册
                    Call<RegisterVo> request = UserRequest.register(phoneNumber,
                            messageCode, psw);
                    request.enqueue(new Callback<RegisterVo>() {
                        @Override
                        public void onResponse(Call<RegisterVo> call, Response<RegisterVo> response) {
                            RegisterVo result = response.body();
                            // Retrofit returns a null body for non-2xx responses as well as for
                            // empty ones, so both show the same generic error toast.
                            if (result == null) {
                                ToastUtils.show(RegisterActivity.this, "未知异常");
                                return;
                            }
                            // Status 0 is success. The phone number and password are then written
                            // to shared preferences under fixed keys and the profile page opens
                            // with "ishome". This screen is not finished here; it closes when
                            // "register_success" reaches onEventMainThread.
                            if (result.getStatus() == 0) {
                                ToastUtils.show(RegisterActivity.this,
                                        RegisterActivity.this.getResources().getString(R.string.success_register));
                                // 保存用户名及密码
                                SharePreferenceUtils.putString(App.getContext(), "key_useraccount", phoneNumber);
                                SharePreferenceUtils.putString(App.getContext(), "key_userpassword", psw);

                                // 跳转到完善信息页面
                                PersonalDataManageActivity.start(RegisterActivity.this, "ishome");
                            } else {
                                // Any non-zero status shows the server's own message.
                                ToastUtils.show(RegisterActivity.this, result.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<RegisterVo> call, Throwable t) {
                            // Network and conversion failures all end in the same generic toast.
                            ToastUtils.show(RegisterActivity.this, "未知异常");
                        }
                    });
                }
                break;
            case R.id.tv_shengyijing:
                UserProtocolActivity.start(this);
                break;
        }
    }

    /**
     * Checks phone presence, phone format and a non-empty captcha, in that order, before
     * requesting an SMS code. Emptiness is tested on the trimmed captcha, but the untrimmed text
     * is sent; for example, " ab12" passes and " ab12" is sent.
     */
    private void checkGraphValideCode() {
        if (editUserAccount.getText().toString().trim().isEmpty()) {
            ToastUtils.show(this, getString(R.string.input_phone_number));
        } else {
            String phone = editUserAccount.getText().toString().trim();
            if (!StringUtils.isMobilePhone(phone)) {
                ToastUtils.show(this, getString(R.string.invalide_number));
            } else if (editPhotoValideCode.getText().toString().trim().isEmpty()) {
                ToastUtils.show(this, getString(R.string.input_photo_valid_code));
            } else {
                String graphyCode = editPhotoValideCode.getText().toString();
                request = UserRequest.getPhoneMessage(phone, graphyCode,
                        true);
                request.enqueue(new Callback<Result<Object>>() {
                    @Override
                    public void onResponse(Call<Result<Object>> call, Response<Result<Object>> response) {
                        if (response.body() == null) {
                            ToastUtils.show(RegisterActivity.this, "未知异常");
                            return;
                        }
                        // On success the button's listener is removed so no new request can start
                        // during the countdown, and the countdown restarts from 60 on a fresh
                        // Handler.
                        if (response.body().getStatus() == 0) {
                            ToastUtils.show(RegisterActivity.this, response.body().getMsg());
                            tvMsgValidcode.setOnClickListener(null);
                            timeCount = 60;
                            // Created in a Retrofit callback, which runs on the main thread on
                            // Android, so the ticks post to the main looper.
                            handler = new Handler();
                            countNumber();
                        } else {
                            ToastUtils.show(App.getApplication(), response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<Result<Object>> call, Throwable t) {
                        ToastUtils.show(RegisterActivity.this, "未知异常");

                    }
                });

            }
        }
    }

    /**
     * Schedules one tick a second later. Each tick with timeCount above zero shows the remaining
     * seconds in green, schedules the next tick and then decrements. Tracing from 60: the first
     * tick, one second in, shows 60; the tick showing 1 leaves 0; the next one, about 61 seconds
     * in, restores the label in red and adds a click listener.
     */
    public void countNumber() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (timeCount != 0) {
                    tvMsgValidcode.setTextColor(Color.GREEN);
                    tvMsgValidcode.setText("剩余" + timeCount + "秒");
                    // The next tick is scheduled before the decrement, but it runs a second later,
                    // so it reads the decremented value.
                    countNumber();
                    timeCount--;
                } else if (timeCount == 0) {
                    tvMsgValidcode.setText("获取验证码");
                    tvMsgValidcode.setTextColor(Color.RED);
                    // This plain listener replaces the debounced one set by the binder, so later
                    // clicks call checkGraphValideCode directly instead of going through
                    // onViewClicked.
                    tvMsgValidcode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkGraphValideCode();
                        }
                    });
                }
            }
        }, 1000);
    }

    /**
     * Closes this screen when a "register_success" string event is delivered on the main thread;
     * other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        if (msg.equals("register_success")) {
            finish();
        }
    }
}
