/*
 * Holds one page of the buyer's orders: page_count plus a list of orders, each with its own goods
 * list. Everything is read-only. The paging field here is page_count, not total as in the other
 * page types.
 */
package com.test.cheng.practice.model.bean;

import java.util.List;

/**
 * One page of the buyer's orders (user.php). order is the status, 0 to 4.
 */
public class OrderListVo {
    private int page_count;
    private List<ListBean> list;

    public int getPage_count() {
        return page_count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String order_id;
        private String order_sn;
        /**
         * order and invoices are ints, so absent values read as 0. For order, that is the same as
         * status 0.
         */
        private int order;
        private String total_fee;
        private String date;
        private String supplier_id;
        private int invoices;
        private List<GoodsListBean> goods_list;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public int getOrder() {
            return order;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public String getDate() {
            return date;
        }

        public String getSupplier_id() {
            return supplier_id;
        }

        public int getInvoices() {
            return invoices;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {
            /**
             * The image field is called thumb here, not goods_thumb as in the goods lines of
             * OrderListManageVo and OrderPreviewVo.
             */
            private String thumb;
            private String goods_name;
            private String goods_price;
            private String goods_number;

            public String getThumb() {
                return thumb;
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
}
