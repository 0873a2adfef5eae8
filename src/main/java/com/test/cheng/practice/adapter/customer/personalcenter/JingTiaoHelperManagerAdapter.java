/*
 * Feeds a ViewPager one help page per tab title. The tabs array gives both the page count and the
 * titles, and each page is a new JingTiaoHelperFragment built from its index. FragmentPagerAdapter
 * calls getItem only when that page's fragment does not exist yet.
 */
package com.test.cheng.practice.adapter.customer.personalcenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.test.cheng.practice.view.customer.personalcenter.JingTiaoHelperFragment;

/**
 * Description:鲸条使用说明的分页，每个标签一页说明
 */
public class JingTiaoHelperManagerAdapter extends FragmentPagerAdapter {

    private String[] tabs;

    public JingTiaoHelperManagerAdapter(FragmentManager fm, String[] tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return JingTiaoHelperFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position];
    }
}
