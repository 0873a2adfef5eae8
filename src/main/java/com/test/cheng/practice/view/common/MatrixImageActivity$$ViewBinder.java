/*
 * Binds the image viewer's pager and its two indicator text views into a MatrixImageActivity, then
 * returns an unbinder that clears them again. bind looks up each view by resource id, fails when
 * one is missing, casts it and assigns it to the target field. createUnbinder is the hook a
 * subclass can override to supply its own InnerUnbinder. The unbinder holds the target until
 * unbind runs once.
 */
package com.test.cheng.practice.view.common;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

// Generated code from Butter Knife. Do not modify!
public class MatrixImageActivity$$ViewBinder<T extends com.test.cheng.practice.view.common.MatrixImageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.indicator1, "field 'indicator1'");
    target.indicator1 = finder.castView(view, R.id.indicator1, "field 'indicator1'");
    view = finder.findRequiredView(source, R.id.indicator2, "field 'indicator2'");
    target.indicator2 = finder.castView(view, R.id.indicator2, "field 'indicator2'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.test.cheng.practice.view.common.MatrixImageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the fields so that the activity no longer holds the views after unbinding.
     */
    protected void unbind(T target) {
      target.viewpager = null;
      target.indicator1 = null;
      target.indicator2 = null;
    }
  }
}
