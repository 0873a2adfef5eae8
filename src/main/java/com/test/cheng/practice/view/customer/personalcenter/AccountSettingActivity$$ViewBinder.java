/*
 * Wires an AccountSettingActivity to its layout. bind looks up each required view by resource id
 * through the Finder and casts it into the matching field on the target. For eight clickable views
 * it also installs a DebouncingOnClickListener that forwards every click to the target's single
 * onViewClicked handler. Those eight views are kept on the InnerUnbinder that bind returns, and
 * calling its unbind later nulls all of the target's view fields and removes the eight listeners.
 * Each bind call makes a fresh unbinder, and each unbinder can be unbound only once.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;
import com.test.cheng.practice.widget.CircleImageView;

public class AccountSettingActivity$$ViewBinder<T extends AccountSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is the lookup for views that must exist, and the description string names
    // the field for the report when the id is absent.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_useravatar, "field 'imgUseravatar'");
    target.imgUseravatar = finder.castView(view, R.id.img_useravatar, "field 'imgUseravatar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    // The description names both the field and the click method because this view serves both
    // roles; the same pattern repeats for every view given a listener below.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    // Keeping the raw view here lets unbind detach its listener later, independently of the target
    // field, which unbind nulls.
    unbinder.tvLeftView = view;
    // The debouncing listener passes the clicked view on, so onViewClicked can switch on its id;
    // all eight listeners route to that one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
    // vDeliver is declared as a plain View, so it is assigned without a cast.
    target.vDeliver = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.rl_userinfo, "field 'rlUserinfo' and method 'onViewClicked'");
    target.rlUserinfo = finder.castView(view, R.id.rl_userinfo, "field 'rlUserinfo'");
    unbinder.rlUserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_account_secure, "field 'tvAccountSecure' and method 'onViewClicked'");
    target.tvAccountSecure = finder.castView(view, R.id.tv_account_secure, "field 'tvAccountSecure'");
    unbinder.tvAccountSecureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clear_cache, "field 'tvClearCache' and method 'onViewClicked'");
    target.tvClearCache = finder.castView(view, R.id.tv_clear_cache, "field 'tvClearCache'");
    unbinder.tvClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_about_app, "field 'tvAboutApp' and method 'onViewClicked'");
    target.tvAboutApp = finder.castView(view, R.id.tv_about_app, "field 'tvAboutApp'");
    unbinder.tvAboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
    target.tvFeedback = finder.castView(view, R.id.tv_feedback, "field 'tvFeedback'");
    unbinder.tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_app_service, "field 'tvAppService' and method 'onViewClicked'");
    target.tvAppService = finder.castView(view, R.id.tv_app_service, "field 'tvAppService'");
    unbinder.tvAppServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
    unbinder.tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Any lookup that throws earlier stops bind before this return, so no unbinder is handed back
    // and fields assigned before that point stay set.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder subclass, which can then
   * extend unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbinding, plus the eight views whose click listeners must be removed;
   * the view fields are package-private so bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends AccountSettingActivity> implements Unbinder {
    /**
     * Becomes null after the first unbind, which is how a repeated unbind is detected.
     */
    private T target;

    View tvLeftView;

    View rlUserinfoView;

    View tvAccountSecureView;

    View tvClearCacheView;

    View tvAboutAppView;

    View tvFeedbackView;

    View tvAppServiceView;

    View tvLogoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, rather than touching fields that were already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing keeps this unbinder from holding the activity alive.
      target = null;
    }

    /**
     * Clears fields in the order bind set them; for each clickable view the listener is detached
     * from the stored view before the field is nulled, so the view stops calling into the
     * activity.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.imgUseravatar = null;
      target.tvUsername = null;
      target.tvNick = null;
      tvLeftView.setOnClickListener(null);
      target.tvLeft = null;
      target.tvRight = null;
      target.vDeliver = null;
      target.rlTitle = null;
      rlUserinfoView.setOnClickListener(null);
      target.rlUserinfo = null;
      target.tvPhone = null;
      tvAccountSecureView.setOnClickListener(null);
      target.tvAccountSecure = null;
      tvClearCacheView.setOnClickListener(null);
      target.tvClearCache = null;
      tvAboutAppView.setOnClickListener(null);
      target.tvAboutApp = null;
      tvFeedbackView.setOnClickListener(null);
      target.tvFeedback = null;
      tvAppServiceView.setOnClickListener(null);
      target.tvAppService = null;
      tvLogoutView.setOnClickListener(null);
      target.tvLogout = null;
    }
  }
}
