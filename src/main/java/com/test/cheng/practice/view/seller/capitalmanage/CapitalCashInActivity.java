/*
 * Screen that inflates a layout with a bank image, a bank label, an amount field and a confirm
 * view. ButterKnife fills the four bound fields and routes clicks on the bank row and the confirm
 * view to onViewClicked.
 */
package com.test.cheng.practice.view.seller.capitalmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.test.cheng.practice.R;
import com.test.cheng.practice.view.base.BaseActivity;

public class CapitalCashInActivity extends BaseActivity {

    @BindView(R.id.img_bank)
    ImageView imgBank;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.edit_amout)
    EditText editAmout;
    @BindView(R.id.tv_confirm_in)
    TextView tvConfirmIn;

    /**
     * Launches this screen from any Context with a plain explicit Intent that carries no extras.
     */
    public static void start(Context mContext){
        Intent intent = new Intent(mContext,CapitalCashInActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_cashin);
        // Must come after setContentView, because binding looks up the bound ids in the inflated
        // layout and throws if any is missing.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_bank, R.id.tv_confirm_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bank:
                break;
            case R.id.tv_confirm_in:
                break;
        }
    }
}
