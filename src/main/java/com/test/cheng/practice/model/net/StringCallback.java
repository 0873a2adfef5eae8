package com.test.cheng.practice.model.net;

/**
 * Return type of ApiManager.getSellData, which nothing calls.
 */
public interface StringCallback<T> {
}
