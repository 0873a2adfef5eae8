/*
 * Screen that shows a list of articles fetched from the server. onCreate inflates the layout,
 * binds the views, and gives an adapter an empty list. It then enqueues a single request, and the
 * activity itself takes the reply through HttpCallback. On success the items are appended and the
 * adapter refreshed; on failure the message is shown as a toast. The call is kept in a field so
 * onDestroy can cancel it if the screen closes while it is pending.
 */
package com.test.cheng.practice.view.customer.customerhome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.customer.home.ArticleListAdapter;
import com.test.cheng.practice.model.bean.ArticleListVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.request.CustomerRequest;
import com.test.cheng.practice.request.servercallback.HttpCallback;
import com.test.cheng.practice.request.servercallback.IHttpReqeust;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ArticleListActivity extends BaseActivity implements IHttpReqeust<List<ArticleListVo>> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * The adapter holds this same list, so httpSuccess only has to append items here and notify.
     */
    private List<ArticleListVo> list;
    private ArticleListAdapter articleListAdapter;
    Call<Result<List<ArticleListVo>>> request;
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, ArticleListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_article);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.business_whale));
        list = new ArrayList<>();
        articleListAdapter = new ArticleListAdapter(list);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(articleListAdapter);
        // The call is made once, with 0, and this class never asks for further data.
        request = CustomerRequest.getArticleList(0);
        request.enqueue(new HttpCallback<>(this));
    }

    @Override
    public void httpSuccess(List<ArticleListVo> data) {
        // This appends rather than replaces, so the list grows with each success this activity
        // receives.
        list.addAll(data);
        articleListAdapter.notifyDataSetChanged();
    }

    @Override
    public void httpfailed(String msg) {
        ToastUtils.show(this, msg);
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // request is null only if onCreate did not reach the enqueue step.
        if(request != null) {
            request.cancel();
        }
        super.onDestroy();
    }
}
