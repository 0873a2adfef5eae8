/*
 * Binds one row per change in pay points. A positive amount is labelled a purchase reward, shown
 * in the primary color and prefixed with +. Zero or a negative amount is labelled a deduction and
 * shown in grey without the prefix.
 */
package com.test.cheng.practice.adapter.customer.personalcenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.test.cheng.practice.App;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.WhaleCouponListVo;
import com.test.cheng.practice.utils.MyBigDecimal;

import java.util.List;

/**
 * Description:鲸条列表
 */

public class WhaleCouponListAdapter extends BaseQuickAdapter<WhaleCouponListVo.ListBean, BaseViewHolder> {

    public WhaleCouponListAdapter(List<WhaleCouponListVo.ListBean> data) {
        super(R.layout.adapter_item_whale_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WhaleCouponListVo.ListBean o) {

        String s = "";
        // Zero falls into the deduction branch, while 30 shows as + followed by 30 as formatted by
        // MyBigDecimal.getDecimal.
        if(o.getPay_points() > 0){
            s= "+";
            baseViewHolder.setText(R.id.tv_tips, "进货奖励鲸条");
            baseViewHolder.setTextColor(R.id.tv_amount, App.getContext().getResources().getColor(R.color.colorPrimary));
        }else{
            baseViewHolder.setText(R.id.tv_tips, "进货抵扣鲸条");
            baseViewHolder.setTextColor(R.id.tv_amount, App.getContext().getResources().getColor(R.color.black_666666));
        }
        baseViewHolder.setText(R.id.tv_time, o.getChange_time());
        baseViewHolder.setText(R.id.tv_amount, s+ MyBigDecimal.getDecimal(Double.valueOf(o.getPay_points())));
    }
}
