/*
 * Shows a two-column, paged grid of goods fetched through GoodsRequest, filtered by a category id
 * and/or a keyword and sorted by newest, sales or price. onCreate binds the views and calls init,
 * which reads the intent extras, wires the adapter's load-more callback to getGoodsList and issues
 * the first request. Each successful response appends to the shared lists and advances page. The
 * sort tabs and a FreshGoodsListEvent clear lists and reset page to 1 before refetching, and
 * updateSelectedStatus keeps the tab colours, the underlines, the price arrow and the price order
 * in step. Adding to the cart goes through a dialog built by ShowEditGoodsDialog, whose success
 * callback raises the matching item's cart count, while EventBus events update cart counts or
 * close the screen.
 */
package com.test.cheng.practice.view.customer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.test.cheng.practice.adapter.main.GoodsListAdapter;
import com.test.cheng.practice.model.bean.GoodsListVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.event.AddCartEvent;
import com.test.cheng.practice.model.event.CartNumChangedEvent;
import com.test.cheng.practice.model.event.CustomerMainEvent;
import com.test.cheng.practice.model.event.FreshGoodsListEvent;
import com.test.cheng.practice.model.event.MainEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.GoodsRequest;
import com.test.cheng.practice.request.servercallback.AddCartCallback;
import com.test.cheng.practice.utils.DensityUtil;
import com.test.cheng.practice.utils.ShowEditGoodsDialog;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.utils.TypeUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.customer.customerhome.CartCustomerActivity;
import com.test.cheng.practice.view.customer.register.SearchActivity;
import com.test.cheng.practice.widget.RoundCornerDialog;
import com.test.cheng.practice.widget.recycler.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * addCart is reached through the adapter, which receives this as its IAddCartListener.
 * addCartSuccess and addCartFailed report the outcome of the cart request.
 */
public class GoodsListActivity extends BaseActivity implements AddCartCallback.IAddCart, IAddCartListener {

