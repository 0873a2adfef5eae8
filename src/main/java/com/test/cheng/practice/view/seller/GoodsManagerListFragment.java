/*
 * Shows the goods for one status in a paged, pull-to-refresh list and lets the seller edit, share
 * and change the status of items. getGoodsList sends the status and current page; httpSuccess
 * replaces the list on page 1 or appends later pages, advances page, and switches between the list
 * layout swipe and the empty layout swipe2. Pull refresh, FreshSellsEvent and a successful
 * multi-item status change all lead to onRefresh, which restarts at page 1. The adapter shares
 * list by reference, reports check changes through callback and edit requests through
 * showEditDialog.
 */
package com.test.cheng.practice.view.seller;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.seller.goodsmanage.GoodsManageListAdapter;
import com.test.cheng.practice.model.bean.GoodsManageVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.event.CartNumChangedEvent;
import com.test.cheng.practice.model.event.FreshSellsEvent;
import com.test.cheng.practice.model.net.ApiLoader;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.GoodsRequest;
import com.test.cheng.practice.request.servercallback.HttpCallback;
import com.test.cheng.practice.request.servercallback.IHttpReqeust;
import com.test.cheng.practice.utils.DensityUtil;
import com.test.cheng.practice.utils.DeviceUtils;
import com.test.cheng.practice.utils.DialogUtils;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.SellerMainActivity;
import com.test.cheng.practice.view.base.BaseFragment;
import com.test.cheng.practice.view.main.SellerHomeFragment;
import com.test.cheng.practice.widget.RoundCornerDialog;
import com.test.cheng.practice.widget.SuperSwipeRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Serves as its own HTTP result target, as the pull-refresh listener for both refresh layouts, and
 * as the adapter's check and edit listener.
 */
