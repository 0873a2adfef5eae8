/*
 * Connects QRCodeFragment's receivables image field and four click targets to its inflated view.
 * bind finds each view by id and assigns the image to the target field. For the four text views it
 * sets debouncing listeners that forward to onViewClicked, and records each of them on the
 * InnerUnbinder. unbind works once: it nulls the image field, removes the four listeners, and
 * drops the target, so a second call throws.
 */
package com.test.cheng.practice.view.start;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

/**
 * The type bound is QRCodeFragment or a subclass, so bind can assign the fragment's
 * package-visible image field.
 */
public class QRCodeFragment$$ViewBinder<T extends com.test.cheng.practice.view.start.QRCodeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The image is only a field and has no listener, so the unbinder does not record it.
    view = finder.findRequiredView(source, R.id.img_qrcode_receivables, "field 'imgQrcodeReceivables'");
    target.imgQrcodeReceivables = finder.castView(view, R.id.img_qrcode_receivables, "field 'imgQrcodeReceivables'");
    // This view is a click target only, with no fragment field, so the unbinder is the sole holder
    // of its reference.
    view = finder.findRequiredView(source, R.id.tv_setting_amount, "method 'onViewClicked'");
    unbinder.settingAmountView = view;
    // Repeated quick taps are merged into a single doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save_qrcode, "method 'onViewClicked'");
    unbinder.saveQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_business_detail, "method 'onViewClicked'");
    unbinder.businessDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_scan, "method 'onViewClicked'");
    unbinder.scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is an overridable hook, so a binder subclass can return an unbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.test.cheng.practice.view.start.QRCodeFragment> implements Unbinder {
    private T target;

    View settingAmountView;

    View saveQrcodeView;

    View businessDetailView;

    View scanView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, and the repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Releases the single field, then removes the listener from each of the four recorded views.
     */
    protected void unbind(T target) {
      target.imgQrcodeReceivables = null;
      settingAmountView.setOnClickListener(null);
      saveQrcodeView.setOnClickListener(null);
      businessDetailView.setOnClickListener(null);
      scanView.setOnClickListener(null);
    }
  }
}
