/*
 * Lets the user change their password. The confirm branch of onViewClicked checks the inputs in
 * order: old, new and confirmation must each be non-empty, and the confirmation must equal the new
 * password. It stops with a toast at the first failed check. When all checks pass it shows a
 * blocking loader and enqueues UserRequest.changeUserPassword. On success it toasts, stores the
 * new password when auto-login is on, and closes. On failure it toasts the error message and stays
 * open.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.UserRequest;
import com.test.cheng.practice.utils.SharePreferenceUtils;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;

public class AccountSecureActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_ole_password)
    EditText editOlePassword;
    @BindView(R.id.edit_new_password)
    EditText editNewPassword;
    @BindView(R.id.edit_sure_password)
    EditText editSurePassword;

    public static void start(Context mCotnext) {
        Intent intent = new Intent(mCotnext, AccountSecureActivity.class);
        mCotnext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_secure);
        // Must run before tvTitle is set, since the fields are null until bound.
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.account_secure));
    }

    @OnClick({R.id.tv_left,R.id.tv_sure })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_sure: //确定,修改密码
                // Guards against a null Editable before reading its text; only an empty field is
                // rejected, so whitespace passes.
                if(editOlePassword.getText() ==null || editOlePassword.getText().toString().length()<=0){
                    ToastUtils.show(this,"请输入旧密码！");
                    break;
                }
                // Only emptiness is checked here; the length stated in the toast is not tested in
                // this method.
                if(editNewPassword.getText() ==null || editNewPassword.getText().toString().length()<=0){
                    ToastUtils.show(this,"请输入6~12位密码！");
                    break;
                }
                if(editSurePassword.getText() ==null || editSurePassword.getText().toString().length()<=0){
                    ToastUtils.show(this,"请输入确认密码！");
                    break;
                }
                // Exact string comparison, so "abc123" against "abc124" or "Abc123" is rejected
                // before any request is sent.
                if(!editSurePassword.getText().toString().equals(editNewPassword.getText().toString())){
                    ToastUtils.show(this,"输入密码不一致！");
                    break;
                }
                // Read into locals after validation; newPassword is captured by the callback
                // below, which saves it on success.
                String oldPassword = editOlePassword.getText().toString();
                String newPassword = editNewPassword.getText().toString();
                // Both callback branches hide this loader, so it is cleared whether the request
                // succeeds or fails.
                showHoldLoading();
                UserRequest.changeUserPassword(oldPassword, newPassword).enqueue(new BaseCallback<Result<Object>>() {
                    @Override
                    protected void success(Result<Object> result) {
                        hideHoldLoading();
                        ToastUtils.show(AccountSecureActivity.this,"密码修改成功！");
                        //修改成功
                        boolean isAutoLogin = SharePreferenceUtils.getBoolean(AccountSecureActivity.this, "key_autologin", false);
                        if (isAutoLogin) {
                            SharePreferenceUtils.putString(AccountSecureActivity.this,"key_userpassword",newPassword);
                        }
                        // The screen closes only on success; on failure it stays open with the
                        // entries intact so the user can retry.
                        finish();
                    }

                    @Override
                    protected void failed(String errorMsg) {
                        hideHoldLoading();
                        ToastUtils.show(AccountSecureActivity.this,errorMsg);
                    }
                });

                break;
        }
    }
}
