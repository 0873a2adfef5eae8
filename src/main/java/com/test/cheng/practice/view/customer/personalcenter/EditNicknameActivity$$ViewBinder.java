/*
 * Connects the nickname screen's input field and title views to the activity's fields. It also
 * routes taps on the right view, the close icon and the left view to one onViewClicked handler.
 * bind returns an InnerUnbinder that holds all three clickable views, so unbind can detach their
 * listeners.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class EditNicknameActivity$$ViewBinder<T extends EditNicknameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is missing, and the description
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.edit_nickname, "field 'editNickname'");
    target.editNickname = finder.castView(view, R.id.edit_nickname, "field 'editNickname'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // Stored on the unbinder so the listener can still be removed once the field is nulled.
    unbinder.tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_close has a listener but no field, so the unbinder holds the only reference to it.
    view = finder.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    unbinder.imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    unbinder.tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * A null target means unbind has already run, so a second call throws IllegalStateException.
   */
  protected static class InnerUnbinder<T extends EditNicknameActivity> implements Unbinder {
    private T target;

    View tvRightView;

    View imgCloseView;

    View tvLeftView;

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
     * Nulls the three fields and removes all three click listeners set in bind.
     */
    protected void unbind(final T target) {
      target.editNickname = null;
      target.tvTitle = null;
      tvRightView.setOnClickListener(null);
      target.tvRight = null;
      imgCloseView.setOnClickListener(null);
      tvLeftView.setOnClickListener(null);
    }
  }
}
