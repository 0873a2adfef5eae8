package com.test.cheng.practice.model.bean;

/**
 * Reply of a password reset, not wrapped in Result.
 */
public class ForgetPswVo {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