public class GoodsManagerListFragment extends BaseFragment implements IHttpReqeust<GoodsManageVo>,
        SuperSwipeRefreshLayout.OnPullRefreshListener, GoodsManageListAdapter.IGoodsManageListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    Unbinder unbinder;
    /**
     * Holds the last list request so onRefresh can cancel it before starting over at page 1.
     */
    Call<Result<GoodsManageVo>> goodsListRequest;
    private GoodsManageListAdapter adapter;
    /**
     * Handed to the adapter by reference, so every clear, add and field update made here is what
     * the adapter draws after notifyDataSetChanged.
     */
    private List<GoodsManageVo.ListBean> list;
    /**
     * Sent with every list request and to the adapter; read from the arguments in onViewCreated.
     */
    private int status;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout swipe;
    @BindView(R.id.swipe2)
    SuperSwipeRefreshLayout swipe2;
    /**
     * Number of the next page to request; starts at 1 and is incremented after each successful
     * response.
     */
    private int page = 1;
    @BindView(R.id.frame_checkall)
    FrameLayout frame_checkall;
    @BindView(R.id.chb_all)
    CheckBox chb_all;
    @BindView(R.id.tv_multi_manage)
    TextView tvMultiManage;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.layout_nodata_ll)
    LinearLayout layoutNodataLl;
    @BindView(R.id.ic_no_data)
    ImageView icNoData;
    @BindView(R.id.tv_nodata_tips)
    TextView tvNodataTips;
    private View rootView;
    /**
     * Parsed from the response and compared with page to decide whether load-more fetches again.
     */
    private int total;
    /**
     * Latest successful response, read by the home share listener for the shop name and link.
     */
    private GoodsManageVo goodsManageVo;

    /**
     * Puts the status into the arguments bundle, which onViewCreated reads back.
     */
    public static BaseFragment newInstance(int status) {
        GoodsManagerListFragment fragment = new GoodsManagerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list_goods_manage, container, false);
        unbinder = butterknife.ButterKnife.bind(this, rootView);
        // The view can be created again while the fragment lives on, but unregister happens only
        // in onDestroy, and registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ViewGroup.LayoutParams layoutParams = icNoData.getLayoutParams();
        // Copies the image's current size into LinearLayout params so a top margin of 80 dp,
        // converted to pixels by DensityUtil, and horizontal centring can be applied.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(layoutParams);
        params.setMargins(0, DensityUtil.dip2px(getContext(), 80), 0, 0);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        icNoData.setLayoutParams(params);
        tvNodataTips.setText("暂无商品数据哦");
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FreshSellsEvent event) {
        onRefresh();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list = new ArrayList<>();
        if (getArguments() != null) {
            // Defaults to 1 when the key is missing; with no arguments at all, status keeps its
            // field value (0 on a new instance).
            status = getArguments().getInt("status", 1);
            page = 1;
        }
        // Status 3 shows the multi_offline label; every other status, 2 included, shows
        // multi_online.
        if (status == 3) {
            tvMultiManage.setText(getContext().getResources().getString(R.string.multi_offline));
        } else if (status == 2) {
            tvMultiManage.setText(getString(R.string.multi_online));
        } else {
            tvMultiManage.setText(getString(R.string.multi_online));
        }
        // Two headers are inflated because a view can have only one parent and each refresh layout
        // needs its own.
        View refreshView = LayoutInflater.from(getActivity()).inflate(R.layout.loading, null);
        View refreshView2 = LayoutInflater.from(getActivity()).inflate(R.layout.loading, null);
        swipe2.setHeaderView(refreshView2);
        swipe2.setTargetScrollWithLayout(true);
        swipe2.setOnPullRefreshListener(this);
        swipe.setHeaderView(refreshView);
        swipe.setTargetScrollWithLayout(true);
        swipe.setOnPullRefreshListener(this);
        // Only swipe gets load-more; swipe2, shown when the first page is empty, supports pull
        // refresh alone.
        swipe.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page already points at the next page to fetch. With total 3, after pages 1 to 3
                // succeed page is 4, 4 > 3, so the toast shows and loading stops; with page 3 the
                // request is still sent.
                if (page > total) {
                    ToastUtils.show(getMyActivity(), "列表已加载完毕!");
                    swipe.setLoadMore(false);
                } else{
                    // Posted so the load-more indicator is set after the current callback returns;
                    // the request then uses the current page number.
                    swipe.post(new Runnable() {
                        @Override
                        public void run() {
                            swipe.setLoadMore(true);
                        }
                    });
                    getGoodsList(status);
                }
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {

            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getMyActivity()));
        // Receives the same list instance and the status, and reports shares, check changes and
        // edit requests back to this fragment.
        adapter = new GoodsManageListAdapter(getMyActivity(), list, status);
        adapter.setOnShareClickListenr(new GoodsManageListAdapter.OnShareClickListenr() {
            @Override
            public void click(int position) {
                showShareDialog(position);
            }
        });
        adapter.setiCheckStatusListener(this);
        recyclerview.setAdapter(adapter);
        getGoodsList(status);
    }

    private void toRequestPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS};
            requestPermissions(mPermissionList, 123);
        }
    }


    /**
     * Reports the outcome of a platform share as a toast, with the throwable's message on failure;
     * the start of a share shows nothing.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(getContext(), "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(getContext(), "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(getContext(), "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }


    private void getGoodsList(int status) {
        // page is not changed here; it advances only in httpSuccess, after a response arrives.
        goodsListRequest = GoodsRequest.getSellGoodsManageList(status, page, null);
        // HttpCallback routes the result to httpSuccess or httpfailed on this fragment.
        goodsListRequest.enqueue(new HttpCallback<GoodsManageVo>(this));
    }

    @Override
    public void httpSuccess(GoodsManageVo data) {
        this.goodsManageVo=data;
        // Both layouts' indicators are stopped whichever one started the request.
        swipe.setRefreshing(false);
        swipe.setLoadMore(false);
        swipe2.setRefreshing(false);
        swipe2.setLoadMore(false);
        if (data != null && data.getTotal() != null) {
            // A non-numeric total makes parseInt throw; a null total leaves the previous value in
            // place.
            total = Integer.parseInt(data.getTotal());
        }
        if (data != null && data.getList() != null) {
            // The first page replaces the contents and clears each item's check flag so a refresh
            // starts with nothing selected; later pages are appended unchanged.
            if (page == 1) {
                list.clear();
                list.addAll(data.getList());
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChecked(false);
                }
            } else {
                list.addAll(data.getList());
            }
            // Select-all is cleared after every load, since new rows arrive unchecked.
            try {
                chb_all.setChecked(false);
            } catch (Exception e) {

            }
            adapter.notifyDataSetChanged();
            // An empty first page hides the bottom bar and the list layout and shows swipe2, which
            // can still be pulled to refresh; any other result shows the list and the bottom bar.
            if(page == 1 && list.size() == 0){
                llBottom.setVisibility(View.GONE);
                swipe2.setVisibility(View.VISIBLE);
                swipe.setVisibility(View.GONE);
            }else{
                swipe2.setVisibility(View.GONE);
                swipe.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
            }
        }
        // Runs even when data or its list is null, so the next load-more asks for the following
        // page; httpfailed leaves page unchanged, so a retry asks for the same page.
        page++;

        ((SellerHomeFragment)getParentFragment()).setOnShareHomeClickListener(new SellerHomeFragment.OnShareHomeClickListener() {
            @Override
            public void onShareClick() {
                // goodsManageVo is read when the click happens, so the newest response is used;
                // the parent fragment must be a SellerHomeFragment for the cast above to succeed.
                showShareHome(goodsManageVo.getShopname());

            }
        });
    }

    @Override
    public void onRefresh() {
        // Cancels the pending request before page is reset so only the fresh page-1 request is
        // left running from this fragment.
        if (goodsListRequest != null) {
            goodsListRequest.cancel();
        }
        page = 1;
        getGoodsList(status);
    }

    @Override
    public void httpfailed(String msg) {
        swipe.setRefreshing(false);
        swipe.setLoadMore(false);
        swipe2.setRefreshing(false);
        swipe2.setLoadMore(false);
        ToastUtils.show(getMyActivity(), msg);
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    private void showShareDialog(int position) {
        // The image path from the item is prefixed with the server's address to form an absolute URL.
        String goods_img = ApiLoader.baseUrl() + list.get(position).getGoods_img();
        UMImage image = new UMImage(getContext(), goods_img);
        // The item's link is both the shared web page and the text the copy button puts on the
        // clipboard.
        UMWeb web = new UMWeb(list.get(position).getLink());
        String goods_name = list.get(position).getGoods_name();
        web.setTitle(goods_name);//标题
        web.setThumb(image);  //缩略图
        web.setDescription("   ");//描述
        // Opens a board with the two listed platforms plus a custom copy button; position is
        // captured, so a later click reads whatever item sits at that index in list at that
        // moment.
        new ShareAction((SellerMainActivity)getActivity())
                .setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE)
                .addButton("umeng_sharebutton_copy", "umeng_sharebutton_copy", "shar_copy", "shar_copy")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // the custom copy button puts the link on the clipboard instead of sharing
                        if (snsPlatform.mKeyword.equals("umeng_sharebutton_copy")) {
                            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(list.get(position).getLink());
                            ToastUtils.show(getContext(), "已复制");
                        } else {
                            // Any other platform starts a second ShareAction that shares the
                            // prepared web page and reports through shareListener.
                            new ShareAction((SellerMainActivity)getActivity()).setPlatform(share_media)
                                    .setCallback(shareListener)
                                    .withMedia(web)
                                    .share();
                        }
                    }


                })
                .open();
    }

    private void showShareHome(String title){
        // Does nothing until a list response has arrived, since the shop link comes from
        // goodsManageVo.
        if(goodsManageVo!=null){
            final String shoplink = goodsManageVo.getShoplink();

            UMWeb web = new UMWeb(shoplink);
            String goods_name = "您家庭的生活小超市，三公里免费配送，关注有好礼哦！";
            web.setTitle(title);//标题
            web.setDescription(goods_name);//描述
            // The thumbnail is a fixed file under the server base URL rather than a goods image.
            UMImage image = new UMImage(getContext(), ApiLoader.baseUrl() + "Icon_1024.png");
            web.setThumb(image);  //缩略图
            new ShareAction((SellerMainActivity)getActivity())
                    .setDisplayList(SHARE_MEDIA.WEIXIN,
                            SHARE_MEDIA.WEIXIN_CIRCLE)
                    .addButton("umeng_sharebutton_copy", "umeng_sharebutton_copy", "shar_copy", "shar_copy")
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            if (snsPlatform.mKeyword.equals("umeng_sharebutton_copy")) {
                                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                cm.setText(shoplink);
                                ToastUtils.show(getContext(), "已复制");
                            } else {
                                new ShareAction((SellerMainActivity)getActivity()).setPlatform(share_media)
                                        .setCallback(shareListener)
                                        .withMedia(web)
                                        .share();
                            }
                        }


                    })
                    .open();
        }

    }

    @Override
    public void callback(List<GoodsManageVo.ListBean> checkedList) {
        boolean isallChecked = true;
        for (int i = 0; i < checkedList.size(); i++) {
            if (!checkedList.get(i).isChecked()) {
                isallChecked = false;
            }
        }
        chb_all.setChecked(isallChecked);
    }

    @Override
    public void showEditDialog(final String goodsId, String goodsName, String offerPrice,
                               String storePrice, String stockNum, String onlinePrice) {
        // Fills a dialog with the item's current values; only stock and online price are editable
        // and sent to the server.
        View dialogView = LayoutInflater.from(getMyActivity()).inflate(R.layout.
                dialog_goodsmanage_edit, null);
        TextView tvGoodsName = (TextView) dialogView.findViewById(R.id.tv_goodsname);
        TextView tvOfferPrice = (TextView) dialogView.findViewById(R.id.tv_offerprice);
        TextView tvStorePrice = (TextView) dialogView.findViewById(R.id.tv_storeprice);
        final EditText editStocknum = (EditText) dialogView.findViewById(R.id.edit_stocknum);
        final EditText editOnlinePrice = (EditText) dialogView.findViewById(R.id.edit_onlineprice);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
        tvGoodsName.setText(goodsName);
        tvOfferPrice.setText(offerPrice);
        tvStorePrice.setText(storePrice);
        editStocknum.setText(stockNum);
        editOnlinePrice.setText(onlinePrice);
        // Centred dialog whose width is 180 less than the screen width DeviceUtils reports.
        final RoundCornerDialog dialog = DialogUtils.getRoundDialog(getMyActivity(), dialogView, -1,
                DeviceUtils.getSreenWidth(getMyActivity()) - 180, Gravity.CENTER, -1);
        dialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    // Both fields must be non-empty before anything is sent; an empty one shows a
                    // toast and leaves the dialog open.
                    if (editStocknum.getText() == null || editStocknum.getText().toString().length() == 0) {
                        ToastUtils.show(getMyActivity(), "库存不能为空");
                        return;
                    }
                    if (editOnlinePrice.getText() == null || editOnlinePrice.getText().toString().length() == 0) {
                        ToastUtils.show(getMyActivity(), "线上价格不能为空");
                        return;
                    }
                    showHoldLoading();
                    // The trimmed values are what the server receives and what gets written into
                    // the list on success.
                    final String stockNum = editStocknum.getText().toString().trim();
                    final String onlinePrice = editOnlinePrice.getText().toString().trim();
                    GoodsRequest.editGoodsInfo(goodsId, stockNum, onlinePrice).enqueue(new BaseCallback<Result<Object>>() {
                        @Override
                        protected void success(Result<Object> result) {
                            hideHoldLoading();
                            ToastUtils.show(getMyActivity(), "修改成功");
                            // Every list item with the same goods id gets the new price and stock,
                            // so the rows update without reloading the list.
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getGoods_id().equals(goodsId)) {
                                    list.get(i).setGoods_price(onlinePrice);
                                    list.get(i).setGoods_number(stockNum);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        protected void failed(String errorMsg) {
                            hideHoldLoading();
                            ToastUtils.show(getMyActivity(), errorMsg);
                        }
                    });
                    // Closes as soon as the request is queued; the result shows up only as a toast
                    // and the loading overlay.
                    dialog.dismiss();
                }
            }
        });
    }

    @OnClick({R.id.tv_multi_manage, R.id.frame_checkall})
    public void onViewClicked(View view) {
        boolean isCheck = false;
        switch (view.getId()) {
            case R.id.frame_checkall:
                // Flips select-all and applies the new state to every item through the adapter.
                isCheck = !chb_all.isChecked();
                chb_all.setChecked(isCheck);
                adapter.setCheckAll(isCheck);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_multi_manage:
                // Nothing is sent when the adapter reports no checked items.
                if (adapter == null || adapter.getCheckedList() == null ||
                        adapter.getCheckedList().size() == 0) {
                    ToastUtils.show(getMyActivity(), "请勾选商品！");
                    return;
                }
                String sbGoodsIds = "";
                boolean hasZero = false;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChecked()) {
                        // goods without stock are skipped unless status is 3
                        if (list.get(i).getGoods_number().equals("0") && status != 3) {
                            // Recorded so that one toast is shown after the loop, however many
                            // items were skipped.
                            hasZero = true;
                        } else {
                            sbGoodsIds += list.get(i).getGoods_id();
                            sbGoodsIds += ",";
                        }
                    }
                }
                if (hasZero && status != 3) {
                    ToastUtils.show(getContext(), "商品中库存为0的请编辑完再上架");
                }
                try {
                    // substring drops the trailing comma, so "12,15," becomes "12,15". Status 3
                    // sends action 2, any other status action 3. If every checked item was
                    // skipped, the string is empty, substring(0, -1) throws, the catch absorbs it
                    // and no request is made.
                    if (status == 3) {
                        manageGoodsStatus(sbGoodsIds.substring(0, sbGoodsIds.length() - 1), 2);
                    } else {
                        manageGoodsStatus(sbGoodsIds.substring(0, sbGoodsIds.length() - 1), 3);
                    }
                } catch (Exception e) {

                }

                break;
            default:
                break;
        }
    }

    /**
     * On success posts FreshSellsEvent, so every fragment registered on the default bus, this one
     * included, reloads from page 1.
     */
    private void manageGoodsStatus(String goodsIds, int actionStatus) {
        showHoldLoading();
        GoodsRequest.goodsStatusManage(goodsIds, actionStatus).enqueue(new BaseCallback<Result<Object>>() {
            @Override
            protected void success(Result<Object> result) {
                hideHoldLoading();
                EventBus.getDefault().post(new FreshSellsEvent());
            }

            @Override
            protected void failed(String errorMsg) {
                super.failed(errorMsg);
                hideHoldLoading();
                ToastUtils.show(getMyActivity(), errorMsg);
            }
        });
    }

    @Override
    public void onResume() {
        ButterKnife.bind(this, rootView);
        super.onResume();
    }

   @Override
    public void onDestroyView() {
       // Frees the share API resources held for the host activity, which must be a
       // SellerMainActivity for the cast to succeed.
       UMShareAPI.get((SellerMainActivity)getActivity()).release();
       super.onDestroyView();
   }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CartNumChangedEvent event) {
        // For each list item, every event entry with a matching goods id writes its count into
        // cart_num; when several entries match, the last one wins.
        List<CartNumChangedEvent.CarNumBean> carNumBeanList=event.getCarNumBeanList();
        if(list!=null){
            for (int i = 0; i <list.size() ; i++) {
                    for (int z = 0; z <carNumBeanList.size() ; z++) {
                        String id=carNumBeanList.get(z).getId();
                        int num = carNumBeanList.get(z).getNum();
                        if(list.get(i).getGoods_id().equals(id)){
                            list.get(i).setCart_num(String.valueOf(num));
                        }
                    }
                }
            }
    }

}
