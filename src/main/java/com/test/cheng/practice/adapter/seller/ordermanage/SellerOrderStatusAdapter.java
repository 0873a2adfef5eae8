/*
 * Drives a RecyclerView of seller orders, where each row is bound from one list entry. A row shows
 * the order number, a status label chosen from the order code, the goods as a single detailed
 * block or a strip of thumbnails, the buyer, the goods count and the amount. The holder registers
 * itself as the click listener for the row, the thumbnail strip and the action text. A tap on the
 * action text goes to the IOrderAction callback set through setiOrderAction, and any other tap
 * opens the order detail screen. The list passed to the constructor is shared with the holders,
 * which read from it by adapter position.
 */
package com.test.cheng.practice.adapter.seller.ordermanage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.OrderListManageVo;
import com.test.cheng.practice.utils.ImageLoaderUtils;
import com.test.cheng.practice.view.seller.ordermanage.SellerOrderDetailActivity;

import java.util.List;

public class SellerOrderStatusAdapter extends RecyclerView.Adapter<SellerOrderStatusAdapter.OrderStatusHolder> {
    private Context mCotext;
    private List<OrderListManageVo.ListBean> list;
    private LayoutInflater inflater;
    /**
     * Remains null until setiOrderAction is called, and while it is null, taps on the action text
     * do nothing.
     */
    private IOrderAction iOrderAction;
    private int status;

    public SellerOrderStatusAdapter(Context mCotext, List<OrderListManageVo.ListBean> list, int status) {
        this.mCotext = mCotext;
        this.list = list;
        this.status = status;
        // A single inflater is built from the constructor's context and reused for both the rows
        // and the thumbnail views.
        inflater = LayoutInflater.from(mCotext);
    }

