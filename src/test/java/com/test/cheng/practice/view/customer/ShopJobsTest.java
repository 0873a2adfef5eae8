/*
 * Exercises the customer shopping screens in Robolectric against ShopTest's server: the main
 * screen's tabs and cart badge, the home web page's links, search and its greenDAO-backed history,
 * goods lists with paging and sorting, and home modules. It also covers add-to-cart dialogs,
 * promotions, articles with sharing and often-bought goods. The @Before method logs in before
 * every test, which then seeds or edits server.data where needed and starts a screen directly or
 * from host(). Results are read back from the server's carts, from private fields through
 * reflection, or from the next started activity. cartLine, cart and goodsNames turn server JSON
 * and screen data into short strings for the asserts, while addCartDialog and tapIn drive the
 * add-to-cart dialog by the visible names of its rows.
 */
package com.test.cheng.practice.view.customer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.test.cheng.practice.R;
import com.test.cheng.practice.ShopTest;
import com.test.cheng.practice.model.bean.GoodsListVo;
import com.test.cheng.practice.model.daobean.DaoSession;
import com.test.cheng.practice.model.daobean.SearchRecordsBean;
import com.test.cheng.practice.utils.GreenDaoUtils;
import com.test.cheng.practice.view.CustomerMainActivity;
import com.test.cheng.practice.view.customer.customerhome.ActivitiesActivity;
import com.test.cheng.practice.view.customer.customerhome.ArticleDetailActivity;
import com.test.cheng.practice.view.customer.customerhome.ArticleListActivity;
import com.test.cheng.practice.view.customer.customerhome.CartCustomerActivity;
import com.test.cheng.practice.view.customer.customerhome.OftenBuyListActivity;
import com.test.cheng.practice.view.customer.customerhome.PromotionActivity;
import com.test.cheng.practice.view.customer.register.SearchActivity;
import com.test.cheng.practice.view.main.GoodsDetailActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer shop's jobs, from the main screen that the hub's buy entry opens (after login). */
public class ShopJobsTest extends ShopTest {

    @Before
    public void login() throws Exception {
        // Runs before every test, so each screen talks to the server as this account; the
        // often-bought test logs in again as a second account.
        loginAs("13800000001", "123456");
    }

    public static void scrollToEnd(RecyclerView rv) {
        // Showing the last item is what makes a paged list ask for its next page, and idleFor(100)
        // gives that load time to start. An empty adapter would pass position -1.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idleFor(100);
    }

    public static JsonObject cartLine(String goodsId, String number) {
        // The goods id doubles as rec_id, and the price is fixed at 1.20 with parent 0, so each
        // call makes one plain line for user 1.
        return cartRow("1", goodsId, goodsId, number, "1.20", "0");
    }

