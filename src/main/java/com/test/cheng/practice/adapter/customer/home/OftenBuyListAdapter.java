/*
 * Binds goods items into rows with name, time, price and picture. Tapping the cart icon forwards
 * the item's stock, cart count, id, minimum quantity, name, price, image, unit and bind type to an
 * IAddCartListener when one is set. The listener is read at tap time, so it can be attached after
 * the rows are bound.
 */
package com.test.cheng.practice.adapter.customer.home;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.IAddCartListener;
import com.test.cheng.practice.model.bean.OftenBuBean;
import com.test.cheng.practice.utils.ImageLoaderUtils;

import java.util.List;

public class OftenBuyListAdapter extends BaseQuickAdapter<OftenBuBean, BaseViewHolder> {
    private IAddCartListener iAddCartListener;

    public OftenBuyListAdapter(List<OftenBuBean> data) {
        super(R.layout.adapter_item_oftenbuy, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OftenBuBean oftenBuBean) {
        baseViewHolder.setText(R.id.tv_goods_name, oftenBuBean.getGoods_name());
        baseViewHolder.setText(R.id.tv_times, oftenBuBean.getAddtime());
        // The yuan sign is hard-coded here and prefixed to the raw shop price string.
        baseViewHolder.setText(R.id.tv_goods_prices, "¥" + oftenBuBean.getShop_price());
        ImageView imageView = baseViewHolder.getView(R.id.img_goods_pic);
        ImageLoaderUtils.loadImgWithPre(imageView.getContext(), oftenBuBean.getGoods_img() , imageView);
        // Re-set on every bind so the closure holds the bean currently shown; a recycled row never
        // adds the item it showed before.
        baseViewHolder.getView(R.id.img_add_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iAddCartListener != null) {
                    // min_num_bind and shop_price are parsed only when tapped, and non-numeric
                    // values throw NumberFormatException at that point.
                    iAddCartListener.addCart(oftenBuBean.getGoods_number() , oftenBuBean.getCart_num() , oftenBuBean.getGoods_id(), Integer.parseInt(oftenBuBean.getMin_num_bind()), oftenBuBean.getGoods_name(), Double.parseDouble(oftenBuBean.getShop_price()), oftenBuBean.getGoods_img(), oftenBuBean.getMin_unit(), oftenBuBean.getBind_type());
                }
            }
        });
    }

    /**
     * Passing null turns cart taps into no-ops, because the click handler checks for null before
     * calling.
     */
    public void setiAddCartListener(IAddCartListener iAddCartListener) {
        this.iAddCartListener = iAddCartListener;
    }
}
