/*
 * Binds each comment to a row with the user name, a rank label, the content and the time, reading
 * straight from the list given at construction. A null list counts as empty. Only the sign of the
 * rank chooses the label, so ranks beyond plus or minus 1 still map to good or bad.
 */
package com.test.cheng.practice.adapter.main;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.GoodsCommentVo;

import java.util.List;

/**
 * 商品评价列表：评价人、好评/中评/差评、内容和时间
 */
public class GoodsCommentAdapter extends RecyclerView.Adapter<GoodsCommentAdapter.CommentHolder> {

    private Activity mContext;
    private List<GoodsCommentVo> list;

    public GoodsCommentAdapter(Activity context, List<GoodsCommentVo> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_goods_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        GoodsCommentVo vo = list.get(position);
        holder.tvUserName.setText(vo.getUser_name());
        holder.tvContent.setText(vo.getContent());
        holder.tvTime.setText(vo.getAdd_time());
        // 1 好评，0 中评，-1 差评
        if (vo.getRank() > 0) {
            holder.tvRank.setText(mContext.getString(R.string.comment_good));
        } else if (vo.getRank() < 0) {
            holder.tvRank.setText(mContext.getString(R.string.comment_bad));
        } else {
            holder.tvRank.setText(mContext.getString(R.string.comment_middle));
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The four text views are looked up once per holder, so binding a recycled row needs no
     * findViewById calls.
     */
    class CommentHolder extends RecyclerView.ViewHolder {
        TextView tvUserName;
        TextView tvRank;
        TextView tvContent;
        TextView tvTime;

        public CommentHolder(View itemView) {
            super(itemView);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            tvRank = (TextView) itemView.findViewById(R.id.tv_rank);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
