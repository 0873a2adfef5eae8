/*
 * A serializable value holder with a double, an int and a list of nested entries, each entry
 * holding a double and three strings. It only stores and returns values, and it does no
 * computation.
 */
package com.test.cheng.practice.model.bean;

import java.io.Serializable;
import java.util.List;

public class FinancialManageVo implements Serializable {
    private double shouyi;
    private int amount;
    /**
     * This is null until it is set, and the getter returns the stored reference itself.
     */
    private List<ListBean> list;

    public double getShouyi() {
        return shouyi;
    }

    public void setShouyi(double shouyi) {
        this.shouyi = shouyi;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Being Serializable lets the outer object serialize together with its entries, provided that
     * the list implementation is serializable too.
     */
    public static class ListBean implements Serializable{
        private double shouyi;
        private String youshi3;
        private String youshi2;
        private String youshi1;

        public double getShouyi() {
            return shouyi;
        }

        public void setShouyi(double shouyi) {
            this.shouyi = shouyi;
        }

        public String getYoushi3() {
            return youshi3;
        }

        public void setYoushi3(String youshi3) {
            this.youshi3 = youshi3;
        }

        public String getYoushi2() {
            return youshi2;
        }

        public void setYoushi2(String youshi2) {
            this.youshi2 = youshi2;
        }

        public String getYoushi1() {
            return youshi1;
        }

        public void setYoushi1(String youshi1) {
            this.youshi1 = youshi1;
        }
    }
}
