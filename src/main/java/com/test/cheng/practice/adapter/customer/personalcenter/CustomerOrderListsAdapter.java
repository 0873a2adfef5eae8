/*
 * Binds a buyer's orders into two kinds of row: one for an order shown with a single goods item,
 * and one for an order shown as a strip of goods thumbnails. The constructor maps each item type
 * to a layout. createBaseViewHolder inflates that layout into a holder subclass that caches its
 * views, and convert casts the holder back by view type before filling it. In both kinds, the
 * order status from getOrder (0 to 4) picks the status text and what the action button shows and
 * opens. Tapping any thumbnail reports the outer row's position through
 * OnRecyclerViewClickListener, and for salesman users the action button is hidden after every
 * bind.
 */
package com.test.cheng.practice.adapter.customer.personalcenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.test.cheng.practice.R;
import com.test.cheng.practice.customcontrolview.MyRecyclerView;
import com.test.cheng.practice.model.bean.OrderListVo;
import com.test.cheng.practice.model.singleton.TokenSingleton;
import com.test.cheng.practice.utils.DensityUtil;
import com.test.cheng.practice.utils.DrawableUtils;
import com.test.cheng.practice.utils.ImageLoaderUtils;
import com.test.cheng.practice.utils.SharePreferenceUtils;
import com.test.cheng.practice.view.customer.payment.InvoiceListActivity;
import com.test.cheng.practice.view.customer.payment.InvoiceWritingActivity;
import com.test.cheng.practice.view.customer.personalcenter.CheckOrderActivity;
import com.test.cheng.practice.view.customer.personalcenter.GoodsCommentActivity;
import com.test.cheng.practice.view.customer.personalcenter.OrderListFragment;

import java.util.List;

/**
 * Each item wraps one order bean read through getmBean, and its item type, SINGLE or LOTS, decides
 * which layout and holder class the row gets.
 */
public class CustomerOrderListsAdapter extends BaseMultiItemQuickAdapter<OrderListFragment.OrderMultipleItem, BaseViewHolder> {

    /**
     * Used for resources, image loading and starting the inspection, review and invoice activities
     * from click listeners.
     */
    private Context mContext;

    /**
     * Stays null until setOnRecyclerViewClickListener is called, and thumbnail taps are ignored
     * while it is null.
     */
    OnRecyclerViewClickListener mListener;

    /**
     * Read once in the constructor, so an existing adapter does not see a user type that changes
     * later.
     */
    private Boolean isSaleMan = false;

    /**
     * TokenSingleton.getUserType() must return a non-null value here, since equals is called on
     * its result.
     */
    public CustomerOrderListsAdapter(Context context, List<OrderListFragment.OrderMultipleItem> data) {
        super(data);
        mContext = context;
        // The library picks the layout from each item's type and passes that layout id to
        // createBaseViewHolder, which is how the holder class gets matched to the item type.
        addItemType(OrderListFragment.OrderMultipleItem.SINGLE, R.layout.adapter_item_buyer_order_single);
        addItemType(OrderListFragment.OrderMultipleItem.LOTS, R.layout.adapter_item_buyer_order_lots);

        // user type "2" is a salesman, who gets no action button
        if(TokenSingleton.getUserType().equals("2")){
            isSaleMan = true;
        }
    }

