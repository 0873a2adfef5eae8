/*
 * Connects ScanQRCodeFragment's four views from the inflated source view to its fields and undoes
 * that on unbind. bind finds and casts each required id. Only tv_qrcode also gets a debounced
 * listener forwarding to onViewClicked, and its view is kept on the unbinder so the listener can
 * be removed later. The unbinder's public unbind may succeed once; a second call throws because
 * target has been nulled.
 */
package com.test.cheng.practice.view.start;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class ScanQRCodeFragment$$ViewBinder<T extends ScanQRCodeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.fm_camera, "field 'fmCamera'");
    target.fmCamera = finder.castView(view, R.id.fm_camera, "field 'fmCamera'");
    // Binding throws here if the id is missing, and the message names both the field and the
    // method.
    view = finder.findRequiredView(source, R.id.tv_qrcode, "field 'tvQrcode' and method 'onViewClicked'");
    target.tvQrcode = finder.castView(view, R.id.tv_qrcode, "field 'tvQrcode'");
    unbinder.tvQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_scan, "field 'tvScan'");
    target.tvScan = finder.castView(view, R.id.tv_scan, "field 'tvScan'");
    view = finder.findRequiredView(source, R.id.group_select, "field 'groupSelect'");
    target.groupSelect = finder.castView(view, R.id.group_select, "field 'groupSelect'");
    return unbinder;
  }

  /**
   * Override point for a subclass that needs its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ScanQRCodeFragment> implements Unbinder {
    private T target;

    View tvQrcodeView;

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
     * Clears the fields in bind order and removes the one listener through the saved view, which
     * stays referenced after target.tvQrcode is nulled.
     */
    protected void unbind(T target) {
      target.fmCamera = null;
      tvQrcodeView.setOnClickListener(null);
      target.tvQrcode = null;
      target.tvScan = null;
      target.groupSelect = null;
    }
  }
}
