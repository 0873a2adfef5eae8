/*
 * Exercises the buyer's collection list, the browsing history kept in the local GreenDao database
 * and the coupon screens. It checks what the lists show against the server's JSON data and the
 * local records. Most tests run on a 4000 dp tall screen, so every row of a short list is laid out
 * at once and can be read through rows() and texts(). History tests rebuild the local database
 * with history() before logging in, so each one starts from known records. Coupon tests reach
 * their screens through openCoupons, which goes via the main screen's personal centre.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.test.cheng.practice.App;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.daobean.BrowseRecordsBean;
import com.test.cheng.practice.model.daobean.DaoSession;
import com.test.cheng.practice.utils.GreenDaoUtils;
import com.test.cheng.practice.view.CustomerMainActivity;
import com.test.cheng.practice.view.SwipeItemLayout;
import com.test.cheng.practice.view.main.GoodsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Collections, the local browsing history and the 鲸条 coupons, against the server stand-in (a tall screen shows whole lists). */
public class CollectionsHistoryCouponsTest extends AccountTest {
    /**
     * Robolectric qualifiers for a 360 dp wide, 4000 dp tall device; a RecyclerView only holds the
     * children it has laid out, so with this height getChildCount covers all rows of the lists
     * used here.
     */
    private static final String TALL = "w360dp-h4000dp";

    /** The rows of a list that the screen shows, once it is laid out. */
    private static List<View> rows(RecyclerView list) {
        // Idles first so a layout after the last data change has run; only the children present
        // then are returned, in screen order.
        idleFor(20);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Goods ids of the collect records whose user_id is 1, read straight from the server's data in
     * their stored order.
     */
    private List<String> collected() {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("collects")) {
            if ("1".equals(e.getAsJsonObject().get("user_id").getAsString())) {
                ids.add(e.getAsJsonObject().get("goods_id").getAsString());
            }
        }
        return ids;
    }

    /**
     * Quantity in the first cart record of the goods in any user's cart, or 0 when none holds it;
     * for example cartNumber("1") is 2 after the history test adds two.
     */
    private int cartNumber(String goodsId) {
        for (JsonElement e : server.data.getAsJsonArray("carts")) {
            if (goodsId.equals(e.getAsJsonObject().get("goods_id").getAsString())) {
                return e.getAsJsonObject().get("goods_number").getAsInt();
            }
        }
        return 0;
    }

    @Test
    @Config(qualifiers = TALL)
    public void collectionsAreListedSelectedAddedToTheCartAndRemoved() throws Exception {
        loginAs("13800000001", "123456");
        MyCollectListActivity collect = open(MyCollectListActivity.class);
        RecyclerView list = collect.findViewById(R.id.recyclerview);
        // The list fills after the server reply, so the row count of 3 is waited for before any
        // row is touched.
        waitUntil(() -> rows(list).size() == 3);
        assertTrue(texts(list).startsWith("洁云洗发水 400ml\n¥26.00\n2024-05-15\n"));
        CheckBox all = collect.findViewById(R.id.chb_all);
        // With one of three rows ticked the select-all box stays off; ticking the other two turns
        // it on.
        click(rows(list).get(0).findViewById(R.id.chb_goods));
        assertFalse(all.isChecked());
        click(rows(list).get(1).findViewById(R.id.chb_goods));
        click(rows(list).get(2).findViewById(R.id.chb_goods));
        assertTrue(all.isChecked());
        // Two taps on select-all turn it off and back on, leaving all three ticked, so adding to
        // the cart sends all three goods and the cart array reaches three records.
        click(all);
        click(all);
        click(collect, R.id.tv_add_cart);
        waitUntil(() -> server.data.getAsJsonArray("carts").size() == 3);
        assertEquals(collect.getString(R.string.add_cart_success), toast());

        // Cancelling with all ticked removes every collect of user 1; the list then shows its
        // empty notice and the bottom bar is hidden.
        click(collect, R.id.tv_cancel_collect);
        waitUntil(() -> collected().isEmpty());
        waitUntil(() -> texts(list).contains("抱歉，您没有关注的商品"));
        assertEquals(View.GONE, collect.findViewById(R.id.rl_bottom).getVisibility());
    }

    @Test
    @Config(qualifiers = TALL)
    public void collectionsRemoveOnlyTheSelected() throws Exception {
        loginAs("13800000001", "123456");
        MyCollectListActivity collect = open(MyCollectListActivity.class);
        RecyclerView list = collect.findViewById(R.id.recyclerview);
        waitUntil(() -> rows(list).size() == 3);
        // With nothing ticked the cancel tap only warns; after rows 1 and 2 are ticked and
        // cancelled, one row remains, goods 13, and the bottom bar stays visible.
        click(collect, R.id.tv_cancel_collect);
        assertEquals("请勾选商品", toast());
        click(rows(list).get(1).findViewById(R.id.chb_goods));
        click(rows(list).get(2).findViewById(R.id.chb_goods));
        click(collect, R.id.tv_cancel_collect);
        waitUntil(() -> rows(list).size() == 1);
        assertEquals("[13]", collected().toString());
        assertEquals(View.VISIBLE, collect.findViewById(R.id.rl_bottom).getVisibility());
    }

