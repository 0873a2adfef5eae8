// Stand-in for UMeng share's SnsPlatform (no registry serves the SDK): one entry of the share board.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    /** The keyword given to ShareAction.addButton, or the platform's name. */
    public String mKeyword;
    public String mShowWord;
    public SHARE_MEDIA mPlatform;

    public SnsPlatform(String keyword, String showWord, SHARE_MEDIA platform) {
        mKeyword = keyword;
        mShowWord = showWord;
        mPlatform = platform;
    }
}
