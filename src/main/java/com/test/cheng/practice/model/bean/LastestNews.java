package com.test.cheng.practice.model.bean;

/**
 * Reply type of ApiManager.getLastedNews and getBeforeNews, which nothing calls.
 */
public class LastestNews {
}
