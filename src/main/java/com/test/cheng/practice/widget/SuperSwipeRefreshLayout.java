/*
 * Lays out one content child (the target) together with a header that slides down from above and a
 * ProgressBar footer that rises from below, positioned by pullOffset and pushOffset. Touches
 * arrive through onInterceptTouchEvent and onTouchEvent. Once a vertical move passes the touch
 * slop while the target is at its top or bottom edge, dragMode is set and half the finger travel
 * becomes the offset. On release, an offset of at least the header or footer height starts a
 * refresh or load more; anything less animates back to 0. No new drag starts until the caller
 * clears the state with setRefreshing(false) or setLoadMore(false).
 */
package com.test.cheng.practice.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * 下拉刷新、上拉加载更多的布局。唯一的子View是列表（或空界面），头部View在列表上方，
 * 底部是一个加载进度条。拖动超过头部（底部）高度后松手即开始刷新（加载更多）。
 */
public class SuperSwipeRefreshLayout extends ViewGroup {
    /**
     * Finger travel is halved, so dragging 200 px moves the header 100 px.
     */
    private static final float DRAG_RATE = 0.5f;

    /**
     * The first child that is neither header nor footer. ensureTarget finds it lazily and never
     * looks again once it is set.
     */
    private View target;
    private View headerView;
    /**
     * Created in the constructor and never replaced, unlike headerView, which setHeaderView can
     * swap.
     */
    private final View footerView;
    /**
     * How far the header has come down past the top padding edge. With targetScrollWithLayout set,
     * the target also moves down by this much.
     */
    private int pullOffset;
    /**
     * How far the target is shifted up and the footer raised above the bottom padding edge.
     */
    private int pushOffset;
    /**
     * While refreshing or loadMore is set, canDrag returns false and onLayout pins the offset to
     * the full header or footer height.
     */
    private boolean refreshing;
    private boolean loadMore;
    private boolean targetScrollWithLayout;
    private OnPullRefreshListener pullListener;
    private OnPushLoadMoreListener pushListener;
    /**
     * The minimum finger travel from downY before a drag is recognized.
     */
    private final int touchSlop;
    /**
     * Fallback trigger distance of 64 dp (192 px at density 3), used while the header or footer
     * measures 0 high.
     */
    private final int defaultDistance;
    private float downY;
    /**
     * The Y position where the drag was recognized. Offsets are counted from here, so the slop
     * travel is not added to the offset.
     */
    private float startY;
    // 0: not dragging, 1: pulling down, -1: pushing up
    private int dragMode;
    /**
     * The last value sent to onPullEnable, kept so the callback fires only when the threshold is
     * crossed, not on every move.
     */
    private boolean pullEnable;
    private boolean pushEnable;
    /**
     * Kept so that a new animation can cancel the old one, and so onLayout can tell whether one is
     * still running.
     */
    private ValueAnimator pullAnimator;
    private ValueAnimator pushAnimator;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
        footerView = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        // The footer is added here, before any children inflated from XML, so ensureTarget has to
        // skip it along with the header.
        addView(footerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // 没有设置头部时显示一个进度条
        setHeaderView(new ProgressBar(context));
    }

    /**
     * Replaces the header child. The new view keeps its own layout params if it has any, otherwise
     * it gets match_parent width and wrap_content height. It must not already have a parent, or
     * addView throws.
     */
    public void setHeaderView(View view) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = view;
        LayoutParams lp = view.getLayoutParams();
        addView(view, lp != null ? lp : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** true: 列表随头部一起下移；false: 头部盖在列表上 */
    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        this.targetScrollWithLayout = targetScrollWithLayout;
        // The flag is read only in layoutChildren, so it takes effect on the next layout pass.
        requestLayout();
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        pullListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        pushListener = listener;
    }

