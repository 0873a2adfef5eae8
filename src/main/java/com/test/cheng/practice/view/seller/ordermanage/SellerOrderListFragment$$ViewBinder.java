/*
 * Fills six view fields of the order list fragment from a source by looking up each required id
 * and casting the found view to the field's type, then returns an unbinder for that fragment. The
 * unbinder holds the fragment until its one allowed unbind call, which clears the same six fields.
 * createUnbinder is a protected hook, so a subclass can return an unbinder that also clears fields
 * of its own.
 */
package com.test.cheng.practice.view.seller.ordermanage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;
import com.test.cheng.practice.widget.SuperSwipeRefreshLayout;

public class SellerOrderListFragment$$ViewBinder<T extends SellerOrderListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup carries a field description that goes into the error raised when the id is
    // missing from the layout; view is reused as a scratch variable across all six lookups.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.tv_nodata_tips, "field 'tvNodataTips'");
    target.tvNodataTips = finder.castView(view, R.id.tv_nodata_tips, "field 'tvNodataTips'");
    view = finder.findRequiredView(source, R.id.layout_nodata_ll, "field 'layoutNodataLl'");
    target.layoutNodataLl = finder.castView(view, R.id.layout_nodata_ll, "field 'layoutNodataLl'");
    view = finder.findRequiredView(source, R.id.ic_no_data, "field 'icNoData'");
    target.icNoData = finder.castView(view, R.id.ic_no_data, "field 'icNoData'");
    view = finder.findRequiredView(source, R.id.swipe2, "field 'swipe2'");
    target.swipe2 = finder.castView(view, R.id.swipe2, "field 'swipe2'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SellerOrderListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently
      // passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes any later unbind call throw, and the unbinder no longer keeps
      // the fragment alive.
      target = null;
    }

    /**
     * Kept apart from the final unbind so subclasses can extend the clearing step without
     * bypassing the already-cleared check.
     */
    protected void unbind(T target) {
      target.recyclerview = null;
      target.swipe = null;
      target.tvNodataTips = null;
      target.layoutNodataLl = null;
      target.icNoData = null;
      target.swipe2 = null;
    }
  }
}
