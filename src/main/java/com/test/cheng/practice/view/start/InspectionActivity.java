/*
 * Shows the pending-inspection screen: a title bar whose left button closes the screen, and a
 * frame that holds an order-list fragment. The fragment is added only on a fresh start. The
 * unbinder returned by ButterKnife is kept so that onDestroy can release the views.
 */
package com.test.cheng.practice.view.start;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.test.cheng.practice.R;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.customer.personalcenter.OrderListFragmentInStart;

public class InspectionActivity extends BaseActivity {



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
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    /**
     * unbind nulls the bound fields and throws if called twice, so onDestroy must remain its only
     * caller.
     */
    private Unbinder bind;

    public static void start(Context context) {
        Intent intent = new Intent(context,InspectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection);
        bind = ButterKnife.bind(this);
        tvTitle.setText("待验货");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A recreated screen gets its list back from the fragment manager.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        OrderListFragmentInStart baseFragment = OrderListFragmentInStart.newInstance();
        // The fragment goes into frame_layout, which must exist in activity_inspection for the add
        // to succeed.
        transaction.add(R.id.frame_layout,baseFragment);
        transaction.commit();
        baseFragment.lazyLoadData();
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy clears the view references while the activity is still
        // being torn down.
        bind.unbind();
        super.onDestroy();
    }
}
