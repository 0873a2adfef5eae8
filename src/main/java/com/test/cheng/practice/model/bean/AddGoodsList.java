/*
 * Holds one spec row of a bound goods item as sent by the server. Ids, prices and counts are kept
 * as strings. num is an int that the client sets and is changed only through setNum.
 */
package com.test.cheng.practice.model.bean;

/**
 * One spec of a bound goods item (goods.php). num is the count the buyer picks, kept on the client.
 */
public class AddGoodsList {
    private String goods_id;
    private String goods_name;
    private String goods_thumb;
    private String min_unit;
    private String sales_price;
    private String cart_num;
    /**
     * Defaults to 0 when the object is created. Unlike cart_num it is an int, so counting up or
     * down needs no parsing. It holds the buyer's chosen amount, which is separate from the
     * server's cart count.
     */
    private int num;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public String getMin_unit() {
        return min_unit;
    }

    public void setMin_unit(String min_unit) {
        this.min_unit = min_unit;
    }

    public String getSales_price() {
        return sales_price;
    }

    public void setSales_price(String sales_price) {
        this.sales_price = sales_price;
    }

    public String getCart_num() {
        return cart_num;
    }

    public void setCart_num(String cart_num) {
        this.cart_num = cart_num;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
