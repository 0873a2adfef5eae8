/*
 * Looks up each view the fragment needs in the given source by its resource id, casts it to the
 * field's type and stores it on the target fragment. The frame_checkall and tv_multi_manage views
 * also get click listeners that forward to the fragment's onViewClicked. bind returns an
 * InnerUnbinder that keeps those two views so unbind can detach their listeners and then null
 * every field that bind set; one unbinder can be used only once.
 */
package com.test.cheng.practice.view.seller;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;
import com.test.cheng.practice.widget.SuperSwipeRefreshLayout;

public class GoodsManagerListFragment$$ViewBinder<T extends GoodsManagerListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the description string in its message when the id is absent
    // from the source, so a layout missing any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.frame_checkall, "field 'frame_checkall' and method 'onViewClicked'");
    target.frame_checkall = finder.castView(view, R.id.frame_checkall, "field 'frame_checkall'");
    // Kept on the unbinder because the fragment field is nulled during unbind, while the listener
    // still has to be removed from this exact view.
    unbinder.frameCheckallView = view;
    // The debouncing listener ignores a second click delivered before it re-enables itself on the
    // main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chb_all, "field 'chb_all'");
    target.chb_all = finder.castView(view, R.id.chb_all, "field 'chb_all'");
    view = finder.findRequiredView(source, R.id.tv_multi_manage, "field 'tvMultiManage' and method 'onViewClicked'");
    target.tvMultiManage = finder.castView(view, R.id.tv_multi_manage, "field 'tvMultiManage'");
    unbinder.tvMultiManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.ic_no_data, "field 'icNoData'");
    target.icNoData = finder.castView(view, R.id.ic_no_data, "field 'icNoData'");
    view = finder.findRequiredView(source, R.id.tv_nodata_tips, "field 'tvNodataTips'");
    target.tvNodataTips = finder.castView(view, R.id.tv_nodata_tips, "field 'tvNodataTips'");
    view = finder.findRequiredView(source, R.id.layout_nodata_ll, "field 'layoutNodataLl'");
    target.layoutNodataLl = finder.castView(view, R.id.layout_nodata_ll, "field 'layoutNodataLl'");
    view = finder.findRequiredView(source, R.id.swipe2, "field 'swipe2'");
    target.swipe2 = finder.castView(view, R.id.swipe2, "field 'swipe2'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass can return its own InnerUnbinder with an overridden unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoodsManagerListFragment> implements Unbinder {
    private T target;

    View frameCheckallView;

    View tvMultiManageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind call throws
      // instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerview = null;
      target.swipe = null;
      // Removing the listeners drops the references they hold back to the fragment through the
      // captured target.
      frameCheckallView.setOnClickListener(null);
      target.frame_checkall = null;
      target.chb_all = null;
      tvMultiManageView.setOnClickListener(null);
      target.tvMultiManage = null;
      target.llBottom = null;
      target.icNoData = null;
      target.tvNodataTips = null;
      target.layoutNodataLl = null;
      target.swipe2 = null;
    }
  }
}
