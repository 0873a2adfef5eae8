/*
 * Binds the personal-info screen's views onto a PersonalInfoActivity and routes clicks on five
 * views to its onViewClicked method. bind finds each required view by id in source, casts it and
 * stores it in the target's field. For each click view it also records the view on an
 * InnerUnbinder, so the listener can be removed later. createUnbinder is the hook that builds that
 * unbinder. unbind may be called only once; a second call throws.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;
import com.test.cheng.practice.widget.CircleImageView;

public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so that each click view can be recorded on it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if source has no view with this id; the description string names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.img_user_avatar, "field 'imgUserAvatar'");
    // castView converts the found View to the field's declared type, CircleImageView here and
    // TextView for the rest.
    target.imgUserAvatar = finder.castView(view, R.id.img_user_avatar, "field 'imgUserAvatar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
    target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The same pattern repeats for every click view: store it on the unbinder, then attach a
    // listener that forwards to onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_avatar, "method 'onViewClicked'");
    unbinder.rlAvatarView = view;
    // DebouncingOnClickListener ignores further clicks until its reset has been posted to the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_nickname, "method 'onViewClicked'");
    unbinder.rlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_gender, "method 'onViewClicked'");
    unbinder.rlGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_birthday, "method 'onViewClicked'");
    unbinder.rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    unbinder.tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own InnerUnbinder subtype and clear extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target and the five click views, because the click views are not stored on the
   * activity and their listeners can only be detached through these references.
   */
  protected static class InnerUnbinder<T extends PersonalInfoActivity> implements Unbinder {
    private T target;

    View rlAvatarView;

    View rlNicknameView;

    View rlGenderView;

    View rlBirthdayView;

    View tvLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after an earlier unbind, so a repeat call throws instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared last so that the null check above catches any later call.
      target = null;
    }

    /**
     * Nulls the six bound fields on the activity, then detaches each click listener so the views
     * stop holding the target through their anonymous listeners.
     */
    protected void unbind(T target) {
      target.imgUserAvatar = null;
      target.tvUsername = null;
      target.tvNickname = null;
      target.tvGender = null;
      target.tvBirthday = null;
      target.tvTitle = null;

      rlAvatarView.setOnClickListener(null);

      rlNicknameView.setOnClickListener(null);

      rlGenderView.setOnClickListener(null);

      rlBirthdayView.setOnClickListener(null);

      tvLeftView.setOnClickListener(null);

    }
  }
}
