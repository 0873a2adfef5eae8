package com.test.cheng.practice.model.bean;

/**
 * Reply type of ApiManager.getNewsDetail, which nothing calls.
 */
public class NewsVo {
}
