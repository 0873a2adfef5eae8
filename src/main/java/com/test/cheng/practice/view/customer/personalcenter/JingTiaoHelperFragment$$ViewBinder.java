/*
 * Binds the two title and two content TextViews of a JingTiaoHelperFragment's view to its fields,
 * and returns an unbinder. Each lookup requires the id to exist in source and casts the view to
 * the field's type. InnerUnbinder nulls all four fields on unbind, which may be called once per
 * bind.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class JingTiaoHelperFragment$$ViewBinder<T extends JingTiaoHelperFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Lookups run against source, which is the fragment's inflated view passed to bind.
    view = finder.findRequiredView(source, R.id.tv_title01, "field 'tvTitle01'");
    target.tvTitle01 = finder.castView(view, R.id.tv_title01, "field 'tvTitle01'");
    view = finder.findRequiredView(source, R.id.tv_content_01, "field 'tvContent01'");
    target.tvContent01 = finder.castView(view, R.id.tv_content_01, "field 'tvContent01'");
    view = finder.findRequiredView(source, R.id.tv_title02, "field 'tvTitle02'");
    target.tvTitle02 = finder.castView(view, R.id.tv_title02, "field 'tvTitle02'");
    view = finder.findRequiredView(source, R.id.tv_content_02, "field 'tvContent02'");
    target.tvContent02 = finder.castView(view, R.id.tv_content_02, "field 'tvContent02'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends JingTiaoHelperFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since target is nulled right after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle01 = null;
      target.tvContent01 = null;
      target.tvTitle02 = null;
      target.tvContent02 = null;
    }
  }
}
