/*
 * Binds a list of category groups into rows, each showing the group name and a nested three-column
 * grid of the group's child entries rendered by CategoryItemAdapter. Only the first row also shows
 * an image, whose height is derived from a width the constructor computes once. The constructor
 * must therefore finish its size calculation before any row is bound, and onBindViewHolder reads
 * those cached values on every bind.
 */
package com.test.cheng.practice.adapter.customer;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.RecyclerItemClickListener;
import com.test.cheng.practice.model.bean.CategoryVo;
import com.test.cheng.practice.utils.DensityUtil;
import com.test.cheng.practice.utils.DeviceUtils;
import com.test.cheng.practice.utils.ImageLoaderUtils;
import com.test.cheng.practice.utils.TypeUtils;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryItemHolder> {

    private List<CategoryVo.CatIdBeanX> list;
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Caches the row's views once per inflated layout so binding does not repeat the findViewById
     * lookups.
     */
    public class CategoryItemHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        ImageView imgAds;
        TextView tvCategoryName;

        public CategoryItemHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview);
            tvCategoryName = (TextView) itemView.findViewById(R.id.tv_category_name);
            imgAds = (ImageView) itemView.findViewById(R.id.img_ads);
        }
    }

    private RecyclerItemClickListener itemClickListener;

    /**
     * The context is cast to Activity to read the screen width, so passing any other Context fails
     * here with ClassCastException. The usable width is the screen width minus 6dp and 80dp. For
     * example, at 1080px and density 3 that is 1080 - 18 - 240 = 822.
     */
    public CategoryAdapter(List<CategoryVo.CatIdBeanX> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        width = TypeUtils.dip2px(mContext, 6);
        sreenWidth = DeviceUtils.getSreenWidth((Activity) mContext) - width - DensityUtil.dip2px(mContext, 80);
    }

    @Override
    public CategoryItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View childView = inflater.inflate(R.layout.adapter_item_categorydetail, parent, false);
        return new CategoryItemHolder(childView);
    }

    /**
     * Set in the constructor and read in onBindViewHolder to size the first row's image.
     */
    private int sreenWidth;

    private int width;

    @Override
    public void onBindViewHolder(CategoryItemHolder holder, int position) {
        CategoryVo.CatIdBeanX vo = list.get(position);
        // Holders are recycled, so rows other than the first must set the image to GONE
        // explicitly, or a reused first-row holder would keep showing it.
        if (position == 0) {
            //控制广告位
            ViewGroup.LayoutParams layoutParams = holder.imgAds.getLayoutParams();
            // The image height is 34% of the width computed in the constructor, truncated to int,
            // for example (int) (822 * 0.34) = 279.
            layoutParams.height = (int) (sreenWidth * 0.34);
            holder.imgAds.setLayoutParams(layoutParams);
            holder.imgAds.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImgWithPreWidth(mContext, vo.getUrl(), holder.imgAds);
        } else {
            holder.imgAds.setVisibility(View.GONE);
        }
        holder.tvCategoryName.setText(vo.getName());


        int size = vo.getCat_id().size();
        // Each bind installs a fresh grid layout manager and child adapter, so a recycled row
        // never keeps the previous group's children.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        CategoryItemAdapter adapter = new CategoryItemAdapter(mContext, vo.getCat_id());
        holder.recyclerView.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return list == null ? 0 : list.size();
    }
}
