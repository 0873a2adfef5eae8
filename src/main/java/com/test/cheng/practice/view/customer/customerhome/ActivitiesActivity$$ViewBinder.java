/*
 * Connects the views of ActivitiesActivity's layout to its fields and routes clicks on the left
 * title view to its onViewClicked method. bind looks up each required view by id, casts it to the
 * field's type and stores it on the target. The returned InnerUnbinder keeps the left view so that
 * unbind can detach its click listener before clearing every bound field. An unbinder can be used
 * once; a second unbind call throws.
 */
package com.test.cheng.practice.view.customer.customerhome;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class ActivitiesActivity$$ViewBinder<T extends ActivitiesActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so the left view can be recorded on it while binding.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field that needs this view and appears in the error
        // raised when the view cannot be found.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
        // The view is kept on the unbinder because only it carries a listener, which unbind has to
        // remove.
        unbinder.tvLeftView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives within the same
        // frame, so a double tap finishes the screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
        // The field is declared as a plain View, so it is stored without a cast.
        target.vDeliver = view;
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
        view = finder.findRequiredView(source, R.id.btn_reset, "field 'btnReset'");
        target.btnReset = finder.castView(view, R.id.btn_reset, "field 'btnReset'");
        view = finder.findRequiredView(source, R.id.btn_up, "field 'btnUp'");
        target.btnUp = finder.castView(view, R.id.btn_up, "field 'btnUp'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ActivitiesActivity> implements Unbinder {
        private T target;

        View tvLeftView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so repeated calls fail instead of silently
            // touching cleared fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tvTitle = null;
            target.recyclerview = null;
            // Removing the listener stops the view from calling back into the activity once its
            // fields are cleared.
            tvLeftView.setOnClickListener(null);
            target.tvLeft = null;
            target.tvRight = null;
            target.vDeliver = null;
            target.rlTitle = null;
            target.btnReset = null;
            target.btnUp = null;
        }
    }
}
