package com.jzxiang.pickerview.net;

/**
 * This package's name for the app's MD5 (AccessTokenUtil calls MD5.getMD5 unqualified).
 */
public class MD5 extends com.test.cheng.practice.utils.MD5 {
}
