/*
 * Shows a goods item's properties as key/value rows: each PropertiesBean's name goes into tv_key
 * and its value into tv_value, in one adapter_item_goods_params row per bean.
 */
package com.test.cheng.practice.adapter.main;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.BuyGoods;

import java.util.List;

public class GoodsParamsAdapter extends BaseQuickAdapter<BuyGoods.PropertiesBean, BaseViewHolder>{

    public GoodsParamsAdapter(List<BuyGoods.PropertiesBean> data) {
        super(R.layout.adapter_item_goods_params, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BuyGoods.PropertiesBean propertiesEntity) {
        baseViewHolder.setText(R.id.tv_key, propertiesEntity.getName());
        baseViewHolder.setText(R.id.tv_value, propertiesEntity.getValue());
    }
}
