/*
 * Edits the user's nickname and saves it through UserRequest.editUserInfo, along with the cached
 * sex and birthday. The caller passes the current nickname as an extra, and onCreate places it in
 * the input with the cursor at the end. The confirm view sends the request only when the input is
 * non-empty. Success posts an UpdateUserInfoEvent and closes the screen, and failure shows the
 * server message. The pending call is cancelled in onDestroy.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

public class EditNicknameActivity extends BaseActivity implements IHttpReqeust<Object> {

    @BindView(R.id.edit_nickname)
    EditText editNickname;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private Call<Result<Object>> request;

    /**
     * The "nickname" key must match the one read in onCreate.
     */
    public static void start(Context mContext, String nickName) {
        Intent intent = new Intent(mContext, EditNicknameActivity.class);
        intent.putExtra("nickname", nickName);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname);
        ButterKnife.bind(this);
        String nickName = getIntent().getStringExtra("nickname");
        // The extra is null when the screen is started without one; in that case the field keeps
        // its layout default.
        if (nickName != null) {
            editNickname.setText(nickName);
            editNickname.setSelection(nickName.length());
        }
        tvTitle.setText(getString(R.string.edit_nickname));
        tvRight.setText(getString(R.string.sure));
    }

    @Override
    public void httpSuccess(Object data) {
        hideHoldLoading();
        EventBus.getDefault().post(new UpdateUserInfoEvent());
        finish();
    }

    @Override
    public void httpfailed(String msg) {
        hideHoldLoading();
        ToastUtils.show(this, msg);
    }

    @OnClick({R.id.img_close, R.id.tv_right, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // Only clears the input; nothing is sent.
                editNickname.setText("");
                break;
            case R.id.tv_right:
                Editable editable = editNickname.getText();
                // TextUtils.isEmpty checks only length, so a nickname of just spaces still passes
                // and is sent.
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    String nickname = editable.toString();
                    // Passes 1 as the first argument, the new nickname, and the cached sex and
                    // birthday unchanged. parseInt throws NumberFormatException if the cached sex
                    // is not a numeric string.
                    request = UserRequest.editUserInfo(1,
                            nickname,
                            Integer.parseInt(UserSingleton.getUser().getSex()),
                            UserSingleton.getUser().getBirthday());
                    // The loading indicator is hidden again by whichever callback runs.
                    showHoldLoading();
                    request.enqueue(new HttpCallback<>(this));
                } else {
                    ToastUtils.show(this, getString(R.string.please_input_content));
                }
                break;
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops an unfinished save so it does not continue after the screen is destroyed.
        if (request != null) {
            request.cancel();
        }
        super.onDestroy();
    }
}
