/*
 * Connects a LoginActivity's view fields and click handling to its inflated views, then undoes
 * that connection later. bind looks up each view by id through the Finder and casts it into the
 * matching target field. For each clickable view it installs a debouncing listener that forwards
 * to target.onViewClicked, and it also records that view on the InnerUnbinder. The returned
 * unbinder keeps the target until unbind is called, which nulls the fields and removes the
 * recorded listeners; a second unbind call throws.
 */
package com.test.cheng.practice.view.start;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

/**
 * The type bound is LoginActivity or a subclass, so bind can write the activity's package-visible
 * fields directly.
 */
public class LoginActivity$$ViewBinder<T extends com.test.cheng.practice.view.start.LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in that failure.
    view = finder.findRequiredView(source, R.id.edit_user_account, "field 'editUserAccount'");
    target.editUserAccount = finder.castView(view, R.id.edit_user_account, "field 'editUserAccount'");
    view = finder.findRequiredView(source, R.id.edit_user_password, "field 'editUserPassword'");
    target.editUserPassword = finder.castView(view, R.id.edit_user_password, "field 'editUserPassword'");
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'");
    // The view reference is kept on the unbinder so its listener can still be removed after the
    // target's field has been nulled.
    unbinder.forgetPasswordView = view;
    // DebouncingOnClickListener merges rapid repeat taps into a single doClick, so onViewClicked
    // is not fired twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_new_user_register, "field 'tvNewUserRegister' and method 'onViewClicked'");
    target.tvNewUserRegister = finder.castView(view, R.id.tv_new_user_register, "field 'tvNewUserRegister'");
    unbinder.registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox is only a field and gets no listener, so the unbinder does not record it.
    view = finder.findRequiredView(source, R.id.chb_keep_password, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.chb_keep_password, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.img_password_hidden, "field 'imgPasswordHidder' and method 'onViewClicked'");
    target.imgPasswordHidder = finder.castView(view, R.id.img_password_hidden, "field 'imgPasswordHidder'");
    unbinder.hiddenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image has no field on the activity and is only a click target, so the unbinder is
    // the only holder of this view.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass of this binder can return its own unbinder with
   * extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the five clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends com.test.cheng.practice.view.start.LoginActivity> implements Unbinder {
    private T target;

    View forgetPasswordView;

    View loginView;

    View registerView;

    View hiddenView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already released, so a repeated call fails instead
      // of touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after cleanup makes unbind usable once only.
      this.target = null;
    }

    /**
     * Clears everything bind set, in the same order. The back view only has its listener removed
     * because the activity has no field for it.
     */
    protected void unbind(T target) {
      target.editUserAccount = null;
      target.editUserPassword = null;
      forgetPasswordView.setOnClickListener(null);
      target.tvForgetPassword = null;
      loginView.setOnClickListener(null);
      target.tvLogin = null;
      registerView.setOnClickListener(null);
      target.tvNewUserRegister = null;
      target.checkBox = null;
      hiddenView.setOnClickListener(null);
      target.imgPasswordHidder = null;
      backView.setOnClickListener(null);
    }
  }
}
