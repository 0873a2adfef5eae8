/*
 * Hosts the customer cart screen. It inflates a layout with a container, binds it, and on a fresh
 * start places a CustomerCartFragment inside that container. Any CustomerMainEvent delivered on
 * the main thread closes the screen. onDestroy releases the bindings made in onCreate.
 */
package com.test.cheng.practice.view.customer.customerhome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.test.cheng.practice.R;
import com.test.cheng.practice.model.event.CustomerMainEvent;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.customer.CustomerCartFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartCustomerActivity extends BaseActivity {
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    private Unbinder bind;

    public static void start(Context context) {
        Intent intent = new Intent(context, CartCustomerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        bind = ButterKnife.bind(this);
        // After a recreation the fragment manager restores the earlier fragment on its own, so
        // adding another here would put a second copy in the container.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            CustomerCartFragment customerCartFragment = new CustomerCartFragment();
            fragmentTransaction.add(R.id.frame_layout, customerCartFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void onDestroy() {
        // The unbind uses the Unbinder kept from onCreate; after it, frameLayout is null.
        bind.unbind();
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CustomerMainEvent event) {
        // The screen closes whatever the event carries.
        finish();
    }
}
