// Stand-in for ImagePicker's settings singleton (no registry serves the library). The picking is
// done by ui.ImageGridActivity through Android's own gallery and camera; it never crops.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;

public class ImagePicker {

    /** The result code of ImageGridActivity when pictures were picked. */
    public static final int RESULT_CODE_ITEMS = 1001;
    /** The result extra: an ArrayList of bean.ImageItem. */
    public static final String EXTRA_RESULT_ITEMS = "picked_items";

    private static ImagePicker instance;
    private ImageLoader imageLoader;
    private boolean showCamera;
    private boolean multiMode;
    private int selectLimit = 1;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) instance = new ImagePicker();
        return instance;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** Whether the gallery offers the camera too. */
    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setCrop(boolean crop) {
        // no cropping here: the picked file is handed back as it is
    }

    public void setSaveRectangle(boolean saveRectangle) {
        // only of use with cropping
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public boolean isMultiMode() {
        return multiMode;
    }
}
