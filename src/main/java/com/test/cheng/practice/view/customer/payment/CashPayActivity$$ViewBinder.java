/*
 * Connects CashPayActivity to the views of its inflated layout, and later disconnects them. bind
 * looks up each required view id in the source, casts it to the field's type and stores it on the
 * target. For the three clickable views it also attaches a debounced click listener that forwards
 * to target.onViewClicked. It returns an InnerUnbinder that holds those three clickable views, so
 * unbind can detach their listeners and then null every bound field of the target. bind must run
 * before any bound field is read, and unbind may run only once per bind.
 */
package com.test.cheng.practice.view.customer.payment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

/**
 * The type bound limits this binder to CashPayActivity or a subclass. Because the binder lives in
 * the same package, it can write the activity's package-private fields directly.
 */
public class CashPayActivity$$ViewBinder<T extends com.test.cheng.practice.view.customer.payment.CashPayActivity> implements ViewBinder<T> {
  /**
   * Fills the fields in a fixed order. If any required id is absent from source, findRequiredView
   * fails with the quoted description, so a layout missing one of these ids stops binding partway
   * through.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    // Kept on the unbinder because unbind nulls the target field, yet the listener must still be
    // removed from the view itself.
    unbinder.tvLeftView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap does not reach onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share this one target method, which tells them apart by view
        // id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
    // No cast is needed because the field is declared as a plain View.
    target.vDeliver = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'");
    target.tvOrderAmount = finder.castView(view, R.id.tv_order_amount, "field 'tvOrderAmount'");
    view = finder.findRequiredView(source, R.id.tv_order_true_amount, "field 'tvOrderTrueAmount'");
    target.tvOrderTrueAmount = finder.castView(view, R.id.tv_order_true_amount, "field 'tvOrderTrueAmount'");
    view = finder.findRequiredView(source, R.id.tv_sn, "field 'tvSn'");
    target.tvSn = finder.castView(view, R.id.tv_sn, "field 'tvSn'");
    view = finder.findRequiredView(source, R.id.tv_choose_sender, "field 'tvChooseSender'");
    target.tvChooseSender = finder.castView(view, R.id.tv_choose_sender, "field 'tvChooseSender'");
    view = finder.findRequiredView(source, R.id.ll_sender_container, "field 'llSenderContainer'");
    target.llSenderContainer = finder.castView(view, R.id.ll_sender_container, "field 'llSenderContainer'");
    view = finder.findRequiredView(source, R.id.edit_img_code, "field 'editImgCode'");
    target.editImgCode = finder.castView(view, R.id.edit_img_code, "field 'editImgCode'");
    view = finder.findRequiredView(source, R.id.img_code, "field 'imgCode'");
    target.imgCode = finder.castView(view, R.id.img_code, "field 'imgCode'");
    view = finder.findRequiredView(source, R.id.img_fresh, "field 'imgFresh' and method 'onViewClicked'");
    target.imgFresh = finder.castView(view, R.id.img_fresh, "field 'imgFresh'");
    // Like the back arrow, the refresh icon is both a field and a click source, so its view is
    // tracked for listener removal.
    unbinder.imgFreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_phone_code, "field 'editPhoneCode'");
    target.editPhoneCode = finder.castView(view, R.id.edit_phone_code, "field 'editPhoneCode'");
    view = finder.findRequiredView(source, R.id.tv_get_phone_code, "field 'tvGetPhoneCode'");
    target.tvGetPhoneCode = finder.castView(view, R.id.tv_get_phone_code, "field 'tvGetPhoneCode'");
    view = finder.findRequiredView(source, R.id.check_sure, "field 'checkSure'");
    target.checkSure = finder.castView(view, R.id.check_sure, "field 'checkSure'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname' and method 'onViewClicked'");
    target.rlNickname = finder.castView(view, R.id.rl_nickname, "field 'rlNickname'");
    // rlNickname is declared as a LinearLayout in the activity, and castView checks the found view
    // against that declared type.
    unbinder.rlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.tv_pay_name, "field 'tvPayName'");
    target.tvPayName = finder.castView(view, R.id.tv_pay_name, "field 'tvPayName'");
    view = finder.findRequiredView(source, R.id.tv_ordertime, "field 'tvOrdertime'");
    target.tvOrdertime = finder.castView(view, R.id.tv_ordertime, "field 'tvOrdertime'");
    view = finder.findRequiredView(source, R.id.ri_nickname2, "field 'riNickname2'");
    target.riNickname2 = finder.castView(view, R.id.ri_nickname2, "field 'riNickname2'");
    view = finder.findRequiredView(source, R.id.line_cash_pay, "field 'lineCashPay'");
    // The three divider lines are plain Views and are stored without a cast.
    target.lineCashPay = view;
    view = finder.findRequiredView(source, R.id.line_cash_pay2, "field 'lineCashPay2'");
    target.lineCashPay2 = view;
    view = finder.findRequiredView(source, R.id.line_cash_pay3, "field 'lineCashPay3'");
    target.lineCashPay3 = view;
    // The caller keeps this unbinder so it can release the bindings later.
    return unbinder;
  }

  /**
   * Protected factory, so a binder for a subclass can return its own unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind runs, together with the three views that carry listeners. All
   * other views are reached only through the target's fields.
   */
  protected static class InnerUnbinder<T extends com.test.cheng.practice.view.customer.payment.CashPayActivity> implements Unbinder {
    /**
     * Null after the first unbind; this is what lets a second unbind be detected.
     */
    private T target;

    View tvLeftView;

    View imgFreshView;

    View rlNicknameView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws IllegalStateException, because the first call left target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared last, so if unbind(target) throws, target stays set.
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed before its field is nulled. This matters because the anonymous
      // listeners hold the final target reference, and removing them stops the views from keeping
      // the activity reachable.
      tvLeftView.setOnClickListener(null);
      target.tvLeft = null;
      target.tvTitle = null;
      target.tvRight = null;
      target.vDeliver = null;
      target.rlTitle = null;
      target.tvOrderAmount = null;
      target.tvOrderTrueAmount = null;
      target.tvSn = null;
      target.tvChooseSender = null;
      target.llSenderContainer = null;
      target.editImgCode = null;
      target.imgCode = null;
      imgFreshView.setOnClickListener(null);
      target.imgFresh = null;
      target.editPhoneCode = null;
      target.tvGetPhoneCode = null;
      target.checkSure = null;
      target.tvNickname = null;
      rlNicknameView.setOnClickListener(null);
      target.rlNickname = null;
      target.tvTips = null;
      target.tvPayName = null;
      target.tvOrdertime = null;
      target.riNickname2 = null;
      target.lineCashPay = null;
      target.lineCashPay2 = null;
      target.lineCashPay3 = null;
    }
  }
}
