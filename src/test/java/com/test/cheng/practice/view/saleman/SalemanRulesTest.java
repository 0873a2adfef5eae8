/*
 * Pins down the rules the salesman screens rely on. A brand's category tabs page on their own up
 * to a last-page footer, and the activity tab's three sort buttons set both the order and the
 * price arrow. Activity-tab paging stops at an empty page and starts again on a new sort, and the
 * buyer picked at checkout reaches both the preview and the placed order. Tests edit server.data
 * before opening screens and compare lists through size, names and the ids helper below.
 */
package com.test.cheng.practice.view.saleman;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.SaleManShouyeVo;
import com.test.cheng.practice.view.CustomerMainActivity;
import com.test.cheng.practice.view.customer.payment.PaymentActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the salesman's jobs rest on: the buyer choice, sorting, the last page. */
public class SalemanRulesTest extends SalemanTest {

    @Test
    public void eachCategoryTabOfABrandPagesOnItsOwnUpToItsLastPage() throws Exception {
        goods("6").addProperty("status", "3");
        // 21 new goods plus the seeded biscuit make 22 in this category: pages of 10 give 10, then
        // 20, then 22.
        for (int i = 1; i <= 21; i++) addGoods("海豚薄饼 " + i, "205", "2");
        GoodsListInSaleManActivity brand = brand("2");
        waitText(brand, "海豚薄饼 21");
        RecyclerView biscuits = (RecyclerView) brand.findViewById(R.id.recyclerview2);
        layoutAll(biscuits);
        waitUntil(() -> size(biscuits) == 20);
        // Leaving the tab at 20 and coming back must keep that tab's paging, so the next load
        // brings 22 instead of starting again.
        tapText(brand, "坚果炒货");
        waitText(brand, "海豚每日坚果 750g");
        tapText(brand, "饼干糕点");
        layoutAll(biscuits);
        waitUntil(() -> size(biscuits) == 22);
        assertTrue(names(biscuits).endsWith("海豚薄饼 2\n海豚薄饼 1\n海豚苏打饼干 400g\n"));
        layoutAll(biscuits);
        // The 22 goods fill adapter positions 0 to 21, so position 22 is the footer, which must
        // say there is nothing more.
        assertEquals("没有更多了", texts(biscuits.findViewHolderForAdapterPosition(22).itemView).trim());
    }

    @Test
    public void theActivityTabSortsByNewestSalesAndPriceWhoseRepeatedTapTurnsTheOrder() throws Exception {
        for (String id : new String[]{"4", "5", "7"}) goods(id).addProperty("is_promote", "1");
        CustomerMainActivity main = main();
        RecyclerView goods = activityTab(main);
        ImageView arrow = (ImageView) main.findViewById(R.id.img_ic_price);
        // taps, orders and arrows are read at the same index. Tapping price again turns descending
        // into ascending, and tapping sales or newest leaves the arrow in its plain state.
        String[] taps = {"price", "price", "sale", "price", "new"};
        String[] orders = {"7 5 4 2 1", "1 2 4 5 7", "1 4 2 7 5", "1 2 4 5 7", "7 5 4 2 1"};
        int[] arrows = {R.mipmap.list_toptodown_selected, R.mipmap.list_downtotop_selected, R.mipmap.list_downtotop_normal,
                R.mipmap.list_downtotop_selected, R.mipmap.list_downtotop_normal};
        for (int i = 0; i < taps.length; i++) {
            main.findViewById(taps[i].equals("price") ? R.id.rl_price : taps[i].equals("sale") ? R.id.rl_sale : R.id.rl_new).performClick();
            layoutAll(goods);
            assertEquals("cleared, no empty-result view while loading", "", texts(goods));
            // Copied into a local so the lambda can capture it, since the loop index is not
            // effectively final.
            String expected = orders[i];
            waitUntil(() -> ids(goods).equals(expected));
            assertEquals(taps[i], arrows[i], shadowOf(arrow.getDrawable()).getCreatedFromResId());
        }
    }

    /** The goods ids of the activity tab's list, in order. */
    static String ids(RecyclerView goods) {
        // Joins goods ids with single spaces and returns an empty string for an empty list; every
        // data item must be a GoodsBean or the cast fails.
        StringBuilder s = new StringBuilder();
        for (Object o : ((BaseQuickAdapter) goods.getAdapter()).getData()) {
            s.append(s.length() == 0 ? "" : " ").append(((SaleManShouyeVo.GoodsBean) o).getGoods_id());
        }
        return s.toString();
    }

    @Test
    public void theActivityTabPagesFromPageTwoOnUntilAnEmptyPageAndASortPagesAgain() throws Exception {
        for (String id : new String[]{"3", "4", "5", "7", "9"}) goods(id).addProperty("is_promote", "1");
        // Five seeded plus five new promoted goods, with goods 1 and 2 already promoted, make 12:
        // a first page of 10, then 2 on page two.
        for (int i = 1; i <= 5; i++) addGoods("海豚薄饼 " + i, "205", "2").addProperty("is_promote", "1");
        CustomerMainActivity main = main();
        RecyclerView goods = activityTab(main);
        waitUntil(() -> size(goods) == 10);
        layoutAll(goods);
        waitUntil(() -> size(goods) == 12);
        assertTrue(names(goods).endsWith("鲸泉鲜橙汁 1L\n鲸泉饮用天然水 550ml\n"));
        layoutAll(goods);
        // Another full layout asks for page three, which is empty; the count must still be 12
        // after idling.
        waitUntil(() -> goods.getAdapter().getItemCount() == 12);
        idleFor(100);
        assertEquals(12, size(goods));
        main.findViewById(R.id.rl_price).performClick();
        // A new sort restarts from the first page, 10 goods, and paging then reaches 12 again.
        waitUntil(() -> size(goods) == 10);
        layoutAll(goods);
        waitUntil(() -> size(goods) == 12);
    }

    @Test
    public void theLastBuyerChosenIsMarkedAndReachesThePreviewAndTheOrder() throws Exception {
        PaymentActivity pay = checkout("6");
        pay.findViewById(R.id.ll_buyer_info).performClick();
        SaleManSearchActivity search = next(SaleManSearchActivity.class);
        waitText(search, "吴九");
        for (String name : new String[]{"孙七     13800000005", "周八     13800000006", "吴九     13800000007"}) {
            // Buyer 6 was chosen when checkout opened, so only that buyer's checkbox is ticked.
            assertEquals(name, name.startsWith("周八"), ((CheckBox) row(search, name).findViewById(R.id.chb_select)).isChecked());
        }
        row(search, "孙七     13800000005").performClick();
        waitText(pay, "收货人：孙七     13800000005");
        String s = shown(pay);
        // With buyer 5, the usable points are 20.00: 87.60 + 20.00 = 107.60, the goods amount the
        // order test records.
        assertTrue(s, s.contains("广东省深圳市南山区南海大道88号") && s.contains("共20.00鲸条，本单可用20.00鲸条")
                && s.contains("87.60") && s.contains("普通发票(深圳孙七副食店)"));
        pay.findViewById(R.id.tv_submit).performClick();
        waitUntil(pay::isFinishing);
        JsonObject order = lastOrder();
        // The order must carry buyer 5, the 20.00 points, and invoice 3.
        assertEquals("5 20.00 3", order.get("user_id").getAsString() + " " + order.get("integral_money").getAsString() + " " + order.get("inv_id").getAsString());
    }
}
