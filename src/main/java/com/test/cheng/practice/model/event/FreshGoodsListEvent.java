/*
 * Holds a single keyword string, set by the constructor and changeable later through the setter;
 * the class is marked Serializable.
 */
package com.test.cheng.practice.model.event;

import java.io.Serializable;

public class FreshGoodsListEvent implements Serializable {

    String keywards;
    public String getKeywards() {
        return keywards;
    }

    public void setKeywards(String keywards) {
        this.keywards = keywards;
    }

    public FreshGoodsListEvent(String keywards){
        this.keywards = keywards;
    }
}
