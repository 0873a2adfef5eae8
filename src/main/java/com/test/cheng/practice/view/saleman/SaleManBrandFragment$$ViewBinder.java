/*
 * Fills the fragment's view fields with views found by id in the source, and connects three
 * clickable rows to the fragment's click handler. Each id is looked up with findRequiredView and
 * then cast to the field's declared type. The three `line_*` fields are declared as plain `View`,
 * so they are assigned without a cast. The row views `rl_new`, `rl_sale` and `rl_price` are also
 * stored on the returned unbinder, so their listeners can be removed later. Unbinding works once
 * and then clears the target.
 */
package com.test.cheng.practice.view.saleman;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class SaleManBrandFragment$$ViewBinder<T extends SaleManBrandFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any view is bound so that each clickable row can be stored on
    // it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, and for the row views also the method, so the
    // binding library can report which binding failed if the id is missing.
    view = finder.findRequiredView(source, R.id.recyclerview2, "field 'recyclerview2'");
    target.recyclerview2 = finder.castView(view, R.id.recyclerview2, "field 'recyclerview2'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.edittext, "field 'editText'");
    target.editText = finder.castView(view, R.id.edittext, "field 'editText'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.tv_new, "field 'tvNew'");
    target.tvNew = finder.castView(view, R.id.tv_new, "field 'tvNew'");
    view = finder.findRequiredView(source, R.id.line_newest, "field 'lineNewest'");
    // `lineNewest` is declared as a plain `View`, so the found view is assigned directly.
    target.lineNewest = view;
    view = finder.findRequiredView(source, R.id.rl_new, "field 'rlNew' and method 'onViewClicked'");
    target.rlNew = finder.castView(view, R.id.rl_new, "field 'rlNew'");
    // The row is also kept on the unbinder because the target's `rlNew` field is set to null
    // during unbinding and cannot be used there to remove the listener.
    unbinder.rlNewView = view;
    // The debouncing listener ignores repeated clicks that arrive before the last one has been
    // handled. It then forwards the row to `onViewClicked`, where a switch on the view id picks
    // the sort.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'");
    target.tvSale = finder.castView(view, R.id.tv_sale, "field 'tvSale'");
    view = finder.findRequiredView(source, R.id.line_xiaoliang, "field 'lineXiaoliang'");
    target.lineXiaoliang = view;
    view = finder.findRequiredView(source, R.id.rl_sale, "field 'rlSale' and method 'onViewClicked'");
    target.rlSale = finder.castView(view, R.id.rl_sale, "field 'rlSale'");
    unbinder.rlSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.img_ic_price, "field 'imgIcPrice'");
    target.imgIcPrice = finder.castView(view, R.id.img_ic_price, "field 'imgIcPrice'");
    view = finder.findRequiredView(source, R.id.line_price, "field 'linePrice'");
    target.linePrice = view;
    view = finder.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onViewClicked'");
    target.rlPrice = finder.castView(view, R.id.rl_price, "field 'rlPrice'");
    unbinder.rlPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses of the binder can override this to return their own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until it is unbound, plus the three row views whose click listeners must be
   * removed.
   */
  protected static class InnerUnbinder<T extends SaleManBrandFragment> implements Unbinder {
    private T target;

    View rlNewView;

    View rlSaleView;

    View rlPriceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // `target` is set to null after the first unbind, so a second call throws instead of running
      // over fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets every bound field on the target back to null. For the three clickable rows it first
     * detaches the listener through the view kept on the unbinder.
     */
    protected void unbind(T target) {
      target.recyclerview2 = null;
      target.imgBack = null;
      target.editText = null;
      target.tvSearch = null;
      target.rlTitle = null;
      target.recyclerview = null;
      target.toolbarLayout = null;
      target.appBar = null;
      target.tvNew = null;
      target.lineNewest = null;
      rlNewView.setOnClickListener(null);
      target.rlNew = null;
      target.tvSale = null;
      target.lineXiaoliang = null;
      rlSaleView.setOnClickListener(null);
      target.rlSale = null;
      target.tvPrice = null;
      target.imgIcPrice = null;
      target.linePrice = null;
      rlPriceView.setOnClickListener(null);
      target.rlPrice = null;
    }
  }
}
