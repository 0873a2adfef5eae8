package com.test.cheng.practice.view.seller;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.test.cheng.practice.R;
import com.test.cheng.practice.ShopTest;
import com.test.cheng.practice.utils.SharePreferenceUtils;
import com.test.cheng.practice.view.SellerMainActivity;
import com.test.cheng.practice.view.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/** The seller's way in (the hub's sell entry as 13800000001, who runs supplier 1) and the seller tests' helpers. */
public abstract class SellerTest extends ShopTest {

    protected SellerMainActivity openSeller() throws Exception {
        loginAs("13800000001", "123456");
        // as LoginActivity stores it with auto-login on
        SharePreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "key_autologin", true);
        StartActivity hub = Robolectric.buildActivity(StartActivity.class).setup().get();
        hub.findViewById(R.id.tv_to_sell).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(SellerMainActivity.class);
    }

    /** The page at pos of a pager's fragments (the tags FragmentPagerAdapter gives). */
    protected static <T extends Fragment> T page(Fragment parent, int pagerId, int pos) {
        return (T) parent.getChildFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + pos);
    }

    protected static RecyclerView rows(View root) {
        return (RecyclerView) root.findViewById(R.id.recyclerview);
    }

    /** Waits for a list to show n rows. */
    protected static RecyclerView waitRows(View root, int n) throws Exception {
        RecyclerView list = rows(root);
        waitUntil(() -> list.getAdapter().getItemCount() == n);
        return list;
    }

    /** The row at pos, scrolled into view. */
    protected static View row(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    protected static TextView text(View root, int id) {
        return (TextView) root.findViewById(id);
    }

    /** Taps the tab at pos of a tab row (SlidingTabLayout). */
    protected static void tab(View tabs, int pos) {
        ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(pos).performClick();
        idleFor(100);
    }

    /** A finger drag on a pull-to-refresh layout: dy > 0 pulls down (refresh), dy < 0 pushes up (more). */
    protected static void drag(View swipe, int dy) {
        RecyclerView list = rows(swipe);
        if (list != null) {
            list.scrollToPosition(dy > 0 ? 0 : list.getAdapter().getItemCount() - 1);
            idleFor(100);
        }
        long t = SystemClock.uptimeMillis();
        int y = dy > 0 ? 10 : 400;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 10; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y + dy * i / 10, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, y + dy, 0));
    }

    /** Taps the entry at pos of the share board (微信, 微信朋友圈, 复制链接). */
    protected static void shareBoard(int pos) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(pos);
        idleFor(100);
    }

    protected static String clipboard() {
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    protected JsonObject goods(String id) {
        return entity("goods", "goods_id", id);
    }

    /** The address that the X5 WebView stand-in (a frame around Android's WebView) last loaded. */
    protected static String loadedUrl(View x5) {
        return shadowOf((android.webkit.WebView) ((ViewGroup) x5).getChildAt(0)).getLastLoadedUrl();
    }
}
