/*
 * Connects PaymentSuccessActivity's views to its fields and its click handler. bind looks up each
 * required view in source and casts it into the matching field on the target. For the three
 * clickable views it attaches a debouncing listener that forwards the click to
 * target.onViewClicked. The returned InnerUnbinder keeps those clickable views so it can later
 * detach their listeners and null the target's fields; unbind can run only once.
 */
package com.test.cheng.practice.view.customer.payment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class PaymentSuccessActivity$$ViewBinder<T extends PaymentSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be stored on it as soon as it is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_pay_method, "field 'tvPayMethod'");
    target.tvPayMethod = finder.castView(view, R.id.tv_pay_method, "field 'tvPayMethod'");
    // The description names both the field and the method, and is used in the error reported when
    // the view is absent.
    view = finder.findRequiredView(source, R.id.tv_to_order, "field 'tvToOrder' and method 'onViewClicked'");
    target.tvToOrder = finder.castView(view, R.id.tv_to_order, "field 'tvToOrder'");
    // Held here so unbind can clear this view's listener after target.tvToOrder has been nulled.
    unbinder.toOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_shopping, "field 'tvToShopping' and method 'onViewClicked'");
    target.tvToShopping = finder.castView(view, R.id.tv_to_shopping, "field 'tvToShopping'");
    unbinder.toShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_left has no field on the target, so the unbinder's reference is the only way to reach it
    // again during unbind.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    unbinder.leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook; a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PaymentSuccessActivity> implements Unbinder {
    private T target;

    View toOrderView;

    View toShoppingView;

    View leftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Field references are nulled and click listeners removed; leftView has no target field, so
     * only its listener is cleared.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvPayMethod = null;
      toOrderView.setOnClickListener(null);
      target.tvToOrder = null;
      toShoppingView.setOnClickListener(null);
      target.tvToShopping = null;
      leftView.setOnClickListener(null);
    }
  }
}
