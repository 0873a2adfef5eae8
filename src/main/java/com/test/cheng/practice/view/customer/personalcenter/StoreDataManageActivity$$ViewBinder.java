/*
 * Binds the store data screen's layout views into the activity's fields and clears them again
 * later. bind looks up each id in the given source through the Finder, casts the view to the
 * field's type and stores it on the target. It then returns an unbinder holding the same target.
 * Calling unbind on that object nulls each field bind set. It may be called only once, because a
 * second call finds the stored target already cleared and throws.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

/**
 * Generic over the activity type so the same binder can fill the inherited fields of a subclass.
 * The fields are written directly, so they must stay visible to this class in the same package.
 */
public class StoreDataManageActivity$$ViewBinder<T extends com.test.cheng.practice.view.customer.personalcenter.StoreDataManageActivity> implements ViewBinder<T>
{
  /**
   * Every lookup is required: findRequiredView throws when the id is absent from source, and
   * castView throws when the view is not the field's type. Each message names the field from the
   * quoted description, so a layout missing any of these ids fails here rather than later with a
   * null field.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but only returned once all lookups succeed. A
    // failing lookup leaves the fields already set in place on the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local reference is reused for every lookup, and each value is consumed by the next
    // assignment before the following lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // vDeliver is declared as a plain View, so the found view is stored without a castView step.
    view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
    target.vDeliver = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_ownername_label, "field 'tvOwnernameLabel'");
    target.tvOwnernameLabel = finder.castView(view, R.id.tv_ownername_label, "field 'tvOwnernameLabel'");
    view = finder.findRequiredView(source, R.id.edit_ownername, "field 'editOwnername'");
    target.editOwnername = finder.castView(view, R.id.edit_ownername, "field 'editOwnername'");
    view = finder.findRequiredView(source, R.id.tv_full_name, "field 'tvFullName'");
    target.tvFullName = finder.castView(view, R.id.tv_full_name, "field 'tvFullName'");
    view = finder.findRequiredView(source, R.id.et_full_name, "field 'etFullName'");
    target.etFullName = finder.castView(view, R.id.et_full_name, "field 'etFullName'");
    view = finder.findRequiredView(source, R.id.tv_simple_name, "field 'tvSimpleName'");
    target.tvSimpleName = finder.castView(view, R.id.tv_simple_name, "field 'tvSimpleName'");
    view = finder.findRequiredView(source, R.id.et_simple_name, "field 'etSimpleName'");
    target.etSimpleName = finder.castView(view, R.id.et_simple_name, "field 'etSimpleName'");
    view = finder.findRequiredView(source, R.id.tv_storeaddress_label, "field 'tvStoreaddressLabel'");
    target.tvStoreaddressLabel = finder.castView(view, R.id.tv_storeaddress_label, "field 'tvStoreaddressLabel'");
    view = finder.findRequiredView(source, R.id.edit_storeaddress, "field 'editStoreaddress'");
    target.editStoreaddress = finder.castView(view, R.id.edit_storeaddress, "field 'editStoreaddress'");
    view = finder.findRequiredView(source, R.id.tv_addressdetail_label, "field 'tvAddressdetailLabel'");
    target.tvAddressdetailLabel = finder.castView(view, R.id.tv_addressdetail_label, "field 'tvAddressdetailLabel'");
    view = finder.findRequiredView(source, R.id.edit_addressdetail, "field 'editAddressdetail'");
    target.editAddressdetail = finder.castView(view, R.id.edit_addressdetail, "field 'editAddressdetail'");
    view = finder.findRequiredView(source, R.id.tv_phone_label, "field 'tvPhoneLabel'");
    target.tvPhoneLabel = finder.castView(view, R.id.tv_phone_label, "field 'tvPhoneLabel'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.tv_businessnum_label, "field 'tvBusinessnumLabel'");
    target.tvBusinessnumLabel = finder.castView(view, R.id.tv_businessnum_label, "field 'tvBusinessnumLabel'");
    view = finder.findRequiredView(source, R.id.edit_businessnum, "field 'editBusinessnum'");
    target.editBusinessnum = finder.castView(view, R.id.edit_businessnum, "field 'editBusinessnum'");
    // The two radio buttons get fields of their own, in addition to the RadioGroup bound just
    // below.
    view = finder.findRequiredView(source, R.id.rdobtn_personal, "field 'rdobtnPersonal'");
    target.rdobtnPersonal = finder.castView(view, R.id.rdobtn_personal, "field 'rdobtnPersonal'");
    view = finder.findRequiredView(source, R.id.rdobtn_company, "field 'rdobtnCompany'");
    target.rdobtnCompany = finder.castView(view, R.id.rdobtn_company, "field 'rdobtnCompany'");
    view = finder.findRequiredView(source, R.id.group_select, "field 'groupSelect'");
    target.groupSelect = finder.castView(view, R.id.group_select, "field 'groupSelect'");
    view = finder.findRequiredView(source, R.id.img_business_card, "field 'imgBusinessCard'");
    target.imgBusinessCard = finder.castView(view, R.id.img_business_card, "field 'imgBusinessCard'");
    view = finder.findRequiredView(source, R.id.img_personal_card_front, "field 'imgPersonalCardFront'");
    target.imgPersonalCardFront = finder.castView(view, R.id.img_personal_card_front, "field 'imgPersonalCardFront'");
    view = finder.findRequiredView(source, R.id.img_personal_card_back, "field 'imgPersonalCardBack'");
    target.imgPersonalCardBack = finder.castView(view, R.id.img_personal_card_back, "field 'imgPersonalCardBack'");
    view = finder.findRequiredView(source, R.id.img_account_card, "field 'imgAccountCard'");
    target.imgAccountCard = finder.castView(view, R.id.img_account_card, "field 'imgAccountCard'");
    view = finder.findRequiredView(source, R.id.img_bank_card_front, "field 'imgBankCardFront'");
    target.imgBankCardFront = finder.castView(view, R.id.img_bank_card_front, "field 'imgBankCardFront'");
    view = finder.findRequiredView(source, R.id.img_bank_card_back, "field 'imgBankCardBack'");
    target.imgBankCardBack = finder.castView(view, R.id.img_bank_card_back, "field 'imgBankCardBack'");
    view = finder.findRequiredView(source, R.id.img_store_door, "field 'imgStoreDoor'");
    target.imgStoreDoor = finder.castView(view, R.id.img_store_door, "field 'imgStoreDoor'");
    view = finder.findRequiredView(source, R.id.img_store_label, "field 'imgStoreLabel'");
    target.imgStoreLabel = finder.castView(view, R.id.img_store_label, "field 'imgStoreLabel'");
    view = finder.findRequiredView(source, R.id.img_store_inside, "field 'imgStoreInside'");
    target.imgStoreInside = finder.castView(view, R.id.img_store_inside, "field 'imgStoreInside'");
    // tvBind is the view the activity shows or hides according to the review state.
    view = finder.findRequiredView(source, R.id.tv_bind, "field 'tvBind'");
    target.tvBind = finder.castView(view, R.id.tv_bind, "field 'tvBind'");
    view = finder.findRequiredView(source, R.id.kaihu_label, "field 'kaihuLabel'");
    target.kaihuLabel = finder.castView(view, R.id.kaihu_label, "field 'kaihuLabel'");
    view = finder.findRequiredView(source, R.id.kaihu_container, "field 'kaihuContainer'");
    target.kaihuContainer = finder.castView(view, R.id.kaihu_container, "field 'kaihuContainer'");
    view = finder.findRequiredView(source, R.id.card_label, "field 'cardLabel'");
    target.cardLabel = finder.castView(view, R.id.card_label, "field 'cardLabel'");
    view = finder.findRequiredView(source, R.id.card_container, "field 'cardContainer'");
    target.cardContainer = finder.castView(view, R.id.card_container, "field 'cardContainer'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    // Returning only after every assignment means a caller never receives an unbinder for a
    // half-bound target.
    return unbinder;
  }

  /**
   * Protected factory so a binder subclass can return an InnerUnbinder subclass whose unbind(T)
   * clears further fields on top of these.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target between bind and unbind; a null target field marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends com.test.cheng.practice.view.customer.personalcenter.StoreDataManageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so a subclass cannot skip the once-only check or the clearing of the stored target;
     * only the unbind(T) hook can be overridden.
     */
    @Override public final void unbind() {
      // A second call, made after the target was nulled below, throws rather than silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference also stops the unbinder from keeping the activity reachable.
      target = null;
    }

