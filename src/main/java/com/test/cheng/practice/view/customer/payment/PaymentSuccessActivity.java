/*
 * Shows the screen after an order is paid and routes the user onward. start packs the order id and
 * amount into intent extras, and onCreate reads them back after binding the views. onCreate then
 * sets the title and posts ReFreshOrderlistEvent on the default EventBus so subscribers can reload
 * their order lists. onViewClicked handles three clicks: back closes the screen, the order button
 * opens the order screens, and the shopping button opens the main screen, posts events and closes.
 */
package com.test.cheng.practice.view.customer.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.customer.personalcenter.CustomerOrderDetailActivity;
import com.test.cheng.practice.model.event.CustomerMainEvent;
import com.test.cheng.practice.model.event.OrderSuccessEvent;
import com.test.cheng.practice.model.event.ReFreshOrderlistEvent;
import com.test.cheng.practice.view.CustomerMainActivity;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.customer.CustomerHomeFragment;
import com.test.cheng.practice.view.customer.personalcenter.OrderManagerActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付成功页面
 */
public class PaymentSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.tv_to_order)
    TextView tvToOrder;
    @BindView(R.id.tv_to_shopping)
    TextView tvToShopping;

    String orderId;
    String payMoney;

    /**
     * The keys "order_id" and "payment" must match the ones read in onCreate.
     */
    public static void start(Context mContext, String orderId, String payMoney) {
        Intent intent = new Intent(mContext, PaymentSuccessActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("payment", payMoney);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);
        // Must run before tvTitle is used; until then the bound fields are null.
        ButterKnife.bind(this);
        // Either value is null when the activity is started without these extras.
        orderId = getIntent().getStringExtra("order_id");
        payMoney = getIntent().getStringExtra("payment");
        tvTitle.setText(getResources().getString(R.string.order_pay_success));
        //刷新订单列表
        EventBus.getDefault().post(new ReFreshOrderlistEvent());
    }

    @OnClick({R.id.tv_left, R.id.tv_to_order, R.id.tv_to_shopping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_to_order: // 去订单页面(跳到订单列表)
                // Without an order id the click does nothing and the screen stays open.
                if (orderId != null) {
                    // Three screens are started from one click, with the order detail started
                    // last.
                    CustomerMainActivity.start(this);
                    // The argument 2 is passed through unchanged to OrderManagerActivity.
                    OrderManagerActivity.start(this,2);
                    CustomerOrderDetailActivity.start(this, orderId);
                    finish();
                }
                break;
            case R.id.tv_to_shopping: //返回首页
                CustomerMainActivity.start(this);
                //切换到首页
                EventBus.getDefault().post(new CustomerMainEvent(CustomerHomeFragment.class.getSimpleName()));
                EventBus.getDefault().post(new OrderSuccessEvent());
                // finish is called after the events are posted, so this screen closes on the same
                // click.
                finish();
                break;
        }
    }
}
