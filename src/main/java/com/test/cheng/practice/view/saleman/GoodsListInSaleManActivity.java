/*
 * Shows a brand's goods in swipeable tabs, one tab per top-level category, for the salesman side
 * of the app. onCreate reads the brand id from the launching intent, makes the search box open a
 * search screen, then requests the brand's categories. On a non-empty reply, setLevelOne builds
 * one title and one fragment per category, gives them to a pager adapter and links the sliding tab
 * bar to the pager. Adding to the cart goes through a quantity dialog; on success the matching
 * item's cart count is raised and an AddCartEvent is posted. A CustomerMainEvent or MainEvent
 * closes the screen.
 */
package com.test.cheng.practice.view.saleman;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.IAddCartListener;
import com.test.cheng.practice.adapter.main.GoodsListAdapter;
import com.test.cheng.practice.model.bean.GoodsListVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.SaleManCategoryVo;
import com.test.cheng.practice.model.event.AddCartEvent;
import com.test.cheng.practice.model.event.CustomerMainEvent;
import com.test.cheng.practice.model.event.MainEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.GoodsRequest;
import com.test.cheng.practice.request.servercallback.AddCartCallback;
import com.test.cheng.practice.request.servercallback.GoodsListCallback;
import com.test.cheng.practice.utils.DensityUtil;
import com.test.cheng.practice.utils.ShowEditGoodsDialog;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.customer.register.SearchActivity;
import com.test.cheng.practice.widget.RoundCornerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class GoodsListInSaleManActivity extends BaseActivity implements AddCartCallback.IAddCart, IAddCartListener, GoodsListCallback.IGoodsList {

    @BindView(R.id.img_back)
    TextView imgBack;
    @BindView(R.id.edittext)
    EditText editText;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;


    /**
     * Brand id from the "brand_id" extra; it goes to the category request and to every page
     * fragment.
     */
    private String bindId;

    private Call<Result<GoodsListVo>> goodsListRequest;
    /**
     * Kept in a field so onDestroy can cancel it if it is still pending.
     */
    private Call<Result<List<SaleManCategoryVo>>> customerCategory;

    /**
     * Dialog opened by the latest addCart; addCartSuccess reads its goods id and added amount from
     * it.
     */
    private RoundCornerDialog roundCornerDialog;
    private int page;
    private int total;
    private List<GoodsListVo.ListBean> lists;
    private GridLayoutManager layoutManager;
    private GoodsListAdapter adapter;
    private String Keywords;
    private String cat_id;
    private String sort;
    private String order;
    private String stringExtra;

    /**
     * Categories in server order; entry i matches level1Titles[i] and fragmentsList[i].
     */
    private List<SaleManCategoryVo> level1TypeList = new ArrayList<>();

    private String[] level1Titles;

    private List<GoodListInSaleManFragment> fragmentsList;
    private onLevel1ClickListener levelListener;

    /**
     * Stores the brand id under "brand_id", the key that onCreate reads back.
     */
    public static void start(Context context, String brand_id) {
        Intent intent = new Intent(context, GoodsListInSaleManActivity.class);
        intent.putExtra("brand_id", brand_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodslist_homepage);
        // Must follow setContentView, because binding looks views up in the inflated layout;
        // initToolbar uses editText, so it must come after binding.
        ButterKnife.bind(this);
        bindId = getIntent().getStringExtra("brand_id");
        initToolbar();
        initOther();
    }

    /**
     * 初始化其他控件
     */
    private void initOther() {
        customerCategory = GoodsRequest.getSaleManCategory(bindId);
        customerCategory.enqueue(new BaseCallback<Result<List<SaleManCategoryVo>>>() {
            @Override
            protected void success(Result<List<SaleManCategoryVo>> result) {
                // A null or empty list only shows a "no goods for this brand" toast, and the pager
                // is left without an adapter.
                if (result.getData() == null || result.getData().size() == 0) {
                    ToastUtils.show(GoodsListInSaleManActivity.this, "当前品牌没有商品");
                } else {
                    level1TypeList = result.getData();
                    setLevelOne();
                }
            }
        });
    }

    /**
     * 设置一级列表
     */
    private void setLevelOne() {
        // Titles and fragments are filled in the same loop so their positions line up, which
        // MyPagerAdapter relies on.
        level1Titles = new String[level1TypeList.size()];
        fragmentsList = new ArrayList<>();
        for (int i = 0; i < level1TypeList.size(); i++) {
            level1Titles[i] = level1TypeList.get(i).getCat_name();
            List<SaleManCategoryVo.ListBean> list = level1TypeList.get(i).getList();
            // Each fragment gets that category's sub-list and the brand id.
            fragmentsList.add(GoodListInSaleManFragment.getInstance(list, bindId));
        }
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        vpPager.setAdapter(adapter);
        tablayout.setViewPager(vpPager, level1Titles);
        // Fixes the tab bar at 48dp, converted to pixels, with a width that wraps its content,
        // replacing any layout params set before.
        tablayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(GoodsListInSaleManActivity.this, 48)));
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only a newly selected tab notifies the listener; reselecting the current tab
                // does nothing.
                if (levelListener != null) {
                    levelListener.onlevelClick();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Holds one listener; a later call replaces the earlier one, and passing null stops the
     * notifications.
     */
    public void setOnLevel1ClickListener(onLevel1ClickListener listener) {
        this.levelListener = listener;
    }

    /**
     * 初始化Toolbar
     */
    private void initToolbar() {
        // The search box is not edited in place; a tap opens SearchActivity with an empty string
        // and a fade transition.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.start(GoodsListInSaleManActivity.this, "");
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

    /**
     * 获取商品列表
     */
    private void getGoodsList(int page) {
        // Builds the request from the current cat_id, sort, order and Keywords fields and shows
        // the loading view; GoodsListCallback then calls goodsListSuccessCallback or
        // goodsListFailedCallback on this activity.
        goodsListRequest = GoodsRequest.getGoodsCatetoryList(cat_id, page, sort, order, Keywords);
        showHoldLoading();
        goodsListRequest.enqueue(new GoodsListCallback(this));
    }

    /**
     * 添加购物车回调
     */
    @Override
    public void addCart(String goodsNums, String carNum, String goodsId, int goodsNum, String goodsName, double goodsPrice, String imgUrl, String unit, String bindtype) {
        // The dialog is kept so that addCartSuccess can later find which goods it was for and how
        // many were added.
        roundCornerDialog = ShowEditGoodsDialog.showEditGoodsNumWindow(goodsNums, carNum, this, goodsName, imgUrl, goodsPrice, goodsId, goodsNum, this, unit, bindtype);
    }

    @Override
    public void addCartSuccess(String successMsg) {
        hideHoldLoading();
        // Without a dialog, success only hides the loading view: no count update, no event and no
        // toast.
        if (roundCornerDialog != null) {
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).getGoods_id().equals(roundCornerDialog.getGoodsId())) {
                    // Counts are strings parsed as ints, for example "2" plus "3" is stored as
                    // "5"; every item with the same goods id is updated, and parseInt throws
                    // NumberFormatException on a non-numeric value.
                    lists.get(i).setCart_num((Integer.parseInt(lists.get(i).getCart_num()) + Integer.parseInt(roundCornerDialog.getCartAddNum())) + "");
                }
            }
            adapter.notifyDataSetChanged();
            roundCornerDialog.dismiss();

            // Lets other event bus subscribers react to the cart change.
            EventBus.getDefault().post(new AddCartEvent());
            ToastUtils.show(this, successMsg);
        }
    }

    @Override
    public void addCartFailed(String errorMsg) {
        hideHoldLoading();
        ToastUtils.show(this, errorMsg);
    }

    @Override
    public void goodsListSuccessCallback(GoodsListVo goodsListVo) {
    }

    @Override
    public void goodsListFailedCallback(String msg) {
        hideHoldLoading();
        ToastUtils.show(this, msg);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler, so one case covers it.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CustomerMainEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the category request if it is still running, so its success handler never runs
        // against a destroyed activity.
        if (customerCategory != null) {
            customerCategory.cancel();
        }
        super.onDestroy();
    }

    /**
     * Reads fragmentsList and level1Titles, so it may be created only after setLevelOne has filled
     * both.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentsList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return level1Titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentsList.get(position);
        }
    }

    /**
     * Callback for selecting a new top-level tab.
     */
    public interface onLevel1ClickListener {
        void onlevelClick();
    }
}
