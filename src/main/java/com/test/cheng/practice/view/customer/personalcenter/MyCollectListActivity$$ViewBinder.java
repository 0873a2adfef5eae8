/*
 * Wires MyCollectListActivity's view fields to the views of the given source by id. Clicks on the
 * back, add-to-cart and cancel-collect views go to the activity's onViewClicked through debouncing
 * listeners. bind fills each field in turn, records those three clickable views in an
 * InnerUnbinder and returns it. Calling unbind on that object later nulls every field and detaches
 * the three listeners, and a second call throws.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class MyCollectListActivity$$ViewBinder<T extends com.test.cheng.practice.view.customer.personalcenter.MyCollectListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found; createUnbinder is the overridable hook that supplies it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView looks the id up in source, and the quoted text only names the field in the
    // error raised when the id is absent; castView then converts the view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.chb_all, "field 'chbAll'");
    target.chbAll = finder.castView(view, R.id.chb_all, "field 'chbAll'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    // Stored because unbind must clear this view's listener after target.tvLeft has already been
    // set to null.
    unbinder.tvLeftView = view;
    // The debouncing listener passes on only the first of clicks that arrive close together, then
    // hands the view to onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
    // vDeliver is declared as a plain View, so it is assigned without a cast.
    target.vDeliver = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart' and method 'onViewClicked'");
    target.tvAddCart = finder.castView(view, R.id.tv_add_cart, "field 'tvAddCart'");
    unbinder.tvAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel_collect, "field 'tvCancelCollect' and method 'onViewClicked'");
    target.tvCancelCollect = finder.castView(view, R.id.tv_cancel_collect, "field 'tvCancelCollect'");
    unbinder.tvCancelCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.test.cheng.practice.view.customer.personalcenter.MyCollectListActivity> implements Unbinder {
    private T target;

    View tvLeftView;

    View tvAddCartView;

    View tvCancelCollectView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a repeated call
      // fails here instead of touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.chbAll = null;
      target.recyclerview = null;
      // Listeners are removed through the stored views rather than the target fields, because
      // those fields are being nulled in this same pass.
      tvLeftView.setOnClickListener(null);
      target.tvLeft = null;
      target.tvRight = null;
      target.vDeliver = null;
      target.rlTitle = null;
      tvAddCartView.setOnClickListener(null);
      target.tvAddCart = null;
      tvCancelCollectView.setOnClickListener(null);
      target.tvCancelCollect = null;
      target.rlBottom = null;
    }
  }
}
