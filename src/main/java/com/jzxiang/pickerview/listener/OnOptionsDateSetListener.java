/*
 * Callback that receives the options picker dialog and the chosen positions as integers.
 */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.OptionsPickerDialog;

import java.util.ArrayList;

public interface OnOptionsDateSetListener
{
    public void onDateSet(OptionsPickerDialog select_dateSet, ArrayList<Integer> al);
}
