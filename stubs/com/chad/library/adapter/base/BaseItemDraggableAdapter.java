// Stand-in for the com.chad.library RecyclerView adapter library, written from this app's callers.
package com.chad.library.adapter.base;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemSwipeListener;

import java.util.List;

/** A list whose rows can be swiped away, driven by an ItemDragAndSwipeCallback. */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private boolean mSwipeEnabled;
    private OnItemSwipeListener mSwipeListener;

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void enableSwipeItem() {
        mSwipeEnabled = true;
    }

    public void setOnItemSwipeListener(OnItemSwipeListener listener) {
        mSwipeListener = listener;
    }

    public boolean isItemSwipeEnable() {
        return mSwipeEnabled;
    }

    public void onItemSwipeStart(RecyclerView.ViewHolder holder) {
        if (mSwipeListener != null) {
            mSwipeListener.onItemSwipeStart(holder, holder.getAdapterPosition());
        }
    }

    public void onItemSwipeClear(RecyclerView.ViewHolder holder) {
        if (mSwipeListener != null) {
            mSwipeListener.clearView(holder, holder.getAdapterPosition());
        }
    }

    public void onItemSwiping(Canvas canvas, RecyclerView.ViewHolder holder, float dX, float dY, boolean isCurrentlyActive) {
        if (mSwipeListener != null) {
            mSwipeListener.onItemSwipeMoving(canvas, holder, dX, dY, isCurrentlyActive);
        }
    }

    /** The listener sees the swiped item still at pos; then it leaves the list. */
    public void onItemSwiped(RecyclerView.ViewHolder holder) {
        int pos = holder.getAdapterPosition();
        if (pos < 0 || pos >= getData().size()) {
            return;
        }
        if (mSwipeListener != null) {
            mSwipeListener.onItemSwiped(holder, pos);
        }
        if (pos < getData().size()) {
            remove(pos);
        }
    }
}
