/*
 * Shared Retrofit callback for calls whose reply is a Result. It stores any returned ecs_id as the
 * token, then sends status 0 to success and status 100 or -2 to the re-login screen. Every other
 * status, an HTTP error or an empty body goes to failed with a message.
 */
package com.test.cheng.practice.model.net;

import android.text.TextUtils;

import com.test.cheng.practice.App;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.event.HideLoadingDialogEvent;
import com.test.cheng.practice.model.singleton.TokenSingleton;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.start.ReLoginActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T extends Result> implements Callback<T> {

    public BaseCallback() {

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        t.printStackTrace();
        // On a network or conversion failure, neither doResponse nor failed runs; only this event
        // is posted, so listeners can hide the loading dialog.
        EventBus.getDefault().post(new HideLoadingDialogEvent());
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Runs before any check, even for HTTP errors.
        doResponse();
        if (response.isSuccessful()) {
            T result = response.body();
            // The token is saved before the status is read, so an expired or failing reply still
            // updates it.
            if (result != null && !TextUtils.isEmpty(result.getEcs_id())) {
                TokenSingleton.saveToken(result.getEcs_id());
            }
            if (result != null) {
                if (result.getStatus() == 0) {
                    success(result);
                } else if (result.getStatus() == 100 || result.getStatus() == -2) {
                    // session expired: close the current screen and ask to log in again
                    try {
                        ((BaseActivity) App.getContext()).finish();
                    } catch (Exception e) {

                    }
                    ReLoginActivity.startFromApplication(App.getContext());
                } else {
                    // An empty message is replaced with the generic one.
                    if (TextUtils.isEmpty(result.getMsg())) {
                        failed(App.getContext().getString(R.string.request_data_failed));
                    } else {
                        failed(result.getMsg());
                    }
                }

            } else {
                failed(App.getContext().getString(R.string.request_data_failed));
            }
        } else {
            failed(App.getContext().getString(R.string.request_data_failed));
        }
    }

    /**
     * Called only for status 0.
     */
    protected abstract void success(T result);

    protected void doResponse() {

    }

    /**
     * No-op by default, so a subclass that doesn't override it drops the message.
     */
    protected void failed(String errorMsg) {

    }
}
