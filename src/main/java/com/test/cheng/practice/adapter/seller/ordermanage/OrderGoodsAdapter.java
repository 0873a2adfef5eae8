/*
 * Displays one order's goods list through the base quick adapter, binding each row to the seller
 * order goods layout. For every item, convert loads the thumbnail into the picture view, sets the
 * name, and writes the price and quantity as short prefixed strings.
 */
package com.test.cheng.practice.adapter.seller.ordermanage;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.SellerOrderVo;
import com.test.cheng.practice.utils.ImageLoaderUtils;

import java.util.List;

public class OrderGoodsAdapter extends BaseQuickAdapter<SellerOrderVo.GoodslistBean, BaseViewHolder> {
    private final Context context;

    public OrderGoodsAdapter(List<SellerOrderVo.GoodslistBean> data, Context context) {
        // The base adapter receives the row layout and the data list, and it calls convert once
        // for each visible item.
        super(R.layout.adapter_item_seller_order_goods, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SellerOrderVo.GoodslistBean o) {
        ImageView img = baseViewHolder.getView(R.id.img_product_pic);
        ImageLoaderUtils.loadImgWithPre(mContext, o.getGoods_thumb(), img);
        baseViewHolder.setText(R.id.tv_goodsname, o.getGoods_name());
        StringBuffer sbGoodsPrice = new StringBuffer().append("¥").append(o.getGoods_price());
        StringBuffer sbGoodsNum = new StringBuffer().append("x").append(o.getGoods_number());
        baseViewHolder.setText(R.id.tv_goodsprice, sbGoodsPrice.toString());
        baseViewHolder.setText(R.id.tv_goodsnum, sbGoodsNum.toString());
    }
}
