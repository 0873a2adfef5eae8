/*
 * Holds one page of the seller's orders. It has the page total and, for each order, its id,
 * number, status code, consignee, amount and goods lines. All fields are read-only.
 */
package com.test.cheng.practice.model.bean;

import java.util.List;

/**
 * One page of the seller's orders (s_order_list.php). total is the page count; order 0 to 3.
 */
public class OrderListManageVo {
    /**
     * This is an int, so if the reply omits it the page count reads as 0.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String order_id;
        private String order_sn;
        /**
         * order is an int status. A missing value also reads as 0, which looks the same as status
         * 0.
         */
        private int order;
        private String consignee;
        private String order_amount;
        private List<GoodsBean> goods;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public int getOrder() {
            return order;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private String goods_thumb;
            private String goods_name;
            /**
             * goods_number and goods_price are Strings. A line total needs both parsed; for
             * example, 3 and 2.50 give 7.50.
             */
            private String goods_number;
            private String goods_price;

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_number() {
                return goods_number;
            }

            public String getGoods_price() {
                return goods_price;
            }
        }
    }
}
