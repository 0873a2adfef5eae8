/*
 * Binds the views of the check-order screen into the fields of a CheckOrderActivity and later
 * clears them. bind looks up each view in source by its resource id, casts it to the field's type
 * and stores it on the target. It then returns an InnerUnbinder that holds that target. Calling
 * unbind on that object sets the same twenty fields back to null and drops the target, so it can
 * succeed once per bind.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class CheckOrderActivity$$ViewBinder<T extends CheckOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup; if a later required view is missing, the lookup
    // throws and this unbinder is never returned to the caller.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, and the
    // quoted field name is what its error message reports.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // vDeliver is declared as a plain View, so the found view is stored directly without a
    // castView call.
    view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
    target.vDeliver = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname'");
    target.rlNickname = finder.castView(view, R.id.rl_nickname, "field 'rlNickname'");
    view = finder.findRequiredView(source, R.id.tv_order_sn, "field 'tvOrderSn'");
    target.tvOrderSn = finder.castView(view, R.id.tv_order_sn, "field 'tvOrderSn'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_pay, "field 'tvOrderPay'");
    target.tvOrderPay = finder.castView(view, R.id.tv_order_pay, "field 'tvOrderPay'");
    view = finder.findRequiredView(source, R.id.tv_goods_amount, "field 'tvGoodsAmount'");
    target.tvGoodsAmount = finder.castView(view, R.id.tv_goods_amount, "field 'tvGoodsAmount'");
    view = finder.findRequiredView(source, R.id.tv_goods_true_amount, "field 'tvGoodsTrueAmount'");
    target.tvGoodsTrueAmount = finder.castView(view, R.id.tv_goods_true_amount, "field 'tvGoodsTrueAmount'");
    view = finder.findRequiredView(source, R.id.tv_jingtiao, "field 'tvJingtiao'");
    target.tvJingtiao = finder.castView(view, R.id.tv_jingtiao, "field 'tvJingtiao'");
    view = finder.findRequiredView(source, R.id.tv_jingtiao_return, "field 'tvJingtiaoReturn'");
    target.tvJingtiaoReturn = finder.castView(view, R.id.tv_jingtiao_return, "field 'tvJingtiaoReturn'");
    view = finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'");
    target.tvOrderAmount = finder.castView(view, R.id.tv_order_amount, "field 'tvOrderAmount'");
    view = finder.findRequiredView(source, R.id.tv_jingtiao_reward, "field 'tvJingtiaoReward'");
    target.tvJingtiaoReward = finder.castView(view, R.id.tv_jingtiao_reward, "field 'tvJingtiaoReward'");
    view = finder.findRequiredView(source, R.id.check_sure, "field 'checkSure'");
    target.checkSure = finder.castView(view, R.id.check_sure, "field 'checkSure'");
    view = finder.findRequiredView(source, R.id.tv_yanhuo, "field 'tvYanhuo'");
    target.tvYanhuo = finder.castView(view, R.id.tv_yanhuo, "field 'tvYanhuo'");
    view = finder.findRequiredView(source, R.id.rl_container_yanhuo, "field 'rlContainerYanhuo'");
    target.rlContainerYanhuo = finder.castView(view, R.id.rl_container_yanhuo, "field 'rlContainerYanhuo'");
    return unbinder;
  }

  /**
   * A separate factory method, so a subclass can return its own InnerUnbinder in place of this
   * one.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind runs; the target field also serves as the marker that
   * bindings are still in place.
   */
  protected static class InnerUnbinder<T extends CheckOrderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing releases the activity and makes the null check above
      // reject any later call.
      target = null;
    }

    /**
     * Clears every field that bind assigned, in the same order; a field added to bind must also be
     * nulled here, or it keeps its view after unbind.
     */
    protected void unbind(T target) {
      target.tvLeft = null;
      target.tvTitle = null;
      target.tvRight = null;
      target.vDeliver = null;
      target.rlTitle = null;
      target.recyclerview = null;
      target.tvNickname = null;
      target.rlNickname = null;
      target.tvOrderSn = null;
      target.tvOrderTime = null;
      target.tvOrderPay = null;
      target.tvGoodsAmount = null;
      target.tvGoodsTrueAmount = null;
      target.tvJingtiao = null;
      target.tvJingtiaoReturn = null;
      target.tvOrderAmount = null;
      target.tvJingtiaoReward = null;
      target.checkSure = null;
      target.tvYanhuo = null;
      target.rlContainerYanhuo = null;

    }
  }
}
