package com.jzxiang.pickerview;

import android.support.v4.app.DialogFragment;

/**
 * The dialog that OnOptionsDateSetListener names; nothing in the app opens an options picker.
 */
public class OptionsPickerDialog extends DialogFragment {
}
