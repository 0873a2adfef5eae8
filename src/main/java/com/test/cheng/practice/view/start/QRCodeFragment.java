/*
 * Fragment that shows a receivables QR image with four tappable actions. Of these, the scan action
 * asks the IFragmentSwitch given to newInstance to switch to the fragment named by
 * ScanQRCodeFragment's simple name. Views are bound in onCreateView, and that binding is released
 * in onDestroyView.
 */
package com.test.cheng.practice.view.start;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.test.cheng.practice.R;
import com.test.cheng.practice.view.IFragmentSwitch;
import com.test.cheng.practice.view.base.BaseFragment;

public class QRCodeFragment extends BaseFragment {


    @BindView(R.id.img_qrcode_receivables)
    ImageView imgQrcodeReceivables;
    /**
     * Holds the unbinder from the latest onCreateView so onDestroyView can release that binding.
     */
    Unbinder unbinder;
    private IFragmentSwitch iFragmentSwitch;

    /**
     * The switch callback goes in through the setter rather than fragment arguments, so it lives
     * only on this instance.
     */
    public static QRCodeFragment newInstance(IFragmentSwitch iFragmentSwitch) {
        QRCodeFragment fragment = new QRCodeFragment();
        fragment.setiFragmentSwitch(iFragmentSwitch);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qrcode, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    public void setiFragmentSwitch(IFragmentSwitch iFragmentSwitch) {
        this.iFragmentSwitch = iFragmentSwitch;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view destruction releases its binding. The next onCreateView binds again and
        // replaces this field.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_setting_amount, R.id.tv_save_qrcode, R.id.tv_business_detail, R.id.tv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan:
                // The callback is null when the fragment was built without newInstance or given
                // null. In that case a scan tap has no effect.
                if (iFragmentSwitch != null) {
                    iFragmentSwitch.switchFragment(ScanQRCodeFragment.class.getSimpleName());
                }
                break;
        }
    }


}
