package com.test.cheng.practice.widget.wheel;

/**
 * Wheel scrolled listener interface.
 * 轮子滚动监听
 */
public interface OnWheelScrollListener {
	
	/**
	 * 方法作用:滚动开始
	 * Callback method to be invoked when scrolling started.
	 *
	 * @param wheel the wheel view whose state has changed.
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * 方法作用:滚动结束
	 * Callback method to be invoked when scrolling ended.
	 *
	 * @param wheel the wheel view whose state has changed.
	 */
	void onScrollingFinished(WheelView wheel);
}
