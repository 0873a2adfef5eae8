/*
 * Shows the customer home page's second-level goods screen for one home-page module. start passes
 * the module id in the intent. onCreate binds the views and wires the search box, then maps the id
 * to a category name and requests the category tree. When the reply arrives, the children of the
 * matching top-level category become tabs, each backed by a fragment built from that child's
 * sub-ids. Adding to the cart goes through an edit dialog, and any CustomerMainEvent or MainEvent
 * closes the screen.
 */
package com.test.cheng.practice.view.customer;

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
import com.test.cheng.practice.model.bean.CategoryVo;
import com.test.cheng.practice.model.bean.GoodsListVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.event.AddCartEvent;
import com.test.cheng.practice.model.event.CustomerMainEvent;
import com.test.cheng.practice.model.event.MainEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.CustomerRequest;
import com.test.cheng.practice.request.GoodsRequest;
import com.test.cheng.practice.request.servercallback.AddCartCallback;
import com.test.cheng.practice.request.servercallback.GoodsListCallback;
import com.test.cheng.practice.utils.DensityUtil;
import com.test.cheng.practice.utils.ShowEditGoodsDialog;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.customer.customerhome.GoodListInHomeFragment;
import com.test.cheng.practice.view.customer.register.SearchActivity;
import com.test.cheng.practice.widget.RoundCornerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 客户端首页，商品二级列表
 */

public class GoodsListInHomeActivity extends BaseActivity implements AddCartCallback.IAddCart, IAddCartListener, GoodsListCallback.IGoodsList {
    @BindView(R.id.img_back)
    TextView imgBack;
    @BindView(R.id.edittext)
    EditText editText;
    /**
     * Holds the most recent call started by getGoodsList.
     */
    private Call<Result<GoodsListVo>> goodsListRequest;
    private int total;
    private int page;
    private String cat_id;
    private GridLayoutManager layoutManager;
    /**
     * 商品列表集合数据源
     */
    private List<GoodsListVo.ListBean> lists;
    private String sort;
    private String order;
    private String Keywords;
    private String stringExtra;
    private String chineseType;


    private Call<Result<List<CategoryVo>>> customerCategory;
    /**
     * Starts empty, so if a category name is set but no category in the reply matches it,
     * setLevelOne builds zero tabs.
     */
    private List<CategoryVo.CatIdBeanX> level1TypeList = new ArrayList<>();
    /**
     * Parallel to fragmentsList: index i of both describes the same tab, and MyPagerAdapter reads
     * both by position.
     */
    private String[] level1Titles;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    private List<GoodListInHomeFragment> fragmentsList;
    /**
     * Set through setOnLevel1ClickListener; while it is null, selecting a tab notifies nobody.
     */
    private onLevel1ClickListener levelListener;
    private GoodsListAdapter adapter;
    /**
     * The dialog from the latest addCart; addCartSuccess reads the goods id and the added quantity
     * from it.
     */
    private RoundCornerDialog roundCornerDialog;

    /**
     * 商品列表入口
     *
     * @param context
     * @param id_in_home 从首页哪个模块进入的id
     */

    public static void start(Context context, String id_in_home) {
        Intent intent = new Intent(context, GoodsListInHomeActivity.class);
        // The key "id_in_home" must match the one read in initOther.
        intent.putExtra("id_in_home", id_in_home);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodslist_homepage);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout, and initToolbar then uses editText.
        ButterKnife.bind(this);

