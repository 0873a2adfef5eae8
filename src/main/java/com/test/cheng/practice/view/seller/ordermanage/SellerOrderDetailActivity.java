/*
 * Shows one seller order: start opens it with an order id and a numeric status, and onCreate sets
 * the status label and shows the bottom action bar only for status 1 before requesting the order
 * from the server. HttpCallback reports back through httpSuccess or httpfailed, both of which
 * close the loading indicator. httpSuccess fills the buyer, address, order and amount texts and
 * adds the goods to a list that the adapter shares. Tapping the action bar asks the server to ship
 * the order; on success it opens the delivery success screen, posts a ReFreshOrderlistEvent and
 * closes. onDestroy cancels the detail request.
 */
package com.test.cheng.practice.view.seller.ordermanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.test.cheng.practice.App;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.seller.ordermanage.OrderGoodsAdapter;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.SellerOrderVo;
import com.test.cheng.practice.model.event.ReFreshOrderlistEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.OrderRequest;
import com.test.cheng.practice.request.servercallback.HttpCallback;
import com.test.cheng.practice.request.servercallback.IHttpReqeust;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class SellerOrderDetailActivity extends BaseActivity implements IHttpReqeust<SellerOrderVo> {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;
    @BindView(R.id.tv_delivermethod)
    TextView tvDelivermethod;
    @BindView(R.id.tv_goods_amount)
    TextView tvGoodsAmount;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.rl_order_action_container)
    RelativeLayout rlOrderActionContainer;
    @BindView(R.id.tv_order_action)
    TextView tvOrderAction;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_deliver)
    View vDeliver;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    /**
     * adapter and list share one ArrayList, so httpSuccess only adds to list and then notifies the
     * adapter.
     */
    private OrderGoodsAdapter adapter;
    private List<SellerOrderVo.GoodslistBean> list;
    /**
     * Kept so onDestroy can cancel the detail request if the screen closes before a reply.
     */
    private Call<Result<SellerOrderVo>> orderRequest;
    private String orderId;
    private SellerOrderVo order;
    /**
     * Read from the "order" extra, with 0 when the extra is absent; it picks the status label,
     * whether the action bar shows, and the amount label in httpSuccess.
     */
    private int orderStatus;//0.待付款1.待发货2.已发货3.已收货

    /**
     * Puts the id under "order_id" and the status under "order", the keys onCreate reads back, and
     * logs both values.
     */
    public static void start(Context mContext, String orderId, int order) {
        Intent intent = new Intent(mContext, SellerOrderDetailActivity.class);
        Log.w("order_id",orderId);
        Log.w("order",order+"");
        intent.putExtra("order_id", orderId);
        intent.putExtra("order", order);
        mContext.startActivity(intent);
    }

    /**
     * Overload for the App context; unlike the other start, it sets FLAG_ACTIVITY_NEW_TASK and
     * logs nothing.
     */
    public static void start(App mContext, String orderId, int order) {
        Intent intent = new Intent(mContext, SellerOrderDetailActivity.class);
        /**在没有Activity的Context中启动Activity，
         * 需要设置Intent.FLAG_ACTIVITY_NEW_TASK*/
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order", order);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_order_detail);
        // Must run before any field use, because every view field below stays null until
        // ButterKnife.bind fills it.
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.order_detail));
        // The list and adapter exist before the request is sent, so httpSuccess has a list to add
        // to.
        list = new ArrayList<>();
        adapter = new OrderGoodsAdapter(list, this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        if (getIntent() != null) {
            orderStatus = getIntent().getIntExtra("order",0);
            orderId = getIntent().getStringExtra("order_id");
            // The loading indicator is shown just before enqueue, and both httpSuccess and
            // httpfailed hide it again.
            orderRequest = OrderRequest.getSOrderInfo(orderId);
            showHoldLoading();
            orderRequest.enqueue(new HttpCallback<SellerOrderVo>(this));
        }
        // Only status 1 shows the action bar; for every other status the bar is gone and the
        // scroll view's padding is set to zero.
        if(orderStatus==1){
            rlOrderActionContainer.setVisibility(View.VISIBLE);
        }else{
            rlOrderActionContainer.setVisibility(View.GONE);
            scrollview.setPadding(0,0,0,0);
        }
        // A status outside 0 to 3 matches no case and leaves the status text as the layout set it.
        switch (orderStatus){
            case 0:
                tvOrderStatus.setText("待付款");
                break;
            case 1:
                tvOrderStatus.setText("待发货");
                break;
            case 2:
                tvOrderStatus.setText("已发货");
                break;
            case 3:
                tvOrderStatus.setText("已收货");
                break;
        }
    }

    @Override
    public void httpSuccess(SellerOrderVo data) {
        hideHoldLoading();
        order = data;
        // The address parts are joined with no separator and each null part is skipped; for
        // example, province A, city null, district C and address D give "地址： ACD".
        SellerOrderVo.AddressBean addressBean = order.getAddress();
        StringBuffer sbUsername = new StringBuffer();
        sbUsername.append("收货人:")
                .append(" ")
                .append(addressBean.getConsignee())
                .append(" ")
                .append(addressBean.getMobile());
        tvUsername.setText(sbUsername.toString());
        StringBuffer sbAddress = new StringBuffer();
        sbAddress.append("地址：").append(" ");
        if (addressBean.getProvince_name() != null) {
            sbAddress.append(addressBean.getProvince_name());
        }
        if (addressBean.getCity_name() != null) {
            sbAddress.append(addressBean.getCity_name());
        }
        if (addressBean.getDistrict_name() != null) {
            sbAddress.append(addressBean.getDistrict_name());
        }
        if (addressBean.getAddress() != null) {
            sbAddress.append(addressBean.getAddress());
        }
        tvOrderTime.setText("下单时间：" + data.getOrder().getOrder_time());
        tvAddress.setText(sbAddress.toString());
        // Goods go into the list the adapter shows; they appear once notifyDataSetChanged runs at
        // the end.
        list.addAll(order.getGoodslist());
        StringBuffer sbOrderSn = new StringBuffer();
        sbOrderSn.append("订单编号：").append(order.getOrder().getOrder_sn());
        tvOrderSn.setText(sbOrderSn.toString());
        StringBuffer sbOrderPaywary = new StringBuffer();
        sbOrderPaywary.append("支付方式：").append(order.getOrder().getPay_name());
        String payWay = sbOrderPaywary.toString();
        tvOrderPay.setText(payWay);
        StringBuffer sbOrderDeliver = new StringBuffer();
        sbOrderDeliver.append("配送方式：").append(order.getOrder().getShipping_name());
        tvDelivermethod.setText(sbOrderDeliver.toString());
        StringBuffer sbGoodsamount = new StringBuffer();
        sbGoodsamount.append("¥").append(order.getOrder().getGoods_amount());
        tvGoodsAmount.setText(sbGoodsamount.toString());
        // The amount label depends on pay method and status. For cash, statuses 0 to 2 read 待付款
        // and any other status reads 实付款. For other methods, statuses 1 to 3 read 实付款 and any
        // other status reads 待付款. For example, a cash order with status 2 and amount 50 shows
        // "待付款：¥50".
        StringBuffer sbOrderamount;
        //0.待付款 1.待发货 2.已发货 3.已收货
        if(order.getOrder().getPay_name().equals("现金支付")){
            //现金支付
            if(orderStatus == 0 || orderStatus == 1 || orderStatus == 2){
                //待付款或待发货或已发货
                sbOrderamount = new StringBuffer().append("待付款：").append("¥").append(order.getOrder().getOrder_amount());
            }else {
                //已收货
                sbOrderamount = new StringBuffer().append("实付款：").append("¥").append(order.getOrder().getOrder_amount());
            }
        }else{
            //非现金支付
            if(orderStatus == 1 || orderStatus == 2 || orderStatus == 3){
                //待发货或已发货或已收货
                sbOrderamount = new StringBuffer().append("实付款：").append("¥").append(order.getOrder().getOrder_amount());
            }else {
                //其他待付款
                sbOrderamount = new StringBuffer().append("待付款：").append("¥").append(order.getOrder().getOrder_amount());
            }
        }

        tvOrderAmount.setText(sbOrderamount.toString());
        // Notifying last redraws the goods rows after the list was filled above.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void httpfailed(String msg) {
        hideHoldLoading();
        ToastUtils.show(this, msg);
    }

    @OnClick({R.id.rl_order_action_container, R.id.tv_left})
    public void onViewClicked(View view) {
        // Both bound views route here and are told apart by id, the same two ids that the view
        // binder attached listeners to.
        switch (view.getId()) {
            case R.id.rl_order_action_container: {//发货
                // Ships the order by orderId. Only success is handled here; the posted event lets
                // the order list reload the new status before this screen finishes.
                Call<Result<Object>> resultCall = OrderRequest.deliverGoods(orderId);
                resultCall.enqueue(new BaseCallback<Result<Object>>() {
                    @Override
                    protected void success(Result<Object> result) {
                        OrderDeliverySuccessActivity.start(SellerOrderDetailActivity.this);
                        EventBus.getDefault().post(new ReFreshOrderlistEvent());
                        SellerOrderDetailActivity.this.finish();
                    }
                });
                break;
            }
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // orderRequest is null when getIntent returned null in onCreate, hence the check;
        // cancelling stops the pending detail request once the screen is destroyed.
        if (orderRequest != null) {
            orderRequest.cancel();
        }
    }
}
