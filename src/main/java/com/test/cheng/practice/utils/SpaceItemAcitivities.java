/*
 * Passes the one space value as both arguments of DividerGridItemDecoration and adds nothing of
 * its own.
 */
package com.test.cheng.practice.utils;

import com.test.cheng.practice.widget.recycler.DividerGridItemDecoration;

/**
 * 活动/品牌网格的间距，占满一行的头部左右不留间距
 */
public class SpaceItemAcitivities extends DividerGridItemDecoration {

    public SpaceItemAcitivities(int space) {
        super(space, space);
    }
}
