/*
 * Callback that receives the city picker dialog and the list of region beans chosen in it.
 */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.bean.CitysResultBean;
import com.jzxiang.pickerview.wheel.CityPickerDialog;

import java.util.ArrayList;

public interface OnCitysDateSetListener
{
    public void onDateSet(CityPickerDialog mCityPickerDialog, ArrayList<CitysResultBean.DataBean> mAl);
}
