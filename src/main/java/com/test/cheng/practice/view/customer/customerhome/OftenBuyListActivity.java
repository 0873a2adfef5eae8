/*
 * Shows the customer's often-bought goods as a list that is loaded once from the server in
 * onCreate, and lets each row open its goods detail or add to the cart. Adding goes through
 * addCart, which opens a quantity dialog. On success, addCartSuccess raises that row's cart count,
 * closes the dialog and posts AddCartEvent. Cart counts changed elsewhere arrive as
 * CartNumChangedEvent and overwrite matching rows. The list field is the adapter's backing data,
 * so it is changed in place and the adapter is then notified.
 */
package com.test.cheng.practice.view.customer.customerhome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.IAddCartListener;
import com.test.cheng.practice.adapter.customer.home.OftenBuyListAdapter;
import com.test.cheng.practice.model.bean.OftenBuBean;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.event.AddCartEvent;
import com.test.cheng.practice.model.event.CartNumChangedEvent;
import com.test.cheng.practice.request.UserRequest;
import com.test.cheng.practice.request.servercallback.AddCartCallback;
import com.test.cheng.practice.request.servercallback.HttpCallback;
import com.test.cheng.practice.request.servercallback.IHttpReqeust;
import com.test.cheng.practice.utils.ShowEditGoodsDialog;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.main.GoodsDetailActivity;
import com.test.cheng.practice.widget.RoundCornerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class OftenBuyListActivity extends BaseActivity implements IHttpReqeust<List<OftenBuBean>>,IAddCartListener,AddCartCallback.IAddCart{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private OftenBuyListAdapter adapter;
    /**
     * The same instance is handed to the adapter; replacing it instead of mutating it would leave
     * the adapter showing old data.
     */
    private List<OftenBuBean> list;
    @BindView(R.id.v_deliver)
    View vDeliver;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ic_no_data)
    ImageView icNoData;
    @BindView(R.id.tv_nodata_tips)
    TextView tvNodataTips;
    @BindView(R.id.layout_nodata_ll)
    LinearLayout layoutNodataLl;
    /**
     * Held so onDestroy can cancel the request if it is still pending.
     */
    private Call<Result<List<OftenBuBean>>> oftenBuyRequest;
    /**
     * Needs no extras; the screen loads its own data.
     */
    public static void start(Context context){
        Intent intent=new Intent(context,OftenBuyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ofterbug_list);
        ButterKnife.bind(this);

        // The empty-state text and image are set up front; httpSuccess decides whether the empty
        // layout shows.
        tvNodataTips.setText("抱歉，没有找到商品呢");
        icNoData.setImageResource(R.mipmap.cry_fish);
        tvTitle.setText(getString(R.string.often_buy));
        list=new ArrayList<>();
        adapter=new OftenBuyListAdapter(list);
        adapter.setiAddCartListener(this);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The clicked position indexes straight into list, which backs the adapter.
                GoodsDetailActivity.start(OftenBuyListActivity.this,list.get(i).getGoods_id());
            }
        });
        recyclerview.setAdapter(adapter);

        // Requests with argument 0; the response comes back through httpSuccess or httpfailed by
        // way of HttpCallback.
        oftenBuyRequest= UserRequest.getOftenBuyList(0);
        oftenBuyRequest.enqueue(new HttpCallback<List<OftenBuBean>>(this));
    }

    @Override
    public void httpSuccess(List<OftenBuBean> data) {
        // Null data adds nothing but still shows the empty layout below, and an empty list does
        // the same.
        if (data != null) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
        if (data ==null||data.size()==0){
            layoutNodataLl.setVisibility(View.VISIBLE);
        }else {
            layoutNodataLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void httpfailed(String msg) {
        ToastUtils.show(this,msg);
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending request before the activity is torn down.
        if (oftenBuyRequest != null) {
            oftenBuyRequest.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

    private RoundCornerDialog roundCornerDialog;


    @Override
    public void addCart(String goodsNums, String carNum, String goodsId, int goodsNum, String goodsName, double goodsPrice, String imgUrl, String goodsUnit, String bindtype) {
            // The dialog is kept so addCartSuccess can read which goods were added and how many.
            roundCornerDialog = ShowEditGoodsDialog.showEditGoodsNumWindow(goodsNums,carNum,this,goodsName,imgUrl,goodsPrice,goodsId,goodsNum,this,goodsUnit,bindtype);
    }

    @Override
    public void addCartSuccess(String successMsg) {
        hideHoldLoading();
        if (roundCornerDialog!=null){
            // Adds the dialog's quantity to each row with the same goods id; for example, a
            // cart_num of "3" plus an add amount of "2" stores "5". Both strings must parse as
            // integers.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getGoods_id().equals(roundCornerDialog.getGoodsId())) {
                    list.get(i).setCart_num("" + ((Integer.parseInt(list.get(i).getCart_num()) + Integer.parseInt(roundCornerDialog.getCartAddNum()))));
                }
            }
            adapter.notifyDataSetChanged();
            roundCornerDialog.dismiss();
            // Posted so other subscribers can react to the cart change.
            EventBus.getDefault().post(new AddCartEvent());
            ToastUtils.show(this, successMsg);
        }

    }

    @Override
    public void addCartFailed(String errorMsg) {
        ToastUtils.show(this,errorMsg);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CartNumChangedEvent event){
        List<CartNumChangedEvent.CarNumBean> carNumBeanList=event.getCarNumBeanList();
        if (list!=null) {
            for (int i = 0; i < list.size(); i++) {
                // For each row, the last matching entry in the event wins, and rows with no match
                // keep their count.
                for (int z=0;z<carNumBeanList.size();z++){
                    String id =carNumBeanList.get(z).getId();
                    int num=carNumBeanList.get(z).getNum();
                    if (list.get(i).getGoods_id().equals(id)){
                        list.get(i).setCart_num(String.valueOf(num));
                    }
                }
            }
        }
    }
}
