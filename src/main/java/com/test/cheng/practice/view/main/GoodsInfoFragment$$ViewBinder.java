/*
 * Binds views of the GoodsInfoFragment layout to the fragment's fields through ButterKnife's
 * Finder. Each id is looked up as a required view and then cast to the field's type. The
 * goods-parameters text view also gets a debounced click listener that forwards to the fragment's
 * onViewClicked. bind returns an InnerUnbinder that holds the target and that clickable view, and
 * calling its unbind later removes the listener and nulls each bound field.
 */
package com.test.cheng.practice.view.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.test.cheng.practice.R;

public class GoodsInfoFragment$$ViewBinder<T extends com.test.cheng.practice.view.main.GoodsInfoFragment>
  implements ViewBinder<T> {
  /**
   * Each findRequiredView fails if the id is absent from source, and the description string names
   * the field in that failure. castView then checks the view against the field's declared type, so
   * a layout whose view types do not match the fields fails here rather than later.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the clickable view can be stored in it during
    // binding.
    InnerUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.imgs, "field 'imgs'");
    target.imgs = (ConvenientBanner) finder.castView(view, R.id.imgs, "field 'imgs'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = (TextView) finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = (TextView) finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_jingtiao_reward, "field 'tvJingtiaoReward'");
    target.tvJingtiaoReward = (TextView) finder.castView(view, R.id.tv_jingtiao_reward, "field 'tvJingtiaoReward'");
    view = finder.findRequiredView(source, R.id.tv_activity, "field 'tvActivity'");
    target.tvActivity = (TextView) finder.castView(view, R.id.tv_activity, "field 'tvActivity'");
    view = finder.findRequiredView(source, R.id.ll_jingtiao_container, "field 'llJingtiaoContainer'");
    target.llJingtiaoContainer = (LinearLayout) finder.castView(view, R.id.ll_jingtiao_container, "field 'llJingtiaoContainer'");
    view = finder.findRequiredView(source, R.id.tv_unableprice_little, "field 'tvUnablepriceLittle'");
    target.tvUnablepriceLittle = (TextView) finder.castView(view, R.id.tv_unableprice_little, "field 'tvUnablepriceLittle'");
    view = finder.findRequiredView(source, R.id.tv_profit_little, "field 'tvProfitLittle'");
    target.tvProfitLittle = (TextView) finder.castView(view, R.id.tv_profit_little, "field 'tvProfitLittle'");
    // The description names both the field and the click method because this one view backs both
    // the field and the click listener.
    view = finder.findRequiredView(source, R.id.tv_goods_params, "field 'tvGoodsParams' and method 'onViewClicked'");
    target.tvGoodsParams = (TextView) finder.castView(view, R.id.tv_goods_params, "field 'tvGoodsParams'");
    // Kept on the unbinder because unbind nulls target.tvGoodsParams, and this reference is still
    // needed there to detach the listener.
    viewBinder.goodsParamsView = view;
    // The debouncing listener filters rapid repeat clicks and hands the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_can_changed, "field 'tvCanChanged'");
    target.tvCanChanged = (TextView) finder.castView(view, R.id.tv_can_changed, "field 'tvCanChanged'");
    view = finder.findRequiredView(source, R.id.ll_can_container, "field 'llCanContainer'");
    target.llCanContainer = (LinearLayout) finder.castView(view, R.id.ll_can_container, "field 'llCanContainer'");
    view = finder.findRequiredView(source, R.id.indicator1, "field 'indicator1'");
    target.indicator1 = (TextView) finder.castView(view, R.id.indicator1, "field 'indicator1'");
    view = finder.findRequiredView(source, R.id.indicator2, "field 'indicator2'");
    target.indicator2 = (TextView) finder.castView(view, R.id.indicator2, "field 'indicator2'");
    view = finder.findRequiredView(source, R.id.rl_container, "field 'rlContainer'");
    target.rlContainer = (RelativeLayout) finder.castView(view, R.id.rl_container, "field 'rlContainer'");
    view = finder.findRequiredView(source, R.id.tv_qipi, "field 'tvQipi'");
    target.tvQipi = (TextView) finder.castView(view, R.id.tv_qipi, "field 'tvQipi'");
    view = finder.findRequiredView(source, R.id.tv_param, "field 'tvParam'");
    target.tvParam = (TextView) finder.castView(view, R.id.tv_param, "field 'tvParam'");
    view = finder.findRequiredView(source, R.id.ll_guige_container, "field 'llGuigeContainer'");
    target.llGuigeContainer = (LinearLayout) finder.castView(view, R.id.ll_guige_container, "field 'llGuigeContainer'");
    view = finder.findRequiredView(source, R.id.ll_addcard_2, "field 'llAddcard2'");
    target.llAddcard2 = (LinearLayout) finder.castView(view, R.id.ll_addcard_2, "field 'llAddcard2'");
    // The caller keeps this unbinder (the fragment stores it in its unbinder field) and must call
    // unbind when the views go away.
    return viewBinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the one view whose listener must be removed.
   */
  protected static class InnerUnbinder<T extends com.test.cheng.practice.view.main.GoodsInfoFragment> implements Unbinder {
    View goodsParamsView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * goodsParamsView is only assigned in bind, so this must follow a completed bind.
     */
    protected void unbind(T target) {
      target.imgs = null;
      target.tvGoodsName = null;
      target.tvGoodsPrice = null;
      target.tvJingtiaoReward = null;
      target.tvActivity = null;
      target.llJingtiaoContainer = null;
      target.tvUnablepriceLittle = null;
      target.tvProfitLittle = null;
      // Detaching the listener drops the anonymous class that captures the target, so the view no
      // longer references the fragment.
      goodsParamsView.setOnClickListener(null);
      target.tvGoodsParams = null;
      target.tvCanChanged = null;
      target.llCanContainer = null;
      target.indicator1 = null;
      target.indicator2 = null;
      target.rlContainer = null;
      target.tvQipi = null;
      target.tvParam = null;
      target.llGuigeContainer = null;
      target.llAddcard2 = null;
    }
  }
}
