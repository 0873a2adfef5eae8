/*
 * Blocks swipe paging while noScroll is true, which is the default, by refusing touch events.
 * setNoScroll(false) brings back normal ViewPager dragging, and setCurrentItem works either way.
 */
package com.test.cheng.practice.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动切换的ViewPager（默认），页面只能通过setCurrentItem（如标签栏）切换
 */
public class NoSrcollViewPager extends ViewPager {
    private boolean noScroll = true;

    public NoSrcollViewPager(Context context) {
        super(context);
    }

    public NoSrcollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When noScroll is true, the short-circuit skips ViewPager's handler entirely, so the
        // pager neither steals touches from children nor tracks drags.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }
}
