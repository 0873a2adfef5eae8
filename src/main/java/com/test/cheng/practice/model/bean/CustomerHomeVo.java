/*
 * Holds the home page reply as a single list of BestGoodsBean items, each with id, name, image,
 * price and sellernum as read-only Strings.
 */
package com.test.cheng.practice.model.bean;

import java.util.List;

/**
 * Customer home page (index.php).
 */
public class CustomerHomeVo {
    private List<BestGoodsBean> best_goods;

    public List<BestGoodsBean> getBest_goods() {
        return best_goods;
    }

    public static class BestGoodsBean {
        private String goods_id;
        private String goods_name;
        private String goods_img;
        private String shop_price;
        /**
         * Kept as a String like the price, so any numeric use has to parse it first.
         */
        private String sellernum;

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

        public String getSellernum() {
            return sellernum;
        }
    }
}
