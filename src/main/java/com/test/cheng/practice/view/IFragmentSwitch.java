/*
 * Declares a single callback for switching to a fragment given by name.
 */
package com.test.cheng.practice.view;

public interface IFragmentSwitch {
    void switchFragment(String fragmentName);
}
