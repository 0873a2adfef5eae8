/*
 * Carries one goods detail for the seller: the goods record, a list of picture strings and a list
 * of name/value pairs under pro, each read only through getters.
 */
package com.test.cheng.practice.model.bean;

import java.util.List;

/**
 * Detail of one of the seller's goods (s_goodet.php).
 */
public class SellsOrderVo {
    private GoodsBean goods;
    /**
     * Null if the key is missing; the strings are handed on as received.
     */
    private List<String> pictures;
    private List<ProBean> pro;

    public GoodsBean getGoods() {
        return goods;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public List<ProBean> getPro() {
        return pro;
    }

    public static class GoodsBean {
        private String goods_name;
        private String goods_brief;
        private String goods_price;
        /**
         * Only market_price is a boxed Double, so it is null when the key is absent and unboxing
         * it to double then throws; goods_price stays a string to parse.
         */
        private Double market_price;
        private String goods_number;
        private String unit;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_brief() {
            return goods_brief;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public Double getMarket_price() {
            return market_price;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public String getUnit() {
            return unit;
        }
    }

    public static class ProBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
