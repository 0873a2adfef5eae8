/*
 * Binds the fragment's order RecyclerView and pull-to-refresh layout to its fields, and clears
 * them again. bind looks up each id in the given source with findRequiredView. It casts the view
 * to the field's type through castView and returns an InnerUnbinder that holds the target. Calling
 * unbind on that object nulls both fields, and it may be called only once.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;
import com.test.cheng.practice.widget.SuperSwipeRefreshLayout;

public class OrderListFragmentInStart$$ViewBinder<T extends OrderListFragmentInStart> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first through createUnbinder, so a subclass can supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderListFragmentInStart> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws instead of touching the fragment
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerview = null;
      target.swipe = null;
    }
  }
}
