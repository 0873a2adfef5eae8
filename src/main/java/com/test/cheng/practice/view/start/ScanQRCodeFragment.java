/*
 * Shows a camera QR scanner inside fm_camera and lets the user switch to the QR code page.
 * onCreateView inflates the layout, binds the views and places a CaptureFragment with a custom
 * layout into fm_camera as a child fragment. Scan results and failures only produce toasts. The
 * IFragmentSwitch given to newInstance is what the tv_qrcode click uses to move to another
 * fragment.
 */
package com.test.cheng.practice.view.start;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.test.cheng.practice.R;
import com.test.cheng.practice.view.IFragmentSwitch;
import com.test.cheng.practice.view.base.BaseFragment;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ScanQRCodeFragment extends BaseFragment {
    @BindView(R.id.tv_qrcode)
    TextView tvQrcode;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.group_select)
    LinearLayout groupSelect;
    @BindView(R.id.fm_camera)
    FrameLayout fmCamera;
    /**
     * Kept from ButterKnife.bind so onDestroyView can clear the view fields and the click
     * listener.
     */
    Unbinder unbinder;
    /**
     * Set through newInstance or the setter and not placed in the arguments bundle, so it may be
     * null, and onViewClicked checks for that.
     */
    private IFragmentSwitch iFragmentSwitch;

    public static ScanQRCodeFragment newInstance(IFragmentSwitch iFragmentSwitch) {
        ScanQRCodeFragment scanQRCodeFragment = new ScanQRCodeFragment();
        scanQRCodeFragment.setiFragmentSwitch(iFragmentSwitch);
        return scanQRCodeFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_scan_qrcode, container, false);
        unbinder = ButterKnife.bind(this, view);

        //替换扫描控件
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);

        // Both callbacks only show a long toast; the decoded text goes nowhere else.
        captureFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                Toast.makeText(getContext(), "解析成功结果:" + result, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAnalyzeFailed() {
                Toast.makeText(getContext(), "解析失败:", Toast.LENGTH_LONG).show();
            }
        });

        /**
         * 替换我们的扫描控件
         */
        getChildFragmentManager().beginTransaction().replace(R.id.fm_camera, captureFragment).commit();


        // commit only schedules the child transaction, so the scanner appears in fm_camera after
        // this view has been returned and attached.
        return view;
    }

    public void setiFragmentSwitch(IFragmentSwitch iFragmentSwitch) {
        this.iFragmentSwitch = iFragmentSwitch;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the tv_qrcode listener; the unbinder throws on a second
        // call, so this must run once per onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_qrcode)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_qrcode:
                if (iFragmentSwitch != null) {
                    // The simple class name of QRCodeFragment is the key the switcher receives.
                    iFragmentSwitch.switchFragment(QRCodeFragment.class.getSimpleName());
                }
                break;
        }
    }
}
