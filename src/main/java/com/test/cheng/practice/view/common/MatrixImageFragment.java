/*
 * Makes a full-size ImageView in code and loads the "url" argument into it through
 * ImageLoaderUtils.
 */
package com.test.cheng.practice.view.common;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.test.cheng.practice.utils.ImageLoaderUtils;

/**
 * 查看大图：整屏显示参数 "url" 的一张图片
 */
public class MatrixImageFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER shows the whole picture, with the black background filling the bars around
        // it.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        // Without arguments the url is null instead of crashing, and loadImgWithPre's placeholder
        // shows in place of a picture.
        String url = getArguments() == null ? null : getArguments().getString("url");
        ImageLoaderUtils.loadImgWithPre(inflater.getContext(), url, imageView);
        return imageView;
    }
}
