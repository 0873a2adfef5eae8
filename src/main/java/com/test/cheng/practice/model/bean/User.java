package com.test.cheng.practice.model.bean;

/**
 * The logged-in user (user.php act=profile), kept as JSON by UserSingleton. sex is "0" secret,
 * "1" man, else woman; birthday is "year-month-day" or null.
 */
public class User {
    private String user_name;
    private String alias;
    private String sex;
    private String birthday;

    public String getUser_name() {
        return user_name;
    }

    public String getAlias() {
        return alias;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }
}
