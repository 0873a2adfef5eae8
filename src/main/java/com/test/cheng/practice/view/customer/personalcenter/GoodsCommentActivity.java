/*
 * Shows the goods of one order for evaluation and submits the user's evaluations. start passes the
 * order id as an Intent extra. onCreate binds the views, then init reads the id, sets the titles
 * and a vertical list, and initData requests the order's goods. On success, list is filled and
 * listSubs gets one default entry per goods item before both are handed to OrderEvaluateAdapter.
 * Tapping tv_right serializes the adapter's entries to JSON and posts them with the order id; on
 * success it posts ReFreshOrderlistEvent and closes the screen.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.test.cheng.practice.App;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.customer.personalcenter.OrderEvaluateAdapter;
import com.test.cheng.practice.model.bean.OrderEvalutateVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.SubOrderEvaluate;
import com.test.cheng.practice.model.event.ReFreshOrderlistEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.OrderRequest;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 商品评价
 */
public class GoodsCommentActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_deliver)
    View vDeliver;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Read from the "order_id" extra in init; when it is null no request is made and adapter stays
     * null.
     */
    private String order_id;
    /**
     * Goods rows from the server, appended in initData; position i here pairs with position i in
     * listSubs.
     */
    private List<OrderEvalutateVo.ListBean> list = new ArrayList<>();
    private OrderEvaluateAdapter adapter;
    /**
     * One SubOrderEvaluate per goods row, in the same order as list; it is given to the adapter,
     * and submission reads the adapter's getListSubs().
     */
    public List<SubOrderEvaluate> listSubs = new ArrayList<>();

    /**
     * The "order_id" key must match the key init reads back.
     */
    public static void start(Context mContext, String order_id) {
        Intent intent = new Intent(mContext, GoodsCommentActivity.class);
        intent.putExtra("order_id", order_id);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_comment);
        // Must run before init, which uses tvTitle, tvRight and recyclerview.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        order_id = getIntent().getStringExtra("order_id");
        tvTitle.setText(getString(R.string.send_comment));
        tvRight.setText(getString(R.string.commit));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        initData();
    }

    private void initData() {
        if (order_id != null) {
            // The loading indicator is hidden again in both success and onFailure.
            showHoldLoading();
            Call<Result<OrderEvalutateVo>> evaluateRequest = OrderRequest.orderEvaluate(order_id);
            evaluateRequest.enqueue(new BaseCallback<Result<OrderEvalutateVo>>() {
                @Override
                protected void success(Result<OrderEvalutateVo> result) {
                    hideHoldLoading();
                    list.addAll(result.getData().getList());
                    // listSubs is rebuilt from list with defaults of score 1 and empty text. For
                    // example, a 3-item order yields 3 entries carrying those goods ids.
                    listSubs.clear();
                    for (int i = 0; i < list.size(); i++) {
                        listSubs.add(new SubOrderEvaluate(list.get(i).getGoods_id(), 1, ""));
                    }
                    // The adapter exists only after data arrives, so until then a tap on tv_right
                    // does nothing.
                    adapter = new OrderEvaluateAdapter(GoodsCommentActivity.this, list, listSubs);
                    recyclerview.setAdapter(adapter);
                }

                @Override
                public void onFailure(Call<Result<OrderEvalutateVo>> call, Throwable t) {
                    super.onFailure(call, t);
                    hideHoldLoading();
                }
            });

        }
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // A null adapter means the evaluate request has not succeeded yet, so the tap is
                // ignored.
                if (adapter == null) {
                    break;
                }
                // Here list is still the field. The local listSubs above and the String named list
                // below shadow the fields from their declarations on.
                int size = list.size();
                List<SubOrderEvaluate> listSubs = adapter.getListSubs();
                for (int i = 0; i < size; i++) {
                    if (!listSubs.get(i).getContent().equals("")
                            && listSubs.get(i).getContent() == null) {

                    }
                }

                Gson gson = new Gson();
                // Each SubOrderEvaluate becomes one object in a JSON array, sent with order_id as
                // the comment payload.
                String list = gson.toJson(listSubs);
                Call<Result<Object>> resultCall = OrderRequest.orderComment(order_id, list);
                resultCall.enqueue(new BaseCallback<Result<Object>>() {
                    @Override
                    protected void success(Result<Object> result) {
                        ToastUtils.show(App.getApplication(), "评价提交成功");
                        // Lets subscribers on the default EventBus reload their order lists before
                        // this screen closes.
                        EventBus.getDefault().post(new ReFreshOrderlistEvent());
                        finish();
                    }

                    @Override
                    public void onFailure(Call<Result<Object>> call, Throwable t) {
                        super.onFailure(call, t);
                        // The screen stays open on failure, so commit can be tapped again.
                        ToastUtils.show(App.getApplication(), "评价提交失败");
                    }
                });


                break;
        }
    }
}
