/*
 * Fills a product detail page from a BuyGoods passed through fragment arguments. onCreateView
 * binds views with ButterKnife, and onViewCreated then writes the banner, prices, spec rows,
 * reward, minimum quantity and return policy into them. When bind_type is "2", the spec rows and
 * price ranges are filled later from an asynchronous request. That request's Call is kept so
 * onDestroyView can cancel it before unbinding. Clicks open bottom popups for the return policy or
 * the parameter list, and the add-to-cart row calls into the hosting GoodsDetailActivity.
 */
package com.test.cheng.practice.view.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.main.GoodsParamsAdapter;
import com.test.cheng.practice.model.bean.BuyGoods;
import com.test.cheng.practice.model.bean.RelationGoodsVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.holder.LocalImageHolderView;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.GoodsRequest;
import com.test.cheng.practice.utils.DeviceUtils;
import com.test.cheng.practice.utils.DialogUtils;
import com.test.cheng.practice.utils.MyBigDecimal;
import com.test.cheng.practice.view.base.LazyBaseFragment;
import com.test.cheng.practice.view.common.MatrixImageActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class GoodsInfoFragment extends LazyBaseFragment {
    @BindView(R.id.imgs)
    ConvenientBanner imgs;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_jingtiao_reward)
    TextView tvJingtiaoReward;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.ll_jingtiao_container)
    LinearLayout llJingtiaoContainer;
    TextView tvUnableprice;
    @BindView(R.id.tv_unableprice_little)
    TextView tvUnablepriceLittle;
    TextView tvProfit;
    @BindView(R.id.tv_profit_little)
    TextView tvProfitLittle;
    @BindView(R.id.tv_goods_params)
    TextView tvGoodsParams;
    @BindView(R.id.tv_can_changed)
    TextView tvCanChanged;
    @BindView(R.id.ll_can_container)
    LinearLayout llCanContainer;
    @BindView(R.id.indicator1)
    TextView indicator1;
    @BindView(R.id.indicator2)
    TextView indicator2;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.tv_qipi)
    TextView tvQipi;
    @BindView(R.id.tv_param)
    TextView tvParam;
    @BindView(R.id.ll_guige_container)
    LinearLayout llGuigeContainer;
    @BindView(R.id.ll_addcard_2)
    LinearLayout llAddcard2;
    /**
     * Read back from the arguments in onViewCreated and null before that, which is why
     * onViewClicked checks it.
     */
    private BuyGoods goods;
    /**
     * Picture URLs in banner order, shared by the banner pages and the item click that opens the
     * large-image viewer at the clicked index.
     */
    private ArrayList<String> pics;
    /**
     * Assigned only in the bind_type "2" branch. onDestroyView cancels it and clears it.
     */
    private Call<Result<List<RelationGoodsVo>>> bindGoodsCall;

    /**
     * Stores the goods as a Serializable under key "goods", the same key onViewCreated reads.
     * Keeping it in the arguments Bundle lets it survive fragment recreation.
     */
    public static GoodsInfoFragment newInstance(BuyGoods goods) {

        GoodsInfoFragment fragment = new GoodsInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("goods", goods);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Supplies the layout to the base class. attachToRoot is false, so the returned view is not
     * yet attached to the container.
     */
    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goodsinfo, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            goods = (BuyGoods) getArguments().getSerializable("goods");
            final String goods_id = goods.getInfo().getGoods_id();
            // The value "2" selects the remote spec list and price ranges; any other value builds
            // a single default spec row immediately.
            if (goods.getInfo().getBind_type().equals("2")) {
                bindGoodsCall = GoodsRequest.getbindGoods(goods_id);
                bindGoodsCall.enqueue(new BaseCallback<Result<List<RelationGoodsVo>>>() {
                    @Override
                    protected void success(Result<List<RelationGoodsVo>> listResult) {
                        List<RelationGoodsVo> data = listResult.getData();
                        if (data != null) {
                            // 最多显示两个规格
                            for (int i = 0; i < data.size(); i++) {
                                // Limits the container to two rows, e.g. five specs give rows for
                                // indices 0 and 1 only. The down icon is shown on the first row
                                // and made invisible (its space kept) on the second.
                                if (i > 1) {
                                    break;
                                }
                                View view = View.inflate(GoodsInfoFragment.this.getContext(), R.layout.item_specifications, null);
                                View tvdown = view.findViewById(R.id.iv_down);
                                if (i == 0) {
                                    tvdown.setVisibility(View.VISIBLE);
                                } else {
                                    tvdown.setVisibility(View.INVISIBLE);
                                }
                                TextView tvGoodsName = (TextView) view.findViewById(R.id.tv_good_name);
                                TextView tvPrice = (TextView) view.findViewById(R.id.tv_goods_price);
                                tvGoodsName.setText(data.get(i).getGoods_name());
                                tvPrice.setText(GoodsInfoFragment.this.getContext().getResources().getString(R.string.sys) + data.get(i).getSales_price() + "/" + data.get(i).getMin_unit());

                                llGuigeContainer.addView(view);
                            }
                            // Profit per end of the range is market price minus sale price, e.g.
                            // minprice 10, maxprice 12, minmarketprice 15, maxmarketprice 18 give
                            // profits 5 and 6.
                            double lowPrice = Double.parseDouble(goods.getInfo().getMinprice());
                            double highPrice = Double.parseDouble(goods.getInfo().getMaxprice());
                            double receivelowPrice = Double.parseDouble(goods.getInfo().getMinmarketprice()) - lowPrice;
                            double receiveHighPrice = Double.parseDouble(goods.getInfo().getMaxmarketprice()) - highPrice;
                            // Equal low and high prices collapse to one value; otherwise
                            // "low~high" is shown.
                            if (lowPrice == highPrice) {
                                tvGoodsPrice.setText(getString(R.string.sys) + MyBigDecimal.getDecimal(lowPrice) + "/" + goods.getInfo().getMin_unit());//商品的售价
                            } else {

                                tvGoodsPrice.setText(getString(R.string.sys) + MyBigDecimal.getDecimal(lowPrice) + "~" + MyBigDecimal.getDecimal(highPrice) + "/" + goods.getInfo().getMin_unit());//商品的售价
                            }
                            double minMarket = Double.parseDouble(goods.getInfo().getMinmarketprice());
                            double maxMarket = Double.parseDouble(goods.getInfo().getMaxmarketprice());
                            if (minMarket == maxMarket) {
                                tvUnablepriceLittle.setText("建议售价：¥" + MyBigDecimal.getDecimal(minMarket) + "/" + goods.getInfo().getMin_unit());
                            } else {
                                tvUnablepriceLittle.setText("建议售价：¥" + MyBigDecimal.getDecimal(minMarket) + "~" + MyBigDecimal.getDecimal(maxMarket) + "/" + goods.getInfo().getMin_unit());
                            }
                            // The comparison uses the computed differences, so 10/15 and 12/17
                            // both give 5 and show a single profit even though the prices differ.
                            if (receivelowPrice == receiveHighPrice) {
                                tvProfitLittle.setText("¥" + MyBigDecimal.getDecimal(receivelowPrice) + "/" + goods.getInfo().getMin_unit());
                            } else {
                                tvProfitLittle.setText("¥" + MyBigDecimal.getDecimal(receivelowPrice) + "~" + MyBigDecimal.getDecimal(receiveHighPrice) + "/" + goods.getInfo().getMin_unit());
                            }
                        }
                    }
                });
            } else {
                // Without bind_type "2", one row labelled "默认" is built from shop_price, and all
                // prices are set synchronously.
                View view2 = View.inflate(getContext(), R.layout.item_specifications, null);
                TextView tvGoodsName = (TextView) view2.findViewById(R.id.tv_good_name);
                TextView tvPrice = (TextView) view2.findViewById(R.id.tv_goods_price);
                tvGoodsName.setText("默认");
                // This row concatenates the raw shop_price string and appends "元" instead of
                // formatting it with MyBigDecimal.
                tvPrice.setText(getContext().getResources().getString(R.string.sys) + goods.getInfo().getShop_price() + "元" + "/" + goods.getInfo().getMin_unit());

                llGuigeContainer.addView(view2);
                double priceMinPer = Double.parseDouble(goods.getInfo().getShop_price());    //商品的售价

                tvGoodsPrice.setText(getString(R.string.sys) + MyBigDecimal.getDecimal(priceMinPer) + "/" + goods.getInfo().getMin_unit());

                double priceMarPerMin = Double.parseDouble(goods.getInfo().getMarket_price());    //建议售价


                tvUnablepriceLittle.setText("建议售价：¥" + MyBigDecimal.getDecimal(priceMarPerMin) + "/" + goods.getInfo().getMin_unit());     //建议售价

                // Expected profit is market price minus shop price, e.g. market 20 and shop 15
                // give 5.
                double receivePerMax = Double.parseDouble(goods.getInfo().getMarket_price()) - Double.parseDouble(goods.getInfo().getShop_price());

                tvProfitLittle.setText("¥" + MyBigDecimal.getDecimal(receivePerMax) + "/" + goods.getInfo().getMin_unit());   //预计收益

            }
            //设置banner
            pics = (ArrayList<String>) getPictures(goods.getPictures());

            //设置banner的高度
            ViewGroup.LayoutParams layoutParams = rlContainer.getLayoutParams();
            // Sets the banner container's height to the screen width, making the banner area
            // square.
            int width = DeviceUtils.getSreenWidth(getActivity());
            layoutParams.height = width;
            rlContainer.setLayoutParams(layoutParams);

            // The indicator pair shows the current page, 1-based, and the total. An empty picture
            // list gives "1" and "0".
            indicator1.setText(1 + "");
            indicator2.setText(pics.size() + "");
            // Each page uses a LocalImageHolderView fed by pics. A tap opens MatrixImageActivity
            // with the whole list and the tapped index.
            imgs.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                              @Override
                              public LocalImageHolderView createHolder() {
                                  return new LocalImageHolderView();
                              }
                          }, pics)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int lunboPosition) {

                            //查看大图
                            MatrixImageActivity.start(getContext(), pics, lunboPosition);
                        }
                    });
            imgs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // position is 0-based, so 1 is added to match the initial "1".
                    indicator1.setText((position + 1) + "");

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            //设置具体的信息
            tvGoodsName.setText(goods.getInfo().getGoods_name());
            // The reward row is hidden only when the formatted amount is exactly "0.00"; any other
            // text shows it with the amount per unit.
            String decimal = MyBigDecimal.getDecimal(Double.parseDouble(goods.getInfo().getGive_integral()));
            if (decimal.equals("0.00")) {
                llJingtiaoContainer.setVisibility(View.GONE);
            } else {
                llJingtiaoContainer.setVisibility(View.VISIBLE);
                tvJingtiaoReward.setText("购买后奖励" + decimal + "鲸条/" + goods.getInfo().getMin_unit());
            }

            // A minimum of 0 is shown as 1, e.g. "0" with unit "箱" becomes "1箱起批".
            int i = Integer.parseInt(goods.getInfo().getMin_num_bind());
            if (i == 0) {
                i = 1;
            }
            tvQipi.setText(i + goods.getInfo().getMin_unit() + "起批");

            // Only "0" means no returns; any other value shows the 7-day text. Each branch passes
            // its flag to showGoodsInfo on click.
            if (goods.getInfo().getIs_return().equals("0")) {
                tvCanChanged.setText("不支持退换");
                llCanContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showGoodsInfo(false);
                    }
                });
            } else {
                tvCanChanged.setText("7天退换");
                llCanContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showGoodsInfo(true);
                    }
                });

            }

            //当点击加入购物车的时候
            llAddcard2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts the host activity to GoodsDetailActivity so the cart dialog is opened
                    // by the activity, not the fragment.
                    GoodsDetailActivity activity = (GoodsDetailActivity) getActivity();
                    activity.showAddCartDialog();
                }
            });

        }

    }

    /**
     * The flag picks both the title and the explanation text. The popup is half the screen height
     * and anchored at the bottom of the activity's content view, and the close icon dismisses it
     * if it is still showing.
     */
    private void showGoodsInfo(boolean can) {
        View view = LayoutInflater.from(getMyActivity()).inflate(R.layout.dialog_goods_info, null, false);
        ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
        String can1, canExplain;
        if (can) {
            can1 = "7天退换";
            canExplain = "本商品支持7天无理由退换";
        } else {
            can1 = "不支持退换";
            canExplain = "本商品不支持退换";
        }
        ((TextView) view.findViewById(R.id.tv_can)).setText(can1);
        ((TextView) view.findViewById(R.id.tv_can_explain)).setText(canExplain);
        final PopupWindow popupWindow = DialogUtils.getBgPopupWindow(view, getMyActivity(), DeviceUtils.getSreenHeight(getMyActivity()) / 2);
        popupWindow.showAtLocation((View) getMyActivity().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);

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
     * Maps each picture bean to its img_url in the same order, so the banner index matches the
     * viewer index. An empty input gives an empty list.
     */
    private List<String> getPictures(List<BuyGoods.PicturesBean> lists) {
        List<String> pics = new ArrayList<>();
        for (BuyGoods.PicturesBean picturesBean : lists) {
            pics.add(picturesBean.getImg_url());
        }
        return pics;
    }

    /**
     * Left empty because all data is already loaded in onViewCreated from the arguments.
     */
    @Override
    public void lazyLoadData() {

    }

    /**
     * Set in onCreateView and used in onDestroyView to clear the bindings.
     */
    Unbinder unbinder;

    /**
     * Lists the properties in a vertical RecyclerView inside a bottom popup half the screen
     * height, closed by its close icon.
     */
    private void showGoodsParams(List<BuyGoods.PropertiesBean> properties) {


        View view = LayoutInflater.from(getMyActivity()).inflate(R.layout.dialog_goods_params, null, false);
        ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        GoodsParamsAdapter goodsParamsAdapter = new GoodsParamsAdapter(properties);
        recyclerView.setLayoutManager(new LinearLayoutManager(getMyActivity()));
        recyclerView.setAdapter(goodsParamsAdapter);
        final PopupWindow popupWindow = DialogUtils.getBgPopupWindow(view, getMyActivity(), DeviceUtils.getSreenHeight(getMyActivity()) / 2);
        popupWindow.showAtLocation((View) getMyActivity().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling first keeps the success callback from writing into views that are about to be
        // unbound. Clearing the reference then drops the finished call.
        if (bindGoodsCall != null) {
            bindGoodsCall.cancel();
            bindGoodsCall = null;
        }
        unbinder.unbind();
    }


    /**
     * Reached through the debounced listener set in the view binder. It opens the popup only when
     * goods has a non-empty property list.
     */
    @OnClick(R.id.tv_goods_params)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goods_params:
                if (goods != null) {
                    if (goods.getProperties() != null && goods.getProperties().size() > 0) {
                        List<BuyGoods.PropertiesBean> properties = goods.getProperties();
                        try {
                            for (int i = 0; i < properties.size(); i++) {
                                // Rewrites the "建议零售价" entry in place on the goods' own list, e.g.
                                // "12.5" becomes "¥ " plus the formatted amount. Any exception
                                // ends the loop silently, and the popup still opens with the
                                // current values.
                                if (properties.get(i).getName().equals("建议零售价")) {
                                    String value = properties.get(i).getValue();
                                    value = "¥ " + MyBigDecimal.getDecimal(Double.parseDouble(value));
                                    properties.get(i).setValue(value);
                                }
                            }
                        } catch (Exception e) {
                        }
                        showGoodsParams(properties);
                    }
                }
                break;
        }
    }
}
