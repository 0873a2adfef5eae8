/*
 * Draws the current item in the middle row, with its neighbours above and below; one extra row on
 * each side slides in while scrolling. The position is mCurrentItem plus mOffset: drags and
 * Scroller animations pass pixel deltas to scrollBy, which moves the offset and changes the
 * current item each time the offset passes half a row, telling changing listeners about the new
 * item. After a release, a fling, a tap scroll or a snap runs one frame at a time through
 * mScrollStep until justify finds mOffset at 0 and reports that scrolling has finished. With no
 * adapter, no items or a zero row height, nothing is drawn and touches are not taken.
 */
package com.jzxiang.pickerview.wheel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.jzxiang.pickerview.R;
import com.jzxiang.pickerview.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: drag, fling or tap to turn it; it stops on the item in the middle.
 */
public class WheelView extends View {
    /**
     * The row height is the view height divided by this; for example, 250 px gives 50 px rows.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Milliseconds for a snap, and for each row of a tap scroll.
     */
    private static final int JUSTIFY_DURATION = 300;

    private ArrayWheelAdapter<?> mAdapter;
    private int mCurrentItem;
    private boolean mCyclic;
    // how far the items are moved down from their rest place, within half an item
    private int mOffset;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();

    private final Scroller mScroller;
    /**
     * The Scroller gives a position counted from 0, so each frame passes on only the difference
     * from this value.
     */
    private int mLastScrollerY;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private float mDownY;
    private float mLastY;
    /**
     * mDragging turns true once the finger moves past the touch slop; mScrolling spans
     * onScrollingStarted to onScrollingFinished.
     */
    private boolean mDragging;
    private boolean mScrolling;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTextSize;
    private final int mTextColor;
    private final int mSelectedColor;
    private final int mDividerColor;

