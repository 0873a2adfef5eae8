/*
 * Resolves the launcher activity that the manifest declares for this package and starts it. It
 * then lets delayed work and background replies run before printing the screen it lands on. If the
 * first screen starts another within three seconds of clock, that next screen is built and
 * examined instead.
 */
package com.test.cheng.practice;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher screen of the manifest under Robolectric, against the server stand-in.
 * Prints the screen it reaches and the texts it shows; with -Dshop.png=FILE it also saves that
 * window as a picture.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ShopTest {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match, which is the activity the manifest marks as MAIN/LAUNCHER for
        // this package.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, launcher).setup().get();
        // Moves the main looper's clock three seconds ahead so delayed messages such as a splash
        // timer run and start their next screen.
        idleFor(3000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only the first started intent is followed. A screen that starts yet another is not
        // chased further.
        if (next != null) {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        for (int i = 0; i < 50; i++) { // replies and pictures arrive on other threads
            idleFor(100);
            Thread.sleep(20);
        }
        assertNotNull(screen);
        View window = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName() + "\n" + texts(window));
        String png = System.getProperty("shop.png");
        if (png != null) {
            // The bitmap takes the decor view's laid-out size, so the picture matches the window
            // as Robolectric laid it out.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + png);
        }
    }
}
