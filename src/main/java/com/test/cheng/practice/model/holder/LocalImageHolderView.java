/*
 * Shows one banner page as an ImageView: createView builds the view and updateUI loads the page's
 * url string into it.
 */
package com.test.cheng.practice.model.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.test.cheng.practice.utils.ImageLoaderUtils;

/**
 * One page of the goods picture banner: the picture at the given url.
 */
public class LocalImageHolderView implements Holder<String> {

    /**
     * Set only by createView and used by updateUI, so createView must run first on the same
     * holder.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // FIT_CENTER scales the whole picture to fit the view and keeps its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public void updateUI(Context context, int position, String data) {
        ImageLoaderUtils.loadImgWithPre(context, data, imageView);
    }
}
