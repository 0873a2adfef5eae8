/*
 * Loads a drawable and gives it bounds of its minimum size, which TextView.setCompoundDrawables
 * needs before it can draw one.
 */
package com.test.cheng.practice.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class DrawableUtils {
    public static Drawable getDrawable(Context mCotext, int drawalbeId){
        Drawable drawable = ContextCompat.getDrawable(mCotext, drawalbeId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }
}
