/*
 * Renders a promotion list with two row types: a HEADER banner image and BODY goods cards showing
 * price, profit, sales, unit and a reward badge. Heights are computed once in the constructor from
 * the display width and reused on every bind. createBaseViewHolder makes every holder a
 * GoodsHolder, which lets convert cast the holder to reach its view fields. Taps on a card go to
 * the holder: the cart icon forwards the item's fields to an optional IAddCartListener, and any
 * other tap opens the goods detail screen.
 */
package com.test.cheng.practice.adapter.customer.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.IAddCartListener;
import com.test.cheng.practice.model.bean.JujingHuiShengVo;
import com.test.cheng.practice.utils.DensityUtil;
import com.test.cheng.practice.utils.ImageLoaderUtils;
import com.test.cheng.practice.utils.MyBigDecimal;
import com.test.cheng.practice.view.customer.customerhome.PromotionActivity;
import com.test.cheng.practice.view.main.GoodsDetailActivity;

import java.util.List;

public class ActivitiesAdapter extends BaseMultiItemQuickAdapter<PromotionActivity.ActivitiesMultipleItem, BaseViewHolder> {
    private Context mContext;
    /**
     * Half of the display width after subtracting 8dp, used as the goods image height and as the
     * base for the reward badge width.
     */
    private final int height;
    private IAddCartListener iAddCartListener;
    private List<PromotionActivity.ActivitiesMultipleItem> lists;
    private final int imgHeight;

    /**
     * Each item type is mapped to its layout so the base adapter picks the layout from
     * item.getItemType().
     */
    public ActivitiesAdapter(Context context, List<PromotionActivity.ActivitiesMultipleItem> data) {
        super(data);
        mContext = context;
        this.addItemType(PromotionActivity.ActivitiesMultipleItem.HEADER, R.layout.adapter_item_banner);
        this.addItemType(PromotionActivity.ActivitiesMultipleItem.BODY, R.layout.adapter_item_goods_list);
        this.lists = data;
        // Example at 1080px width and density 3: del = 24, so height = (1080 - 24) / 2 = 528.
        // imgHeight = 1080 / 10 * 4 = 432; integer division runs first, so any remainder below
        // 10px is dropped.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int del = DensityUtil.dip2px(mContext, 8);
        height = (width - del) / 2;
        imgHeight = width / 10 * 4;
    }

    /**
     * Both branches build a GoodsHolder, and the casts in convert rely on that. findViewById
     * returns null for ids the inflated layout lacks, so which holder fields can be used depends
     * on the row type.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        GoodsHolder holder = null;
        if (layoutResId == R.layout.adapter_item_banner) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            holder = new GoodsHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_goods_list, parent, false);
            holder = new GoodsHolder(view);
        }

        return holder;
    }

    @Override
    protected void convert(BaseViewHolder holder, PromotionActivity.ActivitiesMultipleItem item) {
        switch (item.getItemType()) {
            // The banner height is forced to imgHeight before the image loads, so rows keep a
            // fixed aspect regardless of the image size.
            case PromotionActivity.ActivitiesMultipleItem.HEADER:
                ViewGroup.LayoutParams layoutParams2 = ((GoodsHolder) holder).imgBanner.getLayoutParams();
                layoutParams2.height = imgHeight;
                ((GoodsHolder) holder).imgBanner.setLayoutParams(layoutParams2);
                ImageLoaderUtils.loadImgWithPreWidth(mContext, item.getHeader(), ((GoodsHolder) holder).imgBanner);
                break;
            case PromotionActivity.ActivitiesMultipleItem.BODY:
                JujingHuiShengVo.ListBean vo = item.getBean();
                ViewGroup.LayoutParams layoutParams = ((GoodsHolder) holder).imgGoodsPic.getLayoutParams();
                layoutParams.height = height;
                ((GoodsHolder) holder).tvUnit.setText("箱规：" + vo.getUnit());
                ((GoodsHolder) holder).imgGoodsPic.setLayoutParams(layoutParams);

                // min_num_bind must be an integer string, or parseInt throws. A value of 0 is
                // shown as 1 in the minimum-order label.
                int i = Integer.parseInt(vo.getMin_num_bind());
                if (i == 0) {
                    i = 1;
                }

                ((GoodsHolder) holder).tvSalenum.setText("已售" + vo.getGoods_count() + vo.getMin_unit() + "｜" + i + vo.getMin_unit() + "起批");

                // Profit per unit is market price minus shop price; for example 12.5 - 10.0 = 2.5,
                // which is formatted by MyBigDecimal.getDecimal and suffixed with the minimum
                // unit.
                double getmoney = Double.parseDouble(vo.getMarket_price()) - Double.parseDouble(vo.getShop_price());
                ((GoodsHolder) holder).tvProfit.setText(mContext.getResources().getString(R.string.sys) + MyBigDecimal.getDecimal(getmoney) + "/" + vo.getMin_unit());
                // The same market-minus-shop difference fills the second profit label.
                double eachMoney = Double.parseDouble(vo.getMarket_price()) - Double.parseDouble(vo.getShop_price());
                ((GoodsHolder) holder).tvProfitLittle.setText(mContext.getResources().getString(R.string.sys) + MyBigDecimal.getDecimal(eachMoney) + "/" + vo.getMin_unit());
                ImageLoaderUtils.loadImgWithPre(mContext, vo.getGoods_img(), ((GoodsHolder) holder).imgGoodsPic);
                ((GoodsHolder) holder).tvGoodsname.setText(vo.getGoods_name());
                ((GoodsHolder) holder).tvGoodsPrice.setText(mContext.getString(R.string.sys) + MyBigDecimal.getDecimal(Double.parseDouble(vo.getShop_price())) + "/" + vo.getMin_unit());

                ViewGroup.LayoutParams layoutParams1 = ((GoodsHolder) holder).rlContainer.getLayoutParams();
                // The reward badge is a quarter of the goods image height, for example 528 / 4 =
                // 132px.
                layoutParams1.width = height / 4;
                ((GoodsHolder) holder).rlContainer.setLayoutParams(layoutParams1);
                // Both branches set visibility because holders are recycled; the badge is hidden
                // when give_integral is null or exactly "0".
                if (vo.getGive_integral() == null || vo.getGive_integral().equals("0")) {
                    ((GoodsHolder) holder).rlContainer.setVisibility(View.GONE);
                } else {
                    ((GoodsHolder) holder).rlContainer.setVisibility(View.VISIBLE);
                }
                break;


        }
    }


    /**
     * Can be set at any time, because the click handler reads the field when the tap happens.
     * While it is null, cart taps do nothing.
     */
    public void setiAddCartListener(IAddCartListener iAddCartListener) {
        this.iAddCartListener = iAddCartListener;
    }

