/*
 * Lists first-level category names and highlights the row whose index equals choice. A tap only
 * forwards the row's current position to the listener. The highlight moves only when
 * changeCategoryChoice is called, and that call redraws every row so the old highlight clears.
 */
package com.test.cheng.practice.adapter.customer;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.RecyclerItemClickListener;
import com.test.cheng.practice.model.bean.CategoryVo;

import java.util.List;

/**
 * 分类索引：一级分类名的列表，选中的一行高亮，点击一行交给 itemClickListener
 */
public class IndexerAdapter extends RecyclerView.Adapter<IndexerAdapter.IndexerHolder> {

    private List<CategoryVo> list;
    private Activity mContext;
    private RecyclerItemClickListener itemClickListener;
    /**
     * 当前选中的行
     */
    private int choice = 0;

    public IndexerAdapter(List<CategoryVo> list, Activity context) {
        this.list = list;
        this.mContext = context;
    }

    public void setItemClickListener(RecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 高亮 position 行；view 为被点击的行，可为 null
     */
    public void changeCategoryChoice(View view, int position) {
        choice = position;
        // All rows are rebound because both the old and the new highlighted rows must change.
        notifyDataSetChanged();
    }

    @Override
    public IndexerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IndexerHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_indexer, parent, false));
    }

    @Override
    public void onBindViewHolder(final IndexerHolder holder, int position) {
        holder.tvName.setText(list.get(position).getName());
        // This is set to true or false on every bind, so a recycled holder never keeps an earlier
        // row's selection.
        holder.tvName.setSelected(position == choice);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while a row is being removed or the data
                // waits for a layout; taps in that state are dropped.
                if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(pos, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class IndexerHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public IndexerHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
