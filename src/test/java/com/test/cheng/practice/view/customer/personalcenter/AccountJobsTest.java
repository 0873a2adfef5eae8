/*
 * Drives the buyer's personal centre, the account settings and the screens they open through
 * Robolectric, after logging in with the inherited loginAs. Each test opens a screen and taps
 * views through the click helpers of AccountTest. It then checks texts, toasts, the intents the
 * application recorded as started, and the server's own JSON read back through entity or
 * server.data. Edits are checked both on the screen that shows them and in the server's user
 * record, so each change has to go from the edit screen to the data and back to the display.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.test.cheng.practice.App;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.singleton.TokenSingleton;
import com.test.cheng.practice.model.singleton.UserSingleton;
import com.test.cheng.practice.request.UserRequest;
import com.test.cheng.practice.utils.SharePreferenceUtils;
import com.test.cheng.practice.view.CustomerMainActivity;
import com.test.cheng.practice.view.StartActivity;
import com.test.cheng.practice.view.start.InspectionActivity;
import com.test.cheng.practice.widget.wheel.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal centre and the account settings, against the server stand-in. */
public class AccountJobsTest extends AccountTest {

    /**
     * Enters the main screen as the app does: the autologin flag is written before the hub is
     * opened, and the activity started by the tv_to_bug tap is taken as CustomerMainActivity.
     */
    @Test
    public void personalCentreShowsTheUserAndOpensItsScreens() throws Exception {
        loginAs("13800000001", "123456");
        SharePreferenceUtils.putBoolean(App.getContext(), "key_autologin", true);
        click(open(StartActivity.class), R.id.tv_to_bug);
        // The start can come after the tap's work runs on the looper, so the test waits until an
        // intent is queued; peek leaves that intent in the queue.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        CustomerMainActivity main = next(CustomerMainActivity.class);
        // ll_four switches to the personal centre tab, and the 100 ms idle lets its user fields
        // fill before the name is read.
        click(main, R.id.ll_four);
        idleFor(100);
        assertEquals("张三", text(main, R.id.tv_name));
        assertEquals("用户名：13800000001", text(main, R.id.tv_user_name));
        // ids[i] is tapped and screens[i] is the class its intent must name, so the two arrays
        // must keep the same length and order.
        int[] ids = {R.id.tv_all_order, R.id.tv_order_unpaid, R.id.tv_order_unreceived, R.id.tv_order_uncomment,
                R.id.tv_order_finished, R.id.tv_inspection, R.id.tv_collect, R.id.tv_browing_history,
                R.id.tv_whale_coupon, R.id.tv_store_data, R.id.tv_account_setting};
        Class<?>[] screens = {OrderManagerActivity.class, OrderManagerActivity.class, OrderManagerActivity.class,
                OrderManagerActivity.class, OrderManagerActivity.class, InspectionActivity.class, MyCollectListActivity.class,
                BrowingHistoryActivity.class, WhaleCouponActivity.class, StoreDataManageActivity.class, AccountSettingActivity.class};
        // Intents from opening the main screen are still queued; clearing them makes each
        // getNextStartedActivity below return the one started by the tap just made.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The first five entries all open OrderManagerActivity and differ only in the position
            // extra, which equals i: 0 for all orders up to 4 for finished ones.
            if (i < 5) {
                assertEquals(i, started.getIntExtra("position", -1));
            }
        }
    }

    /**
     * The summary shows the alias, the labelled user name and the phone of the account logged in;
     * each entry tap is paired by index with the class given to next.
     */
    @Test
    public void accountSettingsShowTheSummaryAndOpenItsScreens() throws Exception {
        loginAs("13800000001", "123456");
        AccountSettingActivity settings = open(AccountSettingActivity.class);
        assertEquals("张三", text(settings, R.id.tv_username));
        assertEquals("用户名：13800000001", text(settings, R.id.tv_nick));
        assertEquals("13800000001", text(settings, R.id.tv_phone));
        int[] ids = {R.id.rl_userinfo, R.id.tv_account_secure, R.id.tv_feedback};
        Class<? extends Activity>[] screens = new Class[]{PersonalInfoActivity.class, AccountSecureActivity.class, FeedbackActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(settings, ids[i]);
            next(screens[i]);
        }
    }

    @Test
    public void aboutShowsTheAppAndItsVersion() throws Exception {
        loginAs("13800000001", "123456");
        click(open(AccountSettingActivity.class), R.id.tv_about_app);
        AboutSyjActivity about = next(AboutSyjActivity.class);
        // The name is compared with the app_name resource and the version only by its label
        // prefix, so the test holds whatever the version string is.
        assertEquals(about.getString(R.string.app_name), text(about, R.id.tv_app_name));
        assertTrue(text(about, R.id.tv_version).startsWith("版本号："));
    }

    @Test
    public void clearCacheEmptiesTheCacheAfterConfirming() throws Exception {
        loginAs("13800000001", "123456");
        // A file is put in the application cache directory first; its removal after the confirm
        // tap shows the confirm button itself empties the cache.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.jpg");
        assertTrue(cached.createNewFile());
        click(open(AccountSettingActivity.class), R.id.tv_clear_cache);
        clickInDialog(R.id.tv_dialog_confirm);
        assertFalse(cached.exists());
        assertEquals("成功清空缓存", toast());
    }

    @Test
    public void customerServiceDialsTheServiceNumber() throws Exception {
        loginAs("13800000001", "123456");
        click(open(AccountSettingActivity.class), R.id.tv_app_service);
        // The service entry starts ACTION_DIAL with a tel: URI, which only opens the dialer rather
        // than placing a call.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:075500000000", dial.getDataString());
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToTheHub() throws Exception {
        loginAs("13800000001", "123456");
        // The session token is kept so it can be put back after the logout has cleared it.
        String session = TokenSingleton.getToken();
        click(open(AccountSettingActivity.class), R.id.tv_logout);
        clickInDialog(R.id.tv_dialog_confirm);
        waitUntil(() -> UserSingleton.getUser() == null);
        next(StartActivity.class);
        assertEquals("", TokenSingleton.getToken());
        // Restoring the old token and calling getUserInfo directly asks the server about that
        // session; the reply status expected is 100.
        TokenSingleton.saveToken(session);
        assertEquals(100, UserRequest.getUserInfo().execute().body().getStatus());
    }

    @Test
    public void personalInfoEditsNicknameGenderAndBirthday() throws Exception {
        loginAs("13800000002", "123456");
        PersonalInfoActivity info = open(PersonalInfoActivity.class);
        assertEquals("李四", text(info, R.id.tv_nickname));
        assertEquals(info.getString(R.string.secret), text(info, R.id.tv_gender));
        // The server's record of user 2 is fetched once before any edit, and the assertions after
        // each edit read the alias, sex and birthday from this same object.
        JsonObject user = entity("users", "user_name", "13800000002");

        click(info, R.id.rl_nickname);
        EditNicknameActivity nickname = next(EditNicknameActivity.class);
        assertEquals("李四", text(nickname, R.id.edit_nickname));
        type(nickname, R.id.edit_nickname, "小李");
        // tv_right saves; the wait is on the info screen showing the new alias, after which the
        // edit screen must be finishing and the server must hold the alias too.
        click(nickname, R.id.tv_right);
        waitUntil(() -> "小李".equals(text(info, R.id.tv_nickname)));
        assertTrue(nickname.isFinishing());
        assertEquals("小李", user.get("alias").getAsString());

        click(info, R.id.rl_gender);
        EditGenderActivity gender = next(EditGenderActivity.class);
        click(gender, R.id.rdb_women);
        click(gender, R.id.tv_right);
        waitUntil(() -> info.getString(R.string.women).equals(text(info, R.id.tv_gender)));
        assertEquals("2", user.get("sex").getAsString());

        click(info, R.id.rl_birthday);
        // The wheels are set by zero-based index; as the asserted date shows, year 95, month 4 and
        // day 19 give 1995-05-20.
        Dialog wheels = ShadowDialog.getLatestDialog();
        ((WheelView) wheels.findViewById(R.id.year)).setCurrentItem(95);
        ((WheelView) wheels.findViewById(R.id.month)).setCurrentItem(4);
        ((WheelView) wheels.findViewById(R.id.day)).setCurrentItem(19);
        click(wheels.findViewById(R.id.tv_sure));
        waitUntil(() -> "1995-05-20".equals(UserSingleton.getUser().getBirthday()));
        assertEquals("1995-05-20", text(info, R.id.tv_birthday));
        assertEquals("1995-05-20", user.get("birthday").getAsString());
    }

    /**
     * Fills the old, new and repeated password fields of a fresh security screen in that order and
     * taps sure; callers judge the outcome by the returned screen and the toast.
     */
    private AccountSecureActivity changePassword(String old, String password, String again) throws Exception {
        AccountSecureActivity secure = open(AccountSecureActivity.class);
        type(secure, R.id.edit_ole_password, old);
        type(secure, R.id.edit_new_password, password);
        type(secure, R.id.edit_sure_password, again);
        click(secure, R.id.tv_sure);
        return secure;
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        loginAs("13800000001", "123456");
        AccountSecureActivity secure = changePassword("123456", "654321", "654321");
        waitUntil(secure::isFinishing);
        assertEquals("密码修改成功！", toast());
        // The old password's login reply is expected to carry status 1, and loginAs with the new
        // password then has to succeed.
        assertEquals(1, UserRequest.login("13800000001", "123456", null).execute().body().getStatus());
        loginAs("13800000001", "654321");
    }

    @Test
    public void wrongOldPasswordIsRefused() throws Exception {
        loginAs("13800000001", "123456");
        AccountSecureActivity secure = changePassword("111111", "654321", "654321");
        waitUntil(() -> "原密码错误".equals(toast()));
        assertFalse(secure.isFinishing());
        assertEquals("123456", entity("users", "user_name", "13800000001").get("password").getAsString());
        // A repeat that differs from the new password (654321 against 654320) is refused with a
        // mismatch toast, read straight after the tap.
        changePassword("123456", "654321", "654320");
        assertEquals("输入密码不一致！", toast());
    }

    @Test
    public void feedbackIsSentWithItsContentRequired() throws Exception {
        loginAs("13800000001", "123456");
        FeedbackActivity feedback = open(FeedbackActivity.class);
        // The single message counted further down shows that this tap with empty content stored
        // nothing.
        click(feedback, R.id.tv_confirm);
        assertEquals("请输入您宝贵的意见后再提交！", toast());
        type(feedback, R.id.edit_feedback_content, "希望增加夜间配送");
        type(feedback, R.id.edit_feedback_contact, "13800000001");
        click(feedback, R.id.tv_confirm);
        waitUntil(feedback::isFinishing);
        // The stored message keeps the content as msg_content, the contact field as msg_title, and
        // user id 1 of the account logged in.
        assertEquals(1, server.data.getAsJsonArray("messages").size());
        JsonObject message = server.data.getAsJsonArray("messages").get(0).getAsJsonObject();
        assertEquals("希望增加夜间配送", message.get("msg_content").getAsString());
        assertEquals("13800000001", message.get("msg_title").getAsString());
        assertEquals("1", message.get("user_id").getAsString());
    }
}
