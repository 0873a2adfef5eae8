/*
 * Connects GoodsListActivity's view fields to the views in its content and can later undo that
 * connection. bind looks up each required view by id through the Finder, casts it to the field's
 * type and stores it on the target. For the back button and the three sort tabs it also keeps the
 * view in the InnerUnbinder and attaches a debouncing click listener that forwards to
 * target.onViewClicked. The returned InnerUnbinder holds the target until unbind() is called once,
 * which detaches those four listeners and nulls every bound field; a second call throws
 * IllegalStateException.
 */
package com.test.cheng.practice.view.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

/**
 * Bindings for {@link GoodsListActivity}
 */
public class GoodsListActivity$$ViewBinder<T extends GoodsListActivity> implements ViewBinder<T> {

    /**
     * Each lookup reuses the single view variable. The description string passed to the Finder
     * names the field, and the method where there is one, so a missing view or a view of the wrong
     * type can be reported against that member.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that the click-bearing views can be stored on it as
        // they are found; createUnbinder is the point to override for a different InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        //定义view
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        //view转TextView,并赋值给target.imgBack
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        //view赋给unbinder.imgBackView
        unbinder.imgBackView = view;
        // Only the four ids listed in the activity's @OnClick get a listener here.
        // DebouncingOnClickListener passes the click to doClick, which hands the same view to
        // onViewClicked so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edittext, "field 'editText'");
        target.editText = finder.castView(view, R.id.edittext, "field 'editText'");
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
        target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
        view = finder.findRequiredView(source, R.id.tv_new, "field 'tvNew'");
        target.tvNew = finder.castView(view, R.id.tv_new, "field 'tvNew'");
        view = finder.findRequiredView(source, R.id.rl_new, "field 'rlNew' and method 'onViewClicked'");
        target.rlNew = finder.castView(view, R.id.rl_new, "field 'rlNew'");
        unbinder.rlNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'");
        target.tvSale = finder.castView(view, R.id.tv_sale, "field 'tvSale'");
        view = finder.findRequiredView(source, R.id.rl_sale, "field 'rlSale' and method 'onViewClicked'");
        target.rlSale = finder.castView(view, R.id.rl_sale, "field 'rlSale'");
        unbinder.rlSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.img_ic_price, "field 'imgIcPrice'");
        target.imgIcPrice = finder.castView(view, R.id.img_ic_price, "field 'imgIcPrice'");
        view = finder.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onViewClicked'");
        target.rlPrice = finder.castView(view, R.id.rl_price, "field 'rlPrice'");
        unbinder.rlPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.btn_reset, "field 'btnReset'");
        target.btnReset = finder.castView(view, R.id.btn_reset, "field 'btnReset'");
        view = finder.findRequiredView(source, R.id.btn_up, "field 'btnUp'");
        target.btnUp = finder.castView(view, R.id.btn_up, "field 'btnUp'");
        // The three underline views are declared as plain View, so no cast is needed and the found
        // view is assigned directly.
        view = finder.findRequiredView(source, R.id.line_newest, "field 'lineNewest'");
        target.lineNewest = view;
        view = finder.findRequiredView(source, R.id.line_price, "field 'linePrice'");
        target.linePrice = view;
        view = finder.findRequiredView(source, R.id.line_xiaoliang, "field 'lineXiaoliang'");
        target.lineXiaoliang = view;
        // The caller keeps this unbinder in order to release the bindings later.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Simple implementation of {@link Unbinder} that just unbinds views.
     */
    protected static class InnerUnbinder<T extends GoodsListActivity> implements Unbinder {
        /**
         * Non-null until unbind() runs, so it also serves as the already-unbound flag.
         */
        private T target;

        /**
         * These four views are the ones given click listeners in bind; they are held here so that
         * their listeners can be removed independently of the target's fields, which are cleared
         * as well.
         */
        View imgBackView;

        View rlNewView;

        View rlSaleView;

        View rlPriceView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call fails here because the first call set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Each listener is removed from its stored view before the matching field is nulled, so
         * the views stop calling back into the activity; every field assigned in bind is cleared.
         */
        protected void unbind(T target) {
            imgBackView.setOnClickListener(null);
            target.imgBack = null;

            target.editText = null;
            target.tvSearch = null;
            target.rlTitle = null;
            target.tvNew = null;

            rlNewView.setOnClickListener(null);
            target.rlNew = null;
            target.tvSale = null;

            rlSaleView.setOnClickListener(null);
            target.rlSale = null;
            target.tvPrice = null;
            target.imgIcPrice = null;

            rlPriceView.setOnClickListener(null);
            target.rlPrice = null;
            target.recyclerview = null;
            target.btnReset = null;
            target.btnUp = null;
            target.lineNewest = null;
            target.linePrice = null;
            target.lineXiaoliang = null;
        }
    }
}
