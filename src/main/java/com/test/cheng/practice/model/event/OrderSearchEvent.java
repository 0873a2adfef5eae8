package com.test.cheng.practice.model.event;

/**
 * Posted with the keywords to search the seller's orders by.
 */
public class OrderSearchEvent {
    private String keywords;

    public OrderSearchEvent(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }
}
