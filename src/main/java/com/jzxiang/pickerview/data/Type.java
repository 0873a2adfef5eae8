package com.jzxiang.pickerview.data;

/**
 * Which wheels TimePickerDialog shows.
 */
public enum Type {
    YEAR_MONTH_DAY
}
