/*
 * Hosts the cashier screen. onCreate sets up the title bar and shows QRCodeFragment first. Both
 * QRCodeFragment and ScanQRCodeFragment are given this activity as their IFragmentSwitch, so
 * either can ask it to swap to the other page. Every swap removes all fragments the support
 * manager holds and adds the new one to frame_layout in a single transaction, which leaves one
 * page in the container after each commit.
 */
package com.test.cheng.practice.view.start;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.test.cheng.practice.R;
import com.test.cheng.practice.view.IFragmentSwitch;
import com.test.cheng.practice.view.base.BaseActivity;

/**
 * 收银台：先显示收款码，收款码与扫一扫两页通过 IFragmentSwitch 互相切换
 */
public class PayActivity extends BaseActivity implements IFragmentSwitch {

    public static void start(Context context) {
        Intent intent = new Intent(context, PayActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.pay_title));
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        switchFragment(QRCodeFragment.class.getSimpleName());
    }

    /**
     * 显示名字对应的页面；先移除当前的所有页面
     */
    @Override
    public void switchFragment(String fragmentName) {
        Fragment fragment;
        if (ScanQRCodeFragment.class.getSimpleName().equals(fragmentName)) {
            fragment = ScanQRCodeFragment.newInstance(this);
        } else if (QRCodeFragment.class.getSimpleName().equals(fragmentName)) {
            fragment = QRCodeFragment.newInstance(this);
        } else {
            // An unknown name, or null, returns before any transaction starts, so the current page
            // stays as it is.
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The loop removes every fragment the activity's support manager holds, not only the page
        // inside frame_layout.
        for (Fragment old : fragmentManager.getFragments()) {
            if (old != null) {
                transaction.remove(old);
            }
        }
        transaction.add(R.id.frame_layout, fragment);
        // Allowing state loss avoids the exception a plain commit throws once the activity's state
        // has been saved. In that case, though, the switch can be lost if the activity is
        // recreated.
        transaction.commitAllowingStateLoss();
    }
}
