/*
 * Shows the customer's shopping cart: it loads the cart from the server, displays it in a
 * RecyclerView through CartsAdapter, and keeps the total price, the checkout count and the
 * select-all box in step with each item's check. Each parent CartListVo holds SonsBean rows, and a
 * parent without sons gets one built son, so totals, delete and checkout read sons only. Check
 * states survive reloads through mapChecked, keyed by rec_id, and isBianji switches the bottom bar
 * between checkout mode and edit mode (delete, move to collection). The cart reloads on view
 * creation, on resume, when shown again, on AddCartEvent and after a delete or a move succeeds,
 * while OrderSuccessEvent prunes the list in place; count changes go out over EventBus.
 */
package com.test.cheng.practice.view.customer;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.customer.CartsAdapter;
import com.test.cheng.practice.model.bean.CartListVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.event.AddCartEvent;
import com.test.cheng.practice.model.event.CartNumChanged;
import com.test.cheng.practice.model.event.CartNumChangedEvent;
import com.test.cheng.practice.model.event.CustomerMainEvent;
import com.test.cheng.practice.model.event.OrderSuccessEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.CartRequest;
import com.test.cheng.practice.request.GoodsRequest;
import com.test.cheng.practice.request.servercallback.CartListCallback;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.CustomerMainActivity;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.base.BaseFragment;
import com.test.cheng.practice.view.customer.customerhome.CartCustomerActivity;
import com.test.cheng.practice.view.customer.payment.PaymentActivity;
import com.test.cheng.practice.view.customer.personalcenter.MyCollectListActivity;
import com.test.cheng.practice.widget.SuperSwipeRefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Serves as the ICartList receiver for CartListCallback and as the pull listener of the
 * SuperSwipeRefreshLayout.
 */
