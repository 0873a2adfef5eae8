/*
 * Lets the seller search their goods by keyword, page by page. The search button or the keyboard's
 * search action resets paging and calls showSearchResult, which requests one page through
 * GoodsRequest and fills the list shared with SellGoodsSearchAdapter. Pull-to-refresh reloads page
 * 1 for the last keyword, and push-to-load fetches the next page until page passes count. The
 * handlers share page, count, keyword and isFirstTime, and searchSeq lets only the newest response
 * change them. A row's share action opens a share board that sends the item's link and image or
 * copies the link.
 */
package com.test.cheng.practice.view.seller;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.seller.goodsmanage.SellGoodsSearchAdapter;
import com.test.cheng.practice.model.bean.GoodsManageVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.net.ApiLoader;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.GoodsRequest;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.widget.SuperSwipeRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SearchSellActivity extends BaseActivity implements SuperSwipeRefreshLayout.OnPullRefreshListener {

    @BindView(R.id.img_back)
    TextView imgBack;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout swipe;
    LinearLayout historyContainer;
    private Handler handler;
    private SellGoodsSearchAdapter adapter;

    /**
     * The next page to request. It is reset to 1 before each new search or refresh and advanced
     * only by a current successful response.
     */
    private int page = 1;
    /**
     * Holds the response's total. Load-more stops once page is greater than this value.
     */
    private int count = 1;
    /**
     * The last trimmed keyword submitted. While it is empty no search has run, and load-more just
     * stops its spinner.
     */
    private String keyword = "";
    /**
     * Stays true until the first search is submitted. Until then a pull-to-refresh only hides its
     * spinner.
     */
    private boolean isFirstTime = true;
    /**
     * Numbers each search request; only the response to the most recent one is applied.
     */
    private int searchSeq;


    public static void start(Context context) {
        Intent intent = new Intent(context, SearchSellActivity.class);
        context.startActivity(intent);
    }

    /**
     * Makes the field focusable and sets the window to always show the soft keyboard while it has
     * focus.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * The adapter is given this same instance, so the success handler's clear/addAll followed by
     * notifyDataSetChanged updates the rows. The field must not be reassigned after init.
     */
    private List<GoodsManageVo.ListBean> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_sell);
        // Binding must come before init, which dereferences the bound fields straight away.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        try {
            // Moves the caret to the end of any existing text.
            edittext.setSelection(edittext.getText().length());

            if (handler == null) {
                handler = new Handler();
            }
            // Focus the search field shortly after the screen opens
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // By the time this runs 600 ms later, init has registered the edittext click
                    // listener, so the click shows the cursor and requests focus.
                    edittext.performClick();
                }
            }, 600);

        } catch (Exception e) {

        }
        edittext.setHint(" 输入商品名称");
        list = new ArrayList<>();

        adapter = new SellGoodsSearchAdapter(this, list);
        adapter.setOnShareClickListenr(new SellGoodsSearchAdapter.OnShareClickListenr() {
            @Override
            public void click(int position) {
                showShareDialog(position);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        // The inflated view serves as the pull-to-refresh header.
        View refreshView = LayoutInflater.from(this).inflate(R.layout.loading, null);
        swipe.setHeaderView(refreshView);
        swipe.setTargetScrollWithLayout(true);
        swipe.setOnPullRefreshListener(this);
        swipe.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (keyword.length() > 0) {
                    // Example: a response with total "3" after page 3 leaves page at 4. The next
                    // push fails 4 > 3, so a toast is shown and no request is sent.
                    if (page > count) {
                        ToastUtils.show(SearchSellActivity.this, "列表已加载完毕!");
                        swipe.setLoadMore(false);
                        return;
                    }
                    showSearchResult(keyword);
                } else {
                    swipe.setLoadMore(false);
                }
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {

            }
        });


        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input is rejected, because only the trimmed text has to be
                // non-empty.
                if (edittext.getText().toString() != null && edittext.getText().toString().trim().length() > 0) {
                    // page must be back at 1 before the request, so the success handler clears the
                    // old results instead of appending to them.
                    page = 1;
                    count = 1;
                    keyword = edittext.getText().toString().trim();
                    // Enables pull-to-refresh, which from now on repeats the search for keyword.
                    isFirstTime = false;
                    showSearchResult(keyword);
                    edittext.setCursorVisible(false);

                    tvSearch.setFocusable(false);
                    // Hides the keyboard only when the input method reports it is active.
                    if (((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).isActive()) {
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(tvSearch.getWindowToken(), 0);
                    }
                } else {
                    ToastUtils.show(SearchSellActivity.this, " 输入商品名称");
                }
            }
        });
        edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so the platform handles them. Search returns
                // true whether or not a query is sent, which consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (edittext.getText().toString() != null && edittext.getText().toString().trim().length() > 0) {
                        page = 1;
                        count = 1;
                        keyword = edittext.getText().toString().trim();
                        isFirstTime = false;
                        showSearchResult(edittext.getText().toString().trim());
                        tvSearch.setFocusable(false);
                        edittext.setCursorVisible(false);
                        if (((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).isActive()) {
                            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(tvSearch.getWindowToken(), 0);
                        }
                    } else {
                        ToastUtils.show(SearchSellActivity.this, "请输入订单号/买家昵称");
                    }
                    return true;
                }
                return false;
            }
        });

        edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Brings back the cursor that a submitted search hid.
                edittext.setCursorVisible(true);
                edittext.setFocusable(true);
                edittext.setFocusableInTouchMode(true);
                edittext.requestFocus();
                edittext.findFocus();
            }
        });


    }
    private void showShareDialog(final int position) {
        String url = ApiLoader.baseUrl();
        // The image URL is the server's address joined to the item's goods_img path.
        String goods_img = url+list.get(position).getGoods_img();
        UMImage image = new UMImage(this, goods_img);
        UMWeb web = new UMWeb(list.get(position).getLink());
        String goods_name = list.get(position).getGoods_name();
        web.setTitle(goods_name);//标题
        web.setThumb(image);  //缩略图
        web.setDescription("   ");//描述
        //开始编写分享内容
        new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                .addButton("umeng_sharebutton_copy", "umeng_sharebutton_copy", "shar_copy", "shar_copy")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, final SHARE_MEDIA share_media) {
                        // The copy button is recognised by the keyword passed as addButton's first
                        // argument. Any other entry is a listed platform.
                        if(snsPlatform.mKeyword.equals("umeng_sharebutton_copy")){
                            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            // position was fixed when the dialog opened, so this copies the link
                            // of the row that was tapped, provided the list has not changed since.
                            cm.setText(list.get(position).getLink());
                            ToastUtils.show(SearchSellActivity.this, "已复制");
                        }else {
                            // A second ShareAction sends the prepared web item to the chosen
                            // platform, and shareListener reports the outcome.
                            new ShareAction(SearchSellActivity.this).setPlatform(share_media).setCallback(shareListener)
                                    .withMedia(web)
                                    .share();
                        }
                    }
                } )
                .open();
    }
    /**
     * Shows a long toast for success, error (with the throwable's message) or cancel. onStart does
     * nothing.
     */
    public UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(SearchSellActivity.this,"成功了",Toast.LENGTH_LONG).show();
        }
        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(SearchSellActivity.this,"失败"+t.getMessage(),Toast.LENGTH_LONG).show();
        }
        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(SearchSellActivity.this,"取消了",Toast.LENGTH_LONG).show();
        }
    };
    public void showSearchResult(String keywords) {
        // Example: two quick searches get seq 1 and 2. When response 1 then arrives, searchSeq is
        // 2, so it is dropped and cannot clear the list or advance page.
        final int seq = ++searchSeq;
        Call<Result<GoodsManageVo>> sellGoodsManageList = GoodsRequest.getSellGoodsManageList(-1, page, keywords);
        sellGoodsManageList.enqueue(new BaseCallback<Result<GoodsManageVo>>() {
            @Override
            protected void success(Result<GoodsManageVo> result) {
                // A stale response returns before touching the spinners. The newer request's
                // response clears them.
                if (seq != searchSeq) {
                    return;
                }
                // Both spinners are stopped because this one callback answers refresh, search and
                // load-more.
                swipe.setRefreshing(false);
                swipe.setLoadMore(false);
                // The total arrives as a string. Integer.parseInt accepts only a decimal integer.
                count = Integer.parseInt(result.getData().getTotal());
                // Page 1 replaces the list. Later pages are appended to it.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(result.getData().getList());
                adapter.notifyDataSetChanged();
                // Advanced only after the data is added, so the next load-more asks for the
                // following page.
                page++;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Repeats the last search from page 1. Before any search there is nothing to reload, so
        // only the spinner is stopped.
        if (!isFirstTime) {
            page = 1;
            count = 1;
            showSearchResult(keyword);
        } else {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        // img_back is the only id registered with @OnClick, so the switch has a single case.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                // The fade pair replaces the default close animation. It must come right after
                // finish to apply to this exit.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Uses the same fade as the img_back click, so both ways out look alike.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
