/*
 * Feeds a ViewPager one order list per tab. The tabs array gives the page count and the titles,
 * and page i is an OrderListFragment built from index i, so the tab order decides which list each
 * index shows.
 */
package com.test.cheng.practice.adapter.customer.personalcenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.test.cheng.practice.view.customer.personalcenter.OrderListFragment;

/**
 * Description:订单管理的分页，每个标签一个订单列表
 */
public class OrderManagerAdapter extends FragmentPagerAdapter {

    private String[] tabs;

    public OrderManagerAdapter(FragmentManager fm, String[] tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return OrderListFragment.newInstance(position);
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
