/*
 * Carries one order's header (id, number, time, totals) and its goods lines for inspection on
 * receipt. The header is read-only. On each ListBean, num, goods_min_size_num and checked can be
 * rewritten as the buyer edits, so the list returned by getList holds the state being edited.
 */
package com.test.cheng.practice.model.bean;

import java.util.List;

/**
 * Goods of an order to inspect on receipt (user.php). num and goods_min_size_num are edited on the client.
 */
public class CheckOrderlist {
    private int order_id;
    private String order_sn;
    private String addtime;
    private String total_amount;
    private String integral;
    private List<ListBean> list;

    public int getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getIntegral() {
        return integral;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String goods_id;
        private String goods_name;
        private String goods_thumb;
        private String goods_price;
        private String give_integral;
        /**
         * Quantities are Strings, while GoodsCheckedBean takes ints. Turning a line into a
         * GoodsCheckedBean therefore needs Integer.parseInt, which throws NumberFormatException on
         * an empty or non-numeric value.
         */
        private String num;
        private String goods_min_size_num;
        /**
         * wholesale_unit, min_unit and unit_exchange are plain Strings with getters only; nothing
         * here converts between units.
         */
        private String wholesale_unit;
        private String min_unit;
        private String unit_exchange;
        /**
         * Every line starts as false until setChecked is called; nothing here ties it to num.
         */
        private boolean checked;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGive_integral() {
            return give_integral;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getGoods_min_size_num() {
            return goods_min_size_num;
        }

        public void setGoods_min_size_num(String goods_min_size_num) {
            this.goods_min_size_num = goods_min_size_num;
        }

        public String getWholesale_unit() {
            return wholesale_unit;
        }

        public String getMin_unit() {
            return min_unit;
        }

        public String getUnit_exchange() {
            return unit_exchange;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
