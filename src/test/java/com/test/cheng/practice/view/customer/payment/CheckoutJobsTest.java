/*
 * Covers checkout from the cart: the order preview in PaymentActivity and placing the order. It
 * then follows the success screen's links, the invoice form and list, and the online payment
 * choice. preview seeds two cart lines in the test server and checks them out from the cart tab.
 * shown waits until the receiver line has loaded, and invoice and page read back what the server
 * stored and what a notice dialog loaded. Most tests start from preview and then assert on the
 * test server's data or on the preview's invoice text.
 */
package com.test.cheng.practice.view.customer.payment;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.test.cheng.practice.R;
import com.test.cheng.practice.ShopTest;
import com.test.cheng.practice.adapter.customer.personalcenter.CustomerOrderDetailActivity;
import com.test.cheng.practice.view.CustomerMainActivity;
import com.test.cheng.practice.view.customer.personalcenter.OrderManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.test.cheng.practice.view.customer.CartJobsTest.cartLine;
import static com.test.cheng.practice.view.customer.CartJobsTest.cartTab;
import static com.test.cheng.practice.view.customer.CartJobsTest.click;
import static com.test.cheng.practice.view.customer.CartJobsTest.find;
import static com.test.cheng.practice.view.customer.CartJobsTest.near;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checkout from the cart, the order preview, placing the order, invoices and the payment choice. */
public class CheckoutJobsTest extends ShopTest {

    /** The preview of cart lines 1 (goods 1 x48) and 2 (spec 17 x12), checked out from the cart tab, once shown. */
    PaymentActivity preview() throws Exception {
        // Goods 1 x48 at 1.20 gives 57.60, and spec 17 x12 at 2.50 gives 30.00. So the preview's
        // goods total is 87.60.
        cartLine(server, "1", "1", 48, "1.20", "0");
        cartLine(server, "2", "17", 12, "2.50", "3");
        click(cartTab(2).findViewById(R.id.tv_checkout));
        return shown(next(PaymentActivity.class));
    }

    /**
     * The preview counts as shown only when tv_username contains "收货人", meaning the address has
     * loaded.
     */
    static PaymentActivity shown(PaymentActivity pay) throws Exception {
        waitUntil(() -> texts(pay.findViewById(R.id.tv_username)).contains("收货人"));
        return pay;
    }

    /**
     * Returns the stored invoice with that inv_id, or null once it is deleted, as the deletion
     * waits rely on.
     */
    JsonObject invoice(String id) {
        return entity("invoices", "inv_id", id);
    }

