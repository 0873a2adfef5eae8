/*
 * Connects OnlinePayActivity's sixteen view fields to views in its layout and wires the back
 * button's click to the activity. bind looks up each id in the source with findRequiredView, which
 * fails with the quoted description when the id is missing. It casts each view to its field type,
 * stores it on the target and returns an InnerUnbinder. That unbinder keeps the back button's view
 * so unbind can detach the click listener as well as null every field. The order matters: unbind
 * may be called once, after bind, and a second call throws.
 */
package com.test.cheng.practice.view.customer.payment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class OnlinePayActivity$$ViewBinder<T extends OnlinePayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the click method, since this one id serves both.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    // Saved on the unbinder because unbind has to reach this view after target.tvLeft is nulled.
    unbinder.tvLeftView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, then forwards the
    // one it lets through to the activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
    // No cast is needed because the field's declared type is plain View.
    target.vDeliver = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_cash, "field 'tvCash'");
    target.tvCash = finder.castView(view, R.id.tv_cash, "field 'tvCash'");
    view = finder.findRequiredView(source, R.id.chb_yuer, "field 'chbYuer'");
    target.chbYuer = finder.castView(view, R.id.chb_yuer, "field 'chbYuer'");
    view = finder.findRequiredView(source, R.id.ll_yuer_container, "field 'llYuerContainer'");
    target.llYuerContainer = finder.castView(view, R.id.ll_yuer_container, "field 'llYuerContainer'");
    view = finder.findRequiredView(source, R.id.chb_add_bankcard, "field 'chbAddBankcard'");
    target.chbAddBankcard = finder.castView(view, R.id.chb_add_bankcard, "field 'chbAddBankcard'");
    view = finder.findRequiredView(source, R.id.ll_bank_container, "field 'llBankContainer'");
    target.llBankContainer = finder.castView(view, R.id.ll_bank_container, "field 'llBankContainer'");
    view = finder.findRequiredView(source, R.id.ll_addcard_container, "field 'llAddcardContainer'");
    target.llAddcardContainer = finder.castView(view, R.id.ll_addcard_container, "field 'llAddcardContainer'");
    view = finder.findRequiredView(source, R.id.chb_wechat, "field 'chbWechat'");
    target.chbWechat = finder.castView(view, R.id.chb_wechat, "field 'chbWechat'");
    view = finder.findRequiredView(source, R.id.ll_wechat_pay, "field 'llWechatPay'");
    target.llWechatPay = finder.castView(view, R.id.ll_wechat_pay, "field 'llWechatPay'");
    view = finder.findRequiredView(source, R.id.chb_alipay, "field 'chbAlipay'");
    target.chbAlipay = finder.castView(view, R.id.chb_alipay, "field 'chbAlipay'");
    view = finder.findRequiredView(source, R.id.ll_alipay_container, "field 'llAlipayContainer'");
    target.llAlipayContainer = finder.castView(view, R.id.ll_alipay_container, "field 'llAlipayContainer'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OnlinePayActivity> implements Unbinder {
    private T target;

    /**
     * Holds the only view given a listener in bind; it is set in bind and read in unbind.
     */
    View tvLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, since the first call drops the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Detaches the click listener first so the view no longer calls back into the activity once
      // its fields are cleared.
      tvLeftView.setOnClickListener(null);
      target.tvLeft = null;
      target.tvTitle = null;
      target.tvRight = null;
      target.vDeliver = null;
      target.rlTitle = null;
      target.tvCash = null;
      target.chbYuer = null;
      target.llYuerContainer = null;
      target.chbAddBankcard = null;
      target.llBankContainer = null;
      target.llAddcardContainer = null;
      target.chbWechat = null;
      target.llWechatPay = null;
      target.chbAlipay = null;
      target.llAlipayContainer = null;
      target.tvSure = null;
    }
  }
}
