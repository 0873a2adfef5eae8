/*
 * Fills a salesperson goods list with two kinds of rows: a header row holding a nested four-column
 * grid of category buttons, and goods card rows. The fragment's MultipleItem list is the one
 * handed to the base adapter and kept in lists, so click handlers index the same list the rows
 * were bound from. The constructor derives one image height from the screen width, and convert
 * reuses it for every card. Category taps go from Level2Adapter to the listener set by
 * setOnCarIdClickListener, and add-cart taps go to the one set by setiAddCartListener. With the
 * add-cart listener unset, that tap does nothing; with the category listener unset, a tap only
 * moves the selection.
 */
package com.test.cheng.practice.adapter.saleman;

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
import com.test.cheng.practice.model.bean.GoodsListVo;
import com.test.cheng.practice.model.bean.SaleManCategoryVo;
import com.test.cheng.practice.utils.DensityUtil;
import com.test.cheng.practice.utils.ImageLoaderUtils;
import com.test.cheng.practice.utils.MyBigDecimal;
import com.test.cheng.practice.utils.SpaceItemDecoration4;
import com.test.cheng.practice.view.main.GoodsDetailActivity;
import com.test.cheng.practice.view.saleman.GoodListInSaleManFragment;

import java.util.List;

public class GoodsListInSaleManAdapter extends BaseMultiItemQuickAdapter<GoodListInSaleManFragment.MultipleItem, BaseViewHolder> {
    private List<GoodListInSaleManFragment.MultipleItem> lists;
    private IAddCartListener iAddCartListener;
    private Context mContext;
    /**
     * Pixel height of each goods picture, fixed once from the display width at construction; a
     * quarter of it also sets the reward badge width.
     */
    private final int height;

    public GoodsListInSaleManAdapter(Context mContext, List<GoodListInSaleManFragment.MultipleItem> lists) {
        super(lists);
        // Each item type is mapped to a layout here; the item's getItemType picks the layout, and
        // that layout id is what createBaseViewHolder receives.
        addItemType(GoodListInSaleManFragment.MultipleItem.HEADER,R.layout.item_recyclerview);
        addItemType(GoodListInSaleManFragment.MultipleItem.BODY, R.layout.adapter_item_goods_list);
        this.mContext = mContext;
        this.lists = lists;

        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);

         int     width = wm.getDefaultDisplay().getWidth();
        int del = DensityUtil.dip2px(mContext, 8);

