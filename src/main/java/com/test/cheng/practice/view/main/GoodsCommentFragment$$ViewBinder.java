/*
 * Looks up the three views that GoodsCommentFragment declares and assigns them to its fields by
 * resource id. bind returns an InnerUnbinder that later clears those same fields. bind must run
 * before the fragment touches the fields, and each returned unbinder may be used only once.
 */
package com.test.cheng.practice.view.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;
import com.test.cheng.practice.widget.SuperSwipeRefreshLayout;

public class GoodsCommentFragment$$ViewBinder<T extends GoodsCommentFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the target field, so a lookup problem can be traced to the
    // field that needed the view.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    // castView takes its result type from the field being assigned, so each view arrives as
    // RecyclerView, SuperSwipeRefreshLayout or LinearLayout.
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.ll_nodata, "field 'llNodata'");
    target.llNodata = finder.castView(view, R.id.ll_nodata, "field 'llNodata'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GoodsCommentFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind target is null, so a second call throws instead of quietly clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields drops the fragment's references to a view hierarchy that is being torn
     * down.
     */
    protected void unbind(T target) {
      target.recyclerview = null;
      target.swipe = null;
      target.llNodata = null;
    }
  }
}
