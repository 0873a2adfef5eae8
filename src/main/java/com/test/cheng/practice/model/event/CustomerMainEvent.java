/*
 * Wraps a fragment name fixed at construction; only a getter exposes it, with no setter.
 */
package com.test.cheng.practice.model.event;

public class CustomerMainEvent {
    private String fragmentName;

    public CustomerMainEvent(String fragmentName){
        this.fragmentName = fragmentName;
    }

    public String getFragmentName() {
        return fragmentName;
    }
}
