/*
 * A mutable set of settings, shared by reference between a builder and the dialog it builds; the
 * dialogs read its public fields directly. The unit strings default to "" so labels are plain
 * numbers, and both millisecond fields default to 0.
 */
package com.jzxiang.pickerview.config;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnCitysDateSetListener;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.listener.OnOptionsDateSetListener;

import java.util.ArrayList;

/**
 * What a builder collects for its dialog and the wheels read.
 */
public class PickerConfig {
    // options / lunar / region wheels
    public ArrayList<ArrayList<String>> mAlContents = new ArrayList<>();
    public ArrayList<Integer> mAlPositions = new ArrayList<>();
    public OnOptionsDateSetListener mOptionsCallBack;
    public OnCitysDateSetListener mCitysCallBack;
    /**
     * Set by CityPickerDialog.Builder.setToken.
     */
    public String token;

    // TimePickerDialog
    public Type mType = Type.YEAR_MONTH_DAY;
    public boolean mCyclic;
    public String mYear = "";
    public String mMonth = "";
    public String mDay = "";
    public long mMinMillseconds;
    public long mCurrentMillseconds;
    public OnDateSetListener mCallBack;
}
