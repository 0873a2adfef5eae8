/*
 * Holds a target URL plus two sets of content, title and UMImage, as public fields that are read
 * and assigned directly.
 */
package com.test.cheng.practice.model.bean;

import com.umeng.socialize.media.UMImage;

public class UMengShareBean {
        public String targetUrl;
        public String wxContent;
        public String wxTitle;
        public UMImage wxImage;
        public String pyContent;
        public String pyTitle;
        public UMImage pyImage;
}
