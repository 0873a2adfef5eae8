/*
 * Binds GoodsDetailActivity's layout views into its fields, attaches its click handlers, and
 * returns an unbinder that reverses both steps. bind looks up each id in source and casts the view
 * into the matching target field. For the five clickable ids (home, collect, back, cart and
 * add-to-cart), it also stores the view in the unbinder and routes clicks to target.onViewClicked.
 * InnerUnbinder holds the target and those five views. The first unbind clears the listeners and
 * nulls every bound field, and any later call throws.
 */
package com.test.cheng.practice.view.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with the given description string when the id is not found in source,
   * so every listed id must exist in the layout being bound.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it while
    // binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.psts_tabs, "field 'pstsTabs'");
    target.pstsTabs = finder.castView(view, R.id.psts_tabs, "field 'pstsTabs'");
    view = finder.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
    target.llHome = finder.castView(view, R.id.ll_home, "field 'llHome'");
    // The unbinder keeps its own reference to this view so that unbind can clear its listener
    // later.
    unbinder.llHomeView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending.
    // All five listeners call the same target.onViewClicked, which tells the sources apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_colloct, "field 'imgColloct'");
    target.imgColloct = finder.castView(view, R.id.img_colloct, "field 'imgColloct'");
    view = finder.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = finder.castView(view, R.id.ll_collect, "field 'llCollect'");
    unbinder.llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.frame_back, "field 'frameBack' and method 'onViewClicked'");
    target.frameBack = finder.castView(view, R.id.frame_back, "field 'frameBack'");
    unbinder.frameBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.img_home, "field 'imgHome'");
    target.imgHome = finder.castView(view, R.id.img_home, "field 'imgHome'");
    view = finder.findRequiredView(source, R.id.img_cart, "field 'imgCart'");
    target.imgCart = finder.castView(view, R.id.img_cart, "field 'imgCart'");
    view = finder.findRequiredView(source, R.id.ll_cart, "field 'llCart' and method 'onViewClicked'");
    target.llCart = finder.castView(view, R.id.ll_cart, "field 'llCart'");
    unbinder.llCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart' and method 'onViewClicked'");
    target.tvAddCart = finder.castView(view, R.id.tv_add_cart, "field 'tvAddCart'");
    unbinder.tvAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    return unbinder;
  }

  /**
   * This is a protected factory so that a subclass binder can supply its own InnerUnbinder with
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GoodsDetailActivity> implements Unbinder {
    private T target;

    View llHomeView;

    View llCollectView;

    View frameBackView;

    View llCartView;

    View tvAddCartView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is null after the first unbind, so a repeated call
      // throws instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each click listener is cleared through the view saved during bind before the matching field
     * is nulled, so the detached views stop holding the activity through their anonymous
     * listeners.
     */
    protected void unbind(final T target) {
      target.pstsTabs = null;
      llHomeView.setOnClickListener(null);
      target.llHome = null;
      target.imgColloct = null;
      llCollectView.setOnClickListener(null);
      target.llCollect = null;
      target.viewpager = null;
      frameBackView.setOnClickListener(null);
      target.frameBack = null;
      target.rlTop = null;
      target.imgHome = null;
      target.imgCart = null;
      llCartView.setOnClickListener(null);
      target.llCart = null;
      tvAddCartView.setOnClickListener(null);
      target.tvAddCart = null;
      target.llBottom = null;
    }
  }
}
