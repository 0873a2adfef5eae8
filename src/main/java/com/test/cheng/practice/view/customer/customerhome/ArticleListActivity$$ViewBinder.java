/*
 * Connects an ArticleListActivity to its layout. bind finds the title text view and the recycler
 * view in the given source and writes them into the activity's fields, then routes clicks on the
 * left button to onViewClicked. The unbinder it returns keeps that button so unbind can null the
 * fields and remove the click listener; unbind works only once.
 */
package com.test.cheng.practice.view.customer.customerhome;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

// Generated code from Butter Knife. Do not modify!
public class ArticleListActivity$$ViewBinder<T extends com.test.cheng.practice.view.customer.customerhome.ArticleListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails when the id is absent from the source, and the quoted text names
    // the field in the error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    // The activity has no field for this button, so the unbinder keeps it; that is the only way
    // unbind can reach it to remove the listener.
    unbinder.tvLeftView = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.test.cheng.practice.view.customer.customerhome.ArticleListActivity> implements Unbinder {
    private T target;

    View tvLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.recyclerview = null;

      tvLeftView.setOnClickListener(null);
    }
  }
}
