/*
 * Shows the invoices of the signed-in customer, or of the customer whose id arrives as b_id, and
 * lets the user confirm one, add a new one or delete one. onCreate reads the launch extras, binds
 * views, builds the adapter over invoicesList and loads the list. The list is fetched again
 * whenever an InvoiceChooseEvent arrives that this screen did not post. What the add-invoice row
 * sends depends on the mode: with an order id the flagged invoice is attached to that order;
 * otherwise it is chosen for the customer, or through the salesman request when b_id is set. Each
 * successful action posts an event, and every action except delete then closes the screen.
 */
package com.test.cheng.practice.view.customer.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.customer.payment.InvoiceListAdapter;
import com.test.cheng.practice.model.bean.Invoice;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.event.InvoiceChooseEvent;
import com.test.cheng.practice.model.event.ReFreshOrderlistEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.CustomerRequest;
import com.test.cheng.practice.request.OrderRequest;
import com.test.cheng.practice.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 发票列表
 */
public class InvoiceListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.add_invoice)
    RelativeLayout addInvoice;
    /**
     * The one list instance handed to the adapter; the loaders refill it in place so the adapter
     * sees the new rows.
     */
    private ArrayList<Invoice> invoicesList = new ArrayList<>();
    private InvoiceListAdapter invListAdapter;
    /**
     * Only forwarded to InvoiceWritingActivity; it is 0 when the extra is absent.
     */
    private int type;
    private Call<Result<Object>> invoiceRequest;
    /**
     * An empty string means no order; each start() puts this extra, so it is "" rather than null
     * when launched through them.
     */
    private String orderId = "" ;
    private Call<Result<Object>> deleteRequest;
    private Call<Result<String>> invoiceThrouRequest;
    /**
     * Id of the customer a salesman is acting for; empty means the signed-in customer's own
     * invoices.
     */
    private String b_id = "";

    /**
     * Order mode: the add row attaches the flagged invoice to orderId.
     */
    public static void start(Context mContext,int type,String orderId) {
        Intent intent = new Intent(mContext, InvoiceListActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("order_id",orderId);
        intent.putExtra("b_id","");
        mContext.startActivity(intent);
    }

    /**
     * Salesman mode for the given customer id; the String comes before the int, which is what
     * separates this overload from the order one.
     */
    public static void start(Context mContext,String userid,int type) {
        Intent intent = new Intent(mContext, InvoiceListActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("b_id",userid);
        intent.putExtra("order_id","");
        mContext.startActivity(intent);
    }

    /**
     * Plain customer mode; both ids are sent as empty strings.
     */
    public static void start(Context mContext,int type) {
        Intent intent = new Intent(mContext, InvoiceListActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("b_id","");
        intent.putExtra("order_id","");
        mContext.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_list);
        // The extras are read first because orderId and b_id decide every branch in the click
        // handlers and in startHttp.
        type = getIntent().getIntExtra("type", 0);
        orderId = getIntent().getStringExtra("order_id");
        b_id = getIntent().getStringExtra("b_id");
        // Must run before the listener setup below, which dereferences the bound views.
        ButterKnife.bind(this);
        tvLeft.setOnClickListener(this);
        // Creates invListAdapter, which startHttp's callbacks and the delete callback use.
        initRecyclerview();
        initSureClick();
        initAddClick();
        startHttp();
    }

    private void initAddClick() {
        addInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderId.equals("")){
                    int invId = 0;
                    // Picks the last row whose is_remember is "1". With rows flagged 0, 1, 1, the
                    // third row's id wins; with none flagged, invId stays 0. parseInt throws
                    // NumberFormatException for a non-numeric inv_id.
                    for (int i = 0; i < invoicesList.size(); i++) {
                        if (invoicesList.get(i).getIs_remember().equals("1")) {
                            invId = Integer.parseInt(invoicesList.get(i).getInv_id());
                        }
                    }
                    if (b_id.equals("")){
                        // The customer path sends invId even when it is 0, that is, when no row is
                        // flagged.
                        invoiceRequest = CustomerRequest.chooseInvoice(invId);
                        invoiceRequest.enqueue(new BaseCallback<Result<Object>>() {
                            @Override
                            protected void success(Result<Object> result) {
                                InvoiceChooseEvent invoiceChooseEvent = new InvoiceChooseEvent();
                                // fromSelf true keeps this activity's own subscriber from
                                // refetching just before it finishes.
                                invoiceChooseEvent.setFromSelf(true);
                                EventBus.getDefault().post(invoiceChooseEvent);
                                finish();
                            }
                        });
                    }else{
                        // The same selection, sent through the salesman request for customer b_id.
                        CustomerRequest.saleManChooseInvoice(invId, b_id).enqueue(new BaseCallback<Result<Object>>() {
                            @Override
                            protected void success(Result<Object> result) {
                                InvoiceChooseEvent invoiceChooseEvent = new InvoiceChooseEvent();
                                invoiceChooseEvent.setFromSelf(true);
                                EventBus.getDefault().post(invoiceChooseEvent);
                                finish();
                            }
                        });
                    }

                }else{
                    int invId = 0;
                    for (int i = 0; i < invoicesList.size(); i++) {
                        if (invoicesList.get(i).getIs_remember().equals("1")) {
                            invId = Integer.parseInt(invoicesList.get(i).getInv_id());
                        }
                    }
                    // With an order but no flagged invoice, no request is made; the screen only
                    // posts the event and closes.
                    if (invId == 0){
                        InvoiceChooseEvent invoiceChooseEvent = new InvoiceChooseEvent();
                        invoiceChooseEvent.setFromSelf(true);
                        EventBus.getDefault().post(invoiceChooseEvent);
                        finish();
                    }else{
                        // Attaches the flagged invoice to the order, then asks order lists to
                        // refresh instead of posting an InvoiceChooseEvent.
                        invoiceThrouRequest = OrderRequest.invoiceThrou(orderId, String.valueOf(invId));
                        invoiceThrouRequest.enqueue(new BaseCallback<Result<String>>() {
                            @Override
                            protected void success(Result<String> result) {
                                EventBus.getDefault().post(new ReFreshOrderlistEvent());
                                finish();
                            }
                        });
                    }
                }
            }
        });
    }

    private void initSureClick() {
        tvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_left:
                finish();
                break;
            // Opens the invoice form in the same mode this screen was launched in, checking the
            // order id first, then b_id, then neither. A null orderId is handled like an empty
            // one.
            case R.id.tv_right:
                if (orderId != null ){
                    if (orderId.equals("")){
                        if (b_id.equals("")){
                            InvoiceWritingActivity.start(this, type);
                        }else{
                            InvoiceWritingActivity.start(this, b_id,type);
                        }
                    }else{
                        InvoiceWritingActivity.start(this, type,orderId);
                    }
                }else{
                    if (b_id.equals("")){
                        InvoiceWritingActivity.start(this, type);
                    }else{
                        InvoiceWritingActivity.start(this, b_id,type);
                    }
                }
                // Runs for every branch, so this list is closed once the form is started.
                finish();
                break;
        }
    }

    private void startHttp() {
        // b_id chooses between the customer and salesman list endpoints.
        if (b_id.equals("")){
            Call<Result<List<Invoice>>> invoiceList = CustomerRequest.getInvoiceList();
            invoiceList.enqueue(new BaseCallback<Result<List<Invoice>>>() {
                @Override
                protected void success(Result<List<Invoice>> result) {
                    // Clearing first makes a reload after an InvoiceChooseEvent replace the rows
                    // rather than append duplicates.
                    invoicesList.clear();
                    invoicesList.addAll(result.getData());
                    invListAdapter.notifyDataSetChanged();
                }
            });
        }else{
            CustomerRequest.saleMangetInvoiceList(b_id).enqueue(new BaseCallback<Result<List<Invoice>>>() {
                @Override
                protected void success(Result<List<Invoice>> result) {
                    invoicesList.clear();
                    invoicesList.addAll(result.getData());
                    // In salesman mode, row deletion is switched off before the redraw.
                    invListAdapter.setHasDelete(false);
                    invListAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    private void initRecyclerview() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        invListAdapter = new InvoiceListAdapter(invoicesList, this);
        invListAdapter.setOnCheckedListner(new InvoiceListAdapter.OnCheckChangedListenere() {
            @Override
            public void onCheckedChanged(int position, boolean isChecked) {
                // A check change triggers a full redraw so every row shows the current state.
                invListAdapter.notifyDataSetChanged();
            }
        });
        invListAdapter.setOnDeleteListener(new InvoiceListAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClickListener(int position) {
                // The invoice id is captured when delete is tapped, and the row with that id is
                // looked up again after success, since the list may have changed meanwhile.
                final String deletedId = invoicesList.get(position).getInv_id();
                deleteRequest = CustomerRequest.deleteInvoice(Integer.parseInt(deletedId));
                deleteRequest.enqueue(new BaseCallback<Result<Object>>() {
                    @Override
                    protected void success(Result<Object> result) {
                        InvoiceChooseEvent invoiceChooseEvent = new InvoiceChooseEvent();
                        // Marked fromSelf so this screen's own subscriber does not refetch, while
                        // other subscribers still learn of the change.
                        invoiceChooseEvent.setFromSelf(true);
                        EventBus.getDefault().post(invoiceChooseEvent);
                        // Removes only the first row that matches the captured id; if no row
                        // matches, nothing is removed.
                        for (int i = 0; i < invoicesList.size(); i++) {
                            if (deletedId.equals(invoicesList.get(i).getInv_id())) {
                                invListAdapter.remove(i);
                                break;
                            }
                        }
                        // Once the last invoice is gone, order lists are told to refresh.
                        if (invListAdapter.getData().size()==0){
                            EventBus.getDefault().post(new ReFreshOrderlistEvent());
                        }
                    }
                });
            }
        });
        recyclerview.setAdapter(invListAdapter);
    }
    /**
     * Runs on the main thread. Only events with fromSelf false trigger a reload, so the events
     * this screen posts never cause a refetch here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InvoiceChooseEvent event) {
        if (!event.isFromSelf()){
            startHttp();
        }
    }

}
