/*
 * Sets the list divider this decoration draws to a 1×1 px flat light-grey GradientDrawable, for
 * the orientation passed in.
 */
package com.test.cheng.practice.widget.recycler;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.DividerItemDecoration;

/**
 * 列表分割线：1px浅灰线
 */
public class DefaultDividerItemDecoration extends DividerItemDecoration {

    /**
     * @param orientation LinearLayout.VERTICAL(1) 或 HORIZONTAL(0)
     */
    public DefaultDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(0xFFE5E5E5);
        // The drawable's intrinsic size decides the divider's thickness, so 1×1 gives a 1 px line
        // in either orientation.
        divider.setSize(1, 1);
        setDrawable(divider);
    }
}
