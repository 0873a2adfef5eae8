/*
 * Builds a salesperson home list whose rows are either a header showing a supplier's name or body
 * rows showing a brand logo and name. Each SaleManMultiItem carries its type and exactly one bean,
 * set by whichever constructor built it. The type chooses both the layout registered in the
 * constructor and the branch convert takes to read that bean. Logos are loaded through Glide with
 * the adapter's context.
 */
package com.test.cheng.practice.adapter.saleman;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.test.cheng.practice.R;
import com.test.cheng.practice.adapter.IAddCartListener;
import com.test.cheng.practice.model.bean.SaleManShouyeVo;
import com.test.cheng.practice.utils.DensityUtil;

import java.util.List;

public class SaleManHomeAdapter extends BaseMultiItemQuickAdapter<SaleManHomeAdapter.SaleManMultiItem, BaseViewHolder> {
    private Context mContext;
    private List<SaleManMultiItem> lists;
    private IAddCartListener iAddCartListener;
    public SaleManHomeAdapter(Context mContext, List<SaleManMultiItem> lists) {
        super(lists);
        this.mContext = mContext;
        // HEADER items use the banner layout and BODY items the trademark layout; the layout id
        // chosen here is what createBaseViewHolder compares against.
        addItemType(SaleManMultiItem.HEADER,R.layout.adapter_itemsaleman_banner);
        addItemType(SaleManMultiItem.BODY, R.layout.adapter_itemsaleman_trademark);

        this.lists = lists;

        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);

        int  width = wm.getDefaultDisplay().getWidth();
        int del = DensityUtil.dip2px(mContext, 8);

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        GoodsHolder holder=null;
        // Any layout other than the banner gets the trademark layout, and both are wrapped in
        // GoodsHolder.
        if(layoutResId== R.layout.adapter_itemsaleman_banner){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_itemsaleman_banner, parent, false);
            holder=new GoodsHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_itemsaleman_trademark, parent, false);
            holder=new GoodsHolder(view);
        }
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder holder, SaleManMultiItem vo) {
        switch (vo.getItemType()){
            case SaleManMultiItem.HEADER:
                (holder).setText(R.id.tv_com,vo.getSupplierBean().getSupplier_name());
                break;

            case SaleManMultiItem.BODY:
                // A BODY item must have been built with the BrandBean constructor; otherwise bean
                // is null here.
                SaleManShouyeVo.BrandBean vo1 = vo.getBean();
                ImageView view =  (holder).getView(R.id.iv_banner);
                // The logo is scaled to fit inside the view. The placeholder shows until it loads,
                // and dontAnimate skips the fade, so recycled rows do not flicker.
                Glide.with(mContext)//上下文
                        .load(vo1.getBrand_logo())//加载的路径
                        .fitCenter()
                        .placeholder(R.mipmap.image_loader)
                        .dontAnimate()
                        .into(view);
                (holder). setText(R.id.tv,vo1.getBrand_name());
                break;
        }
    }

    class GoodsHolder extends BaseViewHolder implements View.OnClickListener {
        public GoodsHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {

        }
    }
    public void setiAddCartListener(IAddCartListener iAddCartListener) {
        this.iAddCartListener = iAddCartListener;
    }
   /**
    * A row model: itemType selects layout and binding, and only one of bean and supplierBean is
    * filled, depending on the constructor used.
    */
   public static class SaleManMultiItem implements MultiItemEntity{

        /**
         * The values 1 and 2 are the keys passed to addItemType, so a type other than these has no
         * registered layout.
         */
        public static final int HEADER=1;
        public static final int BODY=2;
        private int itemType ;
        private String header ;

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public SaleManShouyeVo.BrandBean getBean() {
            return bean;
        }

        public void setBean(SaleManShouyeVo.BrandBean bean) {
            this.bean = bean;
        }

        public SaleManShouyeVo.SupplierBean getSupplierBean() {
            return supplierBean;
        }

        public void setSupplierBean(SaleManShouyeVo.SupplierBean supplierBean) {
            this.supplierBean = supplierBean;
        }

       private SaleManShouyeVo.BrandBean bean ;
       private SaleManShouyeVo.SupplierBean supplierBean ;

        /**
         * 第一种item为头部：1 ,第二种Item为：2
         * @param itemType
         * @param bean
         */
        public SaleManMultiItem(int itemType,String header,SaleManShouyeVo.BrandBean bean) {
            this.header=header;
            this.itemType = itemType;
            this.bean = bean;
        }
       /**
        * This overload is picked by the static type of the bean argument, and it leaves bean null.
        */
       public SaleManMultiItem(int itemType,String header,SaleManShouyeVo.SupplierBean bean) {
        this.header=header;
           this.itemType = itemType;
           this.supplierBean = bean;
       }
        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