    /**
     * Returning the holder subclasses here is what makes the casts in convert valid. Any layout
     * added with addItemType needs a matching branch here, because otherwise no holder is created
     * for it.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        if (layoutResId == R.layout.adapter_item_buyer_order_single) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_buyer_order_single, parent, false);
            OrderListHolder holder = new OrderListHolder(view);
            return holder;
        } else if (layoutResId == R.layout.adapter_item_buyer_order_lots) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_buyer_order_lots, parent, false);
            OrderListLotsHolder holder = new OrderListLotsHolder(view);
            return holder;
        } else {
            return null;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderListFragment.OrderMultipleItem item) {
        OrderListHolder holder;
        OrderListLotsHolder holderLots;
        // The view type equals the item type registered in the constructor, so SINGLE rows arrive
        // with an OrderListHolder and LOTS rows with an OrderListLotsHolder.
        switch (helper.getItemViewType()) {
            case OrderListFragment.OrderMultipleItem.SINGLE:
                holder = (OrderListHolder) helper;
                final OrderListVo.ListBean bean = item.getmBean();
                holder.tv_order_sn.setText("订单编码：" + bean.getOrder_sn());

                List<OrderListVo.ListBean.GoodsListBean> goodsList = bean.getGoods_list();
                // The goods picture, name, price and quantity are filled only when the order has
                // exactly one goods entry.
                if(goodsList.size() == 1){
                    final  OrderListVo.ListBean.GoodsListBean goods = goodsList.get(0);
                    ImageLoaderUtils.loadImgWithPre(mContext, goods.getThumb(), holder.img_goods_pic);
                    holder.tv_goods_name.setText(goods.getGoods_name());
                    // A goods price of 12.50 gives the text ¥12.50, and a goods number of 3 gives
                    // x3 on the line below.
                    StringBuffer sbPrice = new StringBuffer().append("¥").append(goods.getGoods_price());
                    holder.tv_goods_price.setText(sbPrice.toString());
                    holder.tv_num.setText("x"+goods.getGoods_number());
                }
                // The goods count in a single row is the fixed text 1, not the size of the goods
                // list.
                holder.tv_goods_num.setText("1");
                holder.tv_order_count.setText(mContext.getResources().getString(R.string.sys)+bean.getTotal_fee());

                // Rows are recycled, so the button is first reset: hidden, with no listener,
                // primary text color and the stroked background. Without this reset, a row reused
                // from an awaiting-receipt order would keep that order's visible button and its
                // click target.
                holder.tv_action.setVisibility(View.INVISIBLE);
                holder.tv_action.setOnClickListener(null);
                holder.tv_action.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                holder.tv_action.setBackground(DrawableUtils.getDrawable(mContext,R.drawable.shape_stroke_maincolor));
                // Statuses 0 to 4 each set their own text. Any other value leaves the status text
                // from the previous bind and keeps the button hidden.
                switch (item.getmBean().getOrder()){
                    case 0:
                        holder.tv_order_cancle.setText("订单已取消");
                        break;
                    case 1:
                        holder.tv_order_cancle.setText("待付款");
                        // The button slot shows the order's date with no background, and it has no
                        // click action because the listener stays null from the reset.
                        holder.tv_action.setVisibility(View.VISIBLE);
                        holder.tv_action.setBackground(null);
                        holder.tv_action.setText(bean.getDate());
                        SharePreferenceUtils.getBoolean(mContext, item.getmBean().getOrder_id(), true);
                        break;
                    case 2:
                        holder.tv_order_cancle.setText("待收货");
                        holder.tv_action.setVisibility(View.VISIBLE);
                        holder.tv_action.setText("验货清单");
                        // The bean is read when the button is tapped, and the inspection list
                        // opens for this order and its supplier.
                        holder.tv_action.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CheckOrderActivity.start(mContext, item.getmBean().getOrder_id(),item.getmBean().getSupplier_id());
                            }
                        });
                        break;
                    case 3:
                        holder.tv_order_cancle.setText("待评价");
                        holder.tv_action.setVisibility(View.VISIBLE);
                        holder.tv_action.setText(mContext.getResources().getString(R.string.pingjia_cn));
                        // Opens the goods review screen for this order id.
                        holder.tv_action.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GoodsCommentActivity.start(mContext,item.getmBean().getOrder_id());
                            }
                        });
                        break;
                    case 4:
                        holder.tv_order_cancle.setText("已完成");

                        // Copied into a final local so the click listener branches on the value
                        // seen at bind time.
                        final int invoices = item.getmBean().getInvoices();
                        // An invoice value of 1 hides the button. A value of 0 leads a tap to
                        // InvoiceListActivity, and a value such as 2 leads it to
                        // InvoiceWritingActivity.
                        if (invoices != 1) {
                            holder.tv_action.setVisibility(View.VISIBLE);
                            holder.tv_action.setText("补开发票");
                            holder.tv_action.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(invoices == 0){
                                        InvoiceListActivity.start(mContext, item.getmBean().getInvoices(), item.getmBean().getOrder_id());
                                    }else{
                                        InvoiceWritingActivity.start(mContext, item.getmBean().getInvoices(), item.getmBean().getOrder_id());
                                    }
                                }
                            });
                        }else{
                            // INVISIBLE rather than GONE keeps the button's space in the layout.
                            holder.tv_action.setVisibility(View.INVISIBLE);
                        }

                        break;
                }
                break;
            case OrderListFragment.OrderMultipleItem.LOTS:
                holderLots = (OrderListLotsHolder) helper;
                OrderListVo.ListBean beanLots = item.getmBean();
                holderLots.tv_order_sn.setText("订单编码：" + beanLots.getOrder_sn());

                List<OrderListVo.ListBean.GoodsListBean> goodsLotsList = beanLots.getGoods_list();
                // A new horizontal layout manager and thumbnail adapter are made on every bind, so
                // a recycled row never keeps the previous order's thumbnails.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holderLots.recyclerView.setLayoutManager(linearLayoutManager);
                // Captured at bind time. The thumbnail listener reports this value, which is the
                // outer row's position, never the index of the tapped thumbnail.
                final int adapterPosition = helper.getAdapterPosition();
                ImgAdapter imgAdapter = new ImgAdapter(R.layout.item_imageview, goodsLotsList);
                imgAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if(mListener != null){
                            mListener.onRecyclerViewClick(adapterPosition);
                        }
                    }
                });
                holderLots.recyclerView.setAdapter(imgAdapter);
                holderLots.tv_order_count.setText(mContext.getResources().getString(R.string.sys)+beanLots.getTotal_fee());
                // Unlike the single row, the count here is the number of goods entries, for
                // example 4 for four goods.
                holderLots.tv_goods_num.setText(""+goodsLotsList.size());

                holderLots.tv_action.setVisibility(View.INVISIBLE);
                holderLots.tv_action.setOnClickListener(null);
                holderLots.tv_action.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                holderLots.tv_action.setBackground(DrawableUtils.getDrawable(mContext,R.drawable.shape_stroke_maincolor));
                switch (item.getmBean().getOrder()){
                    case 0:
                        // Only this cancelled case sets the status text visible explicitly.
                        holderLots.tv_order_cancle.setVisibility(View.VISIBLE);
                        holderLots.tv_order_cancle.setText("订单已取消");
                        break;
                    case 1:
                        holderLots.tv_order_cancle.setText("待付款");
                        holderLots.tv_action.setVisibility(View.VISIBLE);
                        // Shows the order's date with no background and no click action, as in the
                        // single row's awaiting-payment case.
                        holderLots.tv_action.setText(beanLots.getDate());
                        holderLots.tv_action.setBackground(null);
                        break;
                    case 2:
                        holderLots.tv_order_cancle.setText("待收货");
                        holderLots.tv_action.setVisibility(View.VISIBLE);
                        holderLots.tv_action.setText("验货清单");
                        holderLots.tv_action.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CheckOrderActivity.start(mContext, item.getmBean().getOrder_id(),item.getmBean().getSupplier_id());
                            }
                        });
                        break;
                    case 3:
                        holderLots.tv_order_cancle.setText("待评价");
                        holderLots.tv_action.setVisibility(View.VISIBLE);
                        holderLots.tv_action.setText(mContext.getResources().getString(R.string.pingjia_cn));
                        holderLots.tv_action.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GoodsCommentActivity.start(mContext,item.getmBean().getOrder_id());
                            }
                        });
                        break;
                    case 4:

                        holderLots.tv_order_cancle.setText("已完成");

                        final int invoices = item.getmBean().getInvoices();
                        // As in the single-goods row, 0 opens the invoice list and any other value
                        // than 1 opens invoice writing, both with the order's own value.
                        if (invoices != 1) {
                            holderLots.tv_action.setVisibility(View.VISIBLE);
                            holderLots.tv_action.setText("补开发票");
                            holderLots.tv_action.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(invoices == 0){
                                        InvoiceListActivity.start(mContext, item.getmBean().getInvoices(), item.getmBean().getOrder_id());
                                    }else{
                                        InvoiceWritingActivity.start(mContext, item.getmBean().getInvoices(), item.getmBean().getOrder_id());
                                    }
                                }
                            });
                        }else{
                            holderLots.tv_action.setVisibility(View.INVISIBLE);
                        }

                        break;
                }
                break;
        }

        // Runs after the status switch, so it overrides any button the switch made visible, in
        // either row kind.
        if(isSaleMan){
            helper.setVisible(R.id.tv_action, false);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops thumbnail taps from being reported.
     */
    public void setOnRecyclerViewClickListener(OnRecyclerViewClickListener listener){
        mListener = listener;
    }

