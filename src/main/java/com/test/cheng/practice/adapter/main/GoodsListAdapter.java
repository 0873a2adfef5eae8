/*
 * Binds a list of goods beans into list rows, each showing the picture, name, price, sold count
 * with minimum batch, case spec, profit and a reward badge. The constructor derives one picture
 * height from the screen width, and convert applies it on every bind. createBaseViewHolder makes
 * every holder a GoodsHolder so that convert can cast to it. The holder's click handler reads the
 * bean from the list given to the constructor. It then either forwards the bean's fields to the
 * add-cart listener set through setiAddCartListener or opens the goods detail screen.
 */
package com.test.cheng.practice.adapter.main;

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
import com.test.cheng.practice.model.bean.GoodsListVo;
import com.test.cheng.practice.utils.DensityUtil;
import com.test.cheng.practice.utils.ImageLoaderUtils;
import com.test.cheng.practice.utils.MyBigDecimal;
import com.test.cheng.practice.view.main.GoodsDetailActivity;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsListVo.ListBean, BaseViewHolder>{
    private Context mContext;
    /**
     * This is the same list reference handed to the base adapter. onClick indexes it by adapter
     * position, so it must stay the list the rows were bound from.
     */
    private List<GoodsListVo.ListBean> lists;
    private final int height;
    private final LayoutInflater inflater;

    public GoodsListAdapter(Context context, List<GoodsListVo.ListBean> list) {
        super(R.layout.adapter_item_goods_list, list);
        this.mContext = context;
        this.lists = list;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int del = DensityUtil.dip2px(context, 8);
        // The result is half of the screen width left after subtracting del, with integer
        // division. For example, a width of 1080 and a del of 24 give (1080-24)/2 = 528.
        height = (width-del)/2;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Every holder is built as a GoodsHolder from the same layout given to super, which the
        // casts in convert rely on.
        return new GoodsHolder(inflater.inflate(R.layout.adapter_item_goods_list, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final GoodsListVo.ListBean vo) {
        // Holders are recycled, so the picture height is set again on every bind rather than once
        // per holder.
        ViewGroup.LayoutParams layoutParams = ((GoodsHolder)baseViewHolder).imgGoodsPic.getLayoutParams();
        layoutParams.height = height;
        ((GoodsHolder)baseViewHolder).imgGoodsPic.setLayoutParams(layoutParams);

        //已售多少
        int i=Integer.parseInt(vo.getMin_num_bind());
        // A minimum batch of 0 is shown as 1. Integer.parseInt throws on null or non-numeric text,
        // and nothing here catches it.
        if (i==0){
            i=1;
        }
        ((GoodsHolder)baseViewHolder).tvSalenum.setText("已售" + vo.getGoods_count() + vo.getMin_unit() + "｜"+i+vo.getMin_unit()+"起批");
        ((GoodsHolder)baseViewHolder).tvUnit.setText("箱规："+vo.getUnit());
        // The profit is the market price minus the shop price. For example, 12.5 - 10 gives 2.5,
        // which is shown with the sys string prefix and "/unit" in both profit views.
        double profit=Double.parseDouble(vo.getMarket_price())-Double.parseDouble(vo.getShop_price());
        ((GoodsHolder)baseViewHolder).tvProfit.setText(mContext.getResources().getString(R.string.sys)+ MyBigDecimal.getDecimal(profit)+"/"+vo.getMin_unit());
        ((GoodsHolder)baseViewHolder).tvProfitLittle.setText(mContext.getResources().getString(R.string.sys)+MyBigDecimal.getDecimal(profit)+"/"+vo.getMin_unit());

        //图片
        ImageLoaderUtils.loadImgWithPre(mContext,vo.getGoods_img(), ((GoodsHolder)baseViewHolder).imgGoodsPic);
        //商品名字
        ((GoodsHolder)baseViewHolder).tvGoodsname.setText(vo.getGoods_name());
        //价格
        ((GoodsHolder)baseViewHolder).tvGoodsPrice.setText(mContext.getString(R.string.sys) + MyBigDecimal.getDecimal(Double.parseDouble(vo.getShop_price())) + "/" + vo.getMin_unit());
        //打赏积分
        try {
            // The null test runs before equals. The badge is hidden only for null or exactly "0",
            // so a value such as "0.0" still shows it.
            if (vo.getGive_integral()==null||vo.getGive_integral().equals("0")){
                ((GoodsHolder) baseViewHolder).rlContainer.setVisibility(View.GONE);
            }else {
                ((GoodsHolder) baseViewHolder).rlContainer.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){}
    }

    //购物车接口,用于添加至购物车
    private IAddCartListener iAddCartListener;

    /**
     * The listener is optional. While it is null, taps on the cart image do nothing.
     */
    public void setiAddCartListener(IAddCartListener iAddCartListener) {
        this.iAddCartListener = iAddCartListener;
    }

    /**
     * The child views are looked up once when the holder is created. Both the whole row and the
     * cart image send their clicks here.
     */
    public class GoodsHolder extends BaseViewHolder implements View.OnClickListener {

        TextView tvProfitLittle;
        ImageView imgGoodsPic;
        ImageView imgAddCart;
        TextView  tvGoodsname;
        TextView  tvGoodsPrice;
        TextView  tvSalenum;
        TextView  tvUnit;
        TextView  tvProfit;
        View      rlContainer;

        public GoodsHolder(View itemView) {
            super(itemView);

            tvProfitLittle = itemView.findViewById(R.id.tv_profit_little);
            imgGoodsPic = itemView.findViewById(R.id.img_goods_pic);
            imgAddCart = itemView.findViewById(R.id.img_add_cart);
            tvGoodsname = itemView.findViewById(R.id.tv_goodsname);
            tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
            tvSalenum = itemView.findViewById(R.id.tv_salenum);
            tvUnit = itemView.findViewById(R.id.tv_unit);
            tvProfit = itemView.findViewById(R.id.tv_profit);
            rlContainer = itemView.findViewById(R.id.rl_reward_container);

            // Both listeners are this holder, so onClick tells them apart by view id.
            itemView.setOnClickListener(this);
            imgAddCart.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            if(v!=null){
                // getAdapterPosition can return NO_POSITION (-1) while the holder is being removed
                // or rebound. The range check drops such clicks instead of reading outside the
                // list.
                int postion = getAdapterPosition();
                if (postion<0||postion>= lists.size()){
                    return;
                }
                GoodsListVo.ListBean vo = lists.get(postion);
                switch (v.getId()){
                    case R.id.img_add_cart:
                        if(iAddCartListener!=null){
                            // Unlike convert, this passes the raw parsed minimum batch, so a
                            // stored 0 reaches the listener as 0, not 1.
                            iAddCartListener.addCart(vo.getGoods_number(), vo.getCart_num(), vo.getGoods_id(), Integer.parseInt(vo.getMin_num_bind()), vo.getGoods_name(), Double.parseDouble(vo.getShop_price()), vo.getGoods_img(), vo.getMin_unit(), vo.getBind_type());
                        }
                        break;
                    // Any click other than on the cart image, that is on the row itself, opens the
                    // detail screen for the bean's goods id.
                    default:
                        //跳转到商品详情界面
                        GoodsDetailActivity.start(mContext, vo.getGoods_id());
                        break;
                }
            }
        }
    }

}
