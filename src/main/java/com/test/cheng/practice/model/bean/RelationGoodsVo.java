/*
 * A plain holder for one related goods entry: its id, thumbnail, name, sales price, min_unit and
 * cart_num. Every value is a String with a getter and setter, so any numeric handling is left to
 * the caller.
 */
package com.test.cheng.practice.model.bean;

public class RelationGoodsVo {
    /**
     * These three fields are declared together in one statement, but each has its own accessor
     * pair further down.
     */
    private String goods_id, min_unit, cart_num;

    private String goods_thumb;
    private String goods_name;
    /**
     * The price is stored as text and never parsed here, so its format is kept as supplied.
     */
    private String sales_price;

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getSales_price() {
        return sales_price;
    }

    public void setSales_price(String sales_price) {
        this.sales_price = sales_price;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getMin_unit() {
        return min_unit;
    }

    public void setMin_unit(String min_unit) {
        this.min_unit = min_unit;
    }

    public String getCart_num() {
        return cart_num;
    }

    public void setCart_num(String cart_num) {
        this.cart_num = cart_num;
    }
}
