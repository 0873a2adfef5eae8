/*
 * Connects the five view fields of SaleManHomeFragment to views in an inflated layout and later
 * clears them. bind looks up each id in the source through the Finder, casts the view to the
 * field's declared type and stores it, then returns an unbinder tied to the same target. That
 * unbinder's unbind nulls the same five fields and rejects a second call, so each bind pairs with
 * exactly one unbind.
 */
package com.test.cheng.practice.view.saleman;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class SaleManHomeFragment$$ViewBinder<T extends com.test.cheng.practice.view.saleman.SaleManHomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports an error naming the field description when the id is absent, so a
    // layout missing any of these ids fails at bind time rather than at first use.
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
    return unbinder;
  }

  /**
   * A subclass can override this hook to supply its own InnerUnbinder, for example one that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.test.cheng.practice.view.saleman.SaleManHomeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "already unbound" flag: the first call nulls it, so a second call
      // throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This list must mirror bind; a field set there but left out here would keep its view
     * reachable after unbind.
     */
    protected void unbind(T target) {
      target.imgBack = null;
      target.editText = null;
      target.tvSearch = null;
      target.rlTitle = null;
      target.recyclerview = null;
    }
  }
}
