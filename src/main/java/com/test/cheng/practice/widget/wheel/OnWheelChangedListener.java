package com.test.cheng.practice.widget.wheel;

/**
 * The Interface OnWheelChangedListener.
 * 联动轮子用到
 */
public interface OnWheelChangedListener {
	
	/**
	 * 在轮子改变监听事件
	 * onChanged.
	 *
	 * @param wheel the wheel
	 * @param oldValue the old value
	 * @param newValue the new value
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
