/*
 * Binds the four views of GoodListInHomeFragment, two recycler views and two image views, from the
 * given source into its fields. It returns an unbinder that nulls the same four fields. In two
 * places the ids and field names differ: recyclerview2 fills recyclerview, and btn_reset fills
 * btnUp. The unbinder works only once; calling it again throws.
 */
package com.test.cheng.practice.view.customer.customerhome;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

// Generated code from Butter Knife. Do not modify!
public class GoodListInHomeFragment$$ViewBinder<T extends com.test.cheng.practice.view.customer.customerhome.GoodListInHomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails when the id is missing from the source, and the quoted text names the
    // field it was meant for.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.test.cheng.practice.view.customer.customerhome.GoodListInHomeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind leaves target null, so a repeated call is rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerview = null;
      target.btnUp = null;
      target.btnShop = null;
      target.recyclerview1 = null;
    }
  }
}
