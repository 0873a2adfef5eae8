// Stand-in for the PagerSlidingTabStrip library (com.gxz, no registry serves it): the tab row of
// the SlidingTabLayout stand-in, titled from the pager's own page titles.
package com.gxz;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

public class PagerSlidingTabStrip extends SlidingTabLayout {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Binds to the pager, one tab per page titled with the adapter's getPageTitle. */
    public void setViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) throw new IllegalStateException("the ViewPager has no adapter");
        CharSequence[] titles = new CharSequence[adapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = adapter.getPageTitle(i);
        }
        bind(viewPager, titles);
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabs();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        updateTabs();
    }
}
