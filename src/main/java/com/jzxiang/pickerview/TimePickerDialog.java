/*
 * Shows an untitled dialog at the bottom of the screen with year, month and day wheels, where the
 * earliest day that can be picked is the configured minimum. onCreateView takes the minimum year,
 * month and day from mMinMillseconds, fills the year wheel and calls setDate to fill the month and
 * day wheels for the starting date, and only then attaches the change listener. After that, each
 * wheel change refills the month and day ranges through setDate, and mUpdating stops setDate's own
 * selection changes from calling it again. onClick builds the picked day from each wheel's index
 * plus its first value.
 */
package com.jzxiang.pickerview;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.jzxiang.pickerview.adapters.ArrayWheelAdapter;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.wheel.OnWheelChangedListener;
import com.jzxiang.pickerview.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Picks a day on year, month and day wheels, from the min day on; "sure" hands the day's start in
 * milliseconds to the OnDateSetListener.
 */
public class TimePickerDialog extends DialogFragment implements View.OnClickListener {
    /**
     * The year wheel runs from mMinYear to mMinYear + 99; for example, a minimum in 2020 gives
     * 2020 to 2119, and a later current year is clamped to 2119.
     */
    private static final int YEAR_COUNT = 100;

    /**
     * Only Builder.build sets this, and it is not kept in the saved state, so it is null after the
     * system recreates the dialog.
     */
    private PickerConfig mPickerConfig;
    private WheelView mYear;
    private WheelView mMonth;
    private WheelView mDay;
    /**
     * Parts of the minimum date, with the month as 1-12.
     */
    private int mMinYear;
    private int mMinMonth;
    private int mMinDay;
    // the first month and day that the month and day wheels now show
    private int mMonthStart;
    private int mDayStart;
    /**
     * True while setDate refills the wheels; fill's setCurrentItem can fire onChanged, and without
     * this flag each refill would call setDate again.
     */
    private boolean mUpdating;

    /**
     * A wheel index counts from that wheel's first value, so index plus start gives the real
     * value; for example, mMonthStart 5 with item 2 gives month 7.
     */
    private final OnWheelChangedListener mChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            if (!mUpdating) {
                setDate(mMinYear + mYear.getCurrentItem(), mMonthStart + mMonth.getCurrentItem(),
                        mDayStart + mDay.getCurrentItem());
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.PickerDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart because the dialog's window exists by then; the window takes the full
        // width at the bottom.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mPickerConfig == null) {
            // recreated by the system without the config the builder gave
            dismiss();
            return null;
        }
        View view = inflater.inflate(R.layout.picker_dialog, container, false);
        view.findViewById(R.id.picker_cancel).setOnClickListener(this);
        view.findViewById(R.id.picker_sure).setOnClickListener(this);
        // The shared layout also has hour and minute wheels; only year2, month2 and day2 are used
        // here.
        view.findViewById(R.id.hour2).setVisibility(View.GONE);
        view.findViewById(R.id.minute2).setVisibility(View.GONE);
        mYear = (WheelView) view.findViewById(R.id.year2);
        mMonth = (WheelView) view.findViewById(R.id.month2);
        mDay = (WheelView) view.findViewById(R.id.day2);

        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(mPickerConfig.mMinMillseconds);
        mMinYear = min.get(Calendar.YEAR);
        mMinMonth = min.get(Calendar.MONTH) + 1;
        mMinDay = min.get(Calendar.DAY_OF_MONTH);
        Calendar current = Calendar.getInstance();
        // A current time earlier than the minimum starts the wheels at the minimum.
        current.setTimeInMillis(Math.max(mPickerConfig.mCurrentMillseconds, mPickerConfig.mMinMillseconds));
        int year = Math.min(current.get(Calendar.YEAR), mMinYear + YEAR_COUNT - 1);

