/*
 * Binds the rows of an order-check list and offers a bottom dialog for editing one item's
 * quantity. Each row shows the goods image, name, expected quantity and unit labels, two quantity
 * fields and a checkbox. Edits to the first field are written back to the item as text, and
 * checkbox toggles set the item's checked flag. Both kinds of change call the single
 * OnOrderChangedListener. showEditGoodsNumWindow splits a quantity into whole wholesale units plus
 * leftover minimum units, recomputes the price total after each change, and on commit copies both
 * counts into the item and two row TextViews. The fields num and num02 are shared: every row
 * watcher writes num, and the dialog reloads both fields when it opens.
 */
package com.test.cheng.practice.adapter.customer.personalcenter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.CheckOrderlist;
import com.test.cheng.practice.utils.DeviceUtils;
import com.test.cheng.practice.utils.DialogUtils;
import com.test.cheng.practice.utils.ImageLoaderUtils;
import com.test.cheng.practice.utils.MyBigDecimal;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.utils.TypeUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.widget.RoundCornerDialog;

import java.util.List;

public class CheckOrderAdapter extends BaseQuickAdapter<CheckOrderlist.ListBean, BaseViewHolder> {

    /**
     * Used for image loading, toasts, inflation and the input-method service. The dialog path
     * casts it to BaseActivity to read the screen width, so there it must be that activity.
     */
    private Context               mContext;
    /**
     * Count in wholesale units. This one field is shared by every row's watcher and by the dialog,
     * so it holds whatever was parsed or set last.
     */
    private int num = 0;
    /**
     * Count of leftover minimum units, read and changed only by the dialog.
     */
    private int num02 = 0;
    /**
     * Single receiver of change notifications. It may be null, and every call site checks for that
     * first.
     */
    private OnOrderChangedListener mOnOrderChangedListener;
    public CheckOrderAdapter(@Nullable List<CheckOrderlist.ListBean> data, Context context) {
        super(R.layout.adapter_item_check, data);
        this.mContext = context;
    }

