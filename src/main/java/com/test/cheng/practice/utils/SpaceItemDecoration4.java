/*
 * Adds nothing to DividerGridItemDecoration but a constructor giving it the same spacing for both
 * arguments.
 */
package com.test.cheng.practice.utils;

import com.test.cheng.practice.widget.recycler.DividerGridItemDecoration;

/**
 * 二级分类网格（4列）的间距
 */
public class SpaceItemDecoration4 extends DividerGridItemDecoration {

    public SpaceItemDecoration4(int space) {
        super(space, space);
    }
}
