/*
 * Binds the activity's views to its fields after the layout is set, and gives the back button a
 * debounced click handler. bind finds each required view by id, casts it into the matching field
 * on the target and returns an unbinder. The unbinder keeps the back button view so that unbind
 * can detach its listener and null every bound field. unbind works once; a second call throws.
 */
package com.test.cheng.practice.view.saleman;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.test.cheng.practice.R;

public class GoodsListInSaleManActivity$$ViewBinder<T extends GoodsListInSaleManActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the inflated layout, and the quoted description
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The view is kept on the unbinder because unbind must remove this listener later, after the
    // target's field has been cleared.
    unbinder.imgBackView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives while an earlier one
    // is still being handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edittext, "field 'editText'");
    target.editText = finder.castView(view, R.id.edittext, "field 'editText'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
    target.vpPager = finder.castView(view, R.id.vp_pager, "field 'vpPager'");
    return unbinder;
  }

  /**
   * A protected hook, so a binder for a subclass can return its own unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GoodsListInSaleManActivity> implements Unbinder {
    private T target;

    View imgBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails loudly instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is detached first because it holds the target activity; otherwise the view
      // would keep the activity reachable.
      imgBackView.setOnClickListener(null);
      target.imgBack = null;
      target.editText = null;
      target.rlTitle = null;
      target.tablayout = null;
      target.vpPager = null;
    }
  }
}
