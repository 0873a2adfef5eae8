/*
 * Runs the screen that confirms an order's payment, either as cash received or as a deferred
 * payment (PAY_TYPE_FUTURE), chosen by the iscash extra. start packs the order data into an
 * Intent. onCreate binds the views, reads the extras back in getdata, and then calls init, which
 * sets labels and listeners and fetches the supplier's senders into list1. The user picks a sender
 * in a bottom popup, which sets phone, then requests an SMS code through verifyCode after typing
 * the image code, and finally submits with checkSure. checkSure calls orderRecepted or reserPay
 * depending on payType and posts EventBus events before finishing. A Handler countdown in
 * countNumber, driven by timeCount, blocks re-requesting the SMS code for about a minute.
 */
package com.test.cheng.practice.view.customer.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.test.cheng.practice.App;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.PaySuccesVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.SenderBean;
import com.test.cheng.practice.model.event.PaySuccessEvent;
import com.test.cheng.practice.model.event.ReFreshOrderlistEvent;
import com.test.cheng.practice.model.event.ReserPaySuccessEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.OrderRequest;
import com.test.cheng.practice.request.PublicRequest;
import com.test.cheng.practice.request.UserRequest;
import com.test.cheng.practice.utils.CookiesManagerUnSave;
import com.test.cheng.practice.utils.DialogUtils;
import com.test.cheng.practice.utils.ImageLoaderUtils;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.utils.TypeUtils;
import com.test.cheng.practice.view.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class CashPayActivity extends BaseActivity {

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
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_order_true_amount)
    TextView tvOrderTrueAmount;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_choose_sender)
    TextView tvChooseSender;
    @BindView(R.id.ll_sender_container)
    LinearLayout llSenderContainer;
    @BindView(R.id.edit_img_code)
    EditText editImgCode;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.img_fresh)
    ImageView imgFresh;
    private CookiesManagerUnSave cookiesManagerUnSave;
    @BindView(R.id.edit_phone_code)
    EditText editPhoneCode;
    @BindView(R.id.tv_get_phone_code)
    TextView tvGetPhoneCode;
    @BindView(R.id.check_sure)
    TextView checkSure;
    /**
     * Created lazily on the main thread the first time a countdown starts; onDestroy empties its
     * queue.
     */
    private Handler handler;
    /**
     * Seconds left in the SMS countdown. It is set to 59 when a code is sent and decremented once
     * per second by countNumber until it reaches 0.
     */
    private int timeCount;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.rl_nickname)
    LinearLayout rlNickname;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_pay_name)
    TextView tvPayName;
    @BindView(R.id.tv_ordertime)
    TextView tvOrdertime;
    @BindView(R.id.ri_nickname2)
    LinearLayout riNickname2;
    @BindView(R.id.line_cash_pay)
    View lineCashPay;
    @BindView(R.id.line_cash_pay2)
    View lineCashPay2;
    @BindView(R.id.line_cash_pay3)
    View lineCashPay3;
    private OkHttpUrlLoader.Factory factory;
    private String order_id;
    private String goods_amount;
    private String order_amount;
    private String jingtiaoReturn;
    private String jingtiaoReward;
    private String list;
    /**
     * Phone of the chosen sender. It stays empty until a sender is tapped in the popup, and
     * verifyCode refuses to request a code while it is empty.
     */
    private String phone = "";
    /**
     * Starts empty and is replaced by the server's sender list when getSenders succeeds. Both the
     * popup's adapter and its click handler read it.
     */
    private List<SenderBean> list1 = new ArrayList<>();
    /**
     * Zero means no date has been chosen yet; showTimePickerDialog then starts the picker at the
     * current time.
     */
    private long selectTime = 0;
    private String orderTime;
    private String orderSn;
    private String supplier_id;
    private boolean isCash;
    /**
     * Set once in init from isCash; the submit handler branches on it.
     */
    private int payType;
    private int PAY_TYPE_CASH = 1;
    private int PAY_TYPE_FUTURE = 2;


    /**
     * isCash is unboxed for putExtra, so passing null throws NullPointerException. The extra keys
     * written here must match those read in getdata; note that jingtiaoReturn and jingtiaoReward
     * travel under "back" and "give".
     */
    public static void start(Context mContext, String order_id, String goods_amount, String order_amount, String jingtiaoReturn,
                             String jingtiaoReward, String list, Boolean isCash, String orderSn, String OrderTime, String supplier_id) {
        Intent intent = new Intent(mContext, CashPayActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("goods_amount", goods_amount);
        intent.putExtra("order_amount", order_amount);
        intent.putExtra("back", jingtiaoReturn);
        intent.putExtra("give", jingtiaoReward);
        intent.putExtra("list", list);
        intent.putExtra("iscash", isCash);
        intent.putExtra("order_sn", orderSn);
        intent.putExtra("order_time", OrderTime);
        intent.putExtra("supplier_id", supplier_id);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The call order matters. Views must be bound before initGraphyCode and init touch them,
        // and getdata must fill isCash, supplier_id, order_amount and orderTime before init reads
        // them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_pay);
        ButterKnife.bind(this);
        initGraphyCode();
        getdata();
        init();
    }

    /**
     * Sets the title, visible rows and tip text for the chosen mode, starts loading the sender
     * list, and fills in the amount and time. It then installs listeners for the sender picker,
     * the SMS code button and the submit button.
     */
    private void init() {
        if (isCash) {
            payType = PAY_TYPE_CASH;
            tvTitle.setText("确认收款");
            // In cash mode the date row, the second nickname row and all three divider lines are
            // hidden, because only the deferred path asks for a payment date.
            rlNickname.setVisibility(View.GONE);
            riNickname2.setVisibility(View.GONE);
            lineCashPay.setVisibility(View.GONE);
            lineCashPay2.setVisibility(View.GONE);
            lineCashPay3.setVisibility(View.GONE);
            tvTips.setText("注：以上短信验证码由送货人提供，输入验证码即视为收到现金货款。");
        } else {
            payType = PAY_TYPE_FUTURE;
            tvPayName.setText("约定支付金额");
            tvTitle.setText("申请约定支付");
            checkSure.setText("确认申请");
            tvTips.setText("注:以上短信验证码由送货人提供，输入验证码即视为订单供应商同意约定支付申请。");
        }

        // This request is asynchronous. Until it succeeds list1 stays empty, so opening the sender
        // popup early shows the empty view.
        Call<Result<List<SenderBean>>> senders = OrderRequest.getSenders(supplier_id);
        senders.enqueue(new BaseCallback<Result<List<SenderBean>>>() {
            @Override
            protected void success(Result<List<SenderBean>> result) {
                // Replaces the list reference wholesale with the server data.
                list1 = result.getData();

            }

            @Override
            protected void failed(String errorMsg) {
                ToastUtils.show(App.getApplication(), errorMsg);
                super.failed(errorMsg);
            }
        });
        // Both the order amount and the actual amount show order_amount behind the R.string.sys
        // prefix; goods_amount is not displayed.
        tvOrderAmount.setText(getResources().getString(R.string.sys) + order_amount);
        tvOrderTrueAmount.setText(getResources().getString(R.string.sys) + order_amount);
        tvOrdertime.setText(orderTime);
        llSenderContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showListDialog();
            }
        });


        tvGetPhoneCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // verifyCode receives the button itself, so it can detach this listener and later
                // reinstall one on the same view.
                verifyCode(tvGetPhoneCode);
            }
        });

        checkSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SMS code is trimmed, and anything shorter than six characters is rejected
                // locally before any request is made.
                String verycode = editPhoneCode.getText().toString().trim();
                if (verycode.length() < 6) {
                    ToastUtils.show(CashPayActivity.this, "请填写完整的短信验证码");
                } else {
                    if (payType == PAY_TYPE_CASH) {
                        // In the cash path no sender or date check is made, so phone may still be
                        // empty when this request is sent.
                        Call<Result<PaySuccesVo>> requestRecepted = OrderRequest.orderRecepted(order_id, goods_amount, order_amount, jingtiaoReturn, jingtiaoReward,
                                list, phone, verycode);
                        requestRecepted.enqueue(new BaseCallback<Result<PaySuccesVo>>() {
                            @Override
                            protected void success(Result<PaySuccesVo> result) {
                                ToastUtils.show(App.getApplication(), "提交成功");
                                // PaySuccessEvent goes to subscribers on the default EventBus
                                // before this screen closes.
                                EventBus.getDefault().post(new PaySuccessEvent());
                                finish();
                            }

                            @Override
                            public void onFailure(Call<Result<PaySuccesVo>> call, Throwable t) {
                                super.onFailure(call, t);
                            }

                            @Override
                            protected void failed(String errorMsg) {
                                ToastUtils.show(getApplicationContext(), errorMsg);
                                super.failed(errorMsg);
                            }
                        });
                    } else {
                        // The deferred path requires a sender name, taken from the popup, and a
                        // date in tvNickname, taken from the date picker. Either one missing stops
                        // submission with a toast.
                        String name = tvChooseSender.getText().toString();
                        if (name == null || name.length() == 0) {
                            ToastUtils.show(CashPayActivity.this, "请选择送货人");
                            return;
                        }
                        String date = tvNickname.getText().toString();
                        if (date == null || date.length() == 0) {
                            ToastUtils.show(CashPayActivity.this, "请选择支付日期");
                            return;
                        }
                        Call<Result<Object>> resultCall = OrderRequest.reserPay(order_id, phone, verycode, name, date, goods_amount, order_amount, jingtiaoReturn,
                                jingtiaoReward, list);
                        resultCall.enqueue(new BaseCallback<Result<Object>>() {
                            @Override
                            protected void success(Result<Object> result) {
                                ToastUtils.show(App.getApplication(), "提交成功");
                                // Posts two events, one for the deferred payment and one asking
                                // order lists to refresh, and then closes the screen.
                                EventBus.getDefault().post(new ReserPaySuccessEvent());
                                EventBus.getDefault().post(new ReFreshOrderlistEvent());
                                finish();
                            }

                            @Override
                            public void onFailure(Call<Result<Object>> call, Throwable t) {
                                super.onFailure(call, t);
                            }

                            @Override
                            protected void failed(String errorMsg) {
                                ToastUtils.show(getApplicationContext(), errorMsg);
                                super.failed(errorMsg);
                            }
                        });
                    }

                }
            }
        });

    }

    /**
     * Shows a popup 255dp tall, anchored to the bottom of the content view, listing list1 with a
     * check mark on the chosen sender.
     */
    private void showListDialog() {
        View dialogView = LayoutInflater.from(CashPayActivity.this).inflate(R.layout.dialog_personal_info, null, false);
        final PopupWindow popupWindow = DialogUtils.getBgPopupWindow(dialogView, CashPayActivity.this, TypeUtils.dip2px(CashPayActivity.this, 255.0f));
        popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(CashPayActivity.this));
        // The adapter is built over list1 as it stands when the popup opens.
        final SenderAdapter senderAdapter = new SenderAdapter(list1);
        senderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an item stores its phone, marks only that item checked, writes its name
                // into tvChooseSender and closes the popup. For example, with three senders and
                // position 1, items 0 and 2 become unchecked and item 1 becomes checked.
                phone = list1.get(position).getPhone();
                for (int i = 0; i < list1.size(); i++) {
                    if (i != position) {
                        list1.get(i).setChecked(false);
                    } else {
                        list1.get(i).setChecked(true);
                    }
                }
                tvChooseSender.setText(list1.get(position).getName());
                senderAdapter.notifyDataSetChanged();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        recyclerView.setAdapter(senderAdapter);
        // Binding the adapter to the RecyclerView gives setEmptyView(int) a RecyclerView to
        // inflate the empty layout into.
        senderAdapter.bindToRecyclerView(recyclerView);
        senderAdapter.setEmptyView(R.layout.layout_nodata_2);
        // With no senders, the data is reset to null so the adapter shows the empty layout instead
        // of rows.
        if (list1.size() == 0) {
            senderAdapter.setNewData(null);
            senderAdapter.notifyDataSetChanged();
        }
        View img_close = dialogView.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

    }

    /**
     * The button's listener is removed on entry, so repeated taps cannot fire parallel requests.
     * Every early return and every failure branch reinstalls a listener that calls verifyCode
     * again. Only a successful send leaves the button inactive, and it stays that way until the
     * countdown ends.
     */
    private void verifyCode(final View v) {
        v.setOnClickListener(null);
        String trim = editImgCode.getText().toString().trim();
        // The image code must be at least four characters long after trimming.
        if (trim.equals("") || trim.length() < 4 || trim == null) {
            ToastUtils.show(this, "请输入完整验证码");
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    verifyCode(v);
                }
            });
            return;
        }
        if (phone.equals("")) {
            ToastUtils.show(CashPayActivity.this, "请选择收货人");
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    verifyCode(v);
                }
            });
            return;
        }
        // Sends the typed image code together with the chosen sender's phone; the server's status
        // then decides whether an SMS went out.
        Call<Result<Object>> phoneMessage = UserRequest.getPhoneMessage(phone, trim, false);
        phoneMessage.enqueue(new BaseCallback<Result<Object>>() {
            @Override
            protected void success(Result<Object> result) {
                // Status 0 counts as sent. Any other status shows the server's message and
                // re-enables the button.
                if (result.getStatus() == 0) {
                    tvGetPhoneCode.setOnClickListener(null);
                    tvGetPhoneCode.setTextColor(Color.GREEN);
                    tvGetPhoneCode.setText("剩余60秒");
                    // The label already shows 60, so the first tick one second later shows 59.
                    timeCount = 59;
                    if (handler == null) {
                        handler = new Handler();
                    }
                    countNumber();
                } else {
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            verifyCode(v);
                        }
                    });
                    ToastUtils.show(CashPayActivity.this, result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<Result<Object>> call, Throwable t) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        verifyCode(v);
                    }
                });
                super.onFailure(call, t);
            }

            @Override
            protected void failed(String errorMsg) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        verifyCode(v);
                    }
                });
                ToastUtils.show(CashPayActivity.this, errorMsg);
                super.failed(errorMsg);
            }
        });
    }

    /**
     * Each call schedules a single tick one second later. A tick with timeCount above 0 shows the
     * value, queues the next tick and decrements. Starting from 59, the ticks at 1 s through 59 s
     * show 59 down to 1, and the tick at 60 s sees 0, restores the red label and re-enables the
     * button.
     */
    public void countNumber() {
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (timeCount != 0) {
                    tvGetPhoneCode.setTextColor(Color.GREEN);
                    tvGetPhoneCode.setText("剩余" + timeCount + "秒");
                    // The next tick is queued before the decrement, but it runs a second later on
                    // the same thread, so it sees the decremented value.
                    countNumber();
                    timeCount--;
                } else if (timeCount == 0) {
                    tvGetPhoneCode.setText("获取验证码");
                    tvGetPhoneCode.setTextColor(Color.RED);
                    tvGetPhoneCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            verifyCode(v);
                        }
                    });
                }
            }
        }, 1000);
    }

    /**
     * Requests a fresh image code by loading the URL built by PublicRequest into imgCode. It runs
     * from onCreate, on every resume, and from the refresh icon.
     */
    private void initGraphyCode() {
        String url = PublicRequest.getGraphyValidCode(80, 40, 4);
        ImageLoaderUtils.loadImgUn(this, url, imgCode);

    }

    /**
     * Inner adapter that renders each sender's name and checked flag with the
     * adapter_choose_sender layout.
     */
    public class SenderAdapter extends BaseQuickAdapter<SenderBean, BaseViewHolder> {

        public SenderAdapter(@Nullable List<SenderBean> data) {
            super(R.layout.adapter_choose_sender, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SenderBean item) {
            helper.setText(R.id.tv_sender, item.getName());
            // The checkbox state comes from SenderBean's checked flag, which the popup's item
            // click keeps set on a single item.
            helper.setChecked(R.id.chb, item.isChecked());

        }
    }

    @Override
    protected void onDestroy() {
        // Removing every queued callback stops a running countdown from updating views after the
        // activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        // Reloads the image code each time the screen returns to the foreground; on first launch
        // this comes right after the load in onCreate.
        initGraphyCode();
        super.onResume();

    }

    /**
     * Reads back the extras written by start. Absent string extras become null, and isCash
     * defaults to true, so a launch without "iscash" opens in cash mode.
     */
    private void getdata() {
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        orderSn = intent.getStringExtra("order_sn");
        orderTime = intent.getStringExtra("order_time");
        goods_amount = intent.getStringExtra("goods_amount");
        order_amount = intent.getStringExtra("order_amount");
        jingtiaoReturn = intent.getStringExtra("back");
        jingtiaoReward = intent.getStringExtra("give");
        list = intent.getStringExtra("list");
        isCash = intent.getBooleanExtra("iscash", true);
        supplier_id = intent.getStringExtra("supplier_id");
    }

    /**
     * The binder wires this method to the refresh icon, the date row and the back arrow, and each
     * case is picked by view id.
     */
    @OnClick({R.id.img_fresh, R.id.rl_nickname, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_fresh:
                initGraphyCode();
                break;
            case R.id.rl_nickname:
                showTimePickerDialog();
                break;
            case R.id.tv_left:
                finish();
                break;
        }
    }

    /**
     * Opens a year-month-day picker that starts at the last chosen date, or now, and cannot go
     * earlier than the current moment. The chosen date goes into tvNickname as yyyy-MM-dd, which
     * the deferred submit then sends.
     */
    private void showTimePickerDialog() {
        Calendar c = Calendar.getInstance();
        if (selectTime == 0) {
            selectTime = c.getTimeInMillis();
        }
        TimePickerDialog mPvTime = new TimePickerDialog.Builder()
                .setCyclic(false)
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds(c.getTimeInMillis())
                .setCurrentMillseconds(selectTime)
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // This pattern formats in the device's default locale and time zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String format = sdf.format(millseconds);
                        tvNickname.setText(format);
                        selectTime = millseconds;
                    }
                })
                .build();
        // The tag identifies the picker fragment within the support fragment manager.
        mPvTime.show(getSupportFragmentManager(), "mpvtimesss");

    }


}
