/*
 * Drives the buyer's goods detail screen against the test server's JSON data. Each test first logs
 * in, then opens a detail through open, which starts the activity for a goods id and waits until
 * the activity has applied its goods data. The tests then check shown text, popup contents,
 * started activities and what the server data records. server.data is the shared state: tests read
 * it to check writes such as favourites and cart quantities, and edit it before opening or
 * refreshing to steer what the screen loads. The static helpers open, popup and pushUp are
 * reusable steps for opening a detail, reading the newest popup and faking an upward swipe.
 */
package com.test.cheng.practice.view.main;

import android.app.Instrumentation;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.test.cheng.practice.R;
import com.test.cheng.practice.ShopTest;
import com.test.cheng.practice.model.daobean.BrowseRecordsBean;
import com.test.cheng.practice.utils.GreenDaoUtils;
import com.test.cheng.practice.view.CustomerMainActivity;
import com.test.cheng.practice.view.common.MatrixImageActivity;
import com.test.cheng.practice.view.customer.customerhome.CartCustomerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.test.cheng.practice.view.customer.ShopJobsTest.cartLine;
import static com.test.cheng.practice.view.customer.personalcenter.OrderJobsTest.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail jobs of the buyer (13800000001), opened as the goods lists open it. */
public class GoodsDetailJobsTest extends ShopTest {

    @Before
    public void login() throws Exception {
        // Runs before every test, so each one acts as the same buyer; follows matches favourites
        // on user_id 1, and the favourite test's checks only hold while this login maps to that
        // id.
        loginAs("13800000001", "123456");
    }

    /**
     * Starts the detail from the host activity and takes the instance that next hands back. The
     * screen counts as loaded once its private goods field is non-null, and the extra 100 ms idle
     * lets views bound from that data settle before callers read text.
     */
    static GoodsDetailActivity open(String goodsId) throws Exception {
        GoodsDetailActivity.start(host(), goodsId);
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        waitUntil(() -> field(detail, "goods") != null);
        idleFor(100);
        return detail;
    }

