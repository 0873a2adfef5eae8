package com.test.cheng.practice.utils;

import android.content.Context;

public class TypeUtils {

    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }

    /**
     * sp to pixels, rounded (follows the user's font size).
     */
    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
