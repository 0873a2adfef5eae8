/*
 * Builds the seller's order management page: four SellerOrderListFragment pages under a
 * SlidingTabLayout, one per order status, with a search field above them. Both the keyboard's
 * search action and the search button run search, which hides the keyboard and posts the trimmed
 * text on the default EventBus. This fragment keeps no keyword of its own, so the only record of a
 * search is the event itself.
 */
package com.test.cheng.practice.view.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.event.OrderSearchEvent;
import com.test.cheng.practice.utils.DeviceUtils;
import com.test.cheng.practice.view.base.BaseFragment;
import com.test.cheng.practice.view.seller.ordermanage.SellerOrderListFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单管理：卖家的订单按状态分页。搜索框的关键字以OrderSearchEvent发出，由当前显示的订单页重新加载。
 */
public class SellerOrderManageFragment extends BaseFragment {
    /**
     * Parallel to status: tab i titles the page that lists orders with status[i], so both arrays
     * must keep the same length.
     */
    private final String[] tabs = {"待付款", "待发货", "已发货", "已收货"};
    // order status of each tab, the same codes as an order's "order" field
    private final int[] status = {0, 1, 2, 3};
    /**
     * Kept as a field because search reads its text and closes the keyboard for it long after
     * onCreateView has returned.
     */
    private EditText editSearch;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_seller_order_manage, container, false);
        editSearch = (EditText) rootView.findViewById(R.id.edit_order_search);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for any other action leaves
                // the EditText to handle it the default way.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        rootView.findViewById(R.id.tv_order_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.vp_orders);
        // No offscreen limit is set, so ViewPager keeps its default of one page on each side. A
        // page further away is detached and builds its view again when reached.
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        ((SlidingTabLayout) rootView.findViewById(R.id.tab_orders)).setViewPager(viewPager, tabs);
        return rootView;
    }

    // an empty field searches with no keyword, which shows the whole list again
    private void search() {
        DeviceUtils.closeKeyword(getMyActivity(), editSearch);
        // Because the text is trimmed, a field holding only spaces posts an empty keyword, just
        // like an empty field.
        EventBus.getDefault().post(new OrderSearchEvent(editSearch.getText().toString().trim()));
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
            // Here status[position] equals position (0 to 3). The lookup still goes through the
            // array, so changing the tab order means editing both arrays together.
            return SellerOrderListFragment.newInstance(status[position]);
        }
    }
}
