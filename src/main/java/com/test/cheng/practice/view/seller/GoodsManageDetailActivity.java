/*
 * Shows a seller's detail screen for one goods item. It is started with a goods id extra, requests
 * that item, and on response fills an image banner, a property list, price and stock rows and an
 * embedded HTML description. onCreate binds the views and enqueues the request. The success
 * callback stores the result in goods and then calls loaderView, the only method that reads goods.
 * The pending call is kept in goodsRequest so onDestroy can cancel it, and the title bar's left
 * view finishes the activity through onViewClicked.
 */
package com.test.cheng.practice.view.seller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.SellsOrderVo;
import com.test.cheng.practice.model.holder.LocalImageHolderView;
import com.test.cheng.practice.model.net.ApiLoader;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.model.singleton.TokenSingleton;
import com.test.cheng.practice.request.PublicRequest;
import com.test.cheng.practice.utils.DeviceUtils;
import com.test.cheng.practice.utils.MyBigDecimal;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.common.HtmlFragment;
import com.test.cheng.practice.view.common.MatrixImageActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Desc:卖家进入商品详情
 */

public class GoodsManageDetailActivity extends BaseActivity{
    /**
     * These fields are not private because the binder assigns them directly from outside the
     * class.
     */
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
    @BindView(R.id.convenientbanner)
    ConvenientBanner convenientbanner;
    @BindView(R.id.tv_goodsname)
    TextView tvGoodsname;
    @BindView(R.id.tv_goods_descripe)
    TextView tvGoodsDescripe;
    @BindView(R.id.tv_goods_sn)
    TextView tvGoodsSn;
    @BindView(R.id.tv_goods_sn_value)
    TextView tvGoodsSnValue;
    @BindView(R.id.tv_goods_category)
    TextView tvGoodsCategory;
    @BindView(R.id.tv_goods_category_value)
    TextView tvGoodsCategoryValue;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_1_value)
    TextView tv1Value;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_2_value)
    TextView tv2Value;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_3_value)
    TextView tv3Value;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_4_value)
    TextView tv4Value;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_5_value)
    TextView tv5Value;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_6_value)
    TextView tv6Value;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_7_value)
    TextView tv7Value;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_8_value)
    TextView tv8Value;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.tv_9_value)
    TextView tv9Value;
    @BindView(R.id.tv_10)
    TextView tv10;
    @BindView(R.id.tv_10_value)
    TextView tv10Value;
    @BindView(R.id.tv_11)
    TextView tv11;
    @BindView(R.id.tv_11_value)
    TextView tv11Value;
    @BindView(R.id.tv_12)
    TextView tv12;
    @BindView(R.id.tv_12_value)
    TextView tv12Value;
    @BindView(R.id.tv_13)
    TextView tv13;
    @BindView(R.id.tv_13_value)
    TextView tv13Value;
    @BindView(R.id.tv_14)
    TextView tv14;
    @BindView(R.id.tv_14_value)
    TextView tv14Value;
    @BindView(R.id.frame_container)
    FrameLayout frameContainer;
    @BindView(R.id.indicator1)
    TextView indicator1;
    @BindView(R.id.indicator2)
    TextView indicator2;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.ll_container01)
    LinearLayout llContainer01;
    @BindView(R.id.ll_container02)
    LinearLayout llContainer02;
    @BindView(R.id.ll_container03)
    LinearLayout llContainer03;
    @BindView(R.id.ll_container04)
    LinearLayout llContainer04;
    @BindView(R.id.ll_container05)
    LinearLayout llContainer05;
    @BindView(R.id.line_01)
    View line01;
    @BindView(R.id.line_02)
    View line02;
    @BindView(R.id.line_03)
    View line03;
    @BindView(R.id.line_04)
    View line04;
    @BindView(R.id.line_05)
    View line05;
    /**
     * Picture URLs from the loaded goods. The banner click listener captures this list and hands
     * it to MatrixImageActivity.
     */
    private ArrayList<String> pics;
    /**
     * Null until the request succeeds; loaderView assumes it has been set.
     */
    private SellsOrderVo goods;
    /**
     * Read from the goods_id extra; used for the request and again in the description URL.
     */
    private String goodsId;
    private HtmlFragment goodsDetailFragment;
    /**
     * Kept so that onDestroy can cancel a request still in flight.
     */
    private Call<Result<SellsOrderVo>> goodsRequest;

    /**
     * The extra key goods_id must match the key that onCreate reads.
     */
    public static void start(Context mContext, String gid){
        Intent intent=new Intent(mContext,GoodsManageDetailActivity.class);
        intent.putExtra("goods_id",gid);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because binding looks up every view in it.
        setContentView(R.layout.activity_goodsmanage_detail);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.goods_manage));
        if(getIntent()!=null){
            goodsId = getIntent().getStringExtra("goods_id");
            // Builds the call without sending it. The enqueue below runs it asynchronously and
            // reports the outcome through the callback.
            goodsRequest = PublicRequest.getSellGoodsDetail(goodsId);
            // The loading indicator is hidden on every outcome below: success, transport failure
            // and server-reported failure.
            showHoldLoading();
            goodsRequest.enqueue(new BaseCallback<Result<SellsOrderVo>>() {
                @Override
                protected void success(Result<SellsOrderVo> result) {
                    hideHoldLoading();
                    // goods must be assigned before loaderView runs, since loaderView reads it
                    // throughout.
                    goods = result.getData();
                    loaderView();

                }
                @Override
                public void onFailure(Call<Result<SellsOrderVo>> call, Throwable t) {
                    // Base handling runs first and then the indicator is hidden. No data is
                    // filled, so the screen keeps its initial content.
                    super.onFailure(call, t);
                    hideHoldLoading();
                }

                @Override
                protected void failed(String errorMsg) {
                    super.failed(errorMsg);
                    hideHoldLoading();
                    // Only this server-reported path shows its message to the user.
                    ToastUtils.show(GoodsManageDetailActivity.this,errorMsg);
                }
            });
            // Runs right after enqueue, before any response arrives, so the barcode label starts
            // empty. loaderView sets it only when the barcode property is present.
            tvGoodsSn.setText("");
        }
    }

    private void loaderView(){

        // The cast requires getPictures to return an ArrayList instance. The same list feeds both
        // the banner and the full-screen viewer.
        pics = (ArrayList<String>) goods.getPictures();
        indicator1.setText("1");
        // Setting the container height to the screen width makes the image area square; for
        // example, a 1080-pixel-wide screen gives a 1080×1080 area.
        ViewGroup.LayoutParams layoutParams = rlContainer.getLayoutParams();
        int width = DeviceUtils.getSreenWidth(this);
        layoutParams.height = width;
        rlContainer.setLayoutParams(layoutParams);
        // With no pictures the total keeps whatever the layout set, while the current index still
        // reads 1.
        if(pics!=null){
            indicator2.setText(pics.size()+"");
        }
        // The banner calls the holder creator for each page it needs. A tap opens the viewer at
        // the tapped index.
        convenientbanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        },pics).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int lunboPosition) {
                MatrixImageActivity.start(GoodsManageDetailActivity.this,pics,lunboPosition);
            }
        });

        convenientbanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so position 2 shows 3, which keeps this index in step
                // with the total in indicator2 (e.g. 3 of 5).
                indicator1.setText((position+1)+"");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Properties are scanned once to pull out the special entries, which are then removed so
        // the numbered rows show only the rest.
        List<SellsOrderVo.ProBean> pro = goods.getPro();
        SellsOrderVo.ProBean b1 =null;
        SellsOrderVo.ProBean b2 =null;
        SellsOrderVo.ProBean b3 =null;
        // The checks run in order: an exact name match first, then two substring matches, so a
        // name that fits more than one check takes the first branch. If several entries fit the
        // same branch, the last one sets both the text and the variable, so only that entry is
        // removed.
        for (int i = 0; i < pro.size(); i++) {
            if(pro.get(i).getName().equals("商品条形码")){
                tvGoodsSn.setText("条形码:");
                tvGoodsSnValue.setText(pro.get(i).getValue());
                b1=pro.get(i);
            }else if(pro.get(i).getName().contains("类型")){
                tvGoodsCategory.setText("商品分类");
                tvGoodsCategoryValue.setText(pro.get(i).getValue());
                b2=pro.get(i);
            }else if(pro.get(i).getName().contains("建议零售价")){
                // This entry is only recorded for removal; nothing is displayed for it.
                b3=pro.get(i);
            }
        }
        // Removing after the loop rather than inside it keeps the scan's indices stable.
        pro.remove(b1);
        pro.remove(b2);
        pro.remove(b3);
        // The remaining properties fill rows 1 to 10 in order, and entries past the tenth get no
        // row. For example, 12 remaining entries fill tv1 through tv10 and the last two are not
        // shown.
        for (int i = 0; i < pro.size(); i++) {
            switch (i){
                case 0:
                    tv1.setText(pro.get(i).getName()+":");
                    tv1Value.setText(pro.get(i).getValue());
                    break;
                case 1:
                    tv2.setText(pro.get(i).getName()+":");
                    tv2Value.setText(pro.get(i).getValue());
                    break;
                case 2:
                    tv3.setText(pro.get(i).getName()+":");
                    tv3Value.setText(pro.get(i).getValue());
                    break;
                case 3:
                    tv4.setText(pro.get(i).getName()+":");
                    tv4Value.setText(pro.get(i).getValue());
                    break;
                case 4:
                    tv5.setText(pro.get(i).getName()+":");
                    tv5Value.setText(pro.get(i).getValue());
                    break;
                case 5:
                    tv6.setText(pro.get(i).getName()+":");
                    tv6Value.setText(pro.get(i).getValue());
                    break;
                case 6:
                    tv7.setText(pro.get(i).getName()+":");
                    tv7Value.setText(pro.get(i).getValue());
                    break;
                case 7:
                    tv8.setText(pro.get(i).getName()+":");
                    tv8Value.setText(pro.get(i).getValue());
                    break;
                case 8:
                    tv9.setText(pro.get(i).getName()+":");
                    tv9Value.setText(pro.get(i).getValue());
                    break;
                case 9:
                    tv10.setText(pro.get(i).getName()+":");
                    tv10Value.setText(pro.get(i).getValue());
                    break;
            }
        }
        if(tv1.getText().toString().equals("")){
            llContainer01.setVisibility(View.GONE);
            line01.setVisibility(View.GONE);
        }
        if(tv3.getText().toString().equals("")){
            llContainer02.setVisibility(View.GONE);
            line02.setVisibility(View.GONE);
        }
        if(tv5.getText().toString().equals("")){
            llContainer03.setVisibility(View.GONE);
            line03.setVisibility(View.GONE);
        }
        if(tv7.getText().toString().equals("")){
            llContainer04.setVisibility(View.GONE);
            line04.setVisibility(View.GONE);
        }
        if(tv9.getText().toString().equals("")){
            llContainer05.setVisibility(View.GONE);
            line05.setVisibility(View.GONE);
        }

        // The sale price arrives as a string and goes through Float.parseFloat before formatting,
        // so a non-numeric value throws here. The market price is passed to getDecimal directly,
        // and both values get the R.string.sys text as a prefix.
        tv11Value.setText(getResources().getString(R.string.sys)+MyBigDecimal.getDecimal(Float.parseFloat(goods.getGoods().getGoods_price())));//售价
        tv12Value.setText(getResources().getString(R.string.sys)+MyBigDecimal.getDecimal(goods.getGoods().getMarket_price()));//定价
        // Stock is shown as the count followed directly by the unit, with no separator.
        tv13Value.setText(goods.getGoods().getGoods_number()+goods.getGoods().getUnit());//库存
        tv14Value.setText(goods.getGoods().getUnit());//单位
        tvGoodsname.setText(goods.getGoods().getGoods_name());
        tvGoodsDescripe.setText(goods.getGoods().getGoods_brief());
        // The URL is the API base plus goods.php?act=desc, then the goods id and the current token
        // as ecs_id. For example, id 42 gives …goods.php?act=desc&id=42&ecs_id=<token>, with no
        // value encoding.
        StringBuffer sbUrl=new StringBuffer();
        sbUrl.append(ApiLoader.baseUrl())
                .append("goods.php?act=desc")
                .append("&")
                .append("id").append("=").append(goodsId)
                .append("&")
                .append("ecs_id").append("=")
                .append(TokenSingleton.getToken());
        // replace swaps out any fragment already in frame_container, so a repeated load does not
        // stack a second description.
        goodsDetailFragment = HtmlFragment.newIntance(sbUrl.toString());
        // commitAllowingStateLoss lets the commit go through even if the response lands after the
        // activity's state was saved. The cost is that this transaction may not be restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, goodsDetailFragment, "goodsdetail")
                .commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        // goodsRequest is null only when onCreate skipped the request. Cancelling ends a call
        // still in flight when the screen closes.
        if (goodsRequest != null) {
            goodsRequest.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked(View view) {
        // Only tv_left is registered for this handler, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            default:
                break;
        }
    }
}
