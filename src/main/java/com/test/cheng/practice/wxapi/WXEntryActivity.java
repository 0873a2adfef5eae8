/*
 * Empty subclass that exposes Umeng's WeChat callback activity under this app's wxapi package.
 */
package com.test.cheng.practice.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
