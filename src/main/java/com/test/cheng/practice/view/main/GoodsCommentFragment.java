/*
 * Shows the comments for one goods id as a pull-to-refresh, push-to-load-more list. The id arrives
 * through the newInstance arguments and is read in onCreate. Views are bound in onCreateView and
 * wired to the adapter and listeners in onViewCreated, and lazyLoadData asks for the first page.
 * Initial load, refresh and load-more all go through getData, and the reply comes back to
 * httpSuccess or httpfailed. Both stop the spinners, and httpSuccess then replaces or extends the
 * shared list the adapter shows. page and page_count together decide whether another page may be
 * requested.
 */
package com.test.cheng.practice.view.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.main.GoodsCommentAdapter;
import com.test.cheng.practice.model.bean.GoodsCommentVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.request.GoodsRequest;
import com.test.cheng.practice.request.servercallback.HttpCallback;
import com.test.cheng.practice.request.servercallback.IHttpReqeust;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.LazyBaseFragment;
import com.test.cheng.practice.widget.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class GoodsCommentFragment extends LazyBaseFragment implements IHttpReqeust<List<GoodsCommentVo>>, SuperSwipeRefreshLayout.OnPullRefreshListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout swipe;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    Unbinder unbinder;
    /**
     * Page last asked for. It is 0 until the first load, is set to 1 by lazyLoadData and
     * onRefresh, and is raised by one on each load-more.
     */
    private int page = 0;
    /**
     * A page that brings comments lets the next page be asked for; an empty one ends load-more.
     */
    private int page_count = 1;//加载总页数

    /**
     * The adapter holds this same instance, and httpSuccess changes it in place before notifying.
     * Replacing it after onViewCreated would leave the adapter showing a stale list.
     */
    private List<GoodsCommentVo> list;
    private GoodsCommentAdapter adapter;
    /**
     * Only the most recent call is kept, so onDestroy can cancel just that one.
     */
    private Call<Result<List<GoodsCommentVo>>> request;
    private String id;

    public static GoodsCommentFragment newInstance(String goodsId) {
        GoodsCommentFragment fragment = new GoodsCommentFragment();
        Bundle args = new Bundle();
        args.putString("goods_id", goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on newInstance having set the arguments. A fragment created any other way has no
        // Bundle here.
        id = getArguments().getString("goods_id");
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_comment, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding as soon as the view exists fills recyclerview, swipe and llNodata before
        // onViewCreated uses them.
        unbinder = ButterKnife.bind(this, onCreateView);
        return onCreateView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list = new ArrayList<>();
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.loading, null);
        swipe.setHeaderView(headerView);
        swipe.setTargetScrollWithLayout(true);
        //下拉刷新数据
        swipe.setOnPullRefreshListener(this);
        swipe.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: page 1 returns 5 comments, so page_count becomes 2 and this push asks
                // for page 2. If page 2 comes back empty, page_count stays 2, and the next push
                // finds 2 >= 2 and shows the end-of-list toast.
                if (page >= page_count) {
                    ToastUtils.show(getMyActivity(), "列表已加载完毕!");
                    swipe.setLoadMore(false);
                    return;
                }
                // The indicator is switched on through the view's message queue rather than
                // directly inside the listener callback.
                swipe.post(new Runnable() {
                    @Override
                    public void run() {
                        swipe.setLoadMore(true);
                    }
                });
                page++;
                getData(page);
            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enable) {
            }
        });

        adapter = new GoodsCommentAdapter(getMyActivity(), list);
        recyclerview.setLayoutManager(new LinearLayoutManager(getMyActivity()));
        recyclerview.setAdapter(adapter);
    }


    @Override
    public void lazyLoadData() {
        page = 1;
        getData(page);
    }

    private void getData(int page) {
        // Each call replaces the stored request, so an earlier call still in flight will still
        // report back to this fragment.
        request = GoodsRequest.getGoodsComment(id, page);
        request.enqueue(new HttpCallback<>(this));
    }

    @Override
    public void httpSuccess(List<GoodsCommentVo> data) {
        swipe.setRefreshing(false);
        swipe.setLoadMore(false);
        // Page 1 means an initial load or a refresh, so the old rows are dropped. Later pages
        // append.
        if (page == 1) {
            list.clear();
        }
        if (data != null) {
            list.addAll(data);
            // Any non-empty page permits exactly one more page. Example: page 3 brings 10 items,
            // so page_count becomes 4.
            if (data.size() > 0) page_count = page + 1;
        }
        // The empty view appears only when the first page yields nothing. An empty later page
        // leaves the loaded rows visible.
        if (page == 1 && (list == null || list.size() == 0)) {
            llNodata.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            llNodata.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void httpfailed(String msg) {
        swipe.setRefreshing(false);
        swipe.setLoadMore(false);
        // The failure text is shown exactly as the callback delivers it, and the list is left
        // unchanged.
        ToastUtils.show(getMyActivity(),msg);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the coming httpSuccess clear the list before refilling it.
        page = 1;
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setRefreshing(true);
            }
        });
        getData(page);
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Only the last enqueued call is cancelled, and only if a request was ever made.
        if (request != null)
            request.cancel();
        super.onDestroy();
    }

}
