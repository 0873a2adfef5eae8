package com.test.cheng.practice.model.bean;

/**
 * Reply type of ApiManager.getThemesDetail, which nothing calls.
 */
public class ThemesListVo {
}
