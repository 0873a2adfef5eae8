/*
 * Sets a view's height from a given width and a desired width-to-height ratio, leaving its width
 * unchanged. For example, width 300 at ratio 16:9 gives 168.75, truncated to 168.
 */
package com.test.cheng.practice.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    public static void setViewLayoutParams(View view,int viewWidth, float desWidth, float desHeight){
        float viewHeight = getViewHeight(viewWidth,desWidth/desHeight);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) viewHeight;
        view.setLayoutParams(params);
    }

    public static float getViewHeight(int viewWidth,float ratio){
        return viewWidth/ratio;
    }

}