        // Cyclic is set before filling because setCurrentItem wraps the index when cyclic and
        // clamps it otherwise.
        for (WheelView wheel : new WheelView[]{mYear, mMonth, mDay}) {
            wheel.setCyclic(mPickerConfig.mCyclic);
        }
        fill(mYear, mMinYear, mMinYear + YEAR_COUNT - 1, mPickerConfig.mYear, year);
        setDate(year, current.get(Calendar.MONTH) + 1, current.get(Calendar.DAY_OF_MONTH));
        // Listeners are added after the first fill, so the setup's own selection changes do not
        // call setDate.
        for (WheelView wheel : new WheelView[]{mYear, mMonth, mDay}) {
            wheel.addChangingListener(mChangedListener);
        }
        return view;
    }

    /**
     * Fills the month and day wheels for the year, so that no day before the min day can be
     * picked, and turns them to the month and day, or the nearest ones shown.
     */
    private void setDate(int year, int month, int day) {
        mUpdating = true;
        // Only the minimum year starts its months at the minimum month; for a minimum of
        // 2020-05-10, year 2020 shows months 5-12 and 2021 shows 1-12.
        mMonthStart = year == mMinYear ? mMinMonth : 1;
        month = Math.max(month, mMonthStart);
        fill(mMonth, mMonthStart, 12, mPickerConfig.mMonth, month);
        Calendar calendar = Calendar.getInstance();
        // clear() removes the time fields; setting day 1 gives the month's length, for example 29
        // for February 2024.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Only the minimum year and month start the days at the minimum day.
        mDayStart = year == mMinYear && month == mMinMonth ? mMinDay : 1;
        // Keeps the day within the range; day 31 becomes 30 when switching to April, and day 3
        // becomes 10 when mDayStart is 10.
        fill(mDay, mDayStart, days, mPickerConfig.mDay, Math.max(mDayStart, Math.min(day, days)));
        mUpdating = false;
    }

    /**
     * Makes labels from..to, both included, each followed by unit, then selects value as an index
     * from from; setViewAdapter first clamps the old index to the new count.
     */
    private void fill(WheelView wheel, int from, int to, String unit, int value) {
        ArrayList<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(i + unit);
        }
        wheel.setViewAdapter(new ArrayWheelAdapter<>(getActivity(), items));
        wheel.setCurrentItem(value - from);
    }

    @Override
    public void onClick(View v) {
        // Only "sure" with a callback reports the day; both buttons dismiss.
        if (v.getId() == R.id.picker_sure && mPickerConfig.mCallBack != null) {
            Calendar calendar = Calendar.getInstance();
            // After clear() the result is local midnight of the picked day; the month is lowered
            // by one because Calendar months start at 0.
            calendar.clear();
            calendar.set(mMinYear + mYear.getCurrentItem(), mMonthStart + mMonth.getCurrentItem() - 1,
                    mDayStart + mDay.getCurrentItem());
            mPickerConfig.mCallBack.onDateSet(this, calendar.getTimeInMillis());
        }
        dismiss();
    }

    /**
     * Each setter writes into one PickerConfig, and build hands that same object to the dialog;
     * values left unset stay at their defaults, including 0 ms for the minimum and current times.
     */
    public static class Builder {
        private final PickerConfig mPickerConfig = new PickerConfig();

        public Builder setCyclic(boolean cyclic) {
            mPickerConfig.mCyclic = cyclic;
            return this;
        }

        public Builder setYearText(String year) {
            mPickerConfig.mYear = year;
            return this;
        }

        public Builder setMonthText(String month) {
            mPickerConfig.mMonth = month;
            return this;
        }

        public Builder setDayText(String day) {
            mPickerConfig.mDay = day;
            return this;
        }

        public Builder setType(Type type) {
            mPickerConfig.mType = type;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            mPickerConfig.mMinMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            mPickerConfig.mCurrentMillseconds = millseconds;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            mPickerConfig.mCallBack = listener;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.mPickerConfig = mPickerConfig;
            return dialog;
        }
    }
}
