/*
 * Scrolls a vertical list of adapter strings and draws them around a fixed centre band. The item
 * in that band is currentItem. A drag or fling moves scrollingOffset through doScroll, which steps
 * currentItem whenever the offset passes half an item height and then keeps the offset inside the
 * list's ends. Flings and snapping both run through a single Scroller, and scrollStep replays it
 * frame by frame as deltas into doScroll. When the Scroller stops, justify animates the remaining
 * offset back to zero. Every change of currentItem reaches the registered listeners through
 * setCurrentItem.
 */
package com.test.cheng.practice.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：上下拖动或快速滑动，停下时对齐到中间一项，中间一项即当前选中项
 */
public class WheelView extends View {
    /**
     * Number of rows the measured height fits. onDraw also paints one extra row beyond it on each
     * side.
     */
    private static final int VISIBLE_ITEMS = 5;

    /** 文字大小(px)，绘制时读取 */
    public int TEXT_SIZE;

    private WheelAdapter adapter;
    private int currentItem;
    // 中间一项相对中心的偏移(px)，拖动时变化
    private int scrollingOffset;
    /**
     * Last Scroller Y already applied. scrollStep sends only the difference to doScroll, and each
     * new fling or snap resets it to 0 because those start at y 0.
     */
    private int lastScrollY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TEXT_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching the wheel stops any running fling or snap, so the finger takes over
                // from the current offset.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // GestureDetector reports distanceY as old minus new position. Negating it makes a
                // downward drag a positive delta, which moves toward earlier items.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // The fling starts at y 0 and is unbounded, so scrollStep measures only relative
                // movement. doScroll stops the Scroller once the list hits an end.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                startScrolling();
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scrollingOffset = 0;
        // Clamps the selection to the new item count without notifying listeners. An empty adapter
        // leaves currentItem at 0.
        if (currentItem >= adapter.getItemsCount()) {
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        // Out-of-range indexes are clamped, e.g. 10 with 4 items becomes 3, and −2 becomes 0.
        index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        scrollingOffset = 0;
        // Listeners fire only when the clamped index differs, with the old and new index. The
        // redraw happens either way because the offset was reset.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int itemHeight() {
        // Rows are twice the text size tall, e.g. 36px text gives 72px rows.
        return TEXT_SIZE * 2;
    }

    private void doScroll(int delta) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        int h = itemHeight();
        scrollingOffset += delta;
        // With h 72, an offset of 40 exceeds 36, so it becomes −32 and the previous item is
        // selected. A long fling frame can step several items in one call.
        while (scrollingOffset > h / 2 && currentItem > 0) {
            scrollingOffset -= h;
            changeItem(currentItem - 1);
        }
        while (scrollingOffset < -h / 2 && currentItem < count - 1) {
            scrollingOffset += h;
            changeItem(currentItem + 1);
        }
        // 到头不再滚动
        if ((currentItem == 0 && scrollingOffset > 0) || (currentItem == count - 1 && scrollingOffset < 0)) {
            // At either end the offset is forced to 0 and the fling is stopped, so the first or
            // last item cannot be pulled off the centre band.
            scrollingOffset = 0;
            scroller.forceFinished(true);
        }
        invalidate();
    }

    private void changeItem(int index) {
        // setCurrentItem resets scrollingOffset to 0, so the offset left after stepping is saved
        // and restored around it.
        int offset = scrollingOffset;
        setCurrentItem(index);
        scrollingOffset = offset;
    }

    /** 对齐到中间一项 */
    private void justify() {
        if (scrollingOffset != 0) {
            lastScrollY = 0;
            // Scrolls by −scrollingOffset over 200 ms starting from 0, so the deltas scrollStep
            // applies add up to bring the offset to exactly 0.
            scroller.startScroll(0, 0, 0, -scrollingOffset, 200);
            startScrolling();
        }
    }

    private void startScrolling() {
        // Removing first keeps a single scrollStep chain running when a fling or snap replaces one
        // in progress.
        removeCallbacks(scrollStep);
        postOnAnimation(scrollStep);
    }

    /** 每帧按scroller的位置滚动，快速滑动或对齐结束后再对齐 */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            // Returns once the Scroller has stopped, including when onDown or an end of the list
            // forced it finished. No snap is queued in that case.
            if (!scroller.computeScrollOffset()) {
                return;
            }
            int y = scroller.getCurrY();
            doScroll(y - lastScrollY);
            lastScrollY = y;
            // A finished fling is followed by a snap. When the snap itself ends the offset is
            // already 0, so justify starts nothing and the chain stops.
            if (scroller.isFinished()) {
                justify();
            } else {
                postOnAnimation(this);
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Keeps a scrolling parent from taking over the vertical drag after it starts.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        // Snaps on release only when no fling is running. A release that starts a fling snaps
        // later, from scrollStep.
        if ((event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL)
                && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the layout's own rules. Height asks for five rows but is limited by the
        // parent's spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = itemHeight();
        int width = getWidth();
        int centerY = getHeight() / 2;
        paint.setTextSize(TEXT_SIZE);
        paint.setColor(0xFFDDDDDD);
        // The two lines border the centre band of one row height, where the selected item sits
        // when the offset is 0.
        canvas.drawLine(0, centerY - h / 2, width, centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, width, centerY + h / 2, paint);
        if (adapter == null) {
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // With VISIBLE_ITEMS 5, i runs from −3 to 3. The outer rows are drawn so items sliding in
        // while the offset is non-zero do not appear abruptly.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            // Each row sits i rows from the centre, shifted by the drag offset. Only the row with
            // i = 0 uses the dark colour.
            float y = centerY + i * h + scrollingOffset;
            paint.setColor(i == 0 ? 0xFF333333 : 0xFFAAAAAA);
            // Moving the baseline by half of ascent plus descent centres the glyphs vertically on
            // y.
            canvas.drawText(adapter.getItem(index), width / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }
}
