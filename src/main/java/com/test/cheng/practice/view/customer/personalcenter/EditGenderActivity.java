/*
 * Lets the user choose a gender from three radio buttons and saves it through
 * UserRequest.editUserInfo. onCreate checks the button that matches the cached user's sex code,
 * and the confirm view maps the checked button back to a code; nothing is sent when the code is
 * unchanged. Results come back through IHttpReqeust: success posts an UpdateUserInfoEvent and
 * closes the screen, while failure shows the server message and stays open. The pending call is
 * kept in request so onDestroy can cancel it.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.event.UpdateUserInfoEvent;
import com.test.cheng.practice.model.singleton.UserSingleton;
import com.test.cheng.practice.request.UserRequest;
import com.test.cheng.practice.request.servercallback.HttpCallback;
import com.test.cheng.practice.request.servercallback.IHttpReqeust;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class EditGenderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, IHttpReqeust<Object> {

    @BindView(R.id.rdb_man)
    RadioButton rdbMan;
    @BindView(R.id.rdb_secret)
    RadioButton rdbSecret;
    @BindView(R.id.rdb_women)
    RadioButton rdbWomen;
    @BindView(R.id.rdogroup)
    RadioGroup rdoGroup;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Most recent save call, or null before the first one; only this call is cancelled in
     * onDestroy.
     */
    private Call<Result<Object>> request;

    /**
     * Takes no extras, because the current gender is read from UserSingleton instead.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, EditGenderActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_gender);
        // Must run before the field accesses below, or every bound view is still null.
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.edit_gender));
        tvRight.setText(getString(R.string.sure));
        rdoGroup.setOnCheckedChangeListener(this);
        // "0" checks secret, "1" checks man, and any other value, such as "2", checks women.
        // getSex() must not return null here, since equals is called on it.
        if (UserSingleton.getUser().getSex().equals("0")) {
            rdbSecret.setChecked(true);
        } else if (UserSingleton.getUser().getSex().equals("1")) {
            rdbMan.setChecked(true);
        } else {
            rdbWomen.setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.rdb_man:
                rdbMan.setChecked(true);
                break;
            case R.id.rdb_secret:
                rdbSecret.setChecked(true);
                break;
            case R.id.rdb_women:
                rdbWomen.setChecked(true);
                break;
        }
    }

    @OnClick({R.id.tv_right, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                String gender;
                // This reverses the mapping in onCreate: secret gives "0", women gives "2", and
                // otherwise man gives "1". For example, if women is checked and the stored code is
                // "2", the codes match and the screen just closes.
                if (rdbSecret.isChecked()) {
                    gender = "0";
                } else if (rdbWomen.isChecked()) {
                    gender = "2";
                } else {
                    gender = "1";
                }
                if (!gender.equals(UserSingleton.getUser().getSex())) {
                    // Sends the cached user_name and birthday unchanged, with the new code parsed
                    // to an int. This screen passes 2 as the first argument, while the nickname
                    // screen passes 1.
                    request = UserRequest.editUserInfo(2,
                            UserSingleton.getUser().getUser_name(),
                            Integer.parseInt(gender),
                            UserSingleton.getUser().getBirthday());
                    // The loading indicator is shown before enqueue; both httpSuccess and
                    // httpfailed hide it again.
                    showHoldLoading();
                    request.enqueue(new HttpCallback<>(this));
                } else {
                    finish();
                }
                break;
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    public void httpSuccess(Object data) {
        hideHoldLoading();
        // The event is posted before finish, so subscribers can reload the user's info.
        EventBus.getDefault().post(new UpdateUserInfoEvent());
        finish();
    }

    @Override
    public void httpfailed(String msg) {
        hideHoldLoading();
        ToastUtils.show(this, msg);
    }

    @Override
    protected void onDestroy() {
        // Stops a save that is still in flight so it does not continue after the screen is gone.
        if (request != null) {
            request.cancel();
        }
        super.onDestroy();
    }


}
