package com.jzxiang.pickerview;

import android.support.v4.app.DialogFragment;

/**
 * The dialog that OnLunarDateSetListener names; nothing in the app opens a lunar date picker.
 */
public class LunarTimePickerDialog extends DialogFragment {
}
