/*
 * Walks the salesman's jobs through the shop screens against the test server's JSON data. The jobs
 * are browsing a brand's goods by category, the main screen's two salesman tabs, search, putting
 * goods in the cart, checkout on behalf of a chosen buyer, and the order list. Each test seeds or
 * edits server.data first, opens a screen through SalemanTest helpers such as main, brand or
 * checkout, and waits for a known text. It then checks what is shown, which intent was started, or
 * what the server recorded. The checkout tests chain screens: the payment screen starts the buyer
 * search or invoice list, and the choice shows up on the payment screen only after that child
 * screen finishes.
 */
package com.test.cheng.practice.view.saleman;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.customer.personalcenter.CustomerOrderDetailActivity;
import com.test.cheng.practice.view.CustomerMainActivity;
import com.test.cheng.practice.view.customer.GoodsListActivity;
import com.test.cheng.practice.view.customer.customerhome.CartCustomerActivity;
import com.test.cheng.practice.view.customer.payment.InvoiceListActivity;
import com.test.cheng.practice.view.customer.payment.InvoiceWritingActivity;
import com.test.cheng.practice.view.customer.payment.PaymentActivity;
import com.test.cheng.practice.view.customer.payment.PaymentSuccessActivity;
import com.test.cheng.practice.view.customer.personalcenter.OrderManagerActivity;
import com.test.cheng.practice.view.customer.register.SearchActivity;
import com.test.cheng.practice.view.main.GoodsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The salesman's jobs, from the hub's buy entry (or the screen the program opens, with its intent). */
public class SalemanJobsTest extends SalemanTest {

