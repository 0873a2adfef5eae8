package com.test.cheng.practice.view.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.test.cheng.practice.R;
import com.test.cheng.practice.model.event.CustomerMainEvent;
import com.test.cheng.practice.model.event.HideLoadingDialogEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen: a loading dialog, and the EventBus registration of the screen for its
 * lifetime (subclasses declare @Subscribe methods and never register themselves).
 */
public class BaseActivity extends AppCompatActivity {
    private Dialog holdLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        hideHoldLoading();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void showHoldLoading() {
        if (holdLoading == null) {
            holdLoading = new Dialog(this);
            holdLoading.requestWindowFeature(Window.FEATURE_NO_TITLE);
            holdLoading.setContentView(R.layout.dialog_hold_loading);
            holdLoading.setCanceledOnTouchOutside(false);
            holdLoading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (!isFinishing() && !holdLoading.isShowing()) {
            holdLoading.show();
        }
    }

    public void hideHoldLoading() {
        if (holdLoading != null && holdLoading.isShowing()) {
            holdLoading.dismiss();
        }
    }

    // a failed request (BaseCallback.onFailure) ends the loading
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HideLoadingDialogEvent event) {
        hideHoldLoading();
    }

    // switches the main screen's tab; CustomerMainActivity subscribes to it
    public void onEventMainThread(CustomerMainEvent event) {
    }
}
