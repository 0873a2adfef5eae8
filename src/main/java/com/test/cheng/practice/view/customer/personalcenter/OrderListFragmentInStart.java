/*
 * Shows an order list page by page in a fragment and keeps it in step with pull-to-refresh,
 * push-to-load-more and payment events. init runs from onResume and wires the swipe layout, the
 * adapter and the click handlers around the shared list. lazyLoadData, onRefresh, onLoadMore and
 * the EventBus handlers all end in getOrderList, which cancels the pending call and enqueues a new
 * one with this fragment as callback. httpSuccess merges the returned orders into list, starting
 * over when page is 1, and httpfailed undoes a load-more step. The views must be bound in
 * onCreateView before init touches swipe and recyclerview.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.customer.personalcenter.CustomerOrderDetailActivity;
import com.test.cheng.practice.adapter.customer.personalcenter.CustomerOrderListsAdapter;
import com.test.cheng.practice.model.bean.OrderListVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.event.PaySuccessEvent;
import com.test.cheng.practice.model.event.ReFreshOrderlistEvent;
import com.test.cheng.practice.model.event.ReserPaySuccessEvent;
import com.test.cheng.practice.request.OrderRequest;
import com.test.cheng.practice.request.servercallback.HttpCallback;
import com.test.cheng.practice.request.servercallback.IHttpReqeust;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.LazyBaseFragment;
import com.test.cheng.practice.widget.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 订单列表
 */
public class OrderListFragmentInStart extends LazyBaseFragment implements IHttpReqeust<OrderListVo>, SuperSwipeRefreshLayout.OnPullRefreshListener {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound
     * views.
     */
    Unbinder unbinder;
    private CustomerOrderListsAdapter adapter;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout swipe;
    private View emptyView;
    /**
     * This is the list object handed to the adapter in init. httpSuccess rewrites it in place, and
     * notifyDataSetChanged then tells the adapter to redraw.
     */
    private List<OrderListFragment.OrderMultipleItem> list = new ArrayList<>();

    /**
     * Holds the single pending order-list call, so it can be cancelled before a new request and in
     * onDestroy.
     */
    private Call<Result<OrderListVo>> orderListRequest;

    /**
     * composite_status and position are static and shared by every instance; page and total
     * belong to each visit, which starts at page 1.
     */
    private static int composite_status;
    private int page = 1;
    /**
     * Page count from the last successful response; onLoadMore stops once page reaches it.
     */
    private int total;
    /**
     * This field is private and assigned only here, so each switch on it takes case 2 and sets
     * composite_status to 101.
     */
    private static int position = 2;

