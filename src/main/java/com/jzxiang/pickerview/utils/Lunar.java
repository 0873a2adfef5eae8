package com.jzxiang.pickerview.utils;

import java.util.Calendar;

public class Lunar {
    /** The lunar date of a solar day: {year, month, day, 1 in the leap month else 0}. */
    public static int[] getDate(Calendar calendar) {
        return LunarCalendar.solarToLunar(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }
}
