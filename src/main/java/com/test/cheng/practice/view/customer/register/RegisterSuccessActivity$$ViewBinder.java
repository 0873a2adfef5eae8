/*
 * Attaches the views of a RegisterSuccessActivity to its fields and later clears them. bind finds
 * each required id in the source through the Finder, casts it to the field type, assigns it to the
 * target and returns an InnerUnbinder; that unbinder's unbind nulls the same seven fields once.
 */
package com.test.cheng.practice.view.customer.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class RegisterSuccessActivity$$ViewBinder<T extends RegisterSuccessActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups so that a subclass overriding createUnbinder controls the
    // returned object.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
    // vDeliver is a plain View, so no cast is applied.
    target.vDeliver = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.ic_no_data, "field 'icNoData'");
    target.icNoData = finder.castView(view, R.id.ic_no_data, "field 'icNoData'");
    view = finder.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep'");
    target.tvNextStep = finder.castView(view, R.id.tv_next_step, "field 'tvNextStep'");
    return unbinder;
  }

  /**
   * Override point used by bind to obtain the unbinder it returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegisterSuccessActivity> implements Unbinder {
    /**
     * Nulled after unbinding; a null value marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Calling unbind twice throws rather than clearing an activity reference the unbinder no
      // longer holds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can clear additional fields and delegate the seven listed
     * here.
     */
    protected void unbind(T target) {
      target.tvLeft = null;
      target.tvTitle = null;
      target.tvRight = null;
      target.vDeliver = null;
      target.rlTitle = null;
      target.icNoData = null;
      target.tvNextStep = null;
    }
  }
}
