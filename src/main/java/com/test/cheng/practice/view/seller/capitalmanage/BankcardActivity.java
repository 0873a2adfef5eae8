/*
 * Shows the bank card screen on the shared activity_capital_simple layout. The title comes from
 * string resources and the left button finishes the screen. The right button, also labelled from
 * string resources, opens BindCardActivity to add a card. The code itself shows nothing else on
 * this screen.
 */
package com.test.cheng.practice.view.seller.capitalmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.test.cheng.practice.R;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.customer.register.BindCardActivity;

/**
 * 银行卡：右上角“添加银行卡”进入绑卡页。
 */
public class BankcardActivity extends BaseActivity {

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, BankcardActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_simple);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.bank_card));
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setText(getString(R.string.add_bank_card));
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BankcardActivity.this is needed because a bare this inside the anonymous
                // listener is the listener, not a Context.
                BindCardActivity.start(BankcardActivity.this);
            }
        });
    }
}
