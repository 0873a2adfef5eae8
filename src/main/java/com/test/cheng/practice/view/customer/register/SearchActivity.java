/*
 * Search screen: the user types a keyword or taps a stored history row, the keyword is saved with
 * GreenDaoUtils, and the result is either posted to an open goods list through EventBus or shown
 * in a new GoodsListActivity, after which this screen finishes. History is read from the database
 * in pages, deleted one row at a time by swiping, or cleared all at once with the delete button.
 * onCreate binds views before init wires every listener, and init reads the "lastactivity" extra
 * that start puts on the intent and that goToSearchResult needs for routing.
 */
package com.test.cheng.practice.view.customer.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.daobean.SearchRecordsBean;
import com.test.cheng.practice.model.event.FreshGoodsListEvent;
import com.test.cheng.practice.utils.GreenDaoUtils;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.customer.GoodsListActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.img_back)
    TextView imgBack;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.bt_delete)
    ImageView btDelete;
    @BindView(R.id.history_container)
    LinearLayout historyContainer;

    private List<SearchRecordsBean> searchRecordsBeans = new ArrayList<>();
    private SearchHistoryAdapter adapter;

    private String activityName;

    private Handler handler;


    /**
     * lastActivity picks the route in goToSearchResult: the simple name of GoodsListActivity posts
     * a refresh event, an empty string opens a new goods list, and any other value only closes
     * this screen.
     */
    public static void start(Context context, String lastActivity) {
        Intent starter = new Intent(context, SearchActivity.class);
        starter.putExtra("lastactivity", lastActivity);
        context.startActivity(starter);
    }

    @Override
    protected void onResume() {
        // Moves the cursor after any text already in the field.
        edittext.setSelection(edittext.getText().length());

        // init may already have made the handler when the first history page was full, so it is
        // reused here.
        if (handler == null) {
            handler = new Handler();
        }
        // The focus and keyboard request runs 600 ms later on the main thread, not during onResume
        // itself.
        handler.postDelayed(new Runnable() {
            public void run() {
                showSoftInputFromWindow(SearchActivity.this, edittext);
            }

        }, 600);

        super.onResume();
    }

    /**
     * Makes the field focusable, gives it focus and sets the window to keep the soft keyboard
     * visible.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must come after setContentView, because the views are found in the inflated
        // layout, and before init, which uses every bound field.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // For the keyboard's search key, blank input shows a toast and other input is searched;
        // true is returned in both cases so the key counts as handled, while other actions return
        // false.
        edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handle = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String str = edittext.getText().toString().trim();
                    if (str == null || str.equals("")) {
                        ToastUtils.show(SearchActivity.this, "请输入关键字");
                    } else {
                        goToSearchResult(str);
                    }
                    handle = true;
                }
                return handle;
            }
        });

        // Read once here; goToSearchResult compares it on every search.
        activityName = getIntent().getStringExtra("lastactivity");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        // The search button works like the keyboard action but also hides the cursor and closes
        // the keyboard.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = edittext.getText().toString().trim();
                if (str == null || str.equals("")) {
                    ToastUtils.show(SearchActivity.this, "请输入关键字");
                } else {
                    goToSearchResult(str);
                    tvSearch.setFocusable(false);
                    edittext.setCursorVisible(false);
                    if (((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).isActive()) {
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(tvSearch.getWindowToken(), 0);
                    }
                }
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        // Zero is treated as "no history": the list area is hidden and swipe and paging are never
        // set up.
        long lastHistoryId = GreenDaoUtils.getLastHistoryId(SearchActivity.this);

        // The first page is queried with the true flag and the id above, and later pages with the
        // false flag and the last row's time.
        searchRecordsBeans = GreenDaoUtils.checkAllHistory(SearchActivity.this, true, lastHistoryId);
        adapter = new SearchHistoryAdapter(searchRecordsBeans);

        if (lastHistoryId == 0) {
            historyContainer.setVisibility(View.GONE);

        } else {
            // The touch helper drives swipes through the adapter, and the move flags let a row be
            // swiped toward either side.
            ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
            ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
            mItemTouchHelper.attachToRecyclerView(recyclerview);
            mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);


            adapter.enableSwipeItem();
            adapter.setOnItemSwipeListener(new OnItemSwipeListener() {
                @Override
                public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {

                }

                @Override
                public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

                }

                @Override
                public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                    // The database row is deleted by the name of the record at the swiped
                    // position.
                    GreenDaoUtils.deleteHistory(SearchActivity.this, searchRecordsBeans.get(pos).getName());
                    // An empty list gets the same empty state as an empty first page or
                    // delete-all: container hidden and the no-data layout shown.
                    if (searchRecordsBeans.size() == 0) {
                        historyContainer.setVisibility(View.GONE);
                        adapter.setEmptyView(R.layout.layout_nodata);
                        adapter.setNewData(null);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

                }
            });

            // A full first page of 20 records means more history may be loaded
            if (searchRecordsBeans.size() == 20) {
                // This handler runs the delayed page loads and is the one onResume later reuses.
                handler = new Handler();
                adapter.setEnableLoadMore(true);
                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // Each load-more request waits one second before querying.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The next page is anchored on the time of the last loaded record:
                                // if that record's time is T, the query is checkAllHistory(false,
                                // T).
                                long newlastHistoryId = searchRecordsBeans.get(searchRecordsBeans.size() - 1).getTime();
                                List<SearchRecordsBean> newSearchRecordsBeans = GreenDaoUtils.checkAllHistory(SearchActivity.this, false, newlastHistoryId);

                                // The loading footer is reset before the result is checked, so it
                                // clears whether or not rows came back.
                                adapter.loadMoreComplete();
                                // A batch with rows is appended. Null or no rows ends paging, and
                                // loadMoreEnd(false) keeps the end footer shown.
                                if (newSearchRecordsBeans != null && newSearchRecordsBeans.size() > 0) {
                                    searchRecordsBeans.addAll(newSearchRecordsBeans);
                                } else {
                                    adapter.loadMoreEnd(false);
                                }
                                // Redraws the list after rows are appended or paging ends.
                                adapter.notifyDataSetChanged();
                            }
                        }, 1000);
                    }
                });

                adapter.setEnableLoadMore(true);

            } else if (searchRecordsBeans.size() == 0) {
                historyContainer.setVisibility(View.GONE);
                adapter.setEmptyView(R.layout.layout_nodata);
                adapter.setNewData(null);
                adapter.notifyDataSetChanged();
            }

        }

        // Set in every branch; position indexes searchRecordsBeans, the list the adapter was built
        // from.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goToSearchResult(searchRecordsBeans.get(position).getName());
            }
        });

        recyclerview.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerview);

        btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every stored record, then shows the no-data state without querying again.
                GreenDaoUtils.deleteHistoryAll(SearchActivity.this);
                historyContainer.setVisibility(View.GONE);
                adapter.setEmptyView(R.layout.layout_nodata);
                adapter.setNewData(null);
                adapter.notifyDataSetChanged();
            }
        });


    }

    private void goToSearchResult(String str) {
        // The keyword is saved first, stamped with the current time in milliseconds, so that time
        // can anchor later paging.
        GreenDaoUtils.addHistory(this, new SearchRecordsBean(str, Calendar.getInstance().getTimeInMillis()));
        // Routing depends on the screen that opened search, as passed to start.
        if (activityName.equals(GoodsListActivity.class.getSimpleName())) {
            EventBus.getDefault().post(new FreshGoodsListEvent(str));
        } else if (activityName.equals("")) {
            GoodsListActivity.start(SearchActivity.this, str);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
        // Finishing always follows the search, so this screen never stays on the back stack.
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Each row shows only the record's name in R.id.tv, and the draggable base class provides the
     * swipe support used in init.
     */
    public class SearchHistoryAdapter extends BaseItemDraggableAdapter<SearchRecordsBean, BaseViewHolder> {
        public SearchHistoryAdapter(@Nullable List<SearchRecordsBean> data) {
            super(R.layout.adapter_search_history, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchRecordsBean item) {
            helper.setText(R.id.tv, item.getName());
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with the same fade transition as the back button in the title
        // bar.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            return true;
        }
        // Only back is consumed here. Other keys go to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
