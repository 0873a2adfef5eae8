/*
 * Holds the store data the user entered as twenty plain strings, read only through getters: owner
 * and shop names, an address split into province, city, district and a street line, a phone, a
 * shop number, a group of document and store fields such as business_license and store_sign, the
 * review state in examine, and data_type. Nothing here is parsed or checked, so every consumer
 * must handle nulls and raw text itself.
 */
package com.test.cheng.practice.model.bean;

/**
 * The user's store data (store_info.php). examine: -1 refused, 0 waiting.
 */
public class ShopInfo {
    private String shopkeeper;
    private String shopname;
    private String shopabb;
    /**
     * As in the other replies, the address parts are separate fields and have to be joined for
     * display.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    private String mobile_phone;
    private String shop_number;
    private String business_license;
    private String face_card;
    private String back_card;
    private String bankcard_face;
    private String bankcard_back;
    private String account_license;
    private String store_sign;
    private String doorplate;
    private String store_inside;
    /**
     * Being a string, it must be tested with "-1".equals(examine) or "0".equals(examine), not ==,
     * and code must also allow for other values, including null when the key is missing.
     */
    private String examine;
    private String data_type;

    public String getShopkeeper() {
        return shopkeeper;
    }

    public String getShopname() {
        return shopname;
    }

    public String getShopabb() {
        return shopabb;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getShop_number() {
        return shop_number;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public String getFace_card() {
        return face_card;
    }

    public String getBack_card() {
        return back_card;
    }

    public String getBankcard_face() {
        return bankcard_face;
    }

    public String getBankcard_back() {
        return bankcard_back;
    }

    public String getAccount_license() {
        return account_license;
    }

    public String getStore_sign() {
        return store_sign;
    }

    public String getDoorplate() {
        return doorplate;
    }

    public String getStore_inside() {
        return store_inside;
    }

    public String getExamine() {
        return examine;
    }

    public String getData_type() {
        return data_type;
    }
}
