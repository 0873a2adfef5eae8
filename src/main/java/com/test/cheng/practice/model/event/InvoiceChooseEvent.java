/*
 * Carries one boolean flag, false after the no-argument constructor until setFromSelf changes it.
 */
package com.test.cheng.practice.model.event;

public class InvoiceChooseEvent {

    public boolean isFromSelf() {
        return isFromSelf;
    }

    public void setFromSelf(boolean fromSelf) {
        isFromSelf = fromSelf;
    }

    boolean isFromSelf;
    public InvoiceChooseEvent(){

    }
}
