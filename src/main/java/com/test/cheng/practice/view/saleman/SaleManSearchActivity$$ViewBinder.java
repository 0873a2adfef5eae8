/*
 * Connects the six view fields of SaleManSearchActivity, including the root ll_activity container,
 * to views in its layout and clears them again. bind finds each id through the Finder, casts it to
 * the field's type and stores it, then returns an unbinder for the same target. That unbinder's
 * unbind nulls all six fields and throws on a second call.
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

public class SaleManSearchActivity$$ViewBinder<T extends com.test.cheng.practice.view.saleman.SaleManSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView reports an error naming the field when its id is missing, so a layout
    // mismatch fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.edittext, "field 'edittext'");
    target.edittext = finder.castView(view, R.id.edittext, "field 'edittext'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // This binding is absent from the home fragment's binder, and the unbinder below clears it as
    // well.
    view = finder.findRequiredView(source, R.id.ll_activity, "field 'llActivity'");
    target.llActivity = finder.castView(view, R.id.ll_activity, "field 'llActivity'");
    return unbinder;
  }

  /**
   * A subclass can override this hook to return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.test.cheng.practice.view.saleman.SaleManSearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The nulled target marks the bindings as cleared, so a repeated unbind throws instead of
      // passing unnoticed.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields bind assigned; a missing line leaves that view referenced
     * after unbind.
     */
    protected void unbind(T target) {
      target.imgBack = null;
      target.edittext = null;
      target.tvSearch = null;
      target.rlTitle = null;
      target.recyclerview = null;
      target.llActivity = null;
    }
  }
}
