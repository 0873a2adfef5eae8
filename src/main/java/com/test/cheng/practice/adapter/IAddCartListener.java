package com.test.cheng.practice.adapter;

/**
 * Called by the goods list adapters when the add-cart icon of a goods item is tapped.
 */
public interface IAddCartListener {
    void addCart(String goodsNumber, String cartNum, String goodsId, int minNumBind, String goodsName,
                 double shopPrice, String imgUrl, String minUnit, String bindType);
}
