/*
 * Wires the order detail activity's layout views into its fields and its back button's click
 * handler, and clears them again. bind looks up each view in the source by resource ID, casts it
 * to the field's type and stores it on the target, then returns an InnerUnbinder made through
 * createUnbinder. The unbinder keeps the tv_left view so it can detach that view's listener later.
 * Its public unbind may run only once, and afterwards every bound field on the target is null.
 */
package com.test.cheng.practice.adapter.customer.personalcenter;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class CustomerOrderDetailActivity$$ViewBinder<T extends CustomerOrderDetailActivity> implements ViewBinder<T> {
  /**
   * Each field takes the same two steps: findRequiredView, which fails with the quoted description
   * if the ID is absent from the source, then castView to the field's declared type. Every field
   * is required, so a layout missing any of these IDs stops binding at that point, leaving the
   * fields after it unset.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the tv_left view can be stored on it as soon as that view
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_waiting_arguments, "field 'imgWaitingArguments'");
    target.imgWaitingArguments = finder.castView(view, R.id.img_waiting_arguments, "field 'imgWaitingArguments'");
    view = finder.findRequiredView(source, R.id.tv_waiting_arguments, "field 'tvWaitingArguments'");
    target.tvWaitingArguments = finder.castView(view, R.id.tv_waiting_arguments, "field 'tvWaitingArguments'");
    view = finder.findRequiredView(source, R.id.tv_contact_service, "field 'tvContactService'");
    target.tvContactService = finder.castView(view, R.id.tv_contact_service, "field 'tvContactService'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_order_sn, "field 'tvOrderSn'");
    target.tvOrderSn = finder.castView(view, R.id.tv_order_sn, "field 'tvOrderSn'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_goods_amount, "field 'tvGoodsAmount'");
    target.tvGoodsAmount = finder.castView(view, R.id.tv_goods_amount, "field 'tvGoodsAmount'");
    view = finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'");
    target.tvOrderAmount = finder.castView(view, R.id.tv_order_amount, "field 'tvOrderAmount'");
    // The description names both a field and a method because this one lookup serves the tvLeft
    // field and the onViewClicked handler.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    // Kept on the unbinder rather than read back from the target, so unbind has its own reference
    // to the view whose listener it must remove.
    unbinder.tvLeftView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so rapid taps on
    // the back button call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
    // vDeliver, line and line2 are declared as plain View, so they are assigned without a cast.
    target.vDeliver = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_jingtiao, "field 'tvJingtiao'");
    target.tvJingtiao = finder.castView(view, R.id.tv_jingtiao, "field 'tvJingtiao'");
    view = finder.findRequiredView(source, R.id.tv_yanhuo, "field 'tvYanhuo'");
    target.tvYanhuo = finder.castView(view, R.id.tv_yanhuo, "field 'tvYanhuo'");
    view = finder.findRequiredView(source, R.id.rl_container_yanhuo, "field 'rlContainerYanhuo'");
    target.rlContainerYanhuo = finder.castView(view, R.id.rl_container_yanhuo, "field 'rlContainerYanhuo'");
    view = finder.findRequiredView(source, R.id.tv_jingtiao_reward2, "field 'tvJingtiaoReward2'");
    target.tvJingtiaoReward2 = finder.castView(view, R.id.tv_jingtiao_reward2, "field 'tvJingtiaoReward2'");
    view = finder.findRequiredView(source, R.id.tv_pay_method, "field 'tvPayMethod'");
    target.tvPayMethod = finder.castView(view, R.id.tv_pay_method, "field 'tvPayMethod'");
    view = finder.findRequiredView(source, R.id.ll_pay_method, "field 'llPayMethod'");
    target.llPayMethod = finder.castView(view, R.id.ll_pay_method, "field 'llPayMethod'");
    view = finder.findRequiredView(source, R.id.tv_other01, "field 'tvOther01'");
    target.tvOther01 = finder.castView(view, R.id.tv_other01, "field 'tvOther01'");
    view = finder.findRequiredView(source, R.id.tv_other02, "field 'tvOther02'");
    target.tvOther02 = finder.castView(view, R.id.tv_other02, "field 'tvOther02'");
    view = finder.findRequiredView(source, R.id.ll_pay_other, "field 'llPayOther'");
    target.llPayOther = finder.castView(view, R.id.ll_pay_other, "field 'llPayOther'");
    view = finder.findRequiredView(source, R.id.ll_pay_true, "field 'llPayTrue'");
    target.llPayTrue = finder.castView(view, R.id.ll_pay_true, "field 'llPayTrue'");
    view = finder.findRequiredView(source, R.id.ll_order_amount, "field 'llOrderAmount'");
    target.llOrderAmount = finder.castView(view, R.id.ll_order_amount, "field 'llOrderAmount'");
    view = finder.findRequiredView(source, R.id.tv_jingtiao_title, "field 'tvJingtiaoTitle'");
    target.tvJingtiaoTitle = finder.castView(view, R.id.tv_jingtiao_title, "field 'tvJingtiaoTitle'");
    view = finder.findRequiredView(source, R.id.tv_jingtiao_reward2_title, "field 'tvJingtiaoReward2Title'");
    target.tvJingtiaoReward2Title = finder.castView(view, R.id.tv_jingtiao_reward2_title, "field 'tvJingtiaoReward2Title'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can supply its own InnerUnbinder subclass with extra
   * clearing.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerOrderDetailActivity> implements Unbinder {
    /**
     * Set to null once unbinding is done; unbind checks for that null to reject a second call.
     */
    private T target;

    /**
     * Holds the view from tv_left, which is the only view here with a listener to detach.
     */
    View tvLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final, so the single-use check and the clearing of target always surround whatever the
     * overridable unbind(T) does.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops every view reference that bind stored, so the activity no longer holds them. It is
     * called only from unbind() and only with a non-null target.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.imgWaitingArguments = null;
      target.tvWaitingArguments = null;
      target.tvContactService = null;
      target.tvUsername = null;
      target.tvAddress = null;
      target.recyclerview = null;
      target.tvOrderSn = null;
      target.tvOrderTime = null;
      target.tvGoodsAmount = null;
      target.tvOrderAmount = null;
      // The listener is removed through the stored view because the anonymous listener captures
      // target and would otherwise keep referring to it.
      tvLeftView.setOnClickListener(null);
      target.tvLeft = null;
      target.tvRight = null;
      target.vDeliver = null;
      target.rlTitle = null;
      target.tvJingtiao = null;
      target.tvYanhuo = null;
      target.rlContainerYanhuo = null;
      target.tvJingtiaoReward2 = null;
      target.tvPayMethod = null;
      target.llPayMethod = null;
      target.tvOther01 = null;
      target.tvOther02 = null;
      target.llPayOther = null;
      target.llPayTrue = null;
      target.llOrderAmount = null;
      target.tvJingtiaoTitle = null;
      target.tvJingtiaoReward2Title = null;
      target.line = null;
      target.line2 = null;
      target.scrollview = null;
    }
  }
}
