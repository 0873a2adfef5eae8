package com.test.cheng.practice.model.bean;

/**
 * Reply of placing an order (flow.php).
 */
public class OrderDown {
    private int order_id;

    public int getOrder_id() {
        return order_id;
    }
}