    @Override
    public OrderStatusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but is not attached,
        // because RecyclerView attaches it itself.
        return new OrderStatusHolder(inflater.inflate(R.layout.adapter_item_seller_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderStatusHolder holder, int position) {
        OrderListManageVo.ListBean bean = list.get(position);
        holder.tv_order_sn.setText("订单编码：" + bean.getOrder_sn());
        // Holders are reused, so the action views are hidden on every bind and only code 1 shows
        // them again; without this reset, a recycled row could keep an action button.
        holder.tv_action.setVisibility(View.GONE);
        holder.rl_action.setVisibility(View.GONE);
        // Codes 0 to 3 each set a status label. Any other code leaves the status text that was
        // bound to this holder before.
        switch (bean.getOrder()) {
            case 0:
                holder.tv_order_status.setText("待付款");
                break;
            case 1:
                holder.tv_order_status.setText("待发货");
                holder.tv_action.setVisibility(View.VISIBLE);
                holder.rl_action.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.tv_order_status.setText("已发货");
                break;
            case 3:
                holder.tv_order_status.setText("已收货");
                break;
            default:
                break;
        }

        //商品信息
        List<OrderListManageVo.ListBean.GoodsBean> goodsList = bean.getGoods();
        // One goods uses the single-goods layout, any other count uses the thumbnail strip, which
        // stays empty for an order without goods. Binding then continues with the buyer and
        // totals.
        if (goodsList.size() == 1) {
            // If any exception occurs while filling the single-goods block, it is caught, and
            // binding continues with the buyer and totals.
            try {
                holder.scroll_multi_goods.setVisibility(View.GONE);
                holder.ll_single_goods.setVisibility(View.VISIBLE);
                OrderListManageVo.ListBean.GoodsBean goods = goodsList.get(0);
                ImageLoaderUtils.loadImgWithPre(mCotext, goods.getGoods_thumb(), holder.img_goods_pic);
                holder.tv_goods_name.setText(goods.getGoods_name());
                StringBuffer sbGoodsNum = new StringBuffer().append("数量：").append(goods.getGoods_number()).append("件");
                holder.tv_goods_num.setText(sbGoodsNum.toString());
                StringBuffer sbPrice = new StringBuffer().append("¥ ").append(goods.getGoods_price());
                holder.tv_goods_price.setText(sbPrice.toString());
            } catch (Exception e) {

            }
        } else {
            holder.scroll_multi_goods.setVisibility(View.VISIBLE);
            holder.ll_single_goods.setVisibility(View.GONE);
            // a rebound holder may still carry the thumbnails of its previous bind
            holder.ll_gallery.removeAllViews();
            for (OrderListManageVo.ListBean.GoodsBean goods : goodsList) {
                // Each thumbnail is inflated with the gallery as parent so it gets the right
                // layout params, and then it is added explicitly. With no goods, the loop adds
                // nothing and the strip stays empty.
                View childView = inflater.inflate(R.layout.item_scroll_image, holder.ll_gallery, false);
                ImageView imageview = (ImageView) childView.findViewById(R.id.imageview);
                ImageLoaderUtils.loadImgWithPre(mCotext, goods.getGoods_thumb(), imageview);
                holder.ll_gallery.addView(childView);
            }
        }
        //买家用户名
        StringBuffer sbBuyer = new StringBuffer().append("商品买家：").append(bean.getConsignee());
        holder.tv_username.setText(sbBuyer.toString());
        // The count is the number of goods entries, not the sum of their quantities; an order with
        // 3 entries shows "共计3种  合计：".
        StringBuffer sbTotal = new StringBuffer().append("共计").append(bean.getGoods().size()).append("种").append("  ").append("合计：");
        holder.tv_order_count.setText(sbTotal.toString());
        // The amount is prefixed with the text of the sys string resource and appended without
        // formatting.
        holder.tv_heji.setText(mCotext.getResources().getString(R.string.sys) + bean.getOrder_amount());
    }

    @Override
    public void onViewRecycled(OrderStatusHolder holder) {
        // The gallery is cleared only when its own visibility flag is VISIBLE, and the visibility
        // of its scroll parent is not checked. Bind clears the gallery anyway before refilling it.
        if (holder.ll_gallery.getVisibility() == View.VISIBLE)
            holder.ll_gallery.removeAllViews();
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }


    /**
     * Looks up every child view once, and the same instance handles clicks for the action text,
     * the gallery and the whole row.
     */
    class OrderStatusHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_heji;
        ImageView img_goods_pic;
        TextView tv_order_sn;
        TextView tv_order_status;
        TextView tv_goods_name;
        TextView tv_goods_num;
        TextView tv_goods_price;
        TextView tv_username;
        TextView tv_order_count;
        TextView tv_action;
        LinearLayout ll_single_goods;
        LinearLayout ll_gallery;
        HorizontalScrollView scroll_multi_goods;
        RelativeLayout rl_action;

        public OrderStatusHolder(View itemView) {
            super(itemView);
            tv_heji = itemView.findViewById(R.id.tv_heji);
            img_goods_pic = itemView.findViewById(R.id.img_goods_pic);
            tv_order_sn = itemView.findViewById(R.id.tv_order_sn);
            tv_order_status = itemView.findViewById(R.id.tv_order_status);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_num = itemView.findViewById(R.id.tv_goods_num);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
            tv_username = itemView.findViewById(R.id.tv_username);
            tv_order_count = itemView.findViewById(R.id.tv_order_count);
            tv_action = itemView.findViewById(R.id.tv_action);
            ll_single_goods = itemView.findViewById(R.id.ll_single_goods);
            ll_gallery = itemView.findViewById(R.id.ll_gallery);
            scroll_multi_goods = itemView.findViewById(R.id.scroll_multi_goods);
            rl_action = itemView.findViewById(R.id.rl_action);

            tv_action.setOnClickListener(this);
            ll_gallery.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns a negative value when the holder is not bound to a
            // current position, for example during a pending layout. The bounds check drops such
            // taps and taps that are beyond a shortened list.
            int position = getAdapterPosition();
            if (position < 0 || position >= list.size())
                return;
            final OrderListManageVo.ListBean bean = list.get(position);
            switch (v.getId()) {
                case R.id.tv_action:
                    // Delivery is requested only when a callback is set and the order code is not
                    // 2; the action text is made visible only for code 1.
                    if (iOrderAction != null && bean.getOrder() != 2) {
                        iOrderAction.deliverOrder(bean.getOrder_id());
                    }
                    break;
                default:
                    // Gallery and row taps both fall here and open the detail screen with the
                    // order id and its status code.
                    SellerOrderDetailActivity.start(mCotext, bean.getOrder_id(), bean.getOrder());
                    break;
            }

        }
    }


    /**
     * Can be called at any time, and the callback is read on each tap rather than captured when
     * the view is bound.
     */
    public void setiOrderAction(IOrderAction iOrderAction) {
        this.iOrderAction = iOrderAction;
    }

    /**
     * Implemented by the host to receive the id of the order whose action text was tapped.
     */
    public interface IOrderAction {
        void deliverOrder(String orderId);
    }
}
