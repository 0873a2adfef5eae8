/*
 * A row that slides sideways to show a menu. The first child is measured to the row's size and the
 * others are laid out to its right; the row reveals them by changing its own scrollX, clamped
 * between 0 and the menu's total width. Drags move it directly through dragBy, while open and
 * close animate it over 200 ms. OnSwipeItemTouchListener watches a RecyclerView's touches, finds
 * the row under the finger, decides when a gesture becomes a horizontal drag, and tracks the one
 * opened row.
 */
package com.test.cheng.practice.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 左滑显示菜单的列表项：第一个子View是内容，占满整行；其余子View（如删除按钮）依次排在内容右侧，
 * 左滑时露出。作为列表项布局的根View，配合{@link OnSwipeItemTouchListener}使用。
 */
public class SwipeItemLayout extends ViewGroup {
    /**
     * The running open or close animation; each new drag or animation cancels it first, so two
     * never fight over scrollX.
     */
    private ValueAnimator animator;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sum of the measured widths of every child after the first; it reads measured sizes, so it is
     * 0 before the first measure.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    public boolean isOpen() {
        // Open means scrolled at all, so a row still sliding closed counts as open.
        return getScrollX() > 0;
    }

    public void open() {
        smoothScrollTo(menuWidth());
    }

    public void close() {
        smoothScrollTo(0);
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    private void dragBy(int dx) {
        stopAnimation();
        // Clamped to 0..menuWidth: with a 200 px menu at scrollX 150, a dx of 80 stops at 200.
        scrollTo(Math.max(0, Math.min(getScrollX() + dx, menuWidth())), 0);
    }

    private void smoothScrollTo(int x) {
        stopAnimation();
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        // The content decides the row's size within the parent's limits, then is measured again at
        // exactly that size so it fills the row.
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Menus may be as wide as the row and take the row's full height.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0,
                    menu.getLayoutParams().width), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children sit side by side from x 0, so the menus start at the row's right edge and
            // show only when the row is scrolled.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // 被回收复用的列表项恢复关闭状态
        stopAnimation();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    /**
     * 给RecyclerView处理列表项的左右滑动：横向拖动一行时打开或关闭它的菜单，同时只有一行打开；
     * 有一行打开时，点在别处只关闭它。
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        /**
         * Distance in pixels a finger must move before a move counts as a drag.
         */
        private final int touchSlop;
        private SwipeItemLayout touching;
        /**
         * The row left open by the last drag; a down on another row closes it.
         */
        private SwipeItemLayout opened;
        private float downX;
        private float downY;
        /**
         * X of the previous handled move; drag steps are measured from it.
         */
        private float lastX;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    // Rows must be the RecyclerView's direct children to be found here; anything
                    // else leaves touching null, and nothing can be dragged.
                    touching = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // Returning true takes the whole gesture; since dragging stays false,
                    // onTouchEvent ignores it, so this tap does nothing but close the open row.
                    if (opened != null && opened != touching && opened.isOpen()) {
                        opened.close();
                        opened = null;
                        touching = null;
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    // A drag starts when the horizontal move from the down point passes both the
                    // slop and the vertical move: with slop 16, dx 30 and dy 10 start it, while dx
                    // 30 and dy 40 leave the gesture to list scrolling.
                    if (touching != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                        dragging = true;
                        // Starting from the current x keeps the slop distance from turning into a
                        // jump in the row.
                        lastX = e.getX();
                        // Stops the RecyclerView's parent from taking the gesture once the row is
                        // dragging.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // 打开的行点在内容上：关闭它，不当作点击
                    if (touching != null && touching.isOpen() && e.getX() < touching.getRight() - touching.getScrollX()) {
                        touching.close();
                        opened = null;
                        return true;
                    }
                    break;
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (!dragging || touching == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // A finger moving left gives a positive step and a larger scrollX, showing
                    // more of the menu.
                    touching.dragBy((int) (lastX - e.getX()));
                    lastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Past half the menu the row opens, otherwise it closes: with a 200 px menu,
                    // 101 opens and 100 closes.
                    if (touching.getScrollX() > touching.menuWidth() / 2) {
                        touching.open();
                        opened = touching;
                    } else {
                        touching.close();
                        // Clears opened only if it was this row, so another row's record is kept.
                        if (opened == touching) {
                            opened = null;
                        }
                    }
                    dragging = false;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
