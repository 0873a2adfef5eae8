/*
 * Shows a salesman's goods by category: a header list of categories taken from the fragment
 * arguments, and a two-column paged grid of goods for the selected category. lazyLoadData and the
 * host activity's level-1 click both reset page and count and call init, which binds views, builds
 * fresh adapters and requests the first page through freshGoodsLists. Choosing another category in
 * the header, or scrolling the grid to its end, calls freshGoodsLists again with the shared page,
 * count and cat_id. Adding to the cart goes through a dialog whose success callback raises
 * cart_num on matching goods, and CartNumChangedEvent sets cart_num from the event's ids.
 */
package com.test.cheng.practice.view.saleman;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.IAddCartListener;
import com.test.cheng.practice.adapter.saleman.GoodsListInSaleManAdapter;
import com.test.cheng.practice.model.bean.GoodsListVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.SaleManCategoryVo;
import com.test.cheng.practice.model.event.AddCartEvent;
import com.test.cheng.practice.model.event.CartNumChangedEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.GoodsRequest;
import com.test.cheng.practice.request.servercallback.AddCartCallback;
import com.test.cheng.practice.utils.DensityUtil;
import com.test.cheng.practice.utils.ShowEditGoodsDialog;
import com.test.cheng.practice.utils.SpaceItemDecoration;
import com.test.cheng.practice.utils.SpaceItemDecoration2;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.LazyBaseFragment;
import com.test.cheng.practice.view.customer.customerhome.CartCustomerActivity;
import com.test.cheng.practice.widget.RoundCornerDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 业务员--商品列表(按照分类展示商品)
 */
public class GoodListInSaleManFragment extends LazyBaseFragment implements IAddCartListener,AddCartCallback.IAddCart{

    /**
     * recyclerview is the goods grid and recyclerview1 holds the category header.
     */
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @BindView(R.id.btn_reset)
    ImageView btnUp;
    @BindView(R.id.btn_shop)
    ImageView btnShop;
    /**
     * Categories from the arguments; init always selects index 0 and unchecks the rest.
     */
    List<SaleManCategoryVo.ListBean> catid;

    /**
     * This tab's next page to request, starting at 1.
     */
    private int page=1;
    /**
     * Total taken from each response and compared with page: with count 3, pages 1, 2 and 3 load,
     * and after page 3 load-more is ended.
     */
    private int count=1;
    /**
     * Set on each init run by rebinding the same root; only the latest is unbound in
     * onDestroyView.
     */
    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * Empty means nothing to request; freshGoodsLists then clears the grid instead of calling the
     * server.
     */
    private String cat_id="";
    /**
     * goodsList holds BODY items for the grid, and goodsListHeader holds a single HEADER item for
     * the category list.
     */
    private List<MultipleItem> goodsList,goodsListHeader;
    private GridLayoutManager gridLayoutManager;
    private GoodsListInSaleManAdapter goodsadapter,goodsadapter2;
    private View rootview;
    private String brandId;
    /**
     * The most recent add-to-cart dialog; addCartSuccess reads the goods id and the added amount
     * from it.
     */
    private RoundCornerDialog roundCornerDialog;

    /**
     * Keeps the list and brandId as given in the arguments, which the system keeps when it
     * rebuilds the fragment; nothing is copied.
     */
    public static GoodListInSaleManFragment getInstance(List<SaleManCategoryVo.ListBean> catid,String brandId) {
        GoodListInSaleManFragment mf=new GoodListInSaleManFragment();
        Bundle args=new Bundle();
        // The cast requires the list's class to be Serializable, as ArrayList is.
        args.putSerializable("catid",(Serializable) catid);
        args.putString("brandId",brandId);
        mf.setArguments(args);
        return mf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Fields are bound to the root returned by super, which getFragmentView also stores in
        // rootview.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        catid=(List<SaleManCategoryVo.ListBean>) getArguments().getSerializable("catid");
        brandId=getArguments().getString("brandId");
        boolean ischeck=false;
        // If no category is checked, the first is checked; for an empty list get(0) throws and the
        // exception is swallowed, leaving nothing checked.
        for(int i=0;i<catid.size();i++){
            if(catid.get(i).isChecked()){
                ischeck=true;
            }
        }
        if(!ischeck){
            try{
                catid.get(0).setChecked(true);
            }catch (Exception e){

            }
        }

        ((GoodsListInSaleManActivity) getActivity()).setOnLevel1ClickListener(new GoodsListInSaleManActivity.onLevel1ClickListener() {
            @Override
            public void onlevelClick() {
                // goodsadapter is null until init has run once, so a click before the first lazy
                // load does nothing.
                if(goodsadapter!=null) {
                    page = 1;
                    count = 1;
                    init();
                }
            }
        });
        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // Kept so init can rebind the fields on every run.
         rootview = inflater.inflate(R.layout.fragment_goodslist_in_home, container, false);
         return rootview;
    }

    @Override
    public void lazyLoadData() {
        page = 1;
        count = 1;
        init();
    }

