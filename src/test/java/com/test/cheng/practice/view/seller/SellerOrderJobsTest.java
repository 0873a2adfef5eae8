/*
 * Drives the seller's order tab under Robolectric against the test server's order records.
 * ordersPage opens the seller main screen once, switches to the order tab and caches its fragment.
 * It then picks pages by tapping the tab row and looking up the pager's page fragment. Tests seed
 * or alter orders on the server (extra orders to ship, cancelled or already-shipped states) before
 * or between actions. They then check the rows' text, paging, keyword search, and shipping from a
 * list row or from the detail screen. They also check that an order no longer waiting to ship is
 * left as it is.
 */
package com.test.cheng.practice.view.seller;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.test.cheng.practice.R;
import com.test.cheng.practice.view.SellerMainActivity;
import com.test.cheng.practice.view.seller.ordermanage.OrderDeliverySuccessActivity;
import com.test.cheng.practice.view.seller.ordermanage.SellerOrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Seller orders: SellerOrderManageFragment's pages (0 待付款, 1 待发货, 2 已发货, 3 已收货), the detail and shipping. */
public class SellerOrderJobsTest extends SellerTest {
    /**
     * Set by the first ordersPage call and reused after it. The short idle after tapping the order
     * tab gives the fragment time to attach before the lookup by tag.
     */
    private Fragment orders;

    /** The order tab's page at pos, chosen by its tab. */
    private View ordersPage(int pos) throws Exception {
        if (orders == null) {
            SellerMainActivity main = openSeller();
            main.findViewById(R.id.ll_two).performClick();
            idleFor(100);
            orders = main.getSupportFragmentManager().findFragmentByTag("SellerOrderManageFragment");
        }
        // The page is chosen by tapping its tab, so the pager shows it before its fragment is
        // fetched.
        tab(orders.getView().findViewById(R.id.tab_orders), pos);
        return page(orders, R.id.vp_orders, pos).getView();
    }

    /** Five more of 周八's orders wait to ship (12-16, newer than the seed's): 7 make two pages. */
    private void moreOrdersToShip() {
        for (int i = 12; i <= 16; i++) {
            JsonObject o = order("8").deepCopy();
            o.addProperty("order_id", "" + i);
            o.addProperty("order_sn", "202405220000000" + i);
            o.addProperty("order_time", "2024-05-22 10:" + i + ":00");
            server.data.getAsJsonArray("orders").add(o);
        }
    }

