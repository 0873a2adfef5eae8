/*
 * Holds one order's detail for the seller in three parts read together: the delivery address, the
 * order header with its amounts, and the list of goods lines, whose type also serves the buyer's
 * order detail. Values are only read through getters, with no setters or constructors. With the
 * Gson converter that ApiLoader installs, each field name is the JSON key it is read from, so
 * renaming a field silently leaves it null.
 */
package com.test.cheng.practice.model.bean;

import java.util.List;

/**
 * Order detail for the seller (s_order_info.php). Its goods type serves the buyer's order detail too.
 */
public class SellerOrderVo {
    private AddressBean address;
    private OrderBean order;
    /**
     * Stays null if the reply has no such key, so check it before looping over the goods.
     */
    private List<GoodslistBean> goodslist;

    public AddressBean getAddress() {
        return address;
    }

    public OrderBean getOrder() {
        return order;
    }

    public List<GoodslistBean> getGoodslist() {
        return goodslist;
    }

    public static class AddressBean {
        private String consignee;
        private String mobile;
        /**
         * The address comes split into province, city and district plus a street line, so showing
         * a full address means joining all four.
         */
        private String province_name;
        private String city_name;
        private String district_name;
        private String address;

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class OrderBean {
        private String order_sn;
        private String order_time;
        private String pay_name;
        private String shipping_name;
        /**
         * Amounts stay strings as received; parse them before any arithmetic or comparison, since
         * string order puts "10.00" before "9.00".
         */
        private String goods_amount;
        private String order_amount;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getPay_name() {
            return pay_name;
        }

        public String getShipping_name() {
            return shipping_name;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public String getOrder_amount() {
            return order_amount;
        }
    }

    public static class GoodslistBean {
        private String goods_id;
        private String goods_thumb;
        private String goods_name;
        private String goods_price;
        private String goods_number;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_number() {
            return goods_number;
        }
    }
}
