/*
 * Finds each view of a SearchSellActivity by resource id, stores it in the matching field, and
 * routes clicks on the back view to onViewClicked through a debouncing listener. bind returns an
 * InnerUnbinder, which keeps the back view so it can later detach that listener and null every
 * bound field. Unbinding works once only, because the unbinder then drops its target and a second
 * call throws.
 */
package com.test.cheng.practice.view.seller;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;
import com.test.cheng.practice.widget.SuperSwipeRefreshLayout;

public class SearchSellActivity$$ViewBinder<T extends SearchSellActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without one of these ids fails here. The
   * description string names the field (and method) so that failure can say which binding is
   * missing.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The unbinder keeps this view because unbind must clear its click listener after the target's
    // field has been nulled.
    unbinder.imgBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap on back runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edittext, "field 'edittext'");
    target.edittext = finder.castView(view, R.id.edittext, "field 'edittext'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    return unbinder;
  }

  /**
   * Protected hook that returns the unbinder bind fills in, so a subclass can supply its own
   * InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchSellActivity> implements Unbinder {
    private T target;

    View imgBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the "still bound" flag: unbind nulls it, so a repeat call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // imgBackView was set in bind before any unbinder was returned, so it is non-null here.
      imgBackView.setOnClickListener(null);
      target.imgBack = null;
      target.edittext = null;
      target.tvSearch = null;
      target.rlTitle = null;
      target.recyclerview = null;
      target.swipe = null;
    }
  }
}
