package com.test.cheng.practice.model.bean;

/**
 * Reply type of ApiManager.getThemes, which nothing calls.
 */
public class ThemesCategoryVo {
}
