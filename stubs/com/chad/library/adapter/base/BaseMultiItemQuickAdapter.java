// Stand-in for the com.chad.library RecyclerView adapter library, written from this app's callers.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** Rows whose view type is the item's getItemType(), each type with the layout added for it. */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    @Override
    protected int itemTypeAt(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected int layoutOfType(int viewType) {
        return mLayouts.get(viewType);
    }
}
