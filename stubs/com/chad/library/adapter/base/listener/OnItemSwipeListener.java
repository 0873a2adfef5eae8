// Stand-in for the com.chad.library RecyclerView adapter library, written from this app's callers.
package com.chad.library.adapter.base.listener;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

/** Told about a row being swiped away; pos is its position in the data. */
public interface OnItemSwipeListener {
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    void clearView(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
