/*
 * Builds and shows a bottom-anchored add-to-cart dialog for one goods item. The dialog lists
 * either the item itself or its variants fetched from the server, and each row has minus and plus
 * buttons that keep a running total count and total price. The static method inflates the layout,
 * fills it and wires the commit button. The nested adapter renders each row and updates the
 * totals, and the small bean carries sku and count pairs for the multi-item request. The method
 * and adapter share static fields for the step size, running count, total views and bind type, so
 * the method must set these before the adapter binds any row.
 */
package com.test.cheng.practice.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.AddGoodsList;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.event.CartNumChangedEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.CartRequest;
import com.test.cheng.practice.request.servercallback.AddCartCallback;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.widget.RoundCornerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class ShowEditGoodsDialog {

    /**
     * Step added or removed per click; copied from numIn each time a dialog is built, and forced
     * to 1 by the click handlers in bind type "2".
     */
    private static int num;
    /**
     * Running total count mirrored in tvAllCount; reset to 0 whenever a dialog is built.
     */
    private static int allCount = 00;
    /**
     * Total count and total price views of the most recently built dialog, reassigned on each call
     * so the adapter writes to that dialog.
     */
    private static TextView  tvAllCount,tvAllPrice;
    /**
     * Bind type of the current dialog; "2" selects the variant-list path in both the method and
     * the adapter.
     */
    private static String bindType;


    /**
     * Returns null and shows only a toast when goodsNum is "0"; otherwise it returns the dialog.
     * In the single-item path the dialog is shown before returning, but in bind type "2" it is
     * shown only after the variant request succeeds. The context is cast to BaseActivity to read
     * the screen width, so it must be one.
     */
    public static RoundCornerDialog showEditGoodsNumWindow(String goodsNum, String cartNum, Context context, String goodsName, String imgUrl, Double goodsPrice, String goodsId, int numIn, AddCartCallback.IAddCart iAddCart,String goodsUnit,String bindtype) {

        RoundCornerDialog dialog = null;
        if (goodsNum.equals("0")) {
            ToastUtils.show(context, "对不起,该商品库存不足");
        } else {
            bindType = bindtype;
            allCount = 0;
            num = numIn;
            // A step of 0 would leave every count unchanged on each click, so it falls back to 1.
            if (num == 0) num = 1;
            double singlePrice = goodsPrice;
            View rootView = LayoutInflater.from(context).inflate(R.layout.popup_addcart_edit, null);
            final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            TextView allUnit = (TextView) rootView.findViewById(R.id.tv_all_unit);
            allUnit.setText(goodsUnit);
            tvAllCount = (TextView) rootView.findViewById(R.id.tv_all_count);
            final ImageView imgGoodsImg = (ImageView) rootView.findViewById(R.id.img_goods_pic);
            ImageView imgClose = (ImageView) rootView.findViewById(R.id.img_close);
            tvAllPrice = (TextView) rootView.findViewById(R.id.tv_all_price);
            TextView tvGoodsPrice = (TextView) rootView.findViewById(R.id.tv_goods_price);
            TextView tvGoodsName = (TextView) rootView.findViewById(R.id.tv_goods_name);
            TextView tvCommit = (TextView) rootView.findViewById(R.id.tv_commit);

            ImageLoaderUtils.loadImgWithPre(context, imgUrl, imgGoodsImg);
            tvGoodsName.setText(goodsName);


            // Height is 422dp converted to pixels, width is the full screen width, and the dialog
            // is anchored at the bottom.
            dialog = DialogUtils.getRoundDialog(context, rootView, TypeUtils.dip2px(context, 422), DeviceUtils.getSreenWidth((BaseActivity) context), Gravity.BOTTOM, -1);

            dialog.setGoodsId(goodsId);

            //点击外部区域editText会失去焦点

            rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    rootView.setFocusable(true);
                    rootView.setFocusableInTouchMode(true);
                    rootView.requestFocus();
                    // Returning false means the touch is not consumed, so other handlers still
                    // receive it after the root takes focus.
                    return false;
                }
            });

            // Final copy so the anonymous listeners and network callbacks can reach the dialog.
            final RoundCornerDialog shownDialog = dialog;
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shownDialog != null && shownDialog.isShowing()) {
                        shownDialog.dismiss();
                    }
                }
            });

            // Bind type "2" loads variants from the server and commits them all in one request;
            // any other type shows the passed item as a single row and adds it alone.
            if ("2".equals(bindType)) {
                final List<AddGoodsList> data = new ArrayList<>();
                Call<Result<List<AddGoodsList>>> goodsList = CartRequest.getGoodsList(goodsId);
                goodsList.enqueue(new BaseCallback<Result<List<AddGoodsList>>>() {
                    @Override
                    protected void success(Result<List<AddGoodsList>> result) {
                        data.addAll(result.getData());

                        // Both bounds start at the first variant's price and the loop widens them.
                        // For example, prices 5, 3 and 8 give low 3 and high 8, shown as a range,
                        // while equal prices show a single value.
                        double highPrice = Double.parseDouble(data.get(0).getSales_price());
                        double lowPrice = Double.parseDouble(data.get(0).getSales_price());
                        double price;
                        for (int i = 0; i < data.size(); i++) {
                            price = Double.parseDouble(data.get(i).getSales_price());
                            if (highPrice < price) {
                                highPrice = price;
                            }
                            if (lowPrice > price) {
                                lowPrice = price;
                            }

                        }
                        if (highPrice == lowPrice) {
                            tvGoodsPrice.setText(context.getResources().getString(R.string.sys) + MyBigDecimal.getDecimal(highPrice));
                        } else {
                            tvGoodsPrice.setText(context.getResources().getString(R.string.sys) + MyBigDecimal.getDecimal(lowPrice) + "~" + context.getResources().getString(R.string.sys) + MyBigDecimal.getDecimal(highPrice));
                        }

                        CartGoodsListAdapter adapter = new CartGoodsListAdapter(R.layout.adapter_item_cart_dialog, data);
                        recyclerView.setAdapter(adapter);
                        // The dialog opens only here, once the list is filled and the adapter is
                        // set; if the request does not succeed, it never appears.
                        shownDialog.show();
                    }
                });

                tvCommit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Collects only the variants with a nonzero count into sku and count
                        // pairs, which Gson turns into a JSON array. For example, counts 2, 0 and
                        // 1 send two entries.
                        List<MutilBean> listJson = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getNum() != 0) {
                                listJson.add(new MutilBean(data.get(i).getGoods_id(), data.get(i).getNum()));
                            }
                        }
                        Gson gson = new Gson();
                        String json = gson.toJson(listJson);
                        Call<Result<Object>> resultCall = CartRequest.mutilAddCart(goodsId, json);
                        resultCall.enqueue(new BaseCallback<Result<Object>>() {
                            @Override
                            protected void success(Result<Object> result) {
                                ToastUtils.show(context, "加入购物车成功");
                                // Posts a cart-count change event carrying an empty list, then
                                // closes the dialog.
                                EventBus.getDefault().post(new CartNumChangedEvent(new ArrayList<CartNumChangedEvent.CarNumBean>()));
                                shownDialog.dismiss();
                            }

                            @Override
                            protected void failed(String errorMsg) {
                                ToastUtils.show(context, errorMsg);
                                super.failed(errorMsg);
                            }
                        });



                    }
                });
            } else {
                // The price label shows the single passed price, with no range.
                tvGoodsPrice.setText(context.getResources().getString(R.string.sys) + MyBigDecimal.getDecimal(singlePrice));
                final List<AddGoodsList> data = new ArrayList<>();
                // Wraps the passed goods in one row object so the same adapter renders it. Its
                // cart count comes from cartNum and its price from goodsPrice as text.
                AddGoodsList addGoodsList = new AddGoodsList();
                addGoodsList.setCart_num(cartNum);
                addGoodsList.setGoods_id(goodsId);
                addGoodsList.setGoods_name("默认");
                addGoodsList.setGoods_thumb(imgUrl);
                addGoodsList.setMin_unit(goodsUnit);
                addGoodsList.setSales_price(goodsPrice + "");
                data.add(addGoodsList);
                CartGoodsListAdapter adapter = new CartGoodsListAdapter(R.layout.adapter_item_cart_dialog, data);
                recyclerView.setAdapter(adapter);

                tvCommit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the total count and goods id on the dialog first; a total of 0 is
                        // then rejected with a toast instead of calling the server.
                        shownDialog.setCartAddNum(tvAllCount.getText().toString());
                        shownDialog.setGoodsId(goodsId);
                        int i = Integer.parseInt(tvAllCount.getText().toString());
                        if (i == 0) {
                            ToastUtils.show(context, "加入购物车的商品数量不能为0");
                        } else {
                            Call<Result<Object>> resultCall = CartRequest.addCart(goodsId, Integer.parseInt(tvAllCount.getText().toString()));
                            // The add-cart result is handled by an AddCartCallback built around
                            // the caller's iAddCart.
                            resultCall.enqueue(new AddCartCallback(iAddCart));
                        }



                    }
                });
                dialog.show();
            }


        }
        return dialog;
    }


    /**
     * Renders each AddGoodsList row with name, unit price, cart count and a chosen count, and
     * turns the minus and plus clicks into changes to that row's count and to the shared totals.
     */
    public static class CartGoodsListAdapter extends BaseQuickAdapter<AddGoodsList, BaseViewHolder> {

        public CartGoodsListAdapter(int layoutResId, List<AddGoodsList> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final AddGoodsList bean) {
            helper.setText(R.id.tv_goods_name, bean.getGoods_name());
            // Price text is the currency string, the formatted price, a slash, then the unit.
            helper.setText(R.id.tv_goods_price, mContext.getResources().getString(R.string.sys) + MyBigDecimal.getDecimal(Double.parseDouble(bean.getSales_price())) + "/" + bean.getMin_unit());
            String cart_num = bean.getCart_num();
            // A null or empty cart count is shown as 0.
            if (cart_num == null || cart_num.equals("")) {
                cart_num = "0";
            }
            helper.setText(R.id.cart_num, cart_num);
            helper.setText(R.id.tv_unit, bean.getMin_unit());

            final TextView tvShopNum = (TextView) helper.getConvertView().findViewById(R.id.shop_item_number);
            // In the single-item path the row starts at the step value and sets both totals
            // directly; for example, step 3 at price 2.5 shows count 3 and total 7.5. In bind type
            // "2" the row shows the variant's stored count and leaves the totals as they are.
            if(!"2".equals(bindType)) {
                tvShopNum.setText(""+num);
                allCount = num;
                tvAllCount.setText("" + allCount);
                double price = Double.parseDouble(bean.getSales_price());
                price = price * num;
                tvAllPrice.setText(MyBigDecimal.getDecimal(price));
            }else{
                helper.setText(R.id.shop_item_number,""+bean.getNum());
            }

            helper.setOnClickListener(R.id.tv_product_num_decre, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView tvShopNum = (TextView) helper.getConvertView().findViewById(R.id.shop_item_number);
                    // Reads the current row count back from its view, so the view text is the
                    // source of the row count.
                    int shopNum = Integer.parseInt(tvShopNum.getText().toString());
                    double price;
                    // Nothing happens at 0. Otherwise the row count, total count and total price
                    // each drop by one step. The bean count is lowered only when it would stay at
                    // 0 or above.
                    if (shopNum != 0) {
                        if("2".equals(bindType)){
                            num = 1;
                        }

                        shopNum -= num;
                        if(bean.getNum()-num>=0){
                            bean.setNum(bean.getNum()-num);
                        }
                        tvShopNum.setText("" + shopNum);
                        allCount -= num;
                        tvAllCount.setText("" + allCount);
                        // The new total is the shown total minus unit price times step; for
                        // example, 7.5 minus 2.5 times 1 gives 5.0.
                        price = Double.parseDouble(tvAllPrice.getText().toString());
                        price -= Double.parseDouble(bean.getSales_price()) * num;
                        tvAllPrice.setText(MyBigDecimal.getDecimal(price));
                    }
                }
            });

            helper.setOnClickListener(R.id.tv_product_num_incre, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In bind type "2" each click moves by exactly one. The row, bean, total count
                    // and total price each rise by one step, and no upper limit is checked here.
                    if("2".equals(bindType)){
                        num = 1;
                    }
                        TextView tvShopNum = (TextView) helper.getConvertView().findViewById(R.id.shop_item_number);

                        int shopNum = Integer.parseInt(tvShopNum.getText().toString());
                        shopNum += num;
                        double price;
                        tvShopNum.setText("" + shopNum);
                        bean.setNum(bean.getNum() + num);
                        allCount = allCount + num;
                        tvAllCount.setText("" + allCount);
                        price = Double.parseDouble(tvAllPrice.getText().toString());
                        price += Double.parseDouble(bean.getSales_price()) * num;
                        tvAllPrice.setText(MyBigDecimal.getDecimal(price));

                }
            });
        }
    }


    /**
     * A sku and count pair that Gson serializes by field name into the JSON sent by the multi-add
     * request.
     */
    public static class MutilBean {
        private String sku;
        private int num;

        public MutilBean(String sku, int num) {
            this.sku = sku;
            this.num = num;
        }
    }
}
