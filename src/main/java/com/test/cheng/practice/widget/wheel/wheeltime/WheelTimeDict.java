package com.test.cheng.practice.widget.wheel.wheeltime;

import android.content.Context;
import android.view.View;

import com.test.cheng.practice.R;
import com.test.cheng.practice.widget.wheel.OnWheelChangedListener;
import com.test.cheng.practice.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 类作用:wheel for dynamic date
 */
public class WheelTimeDict {

    //set year month list
    private static final List<String> monthList = Arrays.asList("1", "2", "3", "4", "5",
            "6", "7", "8", "9", "10", "11", "12");

    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    private View view;
    private Context context;
    private List<String> yearList;
    private int startYear;
    private int endYear;


    /**
     * The year list is built once here. startYear > endYear gives an empty year wheel.
     */
    public WheelTimeDict(Context context, View view, int startYear, int endYear) {
        this.view = view;
        this.context = context;
        this.startYear = startYear;
        this.endYear = endYear;

        yearList = getYears(startYear, endYear);
    }

    /**
     * set up the year, month and day wheels
     * @param year
     * @param month
     * @param day
     */
    public void setPicker(int year, int month, int day) {
        // The wheels are only looked up here. setTextSize and the getters need setPicker to have
        // run first.
        wv_year = (WheelView) view.findViewById(R.id.year);
        wv_month = (WheelView) view.findViewById(R.id.month);
        wv_day = (WheelView) view.findViewById(R.id.day);

        TimeWheelAdapter wheel_year = new TimeWheelAdapter(yearList);
        TimeWheelAdapter wheel_month = new TimeWheelAdapter(monthList);
        wv_year.setAdapter(wheel_year);
        // Maps the year to its index, e.g. startYear 1950 and year 1990 give index 40. year must
        // lie within startYear..endYear.
        wv_year.setCurrentItem(year - startYear);
        wv_month.setAdapter(wheel_month);
        // month and day are 1-based, wheel indices are 0-based.
        wv_month.setCurrentItem(month - 1);
        List<String> dayList = getDaysList(year, month);
        TimeWheelAdapter wheel_day = new TimeWheelAdapter(dayList);
        wv_day.setAdapter(wheel_day);
        wv_day.setCurrentItem(day - 1);

        //event listening for year field
        OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // dayList is the list held by the day adapter. It is refilled in place, so it must
                // be cleared before addAll.
                dayList.clear();
                int year = Integer.parseInt(yearList.get(newValue));
                int month = Integer.parseInt(monthList.get(wv_month.getCurrentItem()));
                dayList.addAll(getDaysList(year, month));
                TimeWheelAdapter wheel_day = new TimeWheelAdapter(dayList);
                wv_day.setAdapter(wheel_day);
                // A year change resets month and day to their first entries.
                wv_month.setCurrentItem(0);
                wv_day.setCurrentItem(0);
            }

        };

        //event listening for month field
        OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                dayList.clear();
                int year = Integer.parseInt(yearList.get(wv_year.getCurrentItem()));
                // newValue indexes monthList directly, so index 0 is month 1.
                int month = Integer.parseInt(monthList.get(newValue));
                dayList.addAll(getDaysList(year, month));
                TimeWheelAdapter wheel_day = new TimeWheelAdapter(dayList);
                wv_day.setAdapter(wheel_day);
                // The day is reset because the old index may not exist in a shorter month.
                wv_day.setCurrentItem(0);
            }
        };

        wv_year.addChangingListener(wheelListener_year);
        wv_month.addChangingListener(wheelListener_month);

    }

    /** setting text size
     * set text size of wheel time
     * @param textSize
     */
    public void setTextSize(int textSize) {
        wv_year.TEXT_SIZE = textSize;
        wv_month.TEXT_SIZE = textSize;
        wv_day.TEXT_SIZE = textSize;
    }

    /** get year item
     * @return selected year
     */
    public String getYear() {
        return wv_year.getAdapter().getItem(wv_year.getCurrentItem());
    }

    /** get item of month
     * @return selected month
     */
    public String getMonth() {
        return wv_month.getAdapter().getItem(wv_month.getCurrentItem());
    }

    /**get item of day
     * @return selected day
     */
    public String getDay() {
        return wv_day.getAdapter().getItem(wv_day.getCurrentItem());
    }

    /** build list String Day
     * @param year
     * @param month
     * @return days of the given month
     */
    private List<String> getDaysList(int year, int month) {
        List<String> daysList = new ArrayList<>();
        int dayNum = 0;//total day in current month
        boolean leap = false;//whether is leap year or not

        // Gregorian rule: divisible by 4, except century years, which need 400.
        if (year % 400 == 0 || (year % 4 == 0 && year % 100 != 0))
            leap = true;//leap year return true
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                dayNum = 31;
                break;
            case 2:
                if (leap) {
                    dayNum = 29;
                } else {
                    dayNum = 28;
                }
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                dayNum = 30;
                break;
        }
        for (int i = 1; i <= dayNum; i++) {
            daysList.add("" + i);
        }
        return daysList;
    }

    /**
     * @param startYear
     * @param endYear
     * @return years from startYear to endYear inclusive
     */
    private List<String> getYears(int startYear, int endYear) {
        List<String> years = new ArrayList<>();
        // Both ends are inclusive, e.g. 2000..2002 gives three entries.
        for (int i = startYear; i <= endYear; i++) {
            years.add(i + "");
        }
        return years;
    }

}
