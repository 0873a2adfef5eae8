/*
 * Runs end-to-end jobs on the payment confirmation screen reached from the order list. payScreen
 * logs in, opens order "0003" from the list in tab 2, ticks its goods in CheckOrderActivity, and
 * for date payment also picks the date option, then lands on CashPayActivity. sender picks a
 * delivery person from the popup list, and smsCode enters the captcha and the SMS code that the
 * test server recorded for that phone. Each test then checks the stored order via order3 and the
 * tab the order list moved to. payScreen must run first because it fills the shared orders field.
 */
package com.test.cheng.practice.view.customer.payment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jzxiang.pickerview.TimePickerDialog;
import com.test.cheng.practice.R;
import com.test.cheng.practice.ShopTest;
import com.test.cheng.practice.view.customer.personalcenter.CheckOrderActivity;
import com.test.cheng.practice.view.customer.personalcenter.OrderManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.test.cheng.practice.view.customer.personalcenter.OrderJobsTest.manager;
import static com.test.cheng.practice.view.customer.personalcenter.OrderJobsTest.tab;
import static com.test.cheng.practice.view.customer.personalcenter.OrderJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CashPayJobsTest extends ShopTest {
    /**
     * Set by payScreen and read after payment to see which tab and rows the order list shows.
     */
    private OrderManagerActivity orders;

    /** Order 3 (2 x 26.00, 10.00 鲸条 used) inspected from the list of orders to receive, all goods ticked. */
    private CashPayActivity payScreen(boolean cash) throws Exception {
        loginAs("13800000001", "123456");
        orders = manager(2);
        // Opens the row of order 0003 in tab 2 and taps its action button, which leads to
        // CheckOrderActivity.
        tap(row(tab(orders, 2, "0003"), "0003").findViewById(R.id.tv_action));
        CheckOrderActivity check = next(CheckOrderActivity.class);
        // Waits for the single goods row, so the tick below lands on a loaded item.
        waitUntil(() -> ((ViewGroup) check.findViewById(R.id.recyclerview)).getChildCount() == 1);
        tap(check.findViewById(R.id.chb_goods));
        // For date payment, the row on the check screen opens a dialog whose ll_cash_container
        // entry is chosen. The test below shows this leads to the "申请约定支付" title.
        if (!cash) {
            tap(check, R.id.rl_nickname);
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_cash_container));
        }
        tap(check, R.id.check_sure);
        CashPayActivity pay = next(CashPayActivity.class);
        // Waits until both the captcha value and its image are loaded, because smsCode types
        // captcha() and the code request would fail without it.
        waitUntil(() -> captcha() != null && ((ImageView) pay.findViewById(R.id.img_code)).getDrawable() != null);
        return pay;
    }

    /** Picks the delivery person in the bottom list. */
    private void sender(CashPayActivity pay, String name) throws Exception {
        // A one-element array lets the lambda hand the found list back out, since a lambda cannot
        // assign a local.
        ViewGroup[] list = new ViewGroup[1];
        // The popup lists only the people loaded so far, so it is reopened until the name appears.
        waitUntil(() -> {
            tap(pay, R.id.ll_sender_container); // the list shows the delivery people loaded so far
            list[0] = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerview);
            return texts(list[0]).contains(name);
        });
        tap(row(list[0], name));
    }

    /** Types the captcha, asks for the SMS code for the delivery person's phone and types it. */
    private void smsCode(CashPayActivity pay, String phone) throws Exception {
        type(pay.findViewById(R.id.edit_img_code), captcha());
        tap(pay, R.id.tv_get_phone_code);
        // The test server keeps each sent SMS code keyed by phone number, so the test can read the
        // code it must type.
        waitUntil(() -> server.smsCodes.containsKey(phone));
        type(pay.findViewById(R.id.edit_phone_code), server.smsCodes.get(phone));
    }

    /**
     * Index 2 of the orders array is the third order, the one reached as "0003".
     */
    private JsonObject order3() {
        return server.data.getAsJsonArray("orders").get(2).getAsJsonObject();
    }

    @Test
    public void payCashOnReceiptConfirmedByTheDeliveryPersonsCode() throws Exception {
        CashPayActivity pay = payScreen(true);
        // The amount is 2 x 26.00 = 52.00 of goods minus 10.00 鲸条, which gives 42.00.
        assertEquals("确认收款 ¥42.00 2024-05-18 16:05:00", text(pay, R.id.tv_title) + " " + text(pay, R.id.tv_order_amount) + " " + text(pay, R.id.tv_ordertime));
        // In cash mode the date row is hidden.
        assertEquals(View.GONE, pay.findViewById(R.id.rl_nickname).getVisibility());
        sender(pay, "黄师傅");
        assertEquals("黄师傅", text(pay, R.id.tv_choose_sender));
        smsCode(pay, "13900000003");
        tap(pay, R.id.check_sure);
        waitUntil(pay::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject o = order3();
        // After payment the order is in state 3 and keeps goods 52.00, 鲸条 10.00 and amount due
        // 42.00, with cash as the pay name.
        assertEquals("3 52.00 10.00 42.00 2.00 现金支付", o.get("order_state") + " " + o.get("goods_amount").getAsString() + " "
                + o.get("integral_money").getAsString() + " " + o.get("order_amount").getAsString() + " " + o.get("give_integral").getAsString()
                + " " + o.get("pay_name").getAsString());
        JsonObject buyer = server.data.getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("88.50 0.50", buyer.get("points").getAsString() + " " + buyer.get("frozen_points").getAsString());
        // the lists follow: the order waits for its review
        assertEquals(3, ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());
        tab(orders, 3, "2024051816050003");
    }

    @Test
    public void agreeAPaymentDateConfirmedByTheDeliveryPersonsCode() throws Exception {
        CashPayActivity pay = payScreen(false);
        assertEquals("申请约定支付 确认申请", text(pay, R.id.tv_title) + " " + text(pay, R.id.check_sure));
        tap(pay, R.id.rl_nickname);
        // Confirms without turning a wheel, so the picker's starting day, today, is taken.
        tap(((TimePickerDialog) pay.getSupportFragmentManager().findFragmentByTag("mpvtimesss")).getView().findViewById(R.id.picker_sure));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(pay, R.id.tv_nickname));
        sender(pay, "郑师傅");
        smsCode(pay, "13900000004");
        tap(pay, R.id.check_sure);
        waitUntil(pay::isFinishing);

        JsonObject o = order3();
        // A date payment leaves the order in state 1 and stores the chosen date with the same
        // amount due.
        assertEquals("1 " + today + " 约定支付 42.00", o.get("order_state") + " " + o.get("date").getAsString() + " "
                + o.get("pay_name").getAsString() + " " + o.get("order_amount").getAsString());
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());
        // In tab 1 the order row's action text shows the agreed date.
        assertEquals(today, ((TextView) row(tab(orders, 1, today), "0003").findViewById(R.id.tv_action)).getText().toString());
    }

    @Test
    public void thePaymentScreenChecksCaptchaDeliveryPersonCodeAndDate() throws Exception {
        CashPayActivity pay = payScreen(true);
        // Each check below is tripped in turn by supplying one more piece. First no captcha, then
        // no delivery person, then a wrong captcha, then a short SMS code, then a wrong one.
        tap(pay, R.id.tv_get_phone_code);
        assertEquals("请输入完整验证码", ShadowToast.getTextOfLatestToast());
        type(pay.findViewById(R.id.edit_img_code), captcha());
        tap(pay, R.id.tv_get_phone_code);
        assertEquals("请选择收货人", ShadowToast.getTextOfLatestToast());
        sender(pay, "黄师傅");
        // A value unequal to the real captcha: "1111" if the captcha is "0000", else "0000". This
        // makes the wrong-captcha path certain.
        type(pay.findViewById(R.id.edit_img_code), captcha().equals("0000") ? "1111" : "0000");
        tap(pay, R.id.tv_get_phone_code);
        waitUntil(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        smsCode(pay, "13900000003");
        // Five digits trip the completeness check before any server call.
        type(pay.findViewById(R.id.edit_phone_code), "12345");
        tap(pay, R.id.check_sure);
        assertEquals("请填写完整的短信验证码", ShadowToast.getTextOfLatestToast());
        // Six digits that differ from the sent code, chosen the same way as the wrong captcha.
        type(pay.findViewById(R.id.edit_phone_code), server.smsCodes.get("13900000003").equals("000000") ? "111111" : "000000");
        tap(pay, R.id.check_sure);
        waitUntil(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After both rejections the order is still in state 2, so nothing was committed.
        assertEquals(2, order3().get("order_state").getAsInt());

        // A second screen on the same order with iscash false checks the date mode. It asks for a
        // delivery person even when a code is typed, and then for a date.
        CashPayActivity onDate = Robolectric.buildActivity(CashPayActivity.class, new Intent(pay.getIntent()).putExtra("iscash", false)).setup().get();
        type(onDate.findViewById(R.id.edit_phone_code), "123456");
        tap(onDate, R.id.check_sure);
        assertEquals("请选择送货人", ShadowToast.getTextOfLatestToast());
        sender(onDate, "黄师傅");
        tap(onDate, R.id.check_sure);
        assertEquals("请选择支付日期", ShadowToast.getTextOfLatestToast());
    }
}
