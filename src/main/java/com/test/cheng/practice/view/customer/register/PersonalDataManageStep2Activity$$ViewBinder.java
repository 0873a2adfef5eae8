/*
 * Wires the activity's view fields to views in an inflated layout and clears them again later.
 * bind looks up each id in the source through the Finder, casts the view to the field's declared
 * type and assigns it to the target, then returns an unbinder made for that target. The unbinder
 * nulls the same twenty fields. Its public unbind works only once, and a second call throws.
 * Subclasses can supply a different unbinder by overriding createUnbinder.
 */
package com.test.cheng.practice.view.customer.register;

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

public class PersonalDataManageStep2Activity$$ViewBinder<T extends PersonalDataManageStep2Activity> implements ViewBinder<T> {
  /**
   * Runs every lookup in a fixed order, and the quoted string names the field when the Finder
   * reports a missing id, so later fields stay unassigned after such a failure. The unbinder is
   * created first, so it holds the target before any field is set.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
    // The field is typed View, so the found view is assigned without the castView step.
    target.vDeliver = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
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
    view = finder.findRequiredView(source, R.id.kaihu_container, "field 'kaihuContainer'");
    target.kaihuContainer = finder.castView(view, R.id.kaihu_container, "field 'kaihuContainer'");
    view = finder.findRequiredView(source, R.id.img_bank_card_front, "field 'imgBankCardFront'");
    target.imgBankCardFront = finder.castView(view, R.id.img_bank_card_front, "field 'imgBankCardFront'");
    view = finder.findRequiredView(source, R.id.img_bank_card_back, "field 'imgBankCardBack'");
    target.imgBankCardBack = finder.castView(view, R.id.img_bank_card_back, "field 'imgBankCardBack'");
    view = finder.findRequiredView(source, R.id.card_container, "field 'cardContainer'");
    target.cardContainer = finder.castView(view, R.id.card_container, "field 'cardContainer'");
    view = finder.findRequiredView(source, R.id.img_store_door, "field 'imgStoreDoor'");
    target.imgStoreDoor = finder.castView(view, R.id.img_store_door, "field 'imgStoreDoor'");
    view = finder.findRequiredView(source, R.id.img_store_label, "field 'imgStoreLabel'");
    target.imgStoreLabel = finder.castView(view, R.id.img_store_label, "field 'imgStoreLabel'");
    view = finder.findRequiredView(source, R.id.img_store_inside, "field 'imgStoreInside'");
    target.imgStoreInside = finder.castView(view, R.id.img_store_inside, "field 'imgStoreInside'");
    view = finder.findRequiredView(source, R.id.tv_bind, "field 'tvBind'");
    target.tvBind = finder.castView(view, R.id.tv_bind, "field 'tvBind'");
    // The returned unbinder is the only handle for clearing these fields, so the caller must keep
    // it.
    return unbinder;
  }

  /**
   * Hook for subclasses to supply an unbinder that clears more fields; the default clears only
   * this activity's fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PersonalDataManageStep2Activity> implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeat call fails instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means this unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Clears every field that bind set, in the same order; unbind calls this before forgetting the
     * target, and overriding versions can clear more.
     */
    protected void unbind(T target) {
      target.tvLeft = null;
      target.tvTitle = null;
      target.tvRight = null;
      target.vDeliver = null;
      target.rlTitle = null;
      target.rdobtnPersonal = null;
      target.rdobtnCompany = null;
      target.groupSelect = null;
      target.imgBusinessCard = null;
      target.imgPersonalCardFront = null;
      target.imgPersonalCardBack = null;
      target.imgAccountCard = null;
      target.kaihuContainer = null;
      target.imgBankCardFront = null;
      target.imgBankCardBack = null;
      target.cardContainer = null;
      target.imgStoreDoor = null;
      target.imgStoreLabel = null;
      target.imgStoreInside = null;
      target.tvBind = null;
    }
  }
}
