/*
 * Holds one page of a promotion: the total goods count, the page size, one banner image and the
 * goods on this page. Its ListBean matches GoodsListVo.ListBean field for field, plus max_unit. As
 * there, only cart_num has a setter.
 */
package com.test.cheng.practice.model.bean;

import java.util.List;

/**
 * One page of a promotion or activity (promotion.php). count goods in all, size per page.
 */
public class JujingHuiShengVo {
    /**
     * The page count follows from count and size by rounding up. For example, count 45 and size 20
     * give (45 + 20 - 1) / 20 = 3 pages. Both are ints, so if size is 0 that division throws
     * ArithmeticException.
     */
    private int count;
    private int size;
    /**
     * banner is a single String here, unlike the list of banners in CategoryVo.
     */
    private String banner;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public int getSize() {
        return size;
    }

    public String getBanner() {
        return banner;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String goods_id;
        private String goods_name;
        private String goods_img;
        private String shop_price;
        private String market_price;
        private String min_num_bind;
        private String goods_count;
        private String min_unit;
        private String max_unit;
        private String unit;
        private String give_integral;
        private String goods_number;
        private String cart_num;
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

        public String getMarket_price() {
            return market_price;
        }

        public String getMin_num_bind() {
            return min_num_bind;
        }

        public String getGoods_count() {
            return goods_count;
        }

        public String getMin_unit() {
            return min_unit;
        }

        public String getMax_unit() {
            return max_unit;
        }

        public String getUnit() {
            return unit;
        }

        public String getGive_integral() {
            return give_integral;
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

        public String getBind_type() {
            return bind_type;
        }
    }
}
