package com.test.cheng.practice.adapter;

import android.view.View;

/**
 * Told which row of a RecyclerView was tapped.
 */
public interface RecyclerItemClickListener {
    void onItemClick(int position, View view);
}
