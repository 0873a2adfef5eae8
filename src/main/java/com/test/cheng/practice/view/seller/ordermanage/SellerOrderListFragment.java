/*
 * Shows a paged, pull-to-refresh list of seller orders for one status taken from the fragment
 * arguments, narrowed by an optional search keyword. onCreateView binds the views, onViewCreated
 * registers for events and runs init, which wires two refresh layouts and the adapter and requests
 * page 1. httpSuccess and httpfailed receive each page, replace or append the shared list, and
 * switch between the list layout (swipe) and the empty-state layout (swipe2). The adapter's
 * deliver action sends a delivery request whose success reloads page 1, and search or refresh
 * events also restart at page 1.
 */
package com.test.cheng.practice.view.seller.ordermanage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.seller.ordermanage.SellerOrderStatusAdapter;
import com.test.cheng.practice.model.bean.OrderListManageVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.event.OrderSearchEvent;
import com.test.cheng.practice.model.event.ReFreshOrderlistEvent;
import com.test.cheng.practice.request.OrderRequest;
import com.test.cheng.practice.request.servercallback.DeliverOrderCallback;
import com.test.cheng.practice.request.servercallback.HttpCallback;
import com.test.cheng.practice.request.servercallback.IHttpReqeust;
import com.test.cheng.practice.utils.DensityUtil;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseFragment;
import com.test.cheng.practice.view.base.LazyBaseFragment;
import com.test.cheng.practice.widget.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class SellerOrderListFragment extends LazyBaseFragment implements IHttpReqeust<OrderListManageVo>, SuperSwipeRefreshLayout.OnPullRefreshListener, SellerOrderStatusAdapter.IOrderAction, DeliverOrderCallback.IDeliverOrder {
    /**
     * Order status filter from the arguments, 0 when the key is absent; sent with every list
     * request and passed to the adapter.
     */
    private int status;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * The list request in flight, kept so a newer request or view destruction can cancel it.
     */
    private Call<Result<OrderListManageVo>> getOrderManageList;
    private int page;
    /**
     * Taken from each response and compared with page in load-more, so it acts as the last page
     * number.
     */
    private int total;
    private List<OrderListManageVo.ListBean> list;
    Unbinder unbinder;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout swipe;
    @BindView(R.id.tv_nodata_tips)
    TextView tvNodataTips;
    @BindView(R.id.layout_nodata_ll)
    LinearLayout layoutNodataLl;
    @BindView(R.id.ic_no_data)
    ImageView icNoData;
    @BindView(R.id.swipe2)
    SuperSwipeRefreshLayout swipe2;
    private SellerOrderStatusAdapter adapter;
    /**
     * Null until a search event arrives; sent with every list request afterwards, including
     * load-more pages.
     */
    private String keywords;
    private Call<Result<Object>> deliverOrder;


    public static BaseFragment newInstance(int status) {
        SellerOrderListFragment fragment = new SellerOrderListFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_order, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again for the same instance when its view is recreated, and
        // EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
        // The adapter is only created inside init, so this must come after it.
        recyclerview.setAdapter(adapter);

    }

    private void init() {
        //设置无数据的布局参数
        ViewGroup.LayoutParams ll = icNoData.getLayoutParams();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ll);
        layoutParams.setMargins(0, DensityUtil.dip2px(getContext(), 80), 0, 0);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        icNoData.setLayoutParams(layoutParams);
        tvNodataTips.setText("暂无订单数据哦");

        if (getArguments() != null) {
            status = getArguments().getInt("status", 0);
        }
        page = 1;
        list = new ArrayList<>();
        // Two separate header views are inflated because one view cannot be attached to both
        // refresh layouts.
        final View childView = LayoutInflater.from(getActivity()).inflate(R.layout.loading, null);
        final View childView2 = LayoutInflater.from(getActivity()).inflate(R.layout.loading, null);

        swipe2.setHeaderView(childView2);
        swipe2.setTargetScrollWithLayout(true);
        swipe2.setOnPullRefreshListener(this);

        swipe.setHeaderView(childView);
        swipe.setTargetScrollWithLayout(true);
        swipe.setOnPullRefreshListener(this);
        //设置上拉加载的监听回调
        swipe.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With total 3, page 3 stops with a toast; with page 2, page 3 is requested.
                if (page >= total) {
                    ToastUtils.show(getMyActivity(), "列表已加载完毕!");
                    swipe.setLoadMore(false);
                } else {
                    swipe.post(new Runnable() {
                        @Override
                        public void run() {
                            swipe.setLoadMore(true);
                        }
                    });
                    // Incremented before the request; httpfailed rolls it back if the page does
                    // not arrive.
                    page++;
                    getOrderList(page, status);
                }
            }


            @Override
            public void onPushDistance(int distance) {
            }


            @Override
            public void onPushEnable(boolean enable) {
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(getMyActivity()));
        adapter = new SellerOrderStatusAdapter(getMyActivity(), list, status);
        adapter.setiOrderAction(this);
        getOrderList(page, status);
    }

    private void getOrderList(int page, int status) {
        //请求订单列表接口

        if (getOrderManageList != null) {
            getOrderManageList.cancel();
        }
        getOrderManageList = OrderRequest.getOrderManageList(page, status, keywords);
        getOrderManageList.enqueue(new HttpCallback<>(this));
    }

    @Override
    public void onRefresh() {
        page = 1;
        getOrderList(page, status);
    }


    @Override
    public void httpSuccess(OrderListManageVo data) {
        // Either layout may have started a spinner, so both are reset on every response.
        swipe.setRefreshing(false);
        swipe.setLoadMore(false);
        swipe2.setRefreshing(false);
        swipe2.setLoadMore(false);
        total = data.getTotal();
        if (data.getList() != null) {
            // Page 1 replaces the list and later pages append; when the response list is null the
            // current items are kept, even on page 1.
            if (page == 1) {
                list.clear();
            }
            list.addAll(data.getList());
        }
        // An empty first page switches to swipe2, which holds the empty-state layout; tapping it
        // requests page 1 again.
        if (page == 1 && list.size() == 0) {
            swipe2.setVisibility(View.VISIBLE);
            layoutNodataLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOrderList(1, status);
                }
            });
            swipe.setVisibility(View.GONE);
        } else {
            swipe2.setVisibility(View.GONE);
            swipe.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void httpfailed(String msg) {
        swipe.setRefreshing(false);
        swipe.setLoadMore(false);
        swipe2.setRefreshing(false);
        swipe2.setLoadMore(false);
        // Undoes the load-more increment so the next push retries the same page; page 1 never goes
        // lower.
        if (page > 1) {
            page--;
        }
        ToastUtils.show(getMyActivity(), msg);
    }

    /**
     * Empty: the first request is already made in init.
     */
    @Override
    public void lazyLoadData() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound here because onViewCreated, which runs next, uses the bound fields
        // right away.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onPullDistance(int distance) {
    }

    @Override
    public void onPullEnable(boolean enable) {
    }

    @Override
    public void deliverOrder(String order_id) {
        deliverOrder = OrderRequest.deliverGoods(order_id);
        showHoldLoading();
        deliverOrder.enqueue(new DeliverOrderCallback(this));
    }

    @Override
    public void addCartSuccess() {
        // Delivery succeeded: reloads from page 1 so the list reflects the change, then opens the
        // success screen.
        hideHoldLoading();
        page = 1;
        getOrderList(page, status);
        OrderDeliverySuccessActivity.start(getMyActivity());
    }

    @Override
    public void addCartFailed(String errorMsg) {
        hideHoldLoading();
        ToastUtils.show(getMyActivity(), errorMsg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderSearchEvent event) {
        // Only a fragment whose isVisible flag is set takes the new keyword and reloads; the
        // others keep their previous keyword.
        if (isVisible) {
            if (event != null) {
                keywords = event.getKeywords();
                onRefresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReFreshOrderlistEvent event) {
        // Unlike the search event, this reload runs whether or not the fragment is visible.
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the list request so no response arrives after the view is gone.
        if (getOrderManageList != null) {
            getOrderManageList.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here, rather than when the view is destroyed, matches the guarded
        // registration in onViewCreated, which keeps one registration across view recreation.
        EventBus.getDefault().unregister(this);
    }
}
