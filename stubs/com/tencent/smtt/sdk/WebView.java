// Stand-in for the Tencent X5 WebView (no registry serves the SDK): a frame holding Android's own
// android.webkit.WebView, to which each call is handed on.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {

    private final android.webkit.WebView webView;
    private final WebSettings settings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new android.webkit.WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        settings = new WebSettings(webView.getSettings());
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    /**
     * Only shouldOverrideUrlLoading reaches the client; the X5 client's other callbacks, such as
     * onPageFinished, are never called by this stub.
     */
    public void setWebViewClient(final WebViewClient client) {
        webView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }
        });
    }

    @Override
    public void scrollTo(int x, int y) {
        webView.scrollTo(x, y);
    }

    public void destroy() {
        webView.destroy();
    }
}
