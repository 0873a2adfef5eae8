/*
 * Shows the delivery-success screen with its own layout, a title from string resources, and a left
 * title-bar button that finishes it. start passes no order data, so the screen shows only what the
 * layout holds.
 */
package com.test.cheng.practice.view.seller.ordermanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.test.cheng.practice.R;
import com.test.cheng.practice.view.base.BaseActivity;

/**
 * 发货成功：订单发货后显示。
 */
public class OrderDeliverySuccessActivity extends BaseActivity {

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, OrderDeliverySuccessActivity.class);
        // start adds no flags that clear the back stack, so finishing this screen returns to
        // whichever screen started it.
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_delivery_success);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.order_delivery_success));
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
