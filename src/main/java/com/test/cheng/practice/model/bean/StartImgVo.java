package com.test.cheng.practice.model.bean;

/**
 * Reply type of ApiManager.getStartImg, which nothing calls.
 */
public class StartImgVo {
}
