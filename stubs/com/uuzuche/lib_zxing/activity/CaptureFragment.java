// Stand-in for lib_zxing's CaptureFragment (no registry serves the library). There is no camera
// here: the fragment shows the layout given through CodeUtils.setFragmentArgs, and the frames that
// a camera would deliver are handed to onFrame, which decodes them with zxing for real.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        return layoutId == 0 ? new FrameLayout(inflater.getContext()) : inflater.inflate(layoutId, container, false);
    }

    /** The stand-in camera: decodes one frame and reports the text, or the failure, to the callback. */
    public void onFrame(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        String text;
        try {
            text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (NotFoundException e) {
            text = null;
        }
        if (analyzeCallback == null) return;
        if (text == null) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            analyzeCallback.onAnalyzeSuccess(frame, text);
        }
    }
}
