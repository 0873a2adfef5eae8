/*
 * Shows the user's balance summary and at most three records from one list request, and handles
 * four clickable views: detail, tips, back and shopping. onCreate binds the views, attaches an
 * empty list to a WhaleCouponListAdapter and enqueues UserRequest.getWhaleCouponList() with this
 * activity as the callback. httpSuccess or httpfailed then hides the loading hold. httpSuccess
 * stores the response in vo, which onViewClicked checks before it opens the tips page. start
 * records the calling context in a static field, the shopping click reads it to choose its action,
 * and onDestroy clears it when the page is finishing.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.customer.personalcenter.WhaleCouponListAdapter;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.WhaleCouponListVo;
import com.test.cheng.practice.model.event.CustomerMainEvent;
import com.test.cheng.practice.request.UserRequest;
import com.test.cheng.practice.request.servercallback.HttpCallback;
import com.test.cheng.practice.request.servercallback.IHttpReqeust;
import com.test.cheng.practice.utils.MyBigDecimal;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.CustomerMainActivity;
import com.test.cheng.practice.view.SellerMainActivity;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.customer.CustomerHomeFragment;
import com.test.cheng.practice.widget.recycler.DefaultDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 *  鲸条界面
 */

public class WhaleCouponActivity extends BaseActivity implements IHttpReqeust<WhaleCouponListVo> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_useable_jt)
    TextView tvUseableJt;
    @BindView(R.id.tv_to_shopping)
    ImageView tvToShopping;
    @BindView(R.id.rl_whale_coupon_detail)
    RelativeLayout rlWhaleCouponDetail;

    private Call<Result<WhaleCouponListVo>> whaleCouponListRequest;
    private List<WhaleCouponListVo.ListBean> list;
    private WhaleCouponListVo vo;
    /**
     * Set by start() and read when the shopping button is clicked. Because it is static, every
     * instance shares it, and it outlives recreation of this activity.
     */
    private static Context context;


    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, WhaleCouponActivity.class);
        // Stored before the activity starts so the new instance can later check whether it was
        // opened from a SellerMainActivity.
        context=mContext;
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whale_coupon);
        ButterKnife.bind(this);

        tvTitle.setText(getString(R.string.whale_coupon));
        tvRight.setText(getString(R.string.use_tips));
        tvCount.setShadowLayer(3,3,3, getResources().getColor(R.color.deepred));
        // list must exist before the adapter is built, because httpSuccess adds into this same
        // list and then only notifies the adapter.
        list = new ArrayList<>();

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new DefaultDividerItemDecoration(this, 1));
        adapter = new WhaleCouponListAdapter(list);
        recyclerview.setAdapter(adapter);

        // The Call is kept so onDestroy can cancel it if the page closes before a response
        // arrives.
        whaleCouponListRequest = UserRequest.getWhaleCouponList();
        // Both httpSuccess and httpfailed hide this loading hold.
        showHoldLoading();
        whaleCouponListRequest.enqueue(new HttpCallback<WhaleCouponListVo>(this));

    }

    WhaleCouponListAdapter adapter;
    @Override
    public void httpSuccess(WhaleCouponListVo data) {
        hideHoldLoading();
        vo = data;

        // The total is the sum of points and frozen_points, both parsed from strings. For example,
        // points "12.5" and frozen_points "2.5" pass 15.0 to MyBigDecimal.getDecimal.
        tvCount.setText(MyBigDecimal.getDecimal(Float.parseFloat(vo.getPoints())+Float.parseFloat(vo.getFrozen_points())));
        tvDiscount.setText("冻结鲸条  "+MyBigDecimal.getDecimal(Float.parseFloat(vo.getFrozen_points())));
        tvUseableJt.setText("可用鲸条  "+MyBigDecimal.getDecimal(Float.parseFloat(vo.getPoints())));

        // A null list leaves the adapter untouched. Otherwise the records are appended to the list
        // the adapter already holds.
        List<WhaleCouponListVo.ListBean> listBean = vo.getList();
        if (listBean != null) {
            // only the first three records are shown here
            if(listBean.size()>=3){
                // For example, a response with 5 records adds indexes 0 to 2, while one with 2
                // records goes to addAll and adds both.
                for (int i=0;i<3;i++){
                    list.add(listBean.get(i));
                }
            }else {
                list.addAll(listBean);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the pending list request when the page goes away.
        if (whaleCouponListRequest != null) {
            whaleCouponListRequest.cancel();
        }
        super.onDestroy();
        // A configuration change recreates this page without start(), so the caller is kept.
        if (isFinishing()) {
            context = null;
        }
    }

    @Override
    public void httpfailed(String msg) {
        // On failure the loading hold is hidden and msg is shown. The summary texts and the list
        // keep their initial contents.
        hideHoldLoading();
        ToastUtils.show(this, msg);
    }

    @OnClick({R.id.rl_whale_coupon_detail, R.id.tv_left, R.id.tv_right,R.id.tv_to_shopping})
    public void onViewClicked(View view) {
        // One handler serves the four ids in the @OnClick list. Any other id falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.rl_whale_coupon_detail:
                //鲸条明细
                WhaleCouponListActivity.start(this);
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                //鲸条使用说明
                if(vo!=null){
                    JingTiaoHelperActivity.start(this);
                }
                break;
            case R.id.tv_to_shopping:
                //去购物
                if(context instanceof SellerMainActivity) {
                    CustomerMainActivity.start(context);
                    ((BaseActivity) context).finish();
                }else{
                    //发送消息
                    EventBus.getDefault().post(new CustomerMainEvent(CustomerHomeFragment.class.getSimpleName()));
                }
                // This page finishes in both branches.
                finish();
                break;
        }
    }
}
