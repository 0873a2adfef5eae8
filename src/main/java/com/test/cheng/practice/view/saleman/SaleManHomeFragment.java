/*
 * Shows a salesman's home screen with a search bar and a three-column grid: a full-width supplier
 * header, then one cell per brand. onCreateView inflates the layout, binds the views, wires the
 * search handlers and starts one network request. Only that request's success callback builds the
 * item list, adapter and grid, so the grid stays empty until the response arrives. Tapping a brand
 * opens its goods list, and a keyboard search opens a goods list for the typed keyword.
 */
package com.test.cheng.practice.view.saleman;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.saleman.SaleManHomeAdapter;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.SaleManShouyeVo;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.PublicRequest;
import com.test.cheng.practice.utils.DensityUtil;
import com.test.cheng.practice.utils.DeviceUtils;
import com.test.cheng.practice.utils.SharePreferenceUtils;
import com.test.cheng.practice.utils.SpaceItemAcitivities;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.base.BaseFragment;
import com.test.cheng.practice.view.customer.GoodsListActivity;
import com.test.cheng.practice.view.customer.register.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class SaleManHomeFragment extends BaseFragment{

    /**
     * Assigned in onCreateView and released in onDestroyView; releasing it nulls the view fields
     * that the network callback checks.
     */
    Unbinder unbinder;
    @BindView(R.id.img_back)
    TextView imgBack;
    @BindView(R.id.edittext)
    EditText editText;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    SaleManHomeAdapter adapter;
    /**
     * Backs the adapter, and the click listener reads it by position: index 0 is the supplier
     * header and brand i sits at index i+1.
     */
    private List<SaleManHomeAdapter.SaleManMultiItem> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_saleman_home, container,false);
        // Must run before initSearch and init, because both dereference the bound fields.
        unbinder=ButterKnife.bind(this,view);
        initSearch();
        init();
        return view;
    }
    private void initSearch(){

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole hosting activity rather than just removing this fragment.
                getActivity().finish();

            }
        });

        editText.setHint(" 请输入关键字");

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action is acted on, and the method returns false in every case,
                // so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    DeviceUtils.closeKeyword(getMyActivity(), editText);
                    String Keywords = editText.getText().toString();
                    GoodsListActivity.start(getMyActivity(),null,1,null,"goods_id",Keywords);
                }
                return false;
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field opens the separate search screen with an empty query and
                // stores "ishome" as true before the fade. The cast assumes the host context is a
                // BaseActivity.
                SearchActivity.start(getContext(), "");
                SharePreferenceUtils.putBoolean(getContext(), "ishome", true);
                ((BaseActivity) getContext())
                        .overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            }
        });


    }
    private void init(){
        PublicRequest.getSaleManShouye().enqueue(new BaseCallback<Result<SaleManShouyeVo>>() {
            @Override
            protected void success(Result<SaleManShouyeVo> result) {
                // The response can arrive after onDestroyView has nulled the fields or after the
                // fragment is detached; returning early avoids touching a destroyed view.
                if (recyclerview == null || getContext() == null) {
                    return;
                }
                String supplier_id=result.getData().getSupplier().getSupplier_id();
                SharePreferenceUtils.putString(getContext(),"supplier_id",supplier_id);
                SaleManShouyeVo data=result.getData();
                List<SaleManShouyeVo.BrandBean> brandlist=data.getBrand();
                // Three spans per row. With the span lookup below, the header fills a whole row
                // and each brand takes one third.
                recyclerview.setLayoutManager(new GridLayoutManager(getContext(),3));
                // The 3dp spacing is converted to pixels for the current screen density before it
                // is applied.
                recyclerview.addItemDecoration(new SpaceItemAcitivities(DensityUtil.dip2px(getContext(),3)));
                // Rebuilt on each response, so the list holds exactly one header followed by every
                // brand in server order.
                list=new ArrayList<>();
                // 1: supplier header, 2: brand item
                list.add(new SaleManHomeAdapter.SaleManMultiItem(SaleManHomeAdapter.SaleManMultiItem.HEADER,"",data.getSupplier()));

                for (int i=0;i<brandlist.size();i++){
                    list.add(new SaleManHomeAdapter.SaleManMultiItem(SaleManHomeAdapter.SaleManMultiItem.BODY,"",brandlist.get(i)));
                }
                adapter=new SaleManHomeAdapter(getContext(),list);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Position 0 is the header and opens nothing. Position 3, for example, is
                        // brandlist.get(2), and its brand_id is passed on.
                        if (position!=0){
                            String brand_id=list.get(position).getBean().getBrand_id();
                            GoodsListInSaleManActivity.start(getContext(),brand_id);
                        }
                    }
                });
                adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                        // Position 0 returns 3 and spans the full row. Every later position
                        // returns 1, so brands 1, 2 and 3 share the second row.
                        return position==0 ? 3 : 1;
                    }
                });
                recyclerview.setAdapter(adapter);

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields after the superclass teardown, which makes a still-pending
        // success callback return early.
        unbinder.unbind();
    }
}
