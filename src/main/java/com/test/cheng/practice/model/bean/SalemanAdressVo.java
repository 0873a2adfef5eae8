/*
 * Holds one customer store: the store's user id, shopkeeper, phone and region names as read-only
 * Strings, plus a checked flag for selection.
 */
package com.test.cheng.practice.model.bean;

/**
 * One customer store of a salesman (saleman.php). checked is kept on the client.
 */
public class SalemanAdressVo {
    private String user_id;
    private String shopkeeper;
    private String mobile_phone;
    private String pro_name;
    private String city_name;
    private String dis_name;
    private boolean checked;

    public String getUser_id() {
        return user_id;
    }

    public String getShopkeeper() {
        return shopkeeper;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getPro_name() {
        return pro_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getDis_name() {
        return dis_name;
    }

    /**
     * Read through getChecked, not isChecked. It starts false, so a freshly filled list has
     * nothing selected.
     */
    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
