/*
 * Formats numbers as text with exactly two decimals using the pattern "0.00". For example, 5L
 * gives "5.00" and 0.5f gives "0.50".
 */
package com.test.cheng.practice.utils;

import java.text.DecimalFormat;

public class MyBigDecimal {
    public static String getDecimal(Double f1){
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        return decimalFormat.format(f1);
    }

    public static String getDecimal(Long f1){
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        return decimalFormat.format(f1);
    }

    public static String getDecimal(float f1){
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        return decimalFormat.format(f1);
    }
}
