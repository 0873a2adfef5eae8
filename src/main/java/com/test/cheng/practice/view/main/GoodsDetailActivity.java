/*
 * Shows a single product, loading its detail by the id passed in the launching Intent, recording a
 * local browsing entry and then building three tabbed pages: info, an HTML description and
 * comments. The header and footer buttons go back, jump home, open the cart, toggle the favorite
 * state through server calls, or open a quantity dialog for adding to the cart. The loaded goods
 * object is shared state: handlers that need it check for null until httpSuccess stores it, and
 * its follow flag and cart count are kept in step with server replies and CartNumChangedEvent
 * posts. The cart badge is recomputed from the server cart list on every resume and on every
 * cart-count event.
 */
package com.test.cheng.practice.view.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gxz.PagerSlidingTabStrip;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.main.ItemTitlePagerAdapter;
import com.test.cheng.practice.model.bean.BuyGoods;
import com.test.cheng.practice.model.bean.CartListVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.daobean.BrowseRecordsBean;
import com.test.cheng.practice.model.event.AddCartEvent;
import com.test.cheng.practice.model.event.CartNumChangedEvent;
import com.test.cheng.practice.model.event.CustomerMainEvent;
import com.test.cheng.practice.model.event.MainEvent;
import com.test.cheng.practice.model.net.ApiLoader;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.model.singleton.TokenSingleton;
import com.test.cheng.practice.request.CartRequest;
import com.test.cheng.practice.request.GoodsRequest;
import com.test.cheng.practice.request.servercallback.AddCartCallback;
import com.test.cheng.practice.request.servercallback.HttpCallback;
import com.test.cheng.practice.request.servercallback.IHttpReqeust;
import com.test.cheng.practice.utils.GreenDaoUtils;
import com.test.cheng.practice.utils.ShowEditGoodsDialog;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.CustomerMainActivity;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.common.HtmlFragment;
import com.test.cheng.practice.view.customer.CustomerHomeFragment;
import com.test.cheng.practice.view.customer.customerhome.CartCustomerActivity;
import com.test.cheng.practice.widget.NoSrcollViewPager;
import com.test.cheng.practice.widget.RoundCornerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Call;

