/*
 * Connects SellerMainActivity's five bottom tab views to its fields and clears them again. bind
 * looks up each id in the source, casts the view to the field's type and stores it on the target.
 * It then returns an InnerUnbinder holding that target, and calling unbind on it nulls the same
 * five fields.
 */
package com.test.cheng.practice.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class SellerMainActivity$$ViewBinder<T extends SellerMainActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the source, so
    // each of these ids must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = (RadioGroup) finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne'");
    target.llOne = (RadioButton) finder.castView(view, R.id.ll_one, "field 'llOne'");
    view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'");
    target.llTwo = (RadioButton) finder.castView(view, R.id.ll_two, "field 'llTwo'");
    view = finder.findRequiredView(source, R.id.ll_three, "field 'llThree'");
    target.llThree = (RadioButton) finder.castView(view, R.id.ll_three, "field 'llThree'");
    view = finder.findRequiredView(source, R.id.ll_four, "field 'llFour'");
    target.llFour = (RadioButton) finder.castView(view, R.id.ll_four, "field 'llFour'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SellerMainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is cleared after the first unbind, so a second call throws here instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.llBottom = null;
      target.llOne = null;
      target.llTwo = null;
      target.llThree = null;
      target.llFour = null;
    }
  }
}
