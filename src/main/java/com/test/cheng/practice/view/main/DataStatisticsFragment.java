/*
 * Shows a statistics page by loading a server-side web page into a WebView under a custom title
 * bar. newIntance stores an id in the arguments bundle. onCreateView inflates the layout, binds
 * the views, builds the page URL from the API base URL and the current token, configures and loads
 * the WebView, then styles the title bar. onDestroyView destroys the WebView before releasing the
 * binding, because unbinding nulls catchWebview.
 */
package com.test.cheng.practice.view.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.net.ApiLoader;
import com.test.cheng.practice.model.singleton.TokenSingleton;
import com.test.cheng.practice.utils.DrawableUtils;
import com.test.cheng.practice.view.base.BaseFragment;

/**
 * 数据统计
 */
public class DataStatisticsFragment extends BaseFragment {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_deliver)
    View vDeliver;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.catch_webview)
    WebView catchWebview;
    private Unbinder unbinder;

    /**
     * Passing the id through setArguments keeps it across fragment recreation, which a constructor
     * argument would not.
     */
    public static DataStatisticsFragment newIntance(int id) {
        DataStatisticsFragment select = new DataStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        select.setArguments(bundle);
        return select;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_data_statistics, container, false);
        unbinder = ButterKnife.bind(this, view);

        // No separator is added, so baseUrl must supply any trailing slash. With base B and token
        // T, loadUrl becomes B + "data_statc.php?ecs_id=T&act=data", and a null token yields the
        // text "null" in the query.
        String PATH = ApiLoader.baseUrl() + "data_statc.php?";
        String ecs_id = TokenSingleton.getToken();
        StringBuffer sb = new StringBuffer();
        sb.append("ecs_id=" + ecs_id + "&" + "act=" + "data");
        String loadUrl = PATH + sb.toString();
        // 获取WebView设置
        WebSettings webSettings = catchWebview.getSettings();

        // The cache mode and app-cache flag are set again further down; the later calls are the
        // ones in effect when loadUrl runs.
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

// H5(与js交互)
        webSettings.setSupportZoom(false); // 是否可以缩放，默认true
        webSettings.setUseWideViewPort(true); // 是否使用一个宽视角
        webSettings.setLoadWithOverviewMode(true);
// 是否使用overview mode加载页面，默认false
        webSettings.setBuiltInZoomControls(false); // 是否显示缩放按钮，默认false
        webSettings.setJavaScriptEnabled(true);
// 文字缩放比例
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // 设置缓存模式
// 开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
// 开启database storage API功能
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true); //开启应用缓存


// 设置可以访问文件
        webSettings.setAllowFileAccess(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Loading starts only after every setting is applied, so the page runs with JavaScript and
        // DOM storage already enabled.
        catchWebview.loadUrl(loadUrl);
        Log.w("shujutongji", PATH);

        // These title-bar views exist only after the ButterKnife.bind call above.
        tvTitle.setText("数据统计");
        tvTitle.setTextColor(getResources().getColor(android.R.color.white));

        rlTitle.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tvLeft.setCompoundDrawables(DrawableUtils.getDrawable(getContext(), R.mipmap.ic_back_white), null, null, null);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the host activity, not just this fragment.
                getActivity().finish();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // destroy must run while catchWebview is still bound; after unbind the field is null.
        catchWebview.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }

}