    /** 只改变显示状态，不回调onRefresh */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // Animates from the current offset to the header height, or to 0. If the offset is already
        // there, any running animation is cancelled and the offset stays put.
        pullAnimator = animateTo(pullAnimator, pullOffset, refreshing ? pullDistance() : 0, true);
    }

    /** 只改变显示状态，不回调onLoadMore */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
        pushAnimator = animateTo(pushAnimator, pushOffset, loadMore ? pushDistance() : 0, false);
    }

    /**
     * Used both as the release threshold and as the resting offset while refreshing. Before
     * measurement the height is 0, so the 64 dp fallback applies.
     */
    private int pullDistance() {
        int h = headerView.getMeasuredHeight();
        return h > 0 ? h : defaultDistance;
    }

    private int pushDistance() {
        int h = footerView.getMeasuredHeight();
        return h > 0 ? h : defaultDistance;
    }

    /**
     * Cancels the previous animator before starting a new one, so two animations never drive the
     * same offset. Returns null when there is nothing to move, and callers store that as the
     * current animator. Every 200 ms frame goes through setPullOffset or setPushOffset, so
     * listeners also see animated distances.
     */
    private ValueAnimator animateTo(ValueAnimator old, int from, int to, final boolean pull) {
        if (old != null) {
            old.cancel();
        }
        if (from == to) {
            return null;
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                if (pull) {
                    setPullOffset(value);
                } else {
                    setPushOffset(value);
                }
            }
        });
        animator.start();
        return animator;
    }

    /**
     * Lays the children out directly rather than requesting a layout, so each drag or animation
     * frame moves the views at once. With a 120 px header, going from 119 to 120 sends
     * onPullEnable(true), while going from 120 to 130 sends nothing.
     */
    private void setPullOffset(int offset) {
        pullOffset = offset;
        layoutChildren();
        if (pullListener != null) {
            pullListener.onPullDistance(offset);
            boolean enable = offset >= pullDistance();
            if (enable != pullEnable) {
                pullEnable = enable;
                pullListener.onPullEnable(enable);
            }
        }
    }

    private void setPushOffset(int offset) {
        pushOffset = offset;
        layoutChildren();
        if (pushListener != null) {
            pushListener.onPushDistance(offset);
            boolean enable = offset >= pushDistance();
            if (enable != pushEnable) {
                pushEnable = enable;
                pushListener.onPushEnable(enable);
            }
        }
    }

    /**
     * Called from onMeasure and onInterceptTouchEvent. When only the header and footer exist,
     * target stays null and the layout sizes itself to its padding.
     */
    private void ensureTarget() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) {
                    target = child;
                    break;
                }
            }
        }
    }

    /**
     * Measures the target once to find this view's wrap size, then measures it again EXACTLY at
     * the final size minus padding so it fills the layout. The header and footer are measured
     * against the parent's specs and keep their own sizes.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ensureTarget();
        int padW = getPaddingLeft() + getPaddingRight();
        int padH = getPaddingTop() + getPaddingBottom();
        int w = padW;
        int h = padH;
        if (target != null) {
            measureChild(target, widthMeasureSpec, heightMeasureSpec);
            w += target.getMeasuredWidth();
            h += target.getMeasuredHeight();
        }
        w = resolveSize(w, widthMeasureSpec);
        h = resolveSize(h, heightMeasureSpec);
        setMeasuredDimension(w, h);
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(w - padW, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h - padH, MeasureSpec.EXACTLY));
        }
        measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        measureChild(footerView, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 布局前设置的状态，按测量后的高度显示
        if (refreshing && (pullAnimator == null || !pullAnimator.isRunning())) {
            pullOffset = pullDistance();
        }
        if (loadMore && (pushAnimator == null || !pushAnimator.isRunning())) {
            pushOffset = pushDistance();
        }
        layoutChildren();
    }

    private void layoutChildren() {
        int width = getMeasuredWidth();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (target != null) {
            // A pull moves the target down only when targetScrollWithLayout is set, while a push
            // always moves it up. With top padding 0 and pushOffset 60, the target's top is at
            // -60.
            int targetTop = top + (targetScrollWithLayout ? pullOffset : 0) - pushOffset;
            target.layout(left, targetTop, left + target.getMeasuredWidth(), targetTop + target.getMeasuredHeight());
        }
        // At offset 0 the header sits entirely above the top padding edge, and it is hidden even
        // if padding would expose it.
        headerView.setVisibility(pullOffset > 0 ? VISIBLE : INVISIBLE);
        footerView.setVisibility(pushOffset > 0 ? VISIBLE : INVISIBLE);
        int hw = headerView.getMeasuredWidth();
        int hl = (width - hw) / 2;
        // The header's bottom edge equals top + pullOffset, and the header is centered. For a 1080
        // px width and a 100 px header, its left edge is 490.
        headerView.layout(hl, top + pullOffset - headerView.getMeasuredHeight(), hl + hw, top + pullOffset);
        int fw = footerView.getMeasuredWidth();
        int fl = (width - fw) / 2;
        // The footer's top is pushOffset above the bottom padding edge, so it rises into view as
        // the target moves up.
        int ft = getMeasuredHeight() - getPaddingBottom() - pushOffset;
        footerView.layout(fl, ft, fl + fw, ft + footerView.getMeasuredHeight());
        invalidate();
    }

    /**
     * While refreshing or loading, no gesture becomes a drag, and onTouchEvent also refuses a
     * fresh ACTION_DOWN.
     */
    private boolean canDrag() {
        return isEnabled() && target != null && !refreshing && !loadMore;
    }

    /**
     * A pull needs downward travel beyond the slop, a pull listener, and a target that cannot
     * scroll further up; a push mirrors this at the bottom. With a slop of 24, downY 300 and y
     * 330, dy is 30, which is enough to start a pull.
     */
    private void checkDragStart(float y) {
        float dy = y - downY;
        if (dy > touchSlop && pullListener != null && !target.canScrollVertically(-1)) {
            dragMode = 1;
        } else if (dy < -touchSlop && pushListener != null && !target.canScrollVertically(1)) {
            dragMode = -1;
        }
        if (dragMode != 0) {
            // Starting from the recognition point makes the offset begin at 0 instead of jumping
            // by the slop.
            startY = y;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        if (!canDrag()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 0) {
                    checkDragStart(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = 0;
                break;
        }
        return dragMode != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 子View不处理时由这里接管整个手势
                downY = ev.getY();
                dragMode = 0;
                // Returning canDrag() decides whether this view receives the rest of a gesture
                // that no child took.
                return canDrag();
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 0 && canDrag()) {
                    checkDragStart(ev.getY());
                }
                // If a pull was recognized at startY 330 and the finger is now at 530, the
                // distance is 100. Moving 200 px upward in a push gives -100, which becomes a
                // pushOffset of 100. Math.max keeps reversing past the start at 0 rather than
                // switching direction.
                int distance = (int) ((ev.getY() - startY) * DRAG_RATE);
                if (dragMode == 1) {
                    setPullOffset(Math.max(0, distance));
                } else if (dragMode == -1) {
                    setPushOffset(Math.max(0, -distance));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                break;
        }
        return true;
    }

    /**
     * Because checkDragStart sets a mode only when the matching listener was set, the listener
     * calls here follow a drag that began with one. The refresh or load more animation starts
     * before the listener is notified.
     */
    private void release() {
        if (dragMode == 1) {
            if (pullOffset >= pullDistance()) {
                setRefreshing(true);
                pullListener.onRefresh();
            } else {
                setRefreshing(false);
            }
        } else if (dragMode == -1) {
            if (pushOffset >= pushDistance()) {
                setLoadMore(true);
                pushListener.onLoadMore();
            } else {
                setLoadMore(false);
            }
        }
        dragMode = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        // end() jumps the animation to its final value, so the offsets are left at their targets
        // and no further updates fire after detaching.
        if (pullAnimator != null) {
            pullAnimator.end();
        }
        if (pushAnimator != null) {
            pushAnimator.end();
        }
        super.onDetachedFromWindow();
    }

    /** 下拉刷新回调 */
    public interface OnPullRefreshListener {
        /**
         * Called once per release that reaches the threshold; setRefreshing(true) does not call
         * it.
         */
        void onRefresh();

        /**
         * Receives every pull offset change in pixels, from both dragging and animation.
         */
        void onPullDistance(int distance);

        /**
         * Called with true when the offset reaches pullDistance and with false when it drops below
         * it again.
         */
        void onPullEnable(boolean enable);
    }

    /** 上拉加载更多回调 */
    public interface OnPushLoadMoreListener {
        /**
         * Called once per release that reaches the footer threshold; setLoadMore(true) does not
         * call it.
         */
        void onLoadMore();

        /**
         * Receives every push offset change in pixels, from both dragging and animation.
         */
        void onPushDistance(int distance);

        /**
         * Called with true when the offset reaches pushDistance and with false when it falls back
         * below it.
         */
        void onPushEnable(boolean enable);
    }
}