    @BindView(R.id.img_back)
    TextView imgBack;
    @BindView(R.id.edittext)
    EditText editText;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.rl_new)
    RelativeLayout rlNew;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.rl_sale)
    RelativeLayout rlSale;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_ic_price)
    ImageView imgIcPrice;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_reset)
    ImageView btnReset;
    @BindView(R.id.btn_up)
    ImageView btnUp;
    @BindView(R.id.line_newest)
    View lineNewest;
    @BindView(R.id.line_price)
    View linePrice;
    @BindView(R.id.line_xiaoliang)
    View lineXiaoliang;
    private GoodsListAdapter adapter;
    /**
     * The category filter sent with every request; it is set to null when a new keyword search
     * arrives.
     */
    private String cat_id;
    /**
     * The next page to request. It is reset to 1 before a fresh query and incremented after each
     * successful response.
     */
    private int page = 1;
    /**
     * The last total reported by the server; load-more is ended once page reaches it.
     */
    private int total = 1;
    /**
     * The sort values chosen in this class are goods_id, salenum and shop_price. getGoodsList
     * forces order to DESC for the first two, and updateSelectedStatus flips it between DESC and
     * ASC for price.
     */
    private String sort, order;
    private String Keywords;
    private List<GoodsListVo.ListBean> lists;
    TextView currentPosition;//记录当前的选中位置
    private GridLayoutManager layoutManager;

    private RoundCornerDialog roundCornerDialog;
    /**
     * Becomes true once the price tab has been selected, so a further tap on that tab reverses the
     * order instead of only highlighting the tab.
     */
    private boolean isPrice;
    /**
     * The most recent list call, kept so that onDestroy can cancel it.
     */
    private Call<Result<GoodsListVo>> goodsListRequest;

    /**
     * Puts every query parameter into the intent. init reads them back, defaulting page to 1 and a
     * missing or empty sort to goods_id.
     */
    public static void start(Context context, String cat_id, int page, String sort, String order, String Keywords) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("cat_id", cat_id);
        intent.putExtra("page", page);
        intent.putExtra("sort", sort);
        intent.putExtra("order", order);
        intent.putExtra("keywords", Keywords);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param Keywords 传入界面搜索字符的关键字
     */
    public static void start(Context context, String Keywords) {
        // Only the keyword and sort are set, so init falls back to page 1 and leaves cat_id and
        // order null.
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("keywords", Keywords);
        intent.putExtra("sort", "goods_id");
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodslist);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        btnUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回到顶部
                recyclerview.scrollToPosition(0);
                btnUp.setVisibility(View.GONE);
            }
        });
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入购物车界面
                CartCustomerActivity.start(GoodsListActivity.this);
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            cat_id = intent.getStringExtra("cat_id");
            page = intent.getIntExtra("page", 1);
            sort = intent.getStringExtra("sort");
            // sort must be non-null because getGoodsList calls sort.equals, so a missing value
            // falls back to the newest-first key.
            if (sort == null || sort.equals("")) sort = "goods_id";
            order = intent.getStringExtra("order");
            Keywords = intent.getStringExtra("keywords");
            if (!TextUtils.isEmpty(Keywords)) {
                editText.setText(Keywords);
            }
        }

        lists = new ArrayList<>();
        rlTitle.setBackgroundColor(Color.WHITE);
        editText.setHint(" 请输入关键字");
        tvSearch.setVisibility(View.INVISIBLE);
        // Tapping the search box opens SearchActivity and passes it this class's simple name.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.start(GoodsListActivity.this, GoodsListActivity.class.getSimpleName());
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        // The screen starts with the newest tab highlighted, matching currentPosition = tvNew set
        // below.
        tvNew.setTextColor(ContextCompat.getColor(this, R.color.maincolor));
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        //itemdecoration
        int decor = TypeUtils.dip2px(this, 4f);
        recyclerview.addItemDecoration(new DividerGridItemDecoration(decor, decor));
        //adapter
        adapter = new GoodsListAdapter(this, lists);
        adapter.setiAddCartListener(this);
        adapter.setEnableLoadMore(true);
        // The adapter asks for more when the user nears the end of the list. getGoodsList then
        // requests the current page, which the previous success has already advanced.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getGoodsList();
            }
        });
        layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is true whenever the list is not at its top, so the
                // back-to-top button appears only after the user scrolls down.
                boolean b = recyclerview.canScrollVertically(-1);
                if (b) {
                    btnUp.setVisibility(View.VISIBLE);
                } else {
                    btnUp.setVisibility(View.GONE);
                }
            }
        });
        recyclerview.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerview);
        currentPosition = tvNew;
        // First load: page, sort and order still hold the values taken from the intent.
        getGoodsList();
    }

    private void getGoodsList() {
        //判断升序和降序
        if (sort.equals("salenum") || sort.equals("goods_id")) {   //salenum代表销量，goods_id代表最新
            order = "DESC";
        }
        //请求服务器
        goodsListRequest = GoodsRequest.getGoodsCatetoryList(cat_id, page, sort, order, Keywords);
        showHoldLoading();
        goodsListRequest.enqueue(new BaseCallback<Result<GoodsListVo>>() {
            @Override
            protected void success(Result<GoodsListVo> result) {
                hideHoldLoading();
                // A first page replaces any earlier results; later pages are appended.
                if (page == 1) {
                    lists.clear();
                }
                total = result.getData().getTotal();
                lists.addAll(result.getData().getList());
                adapter.loadMoreComplete();
                // Example: with total 3, once page 3 succeeds the check 3 >= 3 ends load-more, and
                // page then becomes 4.
                if (page >= total) {
                    adapter.loadMoreEnd(false);
                }
                page++;
                // page has just been incremented, so page == 2 means this response was for page 1.
                // An empty first page installs a no-data view, with an image centred 80dp from the
                // top and an apology text. A non-empty first page rebinds the adapter to lists.
                if (lists.size() == 0 && page == 2) {
                    adapter.isUseEmpty(false);
                    View view = View.inflate(GoodsListActivity.this, R.layout.layout_nodata, null);
                    ImageView icNoData = (ImageView) view.findViewById(R.id.ic_no_data);
                    ViewGroup.LayoutParams layoutParams = icNoData.getLayoutParams();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(layoutParams);
                    int i = DensityUtil.dip2px(GoodsListActivity.this, 80f);
                    params.setMargins(0, i, 0, 0);
                    params.gravity = Gravity.CENTER_HORIZONTAL;
                    icNoData.setLayoutParams(params);
                    icNoData.setImageResource(R.mipmap.cry_fish);
                    TextView textView = (TextView) view.findViewById(R.id.tv_nodata_tips);
                    textView.setText("抱歉，没有找到商品呢");
                    adapter.setEmptyView(view);
                    adapter.setNewData(null);
                } else if (lists.size() != 0 && page == 2) {
                    adapter.setNewData(lists);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<Result<GoodsListVo>> call, Throwable t) {
                super.onFailure(call, t);
                hideHoldLoading();
                adapter.loadMoreEnd(false);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void addCart(String goodsNums, String carNum, String goodsId, int goodsNum,
                        String goodsName, double goodsPrice, String imgUrl, String goodsUnit, String bindtype) {
        // The returned dialog is kept because addCartSuccess reads its goods id and its added
        // quantity.
        this.roundCornerDialog =
                ShowEditGoodsDialog.showEditGoodsNumWindow(goodsNums, carNum, GoodsListActivity.this, goodsName, imgUrl, goodsPrice, goodsId, goodsNum,
                        this, goodsUnit, bindtype);
    }

    /**
     * 购物车购买的数量发生变动时
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CartNumChangedEvent event) {
        // Every bean whose id matches a listed item overwrites that item's cart count. If two
        // beans share an id, the later one wins.
        List<CartNumChangedEvent.CarNumBean> carNumBeanList = event.getCarNumBeanList();
        if (lists != null) {
            //替换商品的数量
            for (int i = 0; i < lists.size(); i++) {
                for (CartNumChangedEvent.CarNumBean carNumBean : carNumBeanList) {
                    String id = carNumBean.getId();
                    int num = carNumBean.getNum();
                    if (lists.get(i).getGoods_id().equals(id)) {
                        lists.get(i).setCart_num(String.valueOf(num));
                    }
                }
            }

        }
    }

    @Override
    public void addCartSuccess(String successMsg) {
        hideHoldLoading();
        if (roundCornerDialog != null) {
            // Adds the dialog's quantity to the cart count of the item that has the dialog's goods
            // id. For example, a stored "2" plus 3 added gives "5". Both strings must parse as
            // integers.
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).getGoods_id().equals(roundCornerDialog.getGoodsId())) {
                    int nums = Integer.parseInt(lists.get(i).getCart_num());
                    nums = nums + Integer.parseInt(roundCornerDialog.getCartAddNum());
                    lists.get(i).setCart_num(nums + "");
                }
            }
            adapter.notifyDataSetChanged();
            roundCornerDialog.dismiss();
            // AddCartEvent is posted after the dialog closes, telling other subscribers about the
            // addition.
            EventBus.getDefault().post(new AddCartEvent());
            ToastUtils.show(GoodsListActivity.this, successMsg);
        }
    }

    @Override
    public void addCartFailed(String errorMsg) {
        hideHoldLoading();
        ToastUtils.show(GoodsListActivity.this, errorMsg);
    }

    @OnClick({R.id.rl_new, R.id.rl_sale, R.id.rl_price, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            //最新
            case R.id.rl_new:
                // Tapping the newest or sales tab again while it is already selected does nothing.
                // The price tab has no such check because each repeat tap reverses the price
                // order.
                if (currentPosition != tvNew) {
                    sort = "goods_id";
                    updateSelectedStatus(tvNew);
                    lists.clear();
                    adapter.isUseEmpty(false);
                    adapter.notifyDataSetChanged();
                    page = 1;
                    isPrice = false;
                    getGoodsList();
                }
                break;
            //价格
            case R.id.rl_price:
                sort = "shop_price";
                // updateSelectedStatus runs while isPrice still holds its previous value, so the
                // first tap keeps the current order and only later taps flip it.
                updateSelectedStatus(tvPrice);
                isPrice = true;
                lists.clear();
                adapter.isUseEmpty(false);
                adapter.notifyDataSetChanged();
                page = 1;
                getGoodsList();

                break;
            //销量
            case R.id.rl_sale:
                if (currentPosition != tvSale) {
                    sort = "salenum";
                    updateSelectedStatus(tvSale);
                    lists.clear();
                    adapter.isUseEmpty(false);
                    adapter.notifyDataSetChanged();
                    page = 1;
                    getGoodsList();
                    isPrice = false;
                }
                break;
        }
    }

    /**
     * 更新状态
     *
     * @param textView
     */
    private void updateSelectedStatus(TextView textView) {
        // currentPosition is what onViewClicked compares against to ignore repeat taps on the
        // newest and sales tabs.
        currentPosition = textView;
        int seletedColor = ContextCompat.getColor(this, R.color.gray_8d8d8d);
        tvNew.setTextColor(seletedColor);
        tvSale.setTextColor(seletedColor);
        tvPrice.setTextColor(seletedColor);
        // Before the branches below run, the price arrow is reset to an unselected icon that
        // matches the current order.
        if ("DESC".equals(order)) {
            imgIcPrice.setImageResource(R.mipmap.list_toptodown_normal);
        } else {
            imgIcPrice.setImageResource(R.mipmap.list_downtotop_normal);
        }

        //最新
        if (textView == tvNew) {
            lineNewest.setVisibility(View.VISIBLE);
            linePrice.setVisibility(View.GONE);
            lineXiaoliang.setVisibility(View.GONE);
            tvNew.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        //销量
        else if (textView == tvSale) {
            lineNewest.setVisibility(View.GONE);
            linePrice.setVisibility(View.GONE);
            lineXiaoliang.setVisibility(View.VISIBLE);
            tvSale.setTextColor(ContextCompat.getColor(this, R.color.maincolor));
        }
        //价格
        else {
            lineNewest.setVisibility(View.GONE);
            linePrice.setVisibility(View.VISIBLE);
            lineXiaoliang.setVisibility(View.GONE);
            tvPrice.setTextColor(ContextCompat.getColor(this, R.color.maincolor));
            imgIcPrice.setImageResource(R.mipmap.list_downtotop_selected);
            // Example: coming from the newest tab, order is DESC and isPrice is false, so the
            // first price tap keeps DESC and shows a top-to-bottom arrow. The next tap finds
            // isPrice true and switches to ASC, and the tap after that goes back to DESC.
            if (isPrice) {
                btnUp.setVisibility(View.GONE);
                if ("DESC".equals(order)) {
                    order = "ASC";
                    imgIcPrice.setImageResource(R.mipmap.list_downtotop_selected);
                } else {
                    order = "DESC";
                    imgIcPrice.setImageResource(R.mipmap.list_toptodown_selected);
                }
            } else {
                if ("DESC".equals(order)) {
                    imgIcPrice.setImageResource(R.mipmap.list_toptodown_selected);
                } else {
                    imgIcPrice.setImageResource(R.mipmap.list_downtotop_selected);
                }
            }
        }
    }

    /**
     * 收到CustomerMainEvent事件时关闭界面
     *
     * @param event
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CustomerMainEvent event) {
        finish();
    }

    /**
     * 收到MainEvent事件时关闭界面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent event) {
        finish();
    }

    /**
     * 接收到一个新的搜索字符串
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FreshGoodsListEvent event) {
        // A null keyword is ignored. Otherwise the screen is reset to a fresh newest-first search
        // for that keyword, with no category.
        if (event.getKeywards() != null) {
            //清空重置
            lists.clear();
            adapter.notifyDataSetChanged();
            Keywords = event.getKeywards();
            page = 1;
            total = 1;
            cat_id = null;
            isPrice = false;
            updateSelectedStatus(tvNew);
            imgIcPrice.setImageResource(R.mipmap.list_downtotop_normal);
            lineNewest.setVisibility(View.VISIBLE);
            linePrice.setVisibility(View.GONE);
            lineXiaoliang.setVisibility(View.GONE);
            tvNew.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            sort = "goods_id";
            // order is cleared here, and getGoodsList then sets it to DESC because sort is
            // goods_id.
            order = null;
            editText.setText(Keywords);
            //向顶部移动recyclerview
            recyclerview.scrollToPosition(0);
            getGoodsList();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the outstanding list request when the screen is destroyed.
        if (goodsListRequest != null) {
            goodsListRequest.cancel();
        }
        super.onDestroy();
    }
}
