/*
 * Binds the activity's viewpager field to the view with id R.id.viewpager found through the
 * Finder, and returns an unbinder that clears it again. bind creates the unbinder first, then
 * looks up and casts the view. The unbinder nulls its own target after clearing, so a second
 * unbind call throws IllegalStateException.
 */
package com.test.cheng.practice.view.start;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class UserGuideActivity$$ViewBinder<T extends UserGuideActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an InnerUnbinder subclass whose unbind(T) also clears its
   * own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UserGuideActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.viewpager = null;
    }
  }
}
