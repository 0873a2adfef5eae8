/*
 * Shows tabbed help pages backed by a ViewPager. start launches the activity with no extras.
 * onCreate binds the views, sets the title and makes tv_left close the screen. initViewPager then
 * hands the tabs array to JingTiaoHelperManagerAdapter and links the pager to the SlidingTabLayout
 * with the same titles.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.customer.personalcenter.JingTiaoHelperManagerAdapter;
import com.test.cheng.practice.view.base.BaseActivity;

/**
 * 景挑助手
 */
public class JingTiaoHelperActivity extends BaseActivity {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_deliver)
    View vDeliver;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    /**
     * The same array goes to both the pager adapter and the tab layout, so tab labels and pages
     * come from one source.
     */
    private String[] tabs = {"如何使用", "如何获得", "使用规则"};

    public static void start(Context context) {
        Intent intent = new Intent(context, JingTiaoHelperActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jingtiaohelper_manager);
        // Must come before the setText and listener calls below, which use the bound fields.
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.use_tips));
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initViewPager();
    }

    private void initViewPager() {
        JingTiaoHelperManagerAdapter adapter = new JingTiaoHelperManagerAdapter(getSupportFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // Linked only after the pager has its adapter, passing the titles explicitly.
        tablayout.setViewPager(viewPager, tabs);
    }

}
