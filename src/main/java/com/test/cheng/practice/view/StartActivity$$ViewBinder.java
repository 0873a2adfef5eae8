/*
 * Wires StartActivity's logo, two text entries and two frame views to its fields and to its
 * onViewClicked method. Each view found by id gets a click listener that forwards to
 * onViewClicked. Each view is also kept in the InnerUnbinder, so unbind can remove those listeners
 * and null the fields.
 */
package com.test.cheng.practice.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method, so a missing id reports every binding
    // that depends on it.
    view = finder.findRequiredView(source, R.id.tv_to_sell, "field 'imgToSell' and method 'onViewClicked'");
    target.imgToSell = (TextView) finder.castView(view, R.id.tv_to_sell, "field 'imgToSell'");
    // Kept in the unbinder rather than read back from the target, so the listener can still be
    // removed on unbind; the two frame views have no target field at all.
    unbinder.sellView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_bug, "field 'imgToBug' and method 'onViewClicked'");
    target.imgToBug = (TextView) finder.castView(view, R.id.tv_to_bug, "field 'imgToBug'");
    unbinder.bugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_home_logo, "field 'imgLogo' and method 'onViewClicked'");
    target.imgLogo = (ImageView) finder.castView(view, R.id.img_home_logo, "field 'imgLogo'");
    unbinder.logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // No field is bound for this frame, so only the listener and the unbinder's reference are set.
    view = finder.findRequiredView(source, R.id.frame_cashier, "method 'onViewClicked'");
    unbinder.cashierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.frame_yanhuo, "method 'onViewClicked'");
    unbinder.yanhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StartActivity> implements Unbinder {
    private T target;

    View sellView;

    View bugView;

    View logoView;

    View cashierView;

    View yanhuoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws because the target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Removing the listeners also drops the anonymous classes' hold on the target activity.
      sellView.setOnClickListener(null);
      target.imgToSell = null;
      bugView.setOnClickListener(null);
      target.imgToBug = null;
      logoView.setOnClickListener(null);
      target.imgLogo = null;
      cashierView.setOnClickListener(null);
      yanhuoView.setOnClickListener(null);
    }
  }
}
