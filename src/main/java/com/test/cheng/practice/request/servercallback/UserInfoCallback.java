/*
 * Passes the profile from a Result<User> to an IUserInfo listener held through a WeakReference, so
 * the callback does not keep it alive. Failure runs BaseCallback's handling first, then the
 * listener gets the same message.
 */
package com.test.cheng.practice.request.servercallback;

import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.User;
import com.test.cheng.practice.model.net.BaseCallback;

import java.lang.ref.WeakReference;

public class UserInfoCallback extends BaseCallback<Result<User>> {
    private WeakReference<IUserInfo> mUserInfo;

    public UserInfoCallback(IUserInfo userInfo) {
        mUserInfo = new WeakReference<>(userInfo);
    }

    @Override
    protected void success(Result<User> userResult) {
        IUserInfo iUserInfo = mUserInfo.get();
        // Only the User payload reaches the listener; the Result wrapper stays here.
        iUserInfo.userInfoSuccessCallback(userResult.getData());
    }

    @Override
    protected void failed(String errorMsg) {
        super.failed(errorMsg);
        IUserInfo iUserInfo = mUserInfo.get();
        iUserInfo.userInfoFailedCallback(errorMsg);
    }

    public interface IUserInfo {
        void userInfoSuccessCallback(User user);

        void userInfoFailedCallback(String errorMsg);
    }
}