    /**
     * Rebuilds lists, adapters and listeners on every call, so pages loaded before are dropped and
     * loading starts again at the current page.
     */
    private void init() {
        // On an empty list cat_id keeps its earlier value, which is empty on the first run.
        if(catid.size()>0){
            cat_id=catid.get(0).getCat_id();
            catid.get(0).setChecked(true);
        }
        for(int i=1;i<catid.size();i++){
            catid.get(i).setChecked(false);
        }
        try{
            // Any exception from rebinding is swallowed.
            unbinder = ButterKnife .bind(this, rootview);
        }catch (Exception e){

        }

        btnShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CartCustomerActivity.start(getContext());
            }
        });

        // Two columns for the goods grid.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setHasFixedSize(true);
        // init runs again on each level-1 click; adding only while the view counts no decoration
        // keeps the spacing from being added once per run.
        if (recyclerview.getItemDecorationCount() == 0) {
            recyclerview.addItemDecoration(new SpaceItemDecoration2(DensityUtil.dip2px(getContext(), 4)));
        }

        recyclerview1.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview1.setHasFixedSize(true);
        if (recyclerview1.getItemDecorationCount() == 0) {
            recyclerview1.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(getContext(), 4)));
        }

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //对RecyclerView监听滚动
                boolean b = recyclerview.canScrollVertically(-1);
                if (b) {//true说明可以向上滚动
                    btnUp.setVisibility(View.VISIBLE);
                } else {//false说明不可滚动
                    btnUp.setVisibility(View.GONE);
                }
            }
        });
        btnUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerview.scrollToPosition(0);
                btnUp.setVisibility(View.GONE);
            }
        });

        goodsList = new ArrayList<>();
        //头部
        goodsListHeader = new ArrayList<>();
        // The header adapter gets one item carrying the whole category list rather than one item
        // per category.
        goodsListHeader.add(new MultipleItem(MultipleItem.HEADER, null, catid));
        goodsadapter2 = new GoodsListInSaleManAdapter(getContext(), goodsListHeader);

        goodsadapter = new GoodsListInSaleManAdapter(getContext(), goodsList);
        goodsadapter.setiAddCartListener(this);
        goodsadapter2.setOnCarIdClickListener(new GoodsListInSaleManAdapter.onCarIdClickListener() {
            @Override
            public void caridClick(String carId) {
                // Clicking the current category again does nothing; a new one resets page and
                // count and re-enables load-more, which a previous loadMoreEnd may have turned
                // off.
                if (!carId.equals(cat_id)) {
                    cat_id = carId;
                    page = 1;
                    count = 1;
                    goodsadapter.setEnableLoadMore(true);
                    freshGoodsLists(cat_id);
                }
            }
        });

        recyclerview1.setAdapter(goodsadapter2);

        // Each load-more request fetches the page held in page for the current cat_id.
        goodsadapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                freshGoodsLists(cat_id);
            }
        }, recyclerview);

        recyclerview.setAdapter(goodsadapter);
        try{
            // Any exception from binding the adapter is swallowed.
            goodsadapter.bindToRecyclerView(recyclerview);
        }catch (Exception e){

        }

        // Shown when the adapter holds no goods, as for an empty first page or an empty cat_id.
        goodsadapter.setEmptyView(R.layout.layout_nodata);
        goodsadapter.setEnableLoadMore(true);
        // Loads page 1 of the selected category.
        freshGoodsLists(cat_id);
    }

    /**
     * Requests page page of cat_id, filtered by brandId; page advances only on a successful,
     * appended response.
     */
    private void freshGoodsLists(final String cat_id) {
        showHoldLoading();
        if(!cat_id.equals("")){
            Call<Result<GoodsListVo>> goodsCatetoryList = GoodsRequest.getSaleManGoodsCatetoryList(cat_id,page,null,null,null,brandId);
            goodsCatetoryList.enqueue(new BaseCallback<Result<GoodsListVo>>() {
                @Override
                protected void success(Result<GoodsListVo> result) {
                    // A response for a category that is no longer selected is ignored.
                    if (!cat_id.equals(GoodListInSaleManFragment.this.cat_id)) {
                        return;
                    }
                    // count is parsed from the response string, so a non-numeric value throws
                    // NumberFormatException here.
                    count = Integer.parseInt(result.getData().getCount());
                    List<GoodsListVo.ListBean> list = result.getData().getList();
                    // skip a page that is already in the list
                    if(list!=null && page > 1) {
                        try {
                            for (MultipleItem multipleItem : goodsList) {
                                if (multipleItem.getBean().getGoods_id().equals(list.get(0).getGoods_id())) {
                                    hideHoldLoading();
                                    goodsadapter.loadMoreComplete();
                                    return;
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    // Page 1 replaces what is shown; later pages append.
                    if (page == 1) {
                        goodsList.clear();
                    }

                    for (int i = 0; list != null && i < list.size(); i++) {
                        MultipleItem multipleItem = new MultipleItem(MultipleItem.BODY, list.get(i), null);
                        goodsList.add(multipleItem);
                    }
                    // An empty first page leaves page at 1 and does not end load-more; setNewData
                    // lets the empty view show.
                    if (page == 1 && goodsList.size() == 0) {
                        goodsadapter.setNewData(goodsList);
                        goodsadapter.notifyDataSetChanged();
                        hideHoldLoading();
                    } else {
                        goodsadapter.notifyDataSetChanged();
                        goodsadapter.loadMoreComplete();
                        // When page reaches count, load-more ends, and the increment that follows
                        // leaves page past count.
                        if (page >= count) {
                            goodsadapter.loadMoreEnd(false);
                            goodsadapter.notifyDataSetChanged();
                        }
                        page++;
                        hideHoldLoading();
                    }
                }

                @Override
                public void onFailure(Call<Result<GoodsListVo>> call, Throwable t) {
                    super.onFailure(call, t);
                    hideHoldLoading();
                    // A failed request ends load-more; only a category change turns it back on.
                    goodsadapter.loadMoreEnd(false);
                    goodsadapter.notifyDataSetChanged();
                }
            });
        }else{
            hideHoldLoading();
            // An empty category clears the grid without a request.
            goodsadapter.setNewData(null);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CartNumChangedEvent event) {
        List<CartNumChangedEvent.CarNumBean> carNumBeanList = event.getCarNumBeanList();
        if(goodsList!=null && goodsList.size()>0) {
            for (int i = 0; i < goodsList.size(); i++) {
                for (int z = 0; z < carNumBeanList.size(); z++) {
                    String id = carNumBeanList.get(z).getId();
                    int num = carNumBeanList.get(z).getNum();
                    if (goodsList.get(i).getBean().getGoods_id().equals(id)) {
                        goodsList.get(i).getBean().setCart_num(String.valueOf(num));
                    }
                }
             }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try{
            // unbinder is null if init never ran; the resulting exception is swallowed.
            unbinder.unbind();
        }catch (Exception e){

        }
        // unbinder1 is set in onCreateView, so it is unbound on every view destroy.
        unbinder1.unbind();
    }

    @Override
    public void addCart(String goodsNums, String carNum, String goodsId, int goodsNum, String goodsName, double goodsPrice, String imgUrl, String goodsUnit, String bindtype) {
        // This fragment is passed as the dialog's result callback, and the returned dialog is kept
        // for addCartSuccess.
        roundCornerDialog = ShowEditGoodsDialog.showEditGoodsNumWindow(goodsNums, carNum, getContext(), goodsName, imgUrl, goodsPrice, goodsId, goodsNum, this, goodsUnit, bindtype);

    }

    @Override
    public void addCartSuccess(String successMsg) {
        hideHoldLoading();
        // Without a dialog only the loading indicator is hidden.
        if (roundCornerDialog != null) {
            for(int i=0;i<goodsList.size();i++){
                if(goodsList.get(i).getBean().getGoods_id().equals(roundCornerDialog.getGoodsId())){
                    // Adds the dialog's amount to the stored count, for example cart_num "2" plus
                    // "3" gives "5"; both strings must parse as integers.
                    goodsList.get(i).getBean().setCart_num( (Integer.parseInt(goodsList.get(i).getBean().getCart_num()) +Integer.parseInt(roundCornerDialog.getCartAddNum()))   +"");
                }
            }
            goodsadapter.notifyDataSetChanged();
            roundCornerDialog.dismiss();
            // The grid is refreshed and the dialog closed before AddCartEvent is posted to the
            // default EventBus.
            EventBus.getDefault().post(new AddCartEvent());
            ToastUtils.show(getContext(), successMsg);
        }
    }

    @Override
    public void addCartFailed(String errorMsg) {
        hideHoldLoading();
        ToastUtils.show(getContext(), errorMsg);
    }

    /**
     * One adapter entry, either a HEADER holding the category list or a BODY holding one goods
     * bean; getItemType lets the multi-type adapter pick the layout.
     */
    public class MultipleItem implements MultiItemEntity {
        public static final int HEADER = 1;
        public static final int BODY = 2;
        private GoodsListVo.ListBean bean;
        private List<SaleManCategoryVo.ListBean> catIdBeans;
        private int itemType;

        public GoodsListVo.ListBean getBean() {
            return bean;
        }

        public List<SaleManCategoryVo.ListBean> getCatIdBeans() {
            return catIdBeans;
        }

        public void setCatIdBeans(List<SaleManCategoryVo.ListBean> catIdBeans) {
            this.catIdBeans = catIdBeans;
        }

        public void setBean(GoodsListVo.ListBean bean) {
            this.bean = bean;
        }

        public MultipleItem(int itemType, GoodsListVo.ListBean bean, List<SaleManCategoryVo.ListBean> catIdBeans) {
            this.bean = bean;
            this.catIdBeans = catIdBeans;
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

    }
}
