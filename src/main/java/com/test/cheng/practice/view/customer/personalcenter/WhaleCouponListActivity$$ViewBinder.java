/*
 * Connects a WhaleCouponListActivity's nine view fields to views looked up by id, and wires the
 * tv_left view to the activity's no-argument onViewClicked. bind stores each view on the target,
 * casting all of them except vDeliver. It keeps the tv_left view on the returned InnerUnbinder.
 * unbind() on that unbinder removes the tv_left listener and nulls every bound field, and a second
 * call throws.
 */
package com.test.cheng.practice.view.customer.personalcenter;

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

public class WhaleCouponListActivity$$ViewBinder<T extends WhaleCouponListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    unbinder.viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target method takes no view, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // Unlike tvLeft, tvRight is bound without a click listener.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
    // vDeliver is declared as a plain View, so it is stored without castView.
    target.vDeliver = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.ic_no_data, "field 'icNoData'");
    target.icNoData = finder.castView(view, R.id.ic_no_data, "field 'icNoData'");
    view = finder.findRequiredView(source, R.id.tv_nodata_tips, "field 'tvNodataTips'");
    target.tvNodataTips = finder.castView(view, R.id.tv_nodata_tips, "field 'tvNodataTips'");
    view = finder.findRequiredView(source, R.id.layout_nodata_ll, "field 'layoutNodataLl'");
    target.layoutNodataLl = finder.castView(view, R.id.layout_nodata_ll, "field 'layoutNodataLl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WhaleCouponListActivity> implements Unbinder {
    private T target;

    View viewTvLeft;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling unbind() again fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * tvLeft is the only view that had a listener attached, so it is the only listener cleared
     * before the fields are nulled.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.recyclerview = null;
      viewTvLeft.setOnClickListener(null);
      target.tvLeft = null;
      target.tvRight = null;
      target.vDeliver = null;
      target.rlTitle = null;
      target.icNoData = null;
      target.tvNodataTips = null;
      target.layoutNodataLl = null;
    }
  }
}
