package com.test.cheng.practice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.Map;
import java.util.Scanner;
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
        // a test that ended on a click would leave the next one's clicks blocked
        openClicks();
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

    /** ButterKnife lets one click through until the main looper runs: lets the next one through. */
    protected static void openClicks() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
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

    /** The intent of the next screen that was started, or null. */
    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen that was started, created from its intent and shown. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = started();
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

    /** A screen to start others from. */
    protected static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A field of the object or of its superclasses. */
    protected static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null) throw e;
            }
        }
    }

    /** The texts that a screen shows. */
    protected static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    protected static void waitText(Activity a, String text) throws Exception {
        waitUntil(() -> shown(a).contains(text));
    }

    /** The visible TextView that shows exactly this text. */
    protected static TextView findShown(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findShown(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    protected static void tapText(Activity a, String text) {
        findShown(a.getWindow().getDecorView(), text).performClick();
    }

    /** The RecyclerView row that holds this text. */
    protected static View row(Activity a, String text) {
        View v = findShown(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The row (or child) of a list that shows the text. */
    protected static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in\n" + texts(list));
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Types the text, then lets the main looper run 10 ms on. */
    protected static void type(View v, String text) {
        ((EditText) v).setText(text);
        idleFor(10);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A page fetched as a WebView loads it. */
    protected static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** The captcha of the server's session that the app holds, or null. */
    protected String captcha() {
        ShopServer.Session session = server.sessions.get(TokenSingleton.getToken());
        return session == null ? null : session.captcha;
    }

    /** The first object of the server's array whose key has the value. */
    protected JsonObject entity(String array, String key, String value) {
        for (JsonElement e : server.data.getAsJsonArray(array)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    protected JsonObject order(String id) {
        return entity("orders", "order_id", id);
    }

    /** A cart line as the server keeps it. */
    protected static JsonObject cartRow(String userId, String recId, String goodsId, String number, String price, String parentId) {
        JsonObject o = new JsonObject();
        o.addProperty("rec_id", recId);
        o.addProperty("user_id", userId);
        o.addProperty("goods_id", goodsId);
        o.addProperty("goods_number", number);
        o.addProperty("goods_price", price);
        o.addProperty("parent_id", parentId);
        return o;
    }
}
