package com.test.cheng.practice.model.event;

/**
 * Posted when the user has logged in (true) or out / failed to (false).
 */
public class HasLoginEvent {
    private boolean login;

    public HasLoginEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
