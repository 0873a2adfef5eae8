/*
 * Builds the seller's goods management page: a search entry that opens SearchSellActivity, a share
 * button, and a ViewPager with three GoodsManagerListFragment pages switched by a
 * SlidingTabLayout. The tabs and status arrays run in parallel, so tab i labels the page that
 * lists goods with status[i]. The share button does nothing until some child page hands over a
 * listener through setOnShareHomeClickListener.
 */
package com.test.cheng.practice.view.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.test.cheng.practice.R;
import com.test.cheng.practice.view.base.BaseFragment;
import com.test.cheng.practice.view.seller.GoodsManagerListFragment;
import com.test.cheng.practice.view.seller.SearchSellActivity;

/**
 * 商品管理：卖家的商品按状态分页（出售中、已下架、待上架），顶部是商品搜索入口和分享店铺按钮。
 * The pages are child fragments, so GoodsManagerListFragment reaches this fragment through
 * getParentFragment() and sets the share listener once its list has loaded.
 */
public class SellerHomeFragment extends BaseFragment {
    /**
     * Tab titles. Their count sets the page count, so tabs and status must keep the same length
     * and order.
     */
    private final String[] tabs = {"出售中", "已下架", "待上架"};
    // goods status of each tab: 3 on sale, 2 taken off sale, 1 never put on sale
    private final int[] status = {3, 2, 1};
    private OnShareHomeClickListener onShareHomeClickListener;

    public interface OnShareHomeClickListener {
        void onShareClick();
    }

    /**
     * A later call replaces the earlier listener, and passing null makes the share button do
     * nothing again.
     */
    public void setOnShareHomeClickListener(OnShareHomeClickListener listener) {
        this.onShareHomeClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_seller_home, container, false);
        rootView.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchSellActivity.start(getMyActivity());
            }
        });
        // the listener comes with the first loaded list; before that there is no shop to share
        rootView.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareHomeClickListener != null) {
                    onShareHomeClickListener.onShareClick();
                }
            }
        });
        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.vp_goods);
        // A limit of tabs.length - 1, here 2, keeps all three pages attached while any one is
        // shown, so switching tabs never tears a list page down.
        viewPager.setOffscreenPageLimit(tabs.length - 1);
        // The child fragment manager makes each page a child of this fragment, which is how a page
        // can reach it as its parent.
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        ((SlidingTabLayout) rootView.findViewById(R.id.tab_goods)).setViewPager(viewPager, tabs);
        return rootView;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gets status 3, position 1 gets status 2 and position 2 gets status 1.
            // FragmentPagerAdapter calls this only when no fragment exists yet for that position.
            return GoodsManagerListFragment.newInstance(status[position]);
        }
    }
}
