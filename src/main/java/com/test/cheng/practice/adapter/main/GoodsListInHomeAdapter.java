/*
 * Builds a home-screen list that mixes two row kinds: a HEADER row holding a nested four-column
 * grid of category buttons, and BODY rows that each show one goods bean. The constructor registers
 * both types and derives the picture height from the screen width. createBaseViewHolder builds a
 * GoodsHolder for either kind, and convert fills it according to the item's type. Tapping a
 * category button marks it selected and reports its id through onCarIdClickListener. Tapping a
 * goods row or its cart image goes to IAddCartListener or opens goods detail. Both listeners are
 * set after construction and may stay null.
 */
package com.test.cheng.practice.adapter.main;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.IAddCartListener;
import com.test.cheng.practice.model.bean.CategoryVo;
import com.test.cheng.practice.model.bean.GoodsListVo;
import com.test.cheng.practice.utils.DensityUtil;
import com.test.cheng.practice.utils.ImageLoaderUtils;
import com.test.cheng.practice.utils.MyBigDecimal;
import com.test.cheng.practice.utils.SpaceItemDecoration4;
import com.test.cheng.practice.view.customer.customerhome.GoodListInHomeFragment.MultipleItem;
import com.test.cheng.practice.view.main.GoodsDetailActivity;

import java.util.List;

public class GoodsListInHomeAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder>{
    /**
     * Level2Adapter reads this field when a category button is clicked, so it can be set before or
     * after the rows are bound.
     */
    private onCarIdClickListener mListener;

    public GoodsListInHomeAdapter(Context context, List<MultipleItem> list){
        super(list);
        // These types must match MultipleItem.getItemType, and the switch in convert uses
        // the same constants.
        addItemType(MultipleItem.HEADER, R.layout.item_recyclerview);
        addItemType(MultipleItem.BODY, R.layout.adapter_item_goods_list_in_home);
        this.mContext = context;
        this.lists = list;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int del = DensityUtil.dip2px(context, 8);
        // This is the same formula as the plain goods list. For example, a width of 1080 and a del
        // of 24 give 528, which is used as the picture height and, divided by four, as the badge
        // width.
        height = (width-del)/2;
    }
    private Context mContext;
    private List<MultipleItem> lists;
    private final int height;

    /**
     * One holder class serves both row kinds. findViewById returns null for ids the inflated
     * layout lacks, so only the fields that match the row's type can be used.
     */
    class GoodsHolder extends BaseViewHolder implements View.OnClickListener {
        RecyclerView  rec2;
        TextView tvUnit;
        TextView tvProfitLittle;
        ImageView imgGoodsPic;
        ImageView imgAddCart;
        TextView  tvGoodsname;
        TextView  tvGoodsPrice;
        TextView  tvSalenum;
        TextView  tvProfit;
        ImageView      rlContainer;

        public GoodsHolder(View itemView) {
            super(itemView);
            // This field is used only by HEADER rows, which need R.id.recyclerview in their
            // layout.
            rec2=itemView.findViewById(R.id.recyclerview);
            tvUnit = itemView.findViewById(R.id.tv_unit);
            tvProfitLittle = itemView.findViewById(R.id.tv_profit_little);
            imgGoodsPic = itemView.findViewById(R.id.img_goods_pic);
            imgAddCart = itemView.findViewById(R.id.img_add_cart);
            tvGoodsname = itemView.findViewById(R.id.tv_goodsname);
            tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
            tvSalenum = itemView.findViewById(R.id.tv_salenum);
            tvProfit = itemView.findViewById(R.id.tv_profit);
            rlContainer = itemView.findViewById(R.id.rl_reward_container);

            // The row's own listener is set first. If imgAddCart is null, the resulting exception
            // is swallowed and the row itself stays clickable.
            try {
                itemView.setOnClickListener(this);
                imgAddCart.setOnClickListener(this);
            }catch (Exception e){}

        }

