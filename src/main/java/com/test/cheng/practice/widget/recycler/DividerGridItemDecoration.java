/*
 * Works out the gap around each RecyclerView item from its span position. The column gap is split
 * so every column loses the same width, and each item gets the row gap below it. Any layout
 * manager other than GridLayoutManager is treated as a single column with index 0.
 */
package com.test.cheng.practice.widget.recycler;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格间距：列间距平分到每列两侧，使各列等宽；每项下方留行间距。
 * 不是网格时按单列处理，占满一行的项（如头部）左右不留间距。
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Total column gap in px. Each item gives up (spanCount − 1) × horizontalSpace / spanCount of
     * it across its two sides.
     */
    private final int horizontalSpace;
    private final int verticalSpace;

    public DividerGridItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        // Grid items carry GridLayoutManager.LayoutParams, so the cast holds only inside this
        // check.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spanIndex = lp.getSpanIndex();
            spanSize = lp.getSpanSize();
        }
        // Integer math with horizontalSpace 30 and 3 columns gives index 0 left 0 and right 20,
        // index 1 left 10 and right 10, and index 2 left 20 and right 0. Every column therefore
        // loses 20 px. An item spanning all 3 columns gets left 0 and right 30 − 30 = 0.
        outRect.left = spanIndex * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - (spanIndex + spanSize) * horizontalSpace / spanCount;
        outRect.bottom = verticalSpace;
    }
}
