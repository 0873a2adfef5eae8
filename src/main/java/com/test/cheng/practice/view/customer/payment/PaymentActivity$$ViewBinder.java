/*
 * Wires PaymentActivity's view fields and click handling after its layout is inflated. bind looks
 * up each view by resource id through the Finder, casts it to the field's type and stores it on
 * the target. Three of those views, tv_whale_couple, tv_left and ll_payment, also get a
 * DebouncingOnClickListener that forwards to target.onViewClicked. bind returns an InnerUnbinder
 * that remembers those three views, so a later unbind can detach their listeners and then null
 * every field that bind assigned. bind must run before the activity touches any bound field, and
 * unbind works only once.
 */
package com.test.cheng.practice.view.customer.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class PaymentActivity$$ViewBinder<T extends PaymentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that click-bound views can be recorded on it as they are
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_goods_amount, "field 'tvGoodsAmount'");
    target.tvGoodsAmount = finder.castView(view, R.id.tv_goods_amount, "field 'tvGoodsAmount'");
    view = finder.findRequiredView(source, R.id.tv_descount_amount, "field 'tvDescountAmount'");
    target.tvDescountAmount = finder.castView(view, R.id.tv_descount_amount, "field 'tvDescountAmount'");
    view = finder.findRequiredView(source, R.id.tv_whale_couple, "field 'tvWhaleCouple' and method 'onViewClicked'");
    target.tvWhaleCouple = finder.castView(view, R.id.tv_whale_couple, "field 'tvWhaleCouple'");
    // The view is kept on the unbinder, not only on the target, so unbind can still reach it to
    // clear its listener.
    unbinder.whaleCoupleView = view;
    // The debouncing listener drops rapid repeat clicks before they reach doClick. All three
    // listeners call the same onViewClicked, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    unbinder.leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
    // vDeliver is declared as a plain View, so the found view is stored without a cast.
    target.vDeliver = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_whale_invoice, "field 'tvWhaleInvoice'");
    target.tvWhaleInvoice = finder.castView(view, R.id.tv_whale_invoice, "field 'tvWhaleInvoice'");
    view = finder.findRequiredView(source, R.id.ll_container_invoice, "field 'llContainerInvoice'");
    target.llContainerInvoice = finder.castView(view, R.id.ll_container_invoice, "field 'llContainerInvoice'");
    view = finder.findRequiredView(source, R.id.ll_payment, "field 'llPayment' and method 'onViewClicked'");
    target.llPayment = finder.castView(view, R.id.ll_payment, "field 'llPayment'");
    unbinder.paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_postscript, "field 'etPostscript'");
    target.etPostscript = finder.castView(view, R.id.et_postscript, "field 'etPostscript'");
    view = finder.findRequiredView(source, R.id.tv_jingtiao_reward2, "field 'tvJingtiaoReward2'");
    target.tvJingtiaoReward2 = finder.castView(view, R.id.tv_jingtiao_reward2, "field 'tvJingtiaoReward2'");
    view = finder.findRequiredView(source, R.id.ll_adress_container, "field 'llAdressContainer'");
    target.llAdressContainer = finder.castView(view, R.id.ll_adress_container, "field 'llAdressContainer'");
    view = finder.findRequiredView(source, R.id.ll_choose, "field 'llChoose'");
    target.llChoose = finder.castView(view, R.id.ll_choose, "field 'llChoose'");
    view = finder.findRequiredView(source, R.id.ll_buyer_info, "field 'llBuyerInfo'");
    target.llBuyerInfo = finder.castView(view, R.id.ll_buyer_info, "field 'llBuyerInfo'");
    return unbinder;
  }

  /**
   * This is an overridable hook: a binder for a subclass of PaymentActivity can return its own
   * InnerUnbinder subclass that also clears that subclass's extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind runs. Setting target to null then also marks the
   * bindings as cleared.
   */
  protected static class InnerUnbinder<T extends PaymentActivity> implements Unbinder {
    private T target;

    View whaleCoupleView;

    View leftView;

    View paymentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of running the reset on an activity whose fields
      // are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the field reset so that the unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Listeners are removed first, which drops the anonymous listeners that capture target. Then
     * every field bind assigned is set back to null. A subclass override should call this method
     * so that both steps still happen.
     */
    protected void unbind(T target) {
      this.whaleCoupleView.setOnClickListener(null);
      this.leftView.setOnClickListener(null);
      this.paymentView.setOnClickListener(null);
      target.tvCount = null;
      target.tvTitle = null;
      target.tvUsername = null;
      target.tvAddress = null;
      target.recyclerview = null;
      target.tvGoodsAmount = null;
      target.tvDescountAmount = null;
      target.tvWhaleCouple = null;
      target.tvSubmit = null;
      target.llBottom = null;
      target.tvLeft = null;
      target.tvRight = null;
      target.vDeliver = null;
      target.rlTitle = null;
      target.tvWhaleInvoice = null;
      target.llContainerInvoice = null;
      target.llPayment = null;
      target.etPostscript = null;
      target.tvJingtiaoReward2 = null;
      target.llAdressContainer = null;
      target.llChoose = null;
      target.llBuyerInfo = null;
    }
  }
}
