/*
 * Tests the buyer's order lists, order detail, goods inspection and review screens against orders
 * seeded in the server's data, and holds static helpers other tests can share. manager opens the
 * order list on a tab, and tab reaches that tab's fragment through the pager's tag and waits for a
 * text. sns reduces a list to the last two digits of its order numbers, so one string shows both
 * order and paging. push and drag feed touch events to the list's parent to load more or refresh.
 * Orders are changed in server.data between steps, and the tests then pull or tap so the screens
 * ask again.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.test.cheng.practice.R;
import com.test.cheng.practice.ShopTest;
import com.test.cheng.practice.adapter.customer.personalcenter.CheckOrderAdapter;
import com.test.cheng.practice.adapter.customer.personalcenter.CustomerOrderDetailActivity;
import com.test.cheng.practice.adapter.customer.personalcenter.OrderEvaluateAdapter;
import com.test.cheng.practice.model.bean.CheckOrderlist;
import com.test.cheng.practice.model.bean.OrderEvalutateVo;
import com.test.cheng.practice.model.bean.SubOrderEvaluate;
import com.test.cheng.practice.view.CustomerMainActivity;
import com.test.cheng.practice.view.customer.payment.CashPayActivity;
import com.test.cheng.practice.view.customer.payment.InvoiceListActivity;
import com.test.cheng.practice.view.start.InspectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OrderJobsTest extends ShopTest {

    /** The order list screen as the hub's inspection entry starts it (OrderManagerActivity.start(ctx, tab)). */
    public static OrderManagerActivity manager(int tab) {
        // Builds the screen with the position extra that picks the opening tab; setup runs it
        // through create, start and resume.
        return Robolectric.buildActivity(OrderManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderManagerActivity.class).putExtra("position", tab)).setup().get();
    }

    /** The list of a tab, once it shows the text. */
    public static RecyclerView tab(OrderManagerActivity a, int tab, String shows) throws Exception {
        // FragmentPagerAdapter tags each page's fragment "android:switcher:" + pager id + ":" +
        // position, so the page must already exist, as the current page or one the pager keeps
        // beside it.
        View page = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab).getView();
        // Waiting on a text rather than a row count works for both rows and the empty notice.
        waitUntil(() -> texts(page).contains(shows));
        return (RecyclerView) page.findViewById(R.id.recyclerview);
    }

    /** The last two digits of the order numbers that the list holds, in order. */
    static String sns(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        // Order numbers have 16 digits, so substring(14) keeps the last two: 2024051816050003
        // gives 03, a list of 03 then 05 gives "03,05", and an empty list gives "".
        for (Object item : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            String sn = ((OrderListFragment.OrderMultipleItem) item).getmBean().getOrder_sn();
            s.append(s.length() == 0 ? "" : ",").append(sn.substring(14));
        }
        return s.toString();
    }

    public static void tap(View v) {
        // The 10 ms idle runs work the click posted before the test looks again.
        v.performClick();
        idleFor(10);
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** A finger drag on the view, dy pixels down (a pull) or up (a push). */
    public static void drag(View v, float dy) {
        // From the view's centre, a down and four moves 50 ms apart go to y + dy·i/4, then the up
        // lands at y + dy at 250 ms; for dy = -400 the moves are -100, -200, -300 and -400.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, y + dy, 0));
        idleFor(10);
    }

    /** Pushes at the end of the list: the next page. */
    static void push(RecyclerView list) {
        // The last item is scrolled into view first, so the upward drag on the parent is made at
        // the end of the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(100);
        drag((View) list.getParent(), -list.getHeight());
    }

    /** Copies of order 4 (to receive) for user 1, newer than the seeded ones: a second page. */
    void moreOrdersToReceive(int n) {
        // Copy i gets order_id 100 + i, an order_sn ending in 10 + i, and a time with seconds 10 +
        // i; for n = 11 the ids are 100 to 110 and the endings 10 to 20, the last the newest. The
        // seconds stay two digits for n up to 90.
        for (int i = 0; i < n; i++) {
            JsonObject o = order("4").deepCopy();
            o.addProperty("order_id", String.valueOf(100 + i));
            o.addProperty("order_sn", "20240601000001" + (10 + i));
            o.addProperty("order_time", "2024-06-01 00:00:" + (10 + i));
            server.data.getAsJsonArray("orders").add(o);
        }
    }

    @Test
    public void ordersToReceiveFromTheHubPageByPageRefreshedAndOpened() throws Exception {
        // Eleven copies plus seeded orders 04 and 03 are to be received: a first page of 10 (20
        // down to 11), then one of 3.
        moreOrdersToReceive(11);
        loginAs("13800000001", "123456");
        OrderManagerActivity a = manager(2);
        RecyclerView list = tab(a, 2, "0120");
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("20,19,18,17,16,15,14,13,12,11", sns(list));
        push(list);
        // The second page adds 10, 04 and 03 after the first ten; a further push finds nothing and
        // shows the end-of-list toast.
        waitUntil(() -> "20,19,18,17,16,15,14,13,12,11,10,04,03".equals(sns(list)));
        push(list);
        assertEquals("列表已加载完毕!", ShadowToast.getTextOfLatestToast());

        order("110").addProperty("order_state", 3); // ...20 received meanwhile
        // Back to the top before pulling down, so the drag refreshes rather than scrolls; the
        // refresh starts again from page one, now 19 down to 10.
        list.scrollToPosition(0);
        idleFor(100);
        drag((View) list.getParent(), list.getHeight());
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("19,18,17,16,15,14,13,12,11,10", sns(list));
        // Row 0 is now the copy ending in 19, order_id 109, which the detail intent must carry.
        tap(list.getChildAt(0));
        Intent detail = started();
        assertEquals(CustomerOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("109", detail.getStringExtra("order_id"));
    }

    @Test
    public void eachTabHoldsItsStatusAndEachRowActsByItsStatus() throws Exception {
        // Order 1 gets inv_id 0 so its row in tab 4 leads to the invoice list, and order 6 gets
        // order 5's first goods, so a cancelled row with two goods is shown.
        order("1").addProperty("inv_id", "0"); // done, no invoice yet
        order("6").getAsJsonArray("goods").add(order("5").getAsJsonArray("goods").get(0)); // cancelled, two goods
        loginAs("13800000001", "123456");
        OrderManagerActivity a = manager(0);
        RecyclerView all = tab(a, 0, "0004");
        assertEquals("04,03,02,05,01,06", sns(all));
        // Row 0006 is last, so the list is scrolled to it before its text is read, then back to
        // the top before 0003 is tapped.
        all.scrollToPosition(5);
        idleFor(100);
        assertTrue(texts(row(all, "0006")).contains("订单已取消"));
        all.scrollToPosition(0);
        idleFor(100);
        tap(row(all, "0003").findViewById(R.id.tv_action));
        Intent check = started();
        assertEquals(CheckOrderActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("3", check.getStringExtra("order_id"));
        // The action of 0003 opens the inspection list with its order id and supplier id 2.
        assertEquals("2", check.getStringExtra("supplier_id"));

        // 0003 paid on an agreed date meanwhile: its row shows the date, which opens nothing
        order("3").addProperty("order_state", 1);
        order("3").addProperty("date", "2024-07-01");
        // A pull on the list's parent refreshes it so the changed order is read again.
        drag((View) all.getParent(), all.getHeight());
        waitUntil(() -> texts(all).contains("2024-07-01"));
        row(all, "0003").findViewById(R.id.tv_action).performClick();
        assertNull(started());

        // The tab layout's first child holds one view per tab, so tapping child i selects tab i;
        // the loop ends on tab 4.
        ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(0);
        // Expected sns per tab, index 0 unused; with state 1, order 03 now sits in tab 1 beside
        // 05.
        String[] holds = {"", "03,05", "04", "02", "01"};
        for (int i = 1; i < 5; i++) {
            tap(strip.getChildAt(i));
            RecyclerView list = tab(a, i, "订单编码");
            assertEquals(holds[i], sns(list));
        }
        assertEquals(4, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        // In tab 4, 0001's action opens the invoice list for order 1; in tab 3, 0002's action
        // opens the goods review.
        tap(row(tab(a, 4, "0001"), "0001").findViewById(R.id.tv_action));
        Intent invoice = started();
        assertEquals(InvoiceListActivity.class.getName(), invoice.getComponent().getClassName());
        assertEquals("1", invoice.getStringExtra("order_id"));
        tap(strip.getChildAt(3));
        tap(row(tab(a, 3, "0002"), "0002").findViewById(R.id.tv_action));
        Intent review = started();
        assertEquals(GoodsCommentActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("2", review.getStringExtra("order_id"));
    }

    @Test
    public void aTabWithoutOrdersShowsTheEmptyViewWhichReloads() throws Exception {
        loginAs("13800000002", "123456");
        OrderManagerActivity a = manager(0);
        // User 2 has no orders, so tab 0 shows the empty notice and hides its swipe view.
        View page = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0").getView();
        waitUntil(() -> texts(page).contains("暂无订单数据哦"));
        assertEquals(View.GONE, page.findViewById(R.id.swipe).getVisibility());

        // A copy of order 4 under order_id 200 and user 2 keeps order 4's number, which the reload
        // must then show.
        JsonObject o = order("4").deepCopy();
        o.addProperty("order_id", "200");
        o.addProperty("user_id", "2");
        server.data.getAsJsonArray("orders").add(o);
        // Tapping the empty view reloads the tab; once the order shows, swipe2 is the view that is
        // hidden.
        tap(page.findViewById(R.id.layout_nodata_ll));
        waitUntil(() -> texts(page).contains("2024052010150004"));
        assertEquals(View.GONE, page.findViewById(R.id.swipe2).getVisibility());
    }

    @Test
    public void anOrdersDetailCallsServiceOpensGoodsAndGoesOnByState() throws Exception {
        loginAs("13800000001", "123456");
        RecyclerView list = tab(manager(2), 2, "0003");
        tap(row(list, "0003"));
        CustomerOrderDetailActivity detail = next(CustomerOrderDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        waitUntil(() -> texts(screen).contains("洁云洗发水 400ml"));
        // The amounts follow from order 3: goods 52.00 less 10.00 of points used leaves 42.00 to
        // pay, with a reward of 2.00.
        for (String shown : new String[]{"运输中...", "收货人: 张三 13800000001", "地址： 广东省广州市天河区天河路100号",
                "订单编号：2024051816050003", "下单时间：2024-05-18 16:05:00", "¥ 52.00", "待付款：¥ 42.00", "- ¥ 10.00", "+ 2.00"}) {
            assertTrue(shown, texts(screen).contains(shown));
        }
        // The service button dials the supplier's number, the goods row opens goods 13, and
        // tv_yanhuo opens the inspection list.
        tap(detail, R.id.tv_contact_service);
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-0002", dial.getDataString());
        tap(((ViewGroup) detail.findViewById(R.id.recyclerview)).getChildAt(0));
        assertEquals("13", started().getStringExtra("id"));
        tap(detail, R.id.tv_yanhuo);
        assertEquals(CheckOrderActivity.class.getName(), started().getComponent().getClassName());

        // Order 2 is opened directly by id; as a finished order its tv_yanhuo button reads as the
        // review entry and opens GoodsCommentActivity.
        CustomerOrderDetailActivity toReview = Robolectric.buildActivity(CustomerOrderDetailActivity.class,
                new Intent().putExtra("order_id", "2")).setup().get();
        waitUntil(() -> texts(toReview.getWindow().getDecorView()).contains("交易成功"));
        assertEquals("评价", ((TextView) toReview.findViewById(R.id.tv_yanhuo)).getText().toString());
        tap(toReview, R.id.tv_yanhuo);
        assertEquals(GoodsCommentActivity.class.getName(), started().getComponent().getClassName());
    }

    /** The check list of an order, opened from its row in the list of orders to receive. */
    static CheckOrderActivity checkList(String sn) throws Exception {
        // Taps the row's action in tab 2 and waits for at least one check row, so the totals read
        // afterwards are filled.
        tap(row(tab(manager(2), 2, sn), sn).findViewById(R.id.tv_action));
        CheckOrderActivity check = next(CheckOrderActivity.class);
        waitUntil(() -> ((ViewGroup) check.findViewById(R.id.recyclerview)).getChildCount() > 0);
        return check;
    }

    /**
     * Five totals joined by single spaces: goods amount, tv_jingtiao, tv_jingtiao_return, order
     * amount and tv_jingtiao_reward.
     */
    static String totals(CheckOrderActivity c) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.tv_goods_true_amount, R.id.tv_jingtiao, R.id.tv_jingtiao_return, R.id.tv_order_amount, R.id.tv_jingtiao_reward}) {
            s.append(s.length() == 0 ? "" : " ").append(((TextView) c.findViewById(id)).getText());
        }
        return s.toString();
    }

    @Test
    public void inspectTheReceivedGoodsAndGoOnToPayOnAnAgreedDate() throws Exception {
        loginAs("13800000001", "123456");
        CheckOrderActivity check = checkList("0004");
        ViewGroup rows = (ViewGroup) check.findViewById(R.id.recyclerview);
        // Order 4's two goods show their expected counts in their own units; ticking both and
        // typing 3 for the second gives the totals below.
        assertTrue(texts(rows).contains("应收  1提") && texts(rows).contains("应收  4卷"));
        tap(row(rows, "洁云卷纸").findViewById(R.id.chb_goods));
        tap(row(rows, "洁云保鲜膜").findViewById(R.id.chb_goods));
        type(row(rows, "洁云保鲜膜").findViewById(R.id.shopping_item_number_01), "3");
        assertEquals("45.40 0.00 0.00 45.40 0.50", totals(check));

        assertEquals("现金支付", ((TextView) check.findViewById(R.id.tv_nickname)).getText().toString());
        tap(check, R.id.rl_nickname);
        // The payment dialog's root is reached through its online container; the tap on
        // ll_cash_container switches the label to the agreed-date payment.
        View modes = ShadowDialog.getLatestDialog().findViewById(R.id.ll_online_container).getRootView();
        assertEquals("选择付款方式\n现金支付\n约定支付\n", texts(modes));
        assertTrue(texts(modes.findViewById(R.id.ll_online_container)).contains("现金支付"));
        tap(modes.findViewById(R.id.ll_cash_container));
        assertEquals("约定支付", ((TextView) check.findViewById(R.id.tv_nickname)).getText().toString());

        tap(check, R.id.check_sure);
        // The pay intent carries iscash false, 45.40 as both goods and order amount with no points
        // back, reward 0.50, supplier 2, and a JSON list of the ticked goods: goods 10 once and
        // goods 14 three times.
        Intent pay = started();
        assertEquals(CashPayActivity.class.getName(), pay.getComponent().getClassName());
        assertFalse(pay.getBooleanExtra("iscash", true));
        assertEquals("4 45.40 45.40 0.00 0.50 2", pay.getStringExtra("order_id") + " " + pay.getStringExtra("goods_amount") + " "
                + pay.getStringExtra("order_amount") + " " + pay.getStringExtra("back") + " " + pay.getStringExtra("give") + " " + pay.getStringExtra("supplier_id"));
        assertEquals("[{\"goods_id\":10,\"num\":1,\"goods_min_size_num\":0},{\"goods_id\":14,\"num\":3,\"goods_min_size_num\":0}]",
                pay.getStringExtra("list"));
    }

    @Test
    public void inspectionTotalsCountTheTickedGoodsAndThePointsUsedReturnedAndRewarded() throws Exception {
        loginAs("13800000001", "123456");
        CheckOrderActivity check = checkList("0003"); // 2 x 26.00, reward 1.00 each, 10.00 points used at the order
        // Nothing ticked: no goods amount, and the 10.00 used at the order shows as returned.
        assertEquals("0.00 0.00 10.00 0.00 0.00", totals(check));
        tap(check, R.id.check_sure);
        // Confirming with nothing ticked warns and starts nothing.
        assertEquals("请选择您已收到的商品", ShadowToast.getTextOfLatestToast());
        assertNull(started());

        View goods = ((ViewGroup) check.findViewById(R.id.recyclerview)).getChildAt(0);
        tap(goods.findViewById(R.id.chb_goods));
        // Ticked at its full count of 2: 2 × 26.00 = 52.00, the 10.00 is used, 52.00 - 10.00 =
        // 42.00 to pay and 2 × 1.00 reward.
        assertEquals("52.00 10.00 0.00 42.00 2.00", totals(check));
        // An empty count reads as none received and gives back the unticked totals; a count of 1
        // then gives 26.00 - 10.00 = 16.00 and a 1.00 reward.
        type(goods.findViewById(R.id.shopping_item_number_01), "");
        assertEquals("0.00 0.00 10.00 0.00 0.00", totals(check));
        type(goods.findViewById(R.id.shopping_item_number_01), "1");
        assertEquals("26.00 10.00 0.00 16.00 1.00", totals(check));
        // Eleven digits exceed int's 2147483647; the input is refused with a toast and the totals
        // keep the count of 1.
        type(goods.findViewById(R.id.shopping_item_number_01), "12345678901");
        assertEquals("超过最大购买数量", ShadowToast.getTextOfLatestToast());
        assertEquals("26.00 10.00 0.00 16.00 1.00", totals(check));
    }

    @Test
    public void recycledCheckRowsWriteCountsIntoTheirOwnGoodsOnly() throws Exception {
        loginAs("13800000001", "123456");
        CheckOrderActivity check = checkList("0004");
        // Twelve goods, goods i with count i, in the test's own 400 px tall list, so only some
        // rows exist and they are reused as it scrolls.
        List<CheckOrderlist.ListBean> goods = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            goods.add(new com.google.gson.Gson().fromJson("{goods_id:'" + i + "',num:'" + i + "',goods_price:'1',give_integral:'0'}", CheckOrderlist.ListBean.class));
        }
        RecyclerView rows = new RecyclerView(check);
        rows.setLayoutManager(new LinearLayoutManager(check));
        rows.setAdapter(new CheckOrderAdapter(goods, check));
        ((ViewGroup) check.findViewById(android.R.id.content)).addView(rows, new ViewGroup.LayoutParams(-1, 400));
        // Five scrolls down and five back make rows leave sight and be bound to other goods before
        // one is edited.
        for (int dy : new int[]{150, 150, 150, 150, 150, -150, -150, -150, -150, -150}) {
            idleFor(20);
            rows.scrollBy(0, dy); // rows going out of sight are bound again to other goods
        }
        idleFor(20);
        // Typing 7 in the first row shown must change goods 0 alone; a row still writing to goods
        // it showed before would change another count.
        type(rows.getChildAt(0).findViewById(R.id.shopping_item_number_01), "7");
        for (int i = 1; i < 12; i++) {
            assertEquals(String.valueOf(i), goods.get(i).getNum());
        }
        assertEquals("7", goods.get(0).getNum());
    }

    @Test
    public void reviewAnOrdersGoodsWithARankAndATextEach() throws Exception {
        loginAs("13800000001", "123456");
        OrderManagerActivity a = manager(3);
        tap(row(tab(a, 3, "0002"), "0002").findViewById(R.id.tv_action));
        GoodsCommentActivity review = next(GoodsCommentActivity.class);
        ViewGroup rows = (ViewGroup) review.findViewById(R.id.recyclerview);
        waitUntil(() -> rows.getChildCount() == 2);
        // Row 0 gets the good rank and a text, row 1 the bad rank.
        tap(rows.getChildAt(0).findViewById(R.id.ll_haoping));
        type(rows.getChildAt(0).findViewById(R.id.edit_message), "好卖 ");
        tap(rows.getChildAt(1).findViewById(R.id.ll_chaping));
        // Comments are counted before the submit so the two new ones are found at the end of the
        // array.
        int before = server.data.getAsJsonArray("goods_comments").size();
        tap(review, R.id.tv_right);
        waitUntil(review::isFinishing);
        assertEquals("评价提交成功", ShadowToast.getTextOfLatestToast());
        // Submitting moves order 2 to state 4. The typed text ends in a space but is stored
        // without it, as the single space before the name in the expected string shows.
        assertEquals(4, order("2").get("order_state").getAsInt());
        assertEquals(before + 2, server.data.getAsJsonArray("goods_comments").size());
        JsonObject good = server.data.getAsJsonArray("goods_comments").get(before).getAsJsonObject();
        JsonObject bad = server.data.getAsJsonArray("goods_comments").get(before + 1).getAsJsonObject();
        assertEquals("11 1 好卖 张三", good.get("goods_id").getAsString() + " " + good.get("rank").getAsInt() + " " + good.get("content").getAsString() + " " + good.get("user_name").getAsString());
        assertEquals("16 -1", bad.get("goods_id").getAsString() + " " + bad.get("rank").getAsInt());
        // the lists follow: the order is done
        RecyclerView toReview = tab(a, 3, "暂无订单数据哦");
        assertEquals("", sns(toReview));
    }

    @Test
    public void recycledReviewRowsShowTheirOwnGoodsRank() throws Exception {
        // The adapter is tested alone in a host activity: twelve goods, each starting with rank 1.
        Activity review = host();
        List<OrderEvalutateVo.ListBean> goods = new ArrayList<>();
        List<SubOrderEvaluate> ranks = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            goods.add(new com.google.gson.Gson().fromJson("{goods_id:'" + i + "'}", OrderEvalutateVo.ListBean.class));
            ranks.add(new SubOrderEvaluate(String.valueOf(i), 1, ""));
        }
        RecyclerView rows = new RecyclerView(review);
        rows.setLayoutManager(new LinearLayoutManager(review));
        rows.setAdapter(new OrderEvaluateAdapter(review, goods, ranks));
        ((ViewGroup) review.findViewById(android.R.id.content)).addView(rows, new ViewGroup.LayoutParams(-1, 400));
        idleFor(20);
        // Every row laid out at first is set to the bad rank, so positions 0 to bad - 1 are
        // marked.
        int bad = rows.getChildCount();
        for (int i = 0; i < bad; i++) {
            tap(rows.getChildAt(i).findViewById(R.id.ll_chaping));
        }
        // Ten scrolls of 150 px push the marked rows out of sight so their views are reused.
        for (int i = 0; i < 10; i++) {
            rows.scrollBy(0, 150); // rows going out of sight are bound again to other goods
            idleFor(20);
        }
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Each row shown must check the button of its own goods' rank: bad below position bad,
            // good from there on.
            int shown = rows.getChildAdapterPosition(row) < bad ? R.id.ll_chaping : R.id.ll_haoping;
            assertTrue(((RadioButton) row.findViewById(shown)).isChecked());
        }
        // The first row shown is past the marked ones, so every row checked was bound again while
        // scrolling.
        assertTrue(rows.getChildAdapterPosition(rows.getChildAt(0)) >= bad);
    }

    /** The list of orders to inspect, from the personal centre (tab 4 of the main screen). */
    static InspectionActivity inspection(CustomerMainActivity main) {
        tap(main.findViewById(R.id.tv_inspection));
        return next(InspectionActivity.class);
    }

    static RecyclerView inspectionList(InspectionActivity i, String shows) throws Exception {
        // Waits on the frame layout's text, so either rows or the empty notice can be awaited.
        waitUntil(() -> texts(i.findViewById(R.id.frame_layout)).contains(shows));
        return (RecyclerView) i.findViewById(R.id.recyclerview);
    }

    @Test
    public void ordersToInspectFromThePersonalCentrePageByPageEachVisitFromTheFirst() throws Exception {
        moreOrdersToReceive(11);
        loginAs("13800000001", "123456");
        CustomerMainActivity main = Robolectric.buildActivity(CustomerMainActivity.class).setup().get();
        tap(main, R.id.ll_four);
        InspectionActivity first = inspection(main);
        RecyclerView list = inspectionList(first, "0120");
        // As in the order list, the first page shows 20 down to 11 and a push adds 10, 04 and 03.
        waitUntil(() -> "20,19,18,17,16,15,14,13,12,11".equals(sns(list)));
        push(list);
        waitUntil(() -> "20,19,18,17,16,15,14,13,12,11,10,04,03".equals(sns(list)));
        list.scrollToPosition(0);
        idleFor(100);
        // Row 0120 is the copy with order_id 110.
        tap(row(list, "0120"));
        assertEquals("110", next(CustomerOrderDetailActivity.class).getIntent().getStringExtra("order_id"));
        // The screen is finished and opened again; after a 500 ms idle only the first page shows,
        // so each visit starts from page one.
        first.finish();

        RecyclerView again = inspectionList(inspection(main), "0120");
        idleFor(500);
        assertEquals("20,19,18,17,16,15,14,13,12,11", sns(again));
    }

    @Test
    public void anEmptyListOfOrdersToInspectFillsWhenOrdersCome() throws Exception {
        // With orders 3 and 4 at state 3 nothing is left to inspect, so the empty notice shows.
        order("3").addProperty("order_state", 3);
        order("4").addProperty("order_state", 3);
        loginAs("13800000001", "123456");
        CustomerMainActivity main = Robolectric.buildActivity(CustomerMainActivity.class).setup().get();
        tap(main, R.id.ll_four);
        InspectionActivity inspection = inspection(main);
        RecyclerView list = inspectionList(inspection, "暂无数据");
        order("4").addProperty("order_state", 2); // shipped to the buyer meanwhile
        // Tapping the empty view reloads the list, and order 4's number then appears.
        tap(list.findViewById(R.id.layout_nodata_ll));
        waitUntil(() -> texts(list).contains("2024052010150004"));
    }
}