    /**
     * Detaches the checkbox listener when a view is recycled. Otherwise the setChecked call in the
     * next convert would fire the old listener and write into whichever item sits at the holder's
     * position.
     */
    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        holder.setOnCheckedChangeListener(R.id.chb_goods, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CheckOrderlist.ListBean item) {
        ImageLoaderUtils.loadImgWithPre(mContext, item.getGoods_thumb(), (ImageView) helper.getView(R.id.img_goods_pic));
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        // The unit is concatenated directly, so a null wholesale unit is shown as the text "null"
        // here, even though the label below is blanked.
        helper.setText(R.id.tv_should_receive, "应收  " + item.getNum() + item.getWholesale_unit());
        // An empty string is set explicitly when the unit is absent, so a recycled row never keeps
        // the previous item's label.
        if (item.getWholesale_unit() != null && !item.getWholesale_unit().equals("")) {
            helper.setText(R.id.tv_danwei_01, item.getWholesale_unit());
        } else {
            helper.setText(R.id.tv_danwei_01, "");
        }
        if (item.getMin_unit() != null && !item.getMin_unit().equals("")) {
            helper.setText(R.id.tv_danwei_02, item.getMin_unit());
        } else {
            helper.setText(R.id.tv_danwei_02, "");
        }
        final EditText etNumber01 = (EditText) helper.getView(R.id.shopping_item_number_01);
        // Removes the watcher stored in the view's tag by the previous bind before the text is
        // replaced. Without this, the setText below would write this item's value into the old
        // item, and watchers would pile up on a reused view. On the first bind the tag holds
        // nothing.
        etNumber01.removeTextChangedListener((TextWatcher) etNumber01.getTag(R.id.shopping_item_number_01));
        // Set while no watcher is attached, so filling the field does not echo back into the item
        // or fire the listener.
        helper.setText(R.id.shopping_item_number_01, item.getNum());
        // No watcher is attached to the second field, so its content comes only from the item.
        helper.setText(R.id.shopping_item_number_02, item.getGoods_min_size_num());


        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString();

                // Empty text counts as zero, which keeps Integer.parseInt from being given an
                // empty string.
                if ("".equals(trim) || trim == null) {
                    trim = "0";
                }
                // At most 8 characters are accepted, which keeps the value within int range
                // (99999999 at most). Longer input restores the item's stored num. That setText
                // re-enters this watcher with the stored text, which is then saved again and
                // reported to the listener.
                if (trim.length() > 8) {
                    ToastUtils.show(mContext, "超过最大购买数量");
                    etNumber01.setText(item.getNum());
                    return;
                }
                num = Integer.parseInt(trim);
                // The raw text is stored, not the parsed number. For example, typing "007" stores
                // "007" in the item while num becomes 7.
                item.setNum(trim);

                if (mOnOrderChangedListener != null) {
                    mOnOrderChangedListener.orderChanged();
                }
            }
        };
        // Keeping the watcher in the tag is what lets the next convert on this view find and
        // remove it.
        etNumber01.setTag(R.id.shopping_item_number_01, watcher);
        etNumber01.addTextChangedListener(watcher);

        etNumber01.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus loss the keyboard is hidden, and an empty field is refilled with "0".
                // That text change runs the watcher, so the item also ends up holding "0".
                if (!hasFocus) {
                    etNumber01.clearFocus();
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                    String txtnum = ((EditText) v).getText().toString().trim();
                    if (TextUtils.isEmpty(txtnum) || "".equals(txtnum)) {
                        etNumber01.setText("0");
                    }

                }
            }
        });

        // The checked state is applied before the new listener is attached, so restoring the state
        // does not count as a user change.
        helper.setChecked(R.id.chb_goods, item.isChecked());
        helper.setOnCheckedChangeListener(R.id.chb_goods, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The item is looked up by the holder's current adapter position rather than the
                // captured item.
                getData().get(helper.getAdapterPosition()).setChecked(isChecked);
                if (mOnOrderChangedListener != null) {
                    mOnOrderChangedListener.orderChanged();
                }
            }
        });

    }

    private onListDataChangedListener mChangedListener;

    /**
     * 数据改变的接口回调
     */
    public interface onListDataChangedListener {
        void listDataChanged();
    }


    /**
     * 设置接口
     */
    public void setListDataChangedListener(onListDataChangedListener listener) {
        // Only one listener is held; each call replaces the previous one.
        this.mChangedListener = listener;
    }

    /**
     * Builds and shows a bottom dialog for editing one goods item's quantity. The quantity is
     * entered as whole wholesale units (num) plus leftover minimum units (num02), where
     * unit_exchange is the number of minimum units per wholesale unit. The plus and minus buttons
     * carry and borrow between the two counts. The typed fields are parsed on the DONE action or
     * on focus loss. The total is price × num + price per minimum unit × num02. On commit the
     * field text is copied into tvNum01, tvNum02 and the item, and the order listener is notified.
     * Non-numeric price, exchange or count strings make the parse calls throw.
     */
    private void showEditGoodsNumWindow(final CheckOrderlist.ListBean goods, final TextView tvNum01, final TextView tvNum02) {
        final String goodsName = goods.getGoods_name();
        final String unit_exchange = goods.getUnit_exchange();
        int unitExchange = Integer.parseInt(unit_exchange);
        String imgUrl = goods.getGoods_thumb();
        final double singlePrice = Double.parseDouble(goods.getGoods_price());
        final int unitExchange02 = unitExchange;
        final View rootView = LayoutInflater.from(mContext).inflate(R.layout.popup_addinorder_edit, null);

        ImageView imgGoodsImg = (ImageView) rootView.findViewById(R.id.img_goods_pic);
        ImageView imgClose = (ImageView) rootView.findViewById(R.id.img_close);
        final ImageView imgNumDel = (ImageView) rootView.findViewById(R.id.img_num_del);
        final ImageView imgNumAdd = (ImageView) rootView.findViewById(R.id.img_num_plus);
        final TextView tvGoodsTotalPrice = (TextView) rootView.findViewById(R.id.tv_sum);
        TextView tvGoodsPrice = (TextView) rootView.findViewById(R.id.tv_goods_price);
        TextView tvGoodsName = (TextView) rootView.findViewById(R.id.tv_goods_name);
        TextView tvCommit = (TextView) rootView.findViewById(R.id.tv_commit);
        final EditText editGoodsNum = (EditText) rootView.findViewById(R.id.edit_cart_num);
        final EditText editGoodsNum02 = (EditText) rootView.findViewById(R.id.edit_cart_num02);
        final ImageView imgNumDel02 = (ImageView) rootView.findViewById(R.id.img_num_del02);
        final ImageView imgNumAdd02 = (ImageView) rootView.findViewById(R.id.img_num_plus02);

        final TextView tvDanwei01 = (TextView) rootView.findViewById(R.id.tv_danwei_01);
        final TextView tvDanwei02 = (TextView) rootView.findViewById(R.id.tv_danwei_02);
        if (goods.getWholesale_unit() != null && !goods.getWholesale_unit().equals("")) {
            tvDanwei01.setText(goods.getWholesale_unit());
        }
        if (goods.getMin_unit() != null && !goods.getMin_unit().equals("")) {
            tvDanwei02.setText(goods.getMin_unit());
        }
        ImageLoaderUtils.loadImgWithPre(mContext, imgUrl, imgGoodsImg);
        tvGoodsName.setText(goodsName);
        tvGoodsPrice.setText(mContext.getResources().getString(R.string.sys) + singlePrice);

        // Overwrites the shared counters with this item's values, discarding whatever a row
        // watcher last parsed.
        num = Integer.parseInt(goods.getNum());
        num02 = Integer.parseInt(goods.getGoods_min_size_num());
        editGoodsNum02.setText(num02 + "");

        // Price of one minimum unit. For example, a price of 12.0 with an exchange of 6 gives 2.0,
        // so num 3 and num02 4 total 36 + 8 = 44.0. The division is done in double, so an exchange
        // of 0 yields Infinity rather than throwing.
        final double minPrice = Double.parseDouble(goods.getGoods_price()) / Integer.parseInt(unit_exchange);
        // This opening total is the raw double sum; most later updates pass the sum through
        // MyBigDecimal.getDecimal.
        tvGoodsTotalPrice.setText(mContext.getResources().getString(R.string.sys) + (singlePrice * num + minPrice * num02));
        editGoodsNum.setText("" + goods.getNum());

        // Height is 327dp converted to pixels, and width is the full screen width.
        final RoundCornerDialog dialog = DialogUtils.getRoundDialog(mContext,
                rootView,
                TypeUtils.dip2px(mContext, 327.0F),
                DeviceUtils.getSreenWidth((BaseActivity) mContext),
                Gravity.BOTTOM,
                -1);

        dialog.show();
        // Touching the dialog background makes the root view take focus. The edit fields then lose
        // focus, so their focus-loss handlers parse the typed value. Returning false lets the
        // touch continue to be handled normally.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rootView.setFocusable(true);
                rootView.setFocusableInTouchMode(true);
                rootView.requestFocus();
                return false;
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        imgNumDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at zero, so the wholesale count never goes negative from this button.
                if (num > 0) {
                    num--;
                    editGoodsNum.setText(num + "");
                    tvGoodsTotalPrice.setText(mContext.getString(R.string.sys) + MyBigDecimal.getDecimal(singlePrice * num + num02 * minPrice));
                }
            }
        });
        imgNumAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num++;
                editGoodsNum.setText(num + "");
                tvGoodsTotalPrice.setText(mContext.getString(R.string.sys) + MyBigDecimal.getDecimal(singlePrice * num + num02 * minPrice));
            }
        });

        imgNumDel02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Borrow step: when the leftover count is already 0, one wholesale unit is broken
                // into minimum units before decrementing. With an exchange of 6, going from num 2
                // and num02 0 gives num 1 and num02 5. When both counts are 0, nothing changes.
                if (num02 <= 0) {
                    if (num == 0) {
                        return;
                    } else {
                        num02 = unitExchange02;
                        num--;
                    }
                }

                num02--;
                editGoodsNum.setText(num + "");
                editGoodsNum02.setText(num02 + "");
                tvGoodsTotalPrice.setText(mContext.getString(R.string.sys) + MyBigDecimal.getDecimal(singlePrice * num + num02 * minPrice));
            }
        });

        imgNumAdd02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num02++;
                // Carry step: reaching the exchange count rolls over into one wholesale unit. With
                // an exchange of 6, going from num02 5 to 6 resets num02 to 0 and increments num.
                // Both branches then refresh the same three views.
                if (num02 >= unitExchange02) {
                    num02 = 0;
                    num++;
                    editGoodsNum.setText(num + "");
                    editGoodsNum02.setText(num02 + "");
                    tvGoodsTotalPrice.setText(mContext.getString(R.string.sys) + MyBigDecimal.getDecimal(singlePrice * num + num02 * minPrice));

                } else {
                    editGoodsNum.setText(num + "");
                    editGoodsNum02.setText(num02 + "");
                    tvGoodsTotalPrice.setText(mContext.getString(R.string.sys) + MyBigDecimal.getDecimal(singlePrice * num + num02 * minPrice));
                }

            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The committed values are read from the field text, not from num and num02, so
                // text that has not yet been parsed is committed as typed.
                tvNum01.setText(editGoodsNum.getText().toString().trim());
                tvNum02.setText(editGoodsNum02.getText().toString().trim());

                goods.setGoods_min_size_num(editGoodsNum02.getText().toString().trim());
                goods.setNum(editGoodsNum.getText().toString().trim());

                if (mOnOrderChangedListener != null) {
                    mOnOrderChangedListener.orderChanged();
                }
                dialog.dismiss();
            }
        });
        editGoodsNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // DONE parses the field. More than 8 characters restores num, and an empty field
                // also restores num. Otherwise the text is parsed and written back normalized, so
                // "007" becomes "7", and the total is recomputed.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    editGoodsNum.clearFocus();

                    if (v.getText().length() > 0 || !TextUtils.isEmpty(v.getText().toString().trim())) {
                        if (v.getText().toString().trim().length() > 8) {
                            ToastUtils.show(mContext, "超过最大购买数量");
                            editGoodsNum.setText(num + "");
                        } else {
                            num = Integer.parseInt(v.getText().toString().trim());
                            editGoodsNum.setText(num + "");
                            tvGoodsTotalPrice.setText(mContext.getString(R.string.sys) + MyBigDecimal.getDecimal(singlePrice * num + num02 * minPrice));
                        }
                    } else {
                        editGoodsNum.setText(num + "");
                    }

                    return true;
                } else {
                    // Any other editor action discards the typed text by resetting the field to
                    // num. Returning false leaves the action to default handling.
                    editGoodsNum.setText(num + "");
                    tvGoodsTotalPrice.setText(mContext.getString(R.string.sys) + MyBigDecimal.getDecimal(singlePrice * num + num02 * minPrice));
                    return false;
                }
            }
        });

        editGoodsNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    editGoodsNum.clearFocus();
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                    String txtnum = ((EditText) v).getText().toString().trim();
                    // An empty field, or the literal text "null", restores the last count.
                    if (TextUtils.isEmpty(txtnum) || "null".equals(txtnum)) {
                        editGoodsNum.setText(num + "");
                    } else {
                        if (txtnum.length() > 8) {
                            ToastUtils.show(mContext, "超过最大购买数量");
                            editGoodsNum.setText(num + "");
                        } else {
                            // On this focus-loss path the parsed value is not written back to the
                            // field, and the total is the raw double sum, not passed through
                            // MyBigDecimal.getDecimal.
                            num = Integer.parseInt(txtnum);
                            tvGoodsTotalPrice.setText(mContext.getString(R.string.sys) + (singlePrice * num + num02 * minPrice));
                        }
                    }
                }
            }
        });

        // Same rules as the wholesale field, applied to num02. A typed leftover count is not
        // carried into num even when it reaches the exchange count. For example, with an exchange
        // of 6, typing 8 keeps num02 at 8 and adds 8 × minPrice to the total.
        editGoodsNum02.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    editGoodsNum02.clearFocus();

                    if (v.getText().length() > 0 || !TextUtils.isEmpty(v.getText().toString().trim())) {
                        if (v.getText().toString().trim().length() > 8) {
                            ToastUtils.show(mContext, "超过最大购买数量");
                            editGoodsNum02.setText(num02 + "");
                        } else {
                            num02 = Integer.parseInt(v.getText().toString().trim());
                            editGoodsNum02.setText(num02 + "");
                            tvGoodsTotalPrice.setText(mContext.getString(R.string.sys) + MyBigDecimal.getDecimal(singlePrice * num + num02 * minPrice));
                        }
                    } else {
                        editGoodsNum02.setText(num02 + "");
                    }

                    return true;
                } else {
                    editGoodsNum02.setText(num02 + "");
                    tvGoodsTotalPrice.setText(mContext.getString(R.string.sys) + MyBigDecimal.getDecimal(singlePrice * num + num02 * minPrice));
                    return false;
                }
            }
        });

        editGoodsNum02.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    editGoodsNum02.clearFocus();
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                    String txtnum = ((EditText) v).getText().toString().trim();
                    if (TextUtils.isEmpty(txtnum) || "null".equals(txtnum)) {
                        editGoodsNum02.setText(num02 + "");
                    } else {
                        if (txtnum.length() > 8) {
                            ToastUtils.show(mContext, "超过最大购买数量");
                            editGoodsNum02.setText(num02 + "");
                        } else {
                            // Parsed without carrying, just like the DONE path above.
                            num02 = Integer.parseInt(txtnum);
                            tvGoodsTotalPrice.setText(mContext.getString(R.string.sys) + MyBigDecimal.getDecimal(singlePrice * num + num02 * minPrice));
                        }
                    }
                }
            }
        });


    }

    /**
     * Replaces any earlier listener. Passing null stops the notifications.
     */
    public void setOnOrderChangedListener(OnOrderChangedListener listener) {
        mOnOrderChangedListener = listener;
    }

    /**
     * Called after a row's first quantity field changes, after a checkbox toggle and after a
     * dialog commit. It carries no data, so the receiver re-reads the items from the adapter.
     */
    public interface OnOrderChangedListener {
        void orderChanged();
    }
}
