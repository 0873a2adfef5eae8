/*
 * Shows the signed-in user's name, nickname, gender and birthday, and lets the user open editors
 * or pick a new birthday. onCreate binds the views and fills them from UserSingleton through
 * loadView. An UpdateUserInfoEvent or a successful birthday edit refetches the user; on success
 * the result is saved to the singleton and loadView runs again. The birthday flow goes from
 * wheel-picker dialog to edit request to refetch. onDestroy cancels the latest user-info call.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.User;
import com.test.cheng.practice.model.event.UpdateUserInfoEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.model.singleton.UserSingleton;
import com.test.cheng.practice.request.UserRequest;
import com.test.cheng.practice.request.servercallback.UserInfoCallback;
import com.test.cheng.practice.utils.DateUtils;
import com.test.cheng.practice.utils.DialogUtils;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.utils.TypeUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.widget.CircleImageView;
import com.test.cheng.practice.widget.RoundCornerDialog;
import com.test.cheng.practice.widget.wheel.wheeltime.WheelTimeDict;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class PersonalInfoActivity extends BaseActivity implements UserInfoCallback.IUserInfo {

    @BindView(R.id.img_user_avatar)
    CircleImageView imgUserAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Holds only the most recent user-info call; each new request overwrites it, and onDestroy
     * cancels whatever it holds.
     */
    private Call<Result<User>> userInfoRequest;

    /**
     * Snapshot taken in loadView; the nickname and birthday click handlers read it, so it reflects
     * the last loadView.
     */
    private User user;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, PersonalInfoActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalinfo);
        // Must run before loadView, which writes into the bound TextViews.
        ButterKnife.bind(this);
        loadView();
    }

    /**
     * Any posted String equal to "register_success" closes this screen; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        if (msg.equals("register_success")) {
            finish();
        }
    }

    private void loadView() {
        tvTitle.setText(getString(R.string.personal_info));
        // loadView assumes the singleton returns a user whose sex is non-null, since
        // getSex().equals is called directly.
        user = UserSingleton.getUser();
        tvUsername.setText(user.getUser_name());
        tvNickname.setText(user.getAlias());
        // Sex "0" shows the secret label and "1" shows man; any other value, including an empty
        // string, shows women.
        if (user.getSex().equals("0")) {
            tvGender.setText(getString(R.string.secret));
        } else if (user.getSex().equals("1")) {
            tvGender.setText(getString(R.string.man));
        } else {
            tvGender.setText(getString(R.string.women));
        }
        tvBirthday.setText(user.getBirthday());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUserInfoEvent event) {
        // The event's contents are not used; the user is refetched and the answer arrives through
        // userInfoSuccessCallback or userInfoFailedCallback.
        userInfoRequest = UserRequest.getUserInfo();
        userInfoRequest.enqueue(new UserInfoCallback(this));
    }

    @Override
    public void userInfoSuccessCallback(User user) {
        // Saving must come first, because loadView reads the user back from the singleton rather
        // than from this argument.
        UserSingleton.saveUser(user);
        loadView();
    }

    @Override
    public void userInfoFailedCallback(String msg) {
        ToastUtils.show(this, msg);
    }

    @OnClick({R.id.rl_avatar, R.id.rl_nickname, R.id.rl_gender, R.id.rl_birthday, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_avatar:
                break;
            case R.id.rl_nickname:
                // Passes the alias from the last loadView snapshot.
                EditNicknameActivity.start(this, user.getAlias());
                break;
            case R.id.rl_gender:
                EditGenderActivity.start(this);
                break;
            case R.id.rl_birthday:
                View view2 = getLayoutInflater().inflate(R.layout.dialog_wheeltime, null);
                View timepickerview = view2.findViewById(R.id.timepicker);
                final WheelTimeDict wheelTimeDict = new WheelTimeDict(this, timepickerview, 1900, 2030);
                if (user.getBirthday() != null) {
                    // Birthday is read as year-month-day, so "1995-07-23" sets the picker to 1995,
                    // 7, 23. With no birthday the picker starts at 1990-01-01.
                    // A birthday in any other form also starts the picker at 1990-01-01.
                    try {
                        String[] birthday = user.getBirthday().split("-");
                        int year = Integer.parseInt(birthday[0]);
                        int month = Integer.parseInt(birthday[1]);
                        int day = Integer.parseInt(birthday[2]);
                        wheelTimeDict.setPicker(year, month, day);
                    } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                        wheelTimeDict.setPicker(1990, 1, 1);
                    }
                } else {
                    wheelTimeDict.setPicker(1990, 1, 1);
                }
                // 22sp is converted to pixels for the wheel text size.
                wheelTimeDict.setTextSize(TypeUtils.sp2px(this, 22));
                final RoundCornerDialog dialog = DialogUtils.getRoundDialog(this, view2, -1, TypeUtils.dip2px(this, 300), Gravity.CENTER, -1);
                dialog.show();
                // Cancel only dismisses; the user and the screen are left unchanged.
                view2.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                view2.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissed before the request is sent; the screen only changes after the
                        // server answers.
                        dialog.dismiss();
                        editUserBirthday(DateUtils.dateFormatTransfer(wheelTimeDict.getYear(),wheelTimeDict.getMonth(),wheelTimeDict.getDay()));
                    }
                });
                break;
            case R.id.tv_left:
                finish();
                break;
        }
    }

    private void editUserBirthday(final String birthday) {
        // Sends the singleton's current user name and sex with the new birthday. Integer.parseInt
        // throws NumberFormatException if sex is not numeric, and that happens before the loading
        // indicator is shown.
        Call<Result<Object>> request = UserRequest.editUserInfo(3, UserSingleton.getUser().getUser_name(), Integer.parseInt(UserSingleton.getUser().getSex()), birthday);
        showHoldLoading();
        request.enqueue(new BaseCallback<Result<Object>>() {

            @Override
            protected void success(Result<Object> result) {
                // The refetch brings the singleton up to date. The birthday text is set at once to
                // the string that was sent, and loadView overwrites it again when the refetch
                // succeeds.
                userInfoRequest = UserRequest.getUserInfo();
                userInfoRequest.enqueue(new UserInfoCallback(PersonalInfoActivity.this));
                hideHoldLoading();
                tvBirthday.setText(birthday);
            }

            @Override
            protected void failed(String errorMsg) {
                // On failure the loading indicator is hidden and the old birthday text stays on
                // screen.
                hideHoldLoading();
                ToastUtils.show(PersonalInfoActivity.this, errorMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // userInfoRequest is null if no event or edit has started a fetch yet.
        if (userInfoRequest != null)
            userInfoRequest.cancel();
        super.onDestroy();
    }
}
