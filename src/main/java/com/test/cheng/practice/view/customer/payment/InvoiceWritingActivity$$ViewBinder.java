/*
 * Wires InvoiceWritingActivity's annotated view fields to the views found in a source object, and
 * returns an Unbinder that undoes that wiring. bind looks up each id through the Finder, casts it
 * to the field's type and stores it on the target. Four views also get click listeners that
 * forward to target.onViewClicked, and these views are recorded on the InnerUnbinder. The Unbinder
 * later nulls every field and clears those four listeners, so it can only be used after bind has
 * returned it.
 */
package com.test.cheng.practice.view.customer.payment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

/**
 * Implements ButterKnife's ViewBinder for any subclass T of the activity, so the same lookups
 * serve a subclass whose layout has the same ids.
 */
public class InvoiceWritingActivity$$ViewBinder<T extends InvoiceWritingActivity> implements ViewBinder<T> {
  /**
   * Binds in a fixed order and fails on the first view that is missing or of the wrong type. The
   * quoted string in each call names the field, and the method where there is one, so the failure
   * message says which binding broke. Fields bound before a failure stay set, because nothing here
   * rolls them back.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each click-bound view can be stored on it
    // as soon as it is found.
    InvoiceWritingActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_invoice_none, "field 'btnInvoiceNone'");
    target.btnInvoiceNone = finder.castView(view, R.id.btn_invoice_none, "field 'btnInvoiceNone'");
    view = finder.findRequiredView(source, R.id.btn_invoice_common, "field 'btnInvoiceCommon'");
    target.btnInvoiceCommon = finder.castView(view, R.id.btn_invoice_common, "field 'btnInvoiceCommon'");
    view = finder.findRequiredView(source, R.id.btn_invoice_vat, "field 'btnInvoiceVat'");
    target.btnInvoiceVat = finder.castView(view, R.id.btn_invoice_vat, "field 'btnInvoiceVat'");
    view = finder.findRequiredView(source, R.id.radogroup_type, "field 'radogroupType'");
    target.radogroupType = finder.castView(view, R.id.radogroup_type, "field 'radogroupType'");
    view = finder.findRequiredView(source, R.id.btn_personal, "field 'btnPersonal'");
    target.btnPersonal = finder.castView(view, R.id.btn_personal, "field 'btnPersonal'");
    view = finder.findRequiredView(source, R.id.btn_company, "field 'btnCompany'");
    target.btnCompany = finder.castView(view, R.id.btn_company, "field 'btnCompany'");
    view = finder.findRequiredView(source, R.id.radogroup_title, "field 'radogroupTitle'");
    target.radogroupTitle = finder.castView(view, R.id.radogroup_title, "field 'radogroupTitle'");
    view = finder.findRequiredView(source, R.id.edit_company_name, "field 'editCompanyName'");
    target.editCompanyName = finder.castView(view, R.id.edit_company_name, "field 'editCompanyName'");
    // The description mentions onViewClicked because this same view also gets a click listener
    // below.
    view = finder.findRequiredView(source, R.id.img_tips, "field 'imgTips' and method 'onViewClicked'");
    target.imgTips = finder.castView(view, R.id.img_tips, "field 'imgTips'");
    // Keeping the raw View lets unbind clear the listener even after target.imgTips has been
    // nulled.
    unbinder.imgTipsView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The clicked view is passed on so onViewClicked can switch on its id.
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_company_code, "field 'editCompanyCode'");
    target.editCompanyCode = finder.castView(view, R.id.edit_company_code, "field 'editCompanyCode'");
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.editAddress = finder.castView(view, R.id.edit_address, "field 'editAddress'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_bank, "field 'editBank'");
    target.editBank = finder.castView(view, R.id.edit_bank, "field 'editBank'");
    view = finder.findRequiredView(source, R.id.edit_bankaccount, "field 'editBankaccount'");
    target.editBankaccount = finder.castView(view, R.id.edit_bankaccount, "field 'editBankaccount'");
    view = finder.findRequiredView(source, R.id.ll_container_more, "field 'llContainerMore'");
    target.llContainerMore = finder.castView(view, R.id.ll_container_more, "field 'llContainerMore'");
    view = finder.findRequiredView(source, R.id.ll_company_invoice, "field 'llCompanyInvoice'");
    target.llCompanyInvoice = finder.castView(view, R.id.ll_company_invoice, "field 'llCompanyInvoice'");
    view = finder.findRequiredView(source, R.id.common_container, "field 'commonContainer'");
    target.commonContainer = finder.castView(view, R.id.common_container, "field 'commonContainer'");
    view = finder.findRequiredView(source, R.id.rl_container_messgage, "field 'rlContainerMessgage'");
    target.rlContainerMessgage = finder.castView(view, R.id.rl_container_messgage, "field 'rlContainerMessgage'");
    // The activity sets its own listener on tv_sure after bind returns, and that call replaces
    // this one.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    unbinder.tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // initNeed2Know later calls setOnClickListener on this view, which replaces the listener set
    // here.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    unbinder.tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the only one of the four click bindings the activity does not replace later, so
    // tv_left clicks do reach onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    unbinder.tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The vDeliver field is a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
    target.vDeliver = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    // The caller keeps this unbinder; calling unbind on it is the only path that clears the
    // fields.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass, which can clear
   * extra fields.
   */
  protected InvoiceWritingActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InvoiceWritingActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the four views that carry click listeners. target becomes null after the
   * first unbind, and that is how a repeat call is detected.
   */
  protected static class InnerUnbinder<T extends InvoiceWritingActivity> implements Unbinder {
    private T target;

    /**
     * Set during bind. unbind(T) dereferences these four fields without null checks, so they must
     * be set before unbind runs; bind has set them by the time it returns.
     */
    View imgTipsView;

    View tvSureView;

    View tvRightView;

    View tvLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be bypassed: a second call throws IllegalStateException
     * instead of touching the views again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set and removes the four click listeners, so the views no longer
     * call back into the target. A subclass that overrides this should call super to keep that
     * behaviour.
     */
    protected void unbind(T target) {
      target.btnInvoiceNone = null;
      target.btnInvoiceCommon = null;
      target.btnInvoiceVat = null;
      target.radogroupType = null;
      target.btnPersonal = null;
      target.btnCompany = null;
      target.radogroupTitle = null;
      target.editCompanyName = null;
      imgTipsView.setOnClickListener(null);
      target.imgTips = null;
      target.editCompanyCode = null;
      target.editAddress = null;
      target.editPhone = null;
      target.editBank = null;
      target.editBankaccount = null;
      target.llContainerMore = null;
      target.llCompanyInvoice = null;
      target.commonContainer = null;
      target.rlContainerMessgage = null;
      tvSureView.setOnClickListener(null);
      target.tvSure = null;
      target.tvTitle = null;
      tvRightView.setOnClickListener(null);
      target.tvRight = null;
      tvLeftView.setOnClickListener(null);
      target.tvLeft = null;
      target.vDeliver = null;
      target.rlTitle = null;
    }
  }
}
