/*
 * Fragment that shows the goods of one category in a two-column grid, with a single-row list above
 * it offering the categories. The category list comes from the arguments, and onCreateView marks a
 * default choice and binds the views. lazyLoadData, or a level-1 click from the host activity,
 * resets paging and runs init, which rebuilds the adapters and listeners and loads page 1.
 * freshGoodsLists fetches one page for the current cat_id and appends it, and load-more keeps
 * asking for the next page until page reaches count. Cart quantities change through the addCart
 * dialog, addCartSuccess and CartNumChangedEvent, each of which updates cart_num on the matching
 * goods.
 */
package com.test.cheng.practice.view.customer.customerhome;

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
import com.test.cheng.practice.adapter.main.GoodsListInHomeAdapter;
import com.test.cheng.practice.model.bean.CategoryVo;
import com.test.cheng.practice.model.bean.GoodsListVo;
import com.test.cheng.practice.model.bean.Result;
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
import com.test.cheng.practice.view.customer.GoodsListInHomeActivity;
import com.test.cheng.practice.widget.RoundCornerDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class GoodListInHomeFragment extends LazyBaseFragment implements IAddCartListener, AddCartCallback.IAddCart {
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview;
    @BindView(R.id.btn_reset)
    ImageView btnUp;
    @BindView(R.id.btn_shop)
    ImageView btnShop;
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    private GridLayoutManager gridLayoutManager;

    private View rootview;
    /**
     * Static, so every instance of this fragment shares it. It names the next page to request and
     * is reset to 1 before each fresh load.
     */
    private static int page = 1;
    /**
     * Static as well. It holds the parsed getCount value from the last response, which ends
     * load-more once page reaches it.
     */
    private static int count = 1;

    /**
     * Grid items. Each one is a BODY item wrapping one goods bean, and goodsadapter reads them
     * from this list.
     */
    private List<MultipleItem> goodsList;
    private GoodsListInHomeAdapter goodsadapter;

    /**
     * Holds one HEADER item carrying the whole catid list, which goodsadapter2 shows in
     * recyclerview1.
     */
    private List<MultipleItem> goodsListHeader;
    private GoodsListInHomeAdapter goodsadapter2;
    /**
     * Read in onCreateView from the arguments that getInstance sets, which the system keeps when
     * it rebuilds the fragment.
     */
    List<CategoryVo.CatIdBeanX.CatIdBean> catid;
    /**
     * Id of the selected category. While it is empty, freshGoodsLists requests nothing and empties
     * the grid.
     */
    private String cat_id = "";
    /**
     * unbinder comes from the bind in init and unbinder1 from the bind in onCreateView;
     * onDestroyView releases both.
     */
    Unbinder unbinder;
    Unbinder unbinder1;


    public static GoodListInHomeFragment getInstance(List<CategoryVo.CatIdBeanX.CatIdBean> catid) {
        GoodListInHomeFragment mf = new GoodListInHomeFragment();
        Bundle args = new Bundle();
        // The cast requires the given list to implement Serializable; any other list throws
        // ClassCastException here.
        args.putSerializable("catid", (Serializable) catid);
        mf.setArguments(args);
        return mf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        catid = (List<CategoryVo.CatIdBeanX.CatIdBean>) getArguments().getSerializable("catid");
        // If no category is checked, the first one is marked checked. With an empty list, get(0)
        // throws and the exception is ignored.
        boolean tmpBoolean = false;
        for (int i = 0; i < catid.size(); i++) {
            if (catid.get(i).isChecked()) {
                tmpBoolean = true;
            }
        }
        if (!tmpBoolean) {
            try {
                catid.get(0).setChecked(true);
            } catch (Exception e) {

            }
        }
        ((GoodsListInHomeActivity) getActivity()).setOnLevel1ClickListener(new GoodsListInHomeActivity.onLevel1ClickListener() {
            @Override
            public void onlevelClick() {

                // Until init has run once, goodsadapter is null and the click is ignored. After
                // that the click resets paging and rebuilds everything through init.
                if (goodsadapter != null) {
                    page = 1;
                    count = 1;
                    init();
                }
            }
        });
        // Kept so onDestroyView can release this binding.
        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in rootview so init can bind the same views again later.
        rootview = inflater.inflate(R.layout.fragment_goodslist_in_home, container, false);
        return rootview;
    }

    @Override
    public void lazyLoadData() {
        // Paging starts over at page 1 before init loads data.
        page = 1;
        count = 1;
        init();
    }

    private void init() {
        // Uses the checked category, else the first. With an empty list, cat_id keeps its previous value.
        if (catid.size() > 0) {
            cat_id = catid.get(0).getId();
            for (CategoryVo.CatIdBeanX.CatIdBean bean : catid) {
                if (bean.isChecked()) {
                    cat_id = bean.getId();
                    break;
                }
            }
        }
        try {
            // Binds again on every init. An exception here is swallowed, and the fields keep the
            // views from the bind in onCreateView.
            unbinder = ButterKnife.bind(this, rootview);
        } catch (Exception e) {

        }
        btnShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CartCustomerActivity.start(getContext());
            }
        });
        // Two columns; the span lookup below gives each item one of them.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        // init can run several times, so a spacing decoration is added only while the view counts
        // none.
        recyclerview.setHasFixedSize(true);
        //列表分割线
        if (recyclerview.getItemDecorationCount() == 0) {
            recyclerview.addItemDecoration(new SpaceItemDecoration2(DensityUtil.dip2px(getContext(), 4)));
        }

        recyclerview1.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview1.setHasFixedSize(true);
        //列表分割线
        if (recyclerview1.getItemDecorationCount() == 0) {
            recyclerview1.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(getContext(), 4)));
        }

        // btnUp is visible while the grid can still scroll upward, meaning the first row is off
        // the top, and hidden once the top is reached.
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean b = recyclerview.canScrollVertically(-1);
                if (b) {
                    btnUp.setVisibility(View.VISIBLE);
                } else {
                    btnUp.setVisibility(View.GONE);
                }
            }
        });

        btnUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps to the first item and hides the button at once rather than waiting for the
                // scroll listener.
                recyclerview.scrollToPosition(0);
                btnUp.setVisibility(View.GONE);
            }
        });

        // New lists are created on each init, so items loaded earlier are dropped.
        goodsList = new ArrayList<>();

        goodsListHeader = new ArrayList<>();

        // The header item has no goods bean. It carries catid, so the header row shows the same
        // objects whose checked flags onCreateView set.
        MultipleItem header = new MultipleItem(MultipleItem.HEADER, null, catid);
        goodsListHeader.add(header);
        goodsadapter2 = new GoodsListInHomeAdapter(getContext(), goodsListHeader);
        goodsadapter = new GoodsListInHomeAdapter(getContext(), goodsList);
        goodsadapter.setiAddCartListener(this);
        goodsadapter2.setOnCarIdClickListener(new GoodsListInHomeAdapter.onCarIdClickListener() {
            @Override
            public void caridClick(String cat_id2) {
                // Picking the already selected category does nothing. A new one resets paging,
                // turns load-more back on (a failure or the last page may have ended it) and loads
                // that category's first page.
                if (!cat_id2.equals(cat_id)) {
                    cat_id = cat_id2;
                    page = 1;
                    count = 1;
                    goodsadapter.setEnableLoadMore(true);
                    freshGoodsLists(cat_id);
                }
            }
        });
        recyclerview1.setAdapter(goodsadapter2);
        goodsadapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the current value of page, which the previous success already advanced
                // to the next page.
                freshGoodsLists(cat_id);
            }
        }, recyclerview);
        goodsadapter.setEnableLoadMore(true);
        goodsadapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                    // Every item occupies one of the two columns.
                    return 1;
            }
        });
        recyclerview.setAdapter(goodsadapter);
        try {
            // An exception while attaching is ignored; setAdapter above has already set the
            // adapter on the view.
            goodsadapter.bindToRecyclerView(recyclerview);
        } catch (Exception e) {

        }
        // Shown whenever the adapter has no data, as after an empty first page.
        goodsadapter.setEmptyView(R.layout.layout_nodata);
        // Loads page 1 of the chosen category. If cat_id is still empty, this only clears the
        // grid.
        freshGoodsLists(cat_id);
    }

    private void freshGoodsLists(final String cat_id) {
        showHoldLoading();
        // With no category selected nothing is requested, and the grid is emptied.
        if (!cat_id.equals("")) {
            // Only the category and page vary; the other three arguments are always null here.
            Call<Result<GoodsListVo>> goodsCatetoryList = GoodsRequest.getGoodsCatetoryList(cat_id, page, null, null, null);
            goodsCatetoryList.enqueue(new BaseCallback<Result<GoodsListVo>>() {
                @Override
                protected void success(Result<GoodsListVo> result) {
                    // A response for a category that is no longer selected is ignored.
                    if (!cat_id.equals(GoodListInHomeFragment.this.cat_id)) {
                        return;
                    }
                    // The server's count string becomes the page limit checked below; a value that
                    // is not a number makes parseInt throw.
                    count = Integer.parseInt(result.getData().getCount());
                    List<GoodsListVo.ListBean> list = result.getData().getList();
                    // A later page whose first goods id is already listed is dropped as a repeated
                    // page. An empty list throws here, is caught, and processing goes on normally.
                    try {
                        if (list != null && page > 1) {
                            for (MultipleItem j : goodsList) {
                                if (j.getBean().getGoods_id().equals(list.get(0).getGoods_id())) {
                                    hideHoldLoading();
                                    goodsadapter.loadMoreComplete();
                                    return;
                                }
                            }
                        }
                    } catch (Exception e) {

                    }

                    // A first page replaces whatever the list held, such as goods from the
                    // previous category.
                    if (page == 1) {
                        goodsList.clear();
                    }


                    for (int i = 0; list != null && i < list.size(); i++) {
                        MultipleItem multipleItem = new MultipleItem(MultipleItem.BODY, list.get(i), null);
                        goodsList.add(multipleItem);
                    }
                    // An empty first page goes to setNewData and the method returns without
                    // advancing page, so the empty view set in init is what shows.
                    if (page == 1 && goodsList.size() == 0) {
                        goodsadapter.setNewData(goodsList);
                        goodsadapter.notifyDataSetChanged();
                        hideHoldLoading();
                        return;
                    } else {
                        goodsadapter.notifyDataSetChanged();
                        goodsadapter.loadMoreComplete();
                    }
                    // Example: count 2. After page 1 arrives, page 1 is below count and load-more
                    // stays on. After page 2 arrives, page equals count and loading is ended.
                    if (page >= count) {
                        goodsadapter.loadMoreEnd(false);
                        goodsadapter.notifyDataSetChanged();
                    }
                    // page now names the next page to request.
                    page++;

                    hideHoldLoading();
                }

                @Override
                public void onFailure(Call<Result<GoodsListVo>> call, Throwable t) {
                    super.onFailure(call, t);
                    hideHoldLoading();
                    // A failure ends load-more; only a new category choice or a fresh init turns
                    // it back on.
                    goodsadapter.loadMoreEnd(false);
                    goodsadapter.notifyDataSetChanged();
                }
            });
        } else {
            hideHoldLoading();
            goodsList.clear();
            goodsadapter.setNewData(goodsList);
        }

    }


    /**
     * Row model used by both adapters. HEADER items carry only the category list and BODY items
     * only a goods bean, and getItemType tells the adapter which kind each row is.
     */
    public class MultipleItem implements MultiItemEntity {
        public static final int HEADER = 1;
        public static final int BODY = 2;

        private int itemType;
        private List<CategoryVo.CatIdBeanX.CatIdBean> catIdBeans;
        private GoodsListVo.ListBean bean;

        public GoodsListVo.ListBean getBean() {
            return bean;
        }

        public void setBean(GoodsListVo.ListBean bean) {
            this.bean = bean;
        }

        public List<CategoryVo.CatIdBeanX.CatIdBean> getCatIdBeans() {
            return catIdBeans;
        }

        public void setCatIdBeans(List<CategoryVo.CatIdBeanX.CatIdBean> catIdBeans) {
            this.catIdBeans = catIdBeans;
        }

        public MultipleItem(int itemType, GoodsListVo.ListBean bean, List<CategoryVo.CatIdBeanX.CatIdBean> catIdBeans) {
            this.bean = bean;
            this.catIdBeans = catIdBeans;
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }


    /**
     * Copies cart quantities from the event onto goods with matching ids.
     * Only the beans change, and the grid redraws on its next notify.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CartNumChangedEvent event) {
        List<CartNumChangedEvent.CarNumBean> carNumBeanList = event.getCarNumBeanList();
        // With no goods loaded nothing changes. Otherwise every goods item is compared against
        // every id in the event.
        if (goodsList != null && goodsList.size() > 0) {
            for (int i = 0; i < goodsList.size(); i++) {
                for (int j = 0; j < carNumBeanList.size(); j++) {
                    String id = carNumBeanList.get(j).getId();
                    int num = carNumBeanList.get(j).getNum();
                    // Example: if the event holds id A with num 3, the goods item with id A gets
                    // cart_num "3" and all others keep their values.
                    if (goodsList.get(i).getBean().getGoods_id().equals(id)) {
                        goodsList.get(i).getBean().setCart_num("" + num);
                    }
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //移除时解绑
        try {
            // unbinder is null if init never ran, so the exception this throws is ignored.
            // unbinder1 is always set by onCreateView.
            unbinder.unbind();
        } catch (Exception e) {

        }
        unbinder1.unbind();
    }


    /**
     * The dialog from the latest addCart call. addCartSuccess reads its goods id and added amount
     * from it, then dismisses it.
     */
    private RoundCornerDialog roundCornerDialog;

    @Override
    public void addCart(String stock, String minNum, String goodsId, int cartNum, String goodsName, double price, String thumb, String unit, String user_id) {
        // The dialog also receives this fragment and keeps the returned reference for
        // addCartSuccess.
        roundCornerDialog = ShowEditGoodsDialog.showEditGoodsNumWindow(stock, minNum, this.getContext(), goodsName, thumb, price, goodsId, cartNum, this,unit, user_id);
    }

    @Override
    public void addCartSuccess(String msg) {
        hideHoldLoading();
        if (roundCornerDialog != null) {

            for (int i = 0; i < goodsList.size(); i++) {
                if (goodsList.get(i).getBean().getGoods_id().equals(roundCornerDialog.getGoodsId())) {
                    // Adds the dialog's amount to the current count: a cart_num of "2" plus "3"
                    // becomes "5". Either string not being a number makes parseInt throw.
                    goodsList.get(i).getBean().setCart_num("" + (Integer.parseInt(goodsList.get(i).getBean().getCart_num()) + Integer.parseInt(roundCornerDialog.getCartAddNum())));
                }
            }
            goodsadapter.notifyDataSetChanged();
            roundCornerDialog.dismiss();
            // Other subscribers hear of the cart change only after the local counts and the dialog
            // have been updated.
            EventBus.getDefault().post(new AddCartEvent());
            ToastUtils.show(getContext(), msg);

        }
    }

    @Override
    public void addCartFailed(String msg) {
        // The dialog stays open on failure; only the loading indicator is hidden and the message
        // shown.
        hideHoldLoading();
        ToastUtils.show(getContext(), msg);
    }


}
