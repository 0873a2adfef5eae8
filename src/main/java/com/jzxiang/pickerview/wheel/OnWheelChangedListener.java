package com.jzxiang.pickerview.wheel;

public interface OnWheelChangedListener {
    /**
     * Called when the current item changes, by a scroll or by setCurrentItem.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
