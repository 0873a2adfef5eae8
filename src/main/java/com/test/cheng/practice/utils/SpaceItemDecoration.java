/*
 * Forwards the given spacing as both constructor arguments of DividerGridItemDecoration, adding no
 * behavior.
 */
package com.test.cheng.practice.utils;

import com.test.cheng.practice.widget.recycler.DividerGridItemDecoration;

/**
 * 纵向列表项之间的间距
 */
public class SpaceItemDecoration extends DividerGridItemDecoration {

    public SpaceItemDecoration(int space) {
        super(space, space);
    }
}
