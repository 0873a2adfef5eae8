package com.jzxiang.pickerview.utils;

import java.util.ArrayList;

/**
 * The Chinese lunar calendar's years 1900-2100: month lengths, leap months, and the wheels' labels.
 */
public class ChinaDate {
    static final int FIRST_YEAR = 1900;

    /**
     * One value a lunar year from 1900: bits 0-3 hold the leap month (0: none), bit (16 - m) is
     * set when month m has 30 days (else 29), bit 16 when the leap month has 30 days. Worked out
     * from the new moons and the solar terms at UTC+8.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x18da3, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x1b0b6, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04db0, 0x025b0, 0x18573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x1ad47, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096e5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0bca4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x05270, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4f0, 0x05260, 0x0ea65, 0x0d520,
            0x0daa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x092d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520
    };

    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String[] TENS = {"初", "十", "廿", "三"};

    /** 0 when the year has no leap month, else the month that the leap month follows. */
    public static int leapMonth(int year) {
        return LUNAR_INFO[year - FIRST_YEAR] & 0xf;
    }

    public static int leapDays(int year) {
        if (leapMonth(year) == 0) {
            return 0;
        }
        return (LUNAR_INFO[year - FIRST_YEAR] & 0x10000) != 0 ? 30 : 29;
    }

    /** Days of the ordinary month (1-12). */
    public static int monthDays(int year, int month) {
        return (LUNAR_INFO[year - FIRST_YEAR] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    static int yearDays(int year) {
        int days = leapDays(year);
        for (int month = 1; month <= 12; month++) {
            days += monthDays(year, month);
        }
        return days;
    }

    /** Labels of the years from..to, both included. */
    public static ArrayList getYears(int from, int to) {
        ArrayList<String> years = new ArrayList<>();
        for (int year = from; year <= to; year++) {
            years.add(year + "年");
        }
        return years;
    }

    /** The year's month labels; a leap month comes right after the month it repeats. */
    public static ArrayList<String> getMonths(int year) {
        ArrayList<String> months = new ArrayList<>();
        int leap = leapMonth(year);
        for (int month = 1; month <= 12; month++) {
            months.add(MONTHS[month - 1] + "月");
            if (month == leap) {
                months.add("闰" + MONTHS[month - 1] + "月");
            }
        }
        return months;
    }

    /** Labels 初一 ... of a month of n days. */
    public static ArrayList<String> getLunarDays(int n) {
        ArrayList<String> days = new ArrayList<>();
        for (int day = 1; day <= n; day++) {
            if (day % 10 == 0) {
                days.add(day == 10 ? "初十" : DIGITS[day / 10 - 1] + "十");
            } else {
                days.add(TENS[day / 10] + DIGITS[day % 10 - 1]);
            }
        }
        return days;
    }
}
