/*
 * Builds a zero-padded year-month-day string from three separate text parts.
 */
package com.test.cheng.practice.utils;

import java.util.Locale;

public class DateUtils {

    /**
     * "1995", "7", "3" to "1995-07-03".
     */
    public static String dateFormatTransfer(String year, String month, String day) {
        // Month and day go through parseInt, so "7" and "07" both give "07", and non-digits throw
        // NumberFormatException; the year is copied as given.
        return String.format(Locale.US, "%s-%02d-%02d", year, Integer.parseInt(month), Integer.parseInt(day));
    }
}
