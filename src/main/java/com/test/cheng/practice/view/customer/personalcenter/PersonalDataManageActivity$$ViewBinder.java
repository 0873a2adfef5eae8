/*
 * Wires each view from the activity's layout into the matching field of a
 * PersonalDataManageActivity, and later clears those fields. bind looks up each id through the
 * Finder, casts the view to the field's declared type and stores it, then returns an InnerUnbinder
 * that holds the same target. Calling unbind on that object nulls every bound field and drops its
 * reference to the target, so a second call fails. bind must run after the layout is set, because
 * every lookup requires the view to exist.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

/**
 * T lets the same binder serve the activity or a subclass of it. The fields written here have no
 * access modifier on the activity, so this class has to sit in the same package to assign them.
 */
public class PersonalDataManageActivity$$ViewBinder<T extends com.test.cheng.practice.view.customer.personalcenter.PersonalDataManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is handed back only after every view below has
    // been found. A failed lookup throws out of bind, and the caller never receives it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not in the source, so every binding here is
    // mandatory. The quoted description string feeds that error message, so it points at the field
    // that failed.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    // castView casts to the field's declared type, which it takes from the assignment. A layout
    // view of another class makes it throw instead of storing a wrong type.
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
    view = finder.findRequiredView(source, R.id.tv_ownername_tips, "field 'tvOwnernameTips'");
    target.tvOwnernameTips = finder.castView(view, R.id.tv_ownername_tips, "field 'tvOwnernameTips'");
    view = finder.findRequiredView(source, R.id.edit_ownername, "field 'editOwnername'");
    target.editOwnername = finder.castView(view, R.id.edit_ownername, "field 'editOwnername'");
    view = finder.findRequiredView(source, R.id.tv_storeaddress_label, "field 'tvStoreaddressLabel'");
    target.tvStoreaddressLabel = finder.castView(view, R.id.tv_storeaddress_label, "field 'tvStoreaddressLabel'");
    view = finder.findRequiredView(source, R.id.tv_storeaddress_tips, "field 'tvStoreaddressTips'");
    target.tvStoreaddressTips = finder.castView(view, R.id.tv_storeaddress_tips, "field 'tvStoreaddressTips'");
    view = finder.findRequiredView(source, R.id.edit_storeaddress, "field 'editStoreaddress'");
    target.editStoreaddress = finder.castView(view, R.id.edit_storeaddress, "field 'editStoreaddress'");
    view = finder.findRequiredView(source, R.id.tv_addressdetail_label, "field 'tvAddressdetailLabel'");
    target.tvAddressdetailLabel = finder.castView(view, R.id.tv_addressdetail_label, "field 'tvAddressdetailLabel'");
    view = finder.findRequiredView(source, R.id.tv_addressdetail_tips, "field 'tvAddressdetailTips'");
    target.tvAddressdetailTips = finder.castView(view, R.id.tv_addressdetail_tips, "field 'tvAddressdetailTips'");
    view = finder.findRequiredView(source, R.id.edit_addressdetail, "field 'editAddressdetail'");
    target.editAddressdetail = finder.castView(view, R.id.edit_addressdetail, "field 'editAddressdetail'");
    view = finder.findRequiredView(source, R.id.tv_phone_label, "field 'tvPhoneLabel'");
    target.tvPhoneLabel = finder.castView(view, R.id.tv_phone_label, "field 'tvPhoneLabel'");
    view = finder.findRequiredView(source, R.id.tv_phone_tips, "field 'tvPhoneTips'");
    target.tvPhoneTips = finder.castView(view, R.id.tv_phone_tips, "field 'tvPhoneTips'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.tv_businessnum_label, "field 'tvBusinessnumLabel'");
    target.tvBusinessnumLabel = finder.castView(view, R.id.tv_businessnum_label, "field 'tvBusinessnumLabel'");
    view = finder.findRequiredView(source, R.id.tv_businessnum_tips, "field 'tvBusinessnumTips'");
    target.tvBusinessnumTips = finder.castView(view, R.id.tv_businessnum_tips, "field 'tvBusinessnumTips'");
    view = finder.findRequiredView(source, R.id.edit_businessnum, "field 'editBusinessnum'");
    target.editBusinessnum = finder.castView(view, R.id.edit_businessnum, "field 'editBusinessnum'");
    view = finder.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep'");
    target.tvNextStep = finder.castView(view, R.id.tv_next_step, "field 'tvNextStep'");
    view = finder.findRequiredView(source, R.id.tv_full_name, "field 'tvFullName'");
    target.tvFullName = finder.castView(view, R.id.tv_full_name, "field 'tvFullName'");
    view = finder.findRequiredView(source, R.id.tv_full_name_tips, "field 'tvFullNameTips'");
    target.tvFullNameTips = finder.castView(view, R.id.tv_full_name_tips, "field 'tvFullNameTips'");
    view = finder.findRequiredView(source, R.id.et_full_name, "field 'etFullName'");
    target.etFullName = finder.castView(view, R.id.et_full_name, "field 'etFullName'");
    view = finder.findRequiredView(source, R.id.tv_simple_name, "field 'tvSimpleName'");
    target.tvSimpleName = finder.castView(view, R.id.tv_simple_name, "field 'tvSimpleName'");
    view = finder.findRequiredView(source, R.id.tv_simple_name_tips, "field 'tvSimpleNameTips'");
    target.tvSimpleNameTips = finder.castView(view, R.id.tv_simple_name_tips, "field 'tvSimpleNameTips'");
    view = finder.findRequiredView(source, R.id.et_simple_name, "field 'etSimpleName'");
    target.etSimpleName = finder.castView(view, R.id.et_simple_name, "field 'etSimpleName'");
    // Reached only after all 27 fields are set.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.test.cheng.practice.view.customer.personalcenter.PersonalDataManageActivity> implements Unbinder {
    /**
     * Non-null until the first unbind. The null value also serves as the already-unbound flag.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second call. After the first unbind the target is null, so calling again
      // throws IllegalStateException instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after the fields are cleared means the unbinder no longer keeps the
      // activity reachable.
      target = null;
    }

    /**
     * Sets each of the 27 fields bound above back to null. A subclass that overrides this should
     * call super so these fields are still cleared.
     */
    protected void unbind(T target) {
      target.tvLeft = null;
      target.tvTitle = null;
      target.tvRight = null;
      target.vDeliver = null;
      target.rlTitle = null;
      target.tvOwnernameLabel = null;
      target.tvOwnernameTips = null;
      target.editOwnername = null;
      target.tvStoreaddressLabel = null;
      target.tvStoreaddressTips = null;
      target.editStoreaddress = null;
      target.tvAddressdetailLabel = null;
      target.tvAddressdetailTips = null;
      target.editAddressdetail = null;
      target.tvPhoneLabel = null;
      target.tvPhoneTips = null;
      target.editPhone = null;
      target.tvBusinessnumLabel = null;
      target.tvBusinessnumTips = null;
      target.editBusinessnum = null;
      target.tvNextStep = null;
      target.tvFullName = null;
      target.tvFullNameTips = null;
      target.etFullName = null;
      target.tvSimpleName = null;
      target.tvSimpleNameTips = null;
      target.etSimpleName = null;
    }
  }
}
