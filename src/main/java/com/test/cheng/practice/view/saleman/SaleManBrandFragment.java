/*
 * Screen with a brand grid and a paged goods grid sorted by one of three tabs (newest, sales,
 * price), plus a search box and an add-to-cart flow. `init` requests page 1 once the view is
 * created, builds both lists, and seeds `goodsList` from that response. Load-more and tab taps go
 * through `getGoodsList`, which reads the shared `page`, `sortType` and `descSort`. `page` only
 * advances after a non-empty response. The goods adapter calls `addCart`, which opens a quantity
 * dialog. `addCartSuccess` then adds the chosen amount to the cart count of the matching goods.
 */
package com.test.cheng.practice.view.saleman;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.IAddCartListener;
import com.test.cheng.practice.adapter.saleman.GoodsListSaleManAdapter;
import com.test.cheng.practice.adapter.saleman.SaleManHomeAdapter;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.SaleManShouyeVo;
import com.test.cheng.practice.model.event.AddCartEvent;
import com.test.cheng.practice.model.event.CustomerMainEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.PublicRequest;
import com.test.cheng.practice.request.servercallback.AddCartCallback;
import com.test.cheng.practice.utils.DensityUtil;
import com.test.cheng.practice.utils.DeviceUtils;
import com.test.cheng.practice.utils.SharePreferenceUtils;
import com.test.cheng.practice.utils.ShowEditGoodsDialog;
import com.test.cheng.practice.utils.SpaceItemAcitivities;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.utils.TypeUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.base.BaseFragment;
import com.test.cheng.practice.view.customer.CustomerHomeFragment;
import com.test.cheng.practice.view.customer.GoodsListActivity;
import com.test.cheng.practice.view.customer.register.SearchActivity;
import com.test.cheng.practice.widget.RoundCornerDialog;
import com.test.cheng.practice.widget.recycler.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SaleManBrandFragment extends BaseFragment implements IAddCartListener, AddCartCallback.IAddCart {

    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @BindView(R.id.img_back)
    TextView imgBack;
    @BindView(R.id.edittext)
    EditText editText;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.line_newest)
    View lineNewest;
    @BindView(R.id.rl_new)
    RelativeLayout rlNew;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.line_xiaoliang)
    View lineXiaoliang;
    @BindView(R.id.rl_sale)
    RelativeLayout rlSale;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_ic_price)
    ImageView imgIcPrice;
    @BindView(R.id.line_price)
    View linePrice;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;

    /**
     * The next page number to request. Successful non-empty loads advance it, and each tab tap
     * resets it to 1.
     */
    private int page = 1;
    /**
     * `sortType` and `descSort` are sent with every request. Only `updateSelectedStatus` switches
     * `descSort`, between "DESC" and "ASC".
     */
    private String sortType = "goods_id";
    private String descSort = "DESC";
    /**
     * The tab last selected. The newest and sales taps compare against it, so tapping the tab
     * already active does nothing.
     */
    private TextView currentPosition;
    /**
     * True when the price tab was the active tab before the current tap. `updateSelectedStatus`
     * reads it to decide whether a price tap reverses the direction.
     */
    private boolean isPrice;
    SaleManHomeAdapter adapter;
    /**
     * The list handed to the goods adapter. The tab handlers, `getGoodsList` and `addCartSuccess`
     * change it and then notify the adapter.
     */
    List<SaleManShouyeVo.GoodsBean> goodsList=new ArrayList<>();
    /**
     * Rows of the brand grid; index 0 is the header row.
     */
    private List<SaleManHomeAdapter.SaleManMultiItem> list = new ArrayList<>();
    Unbinder unbinder;
    private GoodsListSaleManAdapter adapter2;
    /**
     * Shown by the goods adapter when page 1 of a sort comes back empty.
     */
    private View emtpyview;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saleman_brand, container, false);
        // Binding has to happen before `initSearch` and `init`, because both use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        // Inflated without a parent and given its own tip text and image here. `init` later
        // attaches it to the goods adapter.
        emtpyview = View.inflate(getContext(), R.layout.layout_nodata, null);
        ImageView icNoData = emtpyview.findViewById(R.id.ic_no_data);
        TextView tvNodataTips = emtpyview.findViewById(R.id.tv_nodata_tips);
        tvNodataTips.setText("抱歉，没有找到商品呢");
        icNoData.setImageResource(R.mipmap.cry_fish);
        initSearch();
        init();
        return view;
    }

    private void initSearch() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a `CustomerMainEvent` carrying the simple name of `CustomerHomeFragment`
                // on the default EventBus.
                EventBus.getDefault().post(new CustomerMainEvent(CustomerHomeFragment.class.getSimpleName()));
            }
        });
        editText.setHint(" 请输入关键字");
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false leaves the event
                // unconsumed either way.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    DeviceUtils.closeKeyword(getMyActivity(), editText);
                    String Keywords = editText.getText().toString();
                    // Opens the goods list with the typed keywords and the "goods_id" sort.
                    GoodsListActivity.start(getMyActivity(), null, 1, null, "goods_id", Keywords);
                }
                return false;
            }
        });
        // A tap on the field opens the search screen and stores false under "ishome".
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.start(getContext(), "");
                SharePreferenceUtils.putBoolean(getContext(), "ishome", false);
                ((BaseActivity) getContext()).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

    private void init() {
        // First request, made with the starting values: page 1, "goods_id", "DESC".
        PublicRequest.getSaleManBrand(page, sortType, descSort).enqueue(new BaseCallback<Result<SaleManShouyeVo>>() {
            @Override
            protected void success(Result<SaleManShouyeVo> result) {
                // The response can arrive after the view is gone (unbinding nulls `recyclerview`)
                // or after the fragment has lost its context. In that case nothing is touched.
                if (recyclerview == null || getContext() == null) {
                    return;
                }
                SaleManShouyeVo data = result.getData();
                List<SaleManShouyeVo.BrandBean> brandlist = data.getBrand();
                recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
                recyclerview.addItemDecoration(new SpaceItemAcitivities(DensityUtil.dip2px(getContext(), 3)));
                list = new ArrayList<>();
                // The header row takes the supplier data.
                list.add(new SaleManHomeAdapter.SaleManMultiItem(SaleManHomeAdapter.SaleManMultiItem.HEADER, "", data.getSupplier()));
                for (int i = 0; i < brandlist.size(); i++) {
                }
                adapter = new SaleManHomeAdapter(getContext(), list);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Position 0 is the header, so it opens nothing. Other positions read the
                        // brand id from `list` at the same index.
                        if (position != 0) {
                            String brand_id = list.get(position).getBean().getBrand_id();
                            GoodsListInSaleManActivity.start(getContext(), brand_id);
                        }
                    }
                });
                adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                        // In the three-column grid the header spans all 3 columns and each other
                        // row takes 1, so brands sit three to a row under a full-width header.
                        return position == 0 ? 3 : 1;
                    }
                });
                recyclerview.setAdapter(adapter);
                List<SaleManShouyeVo.GoodsBean> goods = data.getGoods();
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                gridLayoutManager.setSmoothScrollbarEnabled(true);
                recyclerview2.setLayoutManager(gridLayoutManager);
                // 4dp is converted to pixels once and passed as both arguments of the divider.
                int width = TypeUtils.dip2px(getContext(), 4);
                recyclerview2.addItemDecoration(new DividerGridItemDecoration(width, width));
                // Goods from this response are added only when page is 1, and the next load-more
                // asks for page 2. Later pages arrive through getGoodsList.
                if (page==1){
                    goodsList.addAll(goods);
                    page++;
                }
                adapter2 = new GoodsListSaleManAdapter(getContext(), goodsList);
                recyclerview2.setAdapter(adapter2);
                adapter2.setiAddCartListener(SaleManBrandFragment.this);
                adapter2.bindToRecyclerView(recyclerview2);
                adapter2.setEmptyView(emtpyview);
                // Each load-more request calls `getGoodsList` with the current page and sort.
                adapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        getGoodsList();
                    }
                });
                adapter2.setEnableLoadMore(true);
            }
        });
    }

    @OnClick({R.id.rl_new, R.id.rl_price, R.id.rl_sale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_new: {
                // Sorting by newest resets the list and reloads page 1 only if newest is not
                // already the active tab.
                if (currentPosition != tvNew) {
                    sortType = "goods_id";
                    updateSelectedStatus(tvNew);
                    goodsList.clear();
                    // The empty view is turned off before the list is cleared, so the grid goes
                    // blank without showing the "no goods" tip while the request runs.
                    adapter2.isUseEmpty(false);
                    adapter2.notifyDataSetChanged();
                    page = 1;
                    // Resetting `isPrice` means the next price tap keeps the current direction
                    // instead of reversing it.
                    isPrice = false;
                    getGoodsList();
                }
            }
            break;
            case R.id.rl_price: {
                // Price has no already-active check, so every price tap reloads.
                // `updateSelectedStatus` runs before `isPrice` is set to true, so it still sees
                // whether price was active before this tap.
                sortType = "shop_price";
                updateSelectedStatus(tvPrice);
                isPrice = true;
                goodsList.clear();
                adapter2.isUseEmpty(false);
                adapter2.notifyDataSetChanged();
                page = 1;
                getGoodsList();
            }
            break;
            case R.id.rl_sale: {
                if (currentPosition != tvSale) {
                    sortType = "salenum";
                    updateSelectedStatus(tvSale);
                    goodsList.clear();
                    adapter2.isUseEmpty(false);
                    adapter2.notifyDataSetChanged();
                    page = 1;
                    getGoodsList();
                    // `getGoodsList` does not read `isPrice`, so setting it after the call has the
                    // same effect as setting it before.
                    isPrice = false;
                }
            }
            break;
        }
    }

    /**
     * Greys all three tabs and sets the unselected arrow to match `descSort`, then highlights the
     * chosen tab and shows its underline. For price it may reverse `descSort`.
     */
    private void updateSelectedStatus(TextView textView) {
        currentPosition = textView;

        // 默认颜色
        int defaultColor = ContextCompat.getColor(getContext(), R.color.gray_8d8d8d);
        tvNew.setTextColor(defaultColor);
        tvSale.setTextColor(defaultColor);
        tvPrice.setTextColor(defaultColor);
        if ("DESC".equals(descSort)) {
            imgIcPrice.setImageResource(R.mipmap.list_toptodown_normal);
        } else {
            imgIcPrice.setImageResource(R.mipmap.list_downtotop_normal);
        }
        // 最新
        if (textView == tvNew) {
            lineNewest.setVisibility(View.VISIBLE);
            linePrice.setVisibility(View.GONE);
            lineXiaoliang.setVisibility(View.GONE);
            tvNew.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else if (textView == tvSale) {  // 销量
            lineNewest.setVisibility(View.GONE);
            linePrice.setVisibility(View.GONE);
            lineXiaoliang.setVisibility(View.VISIBLE);
            tvSale.setTextColor(ContextCompat.getColor(getContext(), R.color.maincolor));

        } else {// 价格
            lineNewest.setVisibility(View.GONE);
            linePrice.setVisibility(View.VISIBLE);
            lineXiaoliang.setVisibility(View.GONE);
            tvPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.maincolor));
            // Example: `descSort` is "DESC" and the user moves from newest to price. `isPrice` is
            // false, so the sort stays "DESC" with the down arrow. A second price tap finds
            // `isPrice` true and switches to "ASC" with the up arrow.
            if (isPrice) {
                if ("DESC".equals(descSort)) {
                    descSort = "ASC";
                    imgIcPrice.setImageResource(R.mipmap.list_downtotop_selected);
                } else {
                    descSort = "DESC";
                    imgIcPrice.setImageResource(R.mipmap.list_toptodown_selected);
                }
            } else {
                // On the first tap of the price tab the direction is kept; only the selected arrow
                // is set.
                if ("DESC".equals(descSort)) {
                    descSort = "DESC";
                    imgIcPrice.setImageResource(R.mipmap.list_toptodown_selected);
                } else {
                    descSort = "ASC";
                    imgIcPrice.setImageResource(R.mipmap.list_downtotop_selected);
                }
            }
        }
    }
    /**
     * 获取商品列表
     */
    public void getGoodsList() {
        // Requests the current page, sort and direction, then appends the result or, on page 1,
        // replaces the list with it.
        PublicRequest.getSaleManBrand(page, sortType, descSort).enqueue(new BaseCallback<Result<SaleManShouyeVo>>() {
            @Override
            protected void success(Result<SaleManShouyeVo> result) {
                List<SaleManShouyeVo.GoodsBean> goods = result.getData().getGoods();
                // The load-more footer is finished before the branches, so it stops in both the
                // empty and the non-empty case.
                adapter2.loadMoreComplete();
                if (goods == null || goods.size() == 0) {
                    adapter2.setEnableLoadMore(false);
                    // An empty page 1 means the chosen sort has no goods, so the empty view is
                    // shown. An empty later page just stops load-more.
                    if (page == 1) {
                        adapter2.isUseEmpty(true);
                        adapter2.setNewData(null);
                    }
                } else {
                    if (page != 1) {
                        goodsList.addAll(goods);
                    } else {
                        // Page 1 replaces whatever the list holds. Passing `goodsList` to
                        // `setNewData` makes the adapter show this list again, even after an
                        // earlier empty page 1 gave it null.
                        goodsList.clear();
                        goodsList.addAll(goods);
                        adapter2.setNewData(goodsList);
                    }
                    adapter2.notifyDataSetChanged();
                    // Only a non-empty result advances the page. After an empty one the page
                    // stays, and load-more is off.
                    page++;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which is what `init`'s callback checks `recyclerview`
        // against.
        unbinder.unbind();
    }
    /**
     * The dialog opened by the last `addCart`. `addCartSuccess` reads the goods id and the added
     * amount from it.
     */
    private RoundCornerDialog roundCornerDialog;

    @Override
    public void addCart(final String shopID, final String goodsMaxCount, final String goodsId, final int position, final String goodsName, final double shopPrice, final String sImgUrl, final String goodsUnit, final String begintype) {
        // Called by the goods adapter, which had this fragment registered in `init`. The fragment
        // itself is passed among the arguments, and the returned dialog is kept.
        roundCornerDialog = ShowEditGoodsDialog.showEditGoodsNumWindow(shopID, goodsMaxCount, getContext(), goodsName, sImgUrl, shopPrice, goodsId, position, this, goodsUnit, begintype);
    }


    @Override
    public void addCartSuccess(String successMsg) {
        hideHoldLoading();
        // If no dialog was opened, a success only hides the loading indicator.
        if (roundCornerDialog != null) {
            for (int i = 0; i < goodsList.size(); i++) {
                // Every entry with the dialog's goods id is updated, not just the first.
                if (goodsList.get(i).getGoods_id().equals(roundCornerDialog.getGoodsId())) {
                    try {
                        // Example: cart count "2" plus added "3" is stored as "5". A null or empty
                        // count fails to parse, and the catch branch then counts it as "0", so ""
                        // plus "3" becomes "3".
                        goodsList.get(i).setCartnum(String.valueOf(Integer.parseInt(goodsList.get(i).getCartnum()) + Integer.parseInt(roundCornerDialog.getCartAddNum())));
                    }catch (Exception e){
                        String cartNum=goodsList.get(i).getCartnum()!=null&&!goodsList.get(i).getCartnum().equals("")?goodsList.get(i).getCartnum():"0";
                        goodsList.get(i).setCartnum(String.valueOf(Integer.parseInt(cartNum)+ Integer.parseInt(roundCornerDialog.getCartAddNum())));

                    }
                }
            }
            // After the counts are updated, the grid is refreshed, the dialog closed, an
            // `AddCartEvent` posted on the default EventBus, and the message shown.
            adapter2.notifyDataSetChanged();
            roundCornerDialog.dismiss();
            EventBus.getDefault().post(new AddCartEvent());
            ToastUtils.show(getContext(), successMsg);
        }
    }

    @Override
    public void addCartFailed(String errorMsg) {
        // On failure the dialog stays open and only the message is shown.
        hideHoldLoading();
        ToastUtils.show(getContext(), errorMsg);
    }
}
