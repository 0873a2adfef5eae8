/*
 * A RecyclerView that turns down a touch starting on blank space, so the gesture passes to the
 * enclosing row and a tap there still reaches that row.
 */
package com.test.cheng.practice.customcontrolview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 列表项里的RecyclerView：点在没有子项的空白处时不处理触摸，点击交给外层列表项
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false on ACTION_DOWN means this view receives no later events from that
        // gesture. Touches that land on a child take the normal path.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && findChildViewUnder(e.getX(), e.getY()) == null) {
            return false;
        }
        return super.onTouchEvent(e);
    }
}
