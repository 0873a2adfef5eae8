/*
 * Binds one review row per ordered goods item, each with a thumbnail, a comment field and three
 * rating buttons, and writes what the user enters into listSubs. listSubs is the caller's list,
 * read back through getListSubs. It is indexed by adapter position, so it must hold one entry per
 * data row, in the same order.
 */
package com.test.cheng.practice.adapter.customer.personalcenter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.OrderEvalutateVo;
import com.test.cheng.practice.model.bean.SubOrderEvaluate;
import com.test.cheng.practice.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:订单评价
 */
public class OrderEvaluateAdapter extends BaseQuickAdapter<OrderEvalutateVo.ListBean, BaseViewHolder> {

    /**
     * The constructor replaces this with its argument, so the adapter shares that list with its
     * caller.
     */
    private List<SubOrderEvaluate> listSubs = new ArrayList<SubOrderEvaluate>();
    private Context mContext;

    public OrderEvaluateAdapter(Context context, List<OrderEvalutateVo.ListBean> data, List<SubOrderEvaluate> listSubs) {
        super(R.layout.item_goods_comment, data);
        this.listSubs = listSubs;
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderEvalutateVo.ListBean item) {

        ImageLoaderUtils.loadImgWithPre(mContext, item.getGoods_thumb(), (ImageView) helper.getView(R.id.iv_icon));

        final EditText editText = (EditText) helper.getView(R.id.edit_message);
        // The current watcher is kept in the EditText's tag. Removing it before binding leaves one
        // watcher per field, instead of adding another on every rebind of a recycled row.
        Object oldWatcher = editText.getTag(R.id.edit_message);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // setText runs while no watcher is attached, so restoring the stored text does not write
        // back into listSubs.
        editText.setText(listSubs.get(helper.getAdapterPosition()).getContent());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the trimmed text at the row's current position, so "  good " is saved as
                // "good".
                String trim = editText.getText().toString().trim();
                listSubs.get(helper.getAdapterPosition()).setContent(trim);
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.edit_message, watcher);

        // Ranks are -1 for ll_chaping, 1 for ll_haoping and 0 for ll_zhongping. Only a change to
        // checked writes a rank, so unchecking leaves the last rank in place. A reused row first
        // shows its own goods' rank.
        int rank = listSubs.get(helper.getAdapterPosition()).getRank();
        // Any rank other than -1 or 0, such as 1, checks ll_haoping.
        helper.setChecked(rank == -1 ? R.id.ll_chaping : rank == 0 ? R.id.ll_zhongping : R.id.ll_haoping, true);
        helper.setOnCheckedChangeListener(R.id.ll_chaping, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    listSubs.get(helper.getAdapterPosition()).setRank(-1);
                }

            }
        });
        helper.setOnCheckedChangeListener(R.id.ll_haoping, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    listSubs.get(helper.getAdapterPosition()).setRank(1);
                }
            }
        });
        helper.setOnCheckedChangeListener(R.id.ll_zhongping, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    listSubs.get(helper.getAdapterPosition()).setRank(0);
                }
            }
        });

    }

    /**
     * Returns the same list passed to the constructor, now holding each row's comment and rank.
     */
    public List<SubOrderEvaluate> getListSubs() {
        return listSubs;
    }
}
