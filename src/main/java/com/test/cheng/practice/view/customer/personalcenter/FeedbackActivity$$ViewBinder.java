/*
 * Connects the feedback screen's title and its two input fields to the activity's fields. It also
 * routes taps on the left view and the confirm view to onViewClicked. bind returns an
 * InnerUnbinder that holds the two clickable views, so their listeners can be removed later.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is missing, and the description
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.edit_feedback_content, "field 'editFeedbackContent'");
    target.editFeedbackContent = finder.castView(view, R.id.edit_feedback_content, "field 'editFeedbackContent'");
    view = finder.findRequiredView(source, R.id.edit_feedback_contact, "field 'editFeedbackContact'");
    target.editFeedbackContact = finder.castView(view, R.id.edit_feedback_contact, "field 'editFeedbackContact'");
    // Neither tv_left nor tv_confirm has a field, so each is kept only on the unbinder.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    unbinder.tvLeftView = view;
    // The debouncing listener ignores a tap that follows another too closely, which keeps one
    // quick double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    unbinder.tvConfirmView = view;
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
   * The target is set to null after the first unbind, which makes any later unbind throw.
   */
  protected static class InnerUnbinder<T extends FeedbackActivity> implements Unbinder {
    private T target;

    View tvLeftView;

    View tvConfirmView;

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
     * Nulls the three fields and detaches both click listeners.
     */
    protected void unbind(final T target) {
      target.tvTitle = null;
      target.editFeedbackContent = null;
      target.editFeedbackContact = null;
      tvLeftView.setOnClickListener(null);
      tvConfirmView.setOnClickListener(null);
    }
  }
}
