/*
 * Drives the seller's goods management screens under Robolectric against the test server's goods
 * records, then checks both what the lists, dialogs and share board show and what the server holds
 * afterwards. goodsPage opens the seller main screen on first use and caches it with the home
 * fragment. It then takes a pager page by position and waits for its first reply. The row helpers
 * pick, tick and edit rows on those pages. Tests change server goods (status, stock) before or
 * between taps, so the next reload must reflect the new data. Replies are awaited with waitRows or
 * waitUntil, or with settle where the expected outcome is that nothing changes.
 */
package com.test.cheng.practice.view.seller;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.test.cheng.practice.R;
import com.test.cheng.practice.model.singleton.TokenSingleton;
import com.test.cheng.practice.view.SellerMainActivity;
import com.test.cheng.practice.view.common.MatrixImageActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods management: SellerHomeFragment's pages (0 出售中 = status 3, 1 已下架 = 2, 2 待上架 = 1), the detail and the search. */
public class GoodsManageJobsTest extends SellerTest {
    /**
     * Filled lazily by the first goodsPage call and reused after it, so each test opens the seller
     * screen at most once and later pages come from the same home fragment.
     */
    private SellerMainActivity main;
    private Fragment home;

    /** The goods page at pos once its first reply is shown: n rows, or the empty view for 0. */
    private View goodsPage(int pos, int n) throws Exception {
        if (main == null) {
            main = openSeller();
            home = main.getSupportFragmentManager().findFragmentByTag("SellerHomeFragment");
        }
        // Looks the page fragment up by the tag its pager gives it, so the view returned is that
        // of the page at pos inside the cached home fragment.
        View page = page(home, R.id.vp_goods, pos).getView();
        // A count of 0 would be met before any reply if the list starts empty, so the visible
        // empty view (swipe2) is the sign instead.
        if (n == 0) {
            waitUntil(() -> page.findViewById(R.id.swipe2).getVisibility() == View.VISIBLE);
        } else {
            waitRows(page, n);
        }
        return page;
    }

    /**
     * Clicks the frame around the row's checkbox rather than the box itself. A second tick on the
     * same row unticks it, as tickOneOrAll shows.
     */
    private static void tick(View page, int pos) {
        row(rows(page), pos).findViewById(R.id.frame_ckb).performClick();
    }

    private static boolean ticked(View page, int pos) {
        return ((CheckBox) row(rows(page), pos).findViewById(R.id.chb_item)).isChecked();
    }

