/*
 * Connects InvoiceListActivity's six view fields to views in its layout and later clears them.
 * bind looks up each id in the given source with findRequiredView, which fails with the quoted
 * field text when the id is absent. castView then converts each view to its field's type and
 * stores it on the target. bind returns an InnerUnbinder holding the target; its unbind nulls the
 * same six fields, and a second unbind throws because the target reference is dropped after the
 * first.
 */
package com.test.cheng.practice.view.customer.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class InvoiceListActivity$$ViewBinder<T extends InvoiceListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.add_invoice, "field 'addInvoice'");
    target.addInvoice = finder.castView(view, R.id.add_invoice, "field 'addInvoice'");
    return unbinder;
  }

  /**
   * Kept apart from bind so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InvoiceListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned, so the activity no longer holds these views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.tvLeft = null;
      target.tvTitle = null;
      target.tvRight = null;
      target.rlTitle = null;
      target.recyclerview = null;
      target.addInvoice = null;
    }
  }
}
