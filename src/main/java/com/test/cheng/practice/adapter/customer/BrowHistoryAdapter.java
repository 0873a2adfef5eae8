/*
 * Binds each browse record to a row with its thumbnail, name, price with an optional unit, and
 * cart count. Three taps (delete, add to cart, open) go to listeners the screen sets. Each
 * listener is optional; a tap with no listener set does nothing. Delete and open report the holder
 * position read at tap time, while add-cart passes the whole record.
 */
package com.test.cheng.practice.adapter.customer;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.daobean.BrowseRecordsBean;
import com.test.cheng.practice.utils.ImageLoaderUtils;
import com.test.cheng.practice.utils.MyBigDecimal;

import java.util.List;

/**
 * Description:浏览记录列表，左滑露出删除，行内可加入购物车
 */
public class BrowHistoryAdapter extends BaseQuickAdapter<BrowseRecordsBean, BaseViewHolder> {

    private OndeleteClickListener mDeleteListener;
    private OnAddCartListner mAddCartListner;
    private OnHolderClickListener mHolderClickListener;

    public BrowHistoryAdapter(List<BrowseRecordsBean> data) {
        super(R.layout.adapter_item_browing, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BrowseRecordsBean item) {
        ImageLoaderUtils.loadImgWithPre(mContext, item.getThumbUrl(), (ImageView) helper.getView(R.id.img_goods_pic));
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        // The shop price string must parse as a double. The text is the currency resource followed
        // by MyBigDecimal's format of that number, then "/unit" when a unit is present, for
        // example sys + formatted price + "/box".
        String price = mContext.getString(R.string.sys) + MyBigDecimal.getDecimal(Double.valueOf(item.getShopPrice()));
        if (!TextUtils.isEmpty(item.getUnit())) {
            price = price + "/" + item.getUnit();
        }
        helper.setText(R.id.tv_goods_price, price);
        // A null or empty cart count clears the text rather than showing the label with nothing
        // after it. This runs on every bind, so a recycled row never keeps the previous record's
        // count.
        helper.setText(R.id.tv_cart_num, TextUtils.isEmpty(item.getCartNum()) ? "" : "购物车中：" + item.getCartNum());
        //删除
        helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteListener != null) {
                    // The position is read when the tap happens, not captured at bind time, so it
                    // stays correct after earlier rows have been removed.
                    mDeleteListener.onDelete(helper.getAdapterPosition(), item.getGoodsId());
                }
            }
        });
        //加入购物车
        helper.setOnClickListener(R.id.tv_add_cart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAddCartListner != null) {
                    mAddCartListner.onAddCart(item);
                }
            }
        });
        //点击内容打开商品
        helper.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHolderClickListener != null) {
                    mHolderClickListener.onHolderClick(helper.getAdapterPosition());
                }
            }
        });
    }

    public void setOndeleteClickListener(OndeleteClickListener listener) {
        mDeleteListener = listener;
    }

    public void setOnAddCartListner(OnAddCartListner listner) {
        mAddCartListner = listner;
    }

    public void setOnHolderClickListener(OnHolderClickListener listener) {
        mHolderClickListener = listener;
    }

    public interface OndeleteClickListener {
        void onDelete(int position, String goodsid);
    }

    public interface OnAddCartListner {
        void onAddCart(BrowseRecordsBean bean);
    }

    public interface OnHolderClickListener {
        void onHolderClick(int position);
    }
}
