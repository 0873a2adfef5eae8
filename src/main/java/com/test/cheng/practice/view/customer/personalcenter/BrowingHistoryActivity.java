/*
 * Shows the locally stored browse history as a paged list, and lets the user delete entries, open
 * a goods detail page or add a goods item to the cart. onCreate binds the views, then
 * initRecyclerView wires the adapter callbacks and loads the first page from GreenDaoUtils into
 * list, which is handed to the adapter. Adding to the cart chains two network requests before a
 * quantity dialog opens. That dialog is kept in roundCornerDialog, and the IAddCart callbacks
 * later use its goods id and added amount to update rows, persist them and dismiss it.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.test.cheng.practice.App;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.customer.BrowHistoryAdapter;
import com.test.cheng.practice.model.bean.BuyGoods;
import com.test.cheng.practice.model.bean.CartListVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.daobean.BrowseRecordsBean;
import com.test.cheng.practice.model.event.AddCartEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.CartRequest;
import com.test.cheng.practice.request.GoodsRequest;
import com.test.cheng.practice.request.servercallback.AddCartCallback;
import com.test.cheng.practice.utils.GreenDaoUtils;
import com.test.cheng.practice.utils.ShowEditGoodsDialog;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.SwipeItemLayout;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.main.GoodsDetailActivity;
import com.test.cheng.practice.widget.RoundCornerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BrowingHistoryActivity extends BaseActivity implements AddCartCallback.IAddCart {

    @BindView(R.id.tv_left)
    TextView tvLeft;


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.v_deliver)
    View vDeliver;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Passed to the adapter at creation; load-more reads its last row's time, and holder clicks
     * index it by position.
     */
    private List<BrowseRecordsBean> list;
    private BrowHistoryAdapter adapter;
    /**
     * Set only once both add-to-cart requests have succeeded; addCartSuccess reads its goods id
     * and added amount.
     */
    private RoundCornerDialog roundCornerDialog;
    private String goodsCarNum;
    private int num;


    /**
     * Starts this screen with no extras, so it always opens on the stored history.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, BrowingHistoryActivity.class);
        mContext.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_browing);
        // Must run before tvTitle and tvRight are used, since those fields stay null until bound.
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.browing_history));

        initRecyclerView();
        tvRight.setText(getResources().getString(R.string.delete_all));
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored records, then the in-memory list, then the adapter's data; a
                // null data set leaves the adapter empty so its empty view shows.
                GreenDaoUtils.deleteAll(App.getApplication());
                list.clear();
                adapter.setNewData(null);
                adapter.notifyDataSetChanged();
            }
        });

    }


    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        adapter = new BrowHistoryAdapter(list);


        //删除item监听
        adapter.setOndeleteClickListener(new BrowHistoryAdapter.OndeleteClickListener() {
            @Override
            public void onDelete(int position, String goodsid) {
                // The record is deleted from storage by goods id, and the row is removed from the
                // adapter by its position.
                GreenDaoUtils.delete(App.getContext(), goodsid);
                adapter.remove(position);
            }
        });
        //加载更多监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The time of the last loaded row is the cursor for the next query, so each page
                // continues after the rows already shown.
                long dateTime = list.get(list.size() - 1).getTime();
                List<BrowseRecordsBean> browseRecordsBeans = GreenDaoUtils.checkAll(App.getApplication(), dateTime, false);
                // A page with fewer than 20 rows is the last one: its rows are added and paging ends.
                if (browseRecordsBeans.size() < 20) {
                    adapter.addData(browseRecordsBeans);
                    adapter.loadMoreEnd();
                } else {
                    adapter.addData(browseRecordsBeans);
                    adapter.loadMoreComplete();
                }
            }
        }, recyclerview);
        //加入购物车监听
        adapter.setOnAddCartListner(new BrowHistoryAdapter.OnAddCartListner() {
            @Override
            public void onAddCart(final BrowseRecordsBean bean) {
                // The cart list is fetched first to find this goods item's current cart quantity.
                // The goods detail is fetched next for its goods_number, and the dialog opens only
                // after both succeed.
                CartRequest.getCartList().enqueue(new BaseCallback<Result<List<CartListVo>>>() {
                    // These stay "0" when the goods item is not in the cart.
                    private String cartNum = "0";
                    private String goodsNum = "0";

                    @Override
                    protected void success(Result<List<CartListVo>> result) {
                        List<CartListVo> data = result.getData();
                        // If several cart entries share the goods id, the last match wins.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getGoods_id().equals(bean.getGoodsId())) {
                                cartNum = data.get(i).getGoods_number();
                            }
                        }
                        GoodsRequest.getGoodsDetail(bean.getGoodsId())
                                .enqueue(new BaseCallback<Result<BuyGoods>>() {
                                    @Override
                                    protected void success(Result<BuyGoods> result) {
                                        String goods_number = result.getData().getInfo().getGoods_number();
                                        goodsNum = goods_number;
                                        // The dialog is kept so addCartSuccess can match its goods
                                        // id against the list rows.
                                        roundCornerDialog = ShowEditGoodsDialog.showEditGoodsNumWindow(goodsNum, cartNum, BrowingHistoryActivity.this, bean.getGoodsName(), bean.getThumbUrl(), bean
                                                .getShopPrice(), bean.getGoodsId(), 1, BrowingHistoryActivity.this, bean.getUnit(), bean.getBindtype());
                                    }
                                });
                    }
                });
            }
        });
        //点击开启商品详情监听
        adapter.setOnHolderClickListener(new BrowHistoryAdapter.OnHolderClickListener() {
            @Override
            public void onHolderClick(int position) {
                // The position indexes list directly, so it must match the adapter's row order.
                GoodsDetailActivity.start(BrowingHistoryActivity.this, list.get(position).getGoodsId());
            }
        });

        //设置空界面
        View emptyView = View.inflate(this, R.layout.layout_nodata, null);
        ImageView img = (ImageView) emptyView.findViewById(R.id.ic_no_data);
        img.setImageResource(R.mipmap.cry_fish);
        adapter.setEmptyView(emptyView);


        //监听滑动状态
        recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        recyclerview.setAdapter(adapter);

        //刚进入 加载数据
        List<BrowseRecordsBean> browseRecordsBeans = GreenDaoUtils.checkAll(App.getApplication(), GreenDaoUtils.getLastTime(App.getApplication()), true);
        list.addAll(browseRecordsBeans);
        // With no records, setting null data makes the adapter show the empty view.
        if (list.size() == 0) {
            adapter.setNewData(null);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void addCartSuccess(String successMsg) {
        hideHoldLoading();
        // Without a dialog there is no goods id or amount to apply, so only the loading indicator
        // is hidden.
        if (roundCornerDialog != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getGoodsId().equals(roundCornerDialog.getGoodsId())) {
                    // Cart counts are stored as strings: with "3" in the cart and "2" added, the
                    // row becomes "5" and is saved back through GreenDaoUtils.edit. Every row with
                    // that goods id is updated.
                    list.get(i).setCartNum((Integer.parseInt(list.get(i).getCartNum()) + Integer.parseInt(roundCornerDialog.getCartAddNum())) + "");
                    GreenDaoUtils.edit(this, list.get(i));

                }
            }
            // One refresh after the loop covers every updated row.
            adapter.notifyDataSetChanged();
            roundCornerDialog.dismiss();
            // Other EventBus subscribers are told that the cart changed.
            EventBus.getDefault().post(new AddCartEvent());
            ToastUtils.show(this, successMsg);
        }
    }

    @Override
    public void addCartFailed(String errorMsg) {
        // The dialog is dismissed and the server's message shown, then the loading indicator is
        // hidden.
        roundCornerDialog.dismiss();
        ToastUtils.show(this, errorMsg);
        hideHoldLoading();
    }
}
