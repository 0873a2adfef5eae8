/*
 * Shows a paged list of products for one promotion in a two-column grid, with a full-width banner
 * header as the first item. getDate requests the next page, appends header and product items to
 * the list the adapter shares, and the adapter's load-more callback calls getDate again until
 * every page is loaded. When a product's add-to-cart action fires, addCart opens a quantity
 * dialog. AddCartCallback then reports through addCartSuccess, which adds the chosen quantity to
 * that product's cart count and posts an AddCartEvent. EventBus events also close the screen or
 * set new cart counts.
 */
package com.test.cheng.practice.view.customer.customerhome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.IAddCartListener;
import com.test.cheng.practice.adapter.customer.home.ActivitiesAdapter;
import com.test.cheng.practice.model.bean.JujingHuiShengVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.event.AddCartEvent;
import com.test.cheng.practice.model.event.CartNumChangedEvent;
import com.test.cheng.practice.model.event.CustomerMainEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.CustomerRequest;
import com.test.cheng.practice.request.servercallback.AddCartCallback;
import com.test.cheng.practice.utils.DensityUtil;
import com.test.cheng.practice.utils.ShowEditGoodsDialog;
import com.test.cheng.practice.utils.SpaceItemAcitivities;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.widget.RoundCornerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivitiesActivity extends BaseActivity implements IAddCartListener, AddCartCallback.IAddCart {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Recomputed from each response; page is the next page to request and only rises after a
     * successful load.
     */
    private int totalPage = 1;
    private int page = 1;
    private String title;
    private int activityId;
    private ActivitiesAdapter adapter;
    /**
     * The adapter holds this same list, so items added here appear once it is notified. Index 0 is
     * the banner header once the first page has loaded.
     */
    private List<PromotionActivity.ActivitiesMultipleItem> lists = new ArrayList<>();
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_deliver)
    View vDeliver;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.btn_reset)
    ImageView btnReset;
    @BindView(R.id.btn_up)
    ImageView btnUp;
    private RoundCornerDialog roundCornerDialog;

    /**
     * The activity id travels as a String and is parsed to an int in onCreate, so it must be
     * numeric.
     */
    public static void start(Context context, String title, String activityId) {
        Intent intent = new Intent(context, ActivitiesActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("act", activityId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // Integer.parseInt throws NumberFormatException if the extra is missing or not a
            // number.
            activityId = Integer.parseInt(getIntent().getStringExtra("act"));
            title = getIntent().getStringExtra("title");
            tvTitle.setText(title);
            recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerview.addItemDecoration(new SpaceItemAcitivities(DensityUtil.dip2px(this, 4.0F)));
            adapter = new ActivitiesAdapter(this, lists);
            // In the two-column grid, position 0 is the header and spans both columns, while every
            // product fills one.
            adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    return position == 0 ? 2 : 1;
                }
            });
            adapter.setiAddCartListener(this);
            recyclerview.setAdapter(adapter);
            recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // canScrollVertically(-1) is true whenever the list is not at its top, so the
                    // back-to-top button shows only after scrolling down.
                    boolean b = recyclerview.canScrollVertically(-1);
                    if (b) {
                        btnUp.setVisibility(View.VISIBLE);
                    } else {
                        btnUp.setVisibility(View.GONE);
                    }

                }
            });
            btnUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The jump to the top produces no further upward scroll, so the button is
                    // hidden right away.
                    recyclerview.scrollToPosition(0);
                    btnUp.setVisibility(View.GONE);

                }
            });
            btnReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CartCustomerActivity.start(ActivitiesActivity.this);
                }
            });

            // The adapter is attached before load-more is enabled so the load-more footer has a
            // RecyclerView to work with.
            adapter.bindToRecyclerView(recyclerview);
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getDate();
                }
            }, recyclerview);
            // Loads page 1; later pages load only when the adapter asks for more.
            getDate();
        }
    }

    public void getDate() {
        CustomerRequest.getActivities(page, activityId).enqueue(new BaseCallback<Result<JujingHuiShengVo>>() {
            @Override
            protected void success(Result<JujingHuiShengVo> result) {
                // Finds the page count by rounding up: 25 items at 10 per page gives 25/10 = 2
                // with remainder 5, so totalPage becomes 3.
                int i = result.getData().getCount() % result.getData().getSize();
                totalPage = result.getData().getCount() / result.getData().getSize();
                if (i != 0) {
                    totalPage++;
                }
                // the first page starts with the banner header item
                if (page == 1) {
                    lists.add(new PromotionActivity.ActivitiesMultipleItem(PromotionActivity.ActivitiesMultipleItem.HEADER, result.getData().getBanner(), null));
                }

                List<JujingHuiShengVo.ListBean> list = result.getData().getList();
                for (int z = 0; z < list.size(); z++) {
                    lists.add(new PromotionActivity.ActivitiesMultipleItem(PromotionActivity.ActivitiesMultipleItem.BODY, null, list.get(z)));
                }
                // page now points past the page just loaded. After page 3 of 3 it is 4 > 3, so
                // loadMoreEnd stops any further requests.
                page++;
                adapter.loadMoreComplete();
                if (page > totalPage) {
                    adapter.loadMoreEnd(false);
                }
                if (lists.size() == 0) {
                    adapter.setEmptyView(R.layout.layout_nodata);
                    adapter.setNewData(null);
                }
                // The list was changed in place, so the adapter must be told to redraw.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * ActivitiesActivity$$ViewBinder also wires the left title view to this method.
     */
    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void addCart(String goodsNums, String carNum, String goodsId, int goodsNum, String goodsName, double goodsPrice, String imgUrl, String goodsUnit, String bindtype) {
        roundCornerDialog = ShowEditGoodsDialog.showEditGoodsNumWindow(goodsNums, carNum, this, goodsName, imgUrl, goodsPrice, goodsId, goodsNum, this, goodsUnit, bindtype);
    }

    @Override
    public void addCartSuccess(String successMsg) {
        hideHoldLoading();
        // Without an open dialog there is nothing to apply, so no count changes and no toast is
        // shown.
        if (roundCornerDialog != null) {
            // Starts at 1 to skip the banner header at index 0. A cart_num of "2" plus an added
            // quantity of "3" is stored as "5".
            for (int i = 1; i < lists.size(); i++) {
                if (lists.get(i).getBean().getGoods_id().equals(roundCornerDialog.getGoodsId())) {
                    lists.get(i).getBean().setCart_num("" + (Integer.parseInt(lists.get(i).getBean().getCart_num()) + Integer.parseInt(roundCornerDialog.getCartAddNum())));
                }
            }
            adapter.notifyDataSetChanged();
            roundCornerDialog.dismiss();
            // Other screens that listen for AddCartEvent can refresh their own cart display.
            EventBus.getDefault().post(new AddCartEvent());
            ToastUtils.show(this, successMsg);
        }
    }

    @Override
    public void addCartFailed(String errorMsg) {
        hideHoldLoading();
        ToastUtils.show(this, errorMsg);
    }

    /**
     * Any CustomerMainEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(CustomerMainEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CartNumChangedEvent event) {
        List<CartNumChangedEvent.CarNumBean> carNumBeanList = event.getCarNumBeanList();
        // The event carries absolute counts, so each matching product's cart_num is replaced
        // rather than added to. The loop skips the header at index 0 and needs at least one
        // product after it.
        if (lists != null && lists.size() > 1) {
            for (int i = 1; i < lists.size(); i++) {
                for (int z = 0; z < carNumBeanList.size(); z++) {
                    String id = carNumBeanList.get(z).getId();
                    int num = carNumBeanList.get(z).getNum();
                    if (lists.get(i).getBean().getGoods_id().equals(id)) {
                        lists.get(i).getBean().setCart_num(String.valueOf(num));
                    }
                }
            }
        }

    }

}
