/*
 * Binds the home fragment's frame layout, search field, back button, search label and title bar
 * from a root view into the fragment's fields, and wires the back button to onViewClicked. Each
 * lookup is required and fails when the id is absent. The returned InnerUnbinder keeps the
 * back-button view so that it can detach the click listener; it then nulls every bound field, and
 * it may be unbound only once.
 */
package com.test.cheng.practice.view.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

// Generated code from Butter Knife. Do not modify!
public class CustomerHomeFragment$$ViewBinder<T extends com.test.cheng.practice.view.customer.CustomerHomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder can be overridden so that bind returns a custom unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.frame_layout, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.edittext, "field 'editText'");
    target.editText = finder.castView(view, R.id.edittext, "field 'editText'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // Kept on the unbinder so that unbind can remove the listener from this same view.
    unbinder.imgBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.test.cheng.practice.view.customer.CustomerHomeFragment> implements Unbinder {
    View imgBackView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.frameLayout = null;
      target.editText = null;
      // Clears the listener so that the view no longer holds a reference back to the fragment.
      imgBackView.setOnClickListener(null);
      target.imgBack = null;
      target.tvSearch = null;
      target.rlTitle = null;
    }
  }
}
