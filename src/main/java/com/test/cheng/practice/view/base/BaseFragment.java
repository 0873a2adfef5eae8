package com.test.cheng.practice.view.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.test.cheng.practice.model.event.HideLoadingDialogEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the pages: the host screen's loading dialog, and the EventBus registration of the page
 * from its first view to onDestroy (a page that registers itself is not registered twice).
 */
public class BaseFragment extends Fragment {
    private Activity myActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        myActivity = (Activity) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    // the host screen, kept after the page is detached so that late replies can still use it
    public Activity getMyActivity() {
        return myActivity;
    }

    public void showHoldLoading() {
        if (myActivity instanceof BaseActivity) {
            ((BaseActivity) myActivity).showHoldLoading();
        }
    }

    public void hideHoldLoading() {
        if (myActivity instanceof BaseActivity) {
            ((BaseActivity) myActivity).hideHoldLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HideLoadingDialogEvent event) {
        hideHoldLoading();
    }
}
