/*
 * Generic form of the callbacks in this package: for any payload type T it unwraps Result<T> and
 * passes the data to an IHttpReqeust<T> listener held weakly, and on failure runs BaseCallback's
 * handling before forwarding the message.
 */
package com.test.cheng.practice.request.servercallback;

import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.net.BaseCallback;

import java.lang.ref.WeakReference;

public class HttpCallback<T> extends BaseCallback<Result<T>> {

    private WeakReference<IHttpReqeust<T>> iHttpReqeustWeakReference;

    /**
     * The parameter is the raw IHttpReqeust type, so the compiler does not check that the
     * listener's type argument matches T.
     */
    public HttpCallback(IHttpReqeust iHttpReqeust) {
        iHttpReqeustWeakReference = new WeakReference<>(iHttpReqeust);
    }

    @Override
    protected void success(Result<T> data) {
        IHttpReqeust<T> iHttpReqeust = iHttpReqeustWeakReference.get();
        iHttpReqeust.httpSuccess(data.getData());
    }

    @Override
    protected void failed(String errorMsg) {
        super.failed(errorMsg);
        IHttpReqeust<T> iHttpReqeust = iHttpReqeustWeakReference.get();
        iHttpReqeust.httpfailed(errorMsg);
    }
}