    /**
     * Returns the content text of the newest popup the shadow application tracked, or an empty
     * string when that popup is no longer showing. A contains check on a closed popup therefore
     * fails instead of matching old text.
     */
    static String popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p.isShowing() ? texts(p.getContentView()) : "";
    }

    /**
     * Scans the whole collects array and returns true on the first entry pairing user_id 1 with
     * goodsId, so duplicate entries don't change the answer. Both ids are compared as strings
     * through getAsString, so numeric and string JSON values match alike.
     */
    boolean follows(String goodsId) {
        for (JsonElement e : server.data.getAsJsonArray("collects")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("user_id").getAsString().equals("1") && c.get("goods_id").getAsString().equals(goodsId)) return true;
        }
        return false;
    }

    @Test
    public void detailShowsPicturesPricesSpecsParametersPolicyAndDescription() throws Exception {
        GoodsDetailActivity detail = open("3");
        // The spec rows bind after the goods data; waiting for one of them keeps the contains
        // checks below from racing that bind.
        waitText(detail, "柠檬味 350ml");
        // The price range is the lowest to the highest spec price: 2.50 and 2.80 from the two
        // specs checked next give 2.50~2.80.
        assertTrue(shown(detail).contains("鲸泉苏打水 350ml\n¥2.50~2.80/瓶\n建议售价：¥4.00~4.50/瓶\n"));
        assertTrue(shown(detail).contains("原味 350ml\n¥2.50/瓶\n柠檬味 350ml\n¥2.80/瓶\n"));
        assertTrue(shown(detail).contains("12瓶起批"));
        detail.findViewById(R.id.tv_goods_params).performClick();
        idleFor(100);
        assertTrue(popup().contains("商品条形码\n6901234500003\n建议零售价\n¥ 4.00\n产地\n广东河源\n"));
        // popup always reads the newest popup window, so after this click it reads the policy
        // popup and not the parameters one.
        detail.findViewById(R.id.ll_can_container).performClick();
        assertTrue(popup().contains("本商品支持7天无理由退换"));

        // The banner's first child is the ViewPager. Tapping its first page must start the image
        // viewer with a one-element url list built from the server base url.
        ViewPager pictures = (ViewPager) ((ViewGroup) detail.findViewById(R.id.imgs)).getChildAt(0);
        pictures.getChildAt(0).performClick();
        assertEquals("[" + server.url() + "images/goods3.png]", next(MatrixImageActivity.class).getIntent().getStringArrayListExtra("url").toString());

        tapText(detail, "详情");
        // The detail fragment's first child is its WebView; fetch reloads the last URL it loaded
        // so the page body can be searched.
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) ((android.support.v4.app.Fragment) field(detail, "goodsDetailFragment")).getView()).getChildAt(0);
        assertTrue(fetch(shadowOf(web).getLastLoadedUrl()).contains("鲸泉苏打水 350ml，产地：广东河源。"));

        // Opening the detail must have written a browse record; the first record returned for the
        // last browse time is goods 3.
        List<BrowseRecordsBean> seen = GreenDaoUtils.checkAll(detail, GreenDaoUtils.getLastTime(detail), true);
        assertEquals("3 鲸泉苏打水 350ml", seen.get(0).getGoodsId() + " " + seen.get(0).getGoodsName());
    }

    @Test
    public void favouriteTogglesOnTheServer() throws Exception {
        GoodsDetailActivity detail = open("2");
        // Goods 2 starts out favourited in the seeded data, so the first tap removes it and the
        // second adds it back.
        assertTrue(follows("2"));
        detail.findViewById(R.id.ll_collect).performClick();
        waitUntil(() -> "取消收藏成功".equals(toast()));
        assertFalse(follows("2"));
        detail.findViewById(R.id.ll_collect).performClick();
        waitUntil(() -> "收藏成功".equals(toast()));
        assertTrue(follows("2"));
        detail.findViewById(R.id.ll_collect).performClick();
        // The third tap has no toast check; only the server's collects array is awaited.
        waitUntil(() -> !follows("2"));
    }

    /**
     * Sends DOWN at 90% of the height, then ten MOVEs 8% higher each, 10 ms apart, then UP at 110
     * ms. Step i=10 gives 0.9 − 0.8 = 0.1 of the height, which matches the UP point, so the finger
     * never jumps.
     */
    static void pushUp(View swipe) {
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f, h = swipe.getHeight();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, h * 0.9f, 0));
        for (int i = 1; i <= 10; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, h * (0.9f - i * 0.08f), 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, h * 0.1f, 0));
    }

    @Test
    public void commentsLoadPageByPage() throws Exception {
        for (int i = 1; i <= 12; i++) {
            // Each copy keeps comment 0's goods id, which the test opens as goods 10. A distinct
            // day for each copy gives a strict time order: 1 original + 12 copies = 13 comments,
            // which load as pages of 10 and 3.
            JsonObject c = server.data.getAsJsonArray("goods_comments").get(0).getAsJsonObject().deepCopy();
            c.addProperty("content", "评价" + i);
            c.addProperty("add_time", String.format("2024-06-%02d 09:00:00", i));
            server.data.getAsJsonArray("goods_comments").add(c);
        }
        GoodsDetailActivity detail = open("10");
        tapText(detail, "评价");
        GoodsCommentFragment comments = (GoodsCommentFragment) field(detail, "goodsCommentFragment");
        List<?> list = (List<?>) field(comments, "list");
        waitUntil(() -> list.size() == 10);
        // The comment with the latest add_time must be on the first page, so results come newest
        // first.
        waitText(detail, "评价12");
        RecyclerView rv = comments.getView().findViewById(R.id.recyclerview);
        View swipe = comments.getView().findViewById(R.id.swipe);
        // Scrolling to the last loaded row first puts the list at its end, so the swipe asks for
        // the next page instead of doing nothing.
        rv.scrollToPosition(9);
        idleFor(100);
        pushUp(swipe);
        waitUntil(() -> list.size() == 13);
        rv.scrollToPosition(12);
        idleFor(100);
        pushUp(swipe); // page 3 is empty
        waitUntil(ShopTest::settled);
        idleFor(1000);
        // A further swipe after the empty page must only give the end-of-list toast and leave the
        // count at 13.
        pushUp(swipe);
        idleFor(100);
        assertEquals("列表已加载完毕!", toast());
        assertEquals(13, list.size());

        GoodsDetailActivity none = open("1");
        tapText(none, "评价");
        View empty = ((GoodsCommentFragment) field(none, "goodsCommentFragment")).getView().findViewById(R.id.ll_nodata);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        // Goods 1 starts with no comments, so the empty view shows. Adding one and pulling down to
        // refresh must fill the list and hide that view.
        JsonObject c = server.data.getAsJsonArray("goods_comments").get(0).getAsJsonObject().deepCopy();
        c.addProperty("goods_id", "1");
        c.addProperty("content", "水很甜");
        server.data.getAsJsonArray("goods_comments").add(c);
        View pull = ((GoodsCommentFragment) field(none, "goodsCommentFragment")).getView().findViewById(R.id.swipe);
        drag(pull, pull.getHeight());
        waitText(none, "水很甜");
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void addToCartUpdatesTheBadgeAndGoesHomeOrToTheCart() throws Exception {
        // Seeds a cart line of 24 for goods 1, so the badge starts at 24. Committing the quantity
        // dialog adds 24 more, giving the 48 checked on the badge and in the server cart.
        server.data.getAsJsonArray("carts").add(cartLine("1", "24"));
        GoodsDetailActivity detail = open("1");
        waitUntil(() -> field(detail, "qBadgeView") != null);
        TextView badge = (TextView) field(detail, "qBadgeView");
        assertEquals("24", badge.getText().toString());
        detail.findViewById(R.id.tv_add_cart).performClick();
        // Lets the add-to-cart dialog come up before its commit button is looked up.
        idleFor(10);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        waitUntil(() -> badge.getText().toString().equals("48"));
        assertEquals("48", server.data.getAsJsonArray("carts").get(0).getAsJsonObject().get("goods_number").getAsString());
        assertEquals("加入购物车成功", toast());
        detail.findViewById(R.id.ll_cart).performClick();
        next(CartCustomerActivity.class);
        server.data.getAsJsonArray("carts").remove(0);
        // With the cart line removed on the server, a forced onResume must reload the count and
        // hide the badge when the cart is empty.
        new Instrumentation().callActivityOnResume(detail);
        waitUntil(() -> badge.getVisibility() == View.GONE);
        detail.findViewById(R.id.ll_home).performClick();
        next(CustomerMainActivity.class);
    }
}
