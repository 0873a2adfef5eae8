/*
 * Shows the FinancialManageVo returned by FinancialRequest.getFinancialManage. On creation it
 * styles the title bar, registers for pull-to-refresh and starts the request. The Retrofit Call is
 * stored in a field and completed through HttpCallback, which is given this activity as its
 * IHttpReqeust. httpSuccess fills the amounts and the first two package rows, and httpfailed shows
 * the message as a toast. A pull refresh repeats the request, onDestroy cancels the stored call,
 * and onViewClicked opens other screens or posts a MainEvent.
 */
package com.test.cheng.practice.view.seller.capitalmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.FinancialManageVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.event.MainEvent;
import com.test.cheng.practice.request.FinancialRequest;
import com.test.cheng.practice.request.servercallback.HttpCallback;
import com.test.cheng.practice.request.servercallback.IHttpReqeust;
import com.test.cheng.practice.utils.DrawableUtils;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.widget.SuperSwipeRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 理财收益
 */
public class FinanalProfitActivity extends BaseActivity implements IHttpReqeust<FinancialManageVo>,SuperSwipeRefreshLayout.OnPullRefreshListener {
    @BindView(R.id.tv_capital_count)
    TextView tvCapitalCount;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_package_rate_one)
    TextView tvPackageRateOne;
    @BindView(R.id.tv_package_tips_one)
    TextView tvPackageTipsOne;
    @BindView(R.id.tv_package_type_one)
    TextView tvPackageTypeOne;
    @BindView(R.id.tv_package_select_one)
    TextView tvPackageSelectOne;
    @BindView(R.id.tv_package_rate_two)
    TextView tvPackageRateTwo;
    @BindView(R.id.tv_package_tips_two)
    TextView tvPackageTipsTwo;
    @BindView(R.id.tv_package_type_two)
    TextView tvPackageTypeTwo;
    @BindView(R.id.tv_package_select_two)
    TextView tvPackageSelectTwo;
    @BindView(R.id.tv_more_select)
    TextView tvMoreSelect;
    @BindView(R.id.tv_cash_in)
    TextView tvCashIn;
    @BindView(R.id.tv_cash_out)
    TextView tvCashOut;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout swipe;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_all_amount)
    TextView tvAllAmount;
    @BindView(R.id.v_deliver)
    View vDeliver;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Holds the most recently started request so onDestroy can cancel it; each getData call
     * overwrites it.
     */
    private Call<Result<FinancialManageVo>> financialManageRequest;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, FinanalProfitActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finanalprofit);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.capital_profit));
        // setCompoundDrawables uses the drawable's own bounds, so it relies on
        // DrawableUtils.getDrawable having set them.
        tvLeft.setCompoundDrawables(DrawableUtils.getDrawable(this,R.mipmap.ic_back_white),null,null,null);
        // Set after ButterKnife.bind, so it replaces the debouncing listener the binder put on
        // tvLeft, and a tap on this view finishes the activity.
        tvLeft.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          finish();
                                      }
                                  }
        );
        tvTitle.setTextColor(ContextCompat.getColor(this,R.color.white));
        rlTitle.setBackgroundColor(ContextCompat.getColor(this,R.color.maincolor));
        vDeliver.setVisibility(View.GONE);
        swipe.setOnPullRefreshListener(this);
        // Starts the first load directly; later loads come from onRefresh.
        getData();
    }

    private void getData() {
        financialManageRequest = FinancialRequest.getFinancialManage();
        // HttpCallback receives this activity as its IHttpReqeust, whose httpSuccess and
        // httpfailed methods below end the loading and refresh states.
        financialManageRequest.enqueue(new HttpCallback(this));
    }

    @Override
    public void httpSuccess(FinancialManageVo data) {
        hideHoldLoading();
        swipe.setRefreshing(false);
        // For example, a getShouyi() value of 12.5 shows as +12.5, and a getAmount() value of 300
        // shows as 总金额300元.
        tvAmount.setText("+"+data.getShouyi());
        tvAllAmount.setText("总金额" + data.getAmount() + "元");
        List<FinancialManageVo.ListBean> list = data.getList();
        // The list fills at most two package rows. One entry fills only the first row, two or more
        // fill both, and a null or empty list leaves both rows unchanged.
        if (list != null) {
            if (list.size() >= 1) {
                FinancialManageVo.ListBean listBean = list.get(0);
                // The rate is shown with a percent sign, so 4.5 becomes 4.5%; getYoushi2 goes to
                // the tips view and getYoushi1 to the type view.
                tvPackageRateOne.setText(listBean.getShouyi() + "%");
                tvPackageTipsOne.setText(listBean.getYoushi2());
                tvPackageTypeOne.setText(listBean.getYoushi1());
            }
            if (list.size() >= 2) {
                FinancialManageVo.ListBean listBean = list.get(1);
                tvPackageRateTwo.setText(listBean.getShouyi() + "%");
                tvPackageTipsTwo.setText(listBean.getYoushi2());
                tvPackageTypeTwo.setText(listBean.getYoushi1());
            }
        }
    }

    @Override
    public void httpfailed(String msg) {
        // Failure clears the same loading and refresh indicators as success before showing msg as
        // a toast.
        hideHoldLoading();
        swipe.setRefreshing(false);
        ToastUtils.show(this, msg);
    }

    @Override
    public void onRefresh() {
        // setRefreshing(true) is posted to the layout's message queue rather than called directly,
        // so it runs after the current callback returns, while getData starts at once.
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setRefreshing(true);
            }
        });
        getData();
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @OnClick({R.id.tv_capital_list, R.id.tv_cash_in, R.id.tv_cash_out, R.id.tv_more_select, R.id.rl_package_one, R.id.rl_package_two,R.id.tv_left})
    public void onViewClicked(View view) {
        // Each case matches one id listed in @OnClick; ids not listed there never reach this
        // method.
        switch (view.getId()) {
            case R.id.tv_capital_list:
                CapitalDetailListActivity.start(this);
                break;
            case R.id.tv_cash_in:
                CapitalCashInActivity.start(this);
                break;
            case R.id.tv_cash_out:
                CapitalCashOutActivity.start(this);
                break;
            case R.id.rl_package_one:
                break;
            case R.id.rl_package_two:
                break;
            case R.id.tv_left:
                // Posts a new MainEvent on the default EventBus for subscribers elsewhere to
                // handle.
                EventBus.getDefault().post(new MainEvent());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before getData has run, and the cancel happens before
        // super.onDestroy.
        if (financialManageRequest != null) {
            financialManageRequest.cancel();
        }
        super.onDestroy();
    }
}
