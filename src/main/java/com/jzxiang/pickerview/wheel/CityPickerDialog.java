/*
 * A bottom-anchored, untitled dialog whose wheels are run by a CitysWheel built on the inflated
 * layout with the config and the activity. Builder puts the string lists, the token and the
 * callback into one PickerConfig, and build passes it to the dialog. The config is not kept in the
 * saved state, so a dialog the system recreates finds it null and closes itself. "Sure" passes
 * getLunarTimeToCalendar's result to the callback, and both buttons dismiss.
 */
package com.jzxiang.pickerview.wheel;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.jzxiang.pickerview.R;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.listener.OnCitysDateSetListener;

import java.util.ArrayList;

/**
 * Picks province, city and district on the wheels of CitysWheel, which loads them from the
 * server; "sure" hands the three regions to the OnCitysDateSetListener.
 */
public class CityPickerDialog extends DialogFragment implements View.OnClickListener {
    private PickerConfig mPickerConfig;
    /**
     * Set in onCreateView; onClick reads it only after the view with its buttons exists.
     */
    private CitysWheel mCitysWheel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.PickerDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mPickerConfig == null) {
            // recreated by the system without the config the builder gave
            dismiss();
            return null;
        }
        View view = inflater.inflate(R.layout.picker_dialog, container, false);
        view.findViewById(R.id.picker_cancel).setOnClickListener(this);
        view.findViewById(R.id.picker_sure).setOnClickListener(this);
        // The CitysWheel gets the whole config object, not separate values.
        mCitysWheel = new CitysWheel(view, mPickerConfig, getActivity());
        return view;
    }

    @Override
    public void onClick(View v) {
        // The callback gets this dialog and the CitysWheel's result; cancel only dismisses.
        if (v.getId() == R.id.picker_sure && mPickerConfig.mCitysCallBack != null) {
            mPickerConfig.mCitysCallBack.onDateSet(this, mCitysWheel.getLunarTimeToCalendar());
        }
        dismiss();
    }

    public static class Builder {
        private final PickerConfig mPickerConfig = new PickerConfig();

        /**
         * Keeps the caller's list itself in place of the config's default empty list.
         */
        public Builder setAlString(ArrayList<ArrayList<String>> alString) {
            mPickerConfig.mAlContents = alString;
            return this;
        }

        public Builder setToken(String token) {
            mPickerConfig.token = token;
            return this;
        }

        public Builder setCallBack(OnCitysDateSetListener listener) {
            mPickerConfig.mCitysCallBack = listener;
            return this;
        }

        public CityPickerDialog build() {
            CityPickerDialog dialog = new CityPickerDialog();
            dialog.mPickerConfig = mPickerConfig;
            return dialog;
        }
    }
}
