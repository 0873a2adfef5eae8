/*
 * Drives up to five WheelView columns from the string lists and selected indexes held in a
 * PickerConfig, either as free option columns or as a lunar year, month and day picker. The
 * constructor reads the config and calls initView, which hides the columns beyond the number of
 * lists and gives each shown wheel an adapter, a starting index and a listener. In option mode,
 * change listeners copy each selection into a text field and into the shared position list. In
 * lunar mode, scroll-finished listeners on year and month rebuild the month and day lists and
 * clamp the day. setNewDate and getLunarTimeToCalendar convert between a Calendar and the lunar
 * wheel indexes, and returnDate hands the position list to the config's callback.
 */
package com.jzxiang.pickerview;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.jzxiang.pickerview.adapters.ArrayWheelAdapter;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.utils.ChinaDate;
import com.jzxiang.pickerview.utils.Lunar;
import com.jzxiang.pickerview.utils.LunarCalendar;
import com.jzxiang.pickerview.wheel.OnWheelChangedListener;
import com.jzxiang.pickerview.wheel.OnWheelScrollListener;
import com.jzxiang.pickerview.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

public class OptionsWheel {
    Context mContext;
    WheelView first; // 年
    WheelView month;// 月
    WheelView day;
    WheelView hour; // 时
    WheelView minute; // 分
    ArrayWheelAdapter mYearAdapter;
    ArrayWheelAdapter mMonthAdapter;
    ArrayWheelAdapter mDayAdapter;
    ArrayWheelAdapter mHourAdapter;
    ArrayWheelAdapter mMinuteAdapter;
    /**
     * Selected text of each column, joined by getStringSelect; each starts empty and only a
     * listener sets it, so a column that is never moved adds nothing to that string.
     */
    String first1 = ""; // 初始化年
    String second = "";
    String third = "";
    String forth = "";
    String fifth = "";
    private String mS = "";
    /**
     * Column contents, one list per wheel in the order year, month, day, hour, minute; the
     * listeners index it by the same number as their wheel.
     */
    private ArrayList<ArrayList<String>> mAlContents;
    /**
     * Zero-based selected index per wheel. It starts as the config's own list, so in-place updates
     * from the listeners show through the config; initView's lunar branch and setNewDate replace
     * it with a new list and store that list in the config too.
     */
    private ArrayList<Integer> mAlPositions;
    private ArrayList<String> mAl;
    private ArrayList<ArrayList<String>> mAlLunar;
    private final PickerConfig mPickerConfig1;
    /**
     * Each change listener reads the text at newValue from its column's list and writes newValue
     * at the same slot of the position list, so both lists need an entry for that column.
     */
    OnWheelChangedListener yearListener = new OnWheelChangedListener() {
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            first1 = mAlContents.get(0).get(newValue);
            mAlPositions.set(0, newValue);
        }
    };
    OnWheelChangedListener monthListener = new OnWheelChangedListener() {
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            second = mAlContents.get(1).get(newValue);
            mAlPositions.set(1, newValue);

        }
    };
    OnWheelChangedListener dayListener = new OnWheelChangedListener() {
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            third = mAlContents.get(2).get(newValue);
            mAlPositions.set(2, newValue);
        }
    };
    OnWheelChangedListener hourListener = new OnWheelChangedListener() {
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            forth = mAlContents.get(3).get(newValue);
            mAlPositions.set(3, newValue);
        }
    };

    OnWheelChangedListener minuteListener = new OnWheelChangedListener() {
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            fifth = mAlContents.get(4).get(newValue);
            mAlPositions.set(4, newValue);
        }
    };

    /**
     * Field initializers, including isLunar = false and the listener objects, run before this
     * body, so the flag set here is the one initView reads. When lunar mode starts with no stored
     * positions, a local default of [1, 0, 0] is used; it reaches the config only when initView's
     * lunar branch replaces it.
     */
    public OptionsWheel(View view, PickerConfig pickerConfig, boolean islunar) {
        mPickerConfig1 = pickerConfig;
        isLunar = islunar;
        mContext = view.getContext();
        mAlContents = mPickerConfig1.mAlContents;
        mAlPositions = mPickerConfig1.mAlPositions;
        if ((mAlPositions.size() == 0) && (isLunar))
        {
            mAlPositions = new ArrayList<Integer>();
            mAlPositions.add(1);
            mAlPositions.add(0);
            mAlPositions.add(0);
        }
        initialize(view);
    }

    /**
     * Joins the five text fields with no separator; e.g. after only the year wheel moved to "2020"
     * and the month wheel to "05", it returns "202005".
     */
    public String getStringSelect() {
        return first1 + second + third + forth + fifth;
    }

    /**
     * Returns the live list, not a copy: listeners keep writing into it, but once setNewDate
     * replaces the field, an earlier reference no longer follows the wheels.
     */
    public ArrayList<Integer> getPositionSelect() {
        return mAlPositions;
    }


    public void initialize(View view) {
        initView(view);
    }

    /**
     * All five wheel ids are looked up on the given view, and the number of content lists decides
     * how many of them stay visible.
     */
    void initView(View view) {
        first = (WheelView) view.findViewById(R.id.year2);
        month = (WheelView) view.findViewById(R.id.month2);
        day = (WheelView) view.findViewById(R.id.day2);
        hour = (WheelView) view.findViewById(R.id.hour2);
        minute = (WheelView) view.findViewById(R.id.minute2);

        try {
            // Sizes other than 1 to 4 hide nothing: with 5 or 0 lists every wheel stays visible,
            // while with 3 the hour and minute wheels are hidden.
            switch (mAlContents.size()) {
                case 1:
                    month.setVisibility(View.GONE);
                    day.setVisibility(View.GONE);
                    hour.setVisibility(View.GONE);
                    minute.setVisibility(View.GONE);
                    break;
                case 2:
                    day.setVisibility(View.GONE);
                    hour.setVisibility(View.GONE);
                    minute.setVisibility(View.GONE);
                    break;
                case 3:
                    hour.setVisibility(View.GONE);
                    minute.setVisibility(View.GONE);
                    break;
                case 4:
                    minute.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
        }
        // 为了更好的适应性，year、month、day、hour、minute可由用户随意配置，lunar则不行
        if (!isLunar) {
            // A missing list or position throws at its get call and the empty catch stops setup
            // there; with three lists the year, month and day wheels are set up, and the hidden
            // hour and minute wheels get no adapter or listener.
            try {
                first.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(0)));
                first.setCurrentItem(mAlPositions.get(0));
                first.addChangingListener(yearListener);

                month.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(1)));
                month.setCurrentItem(mAlPositions.get(1));
                month.addChangingListener(monthListener);

                day.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(2)));
                day.setCurrentItem(mAlPositions.get(2));
                day.addChangingListener(dayListener);

                hour.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(3)));
                hour.setCurrentItem(mAlPositions.get(3));
                hour.addChangingListener(hourListener);

                minute.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(4)));
                minute.setCurrentItem(mAlPositions.get(4));
                minute.addChangingListener(minuteListener);
            } catch (Exception e) {
            }
        } else {
            // Lunar mode ignores the configured contents and builds its own year list from 1900 to
            // 2050, so a year index is the year minus 1900, here and in the listeners.
            ArrayList yearList = ChinaDate.getYears(1900, 2050);
            int t_year = mAlPositions.get(0) + 1900;//农历年的ListView和普通年份不是同一个
            // The stored positions are read as a solar date: index 0 is the year offset, index 1 a
            // zero-based month, and index 2 is passed on as the day unchanged; e.g. the default
            // [1, 0, 0] gives solarToLunar(1901, 1, 0).
            int t_month = mAlPositions.get(1) + 1;
            int t_day = mAlPositions.get(2);
            // The result is used as lunar year, month and day in a[0] to a[2], with a[3] == 1
            // passed on as the leap-month flag.
            int[] a = LunarCalendar.solarToLunar(t_year, t_month, t_day);
            ArrayList monthList = ChinaDate.getMonths(a[0]);
            ArrayList dayList;
            if (ChinaDate.leapMonth(a[0]) == 0) {
                dayList = ChinaDate.getLunarDays(LunarCalendar.daysInMonth(a[0], a[1]));// 以当前年，月总天数
            } else {
                dayList = ChinaDate.getLunarDays(LunarCalendar.daysInMonth(a[0], a[1], a[3] == 1));// 以当前年，月总天数
            }
            // Turns the lunar date back into zero-based indexes, e.g. lunar 2020, month 4, day 15
            // gives [120, 3, 14]. Both the new positions and the new three-list contents are
            // stored in the config, so it matches the wheels.
            a[0] = a[0] - 1900;
            ArrayList list = new ArrayList();
            list.add(a[0]);
            list.add(a[1] - 1);
            list.add(a[2] - 1);
            mAlPositions = list;
            mPickerConfig1.mAlPositions = list;
            mAlLunar = new ArrayList<ArrayList<String>>();
            mAlLunar.add(yearList);
            mAlLunar.add(monthList);
            mAlLunar.add(dayList);
            mAlContents = mAlLunar;
            mPickerConfig1.mAlContents = mAlLunar;
            // mYear keeps the full lunar year, by which the scroll listeners look up months and
            // leap data.
            mYear = a[0] + 1900;
            first.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(0)));
            first.setCurrentItem(mAlPositions.get(0));
            // Year and month use scroll-finished listeners, so the lists that depend on them are
            // rebuilt only once scrolling stops.
            first.addScrollingListener(lunarYearListener);

            mMonth = mAlPositions.get(1);
            month.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(1)));
            month.setCurrentItem(mAlPositions.get(1));
            month.addScrollingListener(lunarMonthListener);

            day.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(2)));
            day.setCurrentItem(mAlPositions.get(2));
            day.addChangingListener(lunarDayListener);
            // 农历只显示年、月、日
            minute.setVisibility(View.GONE);
            hour.setVisibility(View.GONE);
        }
    }

    public boolean isLunar = false;

    // 滚轮滚动结束监听
    OnWheelScrollListener lunarYearListener = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {

        }

        // Rebuilds the month list for the newly chosen year and keeps the month index at most 11.
        // It then rebuilds the day list for that month and pulls the day back if it is past the
        // month's last day.
        public void onScrollingFinished(WheelView wheel) {
            int position = wheel.getCurrentItem();
            first1 = mAlContents.get(0).get(position);
            mYear = position + 1900;
            mAlPositions.set(0, position);
            ArrayList<String> monthList = ChinaDate.getMonths(mYear);
            // Both calls update one list, since initView's lunar branch made mAlContents and the
            // config field the same object; the branches below rely on this when they set only the
            // config and then read mAlContents.get(2).
            mAlContents.set(1, monthList);
            mPickerConfig1.mAlContents.set(1, monthList);
            month.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(1)));
            int tempMonth = month.getCurrentItem();
            // An index above 11, e.g. 12, is clamped to 11 before the new list is shown.
            if (month.getCurrentItem() > 11) {
                tempMonth = 11;
            }
            month.setCurrentItem(tempMonth);
            mAlPositions.set(1, tempMonth);
            // 30 is only a start value; every branch below replaces it with the month's real
            // length.
            int t_DaysofMonth = 30;
            // With leap month L, index L is taken as the leap month itself and any higher index as
            // the regular month equal to the index; lower indexes map to month index + 1. For L =
            // 4, index 3 is month 4, index 4 the leap fourth month, and index 5 month 5.
            if (ChinaDate.leapMonth(mYear) != 0) {
                if (month.getCurrentItem() > ChinaDate.leapMonth(mYear) - 1) {
                    if (month.getCurrentItem() == ChinaDate.leapMonth(mYear)) {
                        ArrayList<String> dayList = ChinaDate.getLunarDays(ChinaDate.leapDays(mYear));// 以当前年，月总天数
                        mPickerConfig1.mAlContents.set(2, dayList);
                        day.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(2)));
                        t_DaysofMonth = ChinaDate.leapDays(mYear);
                    } else {
                        ArrayList<String> dayList = ChinaDate.getLunarDays(ChinaDate.monthDays(mYear, month.getCurrentItem()));// 以当前年，月总天数
                        mPickerConfig1.mAlContents.set(2, dayList);
                        day.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(2)));
                        t_DaysofMonth = ChinaDate.monthDays(mYear, month.getCurrentItem());
                    }
                } else {
                    ArrayList<String> dayList = ChinaDate.getLunarDays(ChinaDate.monthDays(mYear, month.getCurrentItem() + 1));// 以当前年，月总天数
                    mPickerConfig1.mAlContents.set(2, dayList);
                    day.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(2)));
                    t_DaysofMonth = ChinaDate.monthDays(mYear, month.getCurrentItem() + 1);
                }
            } else {
                ArrayList<String> dayList = ChinaDate.getLunarDays(ChinaDate.monthDays(mYear, month.getCurrentItem() + 1));// 以当前年，月总天数
                mPickerConfig1.mAlContents.set(2, dayList);
                day.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(2)));
                t_DaysofMonth = ChinaDate.monthDays(mYear, month.getCurrentItem() + 1);
            }
            // Clamps a day index past the end, e.g. index 29 (day 30) in a 29-day month becomes
            // 28; smaller indexes are left as they are.
            if (mAlPositions.get(2) > t_DaysofMonth - 1) {
                day.setCurrentItem(t_DaysofMonth - 1);
                mAlPositions.set(2, t_DaysofMonth - 1);
            }
        }
    };

    // 月滚动结束监听
    OnWheelScrollListener lunarMonthListener = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {

        }

        // Same day-list rebuild as the year listener, but for the month just chosen in the current
        // mYear, which initView, setNewDate or the year listener must already have set.
        public void onScrollingFinished(WheelView wheel) {
            int position = month.getCurrentItem();
            second = mAlContents.get(1).get(position);
            mAlPositions.set(1, position);
            mMonth = position;
            int t_DaysofMonth = 30;
            if (ChinaDate.leapMonth(mYear) != 0) {
                if (month.getCurrentItem() > ChinaDate.leapMonth(mYear) - 1) {
                    if (month.getCurrentItem() == ChinaDate.leapMonth(mYear)) {
                        ArrayList<String> dayList = ChinaDate.getLunarDays(ChinaDate.leapDays(mYear));// 以当前年，月总天数
                        mPickerConfig1.mAlContents.set(2, dayList);
                        day.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(2)));
                        t_DaysofMonth = ChinaDate.leapDays(mYear);
                    } else {
                        ArrayList<String> dayList = ChinaDate.getLunarDays(ChinaDate.monthDays(mYear, month.getCurrentItem()));// 以当前年，月总天数
                        mPickerConfig1.mAlContents.set(2, dayList);
                        day.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(2)));
                        t_DaysofMonth = ChinaDate.monthDays(mYear, month.getCurrentItem());
                    }
                } else {
                    ArrayList<String> dayList = ChinaDate.getLunarDays(ChinaDate.monthDays(mYear, month.getCurrentItem() + 1));// 以当前年，月总天数
                    mPickerConfig1.mAlContents.set(2, dayList);
                    day.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(2)));
                    t_DaysofMonth = ChinaDate.monthDays(mYear, month.getCurrentItem() + 1);
                }
            } else {
                ArrayList<String> dayList = ChinaDate.getLunarDays(ChinaDate.monthDays(mYear, month.getCurrentItem() + 1));// 以当前年，月总天数
                mPickerConfig1.mAlContents.set(2, dayList);

                day.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(2)));
                t_DaysofMonth = ChinaDate.monthDays(mYear, month.getCurrentItem() + 1);
            }
            if (mAlPositions.get(2) > t_DaysofMonth - 1) {
                day.setCurrentItem(t_DaysofMonth - 1);
                mAlPositions.set(2, t_DaysofMonth - 1);
            }

        }
    };

    // 农历天数监听
    OnWheelChangedListener lunarDayListener = new OnWheelChangedListener() {
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Records the text and index, then puts the wheel back on newValue.
            third = mAlContents.get(2).get(newValue);
            mAlPositions.set(2, newValue);
            day.setCurrentItem(mAlPositions.get(2));
        }

    };

    /**
     * Acts only in lunar mode. It converts the Calendar to a lunar date and moves all three wheels
     * to it, rebuilding the month and day lists for that year and month; in option mode the call
     * does nothing.
     */
    public void setNewDate(Calendar t) {
        if (isLunar) {
            // a[0] to a[2] are lunar year, month and day, and a[3] == 1 marks a leap month, as
            // read below.
            int a[] = Lunar.getDate(t);
            a[0] = a[0] - 1900;
            ArrayList list = new ArrayList();
            list.add(a[0]);
            a[1] = a[1];
            // Maps the lunar month to a wheel index, the reverse of the listeners: for leap month
            // L = 4, month 5 gives index 5, the leap fourth month index 4, and the regular fourth
            // month index 3; without a leap month the index is month - 1.
            int leapMonth = ChinaDate.leapMonth(a[0] + 1900);
            if (leapMonth != 0) {
                if (a[1] > leapMonth) {
                    list.add(a[1]);
                }else if( a[1] == leapMonth ){
                    if (a[3] == 1) {
                        list.add(a[1]);
                    } else {
                        list.add(a[1] - 1);
                    }
                }else {
                    list.add(a[1] - 1);
                }
            } else {
                list.add(a[1] - 1);
            }
            list.add(a[2] - 1);
            mAlPositions = list;
            mPickerConfig1.mAlPositions = list;
            mYear = mAlPositions.get(0) + 1900;
            // The year list is not rebuilt, so this index relies on the 1900-based list that
            // initView built.
            first.setCurrentItem(mAlPositions.get(0));

            mMonth = mAlPositions.get(1);
            ArrayList<String> monthList = new ArrayList<>();
            monthList = ChinaDate.getMonths(a[0] + 1900);
            mPickerConfig1.mAlContents.set(1, monthList);

            mAlContents.set(1, monthList);
            month.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(1)));
            month.setCurrentItem(mAlPositions.get(1));
            ArrayList<String> dayList = new ArrayList<>();
            // The leap flag matters only when the month equals the leap month; every other month
            // is measured as a regular one.
            if (ChinaDate.leapMonth(a[0] + 1900) == 0) {
                dayList = ChinaDate.getLunarDays(LunarCalendar.daysInMonth(a[0] + 1900, a[1], false));// 以当前年，月总天数
            } else {

                int tempMonth2 = ChinaDate.leapMonth(a[0] + 1900);
                if (a[1] == tempMonth2) {
                    dayList = ChinaDate.getLunarDays(LunarCalendar.daysInMonth(a[0] + 1900, a[1], a[3] == 1));// 以当前年，月总天数
                } else if (a[1] < tempMonth2) {
                    dayList = ChinaDate.getLunarDays(LunarCalendar.daysInMonth(a[0] + 1900, a[1], false));// 以当前年，月总天数
                } else {
                    dayList = ChinaDate.getLunarDays(LunarCalendar.daysInMonth(a[0] + 1900, a[1], false));// 以当前年，月总天数
                }

            }

            mAlContents.set(2, dayList);
            mPickerConfig1.mAlContents.set(2, dayList);
            day.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(2)));
            Log.w("woRNMMP", "天数为" + mAlContents.get(2).size());
            day.setCurrentItem(mAlPositions.get(2));
        }
    }

    /**
     * Reads the three lunar wheels, undoes the index mapping of setNewDate and returns the
     * matching solar date; in option mode it returns null.
     */
    public Calendar getLunarTimeToCalendar() {
        if (isLunar) {
            StringBuffer sb = new StringBuffer();
            int t_year = first.getCurrentItem() + 1900;
            int t_month = 1;
            boolean isleapyear = false;
            if (ChinaDate.leapMonth(t_year) == 0) {
                t_month = month.getCurrentItem() + 1;
                isleapyear = false;
            } else {
                // For leap month L, d = index + 1 - L. If d == 1 the entry is the leap month (L =
                // 4, index 4 gives leap month 4). If d > 1 the month is the index (index 5 gives
                // month 5). If d <= 0 the month is index + 1 (index 3 gives month 4).
                if ((month.getCurrentItem() + 1 - ChinaDate.leapMonth(t_year)) > 0) {
                    if ((month.getCurrentItem() + 1 - ChinaDate.leapMonth(t_year)) == 1) {
                        t_month = month.getCurrentItem();
                        isleapyear = true;
                    } else {
                        t_month = month.getCurrentItem();
                        isleapyear = false;
                    }
                } else {
                    t_month = month.getCurrentItem() + 1;
                    isleapyear = false;
                }
            }
            int t_day = day.getCurrentItem() + 1;
            int[] a = LunarCalendar.lunarToSolar(t_year, t_month, t_day,
                    isleapyear);
            // clear() resets every field first, so the result holds only the date at midnight, not
            // the current time; the one-based month in a[1] is shifted down for Calendar.MONTH.
            Calendar end = Calendar.getInstance();
            end.clear();
            end.set(Calendar.YEAR, a[0]);
            end.set(Calendar.MONTH, a[1] - 1);
            end.set(Calendar.DAY_OF_MONTH, a[2]);

            return end;
        }
        return null;
    }

    /**
     * mYear is the full lunar year the month and day lists were built for; mMonth mirrors the
     * month index.
     */
    private int mYear;
    private int mMonth;

    /**
     * Reports the current position list to the config's callback, passing null as its first
     * argument; nothing happens when no callback is set.
     */
    public void returnDate() {
        if (mPickerConfig1.mOptionsCallBack != null) {
            mPickerConfig1.mOptionsCallBack.onDateSet(null, getPositionSelect());

        }
    }


}
