/*
 * Binds the views of OftenBuyListActivity's layout to its fields and connects the back button's
 * click to onViewClicked. It then returns an Unbinder that later nulls those fields and detaches
 * that click listener. bind must run after the layout is set, and the returned InnerUnbinder may
 * be unbound only once.
 */
package com.test.cheng.practice.view.customer.customerhome;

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

public class OftenBuyListActivity$$ViewBinder<T extends OftenBuyListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the click-bound view can be recorded on it as binding goes
    // on.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the source has no view with this id, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    // Kept on the unbinder so unbind can remove the listener from this exact view.
    unbinder.tvLeftView = view;
    // ButterKnife's debouncing listener drops a second click that arrives while an earlier one is
    // still being handled, so one tap closes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
    // The field is a plain View, so no cast is needed.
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

  /**
   * Protected so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OftenBuyListActivity> implements Unbinder {
    private T target;

    View tvLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind clears target, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.recyclerview = null;
      // Detaches the click listener so the view no longer holds a reference back to the activity.
      tvLeftView.setOnClickListener(null);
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
