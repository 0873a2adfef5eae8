/*
 * Binds CartCustomerActivity's frame_layout container to its frameLayout field. It returns an
 * unbinder that clears that field. The unbinder holds the activity until unbind runs once; a
 * second call throws because the stored target is then null.
 */
package com.test.cheng.practice.view.customer.customerhome;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

// Generated code from Butter Knife. Do not modify!
public class CartCustomerActivity$$ViewBinder<T extends com.test.cheng.practice.view.customer.customerhome.CartCustomerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the source has no frame_layout id the lookup fails, and the message names the frameLayout
    // field.
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.frame_layout, "field 'frameLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.test.cheng.practice.view.customer.customerhome.CartCustomerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference marks the bindings as released and lets the activity be collected.
      target = null;
    }

    protected void unbind(T target) {
      target.frameLayout = null;
    }
  }
}
