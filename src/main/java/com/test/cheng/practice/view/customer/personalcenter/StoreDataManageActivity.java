/*
 * Shows a store's registration details and the status of its review. onCreate inflates the layout,
 * binds the views and starts an asynchronous shop-info request. The request's success callback
 * hands the data to setView, which fills the text fields, loads the document and store photos, and
 * picks the status text and whether tvBind is visible. The same request is repeated when a
 * main-thread event carrying the string register_success arrives, and onDestroy cancels whichever
 * request was started last.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.ShopInfo;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.UserRequest;
import com.test.cheng.practice.utils.Constants;
import com.test.cheng.practice.utils.ImageLoaderUtils;
import com.test.cheng.practice.view.base.BaseActivity;

import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class StoreDataManageActivity extends BaseActivity
{


    @BindView(R.id.group_select)
    RadioGroup       groupSelect;
    @BindView(R.id.img_business_card)
    ImageView        imgBusinessCard;
    @BindView(R.id.img_personal_card_front)
    ImageView        imgPersonalCardFront;
    @BindView(R.id.img_personal_card_back)
    ImageView        imgPersonalCardBack;
    @BindView(R.id.img_account_card)
    ImageView        imgAccountCard;
    @BindView(R.id.img_bank_card_front)
    ImageView        imgBankCardFront;
    @BindView(R.id.img_bank_card_back)
    ImageView        imgBankCardBack;
    @BindView(R.id.img_store_door)
    ImageView        imgStoreDoor;
    @BindView(R.id.img_store_label)
    ImageView        imgStoreLabel;
    @BindView(R.id.img_store_inside)
    ImageView        imgStoreInside;
    @BindView(R.id.tv_type)
    TextView         tvType;
    @BindView(R.id.tv_left)
    TextView         tvLeft;
    @BindView(R.id.tv_title)
    TextView         tvTitle;
    @BindView(R.id.tv_right)
    TextView         tvRight;
    @BindView(R.id.v_deliver)
    View             vDeliver;
    @BindView(R.id.rl_title)
    RelativeLayout   rlTitle;
    @BindView(R.id.tv_ownername_label)
    TextView         tvOwnernameLabel;
    @BindView(R.id.edit_ownername)
    TextView         editOwnername;
    @BindView(R.id.tv_full_name)
    TextView         tvFullName;
    @BindView(R.id.et_full_name)
    TextView         etFullName;
    @BindView(R.id.tv_simple_name)
    TextView         tvSimpleName;
    @BindView(R.id.et_simple_name)
    TextView         etSimpleName;
    @BindView(R.id.tv_storeaddress_label)
    TextView         tvStoreaddressLabel;
    @BindView(R.id.edit_storeaddress)
    TextView         editStoreaddress;
    @BindView(R.id.tv_addressdetail_label)
    TextView         tvAddressdetailLabel;
    @BindView(R.id.edit_addressdetail)
    TextView         editAddressdetail;
    @BindView(R.id.tv_phone_label)
    TextView         tvPhoneLabel;
    @BindView(R.id.edit_phone)
    TextView         editPhone;
    @BindView(R.id.tv_businessnum_label)
    TextView         tvBusinessnumLabel;
    @BindView(R.id.edit_businessnum)
    TextView         editBusinessnum;
    @BindView(R.id.tv_bind)
    TextView         tvBind;
    @BindView(R.id.rdobtn_personal)
    RadioButton      rdobtnPersonal;
    @BindView(R.id.rdobtn_company)
    RadioButton      rdobtnCompany;
    @BindView(R.id.kaihu_label)
    TextView         kaihuLabel;
    @BindView(R.id.kaihu_container)
    LinearLayout     kaihuContainer;
    @BindView(R.id.card_label)
    TextView         cardLabel;
    @BindView(R.id.card_container)
    LinearLayout     cardContainer;

    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";
    private static final int    REQUEST_SELECT_PICTURE    = 0x01;
    private RadioGroup mRadioGroupAspectRatio;
    private RadioGroup                   mRadioGroupCompressionSettings;
    private int                          currentImageView;

    /**
     * Holds the most recently enqueued shop-info call so onDestroy can cancel it; each refresh
     * overwrites it.
     */
    private Call<Result<ShopInfo>> shopInfoRequest;

    /**
     * Launches the screen from any Context with no extras, because the screen fetches its own data
     * when created.
     */
    public static void start(Context mContext)
    {

        Intent intent = new Intent(mContext, StoreDataManageActivity.class);

        mContext.startActivity(intent);

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_store_datamanage);
        // Binding must follow setContentView, because ButterKnife looks the ids up in the inflated
        // layout, and must come before the first field use on the next line.
        ButterKnife.bind(this);
        tvTitle.setText("店铺资料");
        // The request is only enqueued here, so the views stay empty until the callback runs
        // setView.
        shopInfoRequest = UserRequest.getShopInfo();

        shopInfoRequest.enqueue(new BaseCallback<Result<ShopInfo>>()
        {
            @Override
            protected void success(Result<ShopInfo> result)
            {
                // Only success is overridden here, so the screen is filled only when a result
                // arrives; result.getData() is passed straight to setView.
                setView(result.getData());
            }
        });

    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (shopInfoRequest != null)
        {
            // Cancelling keeps a late success from reaching setView after the screen is gone.
            shopInfoRequest.cancel();
        }

    }

    /**
     * Expects non-null data, since every getter result is written straight into a view.
     */
    private void setView(ShopInfo data)
    {
        // TODO: 设置各种状态。。。
        tvLeft.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The left title-bar view closes the screen. Its listener is set only here, so it
                // does nothing until data has loaded.
                finish();
            }
        });
        editOwnername.setText(data.getShopkeeper());
        etFullName.setText(data.getShopname());
        etSimpleName.setText(data.getShopabb());
        // Province, city and district are joined with no separator; for example, province A, city
        // B and district C show as ABC.
        editStoreaddress.setText(data.getProvince() + data.getCity() + data.getDistrict());
        editAddressdetail.setText(data.getAddress());
        editPhone.setText(data.getMobile_phone());
        editBusinessnum.setText(data.getShop_number());

        // Nine photos, each taken from its own ShopInfo field and loaded into its own ImageView
        // with this activity as the context.
        ImageLoaderUtils.loadImgWithPre(this, data.getBusiness_license(), imgBusinessCard);
        ImageLoaderUtils.loadImgWithPre(this, data.getFace_card(), imgPersonalCardFront);
        ImageLoaderUtils.loadImgWithPre(this, data.getBack_card(), imgPersonalCardBack);
        ImageLoaderUtils.loadImgWithPre(this, data.getBankcard_face(), imgBankCardFront);
        ImageLoaderUtils.loadImgWithPre(this, data.getBankcard_back(), imgBankCardBack);
        ImageLoaderUtils.loadImgWithPre(this, data.getAccount_license(), imgAccountCard);
        ImageLoaderUtils.loadImgWithPre(this, data.getStore_sign(), imgStoreDoor);
        ImageLoaderUtils.loadImgWithPre(this, data.getDoorplate(), imgStoreLabel);
        ImageLoaderUtils.loadImgWithPre(this, data.getStore_inside(), imgStoreInside);

        // Examine is compared as a string. "-1" means the review failed and shows tvBind, and "0"
        // means it is still under review. Any other value, including unknown ones, is shown as
        // approved with tvBind hidden.
        if (data.getExamine().equals("-1"))
        {
            tvType.setText("审核失败");
            tvBind.setVisibility(View.VISIBLE);
            tvBind.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    // Opens the personal data screen, passing an empty string as its second
                    // argument.
                    PersonalDataManageActivity.start(StoreDataManageActivity.this, "");
                }
            });
        } else if (data.getExamine().equals("0"))
        {
            tvType.setText("审核中");
            // Hiding tvBind explicitly matters because setView can run again after a
            // register_success refresh, when an earlier failed state may have made it visible.
            tvBind.setVisibility(View.GONE);

        } else
        {
            tvType.setText("审核成功");
            tvBind.setVisibility(View.GONE);
        }

        // For personal stores, the kaihu and card labels and containers are hidden.
        if (data.getData_type().equals(Constants.STORE_TYPE_PERSONAL))
        {
            kaihuLabel.setVisibility(View.GONE);
            kaihuContainer.setVisibility(View.GONE);
            cardContainer.setVisibility(View.GONE);
            cardLabel.setVisibility(View.GONE);
        } else
        {
            // TODO: 待定绑卡后是什么样式
            cardContainer.setVisibility(View.GONE);
            cardLabel.setVisibility(View.GONE);
            kaihuLabel.setVisibility(View.GONE);
            kaihuContainer.setVisibility(View.GONE);
        }


    }

    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION  = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;

    private TreeMap<Integer, String> mTmBitmapPath=new TreeMap<>();

    /**
     * Delivered on the main thread as the annotation requests, so it can start the request and
     * update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg)
    {
        // Any other string is ignored. msg must be non-null, because equals is called on it.
        if (msg.equals("register_success"))
        {
            // Reassigning replaces the earlier call reference, so onDestroy later cancels only
            // this newest request.
            shopInfoRequest = UserRequest.getShopInfo();

            shopInfoRequest.enqueue(new BaseCallback<Result<ShopInfo>>()
            {
                @Override
                protected void success(Result<ShopInfo> result)
                {
                    setView(result.getData());
                }
            });
        }
    }
}
