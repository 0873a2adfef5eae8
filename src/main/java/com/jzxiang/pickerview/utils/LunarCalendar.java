/*
 * Both directions walk ChinaDate's tables of year and month lengths, with each year's leap month
 * placed right after the month it repeats. solarToLunar subtracts whole lunar years and then
 * months from a day count, and lunarToSolar adds the same lengths back. All calendars use UTC, so
 * a difference in milliseconds divides evenly into days with no daylight-saving shift.
 */
package com.jzxiang.pickerview.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Converts between solar (Gregorian) and lunar dates by counting days from lunar 1900-01-01,
 * which is solar 1900-01-31.
 */
public class LunarCalendar {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * clear() removes the time of day, so every point is midnight UTC.
     */
    private static GregorianCalendar utc(int year, int month, int day) {
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    /** Returns lunar {year, month, day, 1 in the leap month else 0}. */
    public static int[] solarToLunar(int year, int month, int day) {
        // Counts days since the base day; the base day itself gives 0, which is lunar year 1900,
        // month 1, day 1.
        long offset = (utc(year, month, day).getTimeInMillis()
                - utc(ChinaDate.FIRST_YEAR, 1, 31).getTimeInMillis()) / DAY_MILLIS;
        int y = ChinaDate.FIRST_YEAR;
        while (offset >= ChinaDate.yearDays(y)) {
            offset -= ChinaDate.yearDays(y);
            y++;
        }
        int leap = ChinaDate.leapMonth(y);
        // Month order puts the leap month after its ordinary month; with leap 4 the order is 1, 2,
        // 3, 4, leap 4, 5, and so on. The last flag is 1 for the leap month.
        for (int m = 1; ; m++) {
            int days = ChinaDate.monthDays(y, m);
            if (offset < days) {
                return new int[]{y, m, (int) offset + 1, 0};
            }
            offset -= days;
            if (m == leap) {
                if (offset < ChinaDate.leapDays(y)) {
                    return new int[]{y, m, (int) offset + 1, 1};
                }
                offset -= ChinaDate.leapDays(y);
            }
        }
    }

    public static int daysInMonth(int year, int month) {
        return ChinaDate.monthDays(year, month);
    }

    public static int daysInMonth(int year, int month, boolean leap) {
        return leap ? ChinaDate.leapDays(year) : ChinaDate.monthDays(year, month);
    }

    /** Returns solar {year, month, day}; leap picks the leap month that follows month. */
    public static int[] lunarToSolar(int year, int month, int day, boolean leap) {
        // The day within the month adds day - 1.
        int offset = day - 1;
        for (int y = ChinaDate.FIRST_YEAR; y < year; y++) {
            offset += ChinaDate.yearDays(y);
        }
        int leapMonth = ChinaDate.leapMonth(year);
        // Adds every month before the target, and the leap month too when it comes before the
        // target.
        for (int m = 1; m < month; m++) {
            offset += ChinaDate.monthDays(year, m);
            if (m == leapMonth) {
                offset += ChinaDate.leapDays(year);
            }
        }
        // The leap month comes after the ordinary month with the same number, so reaching it also
        // passes that month.
        if (leap) {
            offset += ChinaDate.monthDays(year, month);
        }
        GregorianCalendar calendar = utc(ChinaDate.FIRST_YEAR, 1, 31);
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)};
    }
}
