/*
 * A mutable, serializable holder for invoice details. Every field is a String with a plain getter
 * and setter, and no values are parsed or validated.
 */
package com.test.cheng.practice.model.bean;

import java.io.Serializable;

public class Invoice implements Serializable {
    /**
     * inv_type: 发票类型
     * inv_payee: 发票抬头
     * inv_number: 企业税号
     * inv_address: 企业地址
     * inv_phone: 企业电话
     * inv_bank: 开户银行
     * bank_account: 银行账号
     */

    private String is_remember;
    /**
     * This id and the is_remember flag are not covered by the field list above; they are stored in
     * the same way as the other fields.
     */
    private String inv_id;
    private String inv_type;
    private String inv_payee;
    private String inv_number;
    private String inv_address;
    private String inv_phone;
    private String inv_bank;
    private String bank_account;

    /**
     * The flag is kept as a String, not a boolean, so callers compare it as text; the class does
     * no conversion.
     */
    public String getIs_remember() {
        return is_remember;
    }

    public void setIs_remember(String is_remember) {
        this.is_remember = is_remember;
    }

    public String getInv_id() {
        return inv_id;
    }

    public void setInv_id(String inv_id) {
        this.inv_id = inv_id;
    }

    public String getInv_type() {
        return inv_type;
    }

    public void setInv_type(String inv_type) {
        this.inv_type = inv_type;
    }

    public String getInv_payee() {
        return inv_payee;
    }

    public void setInv_payee(String inv_payee) {
        this.inv_payee = inv_payee;
    }

    public String getInv_number() {
        return inv_number;
    }

    public void setInv_number(String inv_number) {
        this.inv_number = inv_number;
    }

    public String getInv_address() {
        return inv_address;
    }

    public void setInv_address(String inv_address) {
        this.inv_address = inv_address;
    }

    public String getInv_phone() {
        return inv_phone;
    }

    public void setInv_phone(String inv_phone) {
        this.inv_phone = inv_phone;
    }

    public String getInv_bank() {
        return inv_bank;
    }

    public void setInv_bank(String inv_bank) {
        this.inv_bank = inv_bank;
    }

    /**
     * Like the phone and tax number, the account is stored exactly as text and is never converted
     * to a number, so its digits are not changed by parsing.
     */
    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }
}
