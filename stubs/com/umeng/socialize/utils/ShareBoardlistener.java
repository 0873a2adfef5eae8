// Stand-in for UMeng share's ShareBoardlistener (no registry serves the SDK).
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    /** The entry tapped on the share board; share_media is null for a button added by addButton. */
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
