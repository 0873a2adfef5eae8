package com.jzxiang.pickerview.listener;

/**
 * 农历 String 的回调
 */
public interface OnLunarStringCallBack
{
    void OnLunarStringCallBack(String lunarString);
}
