/*
 * Binds the views of a GoodsCommentActivity to its fields, wires click handling, and returns an
 * unbinder that undoes both. bind looks up each required view by id in source and casts it into
 * the matching target field. For tvLeft and tvRight it also attaches a debouncing click listener
 * that forwards to target.onViewClicked. The returned InnerUnbinder keeps those two views so
 * unbind can detach their listeners before nulling every bound field. unbind may be called only
 * once.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class GoodsCommentActivity$$ViewBinder<T extends GoodsCommentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be stored on it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    // Kept on the unbinder so unbind can remove this listener, because the target field is nulled
    // in the same pass.
    unbinder.tvLeftView = view;
    // Both title-bar buttons share one handler, onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
    // vDeliver is declared as a plain View, so it is assigned without a cast.
    target.vDeliver = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GoodsCommentActivity> implements Unbinder {
    private T target;

    View tvLeftView;

    View tvRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws rather than repeating, because target is set to null right after the
      // first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the stored views, not the target fields, which are nulled
      // alongside.
      tvLeftView.setOnClickListener(null);
      target.tvLeft = null;
      target.tvTitle = null;
      tvRightView.setOnClickListener(null);
      target.tvRight = null;
      target.vDeliver = null;
      target.rlTitle = null;
      target.recyclerview = null;
    }
  }
}
