/*
 * Wires CapitalManageFragment's twelve view fields to a root view and clears them again. bind
 * looks up each field's view by resource id, casts it to the field's type and stores it on the
 * target. For the nine clickable text views, it also records the view in the InnerUnbinder and
 * attaches a debouncing click listener that forwards to target.onViewClicked. Because those views
 * are kept, unbind can detach every listener before nulling the fragment's fields.
 */
package com.test.cheng.practice.view.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;
import com.test.cheng.practice.widget.CircleImageView;

public class CapitalManageFragment$$ViewBinder<T extends com.test.cheng.practice.view.main.CapitalManageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as binding
    // proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field in that error. A layout missing img_avatar therefore fails here instead of leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    // castView casts to the field's declared type (CircleImageView here) and reports the named
    // field if the layout holds an incompatible class.
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_totalassets, "field 'tvTotalassets' and method 'onViewClicked'");
    target.tvTotalassets = finder.castView(view, R.id.tv_totalassets, "field 'tvTotalassets'");
    // Kept so unbind can clear this view's click listener. By then the target's field may already
    // be null and could not be used for that.
    unbinder.tvTotalassetsView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast double
    // tap opens one screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onViewClicked, which dispatches on the view
        // id; p0 is the view that was clicked.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_business_detail, "field 'tvBusinessDetail' and method 'onViewClicked'");
    target.tvBusinessDetail = finder.castView(view, R.id.tv_business_detail, "field 'tvBusinessDetail'");
    unbinder.tvBusinessDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onViewClicked'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    unbinder.tvBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bank_card, "field 'tvBankCard' and method 'onViewClicked'");
    target.tvBankCard = finder.castView(view, R.id.tv_bank_card, "field 'tvBankCard'");
    unbinder.tvBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_capital_profit, "field 'tvCapitalProfit' and method 'onViewClicked'");
    target.tvCapitalProfit = finder.castView(view, R.id.tv_capital_profit, "field 'tvCapitalProfit'");
    unbinder.tvCapitalProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_whale_profit, "field 'tvWhaleProfit' and method 'onViewClicked'");
    target.tvWhaleProfit = finder.castView(view, R.id.tv_whale_profit, "field 'tvWhaleProfit'");
    unbinder.tvWhaleProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_whale_consumption, "field 'tvWhaleConsumption' and method 'onViewClicked'");
    target.tvWhaleConsumption = finder.castView(view, R.id.tv_whale_consumption, "field 'tvWhaleConsumption'");
    unbinder.tvWhaleConsumptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jingtiao, "field 'tvJingtiao' and method 'onViewClicked'");
    target.tvJingtiao = finder.castView(view, R.id.tv_jingtiao, "field 'tvJingtiao'");
    unbinder.tvJingtiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_left gets the same forwarding listener; its case in CapitalManageFragment finishes the
    // host activity.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    unbinder.tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the nine clickable views between bind and unbind. unbind() works once;
   * after that, target is null and a second call throws IllegalStateException.
   */
  protected static class InnerUnbinder<T extends com.test.cheng.practice.view.main.CapitalManageFragment> implements Unbinder {
    private T target;

    View tvTotalassetsView;

    View tvBusinessDetailView;

    View tvBalanceView;

    View tvBankCardView;

    View tvCapitalProfitView;

    View tvWhaleProfitView;

    View tvWhaleConsumptionView;

    View tvJingtiaoView;

    View tvLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran on this instance.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference arms the guard above and stops this unbinder from keeping the
      // fragment reachable.
      target = null;
    }

    /**
     * Nulls every bound field on the fragment. For each clickable view, it first removes the
     * listener through the stored view, because each listener captures target and would otherwise
     * keep the fragment reachable from the view.
     */
    protected void unbind(final T target) {
      target.imgAvatar = null;
      target.tvAccount = null;
      target.tvTitle = null;
      tvTotalassetsView.setOnClickListener(null);
      target.tvTotalassets = null;
      tvBusinessDetailView.setOnClickListener(null);
      target.tvBusinessDetail = null;
      tvBalanceView.setOnClickListener(null);
      target.tvBalance = null;
      tvBankCardView.setOnClickListener(null);
      target.tvBankCard = null;
      tvCapitalProfitView.setOnClickListener(null);
      target.tvCapitalProfit = null;
      tvWhaleProfitView.setOnClickListener(null);
      target.tvWhaleProfit = null;
      tvWhaleConsumptionView.setOnClickListener(null);
      target.tvWhaleConsumption = null;
      tvJingtiaoView.setOnClickListener(null);
      target.tvJingtiao = null;
      tvLeftView.setOnClickListener(null);
      target.tvLeft = null;
    }
  }
}
