/*
 * Connects a WhaleCouponActivity's ten view fields to views looked up by id in source, and sends
 * clicks on four of them to the activity's onViewClicked(View). bind finds each required view
 * through the Finder, casts it and stores it on the target. For the four clickable views it also
 * keeps the view on the returned InnerUnbinder and attaches a debouncing click listener. The
 * InnerUnbinder undoes this: unbind() clears those listeners and nulls every field bind set, and
 * it may be called once per bind.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class WhaleCouponActivity$$ViewBinder<T extends WhaleCouponActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it right after its
    // listener is attached. createUnbinder is the hook a subclass can override to return its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, and the Finder reports it when the id is missing
    // from source or the view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The raw view is kept on the unbinder so unbind can clear its listener after the target's
    // field has been nulled.
    unbinder.viewTvRight = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share this one handler, and the activity tells them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    unbinder.viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_useable_jt, "field 'tvUseableJt'");
    target.tvUseableJt = finder.castView(view, R.id.tv_useable_jt, "field 'tvUseableJt'");
    view = finder.findRequiredView(source, R.id.tv_to_shopping, "field 'tvToShopping' and method 'onViewClicked'");
    target.tvToShopping = finder.castView(view, R.id.tv_to_shopping, "field 'tvToShopping'");
    unbinder.viewTvToShopping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_whale_coupon_detail, "field 'rlWhaleCouponDetail' and method 'onViewClicked'");
    target.rlWhaleCouponDetail = finder.castView(view, R.id.rl_whale_coupon_detail, "field 'rlWhaleCouponDetail'");
    unbinder.viewRlWhaleCouponDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WhaleCouponActivity> implements Unbinder {
    private T target;

    View viewTvRight;

    View viewTvLeft;

    View viewTvToShopping;

    View viewRlWhaleCouponDetail;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views held on the unbinder, and every field bind assigned
     * on the target is nulled, so the activity no longer refers to its views.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      viewTvRight.setOnClickListener(null);
      target.tvRight = null;
      target.tvCount = null;
      target.tvDiscount = null;
      target.recyclerview = null;
      viewTvLeft.setOnClickListener(null);
      target.tvLeft = null;
      target.rlTitle = null;
      target.tvUseableJt = null;
      viewTvToShopping.setOnClickListener(null);
      target.tvToShopping = null;
      viewRlWhaleCouponDetail.setOnClickListener(null);
      target.rlWhaleCouponDetail = null;
    }
  }
}