    @Test
    public void aBrandsGoodsTurnWithTheScreen() throws Exception {
        // Builds the brand screen directly with brand_id 2 in its intent, as the program starts
        // it.
        ActivityController<GoodsListInSaleManActivity> brand = Robolectric.buildActivity(GoodsListInSaleManActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsListInSaleManActivity.class).putExtra("brand_id", "2")).setup();
        waitText(brand.get(), "海豚苏打饼干 400g");
        // After the rebuild, the same goods must show again, so the category pages must come back
        // with working lists.
        brand.recreate(); // the system rebuilds the category pages from their saved state
        waitText(brand.get(), "海豚苏打饼干 400g");
    }

    @Test
    public void theSalesmansTabsAreHisHomeAndTheActivityTab() throws Exception {
        CustomerMainActivity main = main();
        TextView two = (TextView) main.findViewById(R.id.ll_two);
        assertEquals("商品活动", two.getText().toString());
        // The second tab's top compound drawable must come from the activity selector resource,
        // read back through its shadow.
        assertEquals(R.drawable.selector_huodong, shadowOf(two.getCompoundDrawables()[1]).getCreatedFromResId());
        waitText(main, "鲸选食品批发");
        // For the salesman, the home tag holds a SaleManHomeFragment, and the shopping tag holds
        // the brand fragment.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("CustomerHomeFragment") instanceof SaleManHomeFragment);
        two.performClick();
        waitText(main, "鲸泉饮用天然水 550ml");
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("CustomerShoppingGoodsFragment");
        assertTrue(tab instanceof SaleManBrandFragment && tab.isVisible());
    }

    @Test
    public void homeShowsTheSupplierAndItsBrandsAndABrandItsGoodsByCategoryPageByPage() throws Exception {
        goods("6").addProperty("status", "3");
        // Ten new goods in category 205 of brand 2, plus the soda biscuit already there, make 11.
        // The first page shows 10, and laying out the whole list loads the 11th.
        for (int i = 1; i <= 10; i++) addGoods("海豚薄饼 " + i, "205", "2");
        CustomerMainActivity main = main();
        waitText(main, "鲸选食品批发");
        String home = shown(main);
        assertTrue(home, home.contains("鲸选食品批发\n鲸泉\n海豚\n金穗\n") && !home.contains("洁云"));
        row(main, "海豚").performClick();
        GoodsListInSaleManActivity brand = next(GoodsListInSaleManActivity.class);
        waitText(brand, "海豚薄饼 10");
        String s = shown(brand);
        // Categories show as two rows of tabs, and the first subcategory's list must not contain
        // goods from another subcategory.
        assertTrue(s, s.contains("饼干糕点\n坚果炒货\n") && s.contains("饼干\n糕点\n") && !s.contains("海豚蛋黄派"));
        RecyclerView goods = (RecyclerView) brand.findViewById(R.id.recyclerview2);
        assertEquals(10, size(goods));
        layoutAll(goods);
        waitUntil(() -> size(goods) == 11);
        // Goods come newest first: the first one added in the loop is last among them, followed by
        // the older seeded biscuit.
        assertTrue(names(goods).endsWith("海豚薄饼 1\n海豚苏打饼干 400g\n"));
        tapText(brand, "糕点");
        // Switching subcategory replaces the list rather than appending to it, so the size drops
        // to 1.
        waitUntil(() -> size(goods) == 1);
        assertTrue(shown(brand).contains("海豚蛋黄派 20枚"));
        tapText(brand, "坚果炒货");
        waitText(brand, "海豚每日坚果 750g");
    }

    @Test
    public void brandGoodsGoIntoTheCartWithTheQuantityDialogOpenAndShowTheCart() throws Exception {
        GoodsListInSaleManActivity brand = brand("1");
        waitText(brand, "鲸泉饮用天然水 550ml");
        Dialog d = addToCart(row(brand, "鲸泉饮用天然水 550ml"), 1);
        waitUntil(() -> !d.isShowing());
        // The cart is compared as a whole string after the quantity dialog has closed.
        assertEquals("[4:1:48]", cart().toString());
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        row(brand, "鲸泉饮用天然水 550ml").performClick();
        // Tapping a row is checked only through the intent it started: the detail class with the
        // goods id as the id extra.
        Intent detail = started();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
        brand.findViewById(R.id.btn_shop).performClick();
        CartCustomerActivity cart = next(CartCustomerActivity.class);
        waitText(cart, "鲸泉饮用天然水 550ml");
    }

    @Test
    public void activityTabListsThePromotedGoodsSortedAndGoesToTheCartAndTheDetail() throws Exception {
        // Marking goods 5 as promoted gives the activity tab three goods to list.
        goods("5").addProperty("is_promote", "1");
        CustomerMainActivity main = main();
        RecyclerView goods = activityTab(main);
        waitUntil(() -> size(goods) == 3);
        assertTrue(shown(main).contains("鲸选食品批发"));
        assertEquals("海豚蛋黄派 20枚\n鲸泉鲜橙汁 1L\n鲸泉饮用天然水 550ml\n", names(goods));
        main.findViewById(R.id.rl_sale).performClick();
        // Tapping the sales sort reloads the same three goods in a different order.
        waitUntil(() -> names(goods).equals("鲸泉饮用天然水 550ml\n鲸泉鲜橙汁 1L\n海豚蛋黄派 20枚\n"));
        Dialog d = addToCart(row(main, "鲸泉饮用天然水 550ml"), 0);
        waitUntil(() -> !d.isShowing());
        assertEquals("[4:1:24]", cart().toString());
        row(main, "鲸泉鲜橙汁 1L").performClick();
        assertEquals("2", started().getStringExtra("id"));
    }

    @Test
    public void searchFromTheHomeTabFindsTheSuppliersGoodsAndFromTheActivityTabItsPromotedOnes() throws Exception {
        CustomerMainActivity main = main();
        waitText(main, "鲸选食品批发");
        EditText home = (EditText) main.getSupportFragmentManager().findFragmentByTag("CustomerHomeFragment").getView().findViewById(R.id.edittext);
        home.setText("鲸泉");
        // Firing the search IME action on the home field opens the goods list with every one of
        // the supplier's goods matching the keyword.
        home.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = (RecyclerView) next(GoodsListActivity.class).findViewById(R.id.recyclerview);
        waitUntil(() -> size(list) > 0);
        assertEquals("鲸泉苏打水 350ml\n鲸泉鲜橙汁 1L\n鲸泉饮用天然水 550ml\n", names(list));

        activityTab(main);
        // The activity tab's search field only opens a search screen. The list it leads to holds
        // just the promoted matches, two instead of three.
        main.getSupportFragmentManager().findFragmentByTag("CustomerShoppingGoodsFragment").getView().findViewById(R.id.edittext).performClick();
        SearchActivity search = next(SearchActivity.class);
        ((EditText) search.findViewById(R.id.edittext)).setText("鲸泉");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView promoted = (RecyclerView) next(GoodsListActivity.class).findViewById(R.id.recyclerview);
        waitUntil(() -> size(promoted) > 0);
        assertEquals("鲸泉鲜橙汁 1L\n鲸泉饮用天然水 550ml\n", names(promoted));
    }

    @Test
    public void atCheckoutTheSalesmanPicksTheBuyerByKeywordAndGetsThePreviewForThem() throws Exception {
        // With no buyer chosen, the choose prompt shows; after a buyer is picked it must be gone.
        PaymentActivity pay = checkout(null);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_choose).getVisibility());
        pay.findViewById(R.id.ll_buyer_info).performClick();
        SaleManSearchActivity search = next(SaleManSearchActivity.class);
        waitText(search, "吴九");
        assertTrue(shown(search).contains("孙七     13800000005\n广东省深圳市南山区\n周八     13800000006\n广东省广州市越秀区\n吴九     13800000007\n江苏省南京市玄武区\n"));
        ((EditText) search.findViewById(R.id.edittext)).setText("周");
        search.findViewById(R.id.tv_search).performClick();
        // Waits until the keyword search has dropped a non-matching buyer, so the row tapped next
        // comes from the filtered list.
        waitUntil(() -> !shown(search).contains("孙七"));
        row(search, "周八     13800000006").performClick();
        // Picking a buyer closes the search at once, and the payment screen then reloads its
        // preview for that buyer.
        assertTrue(search.isFinishing());
        waitText(pay, "收货人：周八     13800000006");
        String s = shown(pay);
        // The payable amount is the goods amount less that buyer's usable points: 107.60 − 17.00 =
        // 90.60, the same figures the placed order records.
        assertTrue(s, s.contains("广东省广州市越秀区北京路66号") && s.contains("共17.00鲸条，本单可用17.00鲸条") && s.contains("90.60"));
        assertEquals(View.GONE, pay.findViewById(R.id.ll_choose).getVisibility());
    }

    @Test
    public void theBuyersInvoicesAreListedAddedAndChosenFromTheCheckout() throws Exception {
        // Buyer 5 is chosen up front, so the payment screen starts with that buyer's remembered
        // invoice.
        PaymentActivity pay = checkout("5");
        waitText(pay, "普通发票(深圳孙七副食店)");
        pay.findViewById(R.id.ll_container_invoice).performClick();
        InvoiceListActivity list = next(InvoiceListActivity.class);
        waitText(list, "深圳孙七副食店");
        list.findViewById(R.id.tv_right).performClick();
        InvoiceWritingActivity form = next(InvoiceWritingActivity.class);
        ((CompoundButton) form.findViewById(R.id.btn_invoice_vat)).setChecked(true);
        int[] fields = {R.id.edit_company_name, R.id.edit_company_code, R.id.edit_address, R.id.edit_phone, R.id.edit_bank, R.id.edit_bankaccount};
        String[] values = {"孙七商贸有限公司", "91440305MA5D00077X", "深圳市南山区南海大道88号", "0755-2660005", "招商银行南山支行", "6225880100020003"};
        for (int i = 0; i < fields.length; i++) ((EditText) form.findViewById(fields[i])).setText(values[i]);
        form.findViewById(R.id.tv_sure).performClick();
        // Saving the form asks for confirmation in a dialog, and the payment screen only shows the
        // new invoice after it is confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        waitText(pay, "增值税发票(孙七商贸有限公司)");
        // The loading dialog must be dismissed once the invoice is applied.
        assertFalse(((Dialog) field(pay, "holdLoading")).isShowing());
        // The invoice just added is the last entry in the server's invoices; it must belong to
        // buyer 5, be of type 2 and be remembered.
        JsonObject added = server.data.getAsJsonArray("invoices").get(server.data.getAsJsonArray("invoices").size() - 1).getAsJsonObject();
        assertEquals("5|2|1|6225880100020003", added.get("user_id").getAsString() + "|" + added.get("inv_type").getAsString()
                + "|" + added.get("is_remember").getAsString() + "|" + added.get("bank_account").getAsString());

        InvoiceListActivity again = next(InvoiceListActivity.class);
        waitText(again, "孙七商贸有限公司");
        row(again, "深圳孙七副食店").findViewById(R.id.btn_personal).performClick();
        again.findViewById(R.id.add_invoice).performClick();
        waitText(pay, "普通发票(深圳孙七副食店)");
        assertFalse(((Dialog) field(pay, "holdLoading")).isShowing());
        // added is the same JsonObject held in server.data, so choosing the personal invoice must
        // have cleared its remembered flag in place.
        assertEquals("0", added.get("is_remember").getAsString());
    }

    @Test
    public void theOrderIsPlacedForTheBuyerAndLeavesTheSalesmansCart() throws Exception {
        // Buyer 6 is chosen up front; the postscript typed here must reach the order.
        PaymentActivity pay = checkout("6");
        ((EditText) pay.findViewById(R.id.et_postscript)).setText("上午送货");
        pay.findViewById(R.id.tv_submit).performClick();
        waitUntil(pay::isFinishing);
        Intent success = started();
        assertEquals(PaymentSuccessActivity.class.getName(), success.getComponent().getClassName());
        JsonObject order = lastOrder();
        assertEquals(order.get("order_id").getAsString(), success.getStringExtra("order_id"));
        for (String kv : new String[]{"user_id=6", "saleman_id=4", "supplier_id=1", "consignee=周八", "goods_amount=107.60",
                "integral_money=17.00", "order_amount=90.60", "give_integral=6.80", "postscript=上午送货", "order_state=2"}) {
            // Each pair's key is re-read from the order and rebuilt as key=value, so a mismatch
            // shows the key and both values, and the pair is used as the failure message.
            assertEquals(kv, kv.split("=")[0] + "=" + order.get(kv.split("=")[0]).getAsString());
        }
        assertEquals(2, order.getAsJsonArray("goods").size());
        // The cart is the salesman's, so placing the order for the buyer must empty it.
        assertEquals("[]", cart().toString());
        // Reads the sixth user entry by index and checks its points and frozen points after the
        // order.
        JsonObject buyer = server.data.getAsJsonArray("users").get(5).getAsJsonObject();
        assertEquals("0.00|9.20", buyer.get("points").getAsString() + "|" + buyer.get("frozen_points").getAsString());
    }

    @Test
    public void theSalesmansOrdersAreListedFromThePersonalTabAndOpenTheirDetail() throws Exception {
        CustomerMainActivity main = main();
        main.findViewById(R.id.ll_four).performClick();
        idleFor(100);
        main.findViewById(R.id.tv_all_order).performClick();
        OrderManagerActivity orders = next(OrderManagerActivity.class);
        waitText(orders, "订单编码：2024052109100007");
        String s = shown(orders);
        // The list holds only this salesman's orders; numbers from other orders must be absent.
        assertTrue(s, s.contains("2024051913000009") && !s.contains("2024052115400008") && !s.contains("2024050209300001"));
        row(orders, "订单编码：2024052109100007").performClick();
        CustomerOrderDetailActivity detail = next(CustomerOrderDetailActivity.class);
        waitText(detail, "订单编号：2024052109100007");
        s = shown(detail);
        assertTrue(s, s.contains("孙七") && s.contains("南海大道88号") && s.contains("海豚蛋黄派 20枚") && s.contains("120.10"));
    }
}
