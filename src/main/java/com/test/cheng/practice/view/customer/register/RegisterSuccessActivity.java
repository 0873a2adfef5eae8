/*
 * Shows the registration-success screen and, through the login and user-info callback interfaces,
 * completes sign-in. The next-step button posts the string event "register_success" on the default
 * EventBus and closes the screen. A login result with status 0 and a non-empty uid stores the user
 * type, announces the login, marks the app logged in and requests user info; that request reports
 * back to userInfoSuccessCallback, which saves the user, posts the same event and finishes. Every
 * callback first hides the hold-loading indicator.
 */
package com.test.cheng.practice.view.customer.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 注册成功界面
 */
public class RegisterSuccessActivity extends BaseActivity implements LoginCallback.ILogin, UserInfoCallback.IUserInfo{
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
    @BindView(R.id.ic_no_data)
    ImageView icNoData;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    /**
     * Assigned to this in onCreate.
     */
    RegisterSuccessActivity instance;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, RegisterSuccessActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_register_success);
        ButterKnife.bind(this);
        tvTitle.setText("注册成功");
        tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers to String events receive this value; the user-info success path
                // posts the same string.
                EventBus.getDefault().post("register_success");
                finish();
            }
        });
    }

    @Override
    public void loginSuccessCallback(Result<Object> result) {
        hideHoldLoading();
        if (result.getStatus() == 0) {
            // result.getData() is an untyped Object, so it is serialized back to JSON and parsed
            // again to obtain a typed LoginVo.
            Gson gson = new Gson();
            String json = gson.toJson(result.getData());
            LoginVo vo = gson.fromJson(json, LoginVo.class);
            // A null or empty uid is treated as a failure even with status 0, and the server
            // message is shown using the application context.
            if (vo.getUid() != null && !vo.getUid().equals("")) {
                TokenSingleton.saveUserType(vo.getUser_type());
                EventBus.getDefault().post(new HasLoginEvent(true));
                App.setHasLogin(true);
                // This activity is the callback, so the response lands in userInfoSuccessCallback
                // or userInfoFailedCallback.
                UserRequest.getUserInfo().enqueue(new UserInfoCallback(this));
            } else {
                ToastUtils.show(App.getApplication(), result.getMsg());
            }
        } else {
            // A non-zero status marks the app logged out, posts a false HasLoginEvent and shows
            // the server message.
            App.setHasLogin(false);
            EventBus.getDefault().post(new HasLoginEvent(false));
            ToastUtils.show(this, result.getMsg());
        }
    }

    @Override
    public void loginFailedCallback(String msg) {
        // A failed login only hides the loader; no message is shown and the screen stays open.
        hideHoldLoading();
    }

    @Override
    public void userInfoSuccessCallback(User user) {
        hideHoldLoading();
        // The user is saved before the event is posted, so the stored user is already in place
        // when the event goes out.
        UserSingleton.saveUser(user);
        EventBus.getDefault().post("register_success");
        finish();
    }

    @Override
    public void userInfoFailedCallback(String msg) {
        hideHoldLoading();
        // A failed user-info request clears the stored user through userLogout and leaves the
        // screen open.
        UserSingleton.userLogout();
    }
}
