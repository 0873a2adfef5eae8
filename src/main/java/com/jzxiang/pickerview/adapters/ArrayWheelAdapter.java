package com.jzxiang.pickerview.adapters;

import android.content.Context;

import java.util.ArrayList;

/**
 * The items of a WheelView. It keeps the caller's list, not a copy.
 */
public class ArrayWheelAdapter<T> {
    private final ArrayList<T> mItems;

    public ArrayWheelAdapter(Context context, ArrayList<T> items) {
        mItems = items;
    }

    public int getItemsCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public String getItemText(int index) {
        return String.valueOf(mItems.get(index));
    }
}
