// Stand-in for ImagePicker's ImageItem (no registry serves the library): one picked picture.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** The picture's file on this device. */
    public String path;
}
