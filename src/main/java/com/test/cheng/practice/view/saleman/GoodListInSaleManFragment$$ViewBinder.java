/*
 * Looks up four required views in the source by id, casts each to its field's type and stores it
 * on the fragment, then returns an unbinder that later nulls those same four fields. The unbinder
 * holds the fragment only until its first unbind call, so a second call throws
 * IllegalStateException.
 */
package com.test.cheng.practice.view.saleman;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class GoodListInSaleManFragment$$ViewBinder<T extends com.test.cheng.practice.view.saleman.GoodListInSaleManFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The grid field recyclerview comes from id recyclerview2, and btnUp from id btn_reset; the
    // quoted text names the field in any lookup error.
    view = finder.findRequiredView(source, R.id.recyclerview2, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview2, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.btn_reset, "field 'btnUp'");
    target.btnUp = finder.castView(view, R.id.btn_reset, "field 'btnUp'");
    view = finder.findRequiredView(source, R.id.btn_shop, "field 'btnShop'");
    target.btnShop = finder.castView(view, R.id.btn_shop, "field 'btnShop'");
    view = finder.findRequiredView(source, R.id.recyclerview1, "field 'recyclerview1'");
    target.recyclerview1 = finder.castView(view, R.id.recyclerview1, "field 'recyclerview1'");
    return unbinder;
  }

  /**
   * Overridable hook for the unbinder that bind returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.test.cheng.practice.view.saleman.GoodListInSaleManFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Dropping target after the first unbind makes a repeat call fail here instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set.
     */
    protected void unbind(T target) {
      target.recyclerview = null;
      target.btnUp = null;
      target.btnShop = null;
      target.recyclerview1 = null;
    }
  }
}
