/*
 * Delivers a cart-list response to an ICartList listener held through a WeakReference. Success
 * unwraps the Result and passes only its data list; failure first lets BaseCallback handle the
 * message, then forwards the same text.
 */
package com.test.cheng.practice.request.servercallback;

import com.test.cheng.practice.model.bean.CartListVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.net.BaseCallback;

import java.lang.ref.WeakReference;
import java.util.List;

public class CartListCallback extends BaseCallback<Result<List<CartListVo>>> {
    private WeakReference<ICartList> mCartList;

    public CartListCallback(ICartList iCartList) {
        mCartList = new WeakReference<>(iCartList);
    }

    @Override
    protected void success(Result<List<CartListVo>> listResult) {
        ICartList iCartList = mCartList.get();
        // The listener gets the list exactly as getData returns it; no empty-list handling happens
        // here.
        iCartList.getCartListSuccess(listResult.getData());
    }

    @Override
    protected void failed(String errorMsg) {
        // super.failed runs before the listener is told, so BaseCallback's handling applies to
        // every failure.
        super.failed(errorMsg);
        ICartList iCartList = mCartList.get();
        iCartList.getCartListFailed(errorMsg);
    }

    public interface ICartList {
        void getCartListSuccess(List<CartListVo> cartListVos);

        void getCartListFailed(String error);
    }
}
