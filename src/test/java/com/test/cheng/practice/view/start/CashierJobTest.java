/*
 * Drives the cashier flow in Robolectric. A logged-in user taps the hub's cashier tile and lands
 * on PayActivity showing the code fragment, switches to the scan fragment, feeds its camera
 * fragment a frame holding a QR code and then a blank one, checks the toast for each, and switches
 * back.
 */
package com.test.cheng.practice.view.start;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.test.cheng.practice.R;
import com.test.cheng.practice.ShopTest;
import com.test.cheng.practice.view.StartActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.test.cheng.practice.view.StartJobsTest.opened;
import static com.test.cheng.practice.view.StartJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cashier: the receive-money code page, the scan page and back, a scan's decoded text. */
public class CashierJobTest extends ShopTest {

    /**
     * The fragment now in the pay screen's frame; each switch is judged by this fragment's type.
     */
    private static Fragment shown(PayActivity pay) {
        return pay.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    @Test
    public void cashierShowsTheCodeSwitchesToTheScanPageWhoseScanIsDecodedAndBack() throws Exception {
        loginAs("13800000001", "123456");
        StartActivity hub = Robolectric.buildActivity(StartActivity.class).setup().get();
        PayActivity pay = opened(PayActivity.class, tap(hub, R.id.frame_cashier));
        assertTrue(shown(pay) instanceof QRCodeFragment);
        assertTrue(texts(pay.findViewById(R.id.frame_layout)).contains(pay.getString(R.string.pay_save_qrcode)));

        pay.findViewById(R.id.tv_scan).performClick();
        // The switch is waited for rather than asserted at once, as the fragment change may land
        // after the click returns.
        waitUntil(() -> shown(pay) instanceof ScanQRCodeFragment);
        CaptureFragment camera = (CaptureFragment) shown(pay).getChildFragmentManager().findFragmentById(R.id.fm_camera);
        // The frame is built by hand: the 200 by 200 QR matrix for the text order:20001 is painted
        // pixel by pixel, set bits black and clear ones white, so the decoder sees a real code.
        BitMatrix code = new QRCodeWriter().encode("order:20001", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                frame.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        camera.onFrame(frame);
        assertEquals("解析成功结果:order:20001", ShadowToast.getTextOfLatestToast());
        // A freshly created ARGB_8888 bitmap is fully transparent and holds no code, so decoding
        // fails and the toast has nothing after the colon.
        camera.onFrame(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        assertEquals("解析失败:", ShadowToast.getTextOfLatestToast());

        // The code tab brings the code fragment back in the same frame.
        pay.findViewById(R.id.tv_qrcode).performClick();
        waitUntil(() -> shown(pay) instanceof QRCodeFragment);
    }
}
