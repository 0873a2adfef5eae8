package com.test.cheng.practice.model.bean;

/**
 * One delivery person of a supplier (user.php). checked is kept on the client.
 */
public class SenderBean {
    private String name;
    private String phone;
    private boolean checked;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
