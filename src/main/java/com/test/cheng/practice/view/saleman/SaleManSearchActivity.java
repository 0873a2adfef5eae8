/*
 * Lists entries from the salesman address request, lets the user filter them by keyword, and
 * returns the chosen entry's user_id through EventBus. The start intent carries the calling
 * screen's name and a b_id. The entry whose user_id equals b_id is shown as checked. onCreate
 * binds views and sets up focus and keyboard handling, then init loads the full list and wires the
 * back button, search button and keyboard search. The initial load and every keyword search both
 * replace data and install a fresh adapter. Picking a row posts a SaleManAdressEvent with that
 * row's user_id and closes the screen.
 */
package com.test.cheng.practice.view.saleman;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.saleman.SaleManAdressAdapter;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.SaleManAdressEvent;
import com.test.cheng.practice.model.bean.SalemanAdressVo;
import com.test.cheng.practice.model.daobean.SearchRecordsBean;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.PublicRequest;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SaleManSearchActivity extends BaseActivity {

    @BindView(R.id.img_back)
    TextView imgBack;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;

    private String activityName;

    private List<SearchRecordsBean> searchRecordsBeans=new ArrayList<>();
    /**
     * Overwritten in onCreate with the "b_id" extra. The callbacks call b_id.equals, so callers
     * must pass a non-null value, with "" meaning no preselection.
     */
    private String b_id="";
    /**
     * Shared by both requests and their click listeners. Each listener reads whatever list the
     * latest response stored, which is also the list its adapter shows.
     */
    private List<SalemanAdressVo> data;
    private Handler handler;

    /**
     * b_id picks the entry to show as checked; pass "" to check none.
     */
    public static void start(Context context,String lastActivity,String b_id) {
        Intent intent = new Intent(context, SaleManSearchActivity.class);
        intent.putExtra("lastactivity",lastActivity);
        intent.putExtra("b_id",b_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saleman_search);
        ButterKnife.bind(this);
        // Read before init starts the request, so the first response can already mark the checked
        // entry.
        b_id=getIntent().getStringExtra("b_id");
        // Tapping the background hides the cursor, clears focus and dismisses the keyboard.
        llActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭光标显示
                edittext.setCursorVisible(false);
                //获取焦点
                View view = getCurrentFocus();
                v.clearFocus();
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is hidden only when some view holds focus and the input method is
                // active.
                if (view != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //光标开启
                edittext.setFocusable(true);
                edittext.setCursorVisible(true);
                edittext.setFocusableInTouchMode(true);
                edittext.requestFocus();
            }
        });

        init();
    }

    private void init() {


        PublicRequest.getSalemanAdress().enqueue(new BaseCallback<Result<List<SalemanAdressVo>>>() {
            @Override
            protected void success(Result<List<SalemanAdressVo>> result) {
                data=result.getData();
                // Skipped when b_id is "". Otherwise every entry whose user_id equals b_id exactly
                // is marked checked, so two matching entries would both show as checked.
                if (data!=null&&!b_id.equals("")){
                    for (int z = 0; z < data.size(); z++) {
                        if (data.get(z).getUser_id().equals(b_id)){
                            data.get(z).setChecked(true);
                        }
                    }
                }
                final SaleManAdressAdapter adressAdapter=new SaleManAdressAdapter(data);
                recyclerview.setLayoutManager(new LinearLayoutManager(SaleManSearchActivity.this));
                adressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads data rather than the adapter's list, which works because the
                        // adapter was built from this same list in the same order.
                        String user_id=data.get(position).getUser_id();
                        EventBus.getDefault().post(new SaleManAdressEvent(user_id));
                        finish();
                    }
                });
                recyclerview.setAdapter(adressAdapter);
                // setEmptyView with a layout id inflates that layout through the bound
                // RecyclerView, so binding must come first.
                adressAdapter.bindToRecyclerView(recyclerview);
                adressAdapter.setEmptyView(R.layout.layout_nodata);

                // For a null or empty result, the adapter's data is cleared so the no-data layout
                // is shown instead of rows.
                if (data==null||data.size()==0) {
                    adressAdapter.setNewData(null);
                    adressAdapter.notifyDataSetChanged();
                }
            }
        });

        activityName=getIntent().getStringExtra("lastactivity");

        /**
         * @describe:返回
         */
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // overridePendingTransition is called right after finish so the fade applies to
                // this closing transition.
                finish();
                SaleManSearchActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        /**
         * @describe:搜索按钮
         */
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input of only spaces is rejected with the same toast as an
                // empty field.
                String keyword=edittext.getText().toString().trim();
                if (keyword==null||keyword.equals("")){
                    ToastUtils.show(SaleManSearchActivity.this, "请输入关键字");
                    return;
                }
                tvSearch.setFocusable(false);
                edittext.setCursorVisible(false);
                // The keyboard is dismissed only when the input method is active, using the
                // button's window token.
                if (((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).isActive()){
                    ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(tvSearch.getWindowToken(), 0);
                }
                goToSearchResult(keyword);
            }
        });

        /**
         * @describe:键盘搜索效果
         */
        edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Same empty-input rule as the button, but the keyboard is not dismissed here. The
                // search action is consumed by returning true, and other actions return false for
                // default handling.
                if (actionId== EditorInfo.IME_ACTION_SEARCH){
                    String keyword=edittext.getText().toString().trim();
                    if (keyword==null||keyword.equals("")){
                        ToastUtils.show(SaleManSearchActivity.this, "请输入关键字");
                        return true;
                    }

                    goToSearchResult(keyword);
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * @describe:按关键字搜索并刷新列表
     * @p:keyword(搜索关键字)
     */
    private void goToSearchResult(String keyword) {
        // Handles the keyword result exactly like the initial load. A new adapter replaces the old
        // one, so selection marks and click handling always follow the newest list.
        PublicRequest.getSalemanSearchAdress(keyword).enqueue(new BaseCallback<Result<List<SalemanAdressVo>>>() {
            @Override
            protected void success(Result<List<SalemanAdressVo>> result) {
                data=result.getData();
                if (data!=null&&!b_id.equals("")){
                    for (int z = 0; z < data.size(); z++) {
                        if (data.get(z).getUser_id().equals(b_id)){
                            data.get(z).setChecked(true);
                        }
                    }
                }
                final SaleManAdressAdapter adressAdapter=new SaleManAdressAdapter(data);
                recyclerview.setLayoutManager(new LinearLayoutManager(SaleManSearchActivity.this));
                adressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String user_id=data.get(position).getUser_id();
                        EventBus.getDefault().post(new SaleManAdressEvent(user_id));
                        finish();
                    }
                });
                recyclerview.setAdapter(adressAdapter);
                adressAdapter.bindToRecyclerView(recyclerview);
                adressAdapter.setEmptyView(R.layout.layout_nodata);

                if (data==null||data.size()==0) {
                    adressAdapter.setNewData(null);
                    adressAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with a fade; every other key gets its default handling.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            SaleManSearchActivity.this.finish();
            SaleManSearchActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示软键盘
     *
     * @param activity 当前 Activity
     * @param editText 输入框
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Makes the field focusable in touch mode and gives it focus, then sets the window's
        // soft-input mode. SOFT_INPUT_STATE_ALWAYS_VISIBLE asks for the keyboard to be shown when
        // the window gains focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
