/*
 * Shows a start screen whose logo reflects login state and whose entries open other screens after
 * a login check. Each click first passes isConfirm, which sends a signed-out user to
 * LoginActivity. Then the token's user type decides the next step: for type "1" a checkSubif
 * request runs and its Integer result picks the target screen, the profile screen or a toast. For
 * type "2" the entry opens the customer screen or shows a toast. hasLogin comes from App at
 * construction and is replaced by HasLoginEvent, which also refreshes the logo.
 */
package com.test.cheng.practice.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.test.cheng.practice.App;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.event.HasLoginEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.model.singleton.TokenSingleton;
import com.test.cheng.practice.model.singleton.UserSingleton;
import com.test.cheng.practice.request.UserRequest;
import com.test.cheng.practice.utils.DialogUtils;
import com.test.cheng.practice.utils.ImageLoaderUtils;
import com.test.cheng.practice.utils.SharePreferenceUtils;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.utils.TypeUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.customer.personalcenter.OrderManagerActivity;
import com.test.cheng.practice.view.customer.personalcenter.PersonalDataManageActivity;
import com.test.cheng.practice.view.start.LoginActivity;
import com.test.cheng.practice.view.start.PayActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class StartActivity extends BaseActivity {
    @BindView(R.id.img_home_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_to_sell)
    TextView imgToSell;
    @BindView(R.id.tv_to_bug)
    TextView imgToBug;
    /**
     * Read once when the activity object is created; after that only HasLoginEvent changes it.
     */
    private boolean hasLogin = App.isHasLogin();
    /**
     * Holds only the most recent checkSubif call, which is the one onDestroy cancels.
     */
    private Call<Result<Integer>> checkSubifRequest;
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, StartActivity.class);
        mContext.startActivity(intent);
    }


    public static void start(App mContext) {
        Intent intent = new Intent(mContext, StartActivity.class);
        // The App context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed to start from
        // it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The signed-in logo shows when a cached user exists with "key_autologin" set, or else
        // when hasLogin is true. For example, a cached user without autologin still gets it if
        // hasLogin is true; the signed-out logo shows only when both fail.
        if (UserSingleton.getUser() != null && SharePreferenceUtils.getBoolean(App.getContext(), "key_autologin", false)) {
            ImageLoaderUtils.loadDrawableImg(this, R.mipmap.ic_home_logo, imgLogo);
        } else {
            if (hasLogin) {
                ImageLoaderUtils.loadDrawableImg(this, R.mipmap.ic_home_logo, imgLogo);
            } else {
                ImageLoaderUtils.loadDrawableImg(this, R.mipmap.ic_home_logo_unlogin, imgLogo);
            }
        }
    }

    @OnClick({R.id.img_home_logo, R.id.tv_to_bug, R.id.tv_to_sell,R.id.frame_cashier, R.id.frame_yanhuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_home_logo:
                // For the logo, only the login check runs, so a signed-out user is sent to
                // LoginActivity and nothing else happens.
                if (isConfirm()) {
                }
                break;
            case R.id.tv_to_bug:
                if (!isConfirm()) break;
                // The type is compared with the literals "1" and "2", so any other type makes this
                // click do nothing.
                if (TokenSingleton.getUserType().equals("1")){
                    checkSubifRequest=UserRequest.checkSubif();
                    checkSubifRequest.enqueue(new BaseCallback<Result<Integer>>() {
                        @Override
                        protected void success(Result<Integer> result) {
                            // The result data decides the step: 1 opens CustomerMainActivity, 0
                            // opens PersonalDataManageActivity with "ishome", -1 shows a toast,
                            // and any other value does nothing.
                            Integer subType=result.getData();
                            if (subType==1){
                                CustomerMainActivity.start(StartActivity.this);
                                // Called on this activity right after starting the next one, so
                                // that transition uses the fade animations.
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }else if (subType==0){
                                PersonalDataManageActivity.start(StartActivity.this,"ishome");
                            }else if (subType==-1){
                                ToastUtils.show(StartActivity.this,"账号审核中,请耐心等待");
                            }
                        }
                    });
                    // This break leaves the switch at once, so the type "2" check below runs only
                    // for users whose type is not "1".
                    break;
                }
                if (TokenSingleton.getUserType().equals("2")){
                    // Type "2" users skip the server check and open the customer screen directly.
                    CustomerMainActivity.start(StartActivity.this);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
                break;
            case R.id.tv_to_sell:
                if (!isConfirm()) break;
                if (TokenSingleton.getUserType().equals("1")){
                    checkSubifRequest=UserRequest.checkSubif();
                    checkSubifRequest.enqueue(new BaseCallback<Result<Integer>>() {
                        @Override
                        protected void success(Result<Integer> result) {
                            Integer subType=result.getData();
                            if (subType==1){
                                // Same three-way result handling as the buy entry, except that 1
                                // opens SellerMainActivity.
                                SellerMainActivity.start(StartActivity.this);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }else if (subType==0){
                                PersonalDataManageActivity.start(StartActivity.this,"ishome");
                            }else if (subType==-1){
                                ToastUtils.show(StartActivity.this,"账号审核中,请耐心等待");
                            }
                        }
                    });
                    break;
                }
                if (TokenSingleton.getUserType().equals("2")){
                    // For this entry, type "2" users only get a toast.
                    ToastUtils.show(App.getApplication(), "此功能暂未开放");
                }
                break;
            case R.id.frame_cashier:
                if (!isConfirm()) break;
                if (TokenSingleton.getUserType().equals("1")){
                    checkSubifRequest=UserRequest.checkSubif();
                    checkSubifRequest.enqueue(new BaseCallback<Result<Integer>>() {
                        @Override
                        protected void success(Result<Integer> result) {
                            Integer subType=result.getData();
                            if (subType==1){
                                // Same result handling; 1 opens PayActivity.
                                PayActivity.start(StartActivity.this);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }else if (subType==0){
                                PersonalDataManageActivity.start(StartActivity.this,"ishome");
                            }else if (subType==-1){
                                ToastUtils.show(StartActivity.this,"账号审核中,请耐心等待");
                            }
                        }
                    });
                    break;
                }
                if (TokenSingleton.getUserType().equals("2")){
                    ToastUtils.show(App.getApplication(), "此功能暂未开放");
                }
                break;
            case R.id.frame_yanhuo:
                if (!isConfirm()) break;
                if (TokenSingleton.getUserType().equals("1")){
                    checkSubifRequest=UserRequest.checkSubif();
                    checkSubifRequest.enqueue(new BaseCallback<Result<Integer>>() {
                        @Override
                        protected void success(Result<Integer> result) {
                            Integer subType=result.getData();
                            if (subType==1){
                                // Same result handling; 1 opens OrderManagerActivity with 2.
                                OrderManagerActivity.start(StartActivity.this,2);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }else if (subType==0){
                                PersonalDataManageActivity.start(StartActivity.this,"ishome");
                            }else if (subType==-1){
                                ToastUtils.show(StartActivity.this,"账号审核中,请耐心等待");
                            }
                        }
                    });
                    break;
                }
                if (TokenSingleton.getUserType().equals("2")){
                    ToastUtils.show(App.getApplication(), "此功能暂未开放");
                }
                break;
        }
    }
    private boolean isConfirm() {
        boolean isAble = true;
        // Returns true without a prompt when a cached user has autologin set or when hasLogin is
        // true. Only when both fail, for example no cached user and hasLogin false, does it start
        // LoginActivity and return false.
        if (UserSingleton.getUser() == null || !SharePreferenceUtils.getBoolean(App.getContext(), "key_autologin", false)) {
            if (!hasLogin) {
                LoginActivity.start(this);
                isAble = false;
            }
        }
        return isAble;
    }

    private void showBindBankcardTipsDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_bind_bankcard, null);
        TextView toBindCard = (TextView) view.findViewById(R.id.tv_sure);
        ImageView imgClose = (ImageView) view.findViewById(R.id.img_close);
        // The dialog is held in a final local, so both click listeners dismiss the same instance.
        final Dialog dialog = DialogUtils.getRoundDialog(this, view, TypeUtils.dip2px(this, 251),
                TypeUtils.dip2px(this, 300), Gravity.CENTER, -1);
        dialog.show();
        toBindCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void showTipsDialog(String Content) {
        View view = getLayoutInflater().inflate(R.layout.dialog_bind_bankcard, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        ImageView imgClose = (ImageView) view.findViewById(R.id.img_close);
        // Puts the given text into the same layout the bank card dialog uses; only the close image
        // dismisses it.
        tvContent.setText(Content);
        final Dialog dialog = DialogUtils.getRoundDialog(this, view, -1,
                TypeUtils.dip2px(this, 300), Gravity.CENTER, -1);
        dialog.show();
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Null until a type "1" user has clicked an entry; cancelling stops the callback from
        // starting screens after this activity is gone.
        if (checkSubifRequest != null) {
            checkSubifRequest.cancel();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasLoginEvent event) {
        // Calling onResume directly re-runs the logo choice with the new hasLogin value.
        hasLogin = event.isLogin();
        onResume();
    }
}
