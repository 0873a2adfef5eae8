// Stand-in for lib_zxing's CodeUtils (no registry serves the library): the capture fragment's
// layout argument and the callback of its decoding.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

public class CodeUtils {

    static final String LAYOUT_ID = "layout_id";

    /** The layout that the fragment shows in place of the camera preview. */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
