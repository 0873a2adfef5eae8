package com.test.cheng.practice.view.customer.personalcenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.test.cheng.practice.ShopTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the personal centre's and the shop data's job tests. */
public abstract class AccountTest extends ShopTest {

    /** A screen started with the intent its start() builds. */
    protected static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** A tap; ButterKnife's clicks wait for a reset that an earlier test's looper may never have run. */
    protected static void click(View view) throws Exception {
        openClicks();
        view.performClick();
    }

    protected static void click(Activity screen, int id) throws Exception {
        click(screen.findViewById(id));
    }

    /** Taps a view of the dialog shown last. */
    protected static void clickInDialog(int id) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(id));
    }
}
