/*
 * Binds DataStatisticsFragment's six view fields to a root view and clears them on unbind. Unlike
 * the capital-management binder, it attaches no listeners, so InnerUnbinder holds only the target
 * and unbind only nulls the fields.
 */
package com.test.cheng.practice.view.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.smtt.sdk.WebView;
import com.test.cheng.practice.R;

public class DataStatisticsFragment$$ViewBinder<T extends com.test.cheng.practice.view.main.DataStatisticsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field, if the layout lacks catch_webview, so a
    // mismatched layout fails at bind time.
    view = finder.findRequiredView(source, R.id.catch_webview, "field 'catchWebview'");
    target.catchWebview = finder.castView(view, R.id.catch_webview, "field 'catchWebview'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // vDeliver is declared as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
    target.vDeliver = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.test.cheng.practice.view.main.DataStatisticsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Only the references are cleared here; the fragment destroys the WebView itself before
      // calling unbind.
      target.catchWebview = null;
      target.tvLeft = null;
      target.tvTitle = null;
      target.tvRight = null;
      target.vDeliver = null;
      target.rlTitle = null;
    }
  }
}
