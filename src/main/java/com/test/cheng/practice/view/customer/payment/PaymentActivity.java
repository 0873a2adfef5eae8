/*
 * Shows an order preview for the cart rows passed in as rec_ids, lets the user pick an invoice
 * and, for one user type, a buyer, and then submits the order. onCreate binds the views, sets up
 * the goods adapter and requests the preview. httpSuccess and both EventBus handlers pass the
 * returned OrderPreviewVo to loaderView, which redraws the address, totals, invoice label and
 * goods, and installs the invoice and submit click listeners. Shared fields tie these steps
 * together: userId picks between the plain and the buyer-specific endpoints, and hasAdressInfo
 * gates what is shown and submitted. payPoints and payMoney are computed in loaderView and then
 * sent on by submit and the payment button.
 */
package com.test.cheng.practice.view.customer.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.test.cheng.practice.App;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.customer.payment.PaymentAdapter;
import com.test.cheng.practice.model.bean.OrderDown;
import com.test.cheng.practice.model.bean.OrderPreviewVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.SaleManAdressEvent;
import com.test.cheng.practice.model.event.InvoiceChooseEvent;
import com.test.cheng.practice.model.event.OrderSuccessEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.model.singleton.TokenSingleton;
import com.test.cheng.practice.request.GoodsRequest;
import com.test.cheng.practice.request.OrderRequest;
import com.test.cheng.practice.request.servercallback.HttpCallback;
import com.test.cheng.practice.request.servercallback.IHttpReqeust;
import com.test.cheng.practice.utils.MyBigDecimal;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.saleman.SaleManSearchActivity;
import com.test.cheng.practice.widget.recycler.DefaultDividerItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class PaymentActivity extends BaseActivity implements IHttpReqeust<OrderPreviewVo> {

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_goods_amount)
    TextView tvGoodsAmount;
    @BindView(R.id.tv_descount_amount)
    TextView tvDescountAmount;
    @BindView(R.id.tv_whale_couple)
    TextView tvWhaleCouple;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_deliver)
    View vDeliver;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView((R.id.tv_whale_invoice))
    TextView tvWhaleInvoice;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_container_invoice)
    LinearLayout llContainerInvoice;
    @BindView(R.id.ll_payment)
    LinearLayout llPayment;
    @BindView(R.id.et_postscript)
    EditText etPostscript;
    @BindView(R.id.tv_jingtiao_reward2)
    TextView tvJingtiaoReward2;
    @BindView(R.id.ll_adress_container)
    LinearLayout llAdressContainer;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.ll_buyer_info)
    RelativeLayout llBuyerInfo;
    /**
     * This is the list object handed to the adapter in onCreate; loaderView refills it in place
     * rather than replacing it.
     */
    private List<OrderPreviewVo.GoodsListBean> goods_list;
    private PaymentAdapter adapter;
    /**
     * Only the latest preview call is kept in this field, so it is the one onDestroy cancels.
     */
    private Call<Result<OrderPreviewVo>> orderPreviewRequest;
    private String rec_ids;
    private DecimalFormat decimalFormat;
    /**
     * payPoints and payMoney are "0.00"-formatted strings set by loaderView. They are read later
     * by the submit listener, the success screen and onViewClicked.
     */
    private String payPoints;
    private String payMoney;
    private String userId = "";
    /**
     * This is false only for user type "2" before a buyer preview succeeds. While it is false,
     * loaderView leaves payPoints unchanged and submit is refused with a toast.
     */
    private boolean hasAdressInfo = true;
    private Double jingtiao;


    /**
     * The extra key "rec_id" must match the key that onCreate reads back.
     */
    public static void start(Context mContext, String rec_ids) {
        Intent intent = new Intent(mContext, PaymentActivity.class);
        intent.putExtra("rec_id", rec_ids);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        // For user type "2", the address block is hidden and the choice row is shown until a buyer
        // is picked. Tapping the buyer row opens SaleManSearchActivity with the current userId.
        if (TokenSingleton.getUserType().equals("2")) {
            llAdressContainer.setVisibility(View.GONE);
            llChoose.setVisibility(View.VISIBLE);
            hasAdressInfo = false;
            llBuyerInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SaleManSearchActivity.start(PaymentActivity.this, getLocalClassName(), userId);
                }
            });
        }
        tvTitle.setText(getString(R.string.submit_order));
        goods_list = new ArrayList<>();
        // rec_ids comes from the launching Intent and is reused by every later preview and submit
        // call.
        rec_ids = getIntent().getStringExtra("rec_id");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new DefaultDividerItemDecoration(this, 1));
        adapter = new PaymentAdapter(this, goods_list);
        recyclerview.setAdapter(adapter);
        orderPreviewRequest = OrderRequest.orderCheckoutPriview(rec_ids);
        showHoldLoading();
        // The activity is passed as the IHttpReqeust receiver. Its httpSuccess and httpfailed both
        // hide the loading overlay shown just above.
        orderPreviewRequest.enqueue(new HttpCallback<OrderPreviewVo>(this));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SaleManAdressEvent event) {
        // Once a buyer's preview loads, userId is non-empty. From then on the preview, invoice
        // refresh and submit all use the buyer-specific endpoints.
        if (TokenSingleton.getUserType().equals("2")) {
            // The picked id is copied into userId only on success, so a failed request leaves the
            // previous buyer, or no buyer, in place.
            final String pickedId = event.getUserId();
            OrderRequest.getSaleManDoOrder(rec_ids, pickedId).enqueue(new BaseCallback<Result<OrderPreviewVo>>() {
                @Override
                protected void success(Result<OrderPreviewVo> result) {
                    userId = pickedId;
                    hasAdressInfo = true;
                    OrderPreviewVo orderPreviewVo = result.getData();
                    loaderView(orderPreviewVo);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        if (orderPreviewRequest != null) {
            orderPreviewRequest.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void httpSuccess(OrderPreviewVo data) {
        hideHoldLoading();
        loaderView(data);
    }

    //获取发票信息回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InvoiceChooseEvent event) {
        // The preview is fetched again after an invoice is chosen, so loaderView redraws the
        // invoice label from server data. With no buyer, the result goes through httpSuccess. With
        // a buyer, the buyer-specific call is used, and its success path hides the loading overlay
        // itself.
        orderPreviewRequest = OrderRequest.orderCheckoutPriview(rec_ids);
        showHoldLoading();
        if (userId.equals("")) {
            orderPreviewRequest.enqueue(new HttpCallback<OrderPreviewVo>(this));
        } else {
            OrderRequest.getSaleManDoOrder(rec_ids, userId).enqueue(new BaseCallback<Result<OrderPreviewVo>>() {
                @Override
                protected void success(Result<OrderPreviewVo> result) {
                    hideHoldLoading();
                    hasAdressInfo = true;
                    OrderPreviewVo orderPreviewVo = result.getData();
                    loaderView(orderPreviewVo);
                }
            });
        }

    }


    /**
     * Runs again on every preview, so the formatter and all click listeners are recreated each
     * time. Each listener captures the latest orderPreviewVo.
     */
    private void loaderView(final OrderPreviewVo orderPreviewVo) {
        // Only the switch to the address block happens here; the opposite switch is made in
        // onCreate.
        if (hasAdressInfo) {
            llAdressContainer.setVisibility(View.VISIBLE);
            llChoose.setVisibility(View.GONE);
        }

        //展示收货人信息
        decimalFormat = new DecimalFormat("0.00");
        StringBuffer stringBuffer = new StringBuffer();
        // The four rece_info address parts are joined with no separator between them.
        stringBuffer.append(orderPreviewVo.getRece_info().getPro_name()).append(orderPreviewVo.getRece_info().getCity_name()).append(orderPreviewVo.getRece_info().getDis_name()).append(orderPreviewVo.getRece_info().getAddress());
        tvAddress.setText(stringBuffer.toString());
        StringBuffer sbUser = new StringBuffer().append("收货人：").append(orderPreviewVo.getRece_info().getName()).append("     ").append(orderPreviewVo.getRece_info().getMobile());
        tvUsername.setText(sbUser.toString());

        //精条奖励
        tvJingtiaoReward2.setText("+ " + MyBigDecimal.getDecimal(orderPreviewVo.getGive_integral()));
        //总金额
        String amountstr = orderPreviewVo.getAmount();
        // amount must be a numeric string, because Double.parseDouble throws NumberFormatException
        // otherwise. That would abort the method before the totals, goods or listeners below are
        // set.
        double amountDouble = Double.parseDouble(amountstr);
        //总鲸条数
        String pointsstr = String.valueOf(orderPreviewVo.getPoints());
        double pointdouble = Double.parseDouble(pointsstr);

        //鲸条使用情况
        tvGoodsAmount.setText(getString(R.string.sys) + amountstr);
        // Usable points are the smaller of points and amount, both formatted with "0.00". For
        // example, amount 120.5 with 30 points gives payPoints "30.00", and amount 20 with 50
        // points gives "20.00".
        if (hasAdressInfo) {
            if (amountDouble - pointdouble >= 0) {
                StringBuffer sb = new StringBuffer().append("共").append(decimalFormat.format(pointdouble)).append("鲸条，本单可用").append(decimalFormat.format(pointdouble)).append("鲸条");
                StringBuffer useWhale = new StringBuffer().append("-").append(getString(R.string.sys)).append(decimalFormat.format(pointdouble));
                payPoints = decimalFormat.format(pointdouble);
                tvDescountAmount.setText(useWhale.toString());
                tvWhaleCouple.setText(sb.toString());
            } else {
                StringBuffer sb = new StringBuffer().append("共").append(decimalFormat.format(pointdouble)).append("鲸条，本单可用").append(decimalFormat.format(amountDouble)).append("鲸条");
                StringBuffer useWhale = new StringBuffer().append("-").append(getString(R.string.sys)).append(decimalFormat.format(amountDouble));
                payPoints = decimalFormat.format(amountDouble);
                tvDescountAmount.setText(useWhale.toString());
                tvWhaleCouple.setText(sb.toString());
            }
        } else {
            // With no buyer chosen yet, the screen shows zero points and payPoints keeps its
            // previous value.
            tvWhaleCouple.setText("共0.00鲸条，本单可用0.00鲸条");
        }

        payMoney = "";
        // Cash due is amount minus points, floored at zero. For example, 120.5 and 30 give
        // payMoney "90.50", while 20 and 50 give "0.00".
        if (amountDouble > pointdouble) {
            tvCount.setText(getString(R.string.sys) + decimalFormat.format(Math.abs(amountDouble - pointdouble)));
            payMoney = decimalFormat.format(Math.abs(amountDouble - pointdouble));
        } else {
            tvCount.setText("0.00");
            payMoney = "0.00";
        }
        // The list is refilled in place because this object was handed to the adapter, and the
        // adapter is then notified to redraw all rows.
        goods_list.clear();
        goods_list.addAll(orderPreviewVo.getGoods_list());
        adapter.notifyDataSetChanged();

        // When hasAdressInfo is false, a later setOnClickListener below replaces this listener.
        // With inv_list 0, type "2" users go to InvoiceListActivity for the buyer and others go to
        // InvoiceWritingActivity. Otherwise everyone goes to InvoiceListActivity, with userId
        // passed only for type "2".
        llContainerInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderPreviewVo.getInvoice().getInv_list() == 0) {
                    if (TokenSingleton.getUserType().equals("2")) {
                        InvoiceListActivity.start(PaymentActivity.this, userId, 0);
                    } else {
                        InvoiceWritingActivity.start(PaymentActivity.this, 0);
                    }
                } else {
                    if (TokenSingleton.getUserType().equals("2")) {
                        InvoiceListActivity.start(PaymentActivity.this, userId, 0);
                    } else {
                        InvoiceListActivity.start(PaymentActivity.this, 0);
                    }
                }
            }
        });
        // No buyer, inv_list 0 or inv_type "0" all show the no-invoice label. inv_type "1" shows
        // the ordinary invoice with its payee, and any other type shows the VAT invoice with its
        // payee.
        if (!hasAdressInfo) {
            tvWhaleInvoice.setText("不开发票");
            llContainerInvoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.show(App.getApplication(), "请先选择收货人");
                }
            });
        } else if (orderPreviewVo.getInvoice().getInv_list() == 0) {
            tvWhaleInvoice.setText("不开发票");
        } else if (orderPreviewVo.getInvoice().getInv_type().equals("0")) {
            tvWhaleInvoice.setText("不开发票");
        } else if (orderPreviewVo.getInvoice().getInv_type().equals("1")) {
            tvWhaleInvoice.setText("普通发票(" + orderPreviewVo.getInvoice().getInv_payee() + ")");
        } else {
            tvWhaleInvoice.setText("增值税发票(" + orderPreviewVo.getInvoice().getInv_payee() + ")");
        }


        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String postscript = etPostscript.getText().toString().trim();

                // An empty userId means the user's own order, which needs address info first.
                // Otherwise the buyer's order goes through saleOrderDown. payPoints has been set
                // whenever parseDouble is reached, because userId becomes non-empty only together
                // with hasAdressInfo turning true, just before loaderView runs.
                if (userId.equals("")) {
                    if (hasAdressInfo) {
                        Call<Result<OrderDown>> orderDownRequest = GoodsRequest.orderDown(rec_ids, postscript, Double.parseDouble(payPoints), 1);
                        orderDownRequest.enqueue(new BaseCallback<Result<OrderDown>>() {
                            @Override
                            protected void success(Result<OrderDown> result) {
                                // On success, an OrderSuccessEvent is posted for other
                                // subscribers, the success screen gets the order id and payMoney,
                                // and this screen closes.
                                EventBus.getDefault().post(new OrderSuccessEvent());
                                PaymentSuccessActivity.start(PaymentActivity.this, String.valueOf(result.getData().getOrder_id()), payMoney);
                                finish();
                            }
                        });
                    } else {
                        ToastUtils.show(App.getApplication(), "请先选择收货人");
                    }
                } else {
                    Call<Result<OrderDown>> orderDownRequest = GoodsRequest.saleOrderDown(userId, rec_ids, postscript, Double.parseDouble(payPoints), 1);
                    orderDownRequest.enqueue(new BaseCallback<Result<OrderDown>>() {
                        @Override
                        protected void success(Result<OrderDown> result) {
                            EventBus.getDefault().post(new OrderSuccessEvent());
                            PaymentSuccessActivity.start(PaymentActivity.this, String.valueOf(result.getData().getOrder_id()), payMoney);
                            finish();
                        }
                    });
                }

            }
        });
    }

    @Override
    public void httpfailed(String msg) {
        // Shows the failure message, and the screen keeps whatever was last loaded.
        hideHoldLoading();
        ToastUtils.show(this, msg);
    }

    @OnClick({R.id.tv_left, R.id.ll_payment, R.id.tv_whale_couple})
    public void onViewClicked(View view) {
        // tv_left closes the screen; ll_payment opens the choice of an online payment method for
        // the amount due.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_payment:
                // Passes payMoney as computed by the last loaderView run; before the first preview
                // loads, it is still null.
                OnlinePayActivity.start(this, payMoney);
                break;
        }
    }

}
