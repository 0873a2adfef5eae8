/*
 * Drives the start flow: the launcher splash, the first-run guide, auto login with a kept account,
 * and the hub's four entries for accounts in different states. Screens run through Robolectric,
 * and each tap waits until either a new screen has been started or a toast has appeared. The
 * helpers compare started intents by class name and check the server's session for the token the
 * app holds.
 */
package com.test.cheng.practice.view;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.test.cheng.practice.App;
import com.test.cheng.practice.R;
import com.test.cheng.practice.ShopTest;
import com.test.cheng.practice.model.singleton.TokenSingleton;
import com.test.cheng.practice.utils.SharePreferenceUtils;
import com.test.cheng.practice.view.customer.personalcenter.OrderManagerActivity;
import com.test.cheng.practice.view.customer.personalcenter.PersonalDataManageActivity;
import com.test.cheng.practice.view.start.LoginActivity;
import com.test.cheng.practice.view.start.PayActivity;
import com.test.cheng.practice.view.start.UserGuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: splash, first-run guide, auto login, and the hub's entries. */
public class StartJobsTest extends ShopTest {
    /**
     * The four hub entries that are gated by the account's shop state.
     */
    static final int[] ENTRIES = {R.id.tv_to_bug, R.id.tv_to_sell, R.id.frame_cashier, R.id.frame_yanhuo};

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher screen and lets the splash's two seconds and the replies pass. */
    static void launch() throws Exception {
        // The splash starts its next screen only after its delay. Idling 500 ms inside each check
        // lets the clock reach that point.
        Robolectric.buildActivity(LoadActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        waitUntil(() -> {
            idleFor(500);
            return shadowOf(app()).peekNextStartedActivity() != null;
        });
    }

    /** Taps the view and waits for the screen it opens (returned) or a toast (null returned). */
    public static Intent tap(Activity screen, int id) throws Exception {
        // Clears earlier toasts, so only a toast caused by this tap ends the wait.
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        Intent opened = shadowOf(app()).getNextStartedActivity();
        // A second started screen would fail here, so each tap must open at most one screen.
        assertNull(shadowOf(app()).getNextStartedActivity()); // one screen a tap
        return opened;
    }

    /** The account that the server's session of the app's token is logged in as, or null. */
    public static String sessionUser(ShopServer server) {
        ShopServer.Session session = server.sessions.get(TokenSingleton.getToken());
        // Null covers both an unknown token and a session with no user logged in.
        return session == null || session.user == null ? null : session.user.get("user_name").getAsString();
    }

    public static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The screen that the intent opens, created from it and shown. */
    public static <T extends Activity> T opened(Class<T> screen, Intent intent) {
        assertOpens(screen, intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void firstStartShowsTheGuideWhoseEnterButtonOpensTheHubAndTheNextStartSkipsIt() throws Exception {
        launch();
        // A first start with no saved state goes to the guide instead of the hub.
        UserGuideActivity guide = next(UserGuideActivity.class);
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        // The enter button is on the third guide page, so the pager is moved there first without
        // animation.
        guide.findViewById(R.id.tv_enter).performClick();
        assertTrue(guide.isFinishing());
        next(StartActivity.class);

        launch();
        // The guide's enter button left state behind, so the second launch goes straight to the
        // hub.
        next(StartActivity.class);
    }

    @Test
    public void autoLoginAtStartOnlyWithAKeptAccount() throws Exception {
        // Saving an app version makes the start skip the guide and open the hub, as the second
        // launch in the first test does.
        SharePreferenceUtils.putInt(app(), "key_app_version", 1);
        launch(); // nothing kept: the hub, not logged in
        LoginActivity login = opened(LoginActivity.class, tap(next(StartActivity.class), R.id.tv_to_bug));
        login.<EditText>findViewById(R.id.edit_user_account).setText("13800000001");
        login.<EditText>findViewById(R.id.edit_user_password).setText("123456");
        login.<CheckBox>findViewById(R.id.chb_keep_password).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        waitUntil(login::isFinishing);
        // Ticking the keep-password box on login produces this toast.
        assertEquals("自动登录", ShadowToast.getTextOfLatestToast());
        // Drops the screens queued by login so the next launch's checks see only its own.
        shadowOf(app()).clearNextStartedActivities();

        App.setHasLogin(false); // the next start of the app, whose old session has ended
        // Clearing the flag and every server session stands for a fresh process, so any login that
        // follows must come from the kept account.
        server.sessions.clear();
        launch(); // the kept account logs in on its own
        assertEquals("13800000001", sessionUser(server));
        // Once logged in, the buy entry opens the customer screen directly instead of the login
        // screen.
        assertOpens(CustomerMainActivity.class, tap(next(StartActivity.class), R.id.tv_to_bug));
    }

    @Test
    public void hubEntriesFollowTheUserTypeAndTheShopCheck() throws Exception {
        StartActivity hub = hubAs("13800000001"); // shop approved
        opened(CustomerMainActivity.class, tap(hub, R.id.tv_to_bug));
        opened(SellerMainActivity.class, tap(hub, R.id.tv_to_sell));
        opened(PayActivity.class, tap(hub, R.id.frame_cashier));
        Intent orders = tap(hub, R.id.frame_yanhuo);
        // The receive-goods entry opens orders with position 2, the tab for orders to receive.
        assertEquals(2, orders.getIntExtra("position", -1)); // the "to receive" tab
        opened(OrderManagerActivity.class, orders);
        hub.findViewById(R.id.img_home_logo).performClick();
        // Tapping the logo starts nothing.
        assertNull(shadowOf(app()).getNextStartedActivity());

        hub = hubAs("13800000002"); // shop data not sent
        for (int id : ENTRIES) {
            Intent form = tap(hub, id);
            assertOpens(PersonalDataManageActivity.class, form);
            // Accounts that have not sent shop data are sent to the data form with the "ishome"
            // extra, whichever entry is tapped.
            assertEquals("ishome", form.getStringExtra("ishome"));
        }
        hub = hubAs("13800000003"); // under review
        for (int id : ENTRIES) {
            assertNull(tap(hub, id));
            assertEquals("账号审核中,请耐心等待", ShadowToast.getTextOfLatestToast());
        }
        hub = hubAs("13800000004"); // salesman
        assertOpens(CustomerMainActivity.class, tap(hub, R.id.tv_to_bug));
        for (int id : new int[]{R.id.tv_to_sell, R.id.frame_cashier, R.id.frame_yanhuo}) {
            // The salesman account may only enter the buy side. Each other entry shows a toast and
            // starts no screen.
            assertNull(tap(hub, id));
            assertEquals("此功能暂未开放", ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Logs in through the requests first, then builds the hub directly so it reads the new login
     * state as it opens.
     */
    private StartActivity hubAs(String account) throws Exception {
        loginAs(account, "123456");
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }
}
