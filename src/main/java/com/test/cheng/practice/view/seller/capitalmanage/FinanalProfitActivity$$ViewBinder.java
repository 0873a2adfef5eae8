/*
 * Binds FinanalProfitActivity's views to its fields and sends clicks from seven views to its
 * single onViewClicked method. bind finds each view by id, casts it and stores it on the target.
 * For clickable views it also keeps the raw view in an InnerUnbinder and attaches a debouncing
 * listener. The returned unbinder reverses this: it clears the listeners through its own
 * references, nulls every bound field on the target and throws on a second call.
 */
package com.test.cheng.practice.view.seller.capitalmanage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class FinanalProfitActivity$$ViewBinder<T extends FinanalProfitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Built before any lookup so each view that gets a listener can be recorded on it as soon as
    // it is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source and puts the quoted description in
    // the message, so a layout missing any one of these ids fails the whole bind.
    view = finder.findRequiredView(source, R.id.tv_capital_count, "field 'tvCapitalCount'");
    target.tvCapitalCount = finder.castView(view, R.id.tv_capital_count, "field 'tvCapitalCount'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_package_rate_one, "field 'tvPackageRateOne'");
    target.tvPackageRateOne = finder.castView(view, R.id.tv_package_rate_one, "field 'tvPackageRateOne'");
    view = finder.findRequiredView(source, R.id.tv_package_tips_one, "field 'tvPackageTipsOne'");
    target.tvPackageTipsOne = finder.castView(view, R.id.tv_package_tips_one, "field 'tvPackageTipsOne'");
    view = finder.findRequiredView(source, R.id.tv_package_type_one, "field 'tvPackageTypeOne'");
    target.tvPackageTypeOne = finder.castView(view, R.id.tv_package_type_one, "field 'tvPackageTypeOne'");
    view = finder.findRequiredView(source, R.id.tv_package_select_one, "field 'tvPackageSelectOne'");
    target.tvPackageSelectOne = finder.castView(view, R.id.tv_package_select_one, "field 'tvPackageSelectOne'");
    view = finder.findRequiredView(source, R.id.tv_package_rate_two, "field 'tvPackageRateTwo'");
    target.tvPackageRateTwo = finder.castView(view, R.id.tv_package_rate_two, "field 'tvPackageRateTwo'");
    view = finder.findRequiredView(source, R.id.tv_package_tips_two, "field 'tvPackageTipsTwo'");
    target.tvPackageTipsTwo = finder.castView(view, R.id.tv_package_tips_two, "field 'tvPackageTipsTwo'");
    view = finder.findRequiredView(source, R.id.tv_package_type_two, "field 'tvPackageTypeTwo'");
    target.tvPackageTypeTwo = finder.castView(view, R.id.tv_package_type_two, "field 'tvPackageTypeTwo'");
    view = finder.findRequiredView(source, R.id.tv_package_select_two, "field 'tvPackageSelectTwo'");
    target.tvPackageSelectTwo = finder.castView(view, R.id.tv_package_select_two, "field 'tvPackageSelectTwo'");
    // A view bound both as a field and as a click source is looked up only once, and the
    // description lists both uses so a missing-id error names both.
    view = finder.findRequiredView(source, R.id.tv_more_select, "field 'tvMoreSelect' and method 'onViewClicked'");
    target.tvMoreSelect = finder.castView(view, R.id.tv_more_select, "field 'tvMoreSelect'");
    unbinder.tvMoreSelect = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks and then hands the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cash_in, "field 'tvCashIn' and method 'onViewClicked'");
    target.tvCashIn = finder.castView(view, R.id.tv_cash_in, "field 'tvCashIn'");
    unbinder.tvCashIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cash_out, "field 'tvCashOut' and method 'onViewClicked'");
    target.tvCashOut = finder.castView(view, R.id.tv_cash_out, "field 'tvCashOut'");
    unbinder.tvCashOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    // The activity sets its own click listener on tvLeft after binding, and a View keeps only one
    // listener, so the listener attached here is replaced.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    unbinder.tvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_all_amount, "field 'tvAllAmount'");
    target.tvAllAmount = finder.castView(view, R.id.tv_all_amount, "field 'tvAllAmount'");
    // v_deliver is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
    target.vDeliver = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    // These three views carry only a click handler and have no target field, so the unbinder holds
    // the sole reference used to detach them.
    view = finder.findRequiredView(source, R.id.tv_capital_list, "method 'onViewClicked'");
    unbinder.tvCapitalList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_package_one, "method 'onViewClicked'");
    unbinder.rlPackageOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_package_two, "method 'onViewClicked'");
    unbinder.rlPackageTwo = view;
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

  /**
   * Remembers the target and the clickable views so unbind can undo exactly what bind set up.
   */
  protected static class InnerUnbinder<T extends FinanalProfitActivity> implements Unbinder {
    private T target;

    /**
     * Raw views kept only to clear their click listeners; unbind never nulls them.
     */
    View tvMoreSelect;

    View tvCashIn;

    View tvCashOut;

    View tvLeft;

    View tvCapitalList;

    View rlPackageOne;

    View rlPackageTwo;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Follows the order of bind. Each listener is removed through the unbinder's own view before
     * the matching target field is nulled, so the removal does not depend on the target still
     * holding that view.
     */
    protected void unbind(T target) {
      target.tvCapitalCount = null;
      target.tvAmount = null;
      target.tvPackageRateOne = null;
      target.tvPackageTipsOne = null;
      target.tvPackageTypeOne = null;
      target.tvPackageSelectOne = null;
      target.tvPackageRateTwo = null;
      target.tvPackageTipsTwo = null;
      target.tvPackageTypeTwo = null;
      target.tvPackageSelectTwo = null;
      tvMoreSelect.setOnClickListener(null);
      target.tvMoreSelect = null;
      tvCashIn.setOnClickListener(null);
      target.tvCashIn = null;
      tvCashOut.setOnClickListener(null);
      target.tvCashOut = null;
      target.swipe = null;
      tvLeft.setOnClickListener(null);
      target.tvLeft = null;
      target.tvTitle = null;
      target.tvAllAmount = null;
      target.vDeliver = null;
      target.rlTitle = null;

      // The click-only views are cleared last, since they have no target field to null.
      tvCapitalList.setOnClickListener(null);
      rlPackageOne.setOnClickListener(null);
      rlPackageTwo.setOnClickListener(null);
    }
  }
}
