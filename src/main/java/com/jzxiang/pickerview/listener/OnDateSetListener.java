/*
 * Receives TimePickerDialog's picked day as milliseconds at local midnight.
 */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener
{
    public void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
