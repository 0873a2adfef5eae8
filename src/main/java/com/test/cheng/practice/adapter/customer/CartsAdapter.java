/*
 * Renders cart lines, each with a checkbox, a thumbnail and minimum-bind text. When a line's open
 * flag is set, sonView adds one nested view per spec. Check state lives on the CartListVo and
 * SonsBean objects: every tap writes there first, then notifyCheckedChanged redraws the whole list
 * and reports the line's position. Quantity taps go through changeNum, which writes the new count
 * into the bean only after the request succeeds. A failed request only shows a toast, and the row
 * keeps its old number.
 */
package com.test.cheng.practice.adapter.customer;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.CartListVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.CartRequest;
import com.test.cheng.practice.utils.ImageLoaderUtils;
import com.test.cheng.practice.utils.ToastUtils;

import java.util.List;

/**
 * 购物车列表：每个商品一行，展开时列出它的各个规格（sons）。
 * 勾选商品即勾选它的全部规格，勾选规格时商品随之勾选（有一个规格勾选即勾选），并通知 onCheckedChangedListener；
 * 规格的数量加减先提交服务器（flow.php update_cart），成功后更新数量并通知 onVoChangedListner。
 */
public class CartsAdapter extends BaseQuickAdapter<CartListVo, BaseViewHolder> {

    public interface onVoChangedListner {
        void onVoChanged(String rec_id, int goodNum, String goodsId);
    }

    public interface onCheckedChangedListener {
        void onCheckedChanged(int position, boolean isChecked);
    }

    private onVoChangedListner voChangedListener;
    private onCheckedChangedListener checkedChangedListener;

    public CartsAdapter(List<CartListVo> data) {
        super(R.layout.adapter_item_cart, data);
    }

    public void setOnVoChangedListener(onVoChangedListner listener) {
        this.voChangedListener = listener;
    }

    public void setonCheckedChangedListener(onCheckedChangedListener listener) {
        this.checkedChangedListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CartListVo item) {
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        // The unit argument falls back to an empty string, so the formatted text never shows
        // "null".
        helper.setText(R.id.tv_min_num, mContext.getString(R.string.cart_min_num, item.getMin_num_bind(),
                item.getMin_unit() == null ? "" : item.getMin_unit()));
        ImageView imgGoodsPic = helper.getView(R.id.img_goods_pic);
        ImageLoaderUtils.loadImgWithPre(mContext, item.getGoods_thumb(), imgGoodsPic);

        final CheckBox chbGoods = helper.getView(R.id.chb_goods);
        // The checkbox state is taken from the bean on every bind, because a recycled holder still
        // carries the previous row's checkbox state.
        chbGoods.setChecked(item.isChecked());
        chbGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled itself by the time onClick runs, so isChecked
                // is already the new state.
                boolean checked = chbGoods.isChecked();
                item.setChecked(checked);
                for (CartListVo.SonsBean son : item.getSons()) {
                    son.setIschecked(checked);
                }
                notifyCheckedChanged(item);
            }
        });

        LinearLayout llSons = helper.getView(R.id.ll_sons);
        // Spec views are rebuilt on every bind; without clearing, a recycled row would stack old
        // specs under the new ones. A closed line, or one with null sons, shows no specs.
        llSons.removeAllViews();
        if (item.isOpen() && item.getSons() != null) {
            for (CartListVo.SonsBean son : item.getSons()) {
                llSons.addView(sonView(llSons, item, son));
            }
        }
    }

    private View sonView(LinearLayout parent, final CartListVo item, final CartListVo.SonsBean son) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_cart_son, parent, false);
        // A spec without its own unit uses the line's unit. If both are null, the price has no
        // "/unit" suffix.
        String unit = son.getMin_unit() != null ? son.getMin_unit() : item.getMin_unit();
        ((TextView) view.findViewById(R.id.tv_son_name)).setText(son.getGoods_name());
        ((TextView) view.findViewById(R.id.tv_son_price)).setText(mContext.getString(R.string.sys)
                + son.getGoods_price() + (unit == null ? "" : "/" + unit));
        ((TextView) view.findViewById(R.id.tv_num)).setText(son.getGoods_number());

        final CheckBox chbSon = (CheckBox) view.findViewById(R.id.chb_son);
        chbSon.setChecked(son.isIschecked());
        chbSon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                son.setIschecked(chbSon.isChecked());
                // The line stays checked while at least one spec is checked. For example, specs
                // [true, false] leave it checked and [false, false] uncheck it.
                boolean anyChecked = false;
                for (CartListVo.SonsBean s : item.getSons()) {
                    if (s.isIschecked()) {
                        anyChecked = true;
                    }
                }
                item.setChecked(anyChecked);
                notifyCheckedChanged(item);
            }
        });
        view.findViewById(R.id.tv_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(son.getGoods_number());
                // Minus stops at 1: at a quantity of 1 nothing is sent, so a spec cannot reach 0
                // from here.
                if (num > 1) {
                    changeNum(son, num - 1);
                }
            }
        });
        view.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no upper bound here; for example, a quantity of "3" sends 4.
                changeNum(son, Integer.parseInt(son.getGoods_number()) + 1);
            }
        });
        return view;
    }

    private void notifyCheckedChanged(CartListVo item) {
        // The whole list is redrawn because a tap on the line checkbox changes every nested spec
        // checkbox as well.
        notifyDataSetChanged();
        // The position is looked up at this point. If the item is no longer in the data, indexOf
        // returns -1 and the callback is skipped.
        int position = getData().indexOf(item);
        if (checkedChangedListener != null && position >= 0) {
            checkedChangedListener.onCheckedChanged(position, item.isChecked());
        }
    }

    /**
     * 修改一个规格的数量：服务器修改成功后才更新列表
     */
    private void changeNum(final CartListVo.SonsBean son, final int num) {
        CartRequest.editCartList(son.getRec_id(), num).enqueue(new BaseCallback<Result<Object>>() {
            @Override
            protected void success(Result<Object> result) {
                // The count is written only on success. For example, reducing from 3 sends 2, and
                // the row keeps showing 3 until the server confirms.
                son.setGoods_number(String.valueOf(num));
                notifyDataSetChanged();
                if (voChangedListener != null) {
                    voChangedListener.onVoChanged(son.getRec_id(), num, son.getGoods_id());
                }
            }

            @Override
            protected void failed(String errorMsg) {
                ToastUtils.show(mContext, errorMsg);
            }
        });
    }
}
