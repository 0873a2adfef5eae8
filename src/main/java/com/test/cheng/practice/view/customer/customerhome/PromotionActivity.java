/*
 * Shows a paged promotion list in a two-column grid, with a full-width banner header followed by
 * goods cells. getDate fetches the current page, appends items to lists (the adapter's backing
 * data), advances page and tells the adapter whether more pages remain. The adapter's load-more
 * callback calls getDate again. Adding to the cart goes through a quantity dialog whose success
 * bumps the row's count and posts AddCartEvent. CartNumChangedEvent overwrites counts and
 * CustomerMainEvent closes the screen. Index 0 of lists is the header, so goods loops start at 1.
 */
package com.test.cheng.practice.view.customer.customerhome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.IAddCartListener;
import com.test.cheng.practice.adapter.customer.home.ActivitiesAdapter;
import com.test.cheng.practice.model.bean.JujingHuiShengVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.event.AddCartEvent;
import com.test.cheng.practice.model.event.CartNumChangedEvent;
import com.test.cheng.practice.model.event.CustomerMainEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.CustomerRequest;
import com.test.cheng.practice.request.servercallback.AddCartCallback;
import com.test.cheng.practice.utils.DensityUtil;
import com.test.cheng.practice.utils.ShowEditGoodsDialog;
import com.test.cheng.practice.utils.SpaceItemAcitivities;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.widget.RoundCornerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PromotionActivity extends BaseActivity implements IAddCartListener,AddCartCallback.IAddCart {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_deliver)
    View vDeliver;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.btn_reset)
    ImageView btnReset;
    @BindView(R.id.btn_up)
    ImageView btnUp;
    private String title;
    private ActivitiesAdapter adapter;
    /**
     * Recomputed from each response; it stays 1 until the first page arrives.
     */
    private int totalPage=1;
    /**
     * The next page to request; it starts at 1 and advances after each successful load.
     */
    private int page=1;
    /**
     * Shared with the adapter, so items are appended in place.
     */
    private List<ActivitiesMultipleItem> lists=new ArrayList<>();
    /**
     * Puts the title in the Intent for onCreate to show.
     */
    public static void start(Context context, String title, String params) {
        Intent intent = new Intent(context, PromotionActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        ButterKnife.bind(this);
        // All setup and the first load happen only when an Intent is present.
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            tvTitle.setText(title);
            recyclerview.setLayoutManager(new GridLayoutManager(this,2));
            // Converts 4 dp of spacing to pixels for the screen density.
            recyclerview.addItemDecoration(new SpaceItemAcitivities(DensityUtil.dip2px(this, 4)));
            adapter=new ActivitiesAdapter(this,lists);
            adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {

                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                    // With two columns, the header at position 0 spans both, so position 0 fills a
                    // row and positions 1 and 2 share the next one.
                    return i==0?2:1;
                }
            });
            adapter.setiAddCartListener(this);
            recyclerview.setAdapter(adapter);
            recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // canScrollVertically(-1) is true when the list is not at the top, so the
                    // back-to-top button shows only after scrolling down.
                    boolean b=recyclerview.canScrollVertically(-1);
                    if (b){
                        btnUp.setVisibility(View.VISIBLE);
                    }else {
                        btnUp.setVisibility(View.GONE);
                    }
                }
            });
            // setEmptyView with a layout id, two lines below, needs the adapter bound to the
            // RecyclerView first.
            adapter.bindToRecyclerView(recyclerview);
            adapter.setEmptyView(R.layout.layout_nodata);
            adapter.setEnableLoadMore(true);
            // Each load-more request fetches the next page through getDate.
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getDate();
                }
            }, recyclerview);
            // Loads page 1, which also adds the banner header.
            getDate();
        }
    }
    public void getDate(){
        // page advances only on success, so a later call after a failure asks for the same page
        // again.
        CustomerRequest.getWhalePromotion(page).enqueue(new BaseCallback<Result<JujingHuiShengVo>>() {
            @Override
            protected void success(Result<JujingHuiShengVo> result) {
                // total pages, rounded up when the last page is partial
                int i=result.getData().getCount()%result.getData().getSize();
                // For example, a count of 25 with a size of 10 gives 2 whole pages and a remainder
                // of 5, so totalPage becomes 3; a count of 20 gives exactly 2.
                totalPage=result.getData().getCount()/result.getData().getSize();
                if (i!=0){
                    totalPage++;
                }
                // The header is added only with the first page, so it stays at index 0.
                if (page==1) {
                    lists.add(new ActivitiesMultipleItem(ActivitiesMultipleItem.HEADER, result.getData().getBanner(), null));
                }
                List<JujingHuiShengVo.ListBean> listBeans=result.getData().getList();
                for (int z=0;z<listBeans.size();z++){
                    lists.add(new ActivitiesMultipleItem(ActivitiesMultipleItem.BODY,null,listBeans.get(z)));
                }
                // Ends the current load-more indicator; loadMoreEnd then marks the last page so no
                // further load is requested.
                adapter.loadMoreComplete();
                if (page>=totalPage){
                    adapter.loadMoreEnd(false);
                }
                // Incremented after the check: with totalPage 3, the third load sees page 3, ends
                // loading, and page becomes 4.
                page++;
                if (lists.size() == 0) {
                    adapter.setNewData(null);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Back-to-top scrolls to the header and hides the button until the next scroll.
        btnUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerview.scrollToPosition(0);
                btnUp.setVisibility(View.GONE);
            }
        });
        // Opens the customer cart screen.
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CartCustomerActivity.start(PromotionActivity.this);
            }
        });
    }

    /**
     * One grid cell. HEADER cells carry the banner string and no bean, and BODY cells carry a
     * goods bean and no header. getItemType tells the adapter which layout to use.
     */
    public static class ActivitiesMultipleItem implements MultiItemEntity {
        public static final int HEADER = 1;
        public static final int BODY = 2;
        private String header;
        private int itemType;
        private JujingHuiShengVo.ListBean bean;

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public JujingHuiShengVo.ListBean getBean() {
            return bean;
        }

        public void setBean(JujingHuiShengVo.ListBean bean) {
            this.bean = bean;
        }

        public ActivitiesMultipleItem(int type, String header, JujingHuiShengVo.ListBean bean) {
            this.header = header;
            this.itemType = type;
            this.bean = bean;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }


    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }


    private RoundCornerDialog roundCornerDialog;


    @Override
    public void addCart(String goodsNumber, String carNum, String goodsId, int goodsNum, String goodsName, double goodsPrice, String imgUrl, String goodsUnit, String bindtype) {
        // Kept so the success callback knows which goods and what quantity the dialog added.
        roundCornerDialog = ShowEditGoodsDialog.showEditGoodsNumWindow(goodsNumber,carNum,PromotionActivity.this,goodsName,imgUrl,goodsPrice,goodsId,goodsNum,this,goodsUnit,bindtype);

    }

    @Override
    public void addCartSuccess(String successMsg) {
        hideHoldLoading();
        if (roundCornerDialog!=null){
            // Starts at 1 to skip the header, whose bean is null. A matching cart_num of "3" plus
            // an add amount of "2" becomes "5".
            for (int i = 1; i < lists.size(); i++) {
                if (lists.get(i).getBean().getGoods_id().equals(roundCornerDialog.getGoodsId())) {
                    lists.get(i).getBean().setCart_num(""+((Integer.parseInt(lists.get(i).getBean().getCart_num())+Integer.parseInt(roundCornerDialog.getCartAddNum()))));
                }
            }
            adapter.notifyDataSetChanged();
            roundCornerDialog.dismiss();
            EventBus.getDefault().post(new AddCartEvent());
            ToastUtils.show(this, successMsg);
        }
    }

    @Override
    public void addCartFailed(String errorMsg) {
        // Hides the hold-loading state before showing the error.
        hideHoldLoading();
        ToastUtils.show(this, errorMsg);

    }
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CustomerMainEvent event){
        // Closes this screen whenever a CustomerMainEvent is delivered.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CartNumChangedEvent event){
        List<CartNumChangedEvent.CarNumBean> carNumBeanList=event.getCarNumBeanList();
        // Requires at least one goods row beyond the header; each row takes the count of the last
        // matching id in the event.
        if (lists!=null&&lists.size()>1) {
            for (int i = 1; i < lists.size(); i++) {
                for (int z=0;z<carNumBeanList.size();z++){
                    String id =carNumBeanList.get(z).getId();
                    int num=carNumBeanList.get(z).getNum();
                    if (lists.get(i).getBean().getGoods_id().equals(id)){
                        lists.get(i).getBean().setCart_num(String.valueOf(num));
                    }
                }
            }
        }
    }
}
