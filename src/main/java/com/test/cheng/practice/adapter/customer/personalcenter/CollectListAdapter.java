/*
 * Binds favourite-goods rows: name, price prefixed with the R.string.sys text, added time, image
 * and a selection checkbox. ProductHolder caches the row views, and convert fills them. A checkbox
 * toggle writes the checked state into the item at the holder's current position and then calls
 * the single ISelectedCallbackListener, if one is set.
 */
package com.test.cheng.practice.adapter.customer.personalcenter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.CollectVo;
import com.test.cheng.practice.utils.ImageLoaderUtils;

import java.util.List;

public class CollectListAdapter extends BaseQuickAdapter<CollectVo, CollectListAdapter.ProductHolder> {
    private Context mcontext;
    private ISelectedCallbackListener listener;


    public CollectListAdapter(Context context, List<CollectVo> data) {
        super(R.layout.adapter_item_list_collect, data);
        mcontext = context;

    }

    /**
     * Clearing the listener on recycle keeps the setChecked call in the next bind from writing
     * into the item this view showed before.
     */
    @Override
    public void onViewRecycled(ProductHolder holder) {
        super.onViewRecycled(holder);
        holder.chb_goods.setOnCheckedChangeListener(null);
    }

    @Override
    protected void convert(final ProductHolder holder, final CollectVo vo) {
        holder.tv_goods_name.setText(vo.getGoods_name());
        holder.tv_goods_price.setText(mcontext.getString(R.string.sys) + vo.getShop_price());
        holder.tv_time.setText(vo.getAdd_time());
        ImageLoaderUtils.loadImgWithPre(mcontext, vo.getGoods_img(), holder.img_goods_pic);
        // The state is restored before the new listener is attached, so binding does not count as
        // a selection change.
        holder.chb_goods.setChecked(vo.getChecked());
        holder.chb_goods.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses the holder's current adapter position, so the flag lands on the item now
                // shown in this row.
                getData().get(holder.getAdapterPosition()).setChecked(isChecked);

                if (listener != null) {
                    listener.selectedCallback();
                }
            }
        });

    }

    public class ProductHolder extends BaseViewHolder {
        TextView tv_goods_price;
        TextView tv_time;
        TextView tv_goods_name;
        ImageView img_goods_pic;
        CheckBox chb_goods;
        FrameLayout frame_chb;

        /**
         * Looks up the row's views once per holder, so convert only assigns values.
         */
        public ProductHolder(View itemView) {
            super(itemView);
            tv_goods_price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            img_goods_pic = (ImageView) itemView.findViewById(R.id.img_goods_pic);
            chb_goods = (CheckBox) itemView.findViewById(R.id.chb_goods);
            frame_chb = (FrameLayout) itemView.findViewById(R.id.frame_chb);
        }
    }

    /**
     * Only one listener is kept; a later call replaces it, and null disables the callback.
     */
    public void setListener(ISelectedCallbackListener listener) {
        this.listener = listener;
    }

    /**
     * Called with no arguments after every checkbox toggle, so the receiver reads the selection
     * back from the items.
     */
    public interface ISelectedCallbackListener {
        void selectedCallback();
    }
}
