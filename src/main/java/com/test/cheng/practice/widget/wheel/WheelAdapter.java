package com.test.cheng.practice.widget.wheel;

/**
 * The simplest adapter 
 * 自定义轮子 必备的方法
 */
public interface WheelAdapter {

    /** item数量
     * The count of wheel items
     * 
     * @return 返回 item 总数量
     */
    public int getItemsCount();

    /** item对应数据
     * Returns wheel item by index
     * @param index 下标 the item index
     * @return 返回 wheel item text
     */
    public String getItem(int index);

    /** 内容 最长
     * Returns maximum length of wheel item
     * @return maximum length of wheel item
     */
    public int getMaximumLength();
}
