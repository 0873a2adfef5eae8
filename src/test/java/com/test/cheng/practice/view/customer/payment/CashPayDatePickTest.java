/*
 * Drives the deferred-payment date picker on CashPayActivity. A tap on rl_nickname opens a
 * TimePickerDialog fragment tagged "mpvtimesss". The test turns its day and year wheels with
 * synthetic touch events, confirms, and reads the result from tv_nickname. It then reopens the
 * picker to check that it starts on the picked day. Last, it recreates the activity with the
 * picker open, to check that the picker is not restored and can be opened again.
 */
package com.test.cheng.practice.view.customer.payment;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.wheel.WheelView;
import com.test.cheng.practice.R;
import com.test.cheng.practice.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CashPayDatePickTest extends ShopTest {

    @Test
    public void deferredPaymentDateIsPickedOnTheWheelsFromTodayOn() {
        // iscash false puts the screen in the agreed-date mode, which is the only mode with the
        // date row. The other extras only need to be present for setup() to run.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashPayActivity.class)
                .putExtra("iscash", false).putExtra("order_id", "1").putExtra("order_amount", "10")
                .putExtra("supplier_id", "1");
        ActivityController<CashPayActivity> screen = Robolectric.buildActivity(CashPayActivity.class, intent).setup();
        CashPayActivity activity = screen.get();

        View wheels = openPicker(activity);
        drag((WheelView) wheels.findViewById(R.id.day2), 2.3f);    // towards earlier days: none before today
        drag((WheelView) wheels.findViewById(R.id.year2), -1.2f);  // one year on
        wheels.findViewById(R.id.picker_sure).performClick();
        // Expected is today with only the year raised by one. So the day drag must have left the
        // day unchanged, and the year drag must have settled exactly one row on.
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.YEAR, 1);
        String picked = new SimpleDateFormat("yyyy-MM-dd").format(expected.getTime());
        TextView date = (TextView) activity.findViewById(R.id.tv_nickname);
        assertEquals(picked, date.getText().toString());

        // the next open starts on the picked day
        openPicker(activity).findViewById(R.id.picker_sure).performClick();
        assertEquals(picked, date.getText().toString());

        // the screen turns with the picker open: the picker closes and opens again on a tap
        openPicker(activity);
        // recreate() destroys and rebuilds the activity, so the old reference is stale and must be
        // replaced.
        activity = screen.recreate().get();
        // Runs pending main-looper work so any fragment restore or removal has happened before the
        // lookup.
        shadowOf(getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("mpvtimesss"));
        assertNotNull(openPicker(activity));
    }

    /**
     * Clicks the date row and idles the looper so the dialog fragment is committed before it is
     * looked up by tag. If no fragment carries the tag, getView() is called on null and the test
     * fails there.
     */
    private View openPicker(CashPayActivity activity) {
        activity.findViewById(R.id.rl_nickname).performClick();
        shadowOf(getMainLooper()).idle();
        return ((TimePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("mpvtimesss")).getView();
    }

    /** Drags the wheel slowly by the given number of rows (5 rows show), then lets it settle. */
    private void drag(WheelView wheel, float rows) {
        // Touches start at the wheel centre. dy is rows times one fifth of the height, because
        // five rows show: at a height of 500, one row is 100 and 2.3 rows is 230 px.
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        float dy = rows * wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        // All events share downTime t. The moves are spaced 400 ms apart, so the gesture stays
        // slow, as the helper's comment asks.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, x, y + dy, 0));
        // One second of looper time lets the wheel's settle animation finish before the next step.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