    /** The user's cart lines as goods_id:number. */
    List<String> cart() {
        // Lines follow the server array's order, so asserts such as "[2:12, 17:2, 18:1]" depend on
        // the order the app added the rows.
        List<String> lines = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("carts")) {
            JsonObject c = e.getAsJsonObject();
            lines.add(c.get("goods_id").getAsString() + ":" + c.get("goods_number").getAsString());
        }
        return lines;
    }

    @SuppressWarnings("unchecked")
    static List<String> goodsNames(GoodsListActivity list) throws Exception {
        List<String> names = new ArrayList<>();
        // Names come from the activity's private lists field through ShopTest.field, so they
        // reflect all the data the list holds, not only the rows scrolled into view.
        for (GoodsListVo.ListBean b : (List<GoodsListVo.ListBean>) field(list, "lists")) names.add(b.getGoods_name());
        return names;
    }

    /** The main screen as the hub's buy entry starts it (CustomerMainActivity.start: a plain intent). */
    static CustomerMainActivity main() {
        return Robolectric.buildActivity(CustomerMainActivity.class).setup().get();
    }

    @Test
    public void mainTabsSwitchAndTheBadgeFollowsTheCart() throws Exception {
        // The cart holds 24 of goods 1 when the screen starts, so the private qBadgeView badge
        // must show 24 once it exists.
        server.data.getAsJsonArray("carts").add(cartLine("1", "24"));
        ActivityController<CustomerMainActivity> screen = Robolectric.buildActivity(CustomerMainActivity.class).setup();
        CustomerMainActivity main = screen.get();
        waitUntil(() -> field(main, "qBadgeView") != null);
        TextView badge = (TextView) field(main, "qBadgeView");
        assertEquals("24", badge.getText().toString());
        // Emptying the server cart and cycling pause and resume makes the screen count again; the
        // badge is then hidden rather than showing 0.
        server.data.getAsJsonArray("carts").remove(0);
        screen.pause().resume();
        waitUntil(() -> badge.getVisibility() == View.GONE);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("CustomerHomeFragment").isVisible());
        String[] tabs = {"CustomerShoppingGoodsFragment", "CustomerPersonnalFragment", "CustomerCartFragment", "CustomerHomeFragment"};
        // tabs and ids pair by index: each click must leave exactly the matching fragment visible,
        // and the other three hidden or absent.
        int[] ids = {R.id.ll_two, R.id.ll_four, R.id.ll_three, R.id.ll_one};
        // A line of 6 of goods 2 is added before the loop, so when the loop passes the cart tab
        // the badge is recounted to 6.
        server.data.getAsJsonArray("carts").add(cartLine("2", "6"));
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(ids[i]).performClick();
            waitUntil(() -> true); // a tab's load is answered before the next tab hides it
            for (String tag : tabs) {
                Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
                assertEquals(tag, tag.equals(tabs[i]), f != null && f.isVisible());
            }
        }
        waitUntil(() -> badge.getText().toString().equals("6") && badge.getVisibility() == View.VISIBLE); // the cart tab counted the cart again
    }

    @Test
    public void homePageLoadsAndItsLinksOpenTheScreens() throws Exception {
        CustomerMainActivity main = main();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("CustomerHomeFragment");
        // The home fragment's web container is its private x5webView field, and the WebView itself
        // is its first child.
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) field(home, "x5webView")).getChildAt(0);
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The page the web view last loaded is fetched as text. Each startRecord('…') call in it
        // is replayed against the jsInterface object, as a tap in the page would do.
        String page = fetch(shadowOf(web).getLastLoadedUrl());
        Object js = shadowOf(web).getJavascriptInterface("jsInterface");
        Matcher m = Pattern.compile("startRecord\\('([^']*)'\\)").matcher(page);
        List<String> opened = new ArrayList<>();
        while (m.find()) {
            js.getClass().getMethod("startRecord", String.class).invoke(js, m.group(1));
            idleFor(10);
            // Each replayed call must start one activity. Its class name without the package, plus
            // the id_in_home extra or else the title extra, forms one entry, e.g.
            // "GoodsListInHomeActivity 4".
            android.content.Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            String extra = i.getStringExtra("id_in_home") != null ? i.getStringExtra("id_in_home") : i.getStringExtra("title");
            opened.add(i.getComponent().getShortClassName().replaceAll(".*\\.", "") + (extra == null ? "" : " " + extra));
        }
        assertEquals("[ArticleListActivity, OftenBuyListActivity, PromotionActivity 聚鲸惠省, GoodsListInHomeActivity 4, "
                + "GoodsListInHomeActivity 8, GoodsListInHomeActivity 11, GoodsListInHomeActivity 14, GoodsListInHomeActivity 15, "
                + "GoodsListInHomeActivity 18, ActivitiesActivity 夏日饮品节, ActivitiesActivity 开学文具季]", opened.toString());
    }

    @Test
    public void homeSearchFieldSearchesTypedWords() throws Exception {
        CustomerMainActivity main = main();
        EditText field = main.findViewById(R.id.edittext);
        // A search action on the home field opens GoodsListActivity with the typed words; 纸
        // matches two goods, and a word with no match gets the no-goods text.
        field.setText("纸");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GoodsListActivity list = next(GoodsListActivity.class);
        waitText(list, "洁云抽纸 3包");
        assertEquals("[洁云抽纸 3包, 洁云卷纸 10卷]", goodsNames(list).toString());
        field.setText("不存在的商品");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shown(loaded(next(GoodsListActivity.class))).contains("抱歉，没有找到商品呢"));

        // Tapping the field instead opens SearchActivity, whose own search action then opens a
        // goods list.
        field.performClick();
        SearchActivity search = next(SearchActivity.class);
        search.<EditText>findViewById(R.id.edittext).setText("苏打");
        search.<EditText>findViewById(R.id.edittext).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GoodsListActivity found = next(GoodsListActivity.class);
        waitText(found, "海豚苏打饼干 400g");
        assertEquals("[海豚苏打饼干 400g, 鲸泉苏打水 350ml]", goodsNames(found).toString());
    }

    @Test
    public void categoryTabListsTheTreeAndALevel2CategorysGoods() throws Exception {
        CustomerMainActivity main = main();
        // ll_two opens the category tab. Tapping a level-1 name swaps the level-2 list beside it,
        // and tapping a level-2 name opens a list of that category's goods only.
        main.findViewById(R.id.ll_two).performClick();
        waitText(main, "办公文具");
        tapText(main, "粮油干调");
        waitText(main, "食用油");
        assertFalse(shown(main).contains("饮用水"));
        tapText(main, "大米");
        GoodsListActivity list = next(GoodsListActivity.class);
        waitText(list, "金穗东北大米 5kg");
        assertEquals("[金穗东北大米 5kg]", goodsNames(list).toString());
    }

    /** The list that the home search field opens for the words typed (empty: all goods). */
    static GoodsListActivity search(String words) throws Exception {
        GoodsListActivity.start(host(), null, 1, null, "goods_id", words);
        return loaded(next(GoodsListActivity.class));
    }

    static GoodsListActivity loaded(GoodsListActivity list) throws Exception {
        // The wait ends on goods in the private list or on the no-results message, so loaded
        // returns in both cases.
        waitUntil(() -> !goodsNames(list).isEmpty() || shown(list).contains("抱歉"));
        return list;
    }

    @Test
    public void goodsListPagesGoesToTopAndToTheCart() throws Exception {
        // With no words the first page holds 10 goods and scrolling to the end loads 4 more, 14 in
        // all. A second scroll shows the no-more footer.
        GoodsListActivity list = search("");
        assertEquals(10, goodsNames(list).size());
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        scrollToEnd(rv);
        waitUntil(() -> goodsNames(list).size() == 14);
        scrollToEnd(rv);
        waitText(list, "没有更多了");
        // btn_up is visible once the list is scrolled down, and tapping it returns to the top so
        // the list can no longer scroll up; btn_reset opens the cart screen.
        assertEquals(View.VISIBLE, list.findViewById(R.id.btn_up).getVisibility());
        list.findViewById(R.id.btn_up).performClick();
        idleFor(100);
        assertFalse(rv.canScrollVertically(-1));
        list.findViewById(R.id.btn_reset).performClick();
        next(CartCustomerActivity.class);
    }

    @Test
    public void goodsListSortsByNewestSalesAndPriceBothWays() throws Exception {
        GoodsListActivity list = search("");
        // Newest first is the default order, and rl_sale orders by sales. The first rl_price tap
        // puts the dearest first, a second tap reverses it, and rl_new restores the default.
        assertEquals("墨点笔记本 A5", goodsNames(list).get(0));
        list.findViewById(R.id.rl_sale).performClick();
        waitUntil(() -> goodsNames(list).toString().startsWith("[墨点中性笔 0.5mm"));
        assertEquals("鲸泉饮用天然水 550ml", goodsNames(list).get(1));
        list.findViewById(R.id.rl_price).performClick();
        waitUntil(() -> goodsNames(list).toString().startsWith("[金穗东北大米 5kg"));
        list.findViewById(R.id.rl_price).performClick();
        waitUntil(() -> goodsNames(list).toString().startsWith("[鲸泉饮用天然水 550ml"));
        assertEquals("墨点中性笔 0.5mm", goodsNames(list).get(1));
        list.findViewById(R.id.rl_new).performClick();
        waitUntil(() -> goodsNames(list).toString().startsWith("[墨点笔记本 A5"));

        list.findViewById(R.id.rl_price).performClick();
        waitUntil(() -> goodsNames(list).toString().startsWith("[金穗东北大米 5kg"));
        // A search from the list's own field reloads this same list object rather than a new
        // screen, which is why the wait reads list.
        list.findViewById(R.id.edittext).performClick();
        SearchActivity search = next(SearchActivity.class);
        search.<EditText>findViewById(R.id.edittext).setText("鲸泉");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> goodsNames(list).toString().startsWith("[鲸泉苏打水 350ml"));
        list.findViewById(R.id.rl_price).performClick(); // as the first tap on a new list: dearest first
        // Waiting for exactly three names makes sure the reloaded list is complete before its
        // order is compared.
        waitUntil(() -> goodsNames(list).size() == 3);
        assertEquals("[鲸泉鲜橙汁 1L, 鲸泉苏打水 350ml, 鲸泉饮用天然水 550ml]", goodsNames(list).toString());
    }

    @Test
    public void homeModuleListsItsCategoriesPagesAndGoods() throws Exception {
        // Goods 19 is a renamed copy of goods 1 placed in category 204, which the test then finds
        // under 白酒; before 白酒 is picked, 酒类 shows the no-data text.
        JsonObject spirit = entity("goods", "goods_id", "1").deepCopy();
        spirit.addProperty("goods_id", "19");
        spirit.addProperty("goods_name", "鲸泉二锅头 500ml");
        spirit.addProperty("cat_id", "204");
        server.data.getAsJsonArray("goods").add(spirit);
        GoodsListInHomeActivity.start(host(), "4");
        GoodsListInHomeActivity module = next(GoodsListInHomeActivity.class);
        waitText(module, "鲸泉苏打水 350ml");
        // Module 4 shows its level-1 names followed by the first one's level-2 names, all in one
        // run of shown text.
        assertTrue(shown(module).contains("饮料\n酒类\n饮用水\n果汁\n"));
        assertTrue(shown(module).contains("鲸泉饮用天然水 550ml"));
        tapText(module, "果汁");
        waitText(module, "鲸泉鲜橙汁 1L");
        assertFalse(shown(module).contains("鲸泉苏打水 350ml"));
        addCartDialog(module, "鲸泉鲜橙汁 1L").findViewById(R.id.tv_commit).performClick();
        waitUntil(() -> "加入购物车成功".equals(toast()));
        // Reopening the juice dialog after the add shows 6 in cart_num, the quantity now in the
        // cart.
        assertEquals("6", addCartDialog(module, "鲸泉鲜橙汁 1L").<TextView>findViewById(R.id.cart_num).getText().toString());
        tapText(module, "酒类");
        waitText(module, "白酒");
        waitText(module, "暂无数据");
        tapText(module, "白酒");
        waitText(module, "鲸泉二锅头 500ml");
        // Leaving 酒类 for 饮料 and coming back must restore 白酒 as the selected level-2 category,
        // still listing goods 19.
        tapText(module, "饮料");
        tapText(module, "酒类");
        waitUntil(ShopTest::settled);
        assertTrue(findShown(module.getWindow().getDecorView(), "白酒").isSelected());
        assertTrue(shown(module), shown(module).contains("鲸泉二锅头 500ml"));
    }

    @Test
    public void homeModuleTurnsWithTheScreen() throws Exception {
        GoodsListInHomeActivity.start(host(), "4");
        // The controller is kept so recreate can rebuild the screen, and the same goods must show
        // again afterwards.
        ActivityController<GoodsListInHomeActivity> module = Robolectric.buildActivity(GoodsListInHomeActivity.class, started()).setup();
        waitText(module.get(), "鲸泉苏打水 350ml");
        module.recreate(); // the system rebuilds the category pages from their saved state
        waitText(module.get(), "鲸泉苏打水 350ml");
    }

    /** A search typed on a new search screen opened as the home page opens it. */
    SearchActivity searchScreen() throws Exception {
        SearchActivity.start(host(), "");
        SearchActivity search = next(SearchActivity.class);
        // idleFor(700) lets the new screen finish its opening work before a test reads it or types
        // into it.
        idleFor(700);
        return search;
    }

    static GoodsListActivity searchFor(SearchActivity search, String words) throws Exception {
        search.<EditText>findViewById(R.id.edittext).setText(words);
        // tv_search submits the words; the GoodsListActivity it starts is returned once loaded.
        search.findViewById(R.id.tv_search).performClick();
        idleFor(10);
        return loaded(next(GoodsListActivity.class));
    }

    static List<SearchRecordsBean> history() {
        // Reads every stored search record straight from greenDAO, independent of what the screen
        // shows.
        return GreenDaoUtils.checkAllHistory(RuntimeEnvironment.getApplication(), true, Long.MAX_VALUE);
    }

    static void swipe(RecyclerView rv, View row) {
        // The drag runs along the row's vertical centre from x = 5 across the whole width in ten
        // 10 ms steps. For example, a width of 1000 gives moves at 105, 205 … 1005 and the up at
        // 1005 after 110 ms. idleFor(1000) then lets the swipe and its effect finish.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        for (int i = 1; i <= 10; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 5 + i * rv.getWidth() / 10f, y, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 5 + rv.getWidth(), y, 0));
        idleFor(1000);
    }

    @Test
    public void searchKeepsAHistoryToSearchAgainDeleteAndPage() throws Exception {
        // The static sDaoSession is closed and cleared so that GreenDaoUtils opens its database
        // afresh and the history starts empty.
        Field session = GreenDaoUtils.class.getDeclaredField("sDaoSession");
        session.setAccessible(true);
        if (session.get(null) != null) ((DaoSession) session.get(null)).getDatabase().close();
        session.set(null, null); // a new database of this run
        SearchActivity search = searchScreen();
        // With no history the container is hidden. After searching 饼干 and then 大米, the history
        // lists the newest first.
        assertEquals(View.GONE, search.findViewById(R.id.history_container).getVisibility());
        assertEquals("[海豚苏打饼干 400g]", goodsNames(searchFor(search, "饼干")).toString());
        searchFor(searchScreen(), "大米");
        search = searchScreen();
        assertTrue(shown(search).contains("大米\n饼干\n"));
        // Tapping a history row searches again, with that word passed as the keywords extra.
        row(search, "饼干").performClick();
        GoodsListActivity again = next(GoodsListActivity.class);
        assertEquals("饼干", again.getIntent().getStringExtra("keywords"));

        search = searchScreen();
        RecyclerView rv = search.findViewById(R.id.recyclerview);
        // Swiping the 饼干 row deletes that record from both database and list, leaving only 大米.
        // bt_delete then clears all history and hides the container again.
        swipe(rv, row(search, "饼干"));
        assertEquals(1, history().size());
        assertEquals("大米", history().get(0).getName());
        assertFalse(shown(search).contains("饼干"));
        search.findViewById(R.id.bt_delete).performClick();
        idleFor(10);
        assertEquals(0, history().size());
        assertEquals(View.GONE, search.findViewById(R.id.history_container).getVisibility());

        // Twenty-five records are added, each with its number as the second value. The first page
        // shows 20, and scrolling to the end and idling 1.1 s loads the other 5, with 词1, the
        // first added, last.
        for (int i = 1; i <= 25; i++) {
            GreenDaoUtils.addHistory(RuntimeEnvironment.getApplication(), new SearchRecordsBean("词" + i, i));
        }
        SearchActivity paged = searchScreen();
        RecyclerView pages = paged.findViewById(R.id.recyclerview);
        SearchActivity.SearchHistoryAdapter adapter = (SearchActivity.SearchHistoryAdapter) pages.getAdapter();
        assertEquals(20, adapter.getData().size());
        scrollToEnd(pages);
        idleFor(1100);
        assertEquals(25, adapter.getData().size());
        assertEquals("词1", adapter.getData().get(24).getName());
    }

    /** Collects what the app's event subscribers throw (EventBus logs it and posts this). */
    public static class Thrown {
        /**
         * Registered only by the single-and-bound add-to-cart test and unregistered at its end, so
         * an empty list means no subscriber threw during its adds.
         */
        final List<Throwable> errors = new ArrayList<>();

        @Subscribe
        public void on(SubscriberExceptionEvent e) {
            errors.add(e.throwable);
        }
    }

    public static Dialog addCartDialog(Activity a, String goods) {
        // If the tap opens no dialog, this returns the latest dialog from before, which the stock
        // test uses to show that nothing opened.
        row(a, goods).findViewById(R.id.img_add_cart).performClick();
        idleFor(10);
        return ShadowDialog.getLatestDialog();
    }

    static void tapIn(Dialog d, String rowText, int id, int times) {
        View v = findShown(d.getWindow().getDecorView(), rowText);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        for (int i = 0; i < times; i++) v.findViewById(id).performClick();
    }

    @Test
    public void addToCartSingleAndBoundGoodsFromTheList() throws Exception {
        Thrown thrown = new Thrown();
        EventBus.getDefault().register(thrown);
        GoodsListActivity list = search("鲸泉");
        Dialog dialog = addCartDialog(list, "鲸泉鲜橙汁 1L");
        TextView count = dialog.findViewById(R.id.tv_all_count);
        // The juice dialog opens at 6 and one increment makes 12, so each step adds 6 here; commit
        // saves goods 2 with 12.
        assertEquals("6", count.getText().toString());
        tapIn(dialog, "默认", R.id.tv_product_num_incre, 1);
        assertEquals("12", count.getText().toString());
        dialog.findViewById(R.id.tv_commit).performClick();
        waitUntil(() -> cart().contains("2:12"));
        waitUntil(() -> "加入购物车成功".equals(toast()));
        assertFalse(dialog.isShowing());

        row(list, "鲸泉苏打水 350ml").findViewById(R.id.img_add_cart).performClick();
        // Soda has specs, so its dialog lists them with a price range. The wait skips the juice
        // dialog, which stays the latest until the new one shows.
        waitUntil(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog specs = ShadowDialog.getLatestDialog();
        assertTrue(texts(specs.getWindow().getDecorView()).contains("¥2.50~¥2.80"));
        // Two taps give 2 of spec 17 and one tap gives 1 of spec 18. Each spec is saved as its own
        // row carrying parent_id 3.
        tapIn(specs, "原味 350ml", R.id.tv_product_num_incre, 2);
        tapIn(specs, "柠檬味 350ml", R.id.tv_product_num_incre, 1);
        specs.findViewById(R.id.tv_commit).performClick();
        waitUntil(() -> cart().contains("18:1"));
        assertEquals("[2:12, 17:2, 18:1]", cart().toString());
        assertEquals("3", server.data.getAsJsonArray("carts").get(1).getAsJsonObject().get("parent_id").getAsString());
        waitUntil(() -> !specs.isShowing());
        assertTrue(thrown.errors.toString(), thrown.errors.isEmpty());
        EventBus.getDefault().unregister(thrown);
    }

    @Test
    public void addToCartChecksStockAndQuantity() throws Exception {
        GoodsListActivity list = search("饼干");
        // Out-of-stock biscuits open no dialog, so addCartDialog returns the dialog that was
        // already latest, and a toast reports the shortage.
        Dialog before = ShadowDialog.getLatestDialog();
        assertEquals(before, addCartDialog(list, "海豚苏打饼干 400g"));
        assertEquals("对不起,该商品库存不足", toast());

        GoodsListActivity water = search("天然水");
        Dialog dialog = addCartDialog(water, "鲸泉饮用天然水 550ml");
        // Water opens at its minimum of 24; one decrement drops it to 0, which commit refuses with
        // a toast.
        assertEquals("24", dialog.<TextView>findViewById(R.id.tv_all_count).getText().toString());
        tapIn(dialog, "默认", R.id.tv_product_num_decre, 1);
        dialog.findViewById(R.id.tv_commit).performClick();
        idleFor(100);
        assertEquals("加入购物车的商品数量不能为0", toast());

        // Goods index 1, the juice as its toast shows, is cut to a stock of 10. One increment asks
        // for 12, so the toast reports the 10 that are left and nothing reaches the cart.
        server.data.getAsJsonArray("goods").get(1).getAsJsonObject().addProperty("goods_number", "10");
        Dialog juice = addCartDialog(search("橙汁"), "鲸泉鲜橙汁 1L");
        tapIn(juice, "默认", R.id.tv_product_num_incre, 1);
        juice.findViewById(R.id.tv_commit).performClick();
        waitUntil(() -> "库存不足，还能加入10瓶".equals(toast()));
        assertTrue(cart().isEmpty());
    }

    @SuppressWarnings("unchecked")
    static List<String> promoted(Activity a) throws Exception {
        List<String> names = new ArrayList<>();
        for (PromotionActivity.ActivitiesMultipleItem i : (List<PromotionActivity.ActivitiesMultipleItem>) field(a, "lists")) {
            // Items without a goods bean are banners and are named by their header, which holds
            // the image URL.
            names.add(i.getBean() == null ? "banner " + i.getHeader() : i.getBean().getGoods_name());
        }
        return names;
    }

    @Test
    public void promotionAndActivityListShowBannerAndGoodsPageByPage() throws Exception {
        PromotionActivity.start(host(), "聚鲸惠省", "");
        PromotionActivity promotion = next(PromotionActivity.class);
        // The promotion holds one banner and three goods; adding the juice from it saves 6 to the
        // cart.
        waitUntil(() -> promoted(promotion).size() == 4);
        assertEquals("[banner " + server.url() + "images/promotion0.png, 鲸泉饮用天然水 550ml, 鲸泉鲜橙汁 1L, 洁云卷纸 10卷]",
                promoted(promotion).toString());
        assertEquals("聚鲸惠省", promotion.<TextView>findViewById(R.id.tv_title).getText().toString());
        Dialog dialog = addCartDialog(promotion, "鲸泉鲜橙汁 1L");
        dialog.findViewById(R.id.tv_commit).performClick();
        waitUntil(() -> cart().contains("2:6"));

        JsonArray ids = new JsonArray();
        // Thirty copies of the first goods, ids 100 to 129, become the goods of promotion index 1,
        // which the activity started with id 1 lists. With pages of 20, the banner and 20 goods
        // give 21, the next page gives 31, and then the no-more footer shows.
        for (int i = 0; i < 30; i++) {
            JsonObject g = server.data.getAsJsonArray("goods").get(0).getAsJsonObject().deepCopy();
            g.addProperty("goods_id", String.valueOf(100 + i));
            g.addProperty("goods_name", "活动商品" + i);
            server.data.getAsJsonArray("goods").add(g);
            ids.add(String.valueOf(100 + i));
        }
        server.data.getAsJsonArray("promotions").get(1).getAsJsonObject().add("goods_ids", ids);
        ActivitiesActivity.start(host(), "夏日饮品节", "1");
        ActivitiesActivity activity = next(ActivitiesActivity.class);
        waitUntil(() -> promoted(activity).size() == 21);
        assertEquals("活动商品19", promoted(activity).get(20));
        String card = texts(row(activity, "活动商品0"));
        // The copies keep goods 1's sales, minimum and earnings fields, which the card shows.
        assertTrue(card, card.contains("已售356瓶｜24瓶起批") && card.contains("预计收益：\n¥0.80/瓶"));
        RecyclerView rv = activity.findViewById(R.id.recyclerview);
        scrollToEnd(rv);
        waitUntil(() -> promoted(activity).size() == 31);
        scrollToEnd(rv);
        waitText(activity, "没有更多了");
        assertEquals(31, promoted(activity).size());
    }

    @Test
    public void articlesListOpenAndShare() throws Exception {
        ArticleListActivity.start(host());
        ArticleListActivity list = next(ArticleListActivity.class);
        waitText(list, "小店进货省钱攻略");
        assertTrue(shown(list).contains("鲸选商城五月新品上架\n新品\n2024-05-01\n"));
        row(list, "小店进货省钱攻略").performClick();
        ArticleDetailActivity detail = next(ArticleDetailActivity.class);
        // The detail page's web view is the first child of the webView container; the link it
        // loaded must serve the article text.
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) detail.findViewById(R.id.webView)).getChildAt(0);
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        String link = shadowOf(web).getLastLoadedUrl();
        assertTrue(fetch(link).contains("按箱规整箱进货"));
        detail.findViewById(R.id.tv_right).performClick();
        // tv_right opens a three-item share board: item 2 copies the link to the clipboard, and
        // item 0 shares to WEIXIN through ShareAction, whose lastShare gives the platform, URL and
        // title used.
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, board.getListView().getCount());
        assertEquals("复制链接", board.getListView().getItemAtPosition(2));
        shadowOf(board).clickOnItem(2);
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clip.getText().toString());
        detail.findViewById(R.id.tv_right).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastShare.getPlatform());
        assertEquals(link, ShareAction.lastShare.getMedia().getUrl());
        assertEquals("小店进货省钱攻略", ShareAction.lastShare.getMedia().getTitle());
        assertEquals("成功了", toast());
    }

    @Test
    public void oftenBoughtListsOrderedGoodsAndAddsToCart() throws Exception {
        OftenBuyListActivity.start(host());
        OftenBuyListActivity list = next(OftenBuyListActivity.class);
        waitText(list, "洁云卷纸 10卷");
        // User 1's orders include goods 10. Adding it from this list saves 1 to the cart, and
        // tapping its row opens GoodsDetailActivity with id 10.
        assertTrue(shown(list).contains("洁云卷纸 10卷\n2024-05-20 10:15:00\n¥19.90\n"));
        assertEquals(View.GONE, list.findViewById(R.id.layout_nodata_ll).getVisibility());
        addCartDialog(list, "洁云卷纸 10卷").findViewById(R.id.tv_commit).performClick();
        waitUntil(() -> cart().contains("10:1"));
        row(list, "洁云卷纸 10卷").performClick();
        assertEquals("10", next(GoodsDetailActivity.class).getIntent().getStringExtra("id"));

        // The second account has no orders, so the list shows its no-data view and message.
        loginAs("13800000002", "123456");
        OftenBuyListActivity.start(host());
        OftenBuyListActivity none = next(OftenBuyListActivity.class);
        waitUntil(() -> none.findViewById(R.id.layout_nodata_ll).getVisibility() == View.VISIBLE);
        assertTrue(shown(none).contains("抱歉，没有找到商品呢"));
    }
}
