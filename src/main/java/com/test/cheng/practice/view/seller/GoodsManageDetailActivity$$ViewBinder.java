/*
 * Wires every view field of GoodsManageDetailActivity to its layout view by resource id, installs
 * the one click handler, and returns an unbinder that later nulls those same fields. bind looks up
 * each id with findRequiredView, so a layout that lacks any of the ids fails during bind instead
 * of leaving a null field. castView checks each view against the field's declared type. Only the
 * tv_left view gets a listener, and the unbinder keeps a reference to that view so it can remove
 * the listener. unbind must therefore come after bind and may run only once.
 */
package com.test.cheng.practice.view.seller;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.test.cheng.practice.R;

/**
 * Implements the ViewBinder contract for any subclass T of the activity, so the same binding also
 * serves an extended activity.
 */
public class GoodsManageDetailActivity$$ViewBinder<T extends GoodsManageDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that the click-target view can be stored in it as soon as
    // that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every lookup, so after each assignment it holds only the latest view. That is why
    // the click view is saved into the unbinder immediately.
    View view;
    // The description string goes into the error raised when the id is absent, and it names both
    // the field and the method that depend on that view.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    // Only this view is remembered, because it is the only one given a listener that unbind must
    // later clear.
    unbinder.view = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the current one has been
    // handled on the main thread, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view along so that onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // Plain View fields such as vDeliver and the line views are assigned without castView, because
    // no narrower type has to be checked.
    view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
    target.vDeliver = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    // castView casts to the declared field type, here ConvenientBanner. A layout view of any other
    // class makes the bind fail at this point.
    view = finder.findRequiredView(source, R.id.convenientbanner, "field 'convenientbanner'");
    target.convenientbanner = finder.castView(view, R.id.convenientbanner, "field 'convenientbanner'");
    view = finder.findRequiredView(source, R.id.tv_goodsname, "field 'tvGoodsname'");
    target.tvGoodsname = finder.castView(view, R.id.tv_goodsname, "field 'tvGoodsname'");
    view = finder.findRequiredView(source, R.id.tv_goods_descripe, "field 'tvGoodsDescripe'");
    target.tvGoodsDescripe = finder.castView(view, R.id.tv_goods_descripe, "field 'tvGoodsDescripe'");
    view = finder.findRequiredView(source, R.id.tv_goods_sn, "field 'tvGoodsSn'");
    target.tvGoodsSn = finder.castView(view, R.id.tv_goods_sn, "field 'tvGoodsSn'");
    view = finder.findRequiredView(source, R.id.tv_goods_sn_value, "field 'tvGoodsSnValue'");
    target.tvGoodsSnValue = finder.castView(view, R.id.tv_goods_sn_value, "field 'tvGoodsSnValue'");
    view = finder.findRequiredView(source, R.id.tv_goods_category, "field 'tvGoodsCategory'");
    target.tvGoodsCategory = finder.castView(view, R.id.tv_goods_category, "field 'tvGoodsCategory'");
    view = finder.findRequiredView(source, R.id.tv_goods_category_value, "field 'tvGoodsCategoryValue'");
    target.tvGoodsCategoryValue = finder.castView(view, R.id.tv_goods_category_value, "field 'tvGoodsCategoryValue'");
    // The fourteen label/value pairs are bound in numeric order, and every one of them must exist
    // in the layout.
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_1_value, "field 'tv1Value'");
    target.tv1Value = finder.castView(view, R.id.tv_1_value, "field 'tv1Value'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv_2_value, "field 'tv2Value'");
    target.tv2Value = finder.castView(view, R.id.tv_2_value, "field 'tv2Value'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv_3_value, "field 'tv3Value'");
    target.tv3Value = finder.castView(view, R.id.tv_3_value, "field 'tv3Value'");
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.tv_4_value, "field 'tv4Value'");
    target.tv4Value = finder.castView(view, R.id.tv_4_value, "field 'tv4Value'");
    view = finder.findRequiredView(source, R.id.tv_5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv_5, "field 'tv5'");
    view = finder.findRequiredView(source, R.id.tv_5_value, "field 'tv5Value'");
    target.tv5Value = finder.castView(view, R.id.tv_5_value, "field 'tv5Value'");
    view = finder.findRequiredView(source, R.id.tv_6, "field 'tv6'");
    target.tv6 = finder.castView(view, R.id.tv_6, "field 'tv6'");
    view = finder.findRequiredView(source, R.id.tv_6_value, "field 'tv6Value'");
    target.tv6Value = finder.castView(view, R.id.tv_6_value, "field 'tv6Value'");
    view = finder.findRequiredView(source, R.id.tv_7, "field 'tv7'");
    target.tv7 = finder.castView(view, R.id.tv_7, "field 'tv7'");
    view = finder.findRequiredView(source, R.id.tv_7_value, "field 'tv7Value'");
    target.tv7Value = finder.castView(view, R.id.tv_7_value, "field 'tv7Value'");
    view = finder.findRequiredView(source, R.id.tv_8, "field 'tv8'");
    target.tv8 = finder.castView(view, R.id.tv_8, "field 'tv8'");
    view = finder.findRequiredView(source, R.id.tv_8_value, "field 'tv8Value'");
    target.tv8Value = finder.castView(view, R.id.tv_8_value, "field 'tv8Value'");
    view = finder.findRequiredView(source, R.id.tv_9, "field 'tv9'");
    target.tv9 = finder.castView(view, R.id.tv_9, "field 'tv9'");
    view = finder.findRequiredView(source, R.id.tv_9_value, "field 'tv9Value'");
    target.tv9Value = finder.castView(view, R.id.tv_9_value, "field 'tv9Value'");
    view = finder.findRequiredView(source, R.id.tv_10, "field 'tv10'");
    target.tv10 = finder.castView(view, R.id.tv_10, "field 'tv10'");
    view = finder.findRequiredView(source, R.id.tv_10_value, "field 'tv10Value'");
    target.tv10Value = finder.castView(view, R.id.tv_10_value, "field 'tv10Value'");
    view = finder.findRequiredView(source, R.id.tv_11, "field 'tv11'");
    target.tv11 = finder.castView(view, R.id.tv_11, "field 'tv11'");
    view = finder.findRequiredView(source, R.id.tv_11_value, "field 'tv11Value'");
    target.tv11Value = finder.castView(view, R.id.tv_11_value, "field 'tv11Value'");
    view = finder.findRequiredView(source, R.id.tv_12, "field 'tv12'");
    target.tv12 = finder.castView(view, R.id.tv_12, "field 'tv12'");
    view = finder.findRequiredView(source, R.id.tv_12_value, "field 'tv12Value'");
    target.tv12Value = finder.castView(view, R.id.tv_12_value, "field 'tv12Value'");
    view = finder.findRequiredView(source, R.id.tv_13, "field 'tv13'");
    target.tv13 = finder.castView(view, R.id.tv_13, "field 'tv13'");
    view = finder.findRequiredView(source, R.id.tv_13_value, "field 'tv13Value'");
    target.tv13Value = finder.castView(view, R.id.tv_13_value, "field 'tv13Value'");
    view = finder.findRequiredView(source, R.id.tv_14, "field 'tv14'");
    target.tv14 = finder.castView(view, R.id.tv_14, "field 'tv14'");
    view = finder.findRequiredView(source, R.id.tv_14_value, "field 'tv14Value'");
    target.tv14Value = finder.castView(view, R.id.tv_14_value, "field 'tv14Value'");
    // The container and indicator views bound from here on are the ones the activity resizes,
    // relabels or hides after its data loads.
    view = finder.findRequiredView(source, R.id.frame_container, "field 'frameContainer'");
    target.frameContainer = finder.castView(view, R.id.frame_container, "field 'frameContainer'");
    view = finder.findRequiredView(source, R.id.indicator1, "field 'indicator1'");
    target.indicator1 = finder.castView(view, R.id.indicator1, "field 'indicator1'");
    view = finder.findRequiredView(source, R.id.indicator2, "field 'indicator2'");
    target.indicator2 = finder.castView(view, R.id.indicator2, "field 'indicator2'");
    view = finder.findRequiredView(source, R.id.rl_container, "field 'rlContainer'");
    target.rlContainer = finder.castView(view, R.id.rl_container, "field 'rlContainer'");
    // The five ll_container rows pair by number with the five line_ separators below, matching how
    // the activity hides row k together with line k.
    view = finder.findRequiredView(source, R.id.ll_container01, "field 'llContainer01'");
    target.llContainer01 = finder.castView(view, R.id.ll_container01, "field 'llContainer01'");
    view = finder.findRequiredView(source, R.id.ll_container02, "field 'llContainer02'");
    target.llContainer02 = finder.castView(view, R.id.ll_container02, "field 'llContainer02'");
    view = finder.findRequiredView(source, R.id.ll_container03, "field 'llContainer03'");
    target.llContainer03 = finder.castView(view, R.id.ll_container03, "field 'llContainer03'");
    view = finder.findRequiredView(source, R.id.ll_container04, "field 'llContainer04'");
    target.llContainer04 = finder.castView(view, R.id.ll_container04, "field 'llContainer04'");
    view = finder.findRequiredView(source, R.id.ll_container05, "field 'llContainer05'");
    target.llContainer05 = finder.castView(view, R.id.ll_container05, "field 'llContainer05'");
    view = finder.findRequiredView(source, R.id.line_01, "field 'line01'");
    target.line01 = view;
    view = finder.findRequiredView(source, R.id.line_02, "field 'line02'");
    target.line02 = view;
    view = finder.findRequiredView(source, R.id.line_03, "field 'line03'");
    target.line03 = view;
    view = finder.findRequiredView(source, R.id.line_04, "field 'line04'");
    target.line04 = view;
    view = finder.findRequiredView(source, R.id.line_05, "field 'line05'");
    target.line05 = view;
    // The returned unbinder holds the target, so the caller must keep it in order to release the
    // bindings later.
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subtype that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target and the one listener-bearing view. The target is cleared after the
   * first unbind, which is how a second call is detected.
   */
  protected static class InnerUnbinder<T extends GoodsManageDetailActivity> implements Unbinder {
    /**
     * Non-null until unbind completes; null marks the bindings as already released.
     */
    private T target;

    /**
     * The tv_left view, set by bind. unbind relies on it being non-null to remove the click
     * listener.
     */
    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the already-cleared check and the nulling of target always wrap the overridable
     * unbind(T).
     */
    @Override
    public final void unbind() {
      // After the first call target is null, so a repeated unbind throws here instead of touching
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) runs, so that step still receives the target and the
      // guard above trips on any later call.
      target = null;
    }

    /**
     * Reverses bind: it removes the listener first, then nulls every field that bind assigned, so
     * the activity is left holding no view references.
     */
    protected void unbind(T target) {
      // Clearing the listener drops the reference from the view to the anonymous listener, which
      // itself refers to the target.
      view.setOnClickListener(null);
      target.tvLeft = null;
      target.tvTitle = null;
      target.tvRight = null;
      target.vDeliver = null;
      target.rlTitle = null;
      target.convenientbanner = null;
      target.tvGoodsname = null;
      target.tvGoodsDescripe = null;
      target.tvGoodsSn = null;
      target.tvGoodsSnValue = null;
      target.tvGoodsCategory = null;
      target.tvGoodsCategoryValue = null;
      target.tv1 = null;
      target.tv1Value = null;
      target.tv2 = null;
      target.tv2Value = null;
      target.tv3 = null;
      target.tv3Value = null;
      target.tv4 = null;
      target.tv4Value = null;
      target.tv5 = null;
      target.tv5Value = null;
      target.tv6 = null;
      target.tv6Value = null;
      target.tv7 = null;
      target.tv7Value = null;
      target.tv8 = null;
      target.tv8Value = null;
      target.tv9 = null;
      target.tv9Value = null;
      target.tv10 = null;
      target.tv10Value = null;
      target.tv11 = null;
      target.tv11Value = null;
      target.tv12 = null;
      target.tv12Value = null;
      target.tv13 = null;
      target.tv13Value = null;
      target.tv14 = null;
      target.tv14Value = null;
      target.frameContainer = null;
      target.indicator1 = null;
      target.indicator2 = null;
      target.rlContainer = null;
      target.llContainer01 = null;
      target.llContainer02 = null;
      target.llContainer03 = null;
      target.llContainer04 = null;
      target.llContainer05 = null;
      target.line01 = null;
      target.line02 = null;
      target.line03 = null;
      target.line04 = null;
      target.line05 = null;
    }
  }
}
