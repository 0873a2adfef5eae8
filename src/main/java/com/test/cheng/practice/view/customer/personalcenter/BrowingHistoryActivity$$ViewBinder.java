/*
 * Binds the views of a BrowingHistoryActivity layout into that activity's fields and wires the
 * back button's click. bind looks up each required view by id through the Finder, casts it to its
 * field's type and stores it on the target. The returned unbinder later nulls those fields and
 * detaches the click listener; it can be used once.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class BrowingHistoryActivity$$ViewBinder<T extends BrowingHistoryActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so it can keep the clicked view it needs for detaching its
        // listener later.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
        // Kept on the unbinder so unbind can clear this listener even though target.tvLeft is
        // nulled in the same step.
        unbinder.tvLeftView = view;
        // The debouncing listener drops rapid repeated taps, so onViewClicked is not fired several
        // times in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
        // vDeliver is a plain View field, so no cast is needed.
        target.vDeliver = view;
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
        return unbinder;
    }

    /**
     * Protected factory, so a subclass can supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends BrowingHistoryActivity> implements Unbinder {
        private T target;

        View tvLeftView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first call, so a second unbind throws instead of clearing
            // again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // The listener is removed through the saved view, because the field that also points
            // to it is nulled below.
            tvLeftView.setOnClickListener(null);
            target.tvLeft = null;
            target.tvTitle = null;
            target.recyclerview = null;
            target.tvRight = null;
            target.vDeliver = null;
            target.rlTitle = null;
        }
    }
}
