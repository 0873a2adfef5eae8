/*
 * Carries a single user id string. The id is given at construction and can later be replaced
 * through the setter.
 */
package com.test.cheng.practice.model.bean;

public class SaleManAdressEvent {
    /**
     * The field is named with a capital letter, so the assignments below do not need this to tell
     * it apart from the parameter.
     */
    private String UserId;

    public SaleManAdressEvent(String userId) {
        UserId = userId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