    /**
     * Receives the adapter position of the order row whose thumbnail strip was tapped.
     */
    public interface OnRecyclerViewClickListener{
        void onRecyclerViewClick(int position);
    }

    /**
     * Looks its views up once when the row is inflated, so each bind sets them directly.
     */
    class OrderListHolder extends BaseViewHolder {
        TextView tv_order_sn;
        TextView tv_order_cancle;
        ImageView img_goods_pic;
        TextView tv_goods_name;
        TextView tv_goods_price;
        TextView tv_order_count;
        TextView tv_action;
        LinearLayout ll_single_goods;
        TextView tv_goods_num;
        TextView tv_num;

        public OrderListHolder(View itemView) {
            super(itemView);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            img_goods_pic = (ImageView) itemView.findViewById(R.id.img_goods_pic);
            tv_order_sn = (TextView) itemView.findViewById(R.id.tv_order_sn);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_goods_num = (TextView) itemView.findViewById(R.id.tv_goods_num);
            tv_goods_price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tv_order_count = (TextView) itemView.findViewById(R.id.tv_order_count);
            tv_action = (TextView) itemView.findViewById(R.id.tv_action);
            ll_single_goods = (LinearLayout) itemView.findViewById(R.id.ll_single_goods);
            tv_order_cancle = (TextView) itemView.findViewById(R.id.tv_order_cancle);
        }
    }

