/*
 * Displays goods as cards with an image, name, price and sales count, and opens
 * GoodsDetailActivity with the goods id when a card is tapped. The holder's click listener reads
 * bestgoodsList, the same list the adapter binds from, and looks up the item by adapter position
 * at tap time.
 */
package com.test.cheng.practice.adapter.customer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.CustomerHomeVo;
import com.test.cheng.practice.utils.ImageLoaderUtils;
import com.test.cheng.practice.view.main.GoodsDetailActivity;

import java.util.List;

public class HomeGoodsAdapter extends RecyclerView.Adapter<HomeGoodsAdapter.GoodsHolder> {

    private Context mContext;
    List<CustomerHomeVo.BestGoodsBean> bestgoodsList;

    public HomeGoodsAdapter(Context mContext, List<CustomerHomeVo.BestGoodsBean> best_goods) {
        this.mContext = mContext;
        this.bestgoodsList = best_goods;
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new GoodsHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_home_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        CustomerHomeVo.BestGoodsBean vo = bestgoodsList.get(position);
        ImageLoaderUtils.loadImgWithPre(mContext, vo.getGoods_img(), holder.imgGoodsPic);
        holder.tvGoodsName.setText(vo.getGoods_name());
        // The price text is the R.string.sys resource followed directly by the shop price value,
        // with no formatting applied.
        holder.tvGoodsPrice.setText(mContext.getString(R.string.sys)+vo.getShop_price());
        // The sales count is passed as a format argument to the buy_num string resource.
        holder.tvGoodsSales.setText(mContext.getString(R.string.buy_num, vo.getSellernum()));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return bestgoodsList == null ? 0 : bestgoodsList.size();
    }

    class GoodsHolder extends RecyclerView.ViewHolder {

        ImageView imgGoodsPic;
        TextView tvGoodsName;
        TextView tvGoodsPrice;
        TextView tvGoodsSales;

        public GoodsHolder(View itemView) {
            super(itemView);
            imgGoodsPic = (ImageView) itemView.findViewById(R.id.img_goods_pic);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tvGoodsSales = (TextView) itemView.findViewById(R.id.tv_goods_sales);

            // Registered once per holder at creation; the item is resolved at click time, so a
            // recycled holder opens the goods it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns -1 (NO_POSITION) while the item is removed or
                    // layout is pending, so such clicks and out-of-range positions are ignored.
                    if (position < 0 || position >= bestgoodsList.size()) {
                        return;
                    }
                    CustomerHomeVo.BestGoodsBean bean = bestgoodsList.get(position);

                    GoodsDetailActivity.start(mContext, bean.getGoods_id());


                }
            });
        }
    }
}