    @Test
    public void orderIsPlacedFromTheCartAndLeavesIt() throws Exception {
        // 24 x 1.20 = 28.80 plus 12 x 2.50 = 30.00 gives 58.80. With 20.00 鲸条 all usable, 58.80 -
        // 20.00 = 38.80 is due.
        cartLine(server, "1", "1", 24, "1.20", "0");
        cartLine(server, "2", "17", 12, "2.50", "3");
        server.data.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("points", "20.00");
        View cart = cartTab(2);
        click(cart.findViewById(R.id.tv_checkout));
        PaymentActivity pay = shown(next(PaymentActivity.class));
        String shown = texts(pay.getWindow().getDecorView());
        assertTrue(shown, shown.contains("收货人：张三     13800000001\n广东省广州市天河区天河路100号"));
        assertTrue(shown, shown.contains("鲸泉饮用天然水 550ml") && shown.contains("原味 350ml"));
        assertEquals("¥58.80", text(pay, R.id.tv_goods_amount));
        assertEquals("共20.00鲸条，本单可用20.00鲸条", text(pay, R.id.tv_whale_couple));
        assertEquals("¥38.80", text(pay, R.id.tv_count));
        assertEquals("+ 3.60", text(pay, R.id.tv_jingtiao_reward2));
        assertEquals("普通发票(个人)", text(pay, R.id.tv_whale_invoice));

        ((EditText) pay.findViewById(R.id.et_postscript)).setText("上午送货");
        click(pay.findViewById(R.id.tv_submit));
        waitUntil(pay::isFinishing);
        // The placed order is appended as the twelfth entry, index 11, with id "12".
        JsonObject order = server.data.getAsJsonArray("orders").get(11).getAsJsonObject();
        assertEquals("12", order.get("order_id").getAsString());
        assertEquals("58.80 20.00 38.80 1 上午送货", order.get("goods_amount").getAsString() + " " + order.get("integral_money").getAsString()
                + " " + order.get("order_amount").getAsString() + " " + order.get("inv_id").getAsString() + " " + order.get("postscript").getAsString());
        // Placing the order empties the cart and spends all 20.00 鲸条.
        assertEquals(0, server.data.getAsJsonArray("carts").size());
        assertEquals("0.00", server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("points").getAsString());
        // The cart tab hides its bottom bar once the cart is empty.
        waitUntil(() -> cart.findViewById(R.id.ll_bottom).getVisibility() == View.GONE);

        Intent success = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("12", success.getStringExtra("order_id"));
        PaymentSuccessActivity done = Robolectric.buildActivity(PaymentSuccessActivity.class, success).setup().get();
        // The order button starts three activities in this order: the order detail for order 12,
        // the order manager, and the main screen.
        click(done.findViewById(R.id.tv_to_order));
        Intent detail = shadowOf(done).getNextStartedActivity();
        assertEquals(CustomerOrderDetailActivity.class.getName() + " 12", detail.getComponent().getClassName() + " " + detail.getStringExtra("order_id"));
        assertEquals(OrderManagerActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertEquals(CustomerMainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        // A fresh success screen is built, so the next started activity comes from the shopping
        // button alone. That button starts the main screen and finishes the success screen.
        done = Robolectric.buildActivity(PaymentSuccessActivity.class, success).setup().get();
        click(done.findViewById(R.id.tv_to_shopping));
        assertEquals(CustomerMainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    @Test
    public void withNoInvoiceOnRecordTheFormSavesOneAndThePreviewShowsIt() throws Exception {
        // Index 1 is removed before index 0. Removing 0 first would shift the second invoice to
        // index 0 and leave it in place.
        server.data.getAsJsonArray("invoices").remove(1);
        server.data.getAsJsonArray("invoices").remove(0);
        PaymentActivity pay = preview();
        assertEquals("不开发票", text(pay, R.id.tv_whale_invoice));
        click(pay.findViewById(R.id.ll_container_invoice));
        InvoiceWritingActivity form = next(InvoiceWritingActivity.class);
        click(form.findViewById(R.id.btn_invoice_common));
        click(form.findViewById(R.id.btn_company));
        ((EditText) form.findViewById(R.id.edit_company_name)).setText("张三商行");
        ((EditText) form.findViewById(R.id.edit_company_code)).setText("91440106MA59C0009X");
        click(form.findViewById(R.id.tv_sure));
        // Saving shows a confirmation dialog naming the invoice type. Its sure button stores the
        // invoice and closes the form.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("普通发票"));
        click(dialog.findViewById(R.id.tv_dialog_sure));
        waitUntil(form::isFinishing);
        next(InvoiceListActivity.class);
        JsonObject inv = invoice("4");
        // A common company invoice is stored as type 1 with the typed name and tax number, and is
        // marked remembered.
        assertEquals("1 张三商行 91440106MA59C0009X 1", inv.get("inv_type").getAsString() + " " + inv.get("inv_payee").getAsString()
                + " " + inv.get("inv_number").getAsString() + " " + inv.get("is_remember").getAsString());
        waitUntil(() -> text(pay, R.id.tv_whale_invoice).equals("普通发票(张三商行)"));
    }

    @Test
    public void invoiceListRemembersOneDeletesTwoAndAddsOne() throws Exception {
        PaymentActivity pay = preview();
        click(pay.findViewById(R.id.ll_container_invoice));
        InvoiceListActivity list = next(InvoiceListActivity.class);
        waitUntil(() -> find(list.getWindow().getDecorView(), "增值税发票") != null);
        // Chooses the button in the row that shows "增值税发票". add_invoice then commits the choice
        // and closes the list.
        click(near(list.getWindow().getDecorView(), "增值税发票", R.id.btn_personal));
        click(list.findViewById(R.id.add_invoice));
        waitUntil(list::isFinishing);
        // The remembered flag moves from invoice 1 to invoice 2.
        assertEquals("0 1", invoice("1").get("is_remember").getAsString() + " " + invoice("2").get("is_remember").getAsString());
        waitUntil(() -> text(pay, R.id.tv_whale_invoice).equals("增值税发票(广州张三鲸选便利店)"));

        click(pay.findViewById(R.id.ll_container_invoice));
        InvoiceListActivity again = next(InvoiceListActivity.class);
        waitUntil(() -> find(again.getWindow().getDecorView(), "增值税发票") != null);
        click(near(again.getWindow().getDecorView(), "普通发票", R.id.bt_delete));
        waitUntil(() -> invoice("1") == null);
        // A short idle lets the list redraw before the next row is searched.
        idleFor(100);
        click(near(again.getWindow().getDecorView(), "增值税发票", R.id.bt_delete));
        waitUntil(() -> invoice("2") == null);
        idleFor(100);
        assertFalse(texts(again.getWindow().getDecorView()).contains("增值税发票"));
        // With the list emptied, tv_right opens a new form and closes the list.
        click(again.findViewById(R.id.tv_right));
        next(InvoiceWritingActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void invoiceFormChecksEachTypesFields() throws Exception {
        loginAs("13800000001", "123456");
        InvoiceWritingActivity.start(host(), 0);
        InvoiceWritingActivity form = next(InvoiceWritingActivity.class);
        // A common company invoice needs the company name, then the tax number.
        click(form.findViewById(R.id.btn_invoice_common));
        click(form.findViewById(R.id.btn_company));
        click(form.findViewById(R.id.tv_sure));
        assertEquals("请填写企业名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edit_company_name)).setText("张三商行");
        click(form.findViewById(R.id.tv_sure));
        assertEquals("请填写纳税人识别号", ShadowToast.getTextOfLatestToast());

        click(form.findViewById(R.id.btn_invoice_vat));
        ((EditText) form.findViewById(R.id.edit_company_code)).setText("91440106MA59C0009X");
        // VAT fields are checked in this order. Each pass submits, expects that field's toast,
        // then fills field i with "x" + i. So the address is stored as x0 and the account as x3.
        int[] fields = {R.id.edit_address, R.id.edit_phone, R.id.edit_bank, R.id.edit_bankaccount};
        String[] toasts = {"请填写注册地址", "请输入手机号", "请填写开户银行", "请填写银行账号"};
        for (int i = 0; i < fields.length; i++) {
            click(form.findViewById(R.id.tv_sure));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            ((EditText) form.findViewById(fields[i])).setText("x" + i);
        }
        click(form.findViewById(R.id.tv_sure));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("增值税发票", ((TextView) dialog.findViewById(R.id.tv_inv_type)).getText().toString());
        click(dialog.findViewById(R.id.tv_dialog_sure));
        waitUntil(form::isFinishing);
        next(InvoiceListActivity.class);
        // A VAT invoice is stored as type 2, as the next new id, 4.
        assertEquals("2 x0 x3", invoice("4").get("inv_type").getAsString() + " " + invoice("4").get("inv_address").getAsString()
                + " " + invoice("4").get("bank_account").getAsString());

        InvoiceWritingActivity.start(host(), 0);
        InvoiceWritingActivity personal = next(InvoiceWritingActivity.class);
        click(personal.findViewById(R.id.btn_invoice_common));
        // A personal common invoice needs no fields, and its payee shows as "个人".
        click(personal.findViewById(R.id.tv_sure));
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("普通发票 个人", ((TextView) dialog.findViewById(R.id.tv_inv_type)).getText() + " " + ((TextView) dialog.findViewById(R.id.tv_inv_payee)).getText());
        click(dialog.findViewById(R.id.tv_dialog_sure));
        waitUntil(() -> invoice("5") != null);
        assertEquals("1 个人 1", invoice("5").get("inv_type").getAsString() + " " + invoice("5").get("inv_payee").getAsString()
                + " " + invoice("5").get("is_remember").getAsString());
    }

    @Test
    public void noInvoiceChoiceClosesTheFormAndThePreviewSaysSo() throws Exception {
        PaymentActivity pay = preview();
        click(pay.findViewById(R.id.ll_container_invoice));
        click(next(InvoiceListActivity.class).findViewById(R.id.tv_right));
        InvoiceWritingActivity form = next(InvoiceWritingActivity.class);
        // Submitting with no type chosen offers "不开发票". Confirming it clears the remembered flag
        // on invoice 1.
        click(form.findViewById(R.id.tv_sure));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("不开发票", ((TextView) dialog.findViewById(R.id.tv_inv_type)).getText().toString());
        click(dialog.findViewById(R.id.tv_dialog_sure));
        waitUntil(form::isFinishing);
        waitUntil(() -> text(pay, R.id.tv_whale_invoice).equals("不开发票"));
        assertEquals("0", invoice("1").get("is_remember").getAsString());
    }

    @Test
    public void invoiceNoticePagesOpenFromTheForm() throws Exception {
        loginAs("13800000001", "123456");
        InvoiceWritingActivity.start(host(), 0);
        InvoiceWritingActivity form = next(InvoiceWritingActivity.class);
        // tv_right and img_tips each open a notice dialog, and page reads which asset URL it
        // loaded.
        click(form.findViewById(R.id.tv_right));
        assertEquals("file:///android_asset/invoice_needs2know.html", page(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发票须知"));
        click(form.findViewById(R.id.img_tips));
        assertEquals("file:///android_asset/invoice_shuoming.html", page(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发票税号说明"));
        // Opening the asset fails the test if the page file is not packaged.
        RuntimeEnvironment.getApplication().getAssets().open("invoice_shuoming.html").close();
    }

    /** The page that a shown notice dialog with that title loads. */
    static String page(View dialog, String title) {
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // The first child of the webview container is the WebView, whose shadow records the last
        // loaded URL.
        android.view.ViewGroup x5 = dialog.findViewById(R.id.webview);
        return shadowOf((android.webkit.WebView) x5.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void invoiceIsAttachedToACompletedOrder() throws Exception {
        // The first order starts with inv_id "0". The list opened for order "1" then attaches the
        // chosen invoice, 2.
        server.data.getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("inv_id", "0");
        loginAs("13800000001", "123456");
        InvoiceListActivity.start(host(), 0, "1");
        InvoiceListActivity list = next(InvoiceListActivity.class);
        waitUntil(() -> find(list.getWindow().getDecorView(), "增值税发票") != null);
        click(near(list.getWindow().getDecorView(), "增值税发票", R.id.btn_personal));
        click(list.findViewById(R.id.add_invoice));
        waitUntil(list::isFinishing);
        assertEquals("2", server.data.getAsJsonArray("orders").get(0).getAsJsonObject().get("inv_id").getAsString());
    }

    @Test
    public void onlinePaymentIsOneChoiceForTheAmountDue() throws Exception {
        // With 50.00 鲸条 against the 87.60 preview, the online screen shows 87.60 - 50.00 = 37.60.
        server.data.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("points", "50.00");
        PaymentActivity pay = preview();
        click(pay.findViewById(R.id.ll_payment));
        OnlinePayActivity online = next(OnlinePayActivity.class);
        assertEquals("¥37.60", text(online, R.id.tv_cash));
        // Alipay is picked first and then WeChat. Only WeChat stays checked, so the two boxes act
        // as one choice.
        click(online.findViewById(R.id.ll_alipay_container));
        click(online.findViewById(R.id.ll_wechat_pay));
        assertTrue(((CheckBox) online.findViewById(R.id.chb_wechat)).isChecked());
        assertFalse(((CheckBox) online.findViewById(R.id.chb_alipay)).isChecked());
    }
}
