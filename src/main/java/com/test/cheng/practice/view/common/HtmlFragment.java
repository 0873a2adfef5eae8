/*
 * Shows a web page in a WebView created in code. newIntance puts the address in the arguments;
 * onCreateView reads it, turns on JavaScript and DOM storage, and loads it; onDestroyView destroys
 * the view. A fragment made without newIntance has no arguments, and onCreateView fails reading
 * them.
 */
package com.test.cheng.practice.view.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 网页页面：在 WebView 中打开参数 url，页面内的链接也在本页打开
 */
public class HtmlFragment extends Fragment {

    /**
     * 网页的标题与加载状态
     */
    public interface HtmlInfoCallback {
        void onReceivedTitle(String title);

        void onPageStarted();

        void onPageFinished();
    }

    private WebView webView;

    public static HtmlFragment newIntance(String url) {
        HtmlFragment fragment = new HtmlFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Returning false lets the WebView load the link itself instead of handing it to another
        // app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }

    @Override
    public void onDestroyView() {
        // The view is destroyed with the fragment's view; the next onCreateView makes a new one
        // and loads the address again.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
