/*
 * Shows the amount due for an online payment and lets the user pick one of four payment methods.
 * start passes the amount as a string extra, and onCreate shows it in the cash label and on the
 * confirm button after the R.string.sys prefix. Tapping any of the four method rows goes through
 * reSelect, which keeps exactly one of their checkboxes ticked, like a radio group. The back
 * button reaches onViewClicked through the binder's click listener and closes the screen.
 */
package com.test.cheng.practice.view.customer.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.test.cheng.practice.R;
import com.test.cheng.practice.view.base.BaseActivity;

/**
 * 在线支付
 */
public class OnlinePayActivity extends BaseActivity{
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_deliver)
    View vDeliver;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.chb_yuer)
    CheckBox chbYuer;
    @BindView(R.id.ll_yuer_container)
    LinearLayout llYuerContainer;
    @BindView(R.id.chb_add_bankcard)
    CheckBox chbAddBankcard;
    @BindView(R.id.ll_bank_container)
    LinearLayout llBankContainer;
    @BindView(R.id.ll_addcard_container)
    LinearLayout llAddcardContainer;
    @BindView(R.id.chb_wechat)
    CheckBox chbWechat;
    @BindView(R.id.ll_wechat_pay)
    LinearLayout llWechatPay;
    @BindView(R.id.chb_alipay)
    CheckBox chbAlipay;
    @BindView(R.id.ll_alipay_container)
    LinearLayout llAlipayContainer;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Kept as the raw string from the launch intent; if the extra is absent, it is null, and the
     * texts show the word null.
     */
    private String orderMoney;

    /**
     * The amount travels as a String, so onCreate formats nothing and shows it exactly as given.
     */
    public static void start(Context mContext,String orderMoney) {
        Intent intent = new Intent(mContext, OnlinePayActivity.class);
        intent.putExtra("order_amount",orderMoney);
        mContext.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlin_pay);
        ButterKnife.bind(this);
        tvTitle.setText("在线支付");
        orderMoney = getIntent().getStringExtra("order_amount");
        tvCash.setText(getResources().getString(R.string.sys) + orderMoney);
        tvSure.setText("支付" + getResources().getString(R.string.sys) + orderMoney + "元");

        //内容区域
        //余额支付
        llYuerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reSelect(llYuerContainer);
            }
        });
        //支付宝
        llAlipayContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reSelect(llAlipayContainer);
            }
        });
        //银行卡支付
        llBankContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reSelect(llBankContainer);
            }
        });
        //微信
        llWechatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reSelect(llWechatPay);
            }
        });

    }
    @OnClick(R.id.tv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }

    }
    /**
     * Unticks all four checkboxes, then ticks the one that belongs to the clicked container. For
     * example, tapping the Alipay row after the balance row leaves only chbAlipay checked. A view
     * with any other id leaves all four unchecked.
     */
    public void reSelect(View view){
        chbAddBankcard.setChecked(false);
        chbYuer.setChecked(false);
        chbAlipay.setChecked(false);
        chbWechat.setChecked(false);
        switch (view.getId()){
            case R.id.ll_alipay_container:
                chbAlipay.setChecked(true);
                break;
            case R.id.ll_bank_container:
                chbAddBankcard.setChecked(true);
                break;
            case R.id.ll_wechat_pay:
                chbWechat.setChecked(true);
                break;
            case R.id.ll_yuer_container:
                chbYuer.setChecked(true);
                break;
        }

    }
}
