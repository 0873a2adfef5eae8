/*
 * Adapter that renders seller goods search results in a RecyclerView and lets the seller take
 * goods down, put them up, edit price and stock, or share them from each row. onBindViewHolder
 * reads one bean from the list it was given and picks the row's buttons from that bean's status
 * string: "3" gets a take-down button and a share button, "1" and "2" get put-up plus an
 * edit-price-and-stock dialog, and anything else gets put-up plus share. GoodsRequest calls run
 * asynchronously; on success their callbacks change the captured bean in place and call
 * notifyDataSetChanged so the row rebinds with the new status, price or stock. Status changes, and
 * edits made on status "2" rows, also post FreshSellsEvent on the default EventBus. Tapping the
 * row body opens the detail screen through the holder's own click handler, and sharing is handed
 * to an optional listener by adapter position.
 */
package com.test.cheng.practice.adapter.seller.goodsmanage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.GoodsManageVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.event.FreshSellsEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.GoodsRequest;
import com.test.cheng.practice.utils.DialogUtils;
import com.test.cheng.practice.utils.ImageLoaderUtils;
import com.test.cheng.practice.utils.MyBigDecimal;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.utils.TypeUtils;
import com.test.cheng.practice.view.seller.GoodsManageDetailActivity;
import com.test.cheng.practice.widget.RoundCornerDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SellGoodsSearchAdapter extends RecyclerView.Adapter<SellGoodsSearchAdapter.GoodsCheckStatusHolder> {

    private Context context;
    /**
     * Held by reference and never copied, so bean changes made by callbacks and setCheckAll are
     * visible to whoever supplied the list.
     */
    private List<GoodsManageVo.ListBean> list;
    private IGoodsManageListener iCheckStatusListener;
    /**
     * Receives share taps; while null, the share button does nothing.
     */
    private OnShareClickListenr mlistenr;




    /**
     * getItemCount tolerates a null list, but onBindViewHolder and setCheckAll call methods on it
     * directly, so it must be non-null once rows are bound.
     */
    public SellGoodsSearchAdapter(Context context, List<GoodsManageVo.ListBean> list) {
        this.context = context;
        this.list=list;
    }

    @Override
    public GoodsCheckStatusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false applies the parent's layout params while
        // leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_in_search, parent, false);
        return new GoodsCheckStatusHolder(view);
    }

    @Override
    public void onBindViewHolder(final GoodsCheckStatusHolder holder, final int position) {
        // Click handlers below capture this bean; status and edit success callbacks update it, not
        // the row at the bind-time position.
        final GoodsManageVo.ListBean vo = list.get(position);
        // The status must be non-null because equals is called on it, and it is compared only
        // against the exact strings "3", "1" and "2".
        final String status = vo.getStatus();

        ImageLoaderUtils.loadImgWithPre(context, vo.getGoods_img(),  holder.img_goods_pic);
        holder.tv_goods_name.setText(vo.getGoods_name());
        holder.tv_goods_netprice.setText("¥"+vo.getGoods_price());
        // The market price is narrowed to a float before MyBigDecimal.getDecimal formats it, so it
        // must be non-null.
        holder.tv_goods_storeprice.setText("建议售价：¥"+ MyBigDecimal.getDecimal(vo.getMarket_price().floatValue()));
        holder.tv_kucun.setText("库存："+vo.getGoods_number()+vo.getUnit());
        holder.tv_already_sell.setText("已销售："+vo.getCount()+vo.getUnit());

        // Each bind replaces the listeners on the reused views, so a recycled holder never keeps a
        // previous bean's handlers.
        if (status.equals("3")){
            holder.tvShangXiajia.setText(context.getResources().getString(R.string.xiajia));
            holder.tvShangXiajia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Code 2 is sent for take-down; on success the bean's status becomes "2" and
                    // the full rebind turns this button into put-up.
                    GoodsRequest.goodsStatusManage(vo.getGoods_id(),2).enqueue(new BaseCallback<Result<Object>>() {
                        @Override
                        protected void success(Result<Object> result) {
                            vo.setStatus("2");
                            EventBus.getDefault().post(new FreshSellsEvent());
                            notifyDataSetChanged();
                        }
                    });
                }
            });

        }else {
            holder.tvShangXiajia.setText(context.getResources().getString(R.string.shangjia));
            holder.tvShangXiajia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The check compares the stock string with "0" exactly, so any other text,
                    // such as an empty string, lets the code-3 request go out.
                    if (vo.getGoods_number().equals("0")){
                        ToastUtils.show(context,"库存为0的商品请编辑库存后再上架");
                    }else {
                        GoodsRequest.goodsStatusManage(vo.getGoods_id(),3).enqueue(new BaseCallback<Result<Object>>() {
                            @Override
                            protected void success(Result<Object> result) {
                                // A successful put-up moves the bean to status "3", which swaps
                                // this row to the take-down button and the share action on rebind.
                                vo.setStatus("3");
                                EventBus.getDefault().post(new FreshSellsEvent());
                                notifyDataSetChanged();
                            }
                        });
                    }

                }
            });
        }
       // The "1" and "2" branches build the same edit dialog; only the status "2" success callback
       // also posts FreshSellsEvent. No click listener is set on the left button here, so a tap on
       // it reaches only what the row itself handles.
       if (status.equals("1")) {
            holder.tv_action_left.setVisibility(View.VISIBLE);
            holder.tv_action_right.setVisibility(View.VISIBLE);
            holder.tv_action_left.setText(context.getString(R.string.looks_detail));
            holder.tv_action_right.setText(context.getString(R.string.edit_intext));
            holder.tv_action_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new dialog view and dialog are built on every tap, so no field state
                    // carries over between edits.
                    final View dialogView = View.inflate(context, R.layout.dialog_editnumber, null);
                    final RoundCornerDialog dialog = DialogUtils.getRoundDialog(context, dialogView, -1, TypeUtils.dip2px(context, 300), Gravity.CENTER, -1);
                    TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
                    tvTitle.setText(vo.getGoods_name());
                    final TextView tvUnit = (TextView) dialogView.findViewById(R.id.tv_unit);
                    tvUnit.setText(vo.getUnit());
                    TextView tvJianyi = (TextView) dialogView.findViewById(R.id.tv_jianyi);
                    tvJianyi.setText(MyBigDecimal.getDecimal(vo.getMarket_price().floatValue()));
                    final EditText editText = (EditText) dialogView.findViewById(R.id.et_goods_price);
                    final EditText editKucun = (EditText) dialogView.findViewById(R.id.et_goods_kucun);
                    editKucun.setText(vo.getGoods_number());
                    // Puts the cursor after the prefilled stock text; getGoods_number must be
                    // non-null for length().
                    editKucun.setSelection(vo.getGoods_number().length());
                    // The stored price string is parsed here, outside the try below, so a
                    // non-numeric stored price throws from this click handler instead of showing
                    // the error toast.
                    String decimal = MyBigDecimal.getDecimal(Double.parseDouble(vo.getGoods_price()));
                    editText.setText(decimal);
                    editText.setSelection(decimal.length());
                    dialogView.findViewById(R.id.tv_dialog_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog stays open until the request succeeds, so the values can
                            // be corrected or sent again.
                            final String trim = editText.getText().toString().trim();
                            // An empty price field returns silently and leaves the dialog open.
                            if (trim==null||trim.equals("")){
                                return;
                            }
                            // NumberFormatException from either field lands here and shows a message.
                            // For example, a stock of "1.5" fails Integer.parseInt and nothing is
                            // sent.
                            try {
                                final double price = Double.parseDouble(trim);
                                // Any input that parses to zero, for example "0.00", is rejected
                                // with a toast before any request is made.
                                if (price==0){
                                    ToastUtils.show(context,"请输入价格");
                                }else {
                                    editKucun.getText();
                                    // An empty stock field is sent as 0. For example, "" becomes
                                    // kucun 0 and the request carries "0", while "-3" parses and
                                    // is sent as is.
                                    int kucun = editKucun.getText().toString().trim().equals("")?0:Integer.parseInt(editKucun.getText().toString().trim());
                                    // The final copy lets the anonymous callback read the stock
                                    // value.
                                    final int kucun2 = kucun;
                                    // The request carries the trimmed price text exactly as typed,
                                    // but on success the bean stores
                                    // MyBigDecimal.getDecimal(price). A typed "12.5" is therefore
                                    // sent as "12.5" and stored in whatever form getDecimal
                                    // produces.
                                    GoodsRequest.editGoodsInfo(vo.getGoods_id(),kucun+"",trim).enqueue(new BaseCallback<Result<Object>>() {
                                        @Override
                                        protected void success(Result<Object> result) {
                                            ToastUtils.show(context,"修改成功");
                                            vo.setGoods_price(MyBigDecimal.getDecimal(price));
                                            vo.setGoods_number(kucun2+"");
                                            notifyDataSetChanged();
                                            // Dismissal happens only on success; failed() only
                                            // shows a toast, so the dialog stays up for a retry.
                                            dialog.dismiss();
                                        }

                                        @Override
                                        protected void failed(String errorMsg) {
                                            ToastUtils.show(context,"修改失败,请重试");
                                        }
                                    });
                                }
                            }catch (Exception e){
                                ToastUtils.show(context,"请输入正确的价格和库存");
                            }
                        }
                    });
                    dialogView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    // The dialog is shown only after all its fields and buttons are wired.
                    dialog.show();                }
            });
        } else if (status.equals("2")){
           holder.tv_action_left.setVisibility(View.VISIBLE);
           holder.tv_action_right.setVisibility(View.VISIBLE);
           holder.tv_action_left.setText(context.getString(R.string.looks_detail));
           holder.tv_action_right.setText(context.getString(R.string.edit_intext));
           holder.tv_action_right.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   final View dialogView = View.inflate(context, R.layout.dialog_editnumber, null);
                   final RoundCornerDialog dialog = DialogUtils.getRoundDialog(context, dialogView, -1, TypeUtils.dip2px(context, 300), Gravity.CENTER, -1);
                   TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
                   tvTitle.setText(vo.getGoods_name());
                   final TextView tvUnit = (TextView) dialogView.findViewById(R.id.tv_unit);
                   tvUnit.setText(vo.getUnit());
                   TextView tvJianyi = (TextView) dialogView.findViewById(R.id.tv_jianyi);
                   tvJianyi.setText(MyBigDecimal.getDecimal(vo.getMarket_price().floatValue()));
                   final EditText editText = (EditText) dialogView.findViewById(R.id.et_goods_price);
                   final EditText editKucun = (EditText) dialogView.findViewById(R.id.et_goods_kucun);
                   editKucun.setText(vo.getGoods_number());
                   editKucun.setSelection(vo.getGoods_number().length());
                   String decimal = MyBigDecimal.getDecimal(Double.parseDouble(vo.getGoods_price()));
                   editText.setText(decimal);
                   editText.setSelection(decimal.length());
                   dialogView.findViewById(R.id.tv_dialog_sure).setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           final String trim = editText.getText().toString().trim();
                           if (trim==null||trim.equals("")){
                               return;
                           }
                           try {
                               final double price = Double.parseDouble(trim);
                               if (price==0){
                                   ToastUtils.show(context,"请输入价格");
                               }else {
                                   editKucun.getText();
                                   int kucun = editKucun.getText().toString().trim().equals("")?0:Integer.parseInt(editKucun.getText().toString().trim());
                                   final int kucun2 = kucun;
                                   GoodsRequest.editGoodsInfo(vo.getGoods_id(),kucun+"",trim).enqueue(new BaseCallback<Result<Object>>() {
                                       @Override
                                       protected void success(Result<Object> result) {
                                           ToastUtils.show(context,"修改成功");
                                           vo.setGoods_price(MyBigDecimal.getDecimal(price));
                                           vo.setGoods_number(kucun2+"");
                                           // Unlike the status "1" branch, a successful edit here
                                           // also notifies FreshSellsEvent subscribers.
                                           EventBus.getDefault().post(new FreshSellsEvent());
                                           notifyDataSetChanged();
                                           dialog.dismiss();
                                       }

                                       @Override
                                       protected void failed(String errorMsg) {
                                           ToastUtils.show(context,"修改失败,请重试");
                                       }
                                   });
                               }
                           }catch (Exception e){
                               ToastUtils.show(context,"请输入正确的价格和库存");
                           }
                       }
                   });
                   dialogView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           dialog.dismiss();
                       }
                   });
                   dialog.show();               }
           });
       }else {
           holder.tv_action_left.setVisibility(View.VISIBLE);
           holder.tv_action_right.setVisibility(View.VISIBLE);
           holder.tv_action_left.setText(context.getString(R.string.looks_detail));
           // Rows whose status is neither "1" nor "2" get share instead of edit.
           holder.tv_action_right.setText(context.getString(R.string.share_intext));
           holder.tv_action_right.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   if (mlistenr!=null){
                       // The position is read when the tap happens, not at bind time, so it
                       // follows moves. It can be -1 if the row is being removed, and that value
                       // is passed to the listener unchecked.
                       mlistenr.click(holder.getAdapterPosition());
                   }
               }
           });
       }
    }

    public void setOnShareClickListenr(OnShareClickListenr listener){
        this.mlistenr = listener;
    }

    /**
     * The callback receives an adapter position rather than a bean, so the receiver must index
     * into the same list this adapter shows.
     */
    public interface OnShareClickListenr{
        void click(int position);
    }

    //点击事件公用
    class GoodsCheckStatusHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
       TextView tvShangXiajia,tv_already_sell,tv_kucun;
        ImageView img_goods_pic;
        TextView tv_goods_name,tv_goods_netprice,tv_goods_storeprice,tv_action_right,tv_action_left;
        /**
         * Keeps the inflated row view; nothing in the shown code reads it.
         */
        private final View itemView1;

        public GoodsCheckStatusHolder(View itemView) {
            super(itemView);
            itemView1 = itemView;
            tvShangXiajia = (TextView) itemView.findViewById(R.id.tv_shangxiajia);
            tv_already_sell = (TextView) itemView.findViewById(R.id.tv_already_sell);
            tv_kucun = (TextView) itemView.findViewById(R.id.tv_kucun);
            img_goods_pic = (ImageView) itemView.findViewById(R.id.img_goods_pic);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_goods_netprice = (TextView) itemView.findViewById(R.id.tv_goods_netprice);
            tv_goods_storeprice = (TextView) itemView.findViewById(R.id.tv_goods_storeprice);
            tv_action_right = (TextView) itemView.findViewById(R.id.tv_action_right);
            tv_action_left = (TextView) itemView.findViewById(R.id.tv_action_left);
            // Only the row view is registered here, so onClick below fires for taps on the row
            // body and not for the buttons that have their own listeners.
            itemView.setOnClickListener( this);
        }

        @Override
        public void onClick(View view) {
            int adapterPosition = getAdapterPosition();
           // Skips taps when the position is RecyclerView's no-position value (-1) or past the end
           // of the list, for instance during a removal animation.
           if (adapterPosition<0||adapterPosition>=list.size()){
               return;
           }

            GoodsManageVo.ListBean bean = list.get(adapterPosition);
            // The switch has only a default branch, so every click that reaches here opens the
            // detail screen for the bean's goods id.
            switch (view.getId()) {
                default://详情界面

                    GoodsManageDetailActivity.start(context,bean.getGoods_id());
                    break;
            }
        }
    }

    //设置全部状态
    public void setCheckAll(boolean isCheck) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChecked(isCheck);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView binds nothing.
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces any listener set earlier.
     */
    public void setiCheckStatusListener(IGoodsManageListener iCheckStatusListener) {
        this.iCheckStatusListener = iCheckStatusListener;
    }


    /**
     * Declares a selection callback and an edit-dialog callback; nothing in the shown adapter code
     * calls either one.
     */
    public interface IGoodsManageListener {
        //选中的条目
        void callback(List<GoodsManageVo.ListBean> ORDERDetailBeen);

        //修改价格库存等
        void showEditDialog(String title, String unit, String jianyi, String kucun, String price, String goodsId);
    }

    /**
     * Returns the whole backing list by reference, unchecked beans included, so changes made
     * through it affect this adapter's rows.
     */
    public List<GoodsManageVo.ListBean> getCheckedList() {
        return list;
    }

}
