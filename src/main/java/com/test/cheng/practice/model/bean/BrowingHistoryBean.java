package com.test.cheng.practice.model.bean;

/**
 * Reply type of ApiManager.browingHistory, which nothing calls.
 */
public class BrowingHistoryBean {
}
