/*
 * A DividerGridItemDecoration that only forwards one spacing value to both of its constructor
 * arguments.
 */
package com.test.cheng.practice.utils;

import com.test.cheng.practice.widget.recycler.DividerGridItemDecoration;

/**
 * 商品网格（2列）的间距
 */
public class SpaceItemDecoration2 extends DividerGridItemDecoration {

    public SpaceItemDecoration2(int space) {
        super(space, space);
    }
}
