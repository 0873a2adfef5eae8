package com.test.cheng.practice.model.event;

import java.util.List;

/**
 * Posted when the cart count of some goods changed: each CarNumBean gives a goods id and its new
 * count in the cart. The list may be empty.
 */
public class CartNumChangedEvent {
    private List<CarNumBean> carNumBeanList;

    public CartNumChangedEvent(List<CarNumBean> carNumBeanList) {
        this.carNumBeanList = carNumBeanList;
    }

    public List<CarNumBean> getCarNumBeanList() {
        return carNumBeanList;
    }

    public static class CarNumBean {
        private String id;
        private int num;

        public CarNumBean(String id, int num) {
            this.id = id;
            this.num = num;
        }

        public String getId() {
            return id;
        }

        public int getNum() {
            return num;
        }
    }
}
