/*
 * Handles the login response as a plain Retrofit Callback instead of extending BaseCallback. A 2xx
 * response with a body is checked for an ecs_id, which is stored in TokenSingleton before the
 * listener is notified; a non-2xx response or a transport failure becomes an error string for the
 * listener. doResponse is a hook for subclasses and runs first on every response.
 */
package com.test.cheng.practice.request.servercallback;

import android.text.TextUtils;

import com.test.cheng.practice.App;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.singleton.TokenSingleton;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCallback implements Callback<Result<Object>> {
    private WeakReference<ILogin> mLogin;

    public LoginCallback(ILogin login) {
        mLogin = new WeakReference<>(login);
    }

    @Override
    public void onResponse(Call<Result<Object>> call, Response<Result<Object>> response) {
        doResponse();
        if (response.isSuccessful()) {
            Result<Object> data = response.body();
            // The token is saved only when ecs_id is non-empty, so a body without one leaves the
            // stored token as it was; saving comes before success(), so the listener already sees
            // the new token.
            if (data != null && !TextUtils.isEmpty(data.getEcs_id())) {
                TokenSingleton.saveToken(data.getEcs_id());
            }
            // A 2xx response with a null body calls neither success nor failed.
            if (data != null)
                success(data);
        } else {
            // Any non-2xx status gives the same resource message; the status code and error body
            // are not passed on.
            failed(App.getContext().getString(R.string.request_data_failed));
        }
    }

    protected void failed(String errorMsg) {
        ILogin iLogin = mLogin.get();
        iLogin.loginFailedCallback(errorMsg);
    }

    /**
     * Empty by default; it runs on each onResponse before the status check, but not in onFailure.
     */
    protected void doResponse() {

    }

    protected void success(Result<Object> objectResult) {
        ILogin iLogin = mLogin.get();
        iLogin.loginSuccessCallback(objectResult);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The listener receives the throwable's toString, its class name followed by its message.
        failed(t.toString());
    }

    public interface ILogin {
        void loginSuccessCallback(Result<Object> objectResult);

        void loginFailedCallback(String errorMsg);
    }
}
