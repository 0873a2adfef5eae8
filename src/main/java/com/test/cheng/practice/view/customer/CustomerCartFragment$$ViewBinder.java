/*
 * Binds the cart fragment's views by resource id into its fields and sends clicks on five of them
 * (chb_all, tv_checkout, tv_delete, tv_right, tv_r_left) to the fragment's one onViewClicked
 * handler. bind looks up every view with findRequiredView, so a layout that lacks any of these ids
 * fails at bind time instead of leaving a null field. It returns an InnerUnbinder that keeps the
 * clickable views, so unbind can detach their listeners and null every field that bind set. An
 * unbinder works once; a second unbind throws.
 */
package com.test.cheng.practice.view.customer;

import android.support.v7.widget.RecyclerView;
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
import com.test.cheng.practice.widget.SuperSwipeRefreshLayout;

/**
 * T is bounded by the fragment type, so any subclass of CustomerCartFragment gets the same field
 * assignments.
 */
public class CustomerCartFragment$$ViewBinder<T extends com.test.cheng.practice.view.customer.CustomerCartFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is found; unbind later needs those exact views to clear their listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and method so that error says what needed the view.
    view = finder.findRequiredView(source, R.id.chb_all, "field 'chbAll' and method 'onViewClicked'");
    // castView converts the found View to the declared type of the field, a CheckBox here.
    target.chbAll = finder.castView(view, R.id.chb_all, "field 'chbAll'");
    unbinder.chbAllView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method; the fragment tells them apart by view.getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_checkout, "field 'tvCheckout' and method 'onViewClicked'");
    target.tvCheckout = finder.castView(view, R.id.tv_checkout, "field 'tvCheckout'");
    unbinder.tvCheckoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    unbinder.tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only assigned, not stored in the unbinder, because unbind
    // only has to null their fields.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    unbinder.tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.tv_r_left, "field 'tvRLeft' and method 'onViewClicked'");
    target.tvRLeft = finder.castView(view, R.id.tv_r_left, "field 'tvRLeft'");
    unbinder.tvRLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_r_middle_left, "field 'tvRMiddleLeft'");
    target.tvRMiddleLeft = finder.castView(view, R.id.tv_r_middle_left, "field 'tvRMiddleLeft'");
    view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
    // vDeliver is declared as a plain View, so no cast is needed.
    target.vDeliver = view;
    view = finder.findRequiredView(source, R.id.tv_heji, "field 'tvHeji'");
    target.tvHeji = finder.castView(view, R.id.tv_heji, "field 'tvHeji'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.test.cheng.practice.view.customer.CustomerCartFragment> implements Unbinder {
    /**
     * Becomes null after the first unbind and so also serves as the already-cleared flag.
     */
    private T target;

    View chbAllView;

    View tvCheckoutView;

    View tvDeleteView;

    View tvRightView;

    View tvRLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the fields are reset makes the unbinder single-use and drops its
      // reference to the fragment.
      target = null;
    }

    /**
     * Listeners are cleared through the stored views rather than the target fields because the
     * fields are nulled in the same pass.
     */
    protected void unbind(T target) {
      chbAllView.setOnClickListener(null);
      target.chbAll = null;

      tvCheckoutView.setOnClickListener(null);
      target.tvCheckout = null;

      tvDeleteView.setOnClickListener(null);
      target.tvDelete = null;
      target.tvPrice = null;
      target.recyclerview = null;
      target.swipe = null;
      target.tvTitle = null;

      tvRightView.setOnClickListener(null);
      target.tvRight = null;
      target.rlTitle = null;
      target.tvLeft = null;
      target.ll_bottom = null;

      tvRLeftView.setOnClickListener(null);
      target.tvRLeft = null;
      target.tvRMiddleLeft = null;
      target.vDeliver = null;
      target.tvHeji = null;
    }
  }
}