    /**
     * Each frame moves the Scroller forward and applies its delta, then posts itself again until
     * done; justify then either starts a snap, which posts this again, or ends the scrolling.
     */
    private final Runnable mScrollStep = new Runnable() {
        @Override
        public void run() {
            boolean more = mScroller.computeScrollOffset();
            int y = mScroller.getCurrY();
            scrollBy(y - mLastScrollerY);
            mLastScrollerY = y;
            // isFinished also catches the forceFinished that scrollBy calls at the ends of a wheel
            // that is not cyclic.
            if (more && !mScroller.isFinished()) {
                ViewCompat.postOnAnimation(WheelView.this, this);
            } else {
                justify();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = getResources();
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mTextSize = res.getDimension(R.dimen.picker_text_size);
        mTextColor = res.getColor(R.color.picker_text);
        mSelectedColor = res.getColor(R.color.picker_text_selected);
        mDividerColor = res.getColor(R.color.picker_divider);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Keeps the current index, only clamping it to the new count, for example index 30 becomes 27
     * with 28 items; this fires no listener and leaves mOffset as it was.
     */
    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        mAdapter = adapter;
        int count = getItemsCount();
        if (mCurrentItem >= count) {
            mCurrentItem = Math.max(0, count - 1);
        }
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * When cyclic the index wraps, so with 12 items -1 becomes 11; otherwise it is clamped. The
     * same index does nothing and fires no listener.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        index = mCyclic ? (index % count + count) % count : Math.max(0, Math.min(index, count - 1));
        if (index != mCurrentItem) {
            mOffset = 0;
            changeItem(index);
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    /**
     * Integer division: a view shorter than 5 px gives 0, which turns off scrolling and drawing.
     */
    private int getItemHeight() {
        return getHeight() / VISIBLE_ITEMS;
    }

    /**
     * mCurrentItem is updated before the listeners run, so getCurrentItem inside onChanged returns
     * the new index, which TimePickerDialog's listener relies on.
     */
    private void changeItem(int index) {
        if (index == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = index;
        for (OnWheelChangedListener listener : mChangingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    /**
     * Moves the items by dy pixels; the item that comes within half an item of the middle becomes
     * the current one. Without cyclic the first and the last item can't leave the middle.
     */
    private void scrollBy(int dy) {
        int count = getItemsCount();
        int height = getItemHeight();
        if (count == 0 || height == 0) {
            return;
        }
        // Positive dy moves the items down, towards earlier items. With 50 px rows, an offset of 0
        // and dy 30, the offset becomes 30, which is more than 25, so item goes down by one and
        // the offset becomes -20.
        mOffset += dy;
        int item = mCurrentItem;
        while (mOffset > height / 2) {
            item--;
            mOffset -= height;
        }
        while (mOffset < -height / 2) {
            item++;
            mOffset += height;
        }
        if (mCyclic) {
            item = (item % count + count) % count;
        } else if (item < 0 || item == 0 && mOffset > 0) {
            item = 0;
            mOffset = 0;
            mScroller.forceFinished(true);
        } else if (item >= count - 1 && (item > count - 1 || mOffset < 0)) {
            item = count - 1;
            mOffset = 0;
            mScroller.forceFinished(true);
        }
        // Called once with the final item, so a large dy that passes several rows reports only the
        // last one.
        changeItem(item);
        invalidate();
    }

    private void startScrolling() {
        if (!mScrolling) {
            mScrolling = true;
            for (OnWheelScrollListener listener : mScrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * startScroll starts from 0, so mLastScrollerY is reset to match.
     */
    private void animateBy(int distance, int duration) {
        mLastScrollerY = 0;
        mScroller.startScroll(0, 0, 0, distance, duration);
        ViewCompat.postOnAnimation(this, mScrollStep);
    }

    /**
     * For example, an offset of 12 animates -12 over 300 ms; finished is reported only once the
     * offset is 0, and only if scrolling had started.
     */
    private void justify() {
        if (mOffset != 0) {
            animateBy(-mOffset, JUSTIFY_DURATION);
        } else if (mScrolling) {
            mScrolling = false;
            for (OnWheelScrollListener listener : mScrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0 || getItemHeight() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any running animation and drops its pending frame, so the finger
                // takes over.
                mScroller.forceFinished(true);
                removeCallbacks(mScrollStep);
                mDownY = mLastY = event.getY();
                mDragging = false;
                // Stops a parent container from taking vertical moves away from the wheel.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                    startScrolling();
                }
                if (mDragging) {
                    // dy is cut to an int, and mLastY moves by the same amount, so the fractional
                    // remainder carries over to the next move.
                    int dy = (int) (event.getY() - mLastY);
                    mLastY += dy;
                    scrollBy(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, capped at the system's maximum fling speed.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                // The tap's distance from the middle in rows; with a 250 px view and 50 px rows, y
                // = 30 gives round(-1.9) = -2, two rows above.
                int rows = Math.round((event.getY() - getHeight() / 2f) / getItemHeight());
                if (mDragging && Math.abs(velocity) > mMinFlingVelocity) {
                    mLastScrollerY = 0;
                    // The fling bounds are very large; scrollBy's end checks stop it on a wheel
                    // that is not cyclic.
                    mScroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    ViewCompat.postOnAnimation(this, mScrollStep);
                } else if (!mDragging && rows != 0 && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // a tap on a row above or below the middle turns that row to the middle
                    startScrolling();
                    // For rows = -2 this moves the items down 100 px, less the current offset,
                    // over 600 ms, bringing the tapped row to the middle.
                    animateBy(-rows * getItemHeight() - mOffset, JUSTIFY_DURATION * Math.abs(rows));
                } else {
                    justify();
                }
                mDragging = false;
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        int height = getItemHeight();
        if (count == 0 || height == 0) {
            return;
        }
        float center = getHeight() / 2f;
        float x = getWidth() / 2f;
        float room = getWidth() - getPaddingLeft() - getPaddingRight();
        // half is 3, so rows -3 to 3 are drawn: the five visible rows plus one on each edge for
        // rows that are partly shown.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = center + i * height + mOffset;
            // Distance from the middle in rows; under 0.5 means the selected row.
            float distance = Math.abs(y - center) / height;
            String text = mAdapter.getItemText(index);
            mPaint.setColor(distance < 0.5f ? mSelectedColor : mTextColor);
            // Alpha fades from 255 at the middle to 0 at 3.5 rows; at a distance of 1 it is 255 ×
            // (1 − 1/3.5) ≈ 182. It is set after setColor because setColor replaces the alpha.
            mPaint.setAlpha((int) (255 * Math.max(0f, 1f - distance / (half + 0.5f))));
            mPaint.setTextSize(mTextSize);
            float width = mPaint.measureText(text);
            // Shrinks the text in proportion to fit the padded width; 200 px of text with 150 px
            // of room uses 0.75 of the size.
            if (width > room && room > 0) {
                mPaint.setTextSize(mTextSize * room / width);
            }
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            // Moves the baseline so the text's vertical centre sits on y.
            canvas.drawText(text, x, y - (metrics.ascent + metrics.descent) / 2, mPaint);
        }
        mPaint.setColor(mDividerColor);
        // The two divider lines mark the top and bottom edges of the middle row.
        canvas.drawLine(0, center - height / 2f, getWidth(), center - height / 2f, mPaint);
        canvas.drawLine(0, center + height / 2f, getWidth(), center + height / 2f, mPaint);
    }
}
