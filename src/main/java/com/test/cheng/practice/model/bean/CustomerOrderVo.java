/*
 * Groups an order detail into three parts: the delivery address, the order header and the goods
 * list. The goods entries reuse SellerOrderVo.GoodslistBean instead of a type of their own, so
 * that class's fields shape both views. All fields are read-only.
 */
package com.test.cheng.practice.model.bean;

import java.util.List;

/**
 * Order detail for the buyer (user.php, saleman.php). order_state: 0 cancelled, 1 to pay, 2 to receive, 3 done.
 */
public class CustomerOrderVo {
    private AddressBean address;
    private OrderBean order;
    private List<SellerOrderVo.GoodslistBean> goodslist;

    public AddressBean getAddress() {
        return address;
    }

    public OrderBean getOrder() {
        return order;
    }

    public List<SellerOrderVo.GoodslistBean> getGoodslist() {
        return goodslist;
    }

    public static class AddressBean {
        private String consignee;
        private String mobile;
        private String province_name;
        private String city_name;
        private String district_name;
        /**
         * address holds only the street part; province, city and district come as separate name
         * fields.
         */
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
        /**
         * This is an int, so a missing value reads as 0, the same as a cancelled order. Callers
         * branching on it cannot tell the two apart.
         */
        private int order_state;
        private String order_time;
        private String date;
        private String service_phone;
        private String supplier_id;
        /**
         * The amounts are Strings. Comparing or summing them needs parsing first, for example new
         * BigDecimal("12.50"); an empty or null value fails to parse.
         */
        private String goods_amount;
        private String order_amount;
        private String give_integral;
        private String integral_money;

        public String getOrder_sn() {
            return order_sn;
        }

        public int getOrder_state() {
            return order_state;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getDate() {
            return date;
        }

        public String getService_phone() {
            return service_phone;
        }

        public String getSupplier_id() {
            return supplier_id;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getGive_integral() {
            return give_integral;
        }

        public String getIntegral_money() {
            return integral_money;
        }
    }
}
