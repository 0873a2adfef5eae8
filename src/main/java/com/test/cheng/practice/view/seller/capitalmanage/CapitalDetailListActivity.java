/*
 * Shows the capital detail screen using the shared activity_capital_simple layout. Its title is
 * the capital_detail string, and the left title-bar button closes it.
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

/**
 * 资金明细
 */
public class CapitalDetailListActivity extends BaseActivity {

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, CapitalDetailListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with the other capital screens, so only the title text below
        // differs from theirs.
        setContentView(R.layout.activity_capital_simple);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.capital_detail));
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
