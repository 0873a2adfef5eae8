/*
 * Connects AccountSecureActivity's title and three password fields to its fields and routes its
 * back and confirm clicks to onViewClicked. bind casts each required view into the target, and
 * attaches a debouncing listener to the two clickable views that forwards to the target's handler.
 * The returned InnerUnbinder keeps those two views so unbind can remove their listeners and null
 * the target's fields; a second unbind throws.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class AccountSecureActivity$$ViewBinder<T extends AccountSecureActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the clickable views can be stored on it as they are looked up.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.edit_ole_password, "field 'editOlePassword'");
    target.editOlePassword = finder.castView(view, R.id.edit_ole_password, "field 'editOlePassword'");
    view = finder.findRequiredView(source, R.id.edit_new_password, "field 'editNewPassword'");
    target.editNewPassword = finder.castView(view, R.id.edit_new_password, "field 'editNewPassword'");
    view = finder.findRequiredView(source, R.id.edit_sure_password, "field 'editSurePassword'");
    target.editSurePassword = finder.castView(view, R.id.edit_sure_password, "field 'editSurePassword'");
    // tv_left and tv_sure have no target field, so the unbinder holds the only references used to
    // clear their listeners.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    unbinder.leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    unbinder.sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook; a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AccountSecureActivity> implements Unbinder {
    private T target;

    View leftView;

    View sureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means bindings were already cleared, so the call fails instead of repeating
      // the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are nulled and both listeners detached; after this the activity's bound views must
     * not be used.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.editOlePassword = null;
      target.editNewPassword = null;
      target.editSurePassword = null;
      leftView.setOnClickListener(null);
      sureView.setOnClickListener(null);
    }
  }
}
