/*
 * Holds an IAddCart listener through a WeakReference, but neither outcome calls it: success only
 * reads the reference, and failure runs BaseCallback's handling alone. Its nested IAddCart is a
 * distinct type from AddCartCallback.IAddCart, so a listener must implement this one to be passed
 * here.
 */
package com.test.cheng.practice.request.servercallback;

import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.net.BaseCallback;

import java.lang.ref.WeakReference;

public class UidCallback extends BaseCallback<Result<Object>> {

    private WeakReference<IAddCart> mAddCart;

    public UidCallback(IAddCart addCart) {
        mAddCart = new WeakReference<>(addCart);
    }

    @Override
    protected void success(Result<Object> objectResult) {
        IAddCart addCart = mAddCart.get();
    }

    @Override
    protected void failed(String errorMsg) {
        super.failed(errorMsg);
    }

    public interface IAddCart {
        void addCartSuccess(String context);

        void addCartFailed(String error);
    }
}
