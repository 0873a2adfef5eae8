/*
 * Passes the outcome of the call it is attached to on to an IAddCart listener held through a
 * WeakReference, so the callback does not keep that listener alive. Success sends a success string
 * from App's resources rather than the response body; failure runs BaseCallback's own handling
 * first, then forwards the same message.
 */
package com.test.cheng.practice.request.servercallback;

import com.test.cheng.practice.App;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.net.BaseCallback;

import java.lang.ref.WeakReference;

public class AddCartCallback extends BaseCallback<Result<Object>> {

    private WeakReference<IAddCart> mAddCart;

    public AddCartCallback(IAddCart addCart) {
        mAddCart = new WeakReference<>(addCart);
    }

    @Override
    protected void success(Result<Object> objectResult) {
        IAddCart addCart = mAddCart.get();
        addCart.addCartSuccess(App.getContext().getString(R.string.add_cart_success));
    }

    @Override
    protected void failed(String errorMsg) {
        super.failed(errorMsg);
        IAddCart addCart = mAddCart.get();
        addCart.addCartFailed(errorMsg);
    }

    public interface IAddCart {
        void addCartSuccess(String context);

        void addCartFailed(String error);
    }
}
