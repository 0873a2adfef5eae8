/*
 * Binds the title bar views, ViewPager and SlidingTabLayout of a JingTiaoHelperActivity to its
 * fields, and returns an unbinder that clears them. bind looks each view up by id in source and
 * casts it into the target field. No listeners are attached here; the activity sets its own.
 * InnerUnbinder holds the target until unbind nulls every bound field; a second call throws
 * IllegalStateException.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.test.cheng.practice.R;

public class JingTiaoHelperActivity$$ViewBinder<T extends JingTiaoHelperActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when an id is absent, so the layout must contain all seven ids bound
    // here.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
    // vDeliver is typed as View, so it is assigned without a cast.
    target.vDeliver = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends JingTiaoHelperActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target marks the bindings as cleared and drops the reference to the activity.
      target = null;
    }

    protected void unbind(T target) {
      target.tvLeft = null;
      target.tvTitle = null;
      target.tvRight = null;
      target.vDeliver = null;
      target.rlTitle = null;
      target.viewPager = null;
      target.tablayout = null;
    }
  }
}
