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
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_totalassets, "field 'tvTotalassets' and method 'onViewClicked'");
    target.tvTotalassets = finder.castView(view, R.id.tv_totalassets, "field 'tvTotalassets'");
    unbinder.view2131231536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_business_detail, "field 'tvBusinessDetail' and method 'onViewClicked'");
    target.tvBusinessDetail = finder.castView(view, R.id.tv_business_detail, "field 'tvBusinessDetail'");
    unbinder.view2131231338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onViewClicked'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    unbinder.view2131231330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bank_card, "field 'tvBankCard' and method 'onViewClicked'");
    target.tvBankCard = finder.castView(view, R.id.tv_bank_card, "field 'tvBankCard'");
    unbinder.view2131231333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_capital_profit, "field 'tvCapitalProfit' and method 'onViewClicked'");
    target.tvCapitalProfit = finder.castView(view, R.id.tv_capital_profit, "field 'tvCapitalProfit'");
    unbinder.view2131231348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_whale_profit, "field 'tvWhaleProfit' and method 'onViewClicked'");
    target.tvWhaleProfit = finder.castView(view, R.id.tv_whale_profit, "field 'tvWhaleProfit'");
    unbinder.view2131231552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_whale_consumption, "field 'tvWhaleConsumption' and method 'onViewClicked'");
    target.tvWhaleConsumption = finder.castView(view, R.id.tv_whale_consumption, "field 'tvWhaleConsumption'");
    unbinder.view2131231549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jingtiao, "field 'tvJingtiao' and method 'onViewClicked'");
    target.tvJingtiao = finder.castView(view, R.id.tv_jingtiao, "field 'tvJingtiao'");
    unbinder.view2131231420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    unbinder.view2131231429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.test.cheng.practice.view.main.CapitalManageFragment> implements Unbinder {
    private T target;

    View view2131231536;

    View view2131231338;

    View view2131231330;

    View view2131231333;

    View view2131231348;

    View view2131231552;

    View view2131231549;

    View view2131231420;

    View view2131231429;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.imgAvatar = null;
      target.tvAccount = null;
      target.tvTitle = null;
      view2131231536.setOnClickListener(null);
      target.tvTotalassets = null;
      view2131231338.setOnClickListener(null);
      target.tvBusinessDetail = null;
      view2131231330.setOnClickListener(null);
      target.tvBalance = null;
      view2131231333.setOnClickListener(null);
      target.tvBankCard = null;
      view2131231348.setOnClickListener(null);
      target.tvCapitalProfit = null;
      view2131231552.setOnClickListener(null);
      target.tvWhaleProfit = null;
      view2131231549.setOnClickListener(null);
      target.tvWhaleConsumption = null;
      view2131231420.setOnClickListener(null);
      target.tvJingtiao = null;
      view2131231429.setOnClickListener(null);
      target.tvLeft = null;
    }
  }
}
