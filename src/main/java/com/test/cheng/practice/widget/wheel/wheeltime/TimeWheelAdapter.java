package com.test.cheng.practice.widget.wheel.wheeltime;

import com.test.cheng.practice.widget.wheel.WheelAdapter;

import java.util.List;

/**
 *
 * 轮子数据对应适配器
 * 方法作用:class of assignment wheel data
 */
public class TimeWheelAdapter implements WheelAdapter {
    private List<String> lists;

    //constructor
    public TimeWheelAdapter(List<String> lists) {
        // Keeps the caller's list, not a copy, so later clear/addAll on it changes what the wheel
        // shows.
        this.lists = lists;
    }

    /** count of items
     * The count of wheel items
     *
     * @return 返回 item 总数量, 0 if the list is null
     */
    @Override
    public int getItemsCount() {
        // A null list counts as empty.
        return lists == null ? 0 : lists.size();
    }

    /** return each item
     * Returns wheel item by index
     *
     * @param index 下标 the item index
     * @return 返回 wheel item text
     */
    @Override
    public String getItem(int index) {
        // index must be 0..getItemsCount()-1. A null list is not handled here.
        return lists.get(index);
    }

    /**
     * Returns maximum length of wheel item
     *
     * @return always 0
     */
    @Override
    public int getMaximumLength() {
        return 0;
    }
}
