/*
 * Reports success or failure of the call it is attached to to an IDeliverOrder listener held
 * weakly. Success ignores the response body and calls a method with no arguments; failure runs
 * BaseCallback's handling and then passes the message on.
 */
package com.test.cheng.practice.request.servercallback;

import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.net.BaseCallback;

import java.lang.ref.WeakReference;

public class DeliverOrderCallback extends BaseCallback<Result<Object>> {

    private WeakReference<IDeliverOrder> mDeliverOrder;

    public DeliverOrderCallback(IDeliverOrder deliverOrder) {
        mDeliverOrder = new WeakReference<>(deliverOrder);
    }
    @Override
    protected void success(Result<Object> objectResult) {
        IDeliverOrder order = mDeliverOrder.get();
        order.addCartSuccess();
    }

    @Override
    protected void failed(String errorMsg) {
        super.failed(errorMsg);
        IDeliverOrder order = mDeliverOrder.get();
        order.addCartFailed(errorMsg);
    }

    /**
     * Its method names echo the cart callback but belong to this separate interface.
     */
    public interface IDeliverOrder {

        void addCartSuccess();

        void addCartFailed(String errMsg);
    }
}
