/*
 * Shows second-level categories as a grid of names taken from the list given at construction. A
 * tap opens the goods list for that category. Each click listener captures its bean at bind time,
 * and a null list counts as empty.
 */
package com.test.cheng.practice.adapter.customer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.CategoryVo;
import com.test.cheng.practice.view.customer.GoodsListActivity;

import java.util.List;

/**
 * 二级分类的格子，点击打开该分类的商品列表（按最新排序，第 1 页）
 */
public class CategoryItemAdapter extends RecyclerView.Adapter<CategoryItemAdapter.ItemHolder> {

    private Context mContext;
    private List<CategoryVo.CatIdBeanX.CatIdBean> list;

    public CategoryItemAdapter(Context context, List<CategoryVo.CatIdBeanX.CatIdBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final CategoryVo.CatIdBeanX.CatIdBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arguments are the category id, page 1, sort field "goods_id" and order
                // "DESC", with null passed as the last argument.
                GoodsListActivity.start(mContext, bean.getId(), 1, "goods_id", "DESC", null);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items instead of failing, so the adapter can be attached before
        // any data arrives.
        return list == null ? 0 : list.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ItemHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
