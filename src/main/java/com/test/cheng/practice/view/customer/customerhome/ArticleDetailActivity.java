/*
 * Loads one article by its id and shows the article's link in a com.tencent.smtt WebView. The
 * share button in the title bar only becomes active once the article data arrives. It then opens a
 * share board with two WeChat targets and a copy button: copying puts the link on the clipboard,
 * and the other targets share it as a web card through the Umeng share SDK, with shareListener
 * reporting the result in toasts. onDestroy cancels the pending request and destroys the WebView.
 */
package com.test.cheng.practice.view.customer.customerhome;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.ArticleVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.net.ApiLoader;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.PublicRequest;
import com.test.cheng.practice.utils.DrawableUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import retrofit2.Call;

public class ArticleDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_deliver)
    View vDeliver;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.webView)
    WebView webView;
    private Call<String> request;
    private String article_id;
    /**
     * Kept so onDestroy can cancel the request if it is still in flight.
     */
    private Call<Result<ArticleVo>> articleDetail;

    public static void start(Context mContext, String article_id) {
        Intent intent = new Intent(mContext, ArticleDetailActivity.class);
        intent.putExtra("article_id", article_id);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        ButterKnife.bind(this);
        Drawable drawable = DrawableUtils.getDrawable(this, R.mipmap.share_article);
        tvRight.setCompoundDrawables(null, null, drawable, null);
        if (getIntent() != null) {
            article_id = getIntent().getStringExtra("article_id");

            // Only requested when an intent is present; the title and back button below are set up
            // either way.
            articleDetail = PublicRequest.getArticleDetail(article_id);
            articleDetail.enqueue(new BaseCallback<Result<ArticleVo>>() {
                @Override
                protected void success(Result<ArticleVo> result) {
                    // Stored in a final local so the share click listener created later can read
                    // it.
                    final ArticleVo data = result.getData();


                    //支持javascript脚本
                    ArticleDetailActivity.this.webView.getSettings().setJavaScriptEnabled(true);
                    ArticleDetailActivity.this.webView.getSettings().setTextZoom(100);
                    ArticleDetailActivity.this.webView.getSettings().setAllowFileAccess(true);
                    ArticleDetailActivity.this.webView.getSettings().setBuiltInZoomControls(true);
                    ArticleDetailActivity.this.webView.getSettings().setCacheMode(-1); //使用默认的缓存策略
                    //开启 DOM storage API 功能
                    ArticleDetailActivity.this.webView.getSettings().setDomStorageEnabled(true);

                    //设置WebViewClient类
                    ArticleDetailActivity.this.webView.setWebViewClient(new WebViewClient() {
                        // Loads every clicked link in this same WebView and returns true, so
                        // navigation stays inside the screen.
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);
                            return true;
                        }
                    });

                    ArticleDetailActivity.this.webView.loadUrl(result.getData().getLink());

                    // The share listener is set only after a successful response, so tapping share
                    // before that does nothing.
                    ArticleDetailActivity.this.tvRight.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            String shoplink = data.getLink();
                            UMWeb web = new UMWeb(shoplink);
                            String goods_name = data.getTitle();
                            web.setTitle(goods_name);//标题
                            web.setDescription(data.getDescription());//描述
                            // The thumbnail is built by joining the API base URL with the
                            // article's relative file path.
                            UMImage thumb = new UMImage(ArticleDetailActivity.this, ApiLoader.baseUrl() + data.getFile_url());
                            web.setThumb(thumb);  //缩略图
                            // The copy button is added with the keyword umeng_sharebutton_copy,
                            // which the board callback checks to tell it apart from the WeChat
                            // targets.
                            new ShareAction(ArticleDetailActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .addButton("umeng_sharebutton_copy", "umeng_sharebutton_copy", "shar_copy", "shar_copy")
                                    .setShareboardclickCallback(new ShareBoardlistener() {
                                        @Override
                                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                            if (snsPlatform.mKeyword.equals("umeng_sharebutton_copy")) {
                                                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                                // 将文本内容放到系统剪贴板里。
                                                cm.setText(data.getLink());
                                            } else {
                                                // A new ShareAction is built for the chosen
                                                // platform, and it reports its outcome to
                                                // shareListener.
                                                new ShareAction(ArticleDetailActivity.this).setPlatform(share_media).setCallback(shareListener).withMedia(web).share();

                                            }
                                        }
                                    }).open();
                        }
                    });


                }
            });
        }
        // Set before the article loads and regardless of the intent.
        tvTitle.setText("示例应用");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a late response from configuring a WebView that is being torn down.
        if (articleDetail != null) {
            articleDetail.cancel();
        }
        if (webView != null) {
            // The WebView is released before super.onDestroy runs.
            webView.destroy();
        }
        super.onDestroy();
    }

    //分享回调
    public UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(ArticleDetailActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The failure toast adds the throwable's message after the fixed text.
            Toast.makeText(ArticleDetailActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ArticleDetailActivity.this, "取消了", Toast.LENGTH_LONG).show();

        }
    };

}
