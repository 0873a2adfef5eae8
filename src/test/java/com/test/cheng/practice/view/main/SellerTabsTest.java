/*
 * Checks the seller's main screen tab by tab. openTab opens the seller activity once per test,
 * taps the tab control at an index and returns the root view of the fragment found under the tag
 * at the same index. The tests then read each tab's text, the statistics page fetched from the
 * test server, and the capital tab's entries, each of which must start a given activity.
 */
package com.test.cheng.practice.view.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.singleton.TokenSingleton;
import com.test.cheng.practice.view.SellerMainActivity;
import com.test.cheng.practice.view.customer.personalcenter.WhaleCouponActivity;
import com.test.cheng.practice.view.seller.SellerTest;
import com.test.cheng.practice.view.seller.capitalmanage.BankcardActivity;
import com.test.cheng.practice.view.seller.capitalmanage.CapitalCashInActivity;
import com.test.cheng.practice.view.seller.capitalmanage.CapitalCashOutActivity;
import com.test.cheng.practice.view.seller.capitalmanage.CapitalDetailListActivity;
import com.test.cheng.practice.view.seller.capitalmanage.FinanalProfitActivity;
import com.test.cheng.practice.view.seller.capitalmanage.TotalAssetsActivity;
import com.test.cheng.practice.view.seller.capitalmanage.WhaleConsumptionActivity;
import com.test.cheng.practice.view.seller.capitalmanage.WhaleProfitActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** SellerMainActivity's tabs: goods, orders, data statistics, capital. */
public class SellerTabsTest extends SellerTest {
    /**
     * Fragment tags looked up after a tab tap; index i must match the control at index i of TABS.
     */
    private static final String[] TAGS = {"SellerHomeFragment", "SellerOrderManageFragment", "DataStatisticsFragment", "CapitalManageFragment"};
    private static final int[] TABS = {R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four};
    /**
     * null until the first openTab. JUnit builds a new test instance for each test, so each test
     * opens its own activity.
     */
    private SellerMainActivity main;

    private View openTab(int i) throws Exception {
        if (main == null) {
            main = openSeller();
        }
        main.findViewById(TABS[i]).performClick();
        idleFor(100);
        // Returns the view of the fragment for that tab by its tag. It is null if the tap did not
        // add that fragment.
        return main.getSupportFragmentManager().findFragmentByTag(TAGS[i]).getView();
    }

    @Test
    public void fourTabs() throws Exception {
        assertTrue(texts(openTab(0)).startsWith("搜索商品名称\n分享店铺\n出售中\n已下架\n待上架\n"));
        // Kept so that, after the other tabs are visited, the home tab can be shown to reuse this
        // same fragment instead of a new one.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(TAGS[0]);
        assertTrue(texts(openTab(1)).contains("待付款\n待发货\n已发货\n已收货\n"));
        assertTrue(texts(openTab(2)).contains("数据统计"));
        assertTrue(texts(openTab(3)).contains("13800000001"));
        openTab(0);
        FragmentManager fm = main.getSupportFragmentManager();
        assertSame(home, fm.findFragmentByTag(TAGS[0]));
        for (int i = 0; i < 4; i++) {
            // After going back to tab 0, only the home fragment may be visible; the other three
            // stay attached but hidden. The tag is used as the failure message.
            assertEquals(TAGS[i], i == 0, fm.findFragmentByTag(TAGS[i]).isVisible());
        }
    }

    @Test
    public void dataStatistics() throws Exception {
        View tab = openTab(2);
        String url = loadedUrl(tab.findViewById(R.id.catch_webview));
        // The statistics URL carries the current login token as ecs_id, so the page is built for
        // the signed-in seller.
        assertEquals(server.url() + "data_statc.php?ecs_id=" + TokenSingleton.getToken() + "&act=data", url);
        order("7").addProperty("shipping_status", 1);
        String page = fetch(url); // as the page is loaded: from the state now
        for (String shown : new String[]{"鲸选食品批发", "待付款</td><td>1<", "待发货</td><td>1<", "已发货</td><td>2<",
                "已收货</td><td>1<", "销售额</td><td>343.50<", "出售中商品</td><td>7<"}) {
            assertTrue(shown, page.contains(shown));
        }
        // The tab's back control finishes the whole seller activity.
        tab.findViewById(R.id.tv_left).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void capital() throws Exception {
        View tab = openTab(3);
        assertEquals("13800000001", text(tab, R.id.tv_account).getText());
        // Each entry at index i must start the screen class at index i of screens, so the two
        // arrays must stay the same length and order.
        int[] entries = {R.id.tv_totalassets, R.id.tv_bank_card, R.id.tv_whale_profit, R.id.tv_whale_consumption, R.id.tv_jingtiao};
        Class<?>[] screens = {TotalAssetsActivity.class, BankcardActivity.class, WhaleProfitActivity.class,
                WhaleConsumptionActivity.class, WhaleCouponActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tab.findViewById(entries[i]).performClick();
            // asSubclass narrows the class to an Activity type for next, and fails at once if a
            // listed class is not an activity.
            next(screens[i].asSubclass(android.app.Activity.class));
        }
        // The balance entry starts no screen; it only shows a toast.
        tab.findViewById(R.id.tv_balance).performClick();
        assertEquals("亲,暂时没有数据哦,敬请期待", ShadowToast.getTextOfLatestToast());
        idleFor(10); // ButterKnife takes one click a frame

        tab.findViewById(R.id.tv_capital_profit).performClick();
        FinanalProfitActivity profit = next(FinanalProfitActivity.class);
        View v = profit.getWindow().getDecorView();
        waitUntil(() -> text(v, R.id.tv_amount).getText().toString().equals("+326.8"));
        assertEquals("总金额20000元", text(v, R.id.tv_all_amount).getText());
        assertEquals("4.5%|30天起投 随存随取|稳健理财|6.2%|90天起投 收益更高|进取理财", text(v, R.id.tv_package_rate_one).getText()
                + "|" + text(v, R.id.tv_package_tips_one).getText() + "|" + text(v, R.id.tv_package_type_one).getText()
                + "|" + text(v, R.id.tv_package_rate_two).getText() + "|" + text(v, R.id.tv_package_tips_two).getText()
                + "|" + text(v, R.id.tv_package_type_two).getText());
        // Edits the seller's finance record on the server, then a pull-down refresh must show the
        // new figures: 330.5 as +330.5 and 25000 as the total.
        JsonObject fund = entity("finance", "user_id", "1");
        fund.addProperty("shouyi", 330.5);
        fund.addProperty("amount", 25000);
        drag(v.findViewById(R.id.swipe), 300);
        waitUntil(() -> text(v, R.id.tv_amount).getText().toString().equals("+330.5"));
        assertEquals("总金额25000元", text(v, R.id.tv_all_amount).getText());

        // These entries are on the profit screen, not the capital tab, and are checked in the same
        // index-aligned way.
        int[] moneyEntries = {R.id.tv_capital_list, R.id.tv_cash_in, R.id.tv_cash_out};
        Class<?>[] moneyScreens = {CapitalDetailListActivity.class, CapitalCashInActivity.class, CapitalCashOutActivity.class};
        for (int i = 0; i < moneyEntries.length; i++) {
            v.findViewById(moneyEntries[i]).performClick();
            next(moneyScreens[i].asSubclass(android.app.Activity.class));
        }
    }
}
