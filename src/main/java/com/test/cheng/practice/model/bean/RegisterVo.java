package com.test.cheng.practice.model.bean;

/**
 * Reply of register.php, not wrapped in Result.
 */
public class RegisterVo {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
