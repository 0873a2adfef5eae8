/*
 * Shows a static about page with a title, the app name from string resources and the version code
 * from AppInfoUtils, and the left title-bar button closes the screen. Other screens open it
 * through start, passing any Context that can start an activity.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.test.cheng.practice.R;
import com.test.cheng.practice.utils.AppInfoUtils;
import com.test.cheng.practice.view.base.BaseActivity;

/**
 * 关于我们：应用名称与版本
 */
public class AboutSyjActivity extends BaseActivity {

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, AboutSyjActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before the findViewById calls below, because they only find
        // views in the layout it inflates.
        setContentView(R.layout.activity_about_syj);
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        ((TextView) findViewById(R.id.tv_app_name)).setText(getString(R.string.app_name));
        ((TextView) findViewById(R.id.tv_version)).setText("版本号：" + AppInfoUtils.getVersionCode());
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
