/*
 * Binds each view of the seller order detail screen into the matching field of a
 * SellerOrderDetailActivity through Butter Knife's Finder, and returns an Unbinder that undoes the
 * binding. bind looks up every id with findRequiredView and casts it to the field's type with
 * castView. For the order action container and the left title view, it also installs a debouncing
 * click listener that forwards to target.onViewClicked. Those two views are recorded on the
 * InnerUnbinder so their listeners can be detached later. The returned unbinder may be used once;
 * its unbind nulls every field that bind set.
 */
package com.test.cheng.practice.view.seller.ordermanage;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class SellerOrderDetailActivity$$ViewBinder<T extends SellerOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that views which get click listeners can be
    // stored on it as soon as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required, and the description string, such as "field 'tvTitle'", names the
    // member that needs the view, so a missing id in source is reported against that field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_order_sn, "field 'tvOrderSn'");
    target.tvOrderSn = finder.castView(view, R.id.tv_order_sn, "field 'tvOrderSn'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_pay, "field 'tvOrderPay'");
    target.tvOrderPay = finder.castView(view, R.id.tv_order_pay, "field 'tvOrderPay'");
    view = finder.findRequiredView(source, R.id.tv_delivermethod, "field 'tvDelivermethod'");
    target.tvDelivermethod = finder.castView(view, R.id.tv_delivermethod, "field 'tvDelivermethod'");
    view = finder.findRequiredView(source, R.id.tv_goods_amount, "field 'tvGoodsAmount'");
    target.tvGoodsAmount = finder.castView(view, R.id.tv_goods_amount, "field 'tvGoodsAmount'");
    view = finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'");
    target.tvOrderAmount = finder.castView(view, R.id.tv_order_amount, "field 'tvOrderAmount'");
    // This view serves both a field and the click handler, so its description names both, and the
    // raw View is saved on the unbinder before its listener is attached.
    view = finder.findRequiredView(source, R.id.rl_order_action_container, "field 'rlOrderActionContainer' and method 'onViewClicked'");
    target.rlOrderActionContainer = finder.castView(view, R.id.rl_order_action_container, "field 'rlOrderActionContainer'");
    unbinder.rlOrderActionContainerView = view;
    // Butter Knife's debouncing listener ignores a quick repeat tap instead of delivering it, so
    // onViewClicked is not called twice for one fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    unbinder.tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // vDeliver is declared as a plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
    target.vDeliver = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.tv_order_action, "field 'tvOrderAction'");
    target.tvOrderAction = finder.castView(view, R.id.tv_order_action, "field 'tvOrderAction'");
    return unbinder;
  }

  /**
   * Protected hook: a subclass can return its own InnerUnbinder subtype that clears more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the two views whose click listeners must be removed.
   */
  protected static class InnerUnbinder<T extends SellerOrderDetailActivity> implements Unbinder {
    private T target;

    View rlOrderActionContainerView;

    View tvLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears fields in binding order; for the two clickable views the listener is removed first,
     * through the views saved during bind, so the listener, which holds the target, no longer
     * references the activity.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvUsername = null;
      target.tvAddress = null;
      target.recyclerview = null;
      target.tvOrderSn = null;
      target.tvOrderStatus = null;
      target.tvOrderTime = null;
      target.tvOrderPay = null;
      target.tvDelivermethod = null;
      target.tvGoodsAmount = null;
      target.tvOrderAmount = null;
      rlOrderActionContainerView.setOnClickListener(null);
      target.rlOrderActionContainer = null;
      tvLeftView.setOnClickListener(null);
      target.tvLeft = null;
      target.tvRight = null;
      target.vDeliver = null;
      target.rlTitle = null;
      target.scrollview = null;
      target.tvOrderAction = null;
    }
  }
}
