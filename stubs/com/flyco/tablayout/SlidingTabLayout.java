// Stand-in for FlycoTabLayout's SlidingTabLayout (no registry serves the library): a scrollable row
// of title tabs bound to a ViewPager, the current one coloured and underlined.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    protected int textColor = 0xFF666666;
    protected int selectedTextColor = 0xFFE8380D;
    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint();
    private ViewPager pager;
    private OnTabSelectListener listener;
    private int current;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The attrs reach only the scroll view, so no tab styling is read from XML here. The library
     * takes its colours, sizes and indicator settings from its own attributes; these tabs keep the
     * fixed colours above.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Binds to the pager, one tab per page with the titles given; the pager needs its adapter first. */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("the ViewPager or its adapter is null");
        }
        if (titles == null || titles.length != viewPager.getAdapter().getCount()) {
            throw new IllegalStateException("the titles must match the pages");
        }
        bind(viewPager, titles);
    }

    protected void bind(ViewPager viewPager, CharSequence[] titles) {
        if (pager != null) pager.removeOnPageChangeListener(this);
        pager = viewPager;
        pager.addOnPageChangeListener(this);
        tabs.removeAllViews();
        int pad = dp(12);
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == current) {
                        if (listener != null) listener.onTabReselect(position);
                    } else {
                        pager.setCurrentItem(position);
                        if (listener != null) listener.onTabSelect(position);
                    }
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        current = pager.getCurrentItem();
        updateTabs();
    }

    public void setCurrentTab(int position) {
        pager.setCurrentItem(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    protected void updateTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == current ? selectedTextColor : textColor);
        }
        View tab = tabs.getChildAt(current);
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(current);
        if (tab == null) return;
        indicatorPaint.setColor(selectedTextColor);
        canvas.drawRect(tab.getLeft(), getHeight() - dp(2), tab.getRight(), getHeight(), indicatorPaint);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Empty here, while the library moves its indicator along with the page scroll; in this stub
     * the underline jumps only when onPageSelected fires.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        updateTabs();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
