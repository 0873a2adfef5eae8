/*
 * Loads the user's full record list with one request and shows it, or shows an empty-state image
 * and tip when the response holds no records. onCreate binds the views, attaches list to a
 * WhaleCouponListAdapter and enqueues UserRequest.getWhaleCouponList() with this activity as the
 * callback. httpSuccess or httpfailed then hides the loading hold. onDestroy cancels the pending
 * call, and a click on tv_left finishes the page.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.customer.personalcenter.WhaleCouponListAdapter;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.WhaleCouponListVo;
import com.test.cheng.practice.request.UserRequest;
import com.test.cheng.practice.request.servercallback.HttpCallback;
import com.test.cheng.practice.request.servercallback.IHttpReqeust;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.widget.recycler.DefaultDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 *  鲸条明细页面
 */

public class WhaleCouponListActivity extends BaseActivity implements IHttpReqeust<WhaleCouponListVo> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_deliver)
    View vDeliver;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ic_no_data)
    ImageView icNoData;
    @BindView(R.id.tv_nodata_tips)
    TextView tvNodataTips;
    @BindView(R.id.layout_nodata_ll)
    LinearLayout layoutNodataLl;

    private Call<Result<WhaleCouponListVo>> whaleCouponListRequest;
    private List<WhaleCouponListVo.ListBean> list = new ArrayList<>();

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, WhaleCouponListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_whalecoupon);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.whale_coupon_detail));
        // This replaces the list created by the field initializer. The adapter built below and
        // httpSuccess both use the instance assigned here.
        list = new ArrayList<>();

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new DefaultDividerItemDecoration(this, 1));
        adapter = new WhaleCouponListAdapter(list);
        recyclerview.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerview);

        // Kept so onDestroy can cancel the request if the page closes first.
        whaleCouponListRequest = UserRequest.getWhaleCouponList();
        showHoldLoading();
        whaleCouponListRequest.enqueue(new HttpCallback<WhaleCouponListVo>(this));
    }

    WhaleCouponListAdapter adapter;

    @Override
    public void httpSuccess(WhaleCouponListVo data) {
        hideHoldLoading();
        List<WhaleCouponListVo.ListBean> listBean = data.getList();
        // Unlike the summary page, every returned record is added here, with no limit of three.
        list.addAll(listBean);
        // An empty response loads the dead_fish image into icNoData, sets the tip text and shows
        // layoutNodataLl. Nothing in this class hides that layout again.
        if (listBean.size() == 0) {
            Glide.with(this).load(R.mipmap.dead_fish).into(icNoData);
            tvNodataTips.setText("暂无鲸条变动记录");
            layoutNodataLl.setVisibility(View.VISIBLE);
        }
        // The adapter is notified in both cases, after the shared list has been filled.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void httpfailed(String msg) {
        hideHoldLoading();
        // On failure no empty-state layout is shown. Only msg is displayed.
        ToastUtils.show(this, msg);
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the list request if the page is destroyed before it completes.
        if (whaleCouponListRequest != null) {
            whaleCouponListRequest.cancel();
        }
        super.onDestroy();
    }
}
