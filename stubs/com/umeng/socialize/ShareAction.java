// Stand-in for UMeng share's ShareAction (no registry serves the SDK; a share service is not
// rebuilt). open() shows a board of the platforms and buttons given and reports the one tapped to
// the board listener; share() keeps itself in lastShare, where a run reads what was shared, and
// reports to the UMShareListener.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    /** The last share made. */
    public static ShareAction lastShare;

    private final Activity activity;
    private final List<SnsPlatform> board = new ArrayList<>();
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private UMWeb media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        board.clear();
        for (SHARE_MEDIA media : list) {
            board.add(new SnsPlatform(media.name(), media.toString(), media));
        }
        return this;
    }

    /** A button of the board's own; showword may name a string resource of the app. */
    public ShareAction addButton(String showword, String keyword, String icon, String grayIcon) {
        int id = activity.getResources().getIdentifier(showword, "string", activity.getPackageName());
        buttons.add(new SnsPlatform(keyword, id == 0 ? showword : activity.getString(id), null));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public void open() {
        final List<SnsPlatform> entries = new ArrayList<>(board);
        entries.addAll(buttons);
        String[] labels = new String[entries.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = entries.get(i).mShowWord;
        }
        new AlertDialog.Builder(activity).setItems(labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (boardListener != null) {
                    boardListener.onclick(entries.get(which), entries.get(which).mPlatform);
                }
            }
        }).show();
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public void share() {
        lastShare = this;
        if (callback == null) return;
        callback.onStart(platform);
        if (platform == null || media == null) {
            callback.onError(platform, new IllegalStateException("no platform or nothing to share"));
        } else {
            callback.onResult(platform);
        }
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMWeb getMedia() {
        return media;
    }
}
