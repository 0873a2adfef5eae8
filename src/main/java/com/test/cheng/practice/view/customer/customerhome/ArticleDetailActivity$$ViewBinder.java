/*
 * Connects the views of ArticleDetailActivity's layout to its fields, including the WebView that
 * shows the article. bind looks up each required view by id, casts it to the field's type where
 * needed and stores it on the target. The returned InnerUnbinder clears those fields when unbind
 * is called. No listeners are set here, so unbinding only clears fields, and a second unbind call
 * throws.
 */
package com.test.cheng.practice.view.customer.customerhome;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.smtt.sdk.WebView;
import com.test.cheng.practice.R;

public class ArticleDetailActivity$$ViewBinder<T extends ArticleDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder only needs the target; no view has to be recorded for later cleanup.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
        target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
        // The field is a plain View, so no cast is needed.
        target.vDeliver = view;
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ArticleDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already cleared, so repeated calls fail.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears every field set in bind so the activity no longer holds these views.
         */
        protected void unbind(T target) {
            target.tvLeft = null;
            target.tvTitle = null;
            target.tvRight = null;
            target.vDeliver = null;
            target.rlTitle = null;
            target.webView = null;
        }
    }
}
