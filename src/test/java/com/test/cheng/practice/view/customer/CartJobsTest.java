/*
 * Drives the customer cart screen in Robolectric against the server kept by ShopTest. Each test
 * seeds cart rows into server.data, then opens the cart either as a tab of CustomerMainActivity or
 * inside CartCustomerActivity. It then taps views and checks totals, server rows and started
 * activities. cartTab and cart only return once the cart fragment's list holds the expected number
 * of lines, so every test must state that number. near and find locate a line's control by the
 * visible name of its goods or spec, so those names must be unique on screen.
 */
package com.test.cheng.practice.view.customer;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.test.cheng.practice.R;
import com.test.cheng.practice.ShopTest;
import com.test.cheng.practice.model.event.AddCartEvent;
import com.test.cheng.practice.view.CustomerMainActivity;
import com.test.cheng.practice.view.customer.customerhome.CartCustomerActivity;
import com.test.cheng.practice.view.customer.payment.PaymentActivity;
import com.test.cheng.practice.view.customer.personalcenter.MyCollectListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart's jobs, from the main screen's cart tab and from CartCustomerActivity. */
public class CartJobsTest extends ShopTest {

    /** A tap, then the main looper runs what it posted. */
    public static void click(View v) {
        v.performClick();
        // Without this idle, work the click posted to the main looper, such as list refreshes and
        // total updates, would not yet show when the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    /** Puts a cart line of the buyer (user 1) into the server's state. */
    public static void cartLine(server.ShopServer server, String recId, String goodsId, int number, String price, String parentId) {
        // Rows go straight into the server's carts array, so they must be added before the screen
        // loads the cart; number becomes text because cartRow takes that column as a String.
        server.data.getAsJsonArray("carts").add(cartRow("1", recId, goodsId, String.valueOf(number), price, parentId));
    }

    /** Goods 1 (24 a minimum) as one line, goods 3 with its two specs 17 and 18. */
    void seedCart() {
        // Goods 1 is a plain line with parent 0, while rows 2 and 3 both have parent 3. The screen
        // groups those two under one goods line, which is why cartTab(2) expects two lines, not
        // three.
        cartLine(server, "1", "1", 24, "1.20", "0");
        cartLine(server, "2", "17", 6, "2.50", "3");
        cartLine(server, "3", "18", 6, "2.80", "3");
    }

    /** The cart tab of the main screen, as the hub opens it, once its list shows that many lines. */
    public static View cartTab(int lines) throws Exception {
        loginAs("13800000001", "123456");
        CustomerMainActivity main = Robolectric.buildActivity(CustomerMainActivity.class).setup().get();
        // ll_three is the tab that shows CustomerCartFragment, as the tab loop in ShopJobsTest
        // checks.
        click(main.findViewById(R.id.ll_three));
        return cart(main, lines);
    }

    /** The cart fragment's view once its list shows that many lines (0: its empty view). */
    static View cart(FragmentActivity activity, int lines) throws Exception {
        // The predicate is rechecked until the fragment's view and RecyclerView exist. For lines >
        // 0 the adapter must hold exactly that many items; for 0 the empty view's tv_tomain link
        // must be present. Waiting on the count, not just the view, keeps asserts off a list that
        // is still loading.
        waitUntil(() -> {
            View v = cartView(activity);
            RecyclerView list = v == null ? null : (RecyclerView) v.findViewById(R.id.recyclerview);
            return list != null && (lines == 0 ? v.findViewById(R.id.tv_tomain) != null
                    : ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size() == lines);
        });
        // The view is looked up again here because the lambda can only return a boolean.
        return cartView(activity);
    }

    static View cartView(FragmentActivity activity) {
        // The fragment is found by tag first, as the main screen's tabs add it, and otherwise by
        // the frame_layout container; a null view means it is not attached yet, which cart()
        // treats as not ready.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("CustomerCartFragment");
        f = f != null ? f : activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        return f == null ? null : f.getView();
    }

    /** The nearest view around the one showing the text that holds the id (a line's or spec's control). */
    public static View near(View root, String text, int id) {
        // find returns null when no view shows exactly this text, and the loop below then fails
        // with an exception.
        View v = find(root, text);
        // Climbs from the text view through its parents until one contains the id, so the control
        // returned is the one nearest the name, e.g. a spec's own chb_son rather than another
        // spec's.
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    public static View find(View root, String text) {
        // Depth-first, a parent before its children, returning the first TextView whose whole text
        // equals text; a longer label that merely contains it does not match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static JsonElement carts(server.ShopServer server) {
        return server.data.get("carts");
    }

    @Test
    public void cartTabTotalsTheSelectionKeepsItAndBadgesTheCount() throws Exception {
        seedCart();
        View cart = cartTab(2);
        String shown = texts(cart);
        assertTrue(shown, shown.contains("鲸泉饮用天然水 550ml\n24瓶起批\n默认\n¥1.20/瓶") && shown.contains("鲸泉苏打水 350ml\n12瓶起批\n原味 350ml\n¥2.50/瓶"));
        // Before this tap the lemon spec (row 3) is unticked. Ticking it gives 24 + 6 + 6 = 36
        // pieces, and 24 × 1.20 + 6 × 2.50 + 6 × 2.80 = 28.80 + 15.00 + 16.80 = 60.60. With every
        // line ticked, the select-all box turns on.
        click(near(cart, "柠檬味 350ml", R.id.chb_son));
        assertEquals("去结算(36)", text(cart, R.id.tv_checkout));
        assertEquals("¥60.60", text(cart, R.id.tv_price));
        assertTrue(((CheckBox) cart.findViewById(R.id.chb_all)).isChecked());
        // Unticking goods 1 leaves the two soda specs: 6 + 6 = 12 pieces and 15.00 + 16.80 =
        // 31.80, and select-all turns off.
        click(near(cart, "鲸泉饮用天然水 550ml", R.id.chb_goods));
        assertEquals("去结算(12)", text(cart, R.id.tv_checkout));
        assertEquals("¥31.80", text(cart, R.id.tv_price));
        assertFalse(((CheckBox) cart.findViewById(R.id.chb_all)).isChecked());

        // An AddCartEvent makes the fragment reload the cart; the count staying 12 shows the
        // unticked goods 1 stays unticked across the reload.
        EventBus.getDefault().post(new AddCartEvent());
        idleFor(500);
        cart = cart((FragmentActivity) cart.getContext(), 2);
        assertEquals("去结算(12)", text(cart, R.id.tv_checkout));
        click(cart.findViewById(R.id.chb_all));
        assertEquals("去结算(36)", text(cart, R.id.tv_checkout));
        // The badge is a private field of CustomerMainActivity, read by reflection; it matches the
        // 36 pieces in the cart.
        Field badge = CustomerMainActivity.class.getDeclaredField("qBadgeView");
        badge.setAccessible(true);
        assertEquals("36", ((TextView) badge.get(cart.getContext())).getText().toString());
    }

    @Test
    public void quantityChangeIsSavedByTheServer() throws Exception {
        seedCart();
        View cart = cartTab(2);
        // Raising the plain spec from 6 to 7 is saved to server row index 1 (rec 2, goods 17). The
        // checkout count becomes 24 + 7 = 31 because the lemon spec is still unticked.
        click(near(cart, "原味 350ml", R.id.tv_add));
        waitUntil(() -> "7".equals(text(near(cart, "原味 350ml", R.id.tv_num), R.id.tv_num)));
        assertEquals("7", carts(server).getAsJsonArray().get(1).getAsJsonObject().get("goods_number").getAsString());
        assertEquals("去结算(31)", text(cart, R.id.tv_checkout));
        click(near(cart, "鲸泉饮用天然水 550ml", R.id.tv_reduce));
        // The drop of goods 1 from 24 to 23 is checked on the server row only, so the wait polls
        // the server rather than the screen.
        waitUntil(() -> "23".equals(carts(server).getAsJsonArray().get(0).getAsJsonObject().get("goods_number").getAsString()));
    }

    @Test
    public void deleteDropsTheSelectedLines() throws Exception {
        seedCart();
        View cart = cartTab(2);
        // tv_right switches to edit mode, where the checkout button carries the move-to-favourites
        // text and tv_delete acts on the ticked lines.
        click(cart.findViewById(R.id.tv_right));
        assertEquals("移至收藏", text(cart, R.id.tv_checkout));
        // After this tap only goods 1 is left selected. The delete removes its row, leaving two
        // server rows and the soda line on screen, and edit mode stays on.
        click(near(cart, "鲸泉苏打水 350ml", R.id.chb_goods));
        click(cart.findViewById(R.id.tv_delete));
        cart((FragmentActivity) cart.getContext(), 1);
        assertEquals(2, carts(server).getAsJsonArray().size());
        assertTrue(texts(cart).contains("鲸泉苏打水 350ml"));
        assertTrue(texts(cart).contains("完成"));
    }

    @Test
    public void moveToFavouritesTakesTheGoodsOutOfTheCart() throws Exception {
        seedCart();
        View cart = cartTab(2);
        click(cart.findViewById(R.id.tv_right));
        // Goods 1 is unticked and the soda box is tapped twice, ending with the whole soda group
        // ticked. The asserts expect both soda rows to leave the cart, one row to remain, and
        // their parent goods 3 to appear in user 1's collects.
        click(near(cart, "鲸泉饮用天然水 550ml", R.id.chb_goods));
        click(near(cart, "鲸泉苏打水 350ml", R.id.chb_goods));
        click(near(cart, "鲸泉苏打水 350ml", R.id.chb_goods));
        click(cart.findViewById(R.id.tv_checkout));
        cart((FragmentActivity) cart.getContext(), 1);
        assertEquals(1, carts(server).getAsJsonArray().size());
        assertTrue(server.data.get("collects").toString().contains("{\"user_id\":\"1\",\"goods_id\":\"3\""));
    }

    @Test
    public void foldAndUnfoldHideAndShowTheSpecs() throws Exception {
        seedCart();
        View cart = cartTab(2);
        // tv_r_left folds the spec rows away and changes its label to the unfold text; a second
        // tap shows them again. Each idleFor lets the change take effect before the check.
        click(cart.findViewById(R.id.tv_r_left));
        idleFor(100);
        assertNull(find(cart, "原味 350ml"));
        assertEquals("展开", text(cart, R.id.tv_r_left));
        click(cart.findViewById(R.id.tv_r_left));
        idleFor(100);
        assertTrue(texts(cart).contains("原味 350ml"));
    }

    @Test
    public void emptyCartLinksToShoppingAndFavourites() throws Exception {
        // With no seeded rows the wait ends on the empty view. Its bottom bar is hidden, tv_tomain
        // starts CustomerMainActivity and tv_to_care starts MyCollectListActivity.
        View cart = cartTab(0);
        assertEquals(View.GONE, cart.findViewById(R.id.ll_bottom).getVisibility());
        click(cart.findViewById(R.id.tv_tomain));
        assertEquals(CustomerMainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        click(cart.findViewById(R.id.tv_to_care));
        next(MyCollectListActivity.class);
    }

    @Test
    public void checkoutChecksTheMinimumQuantityOfEachGoods() throws Exception {
        // Goods 1 has 12 against its shown minimum of 24, while spec 17 has 12 against a minimum
        // of 12. With both ticked, checkout is refused with a toast and no activity starts.
        cartLine(server, "1", "1", 12, "1.20", "0");
        cartLine(server, "2", "17", 12, "2.50", "3");
        loginAs("13800000001", "123456");
        CartCustomerActivity activity = Robolectric.buildActivity(CartCustomerActivity.class).setup().get();
        View cart = cart(activity, 2);
        click(cart.findViewById(R.id.tv_checkout));
        assertEquals("您购买的商品小于最小起批量！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Unticking goods 1 leaves only rec 2, which passes the check, so PaymentActivity receives
        // rec_id "2".
        click(near(cart, "鲸泉饮用天然水 550ml", R.id.chb_goods));
        click(cart.findViewById(R.id.tv_checkout));
        assertEquals("2", next(PaymentActivity.class).getIntent().getStringExtra("rec_id"));
        // The first tap on select-all ticks every line and the second unticks them all, so
        // checkout with nothing ticked gets the please-tick toast.
        click(cart.findViewById(R.id.chb_all));
        click(cart.findViewById(R.id.chb_all));
        click(cart.findViewById(R.id.tv_checkout));
        assertEquals("请先勾选商品！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderOfOneSpecLeavesTheOtherSpecInTheCart() throws Exception {
        cartLine(server, "1", "1", 24, "1.20", "0");
        // Spec 17 now has 12, so checkout counts 24 + 12. After the order is submitted, the
        // asserts expect goods 1 and the plain spec to be gone. The lemon spec should still be
        // listed but unticked, so the count and total fall to 0.
        cartLine(server, "2", "17", 12, "2.50", "3");
        cartLine(server, "3", "18", 6, "2.80", "3");
        View cart = cartTab(2);
        assertEquals("去结算(36)", text(cart, R.id.tv_checkout)); // 柠檬味 is not ticked
        click(cart.findViewById(R.id.tv_checkout));
        PaymentActivity pay = next(PaymentActivity.class);
        // Submit is only tapped once the payment screen shows its consignee block.
        waitUntil(() -> texts(pay.findViewById(R.id.tv_username)).contains("收货人"));
        click(pay.findViewById(R.id.tv_submit));
        waitUntil(pay::isFinishing);
        String shown = texts(cart);
        assertTrue(shown, shown.contains("鲸泉苏打水 350ml") && shown.contains("柠檬味 350ml") && !shown.contains("原味 350ml"));
        assertEquals("去结算(0)", text(cart, R.id.tv_checkout));
        assertEquals("¥0.00", text(cart, R.id.tv_price));
    }

    @Test
    public void cartScreenOfTheGoodsListsClosesOnBack() throws Exception {
        seedCart();
        loginAs("13800000001", "123456");
        // start is called with a plain Activity as host, and next returns the CartCustomerActivity
        // it launched.
        CartCustomerActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        CartCustomerActivity activity = next(CartCustomerActivity.class);
        View cart = cart(activity, 2);
        click(near(cart, "柠檬味 350ml", R.id.chb_son));
        assertEquals("¥60.60", text(cart, R.id.tv_price));
        // tv_left is the back control of this screen; tapping it finishes the activity.
        click(cart.findViewById(R.id.tv_left));
        assertTrue(activity.isFinishing());
    }
}
