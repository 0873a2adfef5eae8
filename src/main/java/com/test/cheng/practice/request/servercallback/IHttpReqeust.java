/*
 * Listener contract for HttpCallback: one method receives the unwrapped payload, the other an
 * error message.
 */
package com.test.cheng.practice.request.servercallback;

public interface IHttpReqeust<T> {

    void httpSuccess(T data);

    void httpfailed(String err);
}