    class GoodsHolder extends BaseViewHolder implements View.OnClickListener {

        ImageView imgGoodsPic;
        TextView tvGoodsname;
        TextView tvGoodsPrice;
        ImageView imgAddCart;
        TextView tvSalenum;
        TextView tvProfit;
        TextView tvProfitLittle;
        ImageView imgBanner;
        View rlContainer;
        TextView tvUnit;//箱规

        public GoodsHolder(View itemView) {
            super(itemView);
            imgBanner = itemView.findViewById(R.id.iv_banner);
            tvProfitLittle = (TextView) itemView.findViewById(R.id.tv_profit_little);
            imgGoodsPic = (ImageView) itemView.findViewById(R.id.img_goods_pic);
            imgAddCart = (ImageView) itemView.findViewById(R.id.img_add_cart);
            tvGoodsname = (TextView) itemView.findViewById(R.id.tv_goodsname);
            tvUnit = (TextView) itemView.findViewById(R.id.tv_unit);
            tvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tvSalenum = (TextView) itemView.findViewById(R.id.tv_salenum);
            tvProfit = (TextView) itemView.findViewById(R.id.tv_profit);
            rlContainer = itemView.findViewById(R.id.rl_reward_container);
            // The row click is registered before the cart icon, so a layout without img_add_cart
            // still gets the row listener, and the failure to set the icon listener is absorbed by
            // the catch.
            try {
                itemView.setOnClickListener(this);
                imgAddCart.setOnClickListener(this);
            } catch (Exception e) {

            }
        }

        /**
         * A single handler serves both the row and the cart icon and chooses its action by view
         * id.
         */
        @Override
        public void onClick(View v) {
            if (v == null) {
                return;
            }
            int postion = getAdapterPosition();

            // Position 0, positions past the end and NO_POSITION (-1) are ignored, so only index 1
            // and above resolve to a bean.
            if (postion < 1 || postion >= lists.size()) {
                return;
            }

            JujingHuiShengVo.ListBean vo = lists.get(postion).getBean();
            switch (v.getId()) {
                case R.id.img_add_cart:
                    if (iAddCartListener != null) {
                        // min_num_bind and shop_price are parsed at tap time. Here min_num_bind is
                        // passed as parsed, without the 0-to-1 substitution used for the label.
                        iAddCartListener.addCart(vo.getGoods_number() , vo.getCart_num() , vo.getGoods_id(), Integer.parseInt(vo.getMin_num_bind()), vo.getGoods_name(), Double.parseDouble(vo.getShop_price()), vo.getGoods_img(), vo.getMin_unit(), vo.getBind_type());
                    }
                    break;
                // Any view other than the cart icon, which is the row itself, opens the goods
                // detail screen.
                default:
                    GoodsDetailActivity.start(mContext, vo.getGoods_id());
                    break;
            }
        }
    }
}
