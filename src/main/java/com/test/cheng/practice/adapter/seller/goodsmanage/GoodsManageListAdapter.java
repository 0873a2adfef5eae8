/*
 * Binds a seller's goods list into RecyclerView rows showing image, name, price, suggested price,
 * stock and sold count, each with a checkbox and two action labels. The status passed to the
 * constructor fixes the right-hand action for every row. For 1 or 2 it opens a dialog that edits
 * price and stock through GoodsRequest.editGoodsInfo and writes the result back into the row's
 * bean; for any other value it hands the row position to the share listener. Checked state lives
 * in the beans rather than the views: the holder's click handler flips it and reports the whole
 * list to the check listener, and setCheckAll and getCheckedList work on that same list. Tapping a
 * row elsewhere opens GoodsManageDetailActivity for that goods id.
 */
package com.test.cheng.practice.adapter.seller.goodsmanage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.GoodsManageVo;
import com.test.cheng.practice.model.bean.Result;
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

public class GoodsManageListAdapter extends RecyclerView.Adapter<GoodsManageListAdapter.GoodsCheckStatusHolder> {
    private Context context;
    private List<GoodsManageVo.ListBean> list;
    /**
     * Chooses the right-hand action for all rows. 1 or 2 opens the edit dialog and any other value
     * shows share; it is set only in the constructor.
     */
    private int status;
    /**
     * May stay null, in which case share taps do nothing.
     */
    private OnShareClickListenr mlistenr;

    public void setOnShareClickListenr(OnShareClickListenr listenr) {
        this.mlistenr = listenr;
    }

    /**
     * The list is kept by reference, not copied, so the adapter reads and changes the caller's own
     * beans (checked flag, price, stock).
     */
    public GoodsManageListAdapter(Context context,List<GoodsManageVo.ListBean> list,int status) {
        this.context = context;
        this.list = list;
        this.status = status;
    }

    /**
     * Receives the adapter position of the row whose share label was tapped, taken at tap time.
     */
    public interface OnShareClickListenr{
        void click(int position);

    }



