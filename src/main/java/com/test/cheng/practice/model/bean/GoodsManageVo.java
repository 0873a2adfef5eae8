/*
 * Holds one page of the seller's goods, with the shop name and link. For each goods item, price,
 * stock, status, cart_num and checked have setters, so the client can change them in place after
 * an edit; the rest are read-only.
 */
package com.test.cheng.practice.model.bean;

import java.util.List;

/**
 * One page of the seller's goods (s_goods_list.php). total is the page count; status 1, 2 or 3.
 */
public class GoodsManageVo {
    /**
     * Unlike GoodsListVo, total here is a String, so paging needs it parsed first.
     */
    private String total;
    private String shopname;
    private String shoplink;
    private List<ListBean> list;

    public String getTotal() {
        return total;
    }

    public String getShopname() {
        return shopname;
    }

    public String getShoplink() {
        return shoplink;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String goods_id;
        private String goods_name;
        private String goods_img;
        private String link;
        private String goods_price;
        private String goods_number;
        /**
         * market_price is a boxed Double, the only non-String number in this item. If the reply
         * leaves it out it is null, and unboxing it to double then throws NullPointerException.
         */
        private Double market_price;
        private String unit;
        private String count;
        /**
         * status is a String, so compare it with equals, e.g. "1".equals(getStatus()), not ==.
         */
        private String status;
        private String cart_num;
        /**
         * checked starts false and changes only through setChecked.
         */
        private boolean checked;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getLink() {
            return link;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public Double getMarket_price() {
            return market_price;
        }

        public String getUnit() {
            return unit;
        }

        public String getCount() {
            return count;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCart_num() {
            return cart_num;
        }

        public void setCart_num(String cart_num) {
            this.cart_num = cart_num;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
