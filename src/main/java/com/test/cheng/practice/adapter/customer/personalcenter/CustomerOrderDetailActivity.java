/*
 * Shows one order's details to either a customer or a salesperson. The static start method puts
 * the order ID into the intent. onCreate binds the views, sets up the goods list and fetches the
 * order with the request that matches the user type. Both request paths store the result in order
 * and then call loadView, which fills in the consignee, address, amounts and status header and
 * uses the order state to decide which sections and actions appear. The pending request is kept so
 * onDestroy can cancel it, and order-list refresh or payment-success events close the screen.
 */
package com.test.cheng.practice.adapter.customer.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.seller.ordermanage.OrderGoodsAdapter;
import com.test.cheng.practice.model.bean.CustomerOrderVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.SellerOrderVo;
import com.test.cheng.practice.model.event.PaySuccessEvent;
import com.test.cheng.practice.model.event.ReFreshOrderlistEvent;
import com.test.cheng.practice.model.event.ReserPaySuccessEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.model.singleton.TokenSingleton;
import com.test.cheng.practice.request.OrderRequest;
import com.test.cheng.practice.request.servercallback.HttpCallback;
import com.test.cheng.practice.request.servercallback.IHttpReqeust;
import com.test.cheng.practice.utils.DeviceUtils;
import com.test.cheng.practice.utils.MyBigDecimal;
import com.test.cheng.practice.utils.ScrollLinearLayoutManager;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.customer.personalcenter.CheckOrderActivity;
import com.test.cheng.practice.view.customer.personalcenter.GoodsCommentActivity;
import com.test.cheng.practice.view.main.GoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class CustomerOrderDetailActivity extends BaseActivity implements IHttpReqeust<CustomerOrderVo> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_waiting_arguments)
    ImageView imgWaitingArguments;
    @BindView(R.id.tv_waiting_arguments)
    TextView tvWaitingArguments;
    @BindView(R.id.tv_contact_service)
    TextView tvContactService;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_goods_amount)
    TextView tvGoodsAmount;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_deliver)
    View vDeliver;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_jingtiao)
    TextView tvJingtiao;
    @BindView(R.id.tv_yanhuo)
    TextView tvYanhuo;
    @BindView(R.id.rl_container_yanhuo)
    LinearLayout rlContainerYanhuo;
    @BindView(R.id.tv_jingtiao_reward2)
    TextView tvJingtiaoReward2;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.ll_pay_method)
    LinearLayout llPayMethod;
    @BindView(R.id.tv_other01)
    TextView tvOther01;
    @BindView(R.id.tv_other02)
    TextView tvOther02;
    @BindView(R.id.ll_pay_other)
    LinearLayout llPayOther;
    @BindView(R.id.ll_pay_true)
    LinearLayout llPayTrue;
    @BindView(R.id.ll_order_amount)
    LinearLayout llOrderAmount;
    @BindView(R.id.tv_jingtiao_title)
    TextView tvJingtiaoTitle;
    @BindView(R.id.tv_jingtiao_reward2_title)
    TextView tvJingtiaoReward2Title;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;

    private OrderGoodsAdapter adapter;
    /**
     * Backing list shared with the adapter. loadView adds the fetched goods to it and then
     * notifies the adapter, and item clicks index into it by position.
     */
    private List<SellerOrderVo.GoodslistBean> list;

    /**
     * The order ID travels as the "order_id" string extra, which onCreate reads back for either
     * user type.
     */
    public static void start(Context mContext, String order_id) {
        Intent mIntent = new Intent();
        mIntent.setClass(mContext, CustomerOrderDetailActivity.class);
        mIntent.putExtra("order_id", order_id);
        mContext.startActivity(mIntent);
    }

    /**
     * Holds the order request of either user type, so onDestroy can cancel it.
     */
    private Call<Result<CustomerOrderVo>> orderRequest;

    /**
     * Set by whichever request path succeeds, just before loadView runs. loadView and the click
     * listeners it installs read it.
     */
    private CustomerOrderVo order;

    /**
     * Kept from the intent so the inspection and comment screens opened from loadView's listeners
     * receive the same ID.
     */
    private String orderId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_order_detail);
        // Binding must come after setContentView, because every bound view is required and is
        // looked up in that layout.
        ButterKnife.bind(this);

        tvTitle.setText(getString(R.string.order_detail));
        list = new ArrayList<>();
        // The adapter holds this same list instance, so filling the list and notifying the adapter
        // is enough to show the goods.
        adapter = new OrderGoodsAdapter(list, this);

        ScrollLinearLayoutManager scrollLinearLayoutManager=new ScrollLinearLayoutManager(this);
        scrollLinearLayoutManager.setScrollEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, because list holds the same items the adapter
                // shows.
                GoodsDetailActivity.start(CustomerOrderDetailActivity.this,list.get(position).getGoods_id());
            }
        });
        recyclerview.setLayoutManager(scrollLinearLayoutManager);
        recyclerview.setAdapter(adapter);

        if (getIntent() != null) {

            // User type "1" uses the customer request, and any other value uses the salesperson
            // request. Both read the same order_id extra.
            if (TokenSingleton.getUserType().equals("1")) {//客户
                orderId = getIntent().getStringExtra("order_id");

                orderRequest = OrderRequest.getCustomerOrderInfo(orderId);
                showHoldLoading();
                // This activity is passed to the callback as its IHttpReqeust handler. The
                // httpSuccess method below repeats the steps that the salesperson branch's success
                // method runs inline.
                orderRequest.enqueue(new HttpCallback<CustomerOrderVo>(this));
            } else {//销售员
                orderId = getIntent().getStringExtra("order_id");
                showHoldLoading();
                orderRequest = OrderRequest.getSaleManOrderInfo(orderId);
                // The success method unwraps the Result before following the same steps as
                // httpSuccess.
                orderRequest.enqueue(new BaseCallback<Result<CustomerOrderVo>>() {
                    @Override
                    protected void success(Result<CustomerOrderVo> result) {

                        hideHoldLoading();
                        order = result.getData();
                        loadView();
                    }
                });

            }
        }
    }

    @Override
    public void httpSuccess(CustomerOrderVo data) {
        hideHoldLoading();
        order = data;
        loadView();
    }

    /**
     * Requires order to be set, since every part of the screen filled below is derived from it.
     */
    private void loadView() {
        CustomerOrderVo.AddressBean address = order.getAddress();
        CustomerOrderVo.OrderBean orderbean = order.getOrder();

        // Captured as a final local so the listener dials the service number from this response.
        final String service_phone = order.getOrder().getService_phone();

        tvContactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拨打电话
                DeviceUtils.phoneCall(service_phone);
            }
        });
        // Appends the goods to the shared list. The adapter is refreshed only after the remaining
        // views are filled.
        list.addAll(order.getGoodslist());
        StringBuffer sbUsername = new StringBuffer().append("收货人:").append(" ").append(address.getConsignee()).append(" ").append(address.getMobile());
        StringBuffer sbAddress = new StringBuffer().append("地址：").append(" ").append(address.getProvince_name()).append(address.getCity_name()).append(address.getDistrict_name()).append(address.getAddress());
        StringBuffer sbOrderSn = new StringBuffer().append("订单编号：").append(orderbean.getOrder_sn());

        StringBuffer orderAmount = new StringBuffer().append("¥ ").append(orderbean.getGoods_amount());
        tvGoodsAmount.setText(orderAmount.toString());
        // Stays null unless the state is 0, 1 or 2. A null value later selects the derived-totals
        // layout instead of the plain order amount.
        StringBuffer sbOrderamount = null;
        //0 已取消  1 待付款   2 待收货  3已完成
        switch (order.getOrder().getOrder_state()) {
            case 0:
                sbOrderamount = new StringBuffer().append("订单金额：").append("¥ ").append(orderbean.getOrder_amount());
                llPayMethod.setVisibility(View.GONE);

                line2.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                break;
            case 1:
                sbOrderamount = new StringBuffer().append("待付款：").append("¥ ").append(orderbean.getOrder_amount());
                llPayMethod.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                rlContainerYanhuo.setVisibility(View.VISIBLE);
                // -1 is the ARGB int for opaque white.
                tvYanhuo.setBackgroundColor(-1);
                tvYanhuo.setText("账期: " + orderbean.getDate());
                tvYanhuo.setTextColor(getResources().getColor(R.color.black_333333));
                break;
            case 2:
                llPayMethod.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                tvJingtiaoReward2Title.setText("鲸条奖励(以实际收货为准)");
                line.setVisibility(View.GONE);
                sbOrderamount = new StringBuffer().append("待付款：").append("¥ ").append(orderbean.getOrder_amount());

                rlContainerYanhuo.setVisibility(View.VISIBLE);

                // Only state 2 turns tvYanhuo into a link to the inspection screen. It passes this
                // order's ID and the supplier ID, which is read from order when the button is
                // tapped.
                tvYanhuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到验货核材
                        CheckOrderActivity.start(CustomerOrderDetailActivity.this, orderId, order.getOrder().getSupplier_id());
                    }
                });
                break;
            case 3:
                rlContainerYanhuo.setVisibility(View.VISIBLE);
                // State 3 reuses the same button as the entry to the goods comment screen.
                tvYanhuo.setText(getResources().getString(R.string.pingjia_cn));
                tvYanhuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到商品评价
                        GoodsCommentActivity.start(CustomerOrderDetailActivity.this, orderId);
                    }
                });
                break;
        }

        // For user type "2", the action row stays visible only for unpaid orders (state 1). For
        // states 2 and 3, the buttons set up above are hidden again.
        if (TokenSingleton.getUserType().equals("2")) {
            if (order.getOrder().getOrder_state() != 1) {
                rlContainerYanhuo.setVisibility(View.GONE);
            }
        }

        tvUsername.setText(sbUsername.toString());
        tvAddress.setText(sbAddress.toString());
        tvOrderSn.setText(sbOrderSn.toString());
        // States 0, 1 and 2 show the order amount, the reward points and the deduction as
        // received. give_integral must be a numeric string for parseDouble.
        if (sbOrderamount != null) {
            tvJingtiaoReward2.setText("+ " + MyBigDecimal.getDecimal(Double.parseDouble(order.getOrder().getGive_integral())));
            tvOrderAmount.setText(sbOrderamount.toString());
            tvJingtiao.setText("- ¥ " + order.getOrder().getIntegral_money());


        } else {
            // Any other state, such as 3 or 4, hides the order amount row and shows totals
            // computed from the amount strings instead.
            llOrderAmount.setVisibility(View.GONE);
            llPayOther.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            tvJingtiaoTitle.setText("确认订单总金额");

            // d1 is the goods amount minus the order amount. For example, goods_amount "100" and
            // order_amount "80" give d1 = 20.0.
            double d1 = Double.parseDouble(order.getOrder().getGoods_amount()) - Double.parseDouble(order.getOrder().getOrder_amount());
            tvJingtiao.setText("¥ " + MyBigDecimal.getDecimal(d1));

            tvJingtiaoReward2Title.setText("鲸条抵扣");

            // The deduction shown here is integral_money, which the next line also subtracts from
            // d1.
            tvJingtiaoReward2.setText("-" + getResources().getString(R.string.sys) + MyBigDecimal.getDecimal(Float.parseFloat(order.getOrder().getIntegral_money())));

            // Continuing the example with integral_money "5", this shows getDecimal(15.0) after
            // the R.string.sys prefix.
            tvOther01.setText(getResources().getString(R.string.sys) + MyBigDecimal.getDecimal(d1 - Double.parseDouble(order.getOrder().getIntegral_money())));
            tvOther02.setText("+ " + MyBigDecimal.getDecimal(Float.parseFloat(order.getOrder().getGive_integral())));


        }
        // A single full refresh covers the goods that were added at the top of this method.
        adapter.notifyDataSetChanged();
        tvOrderTime.setText("下单时间：" + order.getOrder().getOrder_time());
        // This second pass over the state sets only the status header. State 4 is handled here but
        // not in the first switch, so it takes the derived-totals branch above.
        switch (orderbean.getOrder_state()) {

            case 0:
                // INVISIBLE alone would keep the icon's space. Zero width and zero padding
                // collapse it so the status text sits where the icon was. State 4 does the same.
                imgWaitingArguments.setVisibility(View.INVISIBLE);
                ViewGroup.LayoutParams layoutParams = imgWaitingArguments.getLayoutParams();
                layoutParams.width = 0;
                imgWaitingArguments.setLayoutParams(layoutParams);
                imgWaitingArguments.setPadding(0, 0, 0, 0);
                tvWaitingArguments.setText("订单已取消");
                break;
            case 1:
                imgWaitingArguments.setImageResource(R.mipmap.state_img_box);
                tvWaitingArguments.setText("待付款");
                break;
            case 2:
                imgWaitingArguments.setImageResource(R.mipmap.state_img_car);
                tvWaitingArguments.setText("运输中...");
                break;
            case 3:
                imgWaitingArguments.setImageResource(R.mipmap.state_img_box_open);
                tvWaitingArguments.setText("交易成功");
                break;
            case 4:
                imgWaitingArguments.setVisibility(View.INVISIBLE);
                ViewGroup.LayoutParams layoutParams1 = imgWaitingArguments.getLayoutParams();
                layoutParams1.width = 0;
                imgWaitingArguments.setLayoutParams(layoutParams1);
                imgWaitingArguments.setPadding(0, 0, 0, 0);
                tvWaitingArguments.setText("订单已完成");
                break;
        }
    }

    @Override
    public void httpfailed(String msg) {
        // Clears the loading overlay before showing the failure message as a toast.
        hideHoldLoading();
        ToastUtils.show(this, msg);
    }

    /**
     * The binder connects this method to tv_left's debounced click listener. It simply closes the
     * screen.
     */
    @OnClick(R.id.tv_left)
    public void onViewClicked() {

        finish();
    }

    /**
     * Cancels the pending order request before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        // Null if onCreate made no request. Cancelling stops the callback from touching views
        // after the screen is torn down.
        if (orderRequest != null) {
            orderRequest.cancel();
        }
        super.onDestroy();
    }

    /**
     * Each of these three handlers runs on the main thread and closes the screen when its event is
     * delivered, so the detail page does not stay open after a list refresh or a payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReFreshOrderlistEvent refreshorder) {
        finish();
    }

    //客户付款成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PaySuccessEvent paySuccessEvent) {
        finish();
    }

    //客户付款成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReserPaySuccessEvent paySuccessEvent) {
        finish();
    }


}
