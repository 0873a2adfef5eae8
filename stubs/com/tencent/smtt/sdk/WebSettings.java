// Stand-in for the Tencent X5 WebSettings (no registry serves the SDK): hands each setting on to
// Android's own android.webkit.WebSettings of the view.
package com.tencent.smtt.sdk;

public class WebSettings {

    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;
    public static final int LOAD_CACHE_ELSE_NETWORK = android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK;

    /**
     * Only NARROW_COLUMNS is offered, where the X5 SDK's enum also has NORMAL and SINGLE_COLUMN.
     */
    public enum LayoutAlgorithm {
        NARROW_COLUMNS(android.webkit.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        final android.webkit.WebSettings.LayoutAlgorithm value;

        LayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm value) {
            this.value = value;
        }
    }

    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean flag) {
        settings.setJavaScriptEnabled(flag);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        settings.setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    public void setDomStorageEnabled(boolean flag) {
        settings.setDomStorageEnabled(flag);
    }

    public void setDatabaseEnabled(boolean flag) {
        settings.setDatabaseEnabled(flag);
    }

    public void setAllowFileAccess(boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    public void setCacheMode(int mode) {
        settings.setCacheMode(mode);
    }

    public void setTextZoom(int textZoom) {
        settings.setTextZoom(textZoom);
    }

    public void setSupportZoom(boolean support) {
        settings.setSupportZoom(support);
    }

    public void setBuiltInZoomControls(boolean enabled) {
        settings.setBuiltInZoomControls(enabled);
    }

    public void setUseWideViewPort(boolean use) {
        settings.setUseWideViewPort(use);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        settings.setLoadWithOverviewMode(overview);
    }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        settings.setLayoutAlgorithm(algorithm.value);
    }

    // Android dropped the application cache (API 33): these three have nothing to hand on to.
    public void setAppCacheEnabled(boolean flag) {
    }

    public void setAppCachePath(String path) {
    }

    public void setAppCacheMaxSize(long size) {
    }
}