        // Two cards share the width minus an 8 dp margin. If that margin comes to 24 px on a 1080
        // px screen, height = (1080 - 24) / 2 = 528.
        height = (width - del) / 2;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        GoodsHolder holder=null;
        // Both branches wrap the view in GoodsHolder, so convert can cast every holder to it
        // whatever the row type.
        if(layoutResId== R.layout.item_recyclerview){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview, parent, false);
            holder=new GoodsHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_goods_list, parent, false);
            holder=new GoodsHolder(view);
        }
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodListInSaleManFragment.MultipleItem vo) {
        switch (vo.getItemType()){
            case GoodListInSaleManFragment.MultipleItem.HEADER:
                List<SaleManCategoryVo.ListBean> catIdBeans = vo.getCatIdBeans();
                ((GoodsHolder)holder).rec2.setLayoutManager(new GridLayoutManager(mContext, 4));
                ((GoodsHolder)holder).rec2.setHasFixedSize(true);
                // A tag on each nested grid marks it, so the spacing decoration is added only on
                // the first bind of that grid. Decorations stack, so adding one on every rebind
                // would widen the gaps each time.
                if(((GoodsHolder) holder).rec2.getTag(R.id.recyclerview)==null) {
                    ((GoodsHolder) holder).rec2.addItemDecoration(new SpaceItemDecoration4(DensityUtil.dip2px(mContext, 4)));
                    ((GoodsHolder) holder).rec2.setTag(R.id.recyclerview, Boolean.TRUE);
                }
                ((GoodsHolder)holder).rec2.setAdapter(new Level2Adapter(vo.getCatIdBeans()));
            break;

            case GoodListInSaleManFragment.MultipleItem.BODY:
                GoodsListVo.ListBean vo1 = vo.getBean();

                // The layout params are changed in place and then set back, so the view picks up
                // the new height.
                ViewGroup.LayoutParams layoutParams = ((GoodsHolder) holder).imgGoodsPic.getLayoutParams();
                layoutParams.height=height;
                ((GoodsHolder) holder).imgGoodsPic.setLayoutParams(layoutParams);
                // Integer.parseInt throws NumberFormatException on a non-numeric or null minimum,
                // and convert does not catch it. A minimum of 0 is shown as 1.
                int  i = Integer.parseInt(vo1.getMin_num_bind());
                if(i==0){
                    i=1;
                }
                ((GoodsHolder) holder).tvSalenum.setText("已售" +vo1.getGoods_count()+vo1.getMin_unit()+"｜"+i+vo1.getMin_unit()+"起批");

                // Profit per unit is market price minus shop price; for example 12.5 - 10.0 = 2.5,
                // formatted by MyBigDecimal and shown in both profit views with the unit appended.
                double getmoney = (Double.parseDouble(vo1.getMarket_price())) - (Double.parseDouble(vo1.getShop_price()));

                ((GoodsHolder) holder).tvProfit.setText(mContext.getResources().getString(R.string.sys) + MyBigDecimal.getDecimal(getmoney)+"/"+vo1.getMin_unit());
                ((GoodsHolder) holder).tvProfitLittle.setText(mContext.getResources().getString(R.string.sys) + MyBigDecimal.getDecimal(getmoney)+"/"+vo1.getMin_unit());

                ImageLoaderUtils.loadImgWithPre(mContext, vo1.getGoods_img(), ((GoodsHolder) holder).imgGoodsPic);
                ((GoodsHolder) holder).tvGoodsname.setText(vo1.getGoods_name());
                ((GoodsHolder) holder).tvGoodsPrice.setText(mContext.getString(R.string.sys) + MyBigDecimal.getDecimal(Double.parseDouble(vo1.getShop_price())) +"/"+vo1.getMin_unit());

                ViewGroup.LayoutParams layoutParams1 = (((GoodsHolder) holder).rlContainer.getLayoutParams());
                // The reward badge is a quarter of the image height, so with height 528 it is 132
                // px wide.
                layoutParams1.width=height/4;
                ((GoodsHolder) holder).rlContainer.setLayoutParams(layoutParams1);
                ((GoodsHolder) holder).tvUnit.setText("箱规："+vo1.getUnit());

                // A null or "0" integral value hides the badge, and any other string shows it.
                // Both branches set visibility, so a recycled view never keeps the previous row's
                // state.
                if(vo1.getGive_integral()==null || vo1.getGive_integral().equals("0")){
                    ((GoodsHolder) holder).rlContainer.setVisibility(View.GONE);
                }else{
                    ((GoodsHolder) holder).rlContainer.setVisibility(View.VISIBLE);
                }
            break;
        }
    }

    /**
     * One holder class serves both layouts, so lookups for views a layout lacks leave their fields
     * null.
     */
    class GoodsHolder extends BaseViewHolder implements View.OnClickListener {
        TextView tvGoodsname;
        TextView tvGoodsPrice, tvProfitLittle, tvSalenum, tvProfit,tvUnit;
        ImageView imgGoodsPic;

        ImageView imgAddCart,rlContainer;
        RecyclerView rec2;
        public GoodsHolder(View itemView) {
            super(itemView);
            rec2 = (RecyclerView) itemView.findViewById(R.id.recyclerview);
            tvUnit = (TextView) itemView.findViewById(R.id.tv_unit);
            tvProfitLittle = (TextView) itemView.findViewById(R.id.tv_profit_little);
            imgGoodsPic = (ImageView) itemView.findViewById(R.id.img_goods_pic);
            imgAddCart = (ImageView) itemView. findViewById(R.id.img_add_cart);
            tvGoodsname = (TextView) itemView. findViewById(R.id.tv_goodsname);
            tvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tvSalenum = (TextView) itemView.findViewById(R.id.tv_salenum);
            tvProfit = (TextView) itemView. findViewById(R.id.tv_profit);
            rlContainer = (ImageView) itemView.findViewById(R.id.rl_reward_container);
            // If the header layout has no add-cart image, imgAddCart is null and the catch stops
            // construction from failing. The row click listener is set first, so it is still
            // attached.
            try {
                itemView.setOnClickListener(this);
                imgAddCart.setOnClickListener(this);
            } catch (Exception e) {

            }
        }

        @Override
        public void onClick(View v) {
            if (v != null) {
                // The position indexes lists directly, the same list passed to the base adapter,
                // with no header offset.
                int postion = getAdapterPosition();
                // Any failure here is swallowed, so the click does nothing. This covers a -1
                // position during layout changes or a failed number parse.
                try {
                    GoodsListVo.ListBean vo = lists.get(postion).getBean();
                    switch (v.getId()) {
                        case R.id.img_add_cart:
                            if (iAddCartListener != null) {
                                // The minimum bind count and shop price are parsed here, so a
                                // non-numeric value throws and is swallowed by the catch below.
                                iAddCartListener.addCart(vo.getGoods_number(),vo.getCart_num(), vo.getGoods_id(), Integer.parseInt(vo.getMin_num_bind()), vo.getGoods_name(), Double.parseDouble(vo.getShop_price()),vo.getGoods_img(),vo.getMin_unit(),vo.getBind_type());
                            }
                            break;
                        default:
                            // Any other clicked view, in practice the whole row, opens the detail
                            // screen for this goods id.
                            GoodsDetailActivity.start(mContext, vo.getGoods_id());
                            break;
                    }
                } catch (Exception e) {

                }
            }
        }
    }
    public void setiAddCartListener(IAddCartListener iAddCartListener) {
        this.iAddCartListener = iAddCartListener;
    }

    /**
     * Receives the cat_id of a category button when it is tapped in the header grid.
     */
    public interface onCarIdClickListener{
        void  caridClick(String cardId);
    }
    private onCarIdClickListener mListener;
    public void setOnCarIdClickListener(onCarIdClickListener listener){
        this.mListener=listener;
    }
    /**
     * Binds the category buttons inside the header row. The selected state is kept in each bean's
     * checked flag, so it survives rebinding.
     */
    private class Level2Adapter extends BaseQuickAdapter<SaleManCategoryVo.ListBean,BaseViewHolder> {
        public Level2Adapter(@Nullable List<SaleManCategoryVo.ListBean> data) {
            super(R.layout.item_level2button,data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final SaleManCategoryVo.ListBean item) {
             helper.setText(R.id.tv_content,item.getCat_name());
            ((TextView)helper.getView(R.id.tv_content)).setSelected(item.isChecked());
            helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag first keeps at most one category checked.
                    for (int i = 0; i <getData().size() ; i++) {
                        getData().get(i).setChecked(false);
                    }
                    ((TextView)helper.getView(R.id.tv_content)).setSelected(true);
                    item.setChecked(true);

                    // A full refresh rebinds every button from its flag, which clears the old
                    // highlight and keeps the new one.
                    notifyDataSetChanged();

                    // The listener is only told after the selection is updated, so it sees the new
                    // choice already shown.
                    if(mListener!=null){
                        mListener.caridClick(item.getCat_id());
                    }
                }
            });
        }
    }

}
