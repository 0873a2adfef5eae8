/*
 * Shows the user's collected goods in a checkable list, with a select-all box and bottom actions
 * that add the checked goods to the cart or drop them from the collection. Each onResume refetches
 * the rows into one shared list. The adapter, the select-all box and both actions all read and
 * change that list through each item's checked flag. Removal sends the checked ids as one
 * comma-joined string and, on success, deletes the matching rows locally instead of refetching. An
 * empty result swaps in a no-data view and hides the bottom bar.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.customer.personalcenter.CollectListAdapter;
import com.test.cheng.practice.model.bean.CollectVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.event.AddCartEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.CartRequest;
import com.test.cheng.practice.request.GoodsRequest;
import com.test.cheng.practice.request.UserRequest;
import com.test.cheng.practice.request.servercallback.AddCartCallback;
import com.test.cheng.practice.request.servercallback.HttpCallback;
import com.test.cheng.practice.request.servercallback.IHttpReqeust;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.main.GoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * @describe:我的收藏界面
 */
public class MyCollectListActivity extends BaseActivity implements IHttpReqeust<List<CollectVo>>, AddCartCallback.IAddCart {

    @BindView(R.id.chb_all)
    CheckBox chbAll;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.tv_cancel_collect)
    TextView tvCancelCollect;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_deliver)
    View vDeliver;
    /**
     * Kept so onDestroy can cancel a list fetch that is still pending.
     */
    private Call<Result<List<CollectVo>>> collectListRequest;
    private CollectListAdapter adapter;
    /**
     * The single row source: the adapter is built on it and clicks index into it by position, so
     * it is cleared and refilled in place rather than replaced.
     */
    private List<CollectVo> list;
    private Call<Result<Object>> del2CollectRequest;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, MyCollectListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_list);
        // Must follow setContentView, since binding looks up each annotated field's view in the
        // content just set and fails on any missing id.
        ButterKnife.bind(this);
        //初始化handleView
        tvTitle.setText(getString(R.string.my_collect));
        //初始化数据源
        list = new ArrayList<CollectVo>();
        //初始化CheckBox
        chbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 全选
                for (int i = 0; i < list.size(); i++) {
                    // Setting every item's flag and redrawing all rows makes the box a master
                    // switch; on an empty list it only redraws.
                    list.get(i).setChecked(isChecked);
                }
                adapter.notifyDataSetChanged();
            }
        });
        //初始化Adapter
        adapter = new CollectListAdapter(this, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter, whose data is this same list, so it selects the
                // tapped row's goods id.
                GoodsDetailActivity.start(MyCollectListActivity.this, list.get(position).getGoods_id());
            }
        });
        // Called by the adapter when a single row's check changes; it recomputes whether every row
        // is checked and shows the result on chbAll.
        adapter.setListener(new CollectListAdapter.ISelectedCallbackListener() {
            @Override
            public void selectedCallback() {
                // Starts true, so an empty list leaves the box checked; flags true, false, true
                // end as false.
                boolean isAllSelected = true;
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).getChecked()) {
                        isAllSelected = false;
                    }
                }
                //设置状态前schb移除监听
                chbAll.setOnCheckedChangeListener(null);
                // setChecked fires any attached change listener, so with it attached, unchecking
                // one row would turn chbAll off and then clear every other row too.
                chbAll.setChecked(isAllSelected);
                //设置状态后schb添加监听
                chbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    // Same select-all behaviour as the listener set in onCreate, reattached once
                    // the box state is set.
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // 全选
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setChecked(isChecked);
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        //设置适配器
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so the list reloads each time the screen
        // returns to the front.
        getCollectList();
    }

    /**
     * 获取收藏列表
     */
    private void getCollectList() {
        // Sends the fixed arguments 1 and 20 on every call; this activity is passed as the
        // IHttpReqeust that receives the outcome.
        collectListRequest = UserRequest.getCollectList(1, 20);
        collectListRequest.enqueue(new HttpCallback<List<CollectVo>>(this));
    }

    @Override
    public void httpSuccess(List<CollectVo> data) {
        hideHoldLoading();
        // The reply replaces the rows; until it comes, the rows shown stay in the list.
        list.clear();
        //设置数据源
        list.addAll(data);
        // Points the adapter back at list each time, because the empty branch below hands it null
        // instead.
        adapter.setNewData(list);
        //刷新
        adapter.notifyDataSetChanged();
        //判断要不要显示底部的全选视图
        if (list != null && list.size() != 0) {
            // The bottom bar with select-all and the two actions is shown only while at least one
            // row exists.
            rlBottom.setVisibility(View.VISIBLE);
        } else {
            rlBottom.setVisibility(View.GONE);
            // Inflating against the RecyclerView's parent with attach false gives the view that
            // parent's layout params without adding it there.
            View emptyView = getLayoutInflater().inflate(R.layout.layout_nodata, (ViewGroup) recyclerview.getParent(), false);
            TextView tvNodata = emptyView.findViewById(R.id.tv_nodata_tips);
            ImageView imageView = emptyView.findViewById(R.id.ic_no_data);
            imageView.setImageResource(R.mipmap.cry_fish);
            tvNodata.setText("抱歉，您没有关注的商品");
            adapter.setEmptyView(emptyView);
            adapter.setNewData(null);
        }
    }


    @Override
    public void httpfailed(String msg) {
        hideHoldLoading();
        ToastUtils.show(this, msg);
    }


    @OnClick({R.id.tv_left, R.id.tv_add_cart, R.id.tv_cancel_collect})
    public void onViewClicked(View view) {
        // Reached through the debouncing listeners installed at bind time, for the back,
        // add-to-cart and cancel-collect views.
        switch (view.getId()) {
            case R.id.tv_left://返回
                finish();
                break;
            case R.id.tv_add_cart:// 加入购物车
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getChecked()) {
                        // One request per checked item, each with its own AddCartCallback, so
                        // addCartSuccess or addCartFailed runs once per item and shows one toast
                        // each; with nothing checked, nothing is sent or shown.
                        CartRequest.addCart(list.get(i).getGoods_id(), 1).enqueue(new AddCartCallback(this));
                    }

                }
                break;
            case R.id.tv_cancel_collect:// 取消商品收藏
                String str = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getChecked()) {
                        String goods_id = list.get(i).getGoods_id();
                        // Checked ids 5 and 7 build "5,7,", and the trailing comma is then cut to
                        // give "5,7".
                        str += (goods_id + ",");
                    }
                }
                // An empty string means no row was checked, so a prompt is shown and nothing is
                // sent.
                if (!str.equals("")) {
                    str = str.substring(0, str.length() - 1);
                    del2Collect(str);
                } else {
                    ToastUtils.show(this, "请勾选商品");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 从收藏夹删除商品
     */
    private void del2Collect(final String goodsIds) {
        del2CollectRequest = GoodsRequest.del2Collect(goodsIds);
        del2CollectRequest.enqueue(new BaseCallback<Result<Object>>() {
            @Override
            protected void success(Result<Object> result) {
                ToastUtils.show(MyCollectListActivity.this, getString(R.string.del_collect_success));
                // The same comma-joined ids are split back apart to match rows locally.
                final String[] goodsId = goodsIds.split(",");
                for (int i = 0; i < list.size(); i++) {
                    for (int z = 0; z < goodsId.length; z++) {
                        // With rows a, b, c and ids "a,b": a is removed at 0, i steps back to 0, b
                        // now sits at 0 and is removed, and c is kept.
                        if (list.get(i).getGoods_id().equals(goodsId[z])) {
                            list.remove(i);
                            // 删除后下一项移到当前位置，需要重新检查
                            i--;
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // Mirrors the empty handling in httpSuccess once the last checked rows are gone.
                if (list.size() == 0) {
                    View emptyView = getLayoutInflater().inflate(R.layout.layout_nodata, (ViewGroup) recyclerview.getParent(), false);
                    TextView tvNodata = emptyView.findViewById(R.id.tv_nodata_tips);
                    ImageView imageView = emptyView.findViewById(R.id.ic_no_data);
                    imageView.setImageResource(R.mipmap.cry_fish);
                    tvNodata.setText("抱歉，您没有关注的商品");
                    adapter.setEmptyView(emptyView);
                    adapter.setNewData(null);
                    adapter.notifyDataSetChanged();
                    rlBottom.setVisibility(View.GONE);
                } else {
                    rlBottom.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void failed(String errorMsg) {
                ToastUtils.show(MyCollectListActivity.this, getString(R.string.del_collect_failed));
            }
        });
    }

    @Override
    public void addCartSuccess(String successMsg) {
        // The event is built with no arguments and posted on the default EventBus for any
        // subscriber to act on.
        EventBus.getDefault().post(new AddCartEvent());
        ToastUtils.show(this, successMsg);
    }

    @Override
    public void addCartFailed(String errorMsg) {
        ToastUtils.show(this, errorMsg);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a screen destroyed before any onResume fetch was made.
        if (collectListRequest != null) {
            collectListRequest.cancel();
        }
        super.onDestroy();
    }
}