        initToolbar();
        initOther();
    }


    private void initOther() {

        /**
         * 从首页哪个模块进来的id，据此确定对应的分类中文名
         */

        stringExtra = getIntent().getStringExtra("id_in_home");

        // Only ids 4, 8, 11, 14, 15 and 18 set a name, so for example "8" gives 休闲食品, while any
        // other id leaves chineseType null and no tabs are ever built.
        if (stringExtra.equals("4")) chineseType = "酒水饮料";
        if (stringExtra.equals("8")) chineseType = "休闲食品";
        if (stringExtra.equals("11")) chineseType = "粮油干调";
        if (stringExtra.equals("14")) chineseType = "纸品家清";
        if (stringExtra.equals("15")) chineseType = "日用百货";
        if (stringExtra.equals("18")) chineseType = "办公文具";

        // Kept in a field so onDestroy can cancel the call if the screen closes before the reply
        // arrives.
        customerCategory = CustomerRequest.getCustomerCategory();
        customerCategory.enqueue(new BaseCallback<Result<List<CategoryVo>>>() {
            @Override
            protected void success(Result<List<CategoryVo>> result) {
                List<CategoryVo> data = result.getData();

                //根据中文名字匹配每个第一层级的分类数据
                for (CategoryVo vo : data) {
                    // The loop does not break, so if several categories share the name, the last
                    // match wins.
                    if (vo.getName().equals(chineseType)) {
                        level1TypeList = vo.getCat_id();
                    }
                }

                //如果中文名有值，开始填充level1的分类数据源
                if(chineseType != null){
                    setLevelOne();
                }
            }
        });

    }

    private void setLevelOne() {

        // The titles array is sized from the chosen category's children, one title per tab.
        level1Titles = new String[level1TypeList.size()];
        fragmentsList = new ArrayList<>();


        for (int i = 0; i < level1TypeList.size(); i++) {
            level1Titles[i] = level1TypeList.get(i).getName();

            List<CategoryVo.CatIdBeanX.CatIdBean> cat_id = level1TypeList.get(i).getCat_id();
            fragmentsList.add(GoodListInHomeFragment.getInstance(cat_id));
        }
        // Created only after both lists are filled, because getCount and getItem read them
        // directly.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        vpPager.setAdapter(adapter);
        // The pager needs its adapter before the tab bar is attached; level1Titles supplies the
        // tab labels in pager order.
        tablayout.setViewPager(vpPager, level1Titles);
        // Sets the height to 48dp converted to pixels for this screen's density, with the width
        // wrapping its content.
        tablayout.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(this, 48)));


        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (levelListener != null) {
                    // The position is not passed on, so the listener only learns that some tab was
                    // selected.
                    levelListener.onlevelClick();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public void setOnLevel1ClickListener(onLevel1ClickListener listener) {
        levelListener = listener;
    }

    public interface onLevel1ClickListener {
        void onlevelClick();
    }

    private void initToolbar() {

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.start(GoodsListInHomeActivity.this, "");
                // Applied right after the search screen starts, so the switch uses the fade
                // animations.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }


    private void getGoodsList(int page) {
        // The request is built from the cat_id, sort, order and Keywords fields; GoodsListCallback
        // reports back through goodsListSuccessCallback or goodsListFailedCallback.
        goodsListRequest = GoodsRequest.getGoodsCatetoryList(cat_id, page, sort, order, Keywords);
        showHoldLoading();
        goodsListRequest.enqueue(new GoodsListCallback(this));
    }


    @Override
    public void addCart(String goodsNums, String carNum, String goodsId, int goodsNum, String goodsName, double goodsPrice, String imgUrl, String unit, String bindtype) {
        // The activity is passed both as the context and as the listener, so the dialog's outcome
        // comes back to addCartSuccess or addCartFailed here.
        roundCornerDialog = ShowEditGoodsDialog.showEditGoodsNumWindow(goodsNums, carNum, this, goodsName, imgUrl, goodsPrice, goodsId, goodsNum, this, unit, bindtype);
    }

    @Override
    public void addCartSuccess(String successMsg) {
        hideHoldLoading();
        // The loading indicator is hidden either way, but without a dialog there is no list
        // update, event or toast.
        if (roundCornerDialog != null) {
            // Every row whose goods id matches is updated, not only the first.
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).getGoods_id().equals(roundCornerDialog.getGoodsId())) {
                    // The quantity is kept as a string, so for example a cart_num of "3" plus an
                    // added "2" is stored as "5"; a non-numeric value throws
                    // NumberFormatException.
                    lists.get(i).setCart_num("" + (Integer.parseInt(lists.get(i).getCart_num()) + Integer.parseInt(roundCornerDialog.getCartAddNum())));
                }
            }
            adapter.notifyDataSetChanged();
            roundCornerDialog.dismiss();
            // Lets EventBus subscribers elsewhere know the cart has changed.
            EventBus.getDefault().post(new AddCartEvent());
            ToastUtils.show(this,successMsg);
        }
    }

    @Override
    public void addCartFailed(String errorMsg) {
        hideHoldLoading();
        ToastUtils.show(this,errorMsg);
    }

    @Override
    public void goodsListSuccessCallback(GoodsListVo goodsListVo) {
        //商品列表数据返回
    }

    @Override
    public void goodsListFailedCallback(String msg) {
        //商品列表数据失败
        hideHoldLoading();
        // Hides the loading indicator before showing the error, matching addCartFailed.
        ToastUtils.show(this, msg);
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        // Only img_back is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CustomerMainEvent event) {
        // Both event handlers close this screen when a main-screen event is posted on the main
        // thread.
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (customerCategory != null) {
            // Only the category call is cancelled here.
            customerCategory.cancel();
        }
        super.onDestroy();
    }


    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The tab count follows fragmentsList, so it matches the number of titles built in
            // setLevelOne.
            return fragmentsList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same index as getItem, so each tab label matches its fragment.
            return level1Titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentsList.get(position);
        }
    }
}
