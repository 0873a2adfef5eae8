/*
 * Attaches the views of a BindCardActivity to its fields and later clears them. bind looks up each
 * id in the source through the Finder, requiring it to be present, casts it to the field's
 * declared type and stores it on the target, then returns an InnerUnbinder that holds that target.
 * Calling unbind on the returned object nulls the same eleven fields, and it can be called only
 * once.
 */
package com.test.cheng.practice.view.customer.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class BindCardActivity$$ViewBinder<T extends BindCardActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup, so the returned object is whatever createUnbinder
    // supplies; the quoted field name passed to each lookup is only a description used when that
    // id cannot be found or cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
    // vDeliver is declared as a plain View, so the found view is stored without a cast.
    target.vDeliver = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_ownername_label, "field 'tvOwnernameLabel'");
    target.tvOwnernameLabel = finder.castView(view, R.id.tv_ownername_label, "field 'tvOwnernameLabel'");
    view = finder.findRequiredView(source, R.id.edit_ownername, "field 'editOwnername'");
    target.editOwnername = finder.castView(view, R.id.edit_ownername, "field 'editOwnername'");
    view = finder.findRequiredView(source, R.id.tv_storeaddress_label, "field 'tvStoreaddressLabel'");
    target.tvStoreaddressLabel = finder.castView(view, R.id.tv_storeaddress_label, "field 'tvStoreaddressLabel'");
    view = finder.findRequiredView(source, R.id.edit_storeaddress, "field 'editStoreaddress'");
    target.editStoreaddress = finder.castView(view, R.id.edit_storeaddress, "field 'editStoreaddress'");
    view = finder.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep'");
    target.tvNextStep = finder.castView(view, R.id.tv_next_step, "field 'tvNextStep'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mDelete'");
    target.mDelete = finder.castView(view, R.id.iv_delete, "field 'mDelete'");
    return unbinder;
  }

  /**
   * Hook that bind calls to get the unbinder it returns; a subclass can override it to supply an
   * InnerUnbinder subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BindCardActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a repeated call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws instead of touching the activity
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can clear its own fields and still call this to null the eleven
     * bound here.
     */
    protected void unbind(T target) {
      target.tvLeft = null;
      target.tvTitle = null;
      target.tvRight = null;
      target.vDeliver = null;
      target.rlTitle = null;
      target.tvOwnernameLabel = null;
      target.editOwnername = null;
      target.tvStoreaddressLabel = null;
      target.editStoreaddress = null;
      target.tvNextStep = null;
      target.mDelete = null;
    }
  }
}
