package com.test.cheng.practice.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.test.cheng.practice.R;

/**
 * Glide loads of a web address, a file path or an android.resource address into an ImageView.
 */
public class ImageLoaderUtils {

    public static void loadImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadDrawableImg(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    // the placeholder shows while loading and when the picture can't be had
    public static void loadImgWithPre(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).fitCenter().placeholder(R.mipmap.image_loader)
                .error(R.mipmap.image_loader).dontAnimate().into(imageView);
    }

    // banners: the picture fills the view's width at the height the caller sets
    public static void loadImgWithPreWidth(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().placeholder(R.mipmap.image_loader)
                .error(R.mipmap.image_loader).dontAnimate().into(imageView);
    }

    // never from a cache: an image code changes at each load
    public static void loadImgUn(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }
}
