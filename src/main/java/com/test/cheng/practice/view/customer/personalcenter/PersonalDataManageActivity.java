/*
 * Screen where a user enters an owner name, a store region, a detailed address, a phone number, a
 * business number and the store's full and short names, then submits them. onCreate inflates the
 * layout, binds the views, reads the ishome extra and attaches click handlers. The region field
 * opens a city picker whose result fills both the visible text and the id list alAdressInts. The
 * next-step button validates the inputs in order, sends them through UserRequest.subStoreInfo, and
 * on status 0 opens the second step with the saved ishome value. A "register_success" string event
 * closes the screen.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jzxiang.pickerview.bean.CitysResultBean;
import com.jzxiang.pickerview.listener.OnCitysDateSetListener;
import com.jzxiang.pickerview.wheel.CityPickerDialog;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.model.singleton.TokenSingleton;
import com.test.cheng.practice.request.UserRequest;
import com.test.cheng.practice.utils.StringUtils;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.customer.register.PersonalDataManageStep2Activity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 个人信息管理界面
 */

public class PersonalDataManageActivity extends BaseActivity {
    /**
     * Static, so the value is shared by every instance and overwritten by whichever instance last
     * ran onCreate. The submit callback reads it when opening step two.
     */
    private static String ishome="";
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
    @BindView(R.id.tv_ownername_label)
    TextView tvOwnernameLabel;
    @BindView(R.id.tv_ownername_tips)
    TextView tvOwnernameTips;
    @BindView(R.id.edit_ownername)
    EditText editOwnername;
    @BindView(R.id.tv_storeaddress_label)
    TextView tvStoreaddressLabel;
    @BindView(R.id.tv_storeaddress_tips)
    TextView tvStoreaddressTips;
    @BindView(R.id.edit_storeaddress)
    TextView editStoreaddress;
    @BindView(R.id.tv_addressdetail_label)
    TextView tvAddressdetailLabel;
    @BindView(R.id.tv_addressdetail_tips)
    TextView tvAddressdetailTips;
    @BindView(R.id.edit_addressdetail)
    EditText editAddressdetail;
    @BindView(R.id.tv_phone_label)
    TextView tvPhoneLabel;
    @BindView(R.id.tv_phone_tips)
    TextView tvPhoneTips;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_businessnum_label)
    TextView tvBusinessnumLabel;
    @BindView(R.id.tv_businessnum_tips)
    TextView tvBusinessnumTips;
    @BindView(R.id.edit_businessnum)
    EditText editBusinessnum;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.tv_full_name)
    TextView tvFullName;
    @BindView(R.id.tv_full_name_tips)
    TextView tvFullNameTips;
    @BindView(R.id.et_full_name)
    EditText etFullName;
    @BindView(R.id.tv_simple_name)
    TextView tvSimpleName;
    @BindView(R.id.tv_simple_name_tips)
    TextView tvSimpleNameTips;
    @BindView(R.id.et_simple_name)
    EditText etSimpleName;


    /**
     * Region ids chosen in the picker, in the order the picker returns them. Submit uses them as
     * province, city and district only when there are exactly three.
     */
    private ArrayList<Integer> alAdressInts = new ArrayList<>();
    /**
     * Holds the most recent submit call; each tap of the next-step button replaces it.
     */
    private Call<Result<Object>> request;

    /**
     * The ishome string travels as an intent extra and is read back in onCreate. Passing null
     * leaves ishome null.
     */
    public static void start(Context mContext,String isHome) {
        Intent intent = new Intent(mContext, PersonalDataManageActivity.class);
        intent.putExtra("ishome",isHome);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data_manage);
        // Binding must come after setContentView, because each bound view is looked up in the
        // inflated layout and a missing one throws.
        ButterKnife.bind(this);
        ishome=getIntent().getStringExtra("ishome");
        initText();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initText() {
        tvTitle.setText(getResources().getString(R.string.submit_personal_info));
    }

    private void initListener() {
        // Each of these only registers a click listener, so their order does not affect behaviour.
        initSelectPosition();
        initBackButton();
        initNextButton();
    }

    /**
     * 初始化填写的地址信息
     */
    private void initSelectPosition() {
        // The address field is a TextView that acts as a button. In this class its text is set
        // only from the picker result.
        editStoreaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds the picker with setAlString(null) and the current token. The callback
                // below runs once a region is chosen.
                CityPickerDialog cityPickerDialog = new CityPickerDialog.Builder()
                        .setAlString(null)
                        .setToken(TokenSingleton.getToken())
                        .setCallBack(new OnCitysDateSetListener() {
                            @Override
                            public void onDateSet(CityPickerDialog citysPickerDialog, ArrayList<CitysResultBean.DataBean> ints) {
                                String cnAdress = "";
                                // Cleared first so that picking again replaces the previous ids
                                // instead of appending to them.
                                alAdressInts.clear();
                                for (int i = 0; i < ints.size(); i++) {
                                    // Names are joined without a separator, so regions A, B and C
                                    // show as ABC. Ids are parsed in the same order, and a
                                    // non-numeric id makes Integer.parseInt throw.
                                    cnAdress = cnAdress + ints.get(i).getRegion_name();
                                    alAdressInts.add(Integer.parseInt(ints.get(i).getRegion_id()));
                                }
                                editStoreaddress.setText(cnAdress);
                            }
                        }).build();
                // Shown as a dialog fragment through the support fragment manager, under a fixed
                // tag.
                cityPickerDialog.show(getSupportFragmentManager(), "mOpDayForEvery");

            }
        });

    }

    private void initBackButton() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initNextButton() {
        tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All text inputs are trimmed, so input made only of spaces counts as empty.
                String name=editOwnername.getText().toString().trim();
                String adress=editAddressdetail.getText().toString().trim();
                Integer province=0;
                Integer city=0;
                Integer district=0;
                // Ids are taken only when exactly three levels were picked. A non-empty list of
                // any other size leaves all three at 0 and still passes the empty-list check
                // below, so zeros are sent. For example, a two-entry pick sends province 0, city 0
                // and district 0.
                if (alAdressInts.size()==3){
                    province = alAdressInts.get(0);
                    city = alAdressInts.get(1);
                    district = alAdressInts.get(2);
                }
                String phone=editPhone.getText().toString().trim();
                String bussinessNum=editBusinessnum.getText().toString().trim();
                TokenSingleton.getToken();
                String shopName=etFullName.getText().toString().trim();
                String shopabb=etSimpleName.getText().toString().trim();
                // Checks run in this order and stop at the first failure with a toast: name,
                // detailed address, phone format, region, full name, short name. The business
                // number is never checked, so it may be sent empty.
                if (name.length()==0) {
                    ToastUtils.show(PersonalDataManageActivity.this,getResources().getString(R.string.input_name));
                    return;
                }
                if (adress.length()==0) {
                    ToastUtils.show(PersonalDataManageActivity.this,getResources().getString(R.string.input_adress));
                    return;
                }
                if (!StringUtils.isMobilePhone(phone)) {
                    ToastUtils.show(PersonalDataManageActivity.this,getResources().getString(R.string.input_true_phone));
                    return;
                }
                if (alAdressInts.size()==0) {
                    ToastUtils.show(PersonalDataManageActivity.this,getResources().getString(R.string.select_citys));
                    return;
                }
                if (shopName==null||shopName.equals("")) {
                    ToastUtils.show(PersonalDataManageActivity.this,"请输入店铺全称");
                    return;
                }
                if (shopabb==null||shopabb.equals("")) {
                    ToastUtils.show(PersonalDataManageActivity.this,"请输入店铺简称");
                    return;
                }
                // The text fields and region ids go to the request in this argument order. enqueue
                // runs it asynchronously, and only success is overridden here.
                request=UserRequest.subStoreInfo(name,province,city,district,adress,phone,bussinessNum,shopName,shopabb);
                request.enqueue(new BaseCallback<Result<Object>>() {
                    @Override
                    protected void success(Result<Object> result) {
                        // Status 0 shows a success toast and opens step two with the ishome value
                        // read in onCreate. This screen is not finished here; it stays open until
                        // the register_success event arrives. Any other status shows a failure
                        // toast.
                        if (result.getStatus() == 0) {
                            ToastUtils.show(PersonalDataManageActivity.this, "提交成功");
                            PersonalDataManageStep2Activity.start(PersonalDataManageActivity.this,ishome);
                        } else{
                            ToastUtils.show(PersonalDataManageActivity.this, "提交失败");
                        }

                    }
                });
            }
        });

    }

    /**
     * Receives String events on the main thread. Only the exact text register_success finishes
     * this activity, and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        if (msg.equals("register_success")) {
            finish();
        }
    }
}
