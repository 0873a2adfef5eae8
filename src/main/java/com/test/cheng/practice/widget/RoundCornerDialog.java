package com.test.cheng.practice.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.test.cheng.practice.R;

/**
 * Dialog with a fixed content view. It also carries a goods id and add-to-cart count for callers
 * to read back.
 */
public class RoundCornerDialog extends Dialog {
    //goodsId of current good
    private String GoodsId;
    //the number of good added to cart
    public String cartAddNum;

    //few kind of public constructors
    public RoundCornerDialog(Context context, int layout) {
        this(context, 0, layout);
    }

    public RoundCornerDialog(Context context, View layout) {
        this(context, 0, layout);
    }

    /**
     * A theme of 0 means none was given and falls back to RoundCornerDialogStyle.
     */
    public RoundCornerDialog(Context context, int theme, int layout) {
        super(context, theme == 0 ? R.style.RoundCornerDialogStyle : theme);
        setContentView(layout);
    }

    //the number of good added to cart
    public String getCartAddNum() {
        return cartAddNum;
    }

    /**
     * Stored as given, with no parsing or checks.
     */
    public void setCartAddNum(String cartAddNum) {
        this.cartAddNum = cartAddNum;
    }

    //GoodsId of current good
    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String goodsId) {
        GoodsId = goodsId;
    }

    /**
     * Same theme fallback as the layout-id constructor, but uses an already built View.
     */
    public RoundCornerDialog(Context context, int theme, View layout) {
        super(context, theme == 0 ? R.style.RoundCornerDialogStyle : theme);
        setContentView(layout);
    }

}
