/*
 * Holds only the goods of an order to review, each as an id and thumbnail String; no order id or
 * other order field is kept here.
 */
package com.test.cheng.practice.model.bean;

import java.util.List;

/**
 * Goods of an order to review (user.php).
 */
public class OrderEvalutateVo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String goods_id;
        private String goods_thumb;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }
    }
}
