/*
 * Runs the account settings screen. It binds its views with ButterKnife, fills the user details
 * from UserSingleton each time it resumes, and routes every tap through onViewClicked, which
 * closes the screen, opens other screens, dials a service number or asks for confirmation.
 * Confirmation goes through showDialog, whose type argument decides what the confirm button does:
 * send a logout request whose success clears the stored user, broadcasts a logged-out event and
 * opens StartActivity, or wipe the cache at once. Views are bound in onCreate, before onResume
 * calls init.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.test.cheng.practice.App;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.User;
import com.test.cheng.practice.model.event.HasLoginEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.model.singleton.UserSingleton;
import com.test.cheng.practice.request.UserRequest;
import com.test.cheng.practice.utils.CleanMessageUtil;
import com.test.cheng.practice.utils.DeviceUtils;
import com.test.cheng.practice.utils.DialogUtils;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.StartActivity;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.widget.CircleImageView;
import com.test.cheng.practice.widget.RoundCornerDialog;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 账户设置
 */
public class AccountSettingActivity extends BaseActivity {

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
    @BindView(R.id.img_useravatar)
    CircleImageView imgUseravatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.rl_userinfo)
    RelativeLayout rlUserinfo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_account_secure)
    TextView tvAccountSecure;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;
    @BindView(R.id.tv_about_app)
    TextView tvAboutApp;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_app_service)
    RelativeLayout tvAppService;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    /**
     * Type codes passed to showDialog; any value other than TYPE_LOGOUT takes the clear-cache
     * branch.
     */
    public static final int TYPE_LOGOUT = 1;
    public static final int TYPE_CLEAR_CACHE = 2;

    /**
     * Launches this screen with no extras; everything it shows is read from UserSingleton.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, AccountSettingActivity.class);
        mContext.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);
        // Binding must come before tvTitle is used, since the annotated fields stay null until
        // then.
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.account_setting));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate means changes to the stored user made while
        // another screen was on top appear on return.
        init();
    }

    public void init() {
        // The cached user is dereferenced directly below, so init expects a logged-in user to be
        // present.
        User user = UserSingleton.getUser();
        tvNick.setText("用户名：" + user.getUser_name());
        // The display name falls back to the user name when the alias is null or empty: with alias
        // "" and user name "abc" it shows "abc", and with alias "Bob" it shows "Bob".
        if (user.getAlias() == null || user.getAlias().equals("")) {
            tvUsername.setText(user.getUser_name());
        } else {
            tvUsername.setText(user.getAlias());
        }

        tvPhone.setText(user.getUser_name());
    }


    /**
     * One handler serves all eight ids, reached through the binder's listeners; a new clickable
     * view needs its id in this list and a case below.
     */
    @OnClick({R.id.tv_clear_cache, R.id.tv_about_app, R.id.tv_account_secure, R.id.tv_feedback, R.id.tv_app_service, R.id.tv_logout, R.id.tv_left, R.id.rl_userinfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.rl_userinfo:
                PersonalInfoActivity.start(this);
                break;
            case R.id.tv_account_secure:
                AccountSecureActivity.start(this);
                break;
            case R.id.tv_clear_cache:

                showDialog(getString(R.string.confirm_to_clear_cache), TYPE_CLEAR_CACHE);
                break;
            case R.id.tv_about_app:

                AboutSyjActivity.start(this);
                break;
            case R.id.tv_feedback:
                FeedbackActivity.start(this);
                break;
            case R.id.tv_app_service:
                // Passes a fixed number to DeviceUtils.phoneCall with no confirmation shown first.
                DeviceUtils.phoneCall("075500000000");

                break;
            case R.id.tv_logout:

                showDialog(getString(R.string.confirm_to_logout), TYPE_LOGOUT);
                break;
        }
    }


    /**
     * Builds a cancel/confirm dialog from the shared dialog_common layout, showing the given
     * message; the listeners are attached after show, on the same inflated view.
     */
    private void showDialog(String content, final int type) {
        View view = getLayoutInflater().inflate(R.layout.dialog_common, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        tvContent.setText(content);
        // The dialog width is the screen width minus 180, so a 1080-wide screen gives 900; the -1
        // arguments are passed to DialogUtils as they stand.
        final RoundCornerDialog dialog = DialogUtils.getRoundDialog(this, view, -1, DeviceUtils.getSreenWidth(this) - 180, Gravity.CENTER, -1);
        dialog.show();
        view.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The listener captures the final dialog and type, so each dialog acts only on the type it
        // was opened with.
        view.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == TYPE_LOGOUT) {
                    // Logout is asynchronous: local state is cleared only in success, so a failed
                    // request leaves the user logged in and only shows a toast.
                    UserRequest.logOut().enqueue(new BaseCallback<Result<Object>>() {
                        @Override
                        protected void success(Result<Object> result) {
                            // Clears the stored user, posts a logged-out event to EventBus
                            // subscribers, updates App's login flag, then opens StartActivity;
                            // this activity is not finished here.
                            UserSingleton.userLogout();
                            EventBus.getDefault().post(new HasLoginEvent(false));
                            App.setHasLogin(false);
                            StartActivity.start(AccountSettingActivity.this);
                        }

                        @Override
                        public void onFailure(Call<Result<Object>> call, Throwable t) {
                            super.onFailure(call, t);

                            // Uses the application context, which stays valid even if this
                            // activity has closed before the callback runs.
                            ToastUtils.show(App.getApplication(), "请检查网络");
                        }
                    });

                } else {
                    // Cache clearing runs synchronously on the UI thread, before the toast is
                    // shown.
                    CleanMessageUtil.clearAllCache(getApplicationContext());
                    ToastUtils.show(AccountSettingActivity.this, "成功清空缓存");
                }
                // Dismissal happens right after the logout request is queued, without waiting for
                // its result.
                dialog.dismiss();
            }
        });


    }
}
