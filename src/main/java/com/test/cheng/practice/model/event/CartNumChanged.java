package com.test.cheng.practice.model.event;

/**
 * Posted with the number of goods pieces now in the cart.
 */
public class CartNumChanged {
    private int num;

    public CartNumChanged(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
