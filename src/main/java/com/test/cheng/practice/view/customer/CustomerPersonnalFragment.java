/*
 * Personal center page. onCreateView binds the two name labels and routes taps on eleven entries
 * to onClick, which starts the matching screen from the host activity. The user's names are read
 * again from UserSingleton on each resume and each time the page is shown again, and user type "2"
 * hides two of the entries.
 */
package com.test.cheng.practice.view.customer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.User;
import com.test.cheng.practice.model.singleton.TokenSingleton;
import com.test.cheng.practice.model.singleton.UserSingleton;
import com.test.cheng.practice.view.customer.personalcenter.AccountSettingActivity;
import com.test.cheng.practice.view.customer.personalcenter.BrowingHistoryActivity;
import com.test.cheng.practice.view.customer.personalcenter.MyCollectListActivity;
import com.test.cheng.practice.view.customer.personalcenter.OrderManagerActivity;
import com.test.cheng.practice.view.customer.personalcenter.StoreDataManageActivity;
import com.test.cheng.practice.view.customer.personalcenter.WhaleCouponActivity;
import com.test.cheng.practice.view.base.BaseFragment;
import com.test.cheng.practice.view.start.InspectionActivity;

/**
 * 个人中心：显示当前用户，进入订单、待验货、收藏、浏览记录、鲸条、店铺资料和账户设置
 */
public class CustomerPersonnalFragment extends BaseFragment implements View.OnClickListener {

    private TextView tvName;
    private TextView tvUserName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_center, container, false);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
        // Every id here gets this fragment as its click listener and needs a matching case in
        // onClick; an id missing from the layout makes findViewById return null and
        // setOnClickListener throw.
        int[] ids = {R.id.tv_all_order, R.id.tv_order_unpaid, R.id.tv_order_unreceived, R.id.tv_order_uncomment,
                R.id.tv_order_finished, R.id.tv_inspection, R.id.tv_collect, R.id.tv_browing_history,
                R.id.tv_whale_coupon, R.id.tv_store_data, R.id.tv_account_setting};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
        //验货和店铺资料属于店铺客户，销售员没有
        if (TokenSingleton.getUserType().equals("2")) {
            // Gone views keep their listeners but can't be tapped; getUserType must not be null,
            // since equals is called on it.
            view.findViewById(R.id.tv_inspection).setVisibility(View.GONE);
            view.findViewById(R.id.tv_store_data).setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Covers coming back from another screen; onHiddenChanged covers switching between pages by
     * show and hide, where onResume isn't called.
     */
    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showUser();
        }
    }

    /**
     * 用户资料可能在其它页面修改过，每次显示时重新读取
     */
    private void showUser() {
        User user = UserSingleton.getUser();
        // With no user, the labels keep their current text.
        if (user == null) {
            return;
        }
        // An alias that is null or "" falls back to the user name, so alias "" with user_name
        // "abc" shows "abc".
        if (user.getAlias() == null || user.getAlias().equals("")) {
            tvName.setText(user.getUser_name());
        } else {
            tvName.setText(user.getAlias());
        }
        tvUserName.setText("用户名：" + user.getUser_name());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The five order entries pass 0 to 4 in the order of the ids: all, unpaid, unreceived,
            // uncomment, finished.
            case R.id.tv_all_order:
                // getMyActivity is the activity kept from onAttach, used to start every screen
                // here.
                OrderManagerActivity.start(getMyActivity(), 0);
                break;
            case R.id.tv_order_unpaid:
                OrderManagerActivity.start(getMyActivity(), 1);
                break;
            case R.id.tv_order_unreceived:
                OrderManagerActivity.start(getMyActivity(), 2);
                break;
            case R.id.tv_order_uncomment:
                OrderManagerActivity.start(getMyActivity(), 3);
                break;
            case R.id.tv_order_finished:
                OrderManagerActivity.start(getMyActivity(), 4);
                break;
            case R.id.tv_inspection:
                InspectionActivity.start(getMyActivity());
                break;
            case R.id.tv_collect:
                MyCollectListActivity.start(getMyActivity());
                break;
            case R.id.tv_browing_history:
                BrowingHistoryActivity.start(getMyActivity());
                break;
            case R.id.tv_whale_coupon:
                WhaleCouponActivity.start(getMyActivity());
                break;
            case R.id.tv_store_data:
                StoreDataManageActivity.start(getMyActivity());
                break;
            case R.id.tv_account_setting:
                AccountSettingActivity.start(getMyActivity());
                break;
        }
    }
}