// 商品详情页面
public class GoodsDetailActivity extends BaseActivity implements IHttpReqeust<BuyGoods>,AddCartCallback.IAddCart{

    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip pstsTabs;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.img_colloct)
    ImageView imgColloct;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.viewpager)
    NoSrcollViewPager viewpager;
    @BindView(R.id.frame_back)
    FrameLayout frameBack;
    @BindView(R.id.rl_top)
    LinearLayout rlTop;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * freshNum creates this badge only once the cart holds items, and later refreshes reuse it.
     */
    private QBadgeView qBadgeView;
    private Call<Result<List<CartListVo>>> cartList;
    private Call<Result<Object>> add2CollectRequest;
    private  String goodsId;
    private List<Fragment> fragmentList;
    private Call<Result<BuyGoods>> goodsRequest;
    private GoodsInfoFragment goodsInfoFragment;
    private HtmlFragment goodsDetailFragment;
    private GoodsCommentFragment goodsCommentFragment;
    /**
     * This stays null until the detail request succeeds, and the ll_collect and tv_add_cart clicks
     * do nothing before then.
     */
    private BuyGoods goods;
    private Call<Result<Object>> del2CollectRequest;
    /**
     * This is the most recent quantity dialog: addCartSuccess reads the chosen amount from it, and
     * both add-cart callbacks dismiss it.
     */
    private RoundCornerDialog roundCornerDialog;
    private int num=1;

    /**
     * The id is stored as the "id" extra, which init reads back to request the detail.
     */
    public static void start(Context context,String id) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks the views up
        // inside it.
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Fetches the cart and sums its quantities. An entry without sons counts its own goods_number;
     * otherwise each son's goods_number is added instead. For example, one plain entry of "2" plus
     * one entry with sons "1" and "3" gives 6.
     */
    public void freshNum(){
        cartList = CartRequest.getCartList();
        cartList.enqueue(new BaseCallback<Result<List<CartListVo>>>() {
            @Override
            protected void success(Result<List<CartListVo>> result) {
                List<CartListVo> cartListVos = result.getData();
                int cartNum=0;
                if (cartListVos != null) {
                    for(CartListVo vo:cartListVos){
                        List<CartListVo.SonsBean> sons = vo.getSons();
                        if(sons==null){
                            cartNum+=Integer.parseInt(vo.getGoods_number());
                        }else{
                            for (int i = 0; i <sons.size(); i++) {
                                cartNum+=Integer.parseInt(sons.get(i).getGoods_number());
                            }
                        }
                    }
                }
                // No badge is made while the cart is empty and none exists yet. Once a badge
                // exists, it is updated even to 0, so an old count is not left on llCart.
                if(cartNum!=0 || qBadgeView!=null){
                    if(qBadgeView==null){
                        qBadgeView = new QBadgeView(GoodsDetailActivity.this);
                    }
                    qBadgeView.bindTarget(llCart)
                            .setBadgeBackgroundColor(getResources().getColor(R.color.colorPrimary))
                            .setShowShadow(false)
                            .setGravityOffset(10, 0, true)
                            .setBadgeNumber(cartNum);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the foreground, so the badge reflects changes made on the
        // cart screen.
        freshNum();
    }

    private void init(){
        Intent intent = getIntent();
        // Without an intent nothing is requested, and goods stays null.
        if(intent!=null){
            goodsId = intent.getStringExtra("id");
            fragmentList=new ArrayList<>();
            goodsRequest = GoodsRequest.getGoodsDetail(goodsId);
            // The blocking loader stays up until httpSuccess or httpfailed hides it.
            showHoldLoading();
            goodsRequest.enqueue(new HttpCallback<BuyGoods>(this));
        }
    }

    @Override
    public void httpSuccess(BuyGoods data) {
        hideHoldLoading();
        this.goods = data;
        //直接添加到浏览记录
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // The browse record stores the current time and a snapshot of the name, first picture
        // thumbnail, price parsed as a double, stock, cart count and bind type. Taking get(0)
        // requires at least one picture.
        BrowseRecordsBean bean = new BrowseRecordsBean();
        bean.setTime(timeInMillis);
        bean.setUnit(data.getInfo().getMin_unit());
        bean.setThumbUrl(goods.getPictures().get(0).getImg_url());
        bean.setShopPrice(Double.parseDouble(goods.getInfo().getShop_price()));
        bean.setGoodsName(goods.getInfo().getGoods_name());
        bean.setGoodsId(this.goods.getInfo().getGoods_id());
        bean.setGoodsNum(this.goods.getInfo().getGoods_number());
        bean.setCartNum(this.goods.getInfo().getCart_num());
        bean.setBindtype(goods.getInfo().getBind_type());
        GreenDaoUtils.add(this,bean);
        // The view is built only after goods is stored, because the tabs and the favorite icon are
        // made from it.
        loaderView();
    }

    @Override
    public void httpfailed(String msg) {
        hideHoldLoading();
        ToastUtils.show(this,msg);
    }

    private void loaderView(){
        //是否已经收藏
        if(goods.getInfo().getFollow()==0){
            // A follow value of 0 means the product is not yet a favorite; any other value shows
            // the filled icon.
            imgColloct.setImageResource(R.mipmap.ic_collect_empty);
        }else{
            imgColloct.setImageResource(R.mipmap.ic_collect_full);
        }

        goodsInfoFragment = GoodsInfoFragment.newInstance(goods);
        StringBuffer sbUrl = new StringBuffer();
        // The description tab loads a server page. For example, goodsId "42" gives baseUrl +
        // "goods.php?act=desc&id=42&ecs_id=" followed by the session token.
        sbUrl.append(ApiLoader.baseUrl())
                .append("goods.php?act=desc").append("&")
                .append("id").append("=").append(goodsId).append("&")
                .append("ecs_id").append("=").append(TokenSingleton.getToken());
        goodsDetailFragment = HtmlFragment.newIntance(sbUrl.toString());
        goodsCommentFragment = GoodsCommentFragment.newInstance(goodsId);
        // The insertion order sets the tab order and must match the titles below: goods, detail,
        // opinion.
        fragmentList.add(goodsInfoFragment);
        fragmentList.add(goodsDetailFragment);
        fragmentList.add(goodsCommentFragment);
        String[] titles = new String[]{getString(R.string.goods),getString(R.string.detail),getString(R.string.opinion)};
        ItemTitlePagerAdapter pagerAdapter = new ItemTitlePagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(pagerAdapter);
        // A limit of 3 with three pages keeps every tab's fragment alive while the user switches
        // between them.
        viewpager.setOffscreenPageLimit(3);
        pstsTabs.setTextColor(getResources().getColor(R.color.black_333333));
        pstsTabs.setSelectedTextColor(getResources().getColor(R.color.colorPrimary));
        // The strip is attached after the adapter is set, since it reads its page titles from that
        // adapter.
        pstsTabs.setViewPager(viewpager);
    }

    @OnClick({R.id.frame_back,R.id.ll_home, R.id.ll_collect, R.id.tv_add_cart, R.id.ll_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame_back:
                finish();
                break;
            //购物车
            case R.id.ll_cart:
                CartCustomerActivity.start(this);

              break;
            //收藏
            case R.id.ll_collect:
                // The choice uses the cached follow flag: 0 sends an add, anything else sends a
                // delete. Each success callback flips the flag, so the next tap does the opposite.
                if(goods!=null){
                    if(goods.getInfo().getFollow()==0){
                        add2Collect(goodsId);
                    }else{
                        del2Collect(goodsId);
                    }
                }
              break;
            case R.id.ll_home:
                // After starting the main screen, the CustomerMainEvent posted here also reaches
                // this activity's own handler, which finishes the page.
                CustomerMainActivity.start(this);
                EventBus.getDefault().post(new CustomerMainEvent(CustomerHomeFragment.class.getSimpleName()));
              break;
            case R.id.tv_add_cart:
                // Opens the quantity dialog with the stock, cart count, name, original first
                // picture, parsed price, id, minimum bundle count, unit and bind type. The dialog
                // is kept so the add-cart callbacks can read and dismiss it.
                if ( goods != null ) {
                    if( goods.getInfo() != null){
                        roundCornerDialog = ShowEditGoodsDialog.showEditGoodsNumWindow(goods.getInfo().getGoods_number(),goods.getInfo().getCart_num(),this,
                                goods.getInfo().getGoods_name(),goods.getPictures().get(0).getImg_original(),
                                Double.parseDouble(goods.getInfo().getShop_price()), goods.getInfo().getGoods_id(),
                                Integer.parseInt(goods.getInfo().getMin_num_bind()),this,goods.getInfo().getMin_unit(),goods.getInfo().getBind_type()); //显示悬浮框
                    }
                }
                break;
        }
    }

    public void showAddCartDialog(){
        // This shows the same dialog as the tv_add_cart click but skips the null checks, so goods
        // must already be loaded.
        roundCornerDialog = ShowEditGoodsDialog.showEditGoodsNumWindow(goods.getInfo().getGoods_number(),goods.getInfo().getCart_num(),this,
                goods.getInfo().getGoods_name(),goods.getPictures().get(0).getImg_original(),Double.parseDouble(goods.getInfo().getShop_price()),
                goods.getInfo().getGoods_id(),Integer.parseInt(goods.getInfo().getMin_num_bind()),this,goods.getInfo().getMin_unit(),goods.getInfo().getBind_type());
    }

    private void add2Collect(String goodsId) {
        add2CollectRequest = GoodsRequest.add2Collect(goodsId);
        add2CollectRequest.enqueue(new BaseCallback<Result<Object>>() {
            @Override
            protected void success(Result<Object> result) {
                ToastUtils.show(GoodsDetailActivity.this, getString(R.string.add_collect_success));
                // The local flag is set to match the server, so the next ll_collect tap sends a
                // delete.
                imgColloct.setImageResource(R.mipmap.ic_collect_full);
                goods.getInfo().setFollow(1);
            }

            @Override
            protected void failed(String errorMsg) {
                ToastUtils.show(GoodsDetailActivity.this,getString(R.string.add_collect_failed));
            }
        });
    }

    private void del2Collect(String goodsId) {
        del2CollectRequest = GoodsRequest.del2Collect(goodsId);
        del2CollectRequest.enqueue(new BaseCallback<Result<Object>>() {
            @Override
            protected void success(Result<Object> result) {
                ToastUtils.show(GoodsDetailActivity.this,getString(R.string.del_collect_success));
                imgColloct.setImageResource(R.mipmap.ic_collect_empty);
                // The flag is reset to 0, so the next tap adds the product again.
                goods.getInfo().setFollow(0);
            }

            @Override
            protected void failed(String errorMsg) {
                ToastUtils.show(GoodsDetailActivity.this,getString(R.string.del_collect_failed));
            }
        });
    }

    @Override
    public void addCartSuccess(String successMsg) {  //添加成功之后
        hideHoldLoading();
        if( roundCornerDialog != null ){
            // The new cart count is the old one plus the dialog's quantity. For example, "2" plus
            // "3" stores "5".
            goods.getInfo().setCart_num(  "" + ( Integer.parseInt ( goods.getInfo().getCart_num() )+ Integer.parseInt ( roundCornerDialog.getCartAddNum() ) ) );
            List<CartNumChangedEvent.CarNumBean> list = new ArrayList<>();
            list.add(new CartNumChangedEvent.CarNumBean(goodsId , Integer.parseInt(goods.getInfo().getCart_num()) ));
            // The event carries only this goods id. This activity receives it as well, which
            // refreshes its own badge.
            EventBus.getDefault().post(new CartNumChangedEvent(list));
            roundCornerDialog.dismiss();
        }
        // AddCartEvent is posted whether or not a dialog was open.
        EventBus.getDefault().post(new AddCartEvent());
        ToastUtils.show(this, successMsg);
    }

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onEventMainThread(CartNumChangedEvent event ){
        // Refreshes the badge, then copies the new count from the first entry matching this goods
        // id into the cached info. Entries for other ids leave the cache unchanged, and a null
        // list or unloaded goods skips the copy.
        freshNum();
        List<CartNumChangedEvent.CarNumBean> carNumBeanList = event.getCarNumBeanList();
        if( carNumBeanList != null && goods != null)
        for( CartNumChangedEvent.CarNumBean carNumBean : carNumBeanList){
            String id = carNumBean.getId();
            int num = carNumBean.getNum();
            if(goods.getInfo().getGoods_id().equals(id)){
                goods.getInfo().setCart_num(String.valueOf(num));
                break;
            }
        }

    }

    @Override
    public void addCartFailed(String errorMsg) {
        hideHoldLoading();
        if( roundCornerDialog != null ){
            // The dialog is dismissed on failure too, so the user is not left in the quantity
            // window.
            roundCornerDialog.dismiss();
        }
        ToastUtils.show(this, errorMsg);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CustomerMainEvent event) {
        // Closes this page when a CustomerMainEvent arrives, including the one it posts itself
        // from ll_home.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent event) {
        // A MainEvent closes this page as well.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending detail, add-favorite and remove-favorite calls before the base
        // teardown runs.
        if(goodsRequest!=null){
            goodsRequest.cancel();
        }
        if(add2CollectRequest != null){
            add2CollectRequest.cancel();
        }
        if(del2CollectRequest != null){
            del2CollectRequest.cancel();
        }
        super.onDestroy();
    }
}