    @Test
    public void aCollectionTappedWhileTheListReloadsOpensItsGoods() throws Exception {
        loginAs("13800000001", "123456");
        // Built with the controller rather than open() so the test can pause and resume the live
        // screen.
        ActivityController<MyCollectListActivity> screen = Robolectric.buildActivity(MyCollectListActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.recyclerview);
        waitUntil(() -> rows(list).size() == 3);
        screen.pause().resume(); // the reload's reply has not come yet
        // The tap lands while the list is being reloaded and must still open the goods detail of
        // the row shown.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** Starts the local history afresh with records of the goods ids given, the first the newest. */
    private static void history(String... goodsIds) throws Exception {
        // The DAO session is a static field of GreenDaoUtils; its database is closed and the field
        // nulled so no session left by an earlier test is reused over the deleted data.
        Field session = GreenDaoUtils.class.getDeclaredField("sDaoSession");
        session.setAccessible(true);
        if (session.get(null) != null) {
            ((DaoSession) session.get(null)).getDatabase().close();
        }
        session.set(null, null);
        GreenDaoUtils.deleteAll(App.getContext());
        for (int i = 0; i < goodsIds.length; i++) {
            BrowseRecordsBean bean = new BrowseRecordsBean();
            bean.setGoodsId(goodsIds[i]);
            bean.setGoodsName("商品" + goodsIds[i]);
            // Times fall by one per record, so the first id given is the newest: history("1", "2")
            // gives goods 1 time 1000 and goods 2 time 999.
            bean.setShopPrice(1.2);
            bean.setTime(1000 - i);
            bean.setUnit("瓶");
            bean.setBindtype("0");
            bean.setCartNum("0");
            GreenDaoUtils.add(App.getContext(), bean);
        }
    }

    @Test
    @Config(qualifiers = TALL)
    public void historyIsListedPageByPage() throws Exception {
        // 25 records, goods 101 to 125, with 101 the newest.
        String[] ids = new String[25];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = String.valueOf(101 + i);
        }
        history(ids);
        loginAs("13800000001", "123456");
        BrowingHistoryActivity history = open(BrowingHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Waiting on the adapter's data rather than on rows lets all 25 records arrive before the
        // count is read.
        waitUntil(() -> adapter.getData().size() == 25);
        assertEquals("125", ((BrowseRecordsBean) adapter.getData().get(24)).getGoodsId());
        // 26 rows: the 25 records plus a last row with the end-of-list notice that closes the
        // expected text.
        assertEquals(26, rows(list).size());
        String shown = texts(list);
        assertTrue(shown, shown.startsWith("商品101\n") && shown.endsWith("商品125\n¥1.20/瓶\n购物车中：0\n加入购物车\n删除\n没有更多了\n"));
    }

    @Test
    @Config(qualifiers = TALL)
    public void historyDeletesOneBySwipingAndAll() throws Exception {
        history("1", "2", "3");
        loginAs("13800000001", "123456");
        BrowingHistoryActivity history = open(BrowingHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerview);
        // Row 1 holds goods 2; it is swiped open by a leftward drag before its delete button is
        // tapped.
        SwipeItemLayout row = (SwipeItemLayout) rows(list).get(1);
        long now = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // A down, five moves and an up 20 ms apart on the row's vertical middle, with x
            // starting 10 px inside the right edge and moving left 40 px a step, 240 px in all.
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, action, list.getWidth() - 10 - i * 40, y, 0));
        }
        idleFor(300);
        assertTrue(row.isOpen());
        click(row.findViewById(R.id.tv_delete));
        List<?> shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals(2, shown.size());
        assertEquals("1,3", ((BrowseRecordsBean) shown.get(0)).getGoodsId() + "," + ((BrowseRecordsBean) shown.get(1)).getGoodsId());
        // The adapter keeps goods 1 and 3 in order, and checkAll from the last time finds two
        // local records, so both lose goods 2.
        assertEquals(2, GreenDaoUtils.checkAll(App.getContext(), GreenDaoUtils.getLastTime(App.getContext()), true).size());

        click(history, R.id.tv_right);
        // Clearing all leaves no record, so getLastTime gives 0 and the list keeps one row with no
        // goods name in it.
        assertEquals(0, GreenDaoUtils.getLastTime(App.getContext()));
        assertEquals(1, rows(list).size());
        assertFalse(texts(list).contains("商品"));
    }

    @Test
    @Config(qualifiers = TALL)
    public void historyAddsToTheCartWithTheQuantityDialog() throws Exception {
        history("1", "2");
        loginAs("13800000001", "123456");
        BrowingHistoryActivity history = open(BrowingHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerview);
        click(rows(list).get(0).findViewById(R.id.tv_add_cart));
        // The quantity dialog opens after a reply, so the test waits until the latest dialog is
        // showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog's root view is reached through its commit button so its own list can be
        // looked up.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).getRootView();
        RecyclerView goods = dialog.findViewById(R.id.recyclerview);
        // One increment on the first row, then commit; the history row, the server cart and the
        // local record of goods 1 (time 1000) must then all show 2.
        click(rows(goods).get(0).findViewById(R.id.tv_product_num_incre));
        click(dialog.findViewById(R.id.tv_commit));
        waitUntil(() -> texts(list).contains("购物车中：2"));
        assertEquals(2, cartNumber("1"));
        assertEquals("2", GreenDaoUtils.checkAll(App.getContext(), 1000, true).get(0).getCartNum());
    }

    @Test
    @Config(qualifiers = TALL)
    public void historyOpensAGoodsItem() throws Exception {
        history("1", "2");
        loginAs("13800000001", "123456");
        BrowingHistoryActivity history = open(BrowingHistoryActivity.class);
        // Row 1 is goods 2, the older record, so the detail intent must carry id 2.
        click(rows((RecyclerView) history.findViewById(R.id.recyclerview)).get(1).findViewById(R.id.ll_content));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("id"));
    }

    /** The personal centre's 鲸条 entry, from the buyer's main screen; the main screen is the first. */
    private Activity[] openCoupons(String account) throws Exception {
        // Switches to the personal centre tab, clears queued intents so next gets the coupon
        // screen started by the tap, and waits for the total from the reply; index 0 is the main
        // screen, index 1 the coupon screen.
        loginAs(account, "123456");
        CustomerMainActivity main = open(CustomerMainActivity.class);
        click(main, R.id.ll_four);
        idleFor(100);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main, R.id.tv_whale_coupon);
        WhaleCouponActivity coupons = next(WhaleCouponActivity.class);
        waitUntil(() -> text(coupons, R.id.tv_count).length() > 0);
        return new Activity[]{main, coupons};
    }

    @Test
    @Config(qualifiers = TALL)
    public void couponsShowTheSummaryAndTheLastRecords() throws Exception {
        WhaleCouponActivity coupons = (WhaleCouponActivity) openCoupons("13800000001")[1];
        // The usable amount is the total less the frozen one: 89.00 - 2.50 = 86.50.
        assertEquals("89.00", text(coupons, R.id.tv_count));
        assertEquals("冻结鲸条  2.50", text(coupons, R.id.tv_discount));
        assertEquals("可用鲸条  86.50", text(coupons, R.id.tv_useable_jt));
        RecyclerView list = coupons.findViewById(R.id.recyclerview);
        // Called for its idle so the list is laid out before its text is read; the summary shows
        // three records, newest first.
        rows(list);
        assertEquals("进货奖励鲸条\n2024-05-19 12:00:00\n+6.90\n进货抵扣鲸条\n2024-05-18 16:05:00\n-10.00\n"
                + "进货抵扣鲸条\n2024-05-02 09:30:00\n-5.00\n", texts(list));
    }

    @Test
    @Config(qualifiers = TALL)
    public void couponHistoryShowsEveryRecord() throws Exception {
        click(openCoupons("13800000001")[1], R.id.rl_whale_coupon_detail);
        WhaleCouponListActivity detail = next(WhaleCouponListActivity.class);
        RecyclerView list = detail.findViewById(R.id.recyclerview);
        // The full history shows five records with the oldest last.
        waitUntil(() -> rows(list).size() == 5);
        assertTrue(texts(list).endsWith("进货奖励鲸条\n2024-04-01 10:00:00\n+50.00\n"));
    }

    @Test
    public void couponTipsShowThreePages() throws Exception {
        click(openCoupons("13800000001")[1], R.id.tv_right);
        JingTiaoHelperActivity tips = next(JingTiaoHelperActivity.class);
        ViewPager pager = tips.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(texts(tips.findViewById(R.id.tablayout)).startsWith("如何使用\n如何获得\n使用规则\n"));
        // Index 0 is null because the loop starts at page 1; the page shown on opening is checked
        // only through its tab title.
        String[] pages = {null, tips.getString(R.string.jingtiao_helper_02), tips.getString(R.string.jingtiao_helper_03)};
        for (int i = 1; i < 3; i++) {
            // Each page is selected and idled so its view exists before its text is searched.
            pager.setCurrentItem(i);
            idleFor(100);
            assertTrue(texts(pager).contains(pages[i]));
        }
    }

    @Test
    public void goShoppingReturnsToTheHomeTab() throws Exception {
        Activity[] screens = openCoupons("13800000001");
        // Going shopping finishes the coupon screen and leaves the main screen on its first tab.
        click(screens[1], R.id.tv_to_shopping);
        idleFor(100);
        assertTrue(screens[1].isFinishing());
        assertTrue(((RadioButton) screens[0].findViewById(R.id.ll_one)).isChecked());
    }
}
