/*
 * Shows one order's goods as a list the user can check, works out amounts from the checked goods
 * and the order's integral, and hands the result to CashPayActivity. onCreate binds the views,
 * reads the order and supplier ids from the intent, wires a non-scrolling RecyclerView to a
 * CheckOrderAdapter over listBeans, and starts initData. When the order arrives, its rows are
 * appended to listBeans and initOtherViews computes the totals. The adapter's orderChanged
 * callback reruns that computation. The payment label in tvNickname, switched through a bottom
 * dialog, decides the boolean sent on submit, and either pay-success event closes the screen.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.customer.personalcenter.CheckOrderAdapter;
import com.test.cheng.practice.model.bean.CheckOrderlist;
import com.test.cheng.practice.model.bean.GoodsCheckedBean;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.User;
import com.test.cheng.practice.model.event.PaySuccessEvent;
import com.test.cheng.practice.model.event.ReserPaySuccessEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.OrderRequest;
import com.test.cheng.practice.utils.DeviceUtils;
import com.test.cheng.practice.utils.DialogUtils;
import com.test.cheng.practice.utils.MyBigDecimal;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.utils.TypeUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.customer.payment.CashPayActivity;
import com.test.cheng.practice.widget.RoundCornerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class CheckOrderActivity extends BaseActivity {

    /**
     * True while the label reads "现金支付" and false while it reads "约定支付"; cashPay, onlinePay and
     * the dialog rows set it together with that label.
     */
    boolean isOnlinePay = false;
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
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;
    @BindView(R.id.tv_goods_amount)
    TextView tvGoodsAmount;
    @BindView(R.id.tv_goods_true_amount)
    TextView tvGoodsTrueAmount;
    @BindView(R.id.tv_jingtiao)
    TextView tvJingtiao;
    @BindView(R.id.tv_jingtiao_return)
    TextView tvJingtiaoReturn;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_jingtiao_reward)
    TextView tvJingtiaoReward;
    @BindView(R.id.check_sure)
    TextView checkSure;
    @BindView(R.id.tv_yanhuo)
    TextView tvYanhuo;
    @BindView(R.id.rl_container_yanhuo)
    LinearLayout rlContainerYanhuo;
    private Call<Result<User>> userInfo;

    private String orderId;
    private String supplier_id;
    private CheckOrderAdapter checkOrderAdapter;
    /**
     * Holds the most recently shown pay-mode dialog; the row handlers dismiss whichever dialog is
     * stored here when they are clicked.
     */
    private RoundCornerDialog dialog;

    /**
     * Null until initData succeeds; orderChanged checks it so a change callback before loading
     * does not dereference null.
     */
    private CheckOrderlist checkOrderlist;

    /**
     * The extras are stored under "order_id" and "supplier_id", the same keys onCreate reads back.
     */
    public static void start(Context mContext, String orderId, String Supplier_id) {
        Intent intent = new Intent(mContext, CheckOrderActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("supplier_id", Supplier_id);
        mContext.startActivity(intent);
    }

    /**
     * Given to the adapter; initOtherViews and the submit handler read the isChecked flag of each
     * row in this list.
     */
    private List<CheckOrderlist.ListBean> listBeans = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_order_detail);
        ButterKnife.bind(this);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sets the cash label and passes false, so tapping the row opens the full selection dialog
        // rather than the tips dialog.
        initPayWay();
        tvTitle.setText(R.string.check_order);
        orderId = getIntent().getStringExtra("order_id");
        supplier_id = getIntent().getStringExtra("supplier_id");

        checkOrderAdapter = new CheckOrderAdapter(listBeans, this);
        // Each change the adapter reports recomputes the totals and rebinds checkSure, so the
        // goods JSON that checkSure captured matches the current checks.
        checkOrderAdapter.setOnOrderChangedListener(new CheckOrderAdapter.OnOrderChangedListener() {
            @Override
            public void orderChanged() {
                if (checkOrderlist != null) {
                    initOtherViews(checkOrderlist);
                }
            }
        });

        // Vertical scrolling is switched off here and nested scrolling just below, so the list
        // never scrolls on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(checkOrderAdapter);

        // The hold-loading view stays visible until initData's success handler or a non-cancelled
        // failure hides it.
        showHoldLoading();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending order load; its callback then reaches onFailure, which returns early
        // on isCanceled.
        if (orderRequest != null) {
            orderRequest.cancel();
        }
        super.onDestroy();
    }

    private void initPayWay() {
        cashPay(false);
    }

    /**
     * Sets the "约定支付" mode; its row handler always opens the two-choice dialog.
     */
    private void onlinePay() {
        isOnlinePay = false;
        tvNickname.setText("约定支付");
        rlNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectPayWay(false);
            }
        });
    }

    /**
     * isOnlyWay is captured by the click handler: true opens only a tips dialog, false lets the
     * user switch modes.
     */
    private void cashPay(final Boolean isOnlyWay) {
        isOnlinePay = true;
        tvNickname.setText("现金支付");
        rlNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectPayWay(isOnlyWay);
            }
        });
    }

    private void showSelectPayWay(boolean isOnlyWay) {
        // With a single allowed way, only an informational dialog with a close button is shown and
        // the mode cannot change.
        if (isOnlyWay) {
            final AlertDialog dialogNeed2Know = new AlertDialog.Builder(this, R.style.mydialog).setCancelable(true).create();
            View tipsView = View.inflate(this, R.layout.dialog_tips, null);
            tipsView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogNeed2Know.dismiss();
                }
            });
            dialogNeed2Know.setView(tipsView);
            dialogNeed2Know.show();
        } else {
            View rootView = View.inflate(this, R.layout.dialog_select_pay, null);
            final ImageView imgSelectOnline = (ImageView) rootView.findViewById(R.id.img_select_online);
            final ImageView imgSelectCash = (ImageView) rootView.findViewById(R.id.img_select_cash);
            // Pre-selects the icon matching the current mode: isOnlinePay true marks the online
            // row, false marks the cash row.
            if (isOnlinePay) {
                imgSelectOnline.setImageResource(R.mipmap.ic_check_select);
                imgSelectCash.setImageResource(R.mipmap.ic_check_default);
            } else {
                imgSelectOnline.setImageResource(R.mipmap.ic_check_default);
                imgSelectCash.setImageResource(R.mipmap.ic_check_select);
            }

            // This row sets the "现金支付" label with isOnlinePay true; the next row sets "约定支付" with
            // false. The label text, not the flag, is what the submit handler later reads.
            rootView.findViewById(R.id.ll_online_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgSelectOnline.setImageResource(R.mipmap.ic_check_select);
                    imgSelectCash.setImageResource(R.mipmap.ic_check_default);
                    tvNickname.setText("现金支付");
                    isOnlinePay = true;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            rootView.findViewById(R.id.ll_cash_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgSelectOnline.setImageResource(R.mipmap.ic_check_default);
                    imgSelectCash.setImageResource(R.mipmap.ic_check_select);

                    tvNickname.setText("约定支付");
                    isOnlinePay = false;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            // A bottom-anchored dialog 146 dp tall, converted to pixels, spanning the screen
            // width; it is stored in dialog so the row handlers above can dismiss it.
            dialog = DialogUtils.getRoundDialog(this, rootView, TypeUtils.dip2px(this, 146), DeviceUtils.getSreenWidth(this), Gravity.BOTTOM, Color.WHITE);
            dialog.show();
        }
    }

    private Call<Result<CheckOrderlist>> orderRequest;

    private void initData() {
        // Kept in a field so onDestroy can cancel it.
        orderRequest = OrderRequest.orderCheckList(orderId);
        orderRequest.enqueue(new BaseCallback<Result<CheckOrderlist>>() {
            @Override
            protected void success(Result<CheckOrderlist> result) {
                hideHoldLoading();
                checkOrderlist = result.getData();
                // Rows are appended, not replaced; the list starts empty, so a single successful
                // load yields just the server's rows.
                listBeans.addAll(checkOrderlist.getList());
                checkOrderAdapter.notifyDataSetChanged();

                initOtherViews(checkOrderlist);
            }

            @Override
            public void onFailure(Call<Result<CheckOrderlist>> call, Throwable t) {
                // A cancel from onDestroy arrives here; returning skips the base error handling
                // and hideHoldLoading on a finishing activity.
                if (call.isCanceled()) {
                    return;
                }
                super.onFailure(call, t);
                hideHoldLoading();
            }
        });
    }


    /**
     * Derives every amount from the checked rows and the order's integral, then rebinds checkSure.
     * All amounts are parsed from strings with parseDouble, parseFloat or parseInt, which throw on
     * null or non-numeric values.
     */
    private void initOtherViews(final CheckOrderlist orderlistBean) {
        tvGoodsAmount.setText(MyBigDecimal.getDecimal(Double.parseDouble(orderlistBean.getTotal_amount())));
        Double tureAmount = 0.0;
        Double jingtiaoReward = 0.0;
        List<GoodsCheckedBean> listChecked = new ArrayList<>();
        List<CheckOrderlist.ListBean> listBeansSelected = new ArrayList<>();
        // For each checked row: subtotal += num × goods_price and reward += give_integral × num.
        // Example: rows of 2 × 10.5 and 1 × 5 give a subtotal of 26; give_integral 1 and 3 give a
        // reward of 2 + 3 = 5.
        for (int i = 0; i < listBeans.size(); i++) {
            if (listBeans.get(i).isChecked()) {
                Double goodsPrice = Double.parseDouble(listBeans.get(i).getGoods_price());
                int maxNum = Integer.parseInt(listBeans.get(i).getNum());
                tureAmount += maxNum * goodsPrice;
                jingtiaoReward += Double.parseDouble(listBeans.get(i).getGive_integral()) * maxNum;
                // Each checked row also becomes a GoodsCheckedBean of goods id, num and
                // goods_min_size_num; num is the row's full quantity.
                listChecked.add(new GoodsCheckedBean(Integer.parseInt(listBeans.get(i).getGoods_id()), Integer.parseInt(listBeans.get(i).getNum()), Integer.parseInt(listBeans.get(i).getGoods_min_size_num())));
            }
        }
        tvGoodsTrueAmount.setText(MyBigDecimal.getDecimal(tureAmount));

        Double jingtiaoAmount = 0.0;
        // Integral strictly above the subtotal covers it fully: with subtotal 26 and integral 30,
        // 26 is shown as used, 4 as returned and the order amount is 0.00. Equal values take the
        // else branch and also leave 0 to pay.
        if (Double.parseDouble(orderlistBean.getIntegral()) > tureAmount) {
            tvJingtiao.setText(MyBigDecimal.getDecimal(tureAmount));
            tvJingtiaoReturn.setText("" + MyBigDecimal.getDecimal(Double.parseDouble(orderlistBean.getIntegral()) - tureAmount));
            jingtiaoAmount = Double.parseDouble(orderlistBean.getIntegral()) - tureAmount;
            tvOrderAmount.setText("0.00");
        } else {
            // Integral at or below the subtotal is used in full: with subtotal 26 and integral 20,
            // 20 is shown, 0.00 is returned and 6 is left to pay.
            tvJingtiao.setText(MyBigDecimal.getDecimal(Float.parseFloat(orderlistBean.getIntegral())));
            tvJingtiaoReturn.setText("0.00");
            tvOrderAmount.setText(MyBigDecimal.getDecimal(tureAmount - Double.parseDouble(orderlistBean.getIntegral())));
        }

        tvJingtiaoReward.setText(MyBigDecimal.getDecimal(jingtiaoReward));
        final Gson gson = new Gson();
        // The checked goods are serialised once per call and captured by the listener, which is
        // why every change to the checks must rerun this method.
        final String list = gson.toJson(listChecked);
        checkSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Guards the submit: with no checked row a toast is shown and CashPayActivity is
                // not started.
                boolean hasChecked = false;
                for (CheckOrderlist.ListBean bean : listBeans) {
                    if (bean.isChecked()) {
                        hasChecked = true;
                    }
                }
                if (!hasChecked) {
                    ToastUtils.show(CheckOrderActivity.this, "请选择您已收到的商品");
                    return;
                }

                // The two calls differ only in the boolean, which is true when the label reads
                // "现金支付". Amounts are passed as the trimmed displayed texts, so they carry
                // whatever formatting MyBigDecimal.getDecimal produced.
                if (tvNickname.getText().equals("现金支付")) {
                    CashPayActivity.start(CheckOrderActivity.this, String.valueOf(orderlistBean.getOrder_id()), tvGoodsTrueAmount.getText().toString().trim(), tvOrderAmount.getText().toString().trim(), tvJingtiaoReturn.getText().toString().trim(), tvJingtiaoReward.getText().toString().trim(), list, true, checkOrderlist.getOrder_sn(), checkOrderlist.getAddtime(), supplier_id);
                } else {
                    CashPayActivity.start(CheckOrderActivity.this, String.valueOf(orderlistBean.getOrder_id()), tvGoodsTrueAmount.getText().toString().trim(), tvOrderAmount.getText().toString().trim(), tvJingtiaoReturn.getText().toString().trim(), tvJingtiaoReward.getText().toString().trim(), list, false, checkOrderlist.getOrder_sn(), checkOrderlist.getAddtime(), supplier_id);
                }
            }
        });
    }

    /**
     * A PaySuccessEvent, delivered on the main thread, closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PaySuccessEvent event) {
        finish();
    }

    /**
     * Same as above for a ReserPaySuccessEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReserPaySuccessEvent event) {
        finish();
    }
}
