/*
 * Lets a caller turn vertical scrolling off and back on while keeping LinearLayoutManager's
 * layout.
 */
package com.test.cheng.practice.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可关闭纵向滚动的LinearLayoutManager，用于嵌在NestedScrollView里的列表
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold, so a horizontal manager still can't scroll vertically even when
        // scrolling is enabled.
        return scrollEnabled && super.canScrollVertically();
    }
}
