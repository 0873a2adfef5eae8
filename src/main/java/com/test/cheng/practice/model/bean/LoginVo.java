package com.test.cheng.practice.model.bean;

/**
 * Data of a login reply: the user's id and type ("1" or "2", kept by TokenSingleton).
 */
public class LoginVo {
    private String uid;
    private String user_type;

    public String getUid() {
        return uid;
    }

    public String getUser_type() {
        return user_type;
    }
}