    public static OrderListFragmentInStart newInstance() {
        OrderListFragmentInStart fragment = new OrderListFragmentInStart();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_order, container, false);
    }

    @Override
    public void lazyLoadData() {
        // Loads whichever page is current, which is 1 on the first load.
        getOrderList(page);
    }

    private void getOrderList(int page) {
        // Maps the tab position to a status filter: 0 gives -1, 1 to 4 give 100 to 103, and any
        // other value keeps -1.
        composite_status = -1;
        switch (position) {
            case 0:
                composite_status = -1;
                break;
            case 1:
                composite_status = 100;
                break;
            case 2:
                composite_status = 101;
                break;
            case 3:
                composite_status = 102;
                break;
            case 4:
                composite_status = 103;
                break;
            default:
                break;

        }
        // Cancelling first keeps at most one order-list call pending at a time.
        if (orderListRequest != null) orderListRequest.cancel();
        orderListRequest = OrderRequest.getOrderList(composite_status, page);
        orderListRequest.enqueue(new HttpCallback<>(this));
    }

    @Override
    public void httpSuccess(OrderListVo data) {
        hideHoldLoading();
        swipe.setRefreshing(false);
        swipe.setLoadMore(false);
        // total is refreshed on every response, so load-more always checks against the latest page
        // count.
        total = data.getPage_count();
        // Page 1 means a fresh load or a refresh, so the old rows are dropped; later pages append
        // to list.
        if (page == 1) list.clear();
        if (data.getList() != null) {
            List<OrderListVo.ListBean> lists = data.getList();
            // An order with a null goods_list is skipped. One good makes a SINGLE row, and zero or
            // several goods make a LOTS row. For example, goods lists of size 1, size 3 and null
            // give SINGLE, LOTS and nothing.
            for (int i = 0; i < lists.size(); i++) {
                List<OrderListVo.ListBean.GoodsListBean> goods_list = lists.get(i).getGoods_list();
                if (goods_list != null) {
                    if (goods_list.size() == 1) {
                        OrderListFragment.OrderMultipleItem orderMultipleItem = new OrderListFragment.OrderMultipleItem(OrderListFragment.OrderMultipleItem.SINGLE, lists.get(i));
                        // An item that list.contains already reports is skipped, so an order
                        // matched by equals is not added a second time when a page is fetched
                        // again.
                        if (list.contains(orderMultipleItem)) {
                            continue;
                        }
                        list.add(orderMultipleItem);
                    } else {
                        OrderListFragment.OrderMultipleItem orderMultipleItem = new OrderListFragment.OrderMultipleItem(OrderListFragment.OrderMultipleItem.LOTS, lists.get(i));
                        if (list.contains(orderMultipleItem)) continue;
                        list.add(orderMultipleItem);
                    }
                }
            }
        }
        // When there is nothing to show, the adapter gets the empty view and is set on the
        // RecyclerView again, and tapping the empty view runs onRefresh. Otherwise the adapter,
        // built on this same list, is only told that its data changed.
        if (list.size() == 0) {
            adapter.setEmptyView(emptyView);
            adapter.setNewData(list);
            recyclerview.setAdapter(adapter);
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRefresh();
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void httpfailed(String msg) {
        // A failed load-more steps page back so that the same page is requested again.
        if (page > 1) page = page - 1;
        swipe.setRefreshing(false);
        swipe.setLoadMore(false);
        hideHoldLoading();
        ToastUtils.show(getMyActivity(), msg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The check is needed because onCreateView can run again for an instance that is still
        // registered, and EventBus register throws on a subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Stops event delivery to this fragment and drops the pending call before the fragment
        // goes away.
        EventBus.getDefault().unregister(this);
        if (orderListRequest != null) orderListRequest.cancel();
        super.onDestroy();
    }


    /**
     * init runs on every onResume, so the header view, listeners, adapter and empty view are
     * rebuilt each time the fragment resumes. It computes composite_status the same way
     * getOrderList does.
     */
    private void init() {
        composite_status = -1;
        switch (position) {
            case 0:
                composite_status = -1;
                break;
            case 1:
                composite_status = 100;
                break;
            case 2:
                composite_status = 101;
                break;
            case 3:
                composite_status = 102;
                break;
            case 4:
                composite_status = 103;
                break;
            default:
                break;

        }
        View refreshView = LayoutInflater.from(getActivity()).inflate(R.layout.loading, null);
        swipe.setHeaderView(refreshView);
        swipe.setTargetScrollWithLayout(true);
        swipe.setOnPullRefreshListener(this);

        //加载更多。
        swipe.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With total 3, page 3 stops here with a toast and clears the load-more state,
                // while page 2 goes on to request page 3.
                if (page >= total) {
                    ToastUtils.show(getMyActivity(), "列表已加载完毕!");
                    swipe.setLoadMore(false);
                    return;
                }
                // setLoadMore(true) is posted to run on a later pass of the main loop rather than
                // inline.
                swipe.post(new Runnable() {
                    @Override
                    public void run() {
                        swipe.setLoadMore(true);

                    }

                });
                // page is advanced before the request, and httpfailed steps it back if this page
                // fails.
                page = page + 1;
                getOrderList(page);
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {

            }
        });

        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CustomerOrderListsAdapter(getContext(), list);
        adapter.setOnRecyclerViewClickListener(new CustomerOrderListsAdapter.OnRecyclerViewClickListener() {
            @Override
            public void onRecyclerViewClick(int position) {
                // Both click paths open the detail screen for the order at the tapped position in
                // list.
                String order = list.get(position).getmBean().getOrder_id();
                CustomerOrderDetailActivity.start(getContext(),order);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String order = list.get(position).getmBean().getOrder_id();
                CustomerOrderDetailActivity.start(getContext(),order);
            }
        });

        // The empty view is inflated against the RecyclerView's parent for its layout params but
        // not attached; httpSuccess installs it only when list is empty.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_nodata, (ViewGroup) recyclerview.getParent(), false);
        recyclerview.setAdapter(adapter);

    }


    @Override
    public void onResume() {
        // init runs before super.onResume and needs the views bound in onCreateView.
        init();
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Resets to the first page, so httpSuccess clears list, and shows the refresh spinner
        // while loading.
        page = 1;
        swipe.setRefreshing(true);
        getOrderList(page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife fields once the view is gone; the next onCreateView stores a
        // fresh unbinder.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReFreshOrderlistEvent paySuccessEvent) {
        // A refresh event acts like a pull: it loads page 1 with the spinner showing.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PaySuccessEvent paySuccessEvent) {
        // Payment events reload page 1 without turning on the spinner.
        page = 1;
        getOrderList(page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReserPaySuccessEvent paySuccessEvent) {
        page = 1;
        getOrderList(page);
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {


    }


}
