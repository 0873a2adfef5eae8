/*
 * Callback that receives the lunar picker dialog, the chosen date and the lunar flag.
 */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.LunarTimePickerDialog;

import java.util.Date;

public interface OnLunarDateSetListener
{
    public void onDateSet(LunarTimePickerDialog mLunarDialog, Date sl, boolean mIsLunar);
}
