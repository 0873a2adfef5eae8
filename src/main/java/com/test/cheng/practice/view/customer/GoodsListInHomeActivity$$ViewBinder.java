/*
 * Binds the activity's views once its layout is set. bind finds each required view by id in the
 * source, casts it, and assigns it to the matching field on the target. It also gives the back
 * view a debounced click listener that forwards to onViewClicked. The returned unbinder keeps the
 * target and the back view, so unbind can detach that listener and null the five fields.
 */
package com.test.cheng.practice.view.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class GoodsListInHomeActivity$$ViewBinder<T extends GoodsListInHomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the back view can be recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // Kept because unbind must remove the click listener from this exact view.
    unbinder.imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edittext, "field 'editText'");
    target.editText = finder.castView(view, R.id.edittext, "field 'editText'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
    target.vpPager = finder.castView(view, R.id.vp_pager, "field 'vpPager'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoodsListInHomeActivity> implements Unbinder {
    private T target;

    View imgBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Runs only through unbind(), which has already checked that target is non-null.
     */
    protected void unbind(T target) {
      imgBackView.setOnClickListener(null);
      target.imgBack = null;
      target.editText = null;
      target.rlTitle = null;
      target.tablayout = null;
      target.vpPager = null;
    }
  }
}