    /**
     * Holds the thumbnail list (view id recyclerview) together with the order number, status,
     * goods count, total and action views.
     */
    class OrderListLotsHolder extends BaseViewHolder {
        TextView tv_order_sn;
        TextView tv_order_cancle;
        MyRecyclerView recyclerView;
        TextView tv_goods_num;
        TextView tv_order_count;
        TextView tv_action;
        LinearLayout ll_single_goods;
        ImageView img_goods_pic;

        public OrderListLotsHolder(View itemView) {
            super(itemView);
            tv_order_cancle = (TextView) itemView.findViewById(R.id.tv_order_cancle);
            tv_order_sn = (TextView) itemView.findViewById(R.id.tv_order_sn);
            recyclerView = (MyRecyclerView) itemView.findViewById(R.id.recyclerview);
            tv_goods_num = (TextView) itemView.findViewById(R.id.tv_goods_num);
            tv_order_count = (TextView) itemView.findViewById(R.id.tv_order_count);
            tv_action = (TextView) itemView.findViewById(R.id.tv_action);
            ll_single_goods = (LinearLayout) itemView.findViewById(R.id.ll_single_goods);
        }
    }

    /**
     * A non-static inner class, so it can reach the outer adapter's members. Each instance serves
     * the goods list of one order.
     */
    public class ImgAdapter extends BaseQuickAdapter<OrderListVo.ListBean.GoodsListBean, BaseViewHolder> {

        public ImgAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListVo.ListBean.GoodsListBean item) {
            ImageLoaderUtils.loadImgWithPre(mContext, item.getThumb(), (ImageView) helper.getView(R.id.img_goods_pic));
            // Every thumbnail gets 12dp left and 10dp top and bottom padding, and only the last
            // one also gets 12dp right. With three thumbnails, each gap between them is 12dp and
            // the strip ends with 12dp after the third.
            if (helper.getAdapterPosition() == (getData()).size() - 1) {
                helper.getConvertView().setPadding(DensityUtil.dip2px(mContext, 12), DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 12), DensityUtil.dip2px(mContext, 10));
            } else {
                helper.getConvertView().setPadding(DensityUtil.dip2px(mContext, 12), DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 0), DensityUtil.dip2px(mContext, 10));
            }
        }
    }
}
