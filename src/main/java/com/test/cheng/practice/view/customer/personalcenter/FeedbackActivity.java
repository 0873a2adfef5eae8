/*
 * Collects feedback text and optional contact details and sends them through
 * PublicRequest.feedback. The confirm view calls submit, which sends the request only when the
 * content is non-empty. On success it shows a confirmation toast and closes the screen; on failure
 * it shows the server message and stays open.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.request.PublicRequest;
import com.test.cheng.practice.request.servercallback.HttpCallback;
import com.test.cheng.practice.request.servercallback.IHttpReqeust;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;

import retrofit2.Call;

public class FeedbackActivity extends BaseActivity implements IHttpReqeust<Object> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_feedback_content)
    EditText editFeedbackContent;
    @BindView(R.id.edit_feedback_contact)
    EditText editFeedbackContact;

    private Call<Result<Object>> request;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, FeedbackActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.feedback));
    }

    /**
     * Only the content is validated; the contact may be empty and is sent as is.
     */
    private void submit() {
        if (editFeedbackContent.getText() != null && !TextUtils.isEmpty(editFeedbackContent.getText().toString())) {
            String contact = editFeedbackContact.getText().toString();
            String content = editFeedbackContent.getText().toString();
            // Contact is passed first and content second.
            request = PublicRequest.feedback(contact, content);
            // The loading indicator is shown before enqueue and hidden in whichever callback runs.
            showHoldLoading();
            request.enqueue(new HttpCallback<>(this));
        } else {
            // Shown when the content is empty, and no request is made.
            ToastUtils.show(this, "请输入您宝贵的意见后再提交！");
        }
    }

    @Override
    public void httpSuccess(Object data) {
        hideHoldLoading();
        ToastUtils.show(this, getString(R.string.submit_success));
        finish();
    }

    @Override
    public void httpfailed(String msg) {
        hideHoldLoading();
        ToastUtils.show(this, msg);
    }

    @OnClick({R.id.tv_left, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // tv_left closes the screen without sending anything; tv_confirm runs the validation and
        // send in submit.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_confirm:
                submit();
                break;
        }
    }

}