    /** The class of the next screen started, or null. */
    private static String startedScreen() {
        // Maps the next started intent to its class name, giving null when no screen was started.
        android.content.Intent next = started();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void listsPageByPageRefreshAndEmptyView() throws Exception {
        moreOrdersToShip();
        // With order 11 cancelled, nothing waits for payment and the page shows its empty view.
        // Tapping that view after the state is restored reloads the page to one row.
        order("11").addProperty("order_state", 0); // cancelled: nothing to pay
        View toPay = ordersPage(0);
        waitUntil(() -> toPay.findViewById(R.id.swipe2).getVisibility() == View.VISIBLE);
        assertEquals("暂无订单数据哦", text(toPay, R.id.tv_nodata_tips).getText());
        order("11").addProperty("order_state", 1);
        toPay.findViewById(R.id.layout_nodata_ll).performClick();
        RecyclerView list = waitRows(toPay, 1);
        assertEquals("订单编码：2024051217300011\n待付款\n鲸泉饮用天然水 550ml\n数量：24件\n¥ 1.20\n商品买家：吴九\n共计1种  合计：\n¥28.80\n",
                texts(row(list, 0)));

        View toShip = ordersPage(1);
        list = waitRows(toShip, 5);
        assertTrue(texts(row(list, 0)).startsWith("订单编码：20240522000000016\n待发货\n"));
        drag(toShip.findViewById(R.id.swipe), -300);
        waitRows(toShip, 7);
        // The seventh row is the seed's order 7, with two goods totalling 120.10 and a ship
        // action.
        assertTrue(texts(row(list, 6)).contains("商品买家：孙七\n共计2种  合计：\n¥120.10\n发货"));
        drag(toShip.findViewById(R.id.swipe), -300);
        assertEquals("列表已加载完毕!", ShadowToast.getTextOfLatestToast());
        // Order 16 is shipped on the server only. A pull-down reloads page one without it, so
        // order 15 becomes the first row.
        order("16").addProperty("shipping_status", 1); // shipped from elsewhere
        drag(toShip.findViewById(R.id.swipe), 300);
        waitRows(toShip, 5);
        assertTrue(texts(row(list, 0)).startsWith("订单编码：20240522000000015"));
    }

    @Test
    public void searchByKeyword() throws Exception {
        moreOrdersToShip();
        View toShip = ordersPage(1);
        waitRows(toShip, 5);
        drag(toShip.findViewById(R.id.swipe), -300);
        RecyclerView list = waitRows(toShip, 7);
        EditText keyword = (EditText) orders.getView().findViewById(R.id.edit_order_search);
        keyword.setText("孙七"); // the buyer
        orders.getView().findViewById(R.id.tv_order_search).performClick();
        // A new keyword restarts from the first page. Searching by buyer or by order number each
        // leaves one row, and an empty keyword brings back the first page's 5.
        waitRows(toShip, 1); // from the first page again
        assertTrue(texts(row(list, 0)).startsWith("订单编码：2024052109100007"));
        keyword.setText("2024052115400008"); // the order number
        orders.getView().findViewById(R.id.tv_order_search).performClick();
        waitUntil(() -> texts(row(list, 0)).contains("商品买家：周八"));
        assertEquals(1, list.getAdapter().getItemCount());
        keyword.setText("");
        orders.getView().findViewById(R.id.tv_order_search).performClick();
        waitRows(toShip, 5);
    }

    @Test
    public void shipFromTheList() throws Exception {
        View toShip = ordersPage(1);
        RecyclerView list = waitRows(toShip, 2); // 8, 7
        // Row 1 is order 7. Shipping it reloads the list to one row and opens the success screen,
        // and the server marks it shipped with order_state 2.
        row(list, 1).findViewById(R.id.tv_action).performClick();
        waitRows(toShip, 1);
        assertEquals(OrderDeliverySuccessActivity.class.getName(), startedScreen());
        assertEquals(1, order("7").get("shipping_status").getAsInt());
        assertEquals(2, order("7").get("order_state").getAsInt()); // the buyer has it to receive
        View shipped = ordersPage(2);
        waitRows(shipped, 1);
        drag(shipped.findViewById(R.id.swipe), 300); // made with the pager before the shipping
        RecyclerView done = waitRows(shipped, 2); // 7, 9
        assertTrue(texts(row(done, 0)).startsWith("订单编码：2024052109100007\n已发货\n"));
        assertEquals(View.GONE, row(done, 0).findViewById(R.id.tv_action).getVisibility());
    }

    @Test
    public void shipsOnlyOrdersThatWaitForIt() throws Exception {
        View toShip = ordersPage(1);
        RecyclerView list = waitRows(toShip, 2);
        // Order 7 is marked shipped behind the list's back. The ship tap then gives the
        // not-waiting toast and opens no screen.
        order("7").addProperty("shipping_status", 1); // shipped from elsewhere meanwhile
        row(list, 1).findViewById(R.id.tv_action).performClick();
        waitUntil(() -> "该订单不是待发货订单".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(startedScreen());

        row(list, 0).performClick();
        SellerOrderDetailActivity detail = next(SellerOrderDetailActivity.class);
        waitRows(detail.getWindow().getDecorView(), 2);
        // Order 8 is cancelled while its detail is open. After the fixed wait, no screen has
        // started, the detail stays open and the order is still unshipped.
        order("8").addProperty("order_state", 0); // cancelled meanwhile
        detail.findViewById(R.id.rl_order_action_container).performClick();
        for (int i = 0; i < 10; i++) {
            idleFor(50);
            Thread.sleep(30);
        }
        assertNull(startedScreen());
        assertFalse(detail.isFinishing());
        assertEquals(0, order("8").get("shipping_status").getAsInt());

        View toPay = ordersPage(0);
        waitRows(toPay, 1);
        // A row awaiting payment shows no action, either in the list or in its detail screen.
        assertEquals(View.GONE, row(rows(toPay), 0).findViewById(R.id.tv_action).getVisibility());
        row(rows(toPay), 0).performClick();
        assertEquals(View.GONE, next(SellerOrderDetailActivity.class).findViewById(R.id.rl_order_action_container).getVisibility());
    }

    @Test
    public void orderDetailAndShipFromIt() throws Exception {
        View toShip = ordersPage(1);
        RecyclerView list = waitRows(toShip, 2);
        // Row 1 is order 7. Its detail shows two goods lines and a total of 120.10, still shown as
        // awaiting payment.
        row(list, 1).performClick();
        SellerOrderDetailActivity detail = next(SellerOrderDetailActivity.class);
        View v = detail.getWindow().getDecorView();
        RecyclerView goods = waitRows(v, 2);
        assertEquals("待发货", text(v, R.id.tv_order_status).getText());
        assertEquals("收货人: 孙七 13800000005", text(v, R.id.tv_username).getText());
        assertEquals("地址： 广东省深圳市南山区南海大道88号", text(v, R.id.tv_address).getText());
        assertEquals("下单时间：2024-05-21 09:10:00", text(v, R.id.tv_order_time).getText());
        assertEquals("订单编号：2024052109100007", text(v, R.id.tv_order_sn).getText());
        assertEquals("支付方式：现金支付", text(v, R.id.tv_order_pay).getText());
        assertEquals("配送方式：物流配送", text(v, R.id.tv_delivermethod).getText());
        assertEquals("¥120.10", text(v, R.id.tv_goods_amount).getText());
        assertEquals("待付款：¥120.10", text(v, R.id.tv_order_amount).getText());
        assertTrue(texts(row(goods, 1)).startsWith("海豚蛋黄派 20枚"));

        // Shipping from the detail closes it, opens the success screen and reloads the waiting
        // list, leaving one row.
        v.findViewById(R.id.rl_order_action_container).performClick();
        waitUntil(detail::isFinishing);
        assertEquals(OrderDeliverySuccessActivity.class.getName(), startedScreen());
        waitRows(toShip, 1); // the list reloads
        assertEquals(1, order("7").get("shipping_status").getAsInt());
    }
}
