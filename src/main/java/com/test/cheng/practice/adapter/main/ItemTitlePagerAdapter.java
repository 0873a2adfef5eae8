/*
 * Serves ready-made fragments to a ViewPager by index, taking titles from the parallel array. The
 * page count follows the fragment list alone, so titles needs at least as many entries. A null
 * fragment list gives zero pages.
 */
package com.test.cheng.practice.adapter.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的页面：第 i 页显示 fragments 的第 i 个，标题为 titles 的第 i 个
 */
public class ItemTitlePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public ItemTitlePagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
