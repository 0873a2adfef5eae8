/*
 * Runs the sign-in screens against the server object the tests inspect: plain login, the order of
 * the login form's checks, the re-login screen an expired session leads to, registration and
 * password reset. Each flow starts from StartActivity and follows the started Intents from screen
 * to screen. It types into the fields and clicks, then waits for the screen to finish wherever the
 * answer comes back later. Registration and reset both call typeCaptcha before tapping the SMS
 * button, because without a captcha no SMS code is sent.
 */
package com.test.cheng.practice.view.start;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.test.cheng.practice.App;
import com.test.cheng.practice.R;
import com.test.cheng.practice.ShopTest;
import com.test.cheng.practice.model.singleton.UserSingleton;
import com.test.cheng.practice.request.UserRequest;
import com.test.cheng.practice.utils.SharePreferenceUtils;
import com.test.cheng.practice.view.CustomerMainActivity;
import com.test.cheng.practice.view.StartActivity;
import com.test.cheng.practice.view.customer.personalcenter.PersonalDataManageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.test.cheng.practice.view.StartJobsTest.app;
import static com.test.cheng.practice.view.StartJobsTest.assertOpens;
import static com.test.cheng.practice.view.StartJobsTest.opened;
import static com.test.cheng.practice.view.StartJobsTest.sessionUser;
import static com.test.cheng.practice.view.StartJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, log in again on an expired session, register, and reset a forgotten password. */
public class LoginJobsTest extends ShopTest {

    /** The login screen as the hub opens it for a user who is not logged in. */
    private LoginActivity loginScreen() throws Exception {
        StartActivity hub = Robolectric.buildActivity(StartActivity.class).setup().get();
        return opened(LoginActivity.class, tap(hub, R.id.tv_to_bug));
    }

    @Test
    public void loginWithoutKeepingThePasswordLetsTheHubIn() throws Exception {
        // No keep-password box is ticked in this flow, so the login must go through without
        // storing the password.
        LoginActivity login = loginScreen();
        type(login, R.id.edit_user_account, "13800000001");
        type(login, R.id.edit_user_password, "123456");
        login.findViewById(R.id.tv_login).performClick();
        // The login answer arrives asynchronously; the screen finishing is the sign that it
        // succeeded.
        waitUntil(login::isFinishing);
        assertEquals("不自动登录", ShadowToast.getTextOfLatestToast());
        StartActivity hub = next(StartActivity.class);
        // Nothing was saved under key_userpassword, so the read falls back to its default.
        assertEquals("", SharePreferenceUtils.getString(app(), "key_userpassword", ""));
        // Once logged in, the same hub entry that led to the login screen now opens the customer
        // main screen.
        assertOpens(CustomerMainActivity.class, tap(hub, R.id.tv_to_bug));
    }

