/*
 * Shows one tab of a paged order list in a RecyclerView, filtered by a status code chosen from the
 * tab position passed to newInstance. onCreateView binds the views, registers with EventBus and
 * calls init to wire the two refresh layouts and the adapter; lazyLoadData then fetches the
 * current page. getOrderList sends the request and routes the reply to successes or failedes,
 * which stop the spinners, rebuild the shared list and switch between the list layout (swipe) and
 * the empty layout (swipe2). Pull-to-refresh, a click on the no-data layout and the three EventBus
 * events all restart at page 1, while push-to-load-more advances page until it reaches total.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.os.Bundle;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.customer.personalcenter.CustomerOrderDetailActivity;
import com.test.cheng.practice.adapter.customer.personalcenter.CustomerOrderListsAdapter;
import com.test.cheng.practice.model.bean.OrderListVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.event.PaySuccessEvent;
import com.test.cheng.practice.model.event.ReFreshOrderlistEvent;
import com.test.cheng.practice.model.event.ReserPaySuccessEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.model.singleton.TokenSingleton;
import com.test.cheng.practice.request.OrderRequest;
import com.test.cheng.practice.request.servercallback.IHttpReqeust;
import com.test.cheng.practice.utils.DensityUtil;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.LazyBaseFragment;
import com.test.cheng.practice.widget.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class OrderListFragment extends LazyBaseFragment implements IHttpReqeust<OrderListVo>, SuperSwipeRefreshLayout.OnPullRefreshListener {
    Unbinder unbinder;
    private int page = 1;//当前是第几页
    private int total;//总页数
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout swipe;
    private CustomerOrderListsAdapter adapter;
    /**
     * Passed to the adapter in init and changed in place by successes, which then calls
     * notifyDataSetChanged. The click listeners index it by adapter position.
     */
    private List<OrderMultipleItem> list = new ArrayList<>();
    /**
     * Set only on the user type "1" path, and onDestroyView cancels it when it is non-null.
     */
    private Call<Result<OrderListVo>> orderListRequest;
    /**
     * Incremented by each getOrderList call and by onDestroyView. A callback whose captured id no
     * longer equals it is ignored. For example, with requests 3 and 4 in flight, the reply to 3
     * arrives while requestId is 4 and is dropped.
     */
    private int requestId;
    @BindView(R.id.ic_no_data)
    ImageView icNoData;
    @BindView(R.id.tv_nodata_tips)
    TextView tvNodataTips;
    @BindView(R.id.layout_nodata_ll)
    LinearLayout layoutNodataLl;
    /**
     * Tab index read from the arguments in getFragmentView. Values 0 to 4 pick a status code, and
     * any other value keeps -1, the same as 0.
     */
    private int position;
    private int composite_status;
    @BindView(R.id.swipe2)
    SuperSwipeRefreshLayout swipe2;

    /**
     * Keeps the tab index in the arguments bundle, where the framework keeps it when it re-creates
     * the fragment.
     */
    public static OrderListFragment newInstance(int position) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        position = getArguments().getInt("position");
        View inflate = inflater.inflate(R.layout.fragment_list_order, container, false);
        return inflate;
    }

    @Override
    public void lazyLoadData() {
        // Replaces the image's layout params with LinearLayout params that keep its size, adding
        // an 80dp top margin converted to pixels and horizontal centring.
        ViewGroup.LayoutParams layoutParams = icNoData.getLayoutParams();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(layoutParams);
        params.setMargins(0, DensityUtil.dip2px(getContext(), 80), 0, 0);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        icNoData.setLayoutParams(params);
        // Uses the page field, which stays 1 unless load-more has advanced it.
        getOrderList(page);
    }

    /**
     * The page parameter shadows the field of the same name, and every caller passes that field.
     */
    private void getOrderList(int page) {
        // Maps the tab position to the status filter sent to the server: positions 1 to 4 give 100
        // to 103, and 0 or any other position leaves -1.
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
        // With the views unbound there is nothing to update, so no request is sent.
        if (swipe == null) {
            return;
        }
        // The callback keeps this id and compares it with requestId when the reply arrives.
        final int id = ++requestId;
        // User type "1" uses getOrderList, every other type getSaleManOrderList, both with this
        // callback. Only the latest request ends in successes or failedes.
        BaseCallback<Result<OrderListVo>> callback = new BaseCallback<Result<OrderListVo>>() {
            @Override
            protected void success(Result<OrderListVo> result) {
                if (id == requestId) {
                    successes(result.getData());
                }
            }

            @Override
            protected void failed(String errorMsg) {
                super.failed(errorMsg);
                if (id == requestId) {
                    failedes(errorMsg);
                }
            }
        };
        // Only the type "1" call is stored in orderListRequest. The other branch returns without
        // keeping its call.
        if (!TokenSingleton.getUserType().equals("1")) {
            OrderRequest.getSaleManOrderList(composite_status, page).enqueue(callback);
            return;
        }
        orderListRequest = OrderRequest.getOrderList(composite_status, page);
        orderListRequest.enqueue(callback);
    }

    @Override
    public void httpSuccess(OrderListVo data) {
        successes(data);
    }


    /**
     * page 1 means a refresh, so the list is cleared first, while later pages append to what is
     * already shown.
     */
    public void successes(OrderListVo data) {
        hideHoldLoading();
        swipe2.setRefreshing(false);
        swipe2.setLoadMore(false);
        swipe.setRefreshing(false);
        swipe.setLoadMore(false);
        // onLoadMore in init stops once page reaches this value.
        total = data.getPage_count();
        if (page == 1) {
            list.clear();
        }
        // Each order becomes one OrderMultipleItem: SINGLE when it has exactly one goods entry,
        // LOTS for zero or two or more. Orders whose goods list is null are skipped. contains uses
        // equals, which OrderMultipleItem does not override, so it matches only the same object
        // and every new item is added.
        if (data.getList() != null) {
            List<OrderListVo.ListBean> lists = data.getList();
            for (int i = 0; i < lists.size(); i++) {
                List<OrderListVo.ListBean.GoodsListBean> goods_list = lists.get(i).getGoods_list();
                if (goods_list != null) {
                    if (goods_list.size() == 1) {
                        OrderMultipleItem orderMultipleItem = new OrderMultipleItem(OrderMultipleItem.SINGLE, lists.get(i));
                        if (!list.contains(orderMultipleItem)) {
                            list.add(orderMultipleItem);
                        }
                    } else {
                        OrderMultipleItem orderMultipleItem = new OrderMultipleItem(OrderMultipleItem.LOTS, lists.get(i));
                        if (!list.contains(orderMultipleItem)) {
                            list.add(orderMultipleItem);
                        }
                    }
                }
            }
        }
        // An empty list hides swipe and shows swipe2. The no-data layout then gets a click
        // listener that reloads from page 1.
        if (list.size() == 0) {
            swipe2.setVisibility(View.VISIBLE);
            swipe.setVisibility(View.GONE);
            layoutNodataLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
            adapter.notifyDataSetChanged();
        } else {
            swipe2.setVisibility(View.GONE);
            swipe.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void httpfailed(String msg) {
        failedes(msg);
    }

    /**
     * Rolls back the page that load-more advanced before its request, so the next push asks for
     * the same page again. For example, a failure on page 3 sets page back to 2, while page 1
     * stays 1.
     */
    public void failedes(String msg) {
        if (page > 1) {
            page--;
        }
        swipe.setRefreshing(false);
        swipe.setLoadMore(false);
        swipe2.setRefreshing(false);
        swipe2.setLoadMore(false);
        hideHoldLoading();
        ToastUtils.show(getMyActivity(), msg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding comes first, because every later line here and in init uses the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        tvNodataTips.setText("暂无订单数据哦");
        ViewGroup.LayoutParams layoutParams = icNoData.getLayoutParams();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(layoutParams);
        params.setMargins(0, DensityUtil.dip2px(getContext(),80), 0, 0);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        icNoData.setLayoutParams(params);
        // EventBus rejects registering the same subscriber twice. The view can be created again
        // while the fragment lives, and unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
        return rootView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Each refresh layout gets its own inflated loading header, because one view cannot be added
     * to two parents. This fragment handles pull-to-refresh for both layouts, but only swipe gets
     * a load-more listener.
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
        View refreshView2 = LayoutInflater.from(getActivity()).inflate(R.layout.loading, null);
        swipe2.setHeaderView(refreshView2);
        swipe2.setTargetScrollWithLayout(true);
        swipe2.setOnPullRefreshListener(this);
        swipe.setHeaderView(refreshView);
        swipe.setTargetScrollWithLayout(true);
        swipe.setOnPullRefreshListener(this);
        swipe.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No more pages once page reaches total. For example, with total 3, page 3 shows
                // the tip and stops the footer, while page 2 moves to 3 and requests it.
                if (page >= total) {
                    ToastUtils.show(getMyActivity(), "列表已加载完毕!");
                    swipe.setLoadMore(false);
                } else {
                    // Posted so the load-more state is set from the view's message queue after
                    // this callback returns.
                    swipe.post(new Runnable() {
                        @Override
                        public void run() {
                            swipe.setLoadMore(true);
                        }
                    });
                    page++;
                    getOrderList(page);
                }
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
                // The adapter position indexes list directly, so the list order must match what
                // the adapter shows. The item click listener below does the same.
                String order = list.get(position).getmBean().getOrder_id();
                CustomerOrderDetailActivity.start(getContext(), order);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String order = list.get(position).getmBean().getOrder_id();
                CustomerOrderDetailActivity.start(getContext(), order);
            }
        });
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes successes clear the list before adding the new reply.
        page = 1;
        getOrderList(page);
    }

    @Override
    public void onDestroyView() {
        // Bumping requestId makes any callback still in flight, including an uncancelled
        // type-other call, ignore its reply after the views are gone.
        requestId++;
        if (orderListRequest != null) {
            orderListRequest.cancel();
        }
        // Unbinding nulls the view fields, which is what the swipe null check in getOrderList
        // tests.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReFreshOrderlistEvent event) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PaySuccessEvent event) {
        page = 1;
        getOrderList(page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReserPaySuccessEvent event) {
        page = 1;
        getOrderList(page);
    }

    /**
     * Wraps one order bean with a view type for the multi-type adapter: SINGLE for one goods entry
     * and LOTS otherwise, as chosen in successes.
     */
    public static class OrderMultipleItem implements MultiItemEntity {
        public static final int SINGLE = 1;
        public static final int LOTS = 2;
        private int itemType;
        private OrderListVo.ListBean mBean;


        public OrderListVo.ListBean getmBean() {
            return mBean;
        }

        public void setmBean(OrderListVo.ListBean mBean) {
            this.mBean = mBean;
        }

        public OrderMultipleItem(int itemType, OrderListVo.ListBean bean) {
            this.itemType = itemType;
            mBean = bean;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

    }
}
