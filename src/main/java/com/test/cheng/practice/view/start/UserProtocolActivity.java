/*
 * Shows the user agreement screen: the layout with its bar titled by the user_protocol string, and
 * a tap on the bar's left item closes it.
 */
package com.test.cheng.practice.view.start;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.test.cheng.practice.R;
import com.test.cheng.practice.view.base.BaseActivity;

/**
 * 用户使用协议
 */
public class UserProtocolActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, UserProtocolActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // BaseActivity's onCreate also registers this screen on EventBus until onDestroy.
        super.onCreate(savedInstanceState);
        // The layout must be set first, or the findViewById calls below find no views.
        setContentView(R.layout.activity_user_protocol);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.user_protocol));
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back to the screen that called start.
                finish();
            }
        });
    }
}
