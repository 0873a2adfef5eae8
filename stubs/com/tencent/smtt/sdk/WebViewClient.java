// Stand-in for the Tencent X5 WebViewClient (no registry serves the SDK); WebView hands it on to
// Android's own android.webkit.WebViewClient.
package com.tencent.smtt.sdk;

public class WebViewClient {
    /** true when the client handles the url itself, false to let the view load it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
