/*
 * Binds a single-layout list of salesperson home-page goods cards from the same bean list that
 * click handlers later index. The constructor fixes an image height from the screen width. convert
 * then sizes the picture and fills the sold count, minimum order, profit, price and reward badge.
 * GoodsHolder sends taps either to the add-cart listener or to the goods detail screen. A null
 * sold count or cart count is shown or passed as "0", and clicks whose position falls outside the
 * list are ignored.
 */
package com.test.cheng.practice.adapter.saleman;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.IAddCartListener;
import com.test.cheng.practice.model.bean.SaleManShouyeVo;
import com.test.cheng.practice.utils.DensityUtil;
import com.test.cheng.practice.utils.ImageLoaderUtils;
import com.test.cheng.practice.utils.MyBigDecimal;
import com.test.cheng.practice.view.main.GoodsDetailActivity;

import java.util.List;

public class GoodsListSaleManAdapter extends BaseQuickAdapter<SaleManShouyeVo.GoodsBean, BaseViewHolder> {
    private List<SaleManShouyeVo.GoodsBean> lists;
    private IAddCartListener iAddCartListener;
    private Context mContext;
    private final LayoutInflater inflater;
    /**
     * Half of the screen width minus an 8 dp margin. If the margin comes to 24 px on a 1080 px
     * screen, this is (1080 - 24) / 2 = 528 px.
     */
    private final int height;

    public GoodsListSaleManAdapter(Context mContext, List<SaleManShouyeVo.GoodsBean> lists) {
        super(R.layout.adapter_item_goods_list, lists);

        this.mContext = mContext;
        this.lists = lists;

        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);

        int  width = wm.getDefaultDisplay().getWidth();
        int del = DensityUtil.dip2px(mContext, 8);

        height = (width - del) / 2;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the goods card layout, so convert can always cast the holder to
        // GoodsHolder.
        return new GoodsHolder(inflater.inflate(R.layout.adapter_item_goods_list,parent,false));
    }

    @Override
    protected void convert(BaseViewHolder holder, SaleManShouyeVo.GoodsBean vo) {
        ViewGroup.LayoutParams layoutParams = ((GoodsHolder)holder). imgGoodsPic.getLayoutParams();
        layoutParams.height=height;
        ((GoodsHolder)holder).imgGoodsPic.setLayoutParams(layoutParams);

       // A non-numeric minimum throws from here, because convert does not catch it. A minimum of 0
       // is shown as 1.
       int i = Integer.parseInt(vo.getMin_num_bind());
        if(i==0){
            i=1;
        }

        ((GoodsHolder)holder).tvSalenum.setText("已售" + (vo.getSalenum() ==null ?"0" : vo.getSalenum())+vo.getMin_unit()+"｜"+i+vo.getMin_unit()+"起批");

        // Per-unit profit is market price minus shop price; 12.5 - 10.0 gives 2.5, which is shown
        // in both profit views.
        double getmoney = (Double.parseDouble(vo.getMarket_price())) - (Double.parseDouble(vo.getShop_price()));

        ((GoodsHolder)holder).tvProfit.setText(mContext.getResources().getString(R.string.sys) + MyBigDecimal.getDecimal(getmoney)+"/"+vo.getMin_unit());
        ((GoodsHolder)holder).tvProfitLittle.setText(mContext.getResources().getString(R.string.sys) + MyBigDecimal.getDecimal(getmoney)+"/"+vo.getMin_unit());

        ImageLoaderUtils.loadImgWithPre(mContext, vo.getGoods_img(), ((GoodsHolder)holder).imgGoodsPic);
        ((GoodsHolder)holder).tvGoodsname.setText(vo.getGoods_name());
        ((GoodsHolder)holder).tvGoodsPrice.setText(mContext.getString(R.string.sys) + MyBigDecimal.getDecimal(Double.parseDouble(vo.getShop_price()))+"/"+vo.getMin_unit());

        // A null or "0" integral value hides the badge, and any other value shows it. The catch
        // stops a failed lookup from breaking the rest of the bind.
        try {
            if(vo.getGive_integral()==null || vo.getGive_integral().equals("0")){
                ((GoodsHolder) holder).rlContainer.setVisibility(View.GONE);
            }else{
                ((GoodsHolder) holder).rlContainer.setVisibility(View.VISIBLE);
            }

        }catch (Exception e){

        }

    }

    public class GoodsHolder extends BaseViewHolder implements View.OnClickListener {
        TextView tvGoodsname;
        TextView tvGoodsPrice, tvProfitLittle, tvSalenum, tvProfit,tvUnit;
        ImageView imgGoodsPic;
          ImageView imgAddCart;
        /**
         * Held as a plain View, so the badge can be any view type in the layout.
         */
        View rlContainer;
        public GoodsHolder(View itemView) {
            super(itemView);
            tvProfitLittle = (TextView) itemView.findViewById(R.id.tv_profit_little);
            imgGoodsPic = (ImageView) itemView.findViewById(R.id.img_goods_pic);
            imgAddCart = (ImageView) itemView. findViewById(R.id.img_add_cart);
            tvGoodsname = (TextView) itemView. findViewById(R.id.tv_goodsname);
            tvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tvSalenum = (TextView) itemView.findViewById(R.id.tv_salenum);
            tvUnit = (TextView) itemView.findViewById(R.id.tv_unit);
            tvProfit = (TextView) itemView. findViewById(R.id.tv_profit);
            rlContainer = itemView.findViewById(R.id.rl_reward_container);
            itemView.setOnClickListener(this);
                 imgAddCart.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v != null) {
                int postion = getAdapterPosition();
                // getAdapterPosition can be -1 while the layout changes, so the bounds check turns
                // such clicks into no-ops.
                if (postion >= 0 && postion < lists.size()) {
                    SaleManShouyeVo.GoodsBean vo = lists.get(postion);
                    switch (v.getId()) {
                        case R.id.img_add_cart:
                            if (iAddCartListener != null) {
                                // The minimum bind count and price are parsed here, and these
                                // parses are not guarded by a catch.
                                iAddCartListener.addCart(vo.getGoods_number(),vo.getCartnum() ==null?"0":vo.getCartnum(), vo.getGoods_id(), Integer.parseInt(vo.getMin_num_bind()), vo.getGoods_name(), Double.parseDouble(vo.getShop_price()),vo.getGoods_img(),vo.getMin_unit(),vo.getBind_type());
                            }
                            break;
                        default:
                            GoodsDetailActivity.start(mContext, vo.getGoods_id());
                            break;
                    }
                }
            }
        }
    }
    public void setiAddCartListener(IAddCartListener iAddCartListener) {
        this.iAddCartListener = iAddCartListener;
    }
}
