// Stand-in for UMeng share's SHARE_MEDIA (no registry serves the SDK): the share platforms, with the
// label that the share board shows.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈");

    private final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
