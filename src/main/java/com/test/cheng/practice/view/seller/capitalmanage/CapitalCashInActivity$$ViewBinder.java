/*
 * Binds CapitalCashInActivity's views to its fields and sends clicks on the confirm view and the
 * bank row to onViewClicked. bind looks up each view by id, casts it and stores it on the target.
 * Views that get a click listener are also recorded in an InnerUnbinder. That unbinder later
 * detaches those listeners and nulls the target's fields, and it can be used only once.
 */
package com.test.cheng.practice.view.seller.capitalmanage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class CapitalCashInActivity$$ViewBinder<T extends CapitalCashInActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that each view given a listener can be recorded on it as soon as it is
    // found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_bank, "field 'imgBank'");
    target.imgBank = finder.castView(view, R.id.img_bank, "field 'imgBank'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
    target.tvBank = finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    view = finder.findRequiredView(source, R.id.edit_amout, "field 'editAmout'");
    target.editAmout = finder.castView(view, R.id.edit_amout, "field 'editAmout'");
    // The description names both the field and the method, and findRequiredView puts it in the
    // exception it throws when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.tv_confirm_in, "field 'tvConfirmIn' and method 'onViewClicked'");
    target.tvConfirmIn = finder.castView(view, R.id.tv_confirm_in, "field 'tvConfirmIn'");
    unbinder.tvConfirmIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_bank has no field on the activity, so the unbinder's reference is the only handle for
    // detaching its listener later.
    view = finder.findRequiredView(source, R.id.ll_bank, "method 'onViewClicked'");
    unbinder.llBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CapitalCashInActivity> implements Unbinder {
    private T target;

    View tvConfirmIn;

    View llBank;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.imgBank = null;
      target.tvBank = null;
      target.editAmout = null;
      tvConfirmIn.setOnClickListener(null);
      target.tvConfirmIn = null;

      llBank.setOnClickListener(null);
    }
  }
}
