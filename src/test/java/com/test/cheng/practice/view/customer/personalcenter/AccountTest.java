package com.test.cheng.practice.view.customer.personalcenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.test.cheng.practice.ShopTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/** Helpers of the personal centre's and the shop data's job tests. */
public abstract class AccountTest extends ShopTest {

    /** A screen started with the intent its start() builds. */
    protected static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** A tap; ButterKnife's clicks wait for a reset that an earlier test's looper may never have run. */
    protected static void click(View view) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
    }

    protected static void click(Activity screen, int id) throws Exception {
        click(screen.findViewById(id));
    }

    /** Taps a view of the dialog shown last. */
    protected static void clickInDialog(int id) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(id));
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first row of the server's array whose key has the value. */
    protected JsonObject row(String array, String key, String value) {
        for (JsonElement e : server.data.getAsJsonArray(array)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
