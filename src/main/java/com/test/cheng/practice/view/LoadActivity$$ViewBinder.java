/*
 * Binds LoadActivity's two image fields to views found by id in a layout source, and returns an
 * unbinder that nulls them once. A second unbind call throws because the target has already been
 * dropped.
 */
package com.test.cheng.practice.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class LoadActivity$$ViewBinder<T extends LoadActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field description is used in the error that is thrown when the view is missing or is not
    // an ImageView.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.img_home_logo, "field 'imgHomeLogo'");
    target.imgHomeLogo = (ImageView) finder.castView(view, R.id.img_home_logo, "field 'imgHomeLogo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoadActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind clears the target, so any repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing both fields releases the activity's view references, and a subclass can override
     * this to clear more.
     */
    protected void unbind(T target) {
      target.imgBack = null;
      target.imgHomeLogo = null;
    }
  }
}
