/*
 * Connects ForgotPasswordActivity's annotated view fields to the views in its inflated layout, and
 * clears them again later. bind looks up each id in the source through the Finder, casts the view
 * to the field's type, stores it on the target, and returns an unbinder that holds that same
 * target. Calling unbind on the returned object nulls every field that bind set. The unbinder
 * drops its target after the first call, so a second call throws.
 */
package com.test.cheng.practice.view.start;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

/**
 * Fields are bound in declaration order. A required lookup that finds no view with the id stops
 * binding there with an exception whose text names the field, so any later fields stay unset.
 */
public class ForgotPasswordActivity$$ViewBinder<T extends  com.test.cheng.practice.view.start.ForgotPasswordActivity> implements ViewBinder<T> {
 @Override
 public Unbinder bind(Finder finder, final T target, Object source) {
   // The unbinder is created before any lookup, but it reaches the caller only if every lookup
   // succeeds.
   InnerUnbinder<T> unbinder = createUnbinder(target);
   View view;
   view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
   target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
   view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
   target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
   view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
   target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
   // vDeliver is declared as a plain View, so it is assigned without castView; a cast is needed
   // only when the field's type is narrower than View.
   view = finder.findRequiredView(source, R.id.v_deliver, "field 'vDeliver'");
   target.vDeliver = view;
   view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
   target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
   view = finder.findRequiredView(source, R.id.edit_user_account, "field 'editUserAccount'");
   target.editUserAccount = finder.castView(view, R.id.edit_user_account, "field 'editUserAccount'");
   view = finder.findRequiredView(source, R.id.tv_validcode, "field 'tvValidcode'");
   target.tvValidcode = finder.castView(view, R.id.tv_validcode, "field 'tvValidcode'");
   view = finder.findRequiredView(source, R.id.img_refresh_validecode, "field 'imgRefreshValidecode'");
   target.imgRefreshValidecode = finder.castView(view, R.id.img_refresh_validecode, "field 'imgRefreshValidecode'");
   view = finder.findRequiredView(source, R.id.img_validecode, "field 'imgValidecode'");
   target.imgValidecode = finder.castView(view, R.id.img_validecode, "field 'imgValidecode'");
   view = finder.findRequiredView(source, R.id.edit_photo_valide_code, "field 'editPhotoValideCode'");
   target.editPhotoValideCode = finder.castView(view, R.id.edit_photo_valide_code, "field 'editPhotoValideCode'");
   view = finder.findRequiredView(source, R.id.tv_message_validcode, "field 'tvMessageValidcode'");
   target.tvMessageValidcode = finder.castView(view, R.id.tv_message_validcode, "field 'tvMessageValidcode'");
   view = finder.findRequiredView(source, R.id.tv_msg_validecode, "field 'tvMsgValidecode'");
   target.tvMsgValidecode = finder.castView(view, R.id.tv_msg_validecode, "field 'tvMsgValidecode'");
   view = finder.findRequiredView(source, R.id.edit_msg_valide_code, "field 'editMsgValideCode'");
   target.editMsgValideCode = finder.castView(view, R.id.edit_msg_valide_code, "field 'editMsgValideCode'");
   view = finder.findRequiredView(source, R.id.edit_user_password, "field 'editUserPassword'");
   target.editUserPassword = finder.castView(view, R.id.edit_user_password, "field 'editUserPassword'");
   view = finder.findRequiredView(source, R.id.edit_confirm_password, "field 'editConfirmPassword'");
   target.editConfirmPassword = finder.castView(view, R.id.edit_confirm_password, "field 'editConfirmPassword'");
   view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
   target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
   return unbinder;
 }

 /**
  * This is an overridable hook: a subclass can return its own InnerUnbinder subclass that clears
  * extra fields by overriding unbind(T).
  */
 protected InnerUnbinder<T> createUnbinder(T target) {
   return new InnerUnbinder(target);
 }

 /**
  * Keeps a reference to the bound target until unbind, so the views can be released; it is the
  * only state this object has.
  */
 protected static class InnerUnbinder<T extends  com.test.cheng.practice.view.start.ForgotPasswordActivity> implements Unbinder {
   private T target;

   protected InnerUnbinder(T target) {
     this.target = target;
   }

   @Override
   public final void unbind() {
     // A null target means unbind already ran, so a repeated call fails loudly instead of silently
     // doing nothing.
     if (target == null) throw new IllegalStateException("Bindings already cleared.");
     unbind(target);
     // Dropping the reference here is what makes the check above reject a second call.
     target = null;
   }

   /**
    * Nulls exactly the sixteen fields that bind assigns; a field added to bind must also be
    * cleared here.
    */
   protected void unbind(T target) {
     target.tvLeft = null;
     target.tvTitle = null;
     target.tvRight = null;
     target.vDeliver = null;
     target.rlTitle = null;
     target.editUserAccount = null;
     target.tvValidcode = null;
     target.imgRefreshValidecode = null;
     target.imgValidecode = null;
     target.editPhotoValideCode = null;
     target.tvMessageValidcode = null;
     target.tvMsgValidecode = null;
     target.editMsgValideCode = null;
     target.editUserPassword = null;
     target.editConfirmPassword = null;
     target.tvLogin = null;
   }
 }
}
