/*
 * Looks up the views of SearchActivity's layout by id and stores each one in the matching field of
 * the activity. It hands back an unbinder that later sets those same fields to null. The binder
 * writes to the activity's package-visible fields, so renaming or retyping a field means changing
 * both bind and the unbinder's field-clearing method.
 */
package com.test.cheng.practice.view.customer.register;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class SearchActivity$$ViewBinder<T extends com.test.cheng.practice.view.customer.register.SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first, through an overridable factory method, so a subclass can return
    // its own unbinder that also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description only appears in the error raised when a required id is missing
    // or the view is not of the cast type.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = (TextView) finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.edittext, "field 'edittext'");
    target.edittext = (EditText) finder.castView(view, R.id.edittext, "field 'edittext'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = (LinearLayout) finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'btDelete'");
    target.btDelete = (ImageView) finder.castView(view, R.id.bt_delete, "field 'btDelete'");
    view = finder.findRequiredView(source, R.id.history_container, "field 'historyContainer'");
    target.historyContainer = (LinearLayout) finder.castView(view, R.id.history_container, "field 'historyContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.test.cheng.practice.view.customer.register.SearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: the target is nulled just after, so a second call throws instead of
      // touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears exactly the seven fields set in bind, so the activity holds no view references
     * after unbinding.
     */
    protected void unbind(T target) {
      target.imgBack = null;
      target.edittext = null;
      target.rlTitle = null;
      target.recyclerview = null;
      target.tvSearch = null;
      target.btDelete = null;
      target.historyContainer = null;
    }
  }
}
