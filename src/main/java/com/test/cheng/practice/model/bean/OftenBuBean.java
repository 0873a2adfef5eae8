/*
 * Holds one often-bought goods item as read-only Strings, except cart_num, which the client can
 * overwrite to track what is in the cart. It shares the cart-related fields of the goods list
 * items (min_num_bind, min_unit, bind_type, goods_number) but has no market_price or unit.
 */
package com.test.cheng.practice.model.bean;

/**
 * One goods item the user often buys (user.php).
 */
public class OftenBuBean {
    private String goods_id;
    private String goods_name;
    private String goods_img;
    private String shop_price;
    /**
     * addtime is kept unparsed, exactly as the reply gives it.
     */
    private String addtime;
    private String goods_number;
    private String cart_num;
    private String min_num_bind;
    private String min_unit;
    private String bind_type;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public String getCart_num() {
        return cart_num;
    }

    public void setCart_num(String cart_num) {
        this.cart_num = cart_num;
    }

    public String getMin_num_bind() {
        return min_num_bind;
    }

    public String getMin_unit() {
        return min_unit;
    }

    public String getBind_type() {
        return bind_type;
    }
}
