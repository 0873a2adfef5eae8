/*
 * Connects the gender-editing screen's views to the activity's fields and sends taps on the right
 * and left title-bar views to its onViewClicked handler. Each view is looked up by resource id
 * through ButterKnife's Finder. bind fills every field in one pass and returns an InnerUnbinder
 * that holds the two clickable views, so their listeners can be removed later.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class EditGenderActivity$$ViewBinder<T extends EditGenderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the id is absent from source, and the
    // quoted description names the field in that failure.
    view = finder.findRequiredView(source, R.id.rdb_man, "field 'rdbMan'");
    target.rdbMan = finder.castView(view, R.id.rdb_man, "field 'rdbMan'");
    view = finder.findRequiredView(source, R.id.rdb_women, "field 'rdbWomen'");
    target.rdbWomen = finder.castView(view, R.id.rdb_women, "field 'rdbWomen'");
    view = finder.findRequiredView(source, R.id.rdb_secret, "field 'rdbSecret'");
    target.rdbSecret = finder.castView(view, R.id.rdb_secret, "field 'rdbSecret'");
    view = finder.findRequiredView(source, R.id.rdogroup, "field 'rdoGroup'");
    target.rdoGroup = finder.castView(view, R.id.rdogroup, "field 'rdoGroup'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // Kept on the unbinder as well, so unbind can detach this listener even after the field is
    // nulled.
    unbinder.tvRightView = view;
    // The debouncing listener drops a tap that follows another too quickly, so one fast double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // tv_left has no field on the activity, so the unbinder's reference is the only way to remove
    // its listener later.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    unbinder.tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind runs; a null target marks bindings that are already cleared, so
   * a second unbind throws.
   */
  protected static class InnerUnbinder<T extends EditGenderActivity> implements Unbinder {
    private T target;

    View tvRightView;

    View tvLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and detaches both listeners; tvRightView and tvLeftView are always
     * set by bind before it returns.
     */
    protected void unbind(final T target) {
      target.rdbMan = null;
      target.rdbWomen = null;
      target.rdbSecret = null;
      target.rdoGroup = null;
      tvRightView.setOnClickListener(null);
      target.tvRight = null;
      target.tvTitle = null;
      tvLeftView.setOnClickListener(null);
    }
  }
}