    @Override
    public GoodsCheckStatusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsCheckStatusHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_goodsmanage, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsCheckStatusHolder holder, final int position) {
        // Declared final so the dialog listeners below capture this row's bean; a successful edit
        // writes straight into it.
        final GoodsManageVo.ListBean vo = list.get(position);
        holder.chb_item.setChecked(list.get(position).isChecked());
        ImageLoaderUtils.loadImgWithPre(context, vo.getGoods_img(), holder.img_goods_pic);
        holder.tv_goods_name.setText(vo.getGoods_name());
        holder.tv_goods_netprice.setText("¥"+vo.getGoods_price());
        holder.tv_goods_storeprice.setText("建议售价：¥"+ MyBigDecimal.getDecimal(vo.getMarket_price().floatValue()));
        holder.tv_kucun.setText("库存："+vo.getGoods_number()+vo.getUnit());
        holder.tv_already_sell.setText("已销售：" + vo.getCount() + vo.getUnit());

        // Because status never changes after construction, every row takes the same branch here.
        // Status 1 and 2 share the edit flow and differ only in cursor placement.
        if(status == 1){
            holder.tv_action_left.setVisibility(View.VISIBLE);
            holder.tv_action_right.setVisibility(View.VISIBLE);
            holder.tv_action_left.setText(context.getString(R.string.looks_detail));
            holder.tv_action_right.setText(context.getString(R.string.edit_intext));
            // Holders are reused for other rows, so a fresh listener is set on every bind to
            // replace the old one and capture the current row's bean.
            holder.tv_action_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final View dialogView = View.inflate(context, R.layout.dialog_editnumber, null);
                    // The dialog width is 300 dp converted to pixels for the current screen
                    // density by dip2px.
                    final RoundCornerDialog dialog = DialogUtils.getRoundDialog(context, dialogView, -1,TypeUtils.dip2px(context,300), Gravity.CENTER,-1);
                    TextView tvTitle = dialogView.findViewById(R.id.tv_title);
                    tvTitle.setText(vo.getGoods_name());
                    final TextView tvUnit = dialogView.findViewById(R.id.tv_unit);
                    tvUnit.setText(vo.getUnit());
                    final TextView tvJianyi = dialogView.findViewById(R.id.tv_jianyi);
                    tvJianyi.setText(MyBigDecimal.getDecimal(vo.getMarket_price().floatValue()));
                    final EditText editText = dialogView.findViewById(R.id.et_goods_price);
                    final EditText editKucun = dialogView.findViewById(R.id.et_goods_kucun);
                    editKucun.setText(vo.getGoods_number());
                    // The stored price string is reformatted through MyBigDecimal before being
                    // shown, so the field shows the same format the bean receives after a
                    // successful save.
                    editText.setText(MyBigDecimal.getDecimal(Double.parseDouble(vo.getGoods_price())));
                    dialogView.findViewById(R.id.tv_dialog_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog stays open until the request succeeds, so the values can
                            // be corrected or sent again.
                            // Non-numeric price or stock text throws NumberFormatException, which
                            // is caught here. Nothing is sent and a message is shown.
                            try {
                                  final String trim = editText.getText().toString().trim();
                                if (null != trim && !trim.equals("")) {
                                   final double price = Double.parseDouble(trim);
                                   // A price that parses to zero, such as "0" or "0.00", is
                                   // rejected with a prompt and nothing is sent. Empty price text
                                   // fails the check above and is ignored without any message.
                                   if(price == 0){
                                       ToastUtils.show(context,"请输入价格");
                                       return;
                                   }
                                    // Empty stock text is sent as 0. For example, "" becomes 0 and
                                    // "15" becomes 15.
                                    final int kucun = editKucun.getText().toString().trim().equals("")?0: Integer.parseInt(editKucun.getText().toString().trim());
                                                      // Sends the goods id, the stock as a string and the
                                                      // price text exactly as typed, such as "12.5". The
                                                      // callback runs when the request completes, so the
                                                      // dialog remains interactive meanwhile.
                                                      GoodsRequest.editGoodsInfo(vo.getGoods_id(),String.valueOf(kucun),trim).enqueue(new BaseCallback<Result<Object>>() {
                                        @Override
                                        protected void success(Result<Object> result) {
                                            ToastUtils.show(context,"修改成功");
                                            // Writes to the bean this row was bound to.
                                            vo.setGoods_price(MyBigDecimal.getDecimal(price));
                                            vo.setGoods_number(""+kucun);
                                            // Rebinds every row from the beans, so the edited row
                                            // shows the new price and stock.
                                            notifyDataSetChanged();
                                            dialog.dismiss();
                                        }

                                        @Override
                                        protected void failed(String errorMsg) {
                                            // The dialog is left open on failure, so the user can
                                            // retry without retyping.
                                            ToastUtils.show(context,"修改失败,请重试");
                                        }
                                    });

                                }
                            }catch (Exception e){
                                ToastUtils.show(context,"修改失败,请重试");
                            }

                        }
                    });

                    dialogView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel closes the dialog without touching the bean or sending
                            // anything.
                            dialog.dismiss();
                        }
                    });

                    dialog.show();

                }
            });
        }else if(status == 2 ){
            holder.tv_action_left.setVisibility(View.VISIBLE);
            holder.tv_action_right.setVisibility(View.VISIBLE);
            holder.tv_action_left.setText(context.getString(R.string.looks_detail));
            holder.tv_action_right.setText(context.getString(R.string.edit_intext));
            holder.tv_action_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final View dialogView = View.inflate(context, R.layout.dialog_editnumber, null);
                    final RoundCornerDialog dialog = DialogUtils.getRoundDialog(context, dialogView, -1,TypeUtils.dip2px(context,300), Gravity.CENTER,-1);
                    TextView tvTitle = dialogView.findViewById(R.id.tv_title);
                    tvTitle.setText(vo.getGoods_name());
                    final TextView tvUnit = dialogView.findViewById(R.id.tv_unit);
                    tvUnit.setText(vo.getUnit());
                    final TextView tvJianyi = dialogView.findViewById(R.id.tv_jianyi);
                    tvJianyi.setText(MyBigDecimal.getDecimal(vo.getMarket_price().floatValue()));
                    final EditText editText = dialogView.findViewById(R.id.et_goods_price);
                    final EditText editKucun = dialogView.findViewById(R.id.et_goods_kucun);
                    editKucun.setText(vo.getGoods_number());
                    // Setting the selection to the text length puts the cursor after the last
                    // character. For example, stock "25" places it at index 2.
                    editKucun.setSelection(vo.getGoods_number().length());
                    String decimal = MyBigDecimal.getDecimal(Double.parseDouble(vo.getGoods_price()));
                    editText.setText(decimal);
                    editText.setSelection(decimal.length());
                    dialogView.findViewById(R.id.tv_dialog_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                final String trim = editText.getText().toString().trim();
                                if (null != trim && !trim.equals("")) {
                                    final double price = Double.parseDouble(trim);
                                    if(price == 0){
                                        ToastUtils.show(context,"请输入价格");
                                        return;
                                    }
                                    final int kucun = editKucun.getText().toString().trim().equals("")?0: Integer.parseInt(editKucun.getText().toString().trim());
                                    GoodsRequest.editGoodsInfo(vo.getGoods_id(),String.valueOf(kucun),trim).enqueue(new BaseCallback<Result<Object>>() {
                                        @Override
                                        protected void success(Result<Object> result) {
                                            ToastUtils.show(context,"修改成功");
                                            vo.setGoods_price(MyBigDecimal.getDecimal(price));
                                            vo.setGoods_number(""+kucun);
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
                                ToastUtils.show(context,"修改失败,请重试");
                            }

                        }
                    });

                    dialogView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();

                }
            });
        }else {
            // Reached for any status other than 1 or 2. The right label offers sharing instead of
            // editing.
            holder.tv_action_left.setVisibility(View.VISIBLE);
            holder.tv_action_right.setVisibility(View.VISIBLE);
            holder.tv_action_left.setText(context.getString(R.string.looks_detail));
            holder.tv_action_right.setText(context.getString(R.string.share_intext));
            holder.tv_action_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mlistenr!=null){
                        // Reads the position at click time rather than using the bound position,
                        // so the listener gets the row's current place even after items above it
                        // moved.
                        mlistenr.click(holder.getAdapterPosition());
                    }

                }
            });
        }


    }

    /**
     * Only the beans change here; checkboxes already on screen show the new state the next time
     * their rows are bound.
     */
    public void setCheckAll(boolean isChecked) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChecked(isChecked);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    private IGoodsManageListener iCheckStatusListener;

    public void setiCheckStatusListener(IGoodsManageListener iCheckStatusListener) {
        this.iCheckStatusListener = iCheckStatusListener;
    }

    /**
     * callback is invoked with the full list after each checkbox toggle, so the receiver sees
     * every bean and its checked flag rather than only the changed one.
     */
    public interface IGoodsManageListener {
        void showEditDialog(String name,String price,String number,String unit,String jianyi,String goods_id);
        void callback(List<GoodsManageVo.ListBean> list);
    }

    /**
     * Returns the same list the adapter binds, with unchecked beans included, each carrying its
     * current checked flag.
     */
    public List<GoodsManageVo.ListBean> getCheckedList() {
        return list;
    }

    /**
     * One click handler serves both the checkbox frame and the whole row; the clicked view's id
     * decides between toggling the check and opening details.
     */
    class GoodsCheckStatusHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_already_sell;
        TextView tv_kucun;
        ImageView img_goods_pic;
        TextView tv_goods_name;
        TextView tv_goods_netprice;
        TextView tv_goods_storeprice;
        TextView tv_action_right;
        TextView tv_action_left;
        CheckBox chb_item;
        FrameLayout frame_ckb;
        private final View itemView1;

        public GoodsCheckStatusHolder(View itemView) {
            super(itemView);
            itemView1 = itemView;
            tv_already_sell = itemView.findViewById(R.id.tv_already_sell);
            tv_kucun = itemView.findViewById(R.id.tv_kucun);
            img_goods_pic = itemView.findViewById(R.id.img_goods_pic);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_netprice = itemView.findViewById(R.id.tv_goods_netprice);
            tv_goods_storeprice = itemView.findViewById(R.id.tv_goods_storeprice);
            tv_action_right = itemView.findViewById(R.id.tv_action_right);
            tv_action_left = itemView.findViewById(R.id.tv_action_left);
            chb_item = itemView.findViewById(R.id.chb_item);
            frame_ckb = itemView.findViewById(R.id.frame_ckb);
            // The frame around the checkbox takes the tap that toggles selection; the row itself
            // is registered just below.
            frame_ckb.setOnClickListener(this);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Skips clicks when the holder has no valid position, such as -1 while the row is
            // being removed, or one past the list's end.
            if (position >= 0 && position < list.size()) {
                GoodsManageVo.ListBean bean = list.get(position);
                boolean b = false;
                switch (v.getId()) {
                    case R.id.frame_ckb:
                        // The new state is the inverse of what the checkbox shows now. For
                        // example, an unchecked box yields true.
                        b = !chb_item.isChecked();
                        // The bean must be updated before notifyItemChanged, because rebinding
                        // sets the checkbox from the bean's isChecked.
                        list.get(getAdapterPosition()).setChecked(b);
                        chb_item.setChecked(b);
                        notifyItemChanged(position);
                        if (null != iCheckStatusListener) {
                            // The listener receives the whole list, not just the toggled bean.
                            iCheckStatusListener.callback(list);
                        }
                        break;
                    default:
                        // Any click not on the checkbox frame, which here means the row itself,
                        // opens the detail screen for this bean's goods id.
                        GoodsManageDetailActivity.start(context, bean.getGoods_id());
                        break;
                }
            }
        }
    }
}
