/*
 * Holds the whale coupon balance and frozen balance as strings, plus a list of changes, each with
 * a numeric pay_points and a change_time string.
 */
package com.test.cheng.practice.model.bean;

import java.util.List;

/**
 * Whale coupon balance and records (points.php).
 */
public class WhaleCouponListVo {
    private String points;
    private String frozen_points;
    private List<ListBean> list;

    public String getPoints() {
        return points;
    }

    public String getFrozen_points() {
        return frozen_points;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * A primitive double, so a missing key reads as 0.0, not null.
         */
        private double pay_points;
        private String change_time;

        public double getPay_points() {
            return pay_points;
        }

        public String getChange_time() {
            return change_time;
        }
    }
}