public class CustomerCartFragment extends BaseFragment implements CartListCallback.ICartList, SuperSwipeRefreshLayout.OnPullRefreshListener {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.chb_all)
    CheckBox chbAll;
    @BindView(R.id.tv_checkout)
    TextView tvCheckout;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout swipe;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_r_left)
    TextView tvRLeft;
    @BindView(R.id.tv_r_middle_left)
    TextView tvRMiddleLeft;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.v_deliver)
    View vDeliver;
    @BindView(R.id.tv_heji)
    TextView tvHeji;
    private CartsAdapter adapter;
    Unbinder unbinder;
    /**
     * True is checkout mode; false is edit mode, where the checkout button moves items to the
     * collection and tvDelete shows. getCartListSuccess applies it again after each reload.
     */
    private boolean isBianji = true;//是否是编辑
    /**
     * 勾选状态
     */
    private HashMap<String, Boolean> mapChecked = new HashMap<>();
    /**
     * 当前选中的
     */
    private int selectednum;
    /**
     * 购物列表
     */
    private List<CartListVo> lists = new ArrayList<>();
    /**
     * 购物车列表请求
     */
    private Call<Result<List<CartListVo>>> cartListRequest;
    /**
     * 商品收藏请求
     */
    private Call<Result<Object>> add2CollectRequest;
    /**
     * 删除购物车的请求
     */
    private Call<Result<Object>> deleteRequest;
    /**
     * 全选或全不选的监听
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    /**
     * 是否全开状态
     */
    private boolean isOpen = true;

    /**
     * Comma-joined rec_ids of the checked sons, built by the delete branch; for example sons 11
     * and 12 give "11,12".
     */
    private String rec_ids;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        // Registered here and unregistered in onDestroyView, so each created view pairs one
        // register with one unregister.
        EventBus.getDefault().register(this);
        // Binding must come before the title styling and init, which both use the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Inside CartCustomerActivity the bar is white with dark text and back finishes the
        // activity; anywhere else it uses the main color with white text and back posts a
        // CustomerMainEvent naming the home fragment.
        if ((BaseActivity) getActivity() instanceof CartCustomerActivity) {
            rlTitle.setBackgroundColor(ContextCompat.getColor(getMyActivity(), R.color.white));
            //设置返回键
            Drawable dra = getContext().getResources().getDrawable(R.mipmap.ic_back);
            // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
            // back icon would have zero size.
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            tvLeft.setCompoundDrawables(dra, null, null, null);
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();// 关闭自己
                }
            });
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.black_333333));
            tvRight.setTextColor(getContext().getResources().getColor(R.color.black_333333));
            tvRLeft.setTextColor(getContext().getResources().getColor(R.color.black_333333));
            tvRMiddleLeft.setTextColor(getContext().getResources().getColor(R.color.black_333333));
        } else {
            rlTitle.setBackgroundColor(ContextCompat.getColor(getMyActivity(), R.color.maincolor));
            //设置返回键
            Drawable dra = getContext().getResources().getDrawable(R.mipmap.ic_back_white);
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            tvLeft.setCompoundDrawables(dra, null, null, null);
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //通知首页fragment 回退..
                    EventBus.getDefault().post(new CustomerMainEvent(CustomerHomeFragment.class.getSimpleName()));
                }
            });
            tvTitle.setTextColor(Color.WHITE);
            tvRight.setTextColor(Color.WHITE);
            tvRLeft.setTextColor(Color.WHITE);
            tvRMiddleLeft.setTextColor(Color.WHITE);
        }
        // init must run before getCartList, because it creates the adapter and listeners that the
        // load's success callback relies on.
        init();
        getCartList();
        return view;
    }

    /**
     * 初始化
     */
    private void init() {
        // The adapter below is built on this instance, and later code only changes it in place
        // (clear, addAll, remove), so the adapter and the fragment keep sharing one list.
        lists = new ArrayList<>();
        tvTitle.setText(getString(R.string.shopping_cart));
        // Title-bar actions stay hidden until a non-empty cart loads.
        tvRight.setVisibility(View.GONE);
        tvRMiddleLeft.setVisibility(View.GONE);
        tvRLeft.setVisibility(View.GONE);
        View refreshView = LayoutInflater.from(getActivity()).inflate(R.layout.loading, null);

        swipe.setHeaderView(refreshView);
        swipe.setTargetScrollWithLayout(true);
        swipe.setOnPullRefreshListener(this);
        adapter = new CartsAdapter(lists);

        /**
         * 改变数量的监听
         */
        adapter.setOnVoChangedListener(new CartsAdapter.onVoChangedListner() {
            @Override
            public void onVoChanged(String rec_id, int goodNum, String goodsId) {
                // After unbind the bound fields are null, so a late callback skips the recount but
                // still posts the quantity change.
                if (tvRight != null) {
                    RecoundAllMoney();
                }
                List<CartNumChangedEvent.CarNumBean> list = new ArrayList<>();
                list.add(new CartNumChangedEvent.CarNumBean(goodsId, goodNum));
                // Posts a one-item CartNumChangedEvent with the new quantity for goodsId.
                EventBus.getDefault().post(new CartNumChangedEvent(list));
            }
        });

        adapter.setonCheckedChangedListener(new CartsAdapter.onCheckedChangedListener() {

            @Override
            public void onCheckedChanged(int position, boolean isChecked) {
                RecoundAllMoney();
                ReSetCheckBox();
                // position indexes lists, the same list the adapter was built on.
                lists.get(position).setChecked(isChecked);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getMyActivity()));
        recyclerview.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerview);

        //全选或者全不选
        onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (lists != null) {
                    for (int i = 0; i < lists.size(); i++) {
                        lists.get(i).setChecked(isChecked);
                        List<CartListVo.SonsBean> sons = lists.get(i).getSons();
                        // getSons must be non-null here; getCartListSuccess gives every parent a
                        // sons list.
                        for (int z = 0; z < sons.size(); z++) {
                            lists.get(i).getSons().get(z).setIschecked(isChecked);
                        }
                    }
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                RecoundAllMoney();
            }
        };
        chbAll.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * 设置全选的选中状态
     */
    private void ReSetCheckBox() {
        // Starts true, so an empty list leaves select-all checked.
        Boolean AllChecked = true;
        if (lists != null) {
            for (CartListVo vo : lists) {
                if (!vo.isChecked()) {
                    AllChecked = false;
                }
            }
        }
        if (chbAll != null) {
            // The listener is detached while the box is set, so syncing it does not fire
            // select-all and overwrite the item checks.
            chbAll.setOnCheckedChangeListener(null);
            chbAll.setChecked(AllChecked);
            chbAll.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }

    /**
     * 计算价格
     */
    private void RecoundAllMoney() {
        // Sums quantity times price over checked sons only, while num counts every son. Example:
        // sons (2, "3.50", checked) and (1, "10", unchecked) give allMoney 7.0, selectednum 2 and
        // num 3, so the label reads (2) and the price "7.00".
        double allMoney = 0.00;
        int num = 0;//所有数量
        selectednum = 0;
        for (int i = 0; i < lists.size(); i++) {
            CartListVo cartListVo = lists.get(i);
            List<CartListVo.SonsBean> sons = cartListVo.getSons();
            for (CartListVo.SonsBean vo : sons) {
                if (vo.isIschecked()) {
                    // Integer.parseInt and Double.parseDouble throw NumberFormatException when a
                    // quantity or price string is not numeric.
                    allMoney += Integer.parseInt(vo.getGoods_number()) * Double.parseDouble(vo.getGoods_price());
                    selectednum += Integer.parseInt(vo.getGoods_number());
                }
                num += Integer.parseInt(vo.getGoods_number());
            }
        }

        // The checkout label changes only when tvRight shows exactly this literal text; a count
        // above 99 shows as 99+.
        if (tvRight.getText().toString().equals("编辑")) {
            if (selectednum <= 99) {
                tvCheckout.setText("去结算" + "(" + selectednum + ")");
            } else {
                tvCheckout.setText("去结算" + "(99+)");
            }
        }
        // Posts the total quantity of every son, checked or not.
        EventBus.getDefault().post(new CartNumChanged(num));

        //设置总价格
        DecimalFormat df = new DecimalFormat("0.00");
        String allMoneyStr = df.format(allMoney);
        tvPrice.setText(getContext().getResources().getString(R.string.sys) + allMoneyStr);
    }

    /**
     * 获得购物车列表
     */
    private void getCartList() {
        // Cancels any load still in flight before starting another, so at most one cart request is
        // pending.
        if (cartListRequest != null) {
            cartListRequest.cancel();
        }
        cartListRequest = CartRequest.getCartList();
        cartListRequest.enqueue(new CartListCallback(this));
    }


    /**
     * 获得选中的商品
     */
    private List<CartListVo> getSelectCartList() {
        // Filters on the parent's checked flag; delete and move-to-collection both start from this
        // list.
        List<CartListVo> al = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).isChecked()) {
                al.add(lists.get(i));
            }
        }
        return al;
    }


    /**
     * Rebuilds lists from the server response while keeping the check state of each rec_id seen
     * before.
     */
    @Override
    public void getCartListSuccess(List<CartListVo> listVos) {
        //首先把勾选状态添加到Map中
        if (lists != null && lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                List<CartListVo.SonsBean> sons = lists.get(i).getSons();
                for (int z = 0; z < sons.size(); z++) {
                    mapChecked.put(sons.get(z).getRec_id(), sons.get(z).isIschecked());
                }
            }
        }
        lists.clear();
        Set<String> keys = mapChecked.keySet();

        for (int i = 0; i < listVos.size(); i++) {
            // A min_num_bind of "0" or null becomes "1".
            if ("0".equals(listVos.get(i).getMin_num_bind()) || listVos.get(i).getMin_num_bind() == null) {
                listVos.get(i).setMin_num_bind("1");
            }
            // Applies the current fold state to each reloaded parent.
            listVos.get(i).setOpen(isOpen);
            //设置标志位
            String rec_id = listVos.get(i).getRec_id();
            // A known rec_id gets its saved check back; a new one starts checked and is recorded
            // in the map.
            if (keys.contains(rec_id)) {
                listVos.get(i).setChecked(mapChecked.get(rec_id));
            } else {
                listVos.get(i).setChecked(true);
                mapChecked.put(listVos.get(i).getRec_id(), true);
            }
            // A parent without sons gets one son copied from its own fields, so the rest of the
            // code can read sons only.
            if (listVos.get(i).getSons() == null) {
                //没有孩子
                CartListVo.SonsBean sonsBean = new CartListVo.SonsBean();
                sonsBean.setCart_num(listVos.get(i).getCart_num());
                sonsBean.setExtension_code(listVos.get(i).getExtension_code());
                sonsBean.setGoods_attr(listVos.get(i).getGoods_attr());
                sonsBean.setGoods_id(listVos.get(i).getGoods_id());
                sonsBean.setGoods_name("默认");
                sonsBean.setGoods_number(listVos.get(i).getGoods_number());
                sonsBean.setGoods_price(listVos.get(i).getGoods_price());
                sonsBean.setGoods_sn(listVos.get(i).getGoods_sn());
                sonsBean.setGoods_thumb(listVos.get(i).getGoods_thumb());
                sonsBean.setIs_real(listVos.get(i).getIs_real());
                sonsBean.setUser_id(listVos.get(i).getUser_id());
                sonsBean.setPackage_attr_id(listVos.get(i).getPackage_attr_id());
                sonsBean.setIs_gift(listVos.get(i).getIs_gift());
                sonsBean.setIschecked(listVos.get(i).isChecked());
                sonsBean.setMin_num_bind(listVos.get(i).getMin_num_bind());
                sonsBean.setMarket_price(listVos.get(i).getMarket_price());
                sonsBean.setRec_id(listVos.get(i).getRec_id());
                // The built son shares the parent's rec_id, so its check is read from the map
                // under that same key.
                if (keys.contains(sonsBean.getRec_id())) {
                    sonsBean.setIschecked(mapChecked.get(rec_id));
                }
                sonsBean.setParent_id(listVos.get(i).getParent_id());
                sonsBean.setIs_shipping(listVos.get(i).getIs_shipping());
                sonsBean.setSubtotal(listVos.get(i).getSubtotal());
                List<CartListVo.SonsBean> sonslist = new ArrayList<>();
                sonslist.add(sonsBean);
                listVos.get(i).setSons(sonslist);
            } else {
                List<CartListVo.SonsBean> sons = listVos.get(i).getSons();
                // Takes min_unit from the first son, so a non-null sons list must hold at least
                // one entry.
                listVos.get(i).setMin_unit(sons.get(0).getMin_unit());
                Boolean hasFatherChecked = false;
                for (int z = 0; z < sons.size(); z++) {
                    //如果有孩子,则将子项最小起批量设为0
                    listVos.get(i).getSons().get(z).setMin_num_bind("0");
                    if (keys.contains(sons.get(z).getRec_id())) {
                        Boolean hasSonsChecked = mapChecked.get(sons.get(z).getRec_id());
                        listVos.get(i).getSons().get(z).setIschecked(hasSonsChecked);
                    }
                    if (listVos.get(i).getSons().get(z).isIschecked()) {
                        hasFatherChecked = true;
                    }
                }
                // A parent is checked when at least one son is; for example sons (false, true)
                // leave the parent checked.
                listVos.get(i).setChecked(hasFatherChecked);
            }
        }
        if (listVos != null) {
            lists.addAll(listVos);
        }

        // A non-empty cart reapplies the current mode and fold labels and shows the title actions;
        // an empty one shows the empty layout.
        if (lists != null && lists.size() != 0) {
            if (!isBianji) {
                tvRight.setText(getString(R.string.finished));
                tvDelete.setVisibility(View.VISIBLE);
                tvPrice.setVisibility(View.GONE);
                tvHeji.setVisibility(View.GONE);
                tvCheckout.setText(getString(R.string.move_2_collect));
            } else {
                tvRight.setText(getString(R.string.edit));
                tvDelete.setVisibility(View.GONE);
                tvPrice.setVisibility(View.VISIBLE);
                tvHeji.setVisibility(View.VISIBLE);
                RecoundAllMoney();
            }
            if (isBianji) {
                tvRight.setText(getContext().getResources().getString(R.string.edit));
            } else {
                tvRight.setText(getContext().getResources().getString(R.string.finished));
            }
            tvRMiddleLeft.setText(getContext().getResources().getString(R.string.line));

            if (!isOpen) {
                tvRLeft.setText(getContext().getResources().getString(R.string.open));
            } else {
                tvRLeft.setText(getContext().getResources().getString(R.string.fold));
            }
            tvRight.setVisibility(View.VISIBLE);
            tvRMiddleLeft.setVisibility(View.VISIBLE);
            tvRLeft.setVisibility(View.VISIBLE);

            // setNewData gets the same lists instance the adapter already holds.
            adapter.setNewData(lists);
            adapter.notifyDataSetChanged();
            RecoundAllMoney();
            if (lists.size() == 0) {
                ll_bottom.setVisibility(View.GONE);
            } else {
                ll_bottom.setVisibility(View.VISIBLE);
            }
            //重新刷新全选的标志位
            ReSetCheckBox();
        } else {
            //购物车空数据,显示空布局
            View view = View.inflate(getContext(), R.layout.empty_data_cartfragment, null);
            // Buttons of the empty layout: one returns to the home tab, the other opens the
            // collection list.
            View tv_tomain = view.findViewById(R.id.tv_tomain);
            View tv_to_care = view.findViewById(R.id.tv_to_care);
            tv_tomain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击去逛逛, 通知主界面回到首页tab,
                    CustomerMainActivity.start(getContext());
                    EventBus.getDefault().post(new CustomerMainEvent(CustomerHomeFragment.class.getSimpleName()));
                }
            });
            tv_to_care.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyCollectListActivity.start(getContext());
                }
            });
            // The adapter shows this view once it has no data, after setNewData(null).
            adapter.setEmptyView(view);
            adapter.setNewData(null);
            adapter.notifyDataSetChanged();
            tvRight.setVisibility(View.GONE);
            tvRMiddleLeft.setVisibility(View.GONE);
            tvRLeft.setVisibility(View.GONE);
            // Posts a zero count so listeners clear the cart badge.
            EventBus.getDefault().post(new CartNumChanged(0));
            ll_bottom.setVisibility(View.GONE);
        }

    }

    @Override
    public void getCartListFailed(String msg) {
        // Stops the refresh spinner before the error message shows.
        swipe.setRefreshing(false);
        ToastUtils.show(getMyActivity(), msg);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Drop a pending load while hidden, and start a fresh one when shown again.
        if (hidden) {
            if (cartListRequest != null) {
                cartListRequest.cancel();
            }
        } else {
            getCartList();
        }
    }


    @OnClick({R.id.chb_all, R.id.tv_checkout, R.id.tv_right, R.id.tv_delete, R.id.tv_r_left})
    public void onViewClicked(View view) {
        // All five bound clicks arrive here and are dispatched by view id.
        switch (view.getId()) {
            // Select-all is handled by onCheckedChangeListener, so the click itself does nothing.
            case R.id.chb_all:
                break;
            case R.id.tv_checkout:
                //如果期望购买量小于最小起批量则提示
                if (tvRight.getText().toString().equals(getString(R.string.edit))) {
                    //"结算" ,跳转至订单界面
                    List<CartListVo> selectedList = new ArrayList<>();
                    // Collects the checked parents for checkout.
                    for (int i = 0; i < lists.size(); i++) {
                        if (lists.get(i).isChecked()) {
                            selectedList.add(lists.get(i));
                        }
                    }
                    if (adapter != null) {
                        if (selectedList == null || selectedList.size() <= 0) {
                            ToastUtils.show(getMyActivity(), "请先勾选商品！");
                            return;
                        }
                        // Payment gets the comma-joined rec_ids of the checked sons, not of the
                        // parents.
                        String str = getSonsSelectedRec_Ids(selectedList);

                        boolean istrue = false;
                        // For each checked parent, the checked son quantities are summed and
                        // compared with the parent's min_num_bind. Example: min 5 and sons 2
                        // checked, 2 checked, 4 unchecked give 4, which is under 5, so checkout is
                        // blocked.
                        for (int i = 0; i < selectedList.size(); i++) {
                            int parseInt = Integer.parseInt(selectedList.get(i).getMin_num_bind());

                            List<CartListVo.SonsBean> sons = selectedList.get(i).getSons();
                            int trueNum = 0;
                            for (int z = 0; z < sons.size(); z++) {
                                if (sons.get(z).isIschecked()) {
                                    trueNum += Integer.parseInt(sons.get(z).getGoods_number());
                                }
                            }
                            if (trueNum < parseInt) {
                                istrue = true;
                            }
                        }
                        if (istrue) {
                            ToastUtils.show(getMyActivity(), "您购买的商品小于最小起批量！");
                            return;
                        } else {
                            //跳转
                            PaymentActivity.start(getMyActivity(), str);
                        }
                    }
                } else {
                    //"移至收藏"
                    String goodsId = getGoodsId(getSelectCartList());
                    if (getSelectCartList().size() != 0) {
                        // Sends the goods ids of the checked parents and reloads the cart on
                        // success.
                        add2CollectRequest = GoodsRequest.cartToAttention(goodsId);
                        add2CollectRequest.enqueue(new BaseCallback<Result<Object>>() {
                            @Override
                            protected void success(Result<Object> result) {
                                //刷新
                                getCartList();
                            }

                            @Override
                            protected void failed(String errorMsg) {
                                ToastUtils.show(getContext(), getContext().getResources().getString(R.string.add_collect_failed));
                            }
                        });
                    } else {
                        ToastUtils.show(getMyActivity(), "请先勾选商品！");
                        return;
                    }
                }
                break;
            case R.id.tv_delete:
                List<CartListVo> selectCartList = getSelectCartList();
                if (selectCartList.size() == 0) {
                    ToastUtils.show(getMyActivity(), "请至少选中一个商品！");
                    return;
                }
                // Reset on each delete so ids from an earlier delete are not sent again.
                rec_ids = "";
                final List<CartNumChangedEvent.CarNumBean> arrayList = new ArrayList<>();
                for (int i = 0; i < selectCartList.size(); i++) {
                    CartListVo cartListVo = selectCartList.get(i);
                    List<CartListVo.SonsBean> sons = cartListVo.getSons();
                    for (int z = 0; z < sons.size(); z++) {
                        CartListVo.SonsBean son = sons.get(z);
                        if (son.isIschecked()) {
                            rec_ids += son.getRec_id() + ",";
                            // Each deleted son is reported with quantity 0 for its goods id.
                            arrayList.add(new CartNumChangedEvent.CarNumBean(son.getGoods_id(), 0));
                        }
                    }
                }
                if (rec_ids.length() > 0) {
                    // Strips the trailing comma, so "11,12," becomes "11,12".
                    rec_ids = rec_ids.substring(0, rec_ids.length() - 1);
                }
                deleteRequest = CartRequest.delCart(rec_ids);
                deleteRequest.enqueue(new BaseCallback<Result<Object>>() {
                    @Override
                    protected void success(Result<Object> result) {
                        // The zero-quantity event is posted only once the server confirms the
                        // delete, then the cart reloads.
                        EventBus.getDefault().post(new CartNumChangedEvent(arrayList));
                        getCartList();
                    }
                });
                break;
            case R.id.tv_r_left:
                //全部折叠
                if (tvRLeft.getText().toString().equals(getString(R.string.fold))) {
                    // Folds every parent.
                    for (CartListVo vo : lists) {
                        vo.setOpen(false);
                    }
                    // isOpen is recorded so the next reload's setOpen(isOpen) keeps the fold
                    // state.
                    isOpen = false;
                    tvRLeft.setText(getContext().getResources().getString(R.string.open));
                } else {
                    //全部展开
                    isOpen = true;
                    for (CartListVo vo : lists) {
                        vo.setOpen(true);
                    }
                    tvRLeft.setText(getContext().getResources().getString(R.string.fold));

                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_right:
                // The mode follows tvRight's text: edit shows delete and the move-to-collection
                // label and hides the price; finished does the opposite.
                if (tvRight.getText().toString().equals(getString(R.string.edit))) {
                    //"编辑"
                    tvRight.setText(getString(R.string.finished));
                    isBianji = false;
                    tvDelete.setVisibility(View.VISIBLE);
                    tvPrice.setVisibility(View.GONE);
                    tvHeji.setVisibility(View.GONE);
                    tvCheckout.setText(getString(R.string.move_2_collect));
                } else {
                    //"完成"
                    isBianji = true;
                    tvRight.setText(getString(R.string.edit));
                    tvDelete.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvHeji.setVisibility(View.VISIBLE);
                    // Recounting restores the price and, when the label matches, the checkout
                    // count.
                    RecoundAllMoney();
                }
                break;
        }
    }

    /**
     * 获得选中的所有.孩子的rec_ids
     */
    private String getSonsSelectedRec_Ids(List<CartListVo> selectedList) {
        // Joins the rec_ids of checked sons and drops the trailing comma; for example checked sons
        // 11 and 12 give "11,12", and none gives "".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < selectedList.size(); i++) {
            CartListVo vo = selectedList.get(i);
            List<CartListVo.SonsBean> sons = vo.getSons();
            for (CartListVo.SonsBean son : sons) {
                if (son.isIschecked()) {
                    sb.append(son.getRec_id());
                    sb.append(",");
                }
            }
        }
        String s = sb.toString();
        if (s.length() > 0) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * 获得选中的所有.父亲节点的rec_ids
     */
    private String getFatherSelectedRec_Ids(List<CartListVo> selectedList) {
        // Puts a separator only between entries, so three parents give "a,b,c" and an empty list
        // gives "".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < selectedList.size(); i++) {
            CartListVo vo = selectedList.get(i);
            sb.append(vo.getRec_id());
            if (i < selectedList.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * 得到商品列表的id, 用,拼接
     */
    private String getGoodsId(List<CartListVo> selectedList) {
        // Same joining as above but with goods ids.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < selectedList.size(); i++) {
            CartListVo vo = selectedList.get(i);
            sb.append(vo.getGoods_id());
            if (i < selectedList.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }


    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only hides the spinner on the next frame; it does not reload the cart.
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancels each of the three request types this fragment starts.
        if (cartListRequest != null) {
            cartListRequest.cancel();
        }
        if (deleteRequest != null) {
            deleteRequest.cancel();
        }
        if (add2CollectRequest != null) {
            add2CollectRequest.cancel();
        }
        // Unregistered before unbind, so no event handler runs after the bound fields are nulled.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // After unbind every bound field is null.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddCartEvent event) {
        // Delivered on the main thread; reloads the cart whenever an item is added elsewhere.
        getCartList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes; getCartList cancels any load still pending.
        getCartList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderSuccessEvent event) {
        // Removes the checked sons, and parents left without sons, locally without a reload. It
        // iterates a copy so removals from lists do not disturb the loop.
        List<CartListVo> listnew = new ArrayList<>();
        listnew.addAll(lists);
        for (int i = 0; i <listnew.size() ; i++) {
            if (listnew.get(i).isChecked()){
                List<CartListVo.SonsBean> sons = listnew.get(i).getSons();
                // Walks backwards so removing an entry does not shift the sons still to be
                // visited.
                for (int z = sons.size() - 1; z >= 0; z--) {
                    if (sons.get(z).isIschecked()) {
                        sons.remove(z);
                    }
                }
                if (sons.isEmpty()) {
                    // The parent is removed from lists by reference; the copy keeps the loop's
                    // indexes stable.
                    lists.remove(listnew.get(i));
                } else {
                    // A parent that still has unchecked sons stays, now unchecked.
                    listnew.get(i).setChecked(false);
                }
            }
        }
        // Refreshes the rows, totals and select-all box after the in-place pruning.
        adapter.notifyDataSetChanged();
        RecoundAllMoney();
        ReSetCheckBox();
        if (lists.size() == 0) {
            ll_bottom.setVisibility(View.GONE);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
        }
    }
}