    /**
     * Nulls the same fields that bind assigned, so afterwards the activity refers to none of these
     * views and any later use of them throws a NullPointerException.
     */
    protected void unbind(T target) {
      target.tvLeft = null;
      target.tvTitle = null;
      target.tvRight = null;
      target.vDeliver = null;
      target.rlTitle = null;
      target.tvOwnernameLabel = null;
      target.editOwnername = null;
      target.tvFullName = null;
      target.etFullName = null;
      target.tvSimpleName = null;
      target.etSimpleName = null;
      target.tvStoreaddressLabel = null;
      target.editStoreaddress = null;
      target.tvAddressdetailLabel = null;
      target.editAddressdetail = null;
      target.tvPhoneLabel = null;
      target.editPhone = null;
      target.tvBusinessnumLabel = null;
      target.editBusinessnum = null;
      target.rdobtnPersonal = null;
      target.rdobtnCompany = null;
      target.groupSelect = null;
      target.imgBusinessCard = null;
      target.imgPersonalCardFront = null;
      target.imgPersonalCardBack = null;
      target.imgAccountCard = null;
      target.imgBankCardFront = null;
      target.imgBankCardBack = null;
      target.imgStoreDoor = null;
      target.imgStoreLabel = null;
      target.imgStoreInside = null;
      target.tvBind = null;
      target.kaihuLabel = null;
      target.kaihuContainer = null;
      target.cardLabel = null;
      target.cardContainer = null;
      target.tvType = null;
    }
  }
}