    @Test
    public void loginChecksEmptyFieldsAndTheServersAnswerToAWrongPassword() throws Exception {
        LoginActivity login = loginScreen();
        // The form is checked field by field, account first: with both fields empty nothing is
        // started and the toast asks for the account.
        assertNull(tap(login, R.id.tv_login));
        assertEquals(login.getString(R.string.input_account), ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_user_account, "13800000001");
        assertNull(tap(login, R.id.tv_login));
        // With only the account typed, the toast asks for the password, using the
        // input_new_password text.
        assertEquals(login.getString(R.string.input_new_password), ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_user_password, "654321");
        // With both fields filled, the server's own error text reaches the toast.
        assertNull(tap(login, R.id.tv_login));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // A rejected login leaves the app logged out and keeps the login screen open for another
        // try.
        assertFalse(App.isHasLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anExpiredSessionOpensTheReLoginScreenAndALoginThereCarriesOn() throws Exception {
        loginAs("13800000001", "123456");
        StartActivity hub = Robolectric.buildActivity(StartActivity.class).setup().get();
        server.sessions.clear(); // the server forgot the session: status 100
        Intent opened = tap(hub, R.id.tv_to_bug);
        assertOpens(ReLoginActivity.class, opened);
        // The hub hands over to the re-login screen and closes itself.
        assertTrue(hub.isFinishing());
        ActivityController<ReLoginActivity> screen = Robolectric.buildActivity(ReLoginActivity.class, opened).setup();
        screen.recreate(); // a turn rebuilds the screen: it opens no second one
        assertNull(shadowOf(app()).getNextStartedActivity());
        ReLoginActivity relogin = screen.get();
        type(relogin, R.id.edit_user_account, "13800000001");
        type(relogin, R.id.edit_user_password, "123456");
        relogin.findViewById(R.id.tv_login).performClick();
        // The re-login answer is asynchronous too; the screen finishing marks success.
        waitUntil(relogin::isFinishing);
        // The server now holds a fresh session for this user, and the hub goes straight to the
        // customer main screen.
        assertEquals("13800000001", sessionUser(server));
        assertOpens(CustomerMainActivity.class, tap(Robolectric.buildActivity(StartActivity.class).setup().get(), R.id.tv_to_bug));
    }

    /** Waits for the captcha picture (the screen asks for a session twice), then types its code. */
    private void typeCaptcha(Activity screen) throws Exception {
        // All three must hold before typing: both sessions exist on the server, a captcha code is
        // known, and its picture is shown.
        waitUntil(() -> server.sessions.size() == 2 && captcha() != null
                && ((ImageView) screen.findViewById(R.id.img_validecode)).getDrawable() != null);
        type(screen, R.id.edit_photo_valide_code, captcha());
    }

    @Test
    public void registerWithCaptchaAndSmsCodeThenTheShopDataForm() throws Exception {
        LoginActivity login = loginScreen();
        RegisterActivity register = opened(RegisterActivity.class, tap(login, R.id.tv_new_user_register));
        // With no phone number, the SMS button only asks for one.
        assertNull(tap(register, R.id.tv_msg_validecode));
        assertEquals(register.getString(R.string.input_phone_number), ShadowToast.getTextOfLatestToast());
        type(register, R.id.edit_user_account, "13900000009");
        // With a number but no captcha, it asks for the captcha, and no SMS code has been sent
        // yet.
        assertNull(tap(register, R.id.tv_msg_validecode));
        assertEquals(register.getString(R.string.input_photo_valid_code), ShadowToast.getTextOfLatestToast());
        assertTrue(server.smsCodes.isEmpty());

        typeCaptcha(register);
        assertNull(tap(register, R.id.tv_msg_validecode));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The SMS code is read back from the server, keyed by the phone number it was sent to.
        type(register, R.id.edit_msg_valide_code, server.smsCodes.get("13900000009"));
        type(register, R.id.edit_user_password, "abc123");
        type(register, R.id.edit_confirm_password, "abc123");
        // A complete form is still refused until the agreement box is ticked.
        assertNull(tap(register, R.id.tv_register));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请先同意"));
        ((CheckBox) register.findViewById(R.id.chb)).setChecked(true);
        // Once ticked, registering opens the personal data form, marked with the ishome extra.
        PersonalDataManageActivity form = opened(PersonalDataManageActivity.class, tap(register, R.id.tv_register));
        assertEquals("ishome", form.getIntent().getStringExtra("ishome"));
        assertEquals(register.getString(R.string.success_register), ShadowToast.getTextOfLatestToast());
        // Registering also logs the new user in on the server and stores the account locally.
        assertEquals("13900000009", sessionUser(server));
        assertEquals("13900000009", SharePreferenceUtils.getString(app(), "key_useraccount", ""));
    }

    @Test
    public void forgottenPasswordIsResetWithCaptchaAndSmsCodeAndTheAppIsLoggedIn() throws Exception {
        LoginActivity login = loginScreen();
        ForgotPasswordActivity forgot = opened(ForgotPasswordActivity.class, tap(login, R.id.tv_forget_password));
        type(forgot, R.id.edit_user_account, "13800000002");
        // The account alone is not enough: the SMS button asks for the captcha first.
        assertNull(tap(forgot, R.id.tv_msg_validecode));
        assertEquals(forgot.getString(R.string.input_photo_valid_code), ShadowToast.getTextOfLatestToast());

        typeCaptcha(forgot);
        // With the captcha typed, this tap sends the SMS code the next line reads back.
        assertNull(tap(forgot, R.id.tv_msg_validecode));
        type(forgot, R.id.edit_msg_valide_code, server.smsCodes.get("13800000002"));
        type(forgot, R.id.edit_user_password, "abc123");
        type(forgot, R.id.edit_confirm_password, "abc123");
        forgot.findViewById(R.id.tv_login).performClick();
        // The reset is asynchronous; when it is done, the reset screen and the login screen
        // beneath it both close.
        waitUntil(forgot::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals(1, UserRequest.login("13800000002", "123456", null).execute().body().getStatus());
        // The reset leaves the app logged in as that user, both on the server and in
        // UserSingleton.
        assertEquals("13800000002", sessionUser(server));
        assertEquals("13800000002", UserSingleton.getUser().getUser_name());
        // For this user the hub entry now opens the personal data form.
        assertOpens(PersonalDataManageActivity.class, tap(Robolectric.buildActivity(StartActivity.class).setup().get(), R.id.tv_to_bug));
    }
}