        @Override
        public void onClick(View v) {
            if(v!=null){
                // The position is not range-checked here. A -1 position, a bean-less item or a
                // parse failure in the cart branch throws inside the try, and the click is
                // silently dropped.
                int postion = getAdapterPosition();
                try {
                    // Adapter positions map directly onto this list because it is the same one
                    // given to super.
                    GoodsListVo.ListBean vo = lists.get(postion).getBean();

                    switch (v.getId()){
                        case R.id.img_add_cart:
                            if(iAddCartListener!=null){

                                iAddCartListener.addCart(vo.getGoods_number(), vo.getCart_num(), vo.getGoods_id(), Integer.parseInt(vo.getMin_num_bind()), vo.getGoods_name(), Double.parseDouble(vo.getShop_price()), vo.getGoods_img(), vo.getMin_unit(), vo.getBind_type());
                            }
                            break;
                        default:
                            //跳转到商品详情界面

                            GoodsDetailActivity.start(mContext, vo.getGoods_id());
                            break;
                    }
                }catch (Exception e){}
            }
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        GoodsHolder holder = null;
        // The value is compared against the header layout id registered in addItemType. That
        // layout gets item_recyclerview, and every other value inflates adapter_item_goods_list.
        if (layoutResId == R.layout.item_recyclerview){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recyclerview, parent, false);
             holder = new GoodsHolder(view);
        }
        else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_item_goods_list, parent, false);
            holder = new GoodsHolder(view);
        }
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItem multipleItem) {
        switch (multipleItem.getItemType()) {
            // Each header bind installs a new GridLayoutManager and a new Level2Adapter over the
            // item's category beans. Which button is checked therefore survives rebinding only
            // through the beans' checked flags.
            case MultipleItem.HEADER:
                multipleItem.getCatIdBeans();
                ((GoodsHolder)holder).rec2.setLayoutManager(new GridLayoutManager(mContext, 4));
                ((GoodsHolder)holder).rec2.setHasFixedSize(true);
                // the spacing decoration is only added once per grid view
                if (((GoodsHolder)holder).rec2.getTag()==null){
                    ((GoodsHolder)holder).rec2.addItemDecoration(new SpaceItemDecoration4(DensityUtil.dip2px(mContext,4)));
                    ((GoodsHolder)holder).rec2.setTag(Boolean.TRUE);
                }
                ((GoodsHolder)holder).rec2.setAdapter(new Level2Adapter(multipleItem.getCatIdBeans()));
                break;
            case MultipleItem.BODY:
                // BODY rows bind the goods bean carried by the MultipleItem, using the same steps
                // as the plain goods list.
                GoodsListVo.ListBean vo=multipleItem.getBean();
                ViewGroup.LayoutParams layoutParams = ((GoodsHolder)holder).imgGoodsPic.getLayoutParams();
                layoutParams.height = height;
                ((GoodsHolder)holder).imgGoodsPic.setLayoutParams(layoutParams);

                //已售多少
                int i = Integer.parseInt(vo.getMin_num_bind());
                // A minimum batch of 0 is shown as 1. Unlike the click path, a parse failure here
                // is not caught.
                if (i==0){
                    i=1;
                }
                ((GoodsHolder)holder).tvSalenum.setText("已售" + vo.getGoods_count() + vo.getMin_unit() + "｜"+i+vo.getMin_unit()+"起批");
                // The profit is the market price minus the shop price. For example, 12.5 - 10 =
                // 2.5 is shown with the sys prefix and the unit.
                double profit=Double.parseDouble(vo.getMarket_price())-Double.parseDouble(vo.getShop_price());
                ((GoodsHolder)holder).tvProfit.setText(mContext.getResources().getString(R.string.sys)+ MyBigDecimal.getDecimal(profit)+"/"+vo.getMin_unit());
                ((GoodsHolder)holder).tvProfitLittle.setText(mContext.getResources().getString(R.string.sys)+MyBigDecimal.getDecimal(profit)+"/"+vo.getMin_unit());
                //图片
                ImageLoaderUtils.loadImgWithPre(mContext,vo.getGoods_img(), ((GoodsHolder)holder).imgGoodsPic);
                //商品名字
                ((GoodsHolder)holder).tvGoodsname.setText(vo.getGoods_name());
                //价格
                ((GoodsHolder)holder).tvGoodsPrice.setText(mContext.getString(R.string.sys) + MyBigDecimal.getDecimal(Double.parseDouble(vo.getShop_price())) + "/" + vo.getMin_unit());

                ViewGroup.LayoutParams layoutParams1 = ((GoodsHolder)holder).rlContainer.getLayoutParams();
                // The badge is sized to a quarter of the picture height. For example, a height of
                // 528 gives a width of 132.
                layoutParams1.width=height/4;
                ((GoodsHolder)holder).rlContainer.setLayoutParams(layoutParams1);
                ((GoodsHolder)holder).tvUnit.setText("箱规："+vo.getUnit());

                //打赏积分
                if (vo.getGive_integral()==null||vo.getGive_integral().equals("0")){
                    ((GoodsHolder) holder).rlContainer.setVisibility(View.GONE);
                }else {
                    ((GoodsHolder) holder).rlContainer.setVisibility(View.VISIBLE);
                }

                break;
            // Any other item type leaves the holder as it was.
            default:
                break;
        }


    }
    //购物车接口,用于添加至购物车
    private IAddCartListener iAddCartListener;

    /**
     * While this listener is null, taps on a row's cart image do nothing.
     */
    public void setiAddCartListener(IAddCartListener iAddCartListener) {
        this.iAddCartListener = iAddCartListener;
    }

    /**
     * This receives the id of the tapped category button. Without it, taps still update the
     * selection but report nothing.
     */
    public void setOnCarIdClickListener(onCarIdClickListener listener){
        mListener=listener;
    }

    public interface onCarIdClickListener{
        void caridClick(String catid);
    }

    /**
     * The class is an inner, non-static class so that its click handler can reach the outer
     * adapter's mListener.
     */
    private class Level2Adapter extends BaseQuickAdapter<CategoryVo.CatIdBeanX.CatIdBean, BaseViewHolder>{

        public Level2Adapter(@Nullable List<CategoryVo.CatIdBeanX.CatIdBean> data) {
            super(R.layout.item_level2button, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CategoryVo.CatIdBeanX.CatIdBean item) {
            helper.setText(R.id.tv_content, item.getName());
            ((TextView)helper.getView(R.id.tv_content)).setSelected(item.isChecked());
            // Each bind replaces the button's click listener with one that captures the helper and
            // item from that bind.
            helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All flags are cleared first, and only the tapped item is then set. For
                    // example, tapping the third of four buttons leaves exactly that one checked.
                    for (int i=0;i<getData().size();i++){
                        getData().get(i).setChecked(false);
                    }
                    ((TextView)helper.getView(R.id.tv_content)).setSelected(true);
                    // Marks the item captured at bind time, which is also the one whose id is
                    // reported below.
                    item.setChecked(true);
                    // The full rebind makes convert call setSelected from each bean's flag, so the
                    // previously selected button turns off.
                    notifyDataSetChanged();
                    if(mListener != null){
                        mListener.caridClick(item.getId());
                    }
                }
            });
        }
    }

}
