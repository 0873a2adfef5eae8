/*
 * Holds one collected goods item with read-only server fields plus a checked flag for selection on
 * the client.
 */
package com.test.cheng.practice.model.bean;

/**
 * One collected goods item (user.php). checked is kept on the client.
 */
public class CollectVo {
    private String goods_id;
    private String goods_name;
    private String shop_price;
    private String add_time;
    private String goods_img;
    private boolean checked;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getGoods_img() {
        return goods_img;
    }

    /**
     * The getter is named getChecked rather than isChecked; checked starts as false.
     */
    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
