package com.jzxiang.pickerview.wheel;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    /**
     * Called when the wheel has come to rest on an item after a drag, a fling or a tap.
     */
    void onScrollingFinished(WheelView wheel);
}
