// Stand-in for ImagePicker's image loader type (no registry serves the library).
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    /** Shows the picture file at path in imageView. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
