/*
 * Lists the goods of an order preview in a RecyclerView. Each row shows the thumbnail, the name,
 * the price prefixed with the R.string.sys text and the quantity as "x n". The list is kept as
 * passed, and a null list yields zero rows.
 */
package com.test.cheng.practice.adapter.customer.payment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.OrderPreviewVo;
import com.test.cheng.practice.utils.ImageLoaderUtils;

import java.util.List;

/**
 * @对订单支付的确认订单下的购买的商品列表的adapter
 *
 * @const: PaymentAdapter(Context mContext, List<OrderPreviewVo.GoodsListBean> goods_list)
 *
 */

public class PaymentAdapter extends
		RecyclerView.Adapter<PaymentAdapter.ProdectHolder> {

	private Context mContext; // 上下文
	/**
	 * May be null; getItemCount reports that as empty.
	 */
	private List<OrderPreviewVo.GoodsListBean> goods_list; // 商品列表

	public PaymentAdapter(Context mContext,
			List<OrderPreviewVo.GoodsListBean> goods_list) {
		this.mContext = mContext;
		this.goods_list = goods_list;
	}

	@Override
	public ProdectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// With attachToRoot false, the parent only supplies layout params, and RecyclerView
		// attaches the row itself.
		return new ProdectHolder(LayoutInflater.from(mContext).inflate(
				R.layout.adapter_item_payment, parent, false));
	}

	@Override
	public void onBindViewHolder(ProdectHolder holder, int position) {
		OrderPreviewVo.GoodsListBean bean = goods_list.get(position);
		ImageLoaderUtils.loadImgWithPre(mContext,bean.getGoods_thumb(),holder.img_goods_pic);
		holder.tv_goods_name.setText(bean.getGoods_name());
		// A price of 12.50 shows as the sys string directly followed by 12.50, with no space.
		holder.tv_goods_price.setText(mContext.getString(R.string.sys)+bean.getGoods_price());
		// A quantity of 3 shows as "x 3".
		holder.tv_goods_num.setText("x "+bean.getGoods_number());
	}

	@Override
	public int getItemCount() {
		return goods_list == null   ? 0 : goods_list.size();
	}


	/**
	 * Looks up the four row views once per inflated row, so binding skips findViewById.
	 */
	class ProdectHolder extends RecyclerView.ViewHolder {

		ImageView img_goods_pic; // 商品图片
		TextView tv_goods_name; // 商品名称
		TextView tv_goods_price; // 商品价格
		TextView tv_goods_num; // 购买数量

		public ProdectHolder(View itemView) {
			super(itemView);
			img_goods_pic = (ImageView) itemView.findViewById(R.id.img_goods_pic);
			tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
			tv_goods_price = (TextView) itemView.findViewById(R.id.tv_goods_price);
			tv_goods_num = (TextView) itemView.findViewById(R.id.tv_goods_num);
		}
	}

}
