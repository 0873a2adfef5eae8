/*
 * Hosts the order lists as five tabs in a ViewPager driven by a SlidingTabLayout. start passes the
 * tab index in the "position" extra. onCreate binds the views, sets the title and reads that
 * index, and initViewPager builds the pager adapter from tabs and selects that tab. Payment events
 * then move the pager to a fixed page.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.customer.personalcenter.OrderManagerAdapter;
import com.test.cheng.practice.model.event.PaySuccessEvent;
import com.test.cheng.practice.model.event.ReserPaySuccessEvent;
import com.test.cheng.practice.view.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单管理
 */
public class OrderManagerActivity extends BaseActivity {
    /**
     * Tab labels in order; each index here is both a pager page and a tab position.
     */
    private final String[] tabs = {"全部订单", "待付款", "待收货", "待评价", "已完成"};
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_deliver)
    View vDeliver;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;


    private int position;


    public static void start(Context mContext, int position) {
        Intent intent = new Intent(mContext, OrderManagerActivity.class);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manager);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.order_manage));
        if (getIntent() != null) {
            // A missing extra falls back to 0, the first tab.
            position = getIntent().getIntExtra("position", 0);
            initViewPager();
        }
    }


    @OnClick(R.id.tv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                // The left title button closes the screen.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initViewPager() {
        OrderManagerAdapter adapter = new OrderManagerAdapter(getSupportFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // The pager's adapter is set first because the tab strip's setViewPager rejects a pager
        // without one.
        tablayout.setViewPager(viewPager, tabs);
        tablayout.setCurrentTab(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PaySuccessEvent paySuccessEvent) {
        // A PaySuccessEvent switches to page 3, the fourth entry in tabs.
        viewPager.setCurrentItem(3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReserPaySuccessEvent paySuccessEvent) {
        // A ReserPaySuccessEvent switches to page 1, the second entry in tabs.
        viewPager.setCurrentItem(1);
    }

}
