/*
 * Shows a two-pane category browser: a left list of top-level categories and a right list of the
 * sub-items of the selected one. After the view is bound, init creates both backing lists and
 * adapters, makes the search field open SearchActivity, and requests the categories. The response
 * fills indexList, and updateUI copies the chosen entry's sub-items into itemLists, which
 * CategoryAdapter displays. Tapping a left item changes the shared selected index and refreshes
 * both panes. The back image posts an event naming CustomerHomeFragment, and onDestroyView cancels
 * the request before releasing the bindings.
 */
package com.test.cheng.practice.view.customer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.RecyclerItemClickListener;
import com.test.cheng.practice.adapter.customer.CategoryAdapter;
import com.test.cheng.practice.adapter.customer.IndexerAdapter;
import com.test.cheng.practice.model.bean.CategoryVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.event.CustomerMainEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.CustomerRequest;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.base.BaseFragment;
import com.test.cheng.practice.view.customer.register.SearchActivity;
import com.test.cheng.practice.widget.recycler.DefaultDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class CustomerShoppingGoodsFragment extends BaseFragment implements RecyclerItemClickListener {

    Unbinder unbinder;
    @BindView(R.id.recyclerview_indexer)
    RecyclerView recyclerviewIndexer;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.edittext)
    EditText editText;
    private List<CategoryVo> indexList;
    private List<CategoryVo.CatIdBeanX> itemLists;
    private IndexerAdapter indexerAdapter;
    private CategoryAdapter categoryAdapter;
    /**
     * Selected left-pane index. Because it is static, every instance of this fragment shares one
     * value; onViewCreated resets it to 0, so each new view starts on the first category.
     */
    private static int position;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_goods, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        position = 0;
        init();
    }

    Call<Result<List<CategoryVo>>> categoryRequest;

    /**
     * When isreFresh is false, indexList is replaced with the response and position is reselected
     * in the indexer. When it is true, only the right pane is rebuilt from the current indexList.
     */
    private void getCategoryData(final boolean isreFresh) {
        categoryRequest = CustomerRequest.getCustomerCategory();
        categoryRequest.enqueue(new BaseCallback<Result<List<CategoryVo>>>() {
            @Override
            protected void success(Result<List<CategoryVo>> result) {
                // An empty response leaves both lists as they were.
                if (result.getData().size() > 0) {
                    List<CategoryVo> datas = result.getData();
                    for (int i = 0; i < datas.size(); i++) {
                        // Each category's first banner URL is copied onto all of its sub-items.
                        // Every category must carry at least one banner here, or get(0) throws.
                        String banner = datas.get(i).getBanner().get(0);
                        List<CategoryVo.CatIdBeanX> cat_id = datas.get(i).getCat_id();
                        for (int z = 0; z < cat_id.size(); z++) {
                            cat_id.get(z).setUrl(banner);
                        }
                    }
                    if (!isreFresh) {
                        indexList.clear();
                        indexList.addAll(result.getData());
                        indexerAdapter.notifyDataSetChanged();
                        // No tapped view exists on this path, so null is passed to the indexer
                        // adapter.
                        updateUI(position, null);
                    } else
                        updateUI();
                }
            }

            @Override
            protected void failed(String errorMsg) {
                super.failed(errorMsg);
            }
        });
    }

    /**
     * Marks position in the indexer adapter, then replaces itemLists with that category's
     * sub-items only if position is in range. For example, with three categories, position 3
     * updates only the indexer and leaves the right pane unchanged.
     */
    private void updateUI(int position, View view) {
        indexerAdapter.changeCategoryChoice(view, position);
        if (position < indexList.size()) {
            itemLists.clear();
            itemLists.addAll(indexList.get(position).getCat_id());
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Works like the two-argument form but leaves the indexer's selection untouched and reads the
     * static position.
     */
    private void updateUI() {
        if (position < indexList.size()) {
            itemLists.clear();
            itemLists.addAll(indexList.get(position).getCat_id());
            categoryAdapter.notifyDataSetChanged();
        }
    }

    private void init() {
        // The adapters receive these same list objects, and the rest of the class only clears and
        // refills them in place.
        indexList = new ArrayList<>();
        itemLists = new ArrayList<>();
        editText.setHint(" 请输入关键字");
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens search with an empty argument and replaces the transition with a fade. The
                // cast requires the fragment's context to be a BaseActivity.
                SearchActivity.start(getContext(), "");
                ((BaseActivity) getContext()).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        indexerAdapter = new IndexerAdapter(indexList, getMyActivity());
        categoryAdapter = new CategoryAdapter(itemLists, getMyActivity());
        indexerAdapter.setItemClickListener(this);
        recyclerviewIndexer.setLayoutManager(new LinearLayoutManager(getMyActivity()));
        recyclerviewIndexer.addItemDecoration(new DefaultDividerItemDecoration(getMyActivity(), LinearLayout.VERTICAL));
        recyclerviewIndexer.setAdapter(indexerAdapter);

        recyclerview.setLayoutManager(new LinearLayoutManager(getMyActivity()));
        recyclerview.setAdapter(categoryAdapter);

        // Runs last, after both adapters exist, because the success callback notifies them.
        getCategoryData(false);
    }

    @Override
    public void onItemClick(int position, View view) {
        // Ignores taps whose position lies outside the loaded categories.
        if (indexerAdapter != null && indexList != null && position < indexList.size()) {
            CustomerShoppingGoodsFragment.position = position;
            updateUI(CustomerShoppingGoodsFragment.position, view);
        }
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // The event tells the receiver which fragment to show, using its simple class
                // name.
                EventBus.getDefault().post(new CustomerMainEvent(CustomerHomeFragment.class.getSimpleName()));
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        // The field is null until init has sent the request. Cancelling before unbind stops a
        // pending call whose views are about to be released.
        if (categoryRequest != null) {
            categoryRequest.cancel();
        }
        super.onDestroyView();
        // Clears the bound view fields and the back button's listener.
        unbinder.unbind();
    }
}