    /** Opens the row's edit dialog, types price and stock and confirms. */
    private static void edit(View row, String price, String stock) {
        // The right action is the edit button only on rows that are not on sale; on on-sale rows
        // the same view is the share button. The helper therefore fits only rows whose right
        // action reads as edit.
        row.findViewById(R.id.tv_action_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_goods_price)).setText(price);
        ((EditText) dialog.findViewById(R.id.et_goods_kucun)).setText(stock);
        dialog.findViewById(R.id.tv_dialog_sure).performClick();
    }

    /** Lets replies that could come arrive. */
    private static void settle() throws Exception {
        // About ten rounds of 50 ms on the main looper plus 30 ms of real sleep, roughly 800 ms,
        // so background replies can post back. It is used where the test asserts that nothing
        // changed and so has no condition to wait on.
        for (int i = 0; i < 10; i++) {
            idleFor(50);
            Thread.sleep(30);
        }
    }

    @Test
    public void listsPageByPageRefreshAndEmptyView() throws Exception {
        goods("8").addProperty("status", "3"); // 8 goods on sale (2 pages), none waiting
        // With goods 8 on sale, 8 goods qualify. The first page shows 5, one push-up adds the
        // other 3, and a second push-up finds none.
        View onSale = goodsPage(0, 5);
        assertEquals("批量下架", text(onSale, R.id.tv_multi_manage).getText());
        assertTrue(texts(row(rows(onSale), 0)).startsWith("鲸泉饮用天然水 550ml\n¥1.20\n建议售价：¥2.00\n库存：480瓶\n已销售：356瓶\n查看详情\n分享"));
        drag(onSale.findViewById(R.id.swipe), -300);
        waitRows(onSale, 8);
        drag(onSale.findViewById(R.id.swipe), -300);
        assertEquals("列表已加载完毕!", ShadowToast.getTextOfLatestToast());
        // Settling before the count shows that no late page adds rows after the last-page toast.
        settle();
        assertEquals(8, rows(onSale).getAdapter().getItemCount());

        // No goods has status 1 here, so the waiting page shows its empty view and hides the batch
        // bar.
        View waiting = goodsPage(2, 0);
        assertEquals("暂无商品数据哦", text(waiting, R.id.tv_nodata_tips).getText());
        assertEquals(View.GONE, waiting.findViewById(R.id.ll_bottom).getVisibility());
        // The change is made only on the server. The page learns of it when it is pulled down on
        // the empty view's own refresh layout, after which the list layout comes back.
        goods("8").addProperty("status", "1");
        drag(waiting.findViewById(R.id.swipe2), 300);
        waitRows(waiting, 1);
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.swipe).getVisibility());
        assertEquals("批量上架", text(waiting, R.id.tv_multi_manage).getText());
        // Stock of goods 1 drops from 480 to 470 on the server, so the refreshed first row must
        // show the new figure. A pull-down replaces both loaded pages with page 1.
        goods("1").addProperty("goods_number", "470");
        drag(onSale.findViewById(R.id.swipe), 300);
        waitRows(onSale, 5); // page 1 again, as the server has it now
        assertTrue(texts(row(rows(onSale), 0)).contains("库存：470瓶"));
    }

    @Test
    public void tickOneOrAll() throws Exception {
        View onSale = goodsPage(0, 5);
        CheckBox all = (CheckBox) onSale.findViewById(R.id.chb_all);
        tick(onSale, 1);
        assertTrue(ticked(onSale, 1));
        assertFalse(ticked(onSale, 0));
        assertFalse(all.isChecked());
        onSale.findViewById(R.id.frame_checkall).performClick();
        assertTrue(all.isChecked());
        assertTrue(ticked(onSale, 0) && ticked(onSale, 4));
        tick(onSale, 4);
        assertFalse(ticked(onSale, 4));
        assertFalse(all.isChecked());
    }

    @Test
    public void takeOffSaleAndPutOnSale() throws Exception {
        View onSale = goodsPage(0, 5);
        View off = goodsPage(1, 1);
        // Rows 0 and 1 of the on-sale list are goods 1 and 2. After the batch they go to status 2
        // and a different goods heads the on-sale list.
        tick(onSale, 0);
        tick(onSale, 1);
        onSale.findViewById(R.id.tv_multi_manage).performClick();
        waitRows(off, 3); // every list reloads: 1, 2, 6
        assertEquals("2", goods("1").get("status").getAsString());
        assertEquals("2", goods("2").get("status").getAsString());
        waitUntil(() -> texts(row(rows(onSale), 0)).startsWith("鲸泉苏打水"));
        // Row 2 of the reloaded off-sale list is goods 6, which the batch puts back to status 3,
        // leaving 2 off-sale rows.
        tick(off, 2);
        off.findViewById(R.id.tv_multi_manage).performClick();
        waitRows(off, 2);
        assertEquals("3", goods("6").get("status").getAsString());
    }

    @Test
    public void batchChecks() throws Exception {
        View onSale = goodsPage(0, 5);
        View off = goodsPage(1, 1);
        tick(onSale, 3); // 海豚苏打饼干 has no stock; taking it off sale is allowed
        onSale.findViewById(R.id.tv_multi_manage).performClick();
        waitRows(off, 2);
        assertEquals("2", goods("4").get("status").getAsString());
        // A stockless goods ticked on its own produces only the toast. settle then lets any reply
        // land, and goods 4 keeps status 2.
        tick(off, 0); // alone it is not sent
        off.findViewById(R.id.tv_multi_manage).performClick();
        settle();
        assertEquals("商品中库存为0的请编辑完再上架", ShadowToast.getTextOfLatestToast());
        // Row 0 stays ticked, so the batch holds both goods. Only goods 6 changes status, while
        // the stockless goods 4 stays off sale.
        tick(off, 1); // with another, the other goes on sale
        off.findViewById(R.id.tv_multi_manage).performClick();
        waitUntil(() -> "3".equals(goods("6").get("status").getAsString()));
        assertEquals("2", goods("4").get("status").getAsString());
    }

    @Test
    public void editPriceAndStock() throws Exception {
        View off = goodsPage(1, 1);
        View row = row(rows(off), 0);
        assertEquals("编辑", text(row, R.id.tv_action_right).getText());
        row.findViewById(R.id.tv_action_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("海豚每日坚果 750g", text(dialog.findViewById(R.id.tv_title), R.id.tv_title).getText());
        assertEquals("35", text(dialog.findViewById(R.id.et_goods_kucun), R.id.et_goods_kucun).getText().toString());
        // The first dialog is dismissed after the prefilled values are checked, so nothing is
        // sent. edit then opens a fresh dialog.
        dialog.dismiss();
        edit(row, "45.5", "20");
        waitUntil(() -> texts(row(rows(off), 0)).contains("库存：20盒"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The server keeps the typed 45.5 with two decimals, as 45.50.
        assertEquals("45.50", goods("6").get("shop_price").getAsString());
        assertEquals("20", goods("6").get("goods_number").getAsString());
        assertTrue(texts(row(rows(off), 0)).contains("¥45.5"));
    }

    @Test
    public void editDialogChecks() throws Exception {
        View off = goodsPage(1, 1);
        edit(row(rows(off), 0), "0", "20");
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        // The empty price and the fractional stock both go through the same dialog. Only the
        // unchanged server values after settle show that neither reached goods 6.
        edit(row(rows(off), 0), "", "20");
        edit(row(rows(off), 0), "45", "1.5");
        assertEquals("修改失败,请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // kept for a correction
        settle();
        assertEquals("39.00", goods("6").get("shop_price").getAsString());
        assertEquals("35", goods("6").get("goods_number").getAsString());
        // With price 45 and no stock typed, the stock is sent as 0, so the server ends at 45.00
        // and 0.
        edit(row(rows(off), 0), "45", ""); // no stock typed: 0
        waitUntil(() -> "0".equals(goods("6").get("goods_number").getAsString()));
        assertEquals("45.00", goods("6").get("shop_price").getAsString());
    }

    @Test
    public void shareGoodsAndShop() throws Exception {
        View onSale = goodsPage(0, 5);
        View share = row(rows(onSale), 0).findViewById(R.id.tv_action_right);
        assertEquals("分享", ((android.widget.TextView) share).getText());
        share.performClick();
        shareBoard(2);
        assertEquals(server.url() + "goods.php?id=1", clipboard());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        share.performClick();
        shareBoard(0);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastShare.getPlatform());
        assertEquals("鲸泉饮用天然水 550ml", ShareAction.lastShare.getMedia().getTitle());
        assertEquals(server.url() + "goods.php?id=1", ShareAction.lastShare.getMedia().getUrl());

        // The shop share starts from the home fragment's own share button, not from a row. Its
        // link only has to start with the server address, and the copy entry must give the same
        // link as the platform share.
        home.getView().findViewById(R.id.tv_share).performClick();
        shareBoard(1);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.lastShare.getPlatform());
        assertEquals("鲸选食品批发", ShareAction.lastShare.getMedia().getTitle());
        String shopLink = ShareAction.lastShare.getMedia().getUrl();
        assertTrue(shopLink.startsWith(server.url()));
        home.getView().findViewById(R.id.tv_share).performClick();
        shareBoard(2);
        assertEquals(shopLink, clipboard());
    }

    @Test
    public void goodsDetail() throws Exception {
        View onSale = goodsPage(0, 5);
        row(rows(onSale), 0).performClick();
        GoodsManageDetailActivity detail = next(GoodsManageDetailActivity.class);
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_goodsname).getText().length() > 0);
        View v = detail.getWindow().getDecorView();
        assertEquals("鲸泉饮用天然水 550ml", text(v, R.id.tv_goodsname).getText());
        assertEquals("6901234500001", text(v, R.id.tv_goods_sn_value).getText());
        assertEquals("弱碱性天然水，整箱24瓶", text(v, R.id.tv_goods_descripe).getText());
        assertEquals("饮用水", text(v, R.id.tv_goods_category_value).getText());
        // Label and value sit in two views, so they are joined before the comparison.
        assertEquals("产地:广东河源", text(v, R.id.tv_1).getText() + "" + text(v, R.id.tv_1_value).getText());
        assertTrue(text(v, R.id.tv_11_value).getText().toString().endsWith("1.20"));
        assertTrue(text(v, R.id.tv_12_value).getText().toString().endsWith("2.00"));
        assertEquals("480瓶", text(v, R.id.tv_13_value).getText());
        assertEquals("瓶", text(v, R.id.tv_14_value).getText());
        assertEquals("1", text(v, R.id.indicator2).getText());

        // The banner's first child is taken as its ViewPager. Tapping the first picture starts the
        // picture viewer with a one-item list holding that picture's address.
        ViewPager pictures = (ViewPager) ((ViewGroup) v.findViewById(R.id.convenientbanner)).getChildAt(0);
        pictures.getChildAt(0).performClick();
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MatrixImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Arrays.asList(server.url() + "images/goods1.png"), viewer.getStringArrayListExtra("url"));

        // The description fragment's web view loads the desc page with the login token as ecs_id,
        // and that page carries the goods' stored description.
        String desc = loadedUrl(detail.getSupportFragmentManager().findFragmentByTag("goodsdetail").getView());
        assertEquals(server.url() + "goods.php?act=desc&id=1&ecs_id=" + TokenSingleton.getToken(), desc);
        assertTrue(fetch(desc).contains(goods("1").get("goods_desc").getAsString()));
    }

    @Test
    public void searchOwnGoods() throws Exception {
        // The waiting page starts with goods 8 as its single row, so it can later show that the
        // search's put-on-sale reloads the home lists.
        View waiting = goodsPage(2, 1);
        home.getView().findViewById(R.id.tv_search).performClick();
        SearchSellActivity search = next(SearchSellActivity.class);
        View v = search.getWindow().getDecorView();
        ((EditText) v.findViewById(R.id.edittext)).setText("5"); // goods 1, 3, 6, 7, 8, 9: 2 pages
        v.findViewById(R.id.tv_search).performClick();
        RecyclerView list = waitRows(v, 5);
        drag(v.findViewById(R.id.swipe), -300);
        waitRows(v, 6);
        drag(v.findViewById(R.id.swipe), -300);
        assertEquals("列表已加载完毕!", ShadowToast.getTextOfLatestToast());

        // The search rows use the same actions as the goods pages. Here the on/off-sale button
        // flips its label after the server sets status 3.
        View row = row(list, 4); // 金穗花生油 5L, waiting to go on sale
        assertTrue(texts(row).startsWith("金穗花生油 5L"));
        assertEquals("上架", text(row, R.id.tv_shangxiajia).getText());
        row.findViewById(R.id.tv_shangxiajia).performClick();
        waitUntil(() -> "下架".equals(text(row(list, 4), R.id.tv_shangxiajia).getText().toString()));
        assertEquals("3", goods("8").get("status").getAsString());
        // the goods lists reload after the change: nothing waits any more
        waitUntil(() -> waiting.findViewById(R.id.swipe2).getVisibility() == View.VISIBLE);

        // Off-sale search rows offer both put-on-sale and edit, and edit goes through the same
        // dialog as on the goods pages.
        assertEquals("上架", text(row(list, 2), R.id.tv_shangxiajia).getText()); // 海豚每日坚果 is off sale
        assertEquals("编辑", text(row(list, 2), R.id.tv_action_right).getText());
        edit(row(list, 2), "41", "30");
        waitUntil(() -> "30".equals(goods("6").get("goods_number").getAsString()));
        assertEquals("41.00", goods("6").get("shop_price").getAsString());

        row(list, 0).findViewById(R.id.tv_shangxiajia).performClick(); // take 鲸泉饮用天然水 off sale
        waitUntil(() -> "2".equals(goods("1").get("status").getAsString()));
        row(list, 1).findViewById(R.id.tv_action_right).performClick(); // share 鲸泉苏打水
        shareBoard(2);
        assertEquals(server.url() + "goods.php?id=3", clipboard());
        // Tapping a search row opens the detail screen with the goods id as a string extra.
        row(list, 1).performClick();
        assertEquals("3", next(GoodsManageDetailActivity.class).getIntent().getStringExtra("goods_id"));
    }
}
