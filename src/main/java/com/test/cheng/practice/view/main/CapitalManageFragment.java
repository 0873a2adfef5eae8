/*
 * Shows a capital-management screen with the account name and a row of text entries that each open
 * a detail screen, show a toast, or close the activity. onCreateView inflates
 * fragment_capital_manage and binds the annotated fields and click handler through Butter Knife.
 * onViewCreated then fills the account name from the current user, and onViewClicked routes clicks
 * by view id. The Unbinder obtained in onCreateView is released in onDestroyView, so the fields
 * are usable only between those two callbacks.
 */
package com.test.cheng.practice.view.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.User;
import com.test.cheng.practice.model.singleton.UserSingleton;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseFragment;
import com.test.cheng.practice.view.customer.personalcenter.WhaleCouponActivity;
import com.test.cheng.practice.view.seller.capitalmanage.BankcardActivity;
import com.test.cheng.practice.view.seller.capitalmanage.FinanalProfitActivity;
import com.test.cheng.practice.view.seller.capitalmanage.TotalAssetsActivity;
import com.test.cheng.practice.view.seller.capitalmanage.WhaleConsumptionActivity;
import com.test.cheng.practice.view.seller.capitalmanage.WhaleProfitActivity;
import com.test.cheng.practice.widget.CircleImageView;

/**
 * 资金Fragment
 */
public class CapitalManageFragment extends BaseFragment {

    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_totalassets)
    TextView tvTotalassets;
    @BindView(R.id.tv_business_detail)
    TextView tvBusinessDetail;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.tv_capital_profit)
    TextView tvCapitalProfit;
    @BindView(R.id.tv_whale_profit)
    TextView tvWhaleProfit;
    @BindView(R.id.tv_whale_consumption)
    TextView tvWhaleConsumption;
    @BindView(R.id.tv_jingtiao)
    TextView tvJingtiao;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    /**
     * Set in each onCreateView and consumed once in onDestroyView.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_capital_manage, container, false);
        // Binding must finish before onViewCreated reads tvAccount, and it also attaches the click
        // listeners for onViewClicked.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The user is read from UserSingleton each time the view is created, so a recreated view
        // shows whoever is current then.
        User user = UserSingleton.getUser();
        tvAccount.setText(user.getUser_name());
    }

    /**
     * Each id listed here gets a listener at bind time. An id added here without a matching case
     * below is silently ignored on click.
     */
    @OnClick({R.id.tv_totalassets, R.id.tv_business_detail, R.id.tv_balance, R.id.tv_bank_card, R.id.tv_capital_profit, R.id.tv_whale_profit, R.id.tv_whale_consumption, R.id.tv_jingtiao,R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_totalassets: //流水明细
               // Each detail screen is launched through its static start helper with
               // getMyActivity() from BaseFragment as the context.
               TotalAssetsActivity.start(getMyActivity());
                break;
            case R.id.tv_business_detail://交易明细
                // Both tv_business_detail and tv_balance only show this same toast and open no
                // screen.
                ToastUtils.show(getContext(), "亲,暂时没有数据哦,敬请期待");

                break;
            case R.id.tv_balance://账户余额
                ToastUtils.show(getContext(), "亲,暂时没有数据哦,敬请期待");
                break;
            case R.id.tv_bank_card:
                BankcardActivity.start(getMyActivity());
                break;
            case R.id.tv_capital_profit: //财务账单
                FinanalProfitActivity.start(getMyActivity());
                break;
            case R.id.tv_whale_profit: //鲸准收益明细
                WhaleProfitActivity.start(getMyActivity());
                break;
            case R.id.tv_whale_consumption: //鲸准消费明细
                WhaleConsumptionActivity.start(getMyActivity());

                break;
            case R.id.tv_jingtiao: //鲸券
                WhaleCouponActivity.start(getMyActivity());

                break;
            case R.id.tv_left:
                // The left title button finishes the whole host activity rather than popping this
                // fragment.
                getActivity().finish();
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls all bound fields and detaches the listeners, so no code may touch the views
        // after this point until the next onCreateView.
        unbinder.unbind();
    }
}
