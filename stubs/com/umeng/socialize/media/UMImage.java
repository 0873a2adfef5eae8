// Stand-in for UMeng share's UMImage (no registry serves the SDK): a picture by its url.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
