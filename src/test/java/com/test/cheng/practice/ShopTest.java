package com.test.cheng.practice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.test.cheng.practice.model.bean.LoginVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.net.ApiLoader;
import com.test.cheng.practice.model.singleton.TokenSingleton;
import com.test.cheng.practice.model.singleton.UserSingleton;
import com.test.cheng.practice.request.UserRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import server.ShopServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the shop server stand-in on a free loopback port, the app's setting
 * "shop.server" pointing at it, and the waiting that Retrofit's replies on the main looper need.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("shop.server", server.url());
        // ButterKnife lets one click through until the main looper runs; a test that ended on a
        // click would leave the next one's clicks blocked
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // as in a new process: no screen of an earlier test still hears the events, and the
        // login state that statics keep from an earlier test is gone
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        App.setHasLogin(false);
        UserSingleton.deleteUserInfo();
        TokenSingleton.clearToken();
        TokenSingleton.saveUserType("1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds once every request of the app is answered
     * (replies arrive on other threads; a screen that loads twice as it opens has shown both); its
     * clock moves on as the real one does, so that animations such as a list's end.
     */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idleFor(20);
            if (settled() && condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** True once no request of the app is on its way and the main looper has run their replies. */
    protected static boolean settled() throws Exception {
        Field retrofits = ApiLoader.class.getDeclaredField("RETROFITS");
        retrofits.setAccessible(true);
        Retrofit retrofit = ((Map<String, Retrofit>) retrofits.get(null)).get(ApiLoader.baseUrl());
        if (retrofit == null) {
            return true;
        }
        Dispatcher calls = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        boolean quiet = calls.runningCallsCount() == 0;
        shadowOf(getMainLooper()).idle();
        return quiet && calls.runningCallsCount() == 0;
    }

    /** Lets the main looper's clock run on (delayed messages such as the splash's). */
    protected static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Logs in through the app's own requests, as LoginActivity does, keeping the session. */
    protected static void loginAs(String account, String password) throws Exception {
        Result<Object> result = UserRequest.login(account, password, null).execute().body();
        assertEquals(0, result.getStatus());
        TokenSingleton.saveToken(result.getEcs_id());
        Gson gson = new Gson();
        LoginVo vo = gson.fromJson(gson.toJson(result.getData()), LoginVo.class);
        TokenSingleton.saveUserType(vo.getUser_type());
        UserSingleton.saveUser(UserRequest.getUserInfo().execute().body().getData());
        App.setHasLogin(true);
    }

    /** The next screen that was started, created from its intent and shown. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts that a view shows, in order, one a line. */
    public static String texts(View view) {
        StringBuilder s = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            s.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                s.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return s.toString();
    }
}
