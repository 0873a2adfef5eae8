/*
 * Shows each shop address as a row with the shopkeeper and phone, the region, and a checkbox that
 * follows the item's checked flag.
 */
package com.test.cheng.practice.adapter.saleman;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.SalemanAdressVo;

import java.util.List;

public class SaleManAdressAdapter extends BaseQuickAdapter<SalemanAdressVo, BaseViewHolder> {
    public SaleManAdressAdapter(List<SalemanAdressVo> data) {
        super(R.layout.adapter_item_addresslist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalemanAdressVo item) {
        helper.setText(R.id.tv_username,item.getShopkeeper());
         StringBuffer nameAndPhoneBuffer = new StringBuffer();
        nameAndPhoneBuffer.append(item.getShopkeeper()).append("     ").append(item.getMobile_phone());
        // This overwrites the plain name set above, so the row shows the name, five spaces, then
        // the phone.
        helper.setText(R.id.tv_username,nameAndPhoneBuffer.toString());
        // Province, city and district are joined with no separator.
        helper.setText(R.id.tv_address,item.getPro_name()+item.getCity_name()+item.getDis_name());
        helper.setChecked(R.id.chb_select,item.getChecked());
    }
}
