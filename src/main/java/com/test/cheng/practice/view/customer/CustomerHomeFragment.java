/*
 * Customer home screen with a search box on top and, below it, a web page whose address comes from
 * a server call. onCreateView inflates the layout, binds the views and sets up search.
 * onViewCreated creates a WebView and adds it to the frame; when the server responds, it
 * configures caching, zoom and JavaScript, registers JavaScriptMethods as "jsInterface" and loads
 * the returned URL. Page scripts call startRecord with a code that picks the native screen to
 * open. onDestroyView tears down the WebView before unbinding.
 */
package com.test.cheng.practice.view.customer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.test.cheng.practice.App;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.net.ApiLoader;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.PublicRequest;
import com.test.cheng.practice.utils.DeviceUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.base.BaseFragment;
import com.test.cheng.practice.view.common.HtmlFragment;
import com.test.cheng.practice.view.customer.customerhome.ActivitiesActivity;
import com.test.cheng.practice.view.customer.customerhome.ArticleListActivity;
import com.test.cheng.practice.view.customer.customerhome.OftenBuyListActivity;
import com.test.cheng.practice.view.customer.customerhome.PromotionActivity;
import com.test.cheng.practice.view.customer.register.SearchActivity;

public class CustomerHomeFragment extends BaseFragment implements HtmlFragment.HtmlInfoCallback {
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.edittext)
    EditText editText;

    @BindView(R.id.img_back)
    TextView imgBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    private WebView x5webView;
    public static final String URL_HOME_PAGE = ApiLoader.baseUrl() + "index.php";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        initSearchView();
        return view;
    }

    private void initSearchView() {
        editText.setHint(" 请输入关键字");
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves the
                // default handling in place for every action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    DeviceUtils.closeKeyword(getMyActivity(), editText);
                    String Keywords = editText.getText().toString();
                    // The typed text is passed as the last argument, the keyword.
                    GoodsListActivity.start(getMyActivity(), null, 1, null, "goods_id", Keywords);
                }
                return false;
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field opens the separate search screen with an empty query and a
                // fade transition; the cast requires the host to be a BaseActivity.
                SearchActivity.start(CustomerHomeFragment.this.getContext(), "");
                ((BaseActivity) getContext()).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created with the application context; onDestroyView removes and destroys it.
        x5webView = new WebView(App.getApplication());
        frameLayout.addView(x5webView);
        PublicRequest.getShouye().enqueue(new BaseCallback<Result<String>>() {
            @Override
            protected void success(Result<String> result) {
                // The response can arrive after onDestroyView has nulled the WebView or after the
                // fragment has left its activity, and in both cases nothing is loaded.
                if (x5webView == null || getActivity() == null) {
                    return;
                }
                String data = result.getData();
                JavaScriptMethods javaScriptMethods = new JavaScriptMethods(getActivity(), x5webView);
                // Page scripts reach startRecord under this name, e.g.
                // jsInterface.startRecord("2").
                x5webView.addJavascriptInterface(javaScriptMethods, "jsInterface");

                //缓存

                WebSettings webSettings = x5webView.getSettings();
                webSettings.setDomStorageEnabled(true);
                // 1024 * 1024 * 32 = 33,554,432 bytes, a 32 MiB app cache.
                webSettings.setAppCacheMaxSize(1024 * 1024 * 32);
                String appCasheDir = App.getApplication().getDir("cache", Context.MODE_PRIVATE).getPath();
                webSettings.setAppCachePath(appCasheDir);
                webSettings.setAllowFileAccess(true);
                webSettings.setTextZoom(100);
                webSettings.setAppCacheEnabled(true);
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                webSettings.setSupportZoom(false);
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setBuiltInZoomControls(false);
                webSettings.setJavaScriptEnabled(true);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                webSettings.setDomStorageEnabled(true);
                webSettings.setDatabaseEnabled(true);
                webSettings.setAppCacheEnabled(true);
                webSettings.setAllowFileAccess(true);
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);


                x5webView.loadUrl(data);
            }
        });
    }


    /**
     * Bridge exposed to page scripts; it stores the activity and the WebView passed in, but its
     * navigation goes through the fragment's getContext and mHandler.
     */
    public class JavaScriptMethods {

        private static final String TAG = "JavaScriptMethods";
        private Activity mActivity;
        private WebView mWebView;

        public JavaScriptMethods(Activity activity, WebView webView) {
            this.mActivity = activity;
            this.mWebView = webView;
        }

        @JavascriptInterface
        public void startRecord(final String data) {
            // JavascriptInterface methods are not called on the UI thread, so the screen launch is
            // posted to mHandler.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Codes map to screens: "1" opens the article list, "2" the often-bought list,
                    // "3" promotions, and the listed numeric codes open the home goods list with
                    // the code passed through; any other value does nothing.
                    if (data.equals("1")) {
                        ArticleListActivity.start(getContext());
                    } else if (data.equals("2")) {
                        OftenBuyListActivity.start(getContext());
                    } else if (data.equals("3")) {
                        PromotionActivity.start(getContext(), "聚鲸惠省", "");
                    } else if ((data.equals("4")) | (data.equals("8")) | (data.equals("11")) | (data.equals("14")) | (data.equals("15")) | (data.equals("18"))) {
                        GoodsListInHomeActivity.start(getContext(), data);
                    } else if (data.startsWith("activities")) {
                        // Expects activities_<a>_<b>; for "activities_x_y" the split gives
                        // [activities, x, y], and y then x are passed on, while fewer than three
                        // parts throws ArrayIndexOutOfBoundsException.
                        String[] split = data.split("_");
                        ActivitiesActivity.start(getContext(), split[2], split[1]);
                    }
                }
            });

        }
    }

    /**
     * Created when the fragment is constructed, so it posts to that thread's looper.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onReceivedTitle(String title) {
    }

    @Override
    public void onPageStarted() {
        // The base fragment's loading indicator is shown while a page loads and hidden in
        // onPageFinished.
        showHoldLoading();
    }

    @Override
    public void onPageFinished() {
        hideHoldLoading();
    }

    @Override
    public void onDestroyView() {
        // Removal uses frameLayout, so it must come before unbind nulls that field; nulling
        // x5webView also makes a late server response skip loading.
        if (x5webView != null) {
            x5webView.removeAllViews();
            frameLayout.removeView(x5webView);
            x5webView.destroy();
            x5webView = null;
        }
        unbinder.unbind();
        super.onDestroyView();

    }


    @OnClick(R.id.img_back)
    public void onViewClicked() {
        // The back button closes the whole host activity.
        getActivity().finish();
    }
}
