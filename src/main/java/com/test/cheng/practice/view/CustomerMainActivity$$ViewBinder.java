/*
 * Wires the six view fields of CustomerMainActivity to views found by resource id in a layout
 * source, and clears them again on unbind. bind looks up each view as required, casts it to the
 * field's type and stores it on the target, then returns an unbinder that holds the target. That
 * unbinder may be used once: it nulls every bound field, drops the target, and throws on any later
 * call.
 */
package com.test.cheng.practice.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class CustomerMainActivity$$ViewBinder<T extends CustomerMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only if all six lookups
    // succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is used in the error that is thrown when no view has this id or
    // the view is of another type.
    view = finder.findRequiredView(source, R.id.frame_container, "field 'frameContainer'");
    target.frameContainer = (FrameLayout) finder.castView(view, R.id.frame_container, "field 'frameContainer'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne'");
    target.llOne = (RadioButton) finder.castView(view, R.id.ll_one, "field 'llOne'");
    view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'");
    target.llTwo = (RadioButton) finder.castView(view, R.id.ll_two, "field 'llTwo'");
    view = finder.findRequiredView(source, R.id.ll_three, "field 'llThree'");
    target.llThree = (RadioButton) finder.castView(view, R.id.ll_three, "field 'llThree'");
    view = finder.findRequiredView(source, R.id.ll_four, "field 'llFour'");
    target.llFour = (RadioButton) finder.castView(view, R.id.ll_four, "field 'llFour'");
    view = finder.findRequiredView(source, R.id.card_container, "field 'cardContainer'");
    target.cardContainer = (LinearLayout) finder.castView(view, R.id.card_container, "field 'cardContainer'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own unbinder that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerMainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time fails here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields lets the activity drop its view references after unbinding, and a
     * subclass can override this to clear more fields.
     */
    protected void unbind(T target) {
      target.frameContainer = null;
      target.llOne = null;
      target.llTwo = null;
      target.llThree = null;
      target.llFour = null;
      target.cardContainer = null;
    }
  }
}
