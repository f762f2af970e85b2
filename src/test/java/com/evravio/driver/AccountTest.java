/*
 * Drives the driver app's account screens end to end under Robolectric, against the backend that
 * setUp starts before every test. Each flow starts from LogInAndSignUpBtnActivity, fills views by
 * id, presses buttons and follows the started intents from screen to screen with next(). Outcomes
 * are checked in three places: the intents the screens start, what MyApp.prefUtill has stored, and
 * the server's own records, such as driver ids and the last SMS code per number. Where a result
 * follows a server call, the tests go through waitFor with a label and a condition rather than
 * asserting at once.
 */
package com.evravio.driver;

import static com.evravio.driver.TestSupport.approvedDriver;
import static com.evravio.driver.TestSupport.backend;
import static com.evravio.driver.TestSupport.next;
import static com.evravio.driver.TestSupport.open;
import static com.evravio.driver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evravio.backend.BackendServer;
import com.evravio.driver.activity.HomeActivity;
import com.evravio.driver.activity.LogInAndSignUpBtnActivity;
import com.evravio.driver.activity.LoginActivity;
import com.evravio.driver.activity.ManageVehicleActivity;
import com.evravio.driver.activity.OTPActivity;
import com.evravio.driver.activity.RequiredInformationActivity;
import com.evravio.driver.activity.SelectServiceType;
import com.evravio.driver.activity.SignUpActivity;
import com.evravio.driver.activity.SplashActivity;
import com.evravio.driver.interfaces.ApiInterface;
import com.evravio.driver.pojo.register.RegisterPojo;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.services.MyFirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign up, verify the phone, log in by email and with Google or Facebook, complete
 * missing details, forgot password, log out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Set again by setUp for each test; the tests read driver ids and sent SMS codes from it to
     * compare with what the app stored.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        // TestSupport.start() runs before every test, and each test works with the server this
        // call returns.
        server = TestSupport.start();
    }

    /** The text of the snackbar shown in this view tree, or null. */
    private static String snackbar(View view) {
        // Depth-first search from the given view: the snackbar's message view is recognised by the
        // Material library's snackbar_text id, and the first match in child order wins.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            // Null from one branch only means keep looking, so null from the root means no
            // snackbar is in the tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = snackbar(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    private static void waitForSnackbar(Activity screen, String text) {
        // The decor view is searched again on every check, so a snackbar that appears after the
        // call is still found; its text must match exactly.
        waitFor("snackbar " + text, () -> text.equals(snackbar(screen.getWindow().getDecorView())));
    }

    private static void waitForStart(Activity from) {
        // peekNextStartedActivity leaves the intent in the queue, so next() can still take it
        // afterwards.
        waitFor("a screen to start", () -> shadowOf(from).peekNextStartedActivity() != null);
    }

    /**
     * Replaces the whole content of the field in one step, without key events; the Dialog overload
     * below does the same for views inside a dialog.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static <T extends Activity> T fromStart(int button, Class<T> screen) {
        // A new first screen for each call, opened with an empty intent; the pressed button
        // decides which screen next() must find started.
        LogInAndSignUpBtnActivity choice = open(LogInAndSignUpBtnActivity.class, new Intent());
        choice.findViewById(button).performClick();
        return next(choice, screen);
    }

    /** Fills the sign-up form through the app's first screen; the caller presses sign up. */
    private static SignUpActivity signUpForm(String email, String password, String confirm, String number) {
        // The password and its confirmation are passed separately so a test can make them differ;
        // the terms box is ticked as well, so the form is complete apart from what the caller
        // passes.
        SignUpActivity signUp = fromStart(R.id.btn_sign_up_lsb, SignUpActivity.class);
        type(signUp, R.id.edt_first_name, "Ann");
        type(signUp, R.id.edt_last_name, "Driver");
        type(signUp, R.id.edt_email, email);
        type(signUp, R.id.edt_password, password);
        type(signUp, R.id.edt_confirm_pass, confirm);
        type(signUp, R.id.edt_contact_num, number);
        ((CheckBox) signUp.findViewById(R.id.checkbox_terms_condi_sign_up)).setChecked(true);
        return signUp;
    }

    /** Sign-up up to the OTP screen that it opens. */
    private OTPActivity signUp(String email, String number) {
        // The same password twice, so the form passes its own checks and the sign-up request
        // reaches the server.
        SignUpActivity signUp = signUpForm(email, "secret1", "secret1", number);
        signUp.findViewById(R.id.tv_sign_up).performClick();
        // Pressing sign up does not start the next screen at once, so the test waits for a started
        // intent before taking it.
        waitForStart(signUp);
        return next(signUp, OTPActivity.class);
    }

    @Test
    public void signUpShowsTheTermsLinkRegistersStoresTheSessionAndOpensOtpWithTheDriverId() {
        SignUpActivity signUp = signUpForm("signup@account.test", "secret1", "secret1", "8300000301");
        TextView terms = signUp.findViewById(R.id.tv_terms_and_cond);
        Spanned text = (Spanned) terms.getText();
        // Takes the first ClickableSpan in the terms text and checks that exactly the range it
        // covers reads as the link label.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("Terms & Conditions", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        // Clicking the span starts a view intent; getNextStartedActivity removes it from the
        // queue, so the wait below can only be met by the intent that sign up starts.
        link.onClick(terms);
        assertEquals("https://google.com", shadowOf(signUp).getNextStartedActivity().getDataString());

        signUp.findViewById(R.id.tv_sign_up).performClick();
        waitForStart(signUp);
        OTPActivity otp = next(signUp, OTPActivity.class);

        // The id is looked up on the server by email and must match both the intent extra and the
        // stored session.
        int id = server.driverId("signup@account.test");
        // 0 is the default when the extra is missing.
        assertEquals(id, otp.getIntent().getIntExtra("keyDriverId", 0));
        assertEquals(id, MyApp.prefUtill.getDriverId());
        assertEquals("Ann Driver", MyApp.prefUtill.getName());
        assertFalse(MyApp.prefUtill.getAccessToken().isEmpty());
        // Sign-up also sent a code to the typed number.
        assertNotNull(server.lastSmsCode("8300000301"));
    }

    @Test
    public void signUpWithPasswordsThatDifferShowsTheMessageAndCallsNothing() {
        SignUpActivity signUp = signUpForm("differ@account.test", "secret1", "secret2", "8300000302");
        signUp.findViewById(R.id.tv_sign_up).performClick();
        // Runs ButterKnife's re-enabling of clicks, which the end of the test would drop.
        shadowOf(Looper.getMainLooper()).idle();

        // The mismatch shows as an error on the confirmation field, with the app's own string.
        assertEquals(signUp.getString(R.string.conf_pass_not_match),
                ((EditText) signUp.findViewById(R.id.edt_confirm_pass)).getError().toString());
        // No screen was started, and the server has no driver for this email, for which driverId
        // is expected to give 0.
        assertNull(shadowOf(signUp).getNextStartedActivity());
        assertEquals(0, server.driverId("differ@account.test"));
    }

    @Test
    public void wrongCodeShowsTheBackendsMessageResendSendsACodeThatVerifies() {
        OTPActivity otp = signUp("verify@account.test", "8300000401");
        String first = server.lastSmsCode("8300000401");
        // Picks a code that cannot be the one sent: if the server sent "0000", "1111" is typed,
        // otherwise "0000".
        type(otp, R.id.edt_otp, first.equals("0000") ? "1111" : "0000");
        otp.findViewById(R.id.btn_verify_otp).performClick();
        // The refusal shows as a snackbar with the text api_msg_14; the resend below is confirmed
        // with api_msg_15.
        waitForSnackbar(otp, otp.getString(R.string.api_msg_14));

        otp.findViewById(R.id.tv_resend_otp).performClick();
        waitForSnackbar(otp, otp.getString(R.string.api_msg_15));
        // lastSmsCode now gives the code from the resend, which must verify.
        type(otp, R.id.edt_otp, server.lastSmsCode("8300000401"));
        otp.findViewById(R.id.btn_verify_otp).performClick();
        waitForStart(otp);

        // Verifying stores 1 as the verified flag and moves on to SelectServiceType.
        assertEquals(1, MyApp.prefUtill.getDriverVerified());
        assertNotNull(next(otp, SelectServiceType.class));
    }

    @Test
    public void logInByEmailRefusesAWrongPasswordThenStoresTheSessionAndRoutesHome() throws Exception {
        // Creates a driver on the server whose correct password is the second one typed below.
        approvedDriver("login@account.test", "8300000501", 1);
        LoginActivity login = fromStart(R.id.btn_log_in_lsb, LoginActivity.class);
        type(login, R.id.edt_email_login, "login@account.test");
        type(login, R.id.edt_password_login, "wrong1");
        login.findViewById(R.id.btn_login).performClick();
        // A wrong password shows the toast text api_msg_2 and leaves the stored driver id at 0.
        waitFor("the refusal", () -> login.getString(R.string.api_msg_2).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, MyApp.prefUtill.getDriverId());

        // The same screen with the correct password: the stored id, the login type "email" and the
        // HomeActivity intent are checked.
        type(login, R.id.edt_password_login, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        waitForStart(login);

        assertEquals(server.driverId("login@account.test"), MyApp.prefUtill.getDriverId());
        assertEquals("email", MyApp.prefUtill.getLoginType());
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logInRoutesAnUnverifiedDriverToOtpAndOneWithoutAServiceToTheVehicle() throws Exception {
        // Both drivers are registered straight through the app's Retrofit interface, skipping the
        // screens; only the second is verified, with the code sent to its number.
        ApiInterface api = RetrofitClient.getApiInterface();
        api.callRegisterApi("unverified@account.test", "secret1", "Una", 1, "8300000511", "t", 1, "en", "+1", "$").execute();
        RegisterPojo verified = api.callRegisterApi("novehicle@account.test", "secret1", "Nova", 1, "8300000512", "t",
                1, "en", "+1", "$").execute().body();
        api.callVerifyOtpApi(verified.getDriverId(), verified.getAccessToken(), server.lastSmsCode("8300000512")).execute();
        LoginActivity login = fromStart(R.id.btn_log_in_lsb, LoginActivity.class);
        String[] emails = {"unverified@account.test", "novehicle@account.test"};
        // The expected screen for each email in turn: the unverified driver goes to OTPActivity,
        // the verified one without a service to ManageVehicleActivity.
        Class<?>[] screens = {OTPActivity.class, ManageVehicleActivity.class};
        for (int i = 0; i < emails.length; i++) {
            type(login, R.id.edt_email_login, emails[i]);
            type(login, R.id.edt_password_login, "secret1");
            login.findViewById(R.id.btn_login).performClick();
            waitForStart(login);
            // Taking the intent empties the queue, so the next round's waitForStart waits for the
            // intent that round's login starts.
            Intent started = shadowOf(login).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // In both cases the session is stored before the app routes on.
            assertEquals(server.driverId(emails[i]), MyApp.prefUtill.getDriverId());
        }
    }

    /** Answers the sign-in intent that the activity started, as the sign-in service would. */
    private static void signInAnswers(Activity activity, String email, String name, String id) {
        // The intent the sign-in button started; receiveResult hands it back to the activity's
        // result handling with RESULT_OK and the email, name and id extras.
        Intent request = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("email", email).putExtra("name", name).putExtra("id", id));
    }

    @Test
    public void googleLogsInAKnownDriverHomeFacebookSendsANewOneToRequiredInformation() throws Exception {
        // A driver the server already knows logs in by Google and lands on HomeActivity with the
        // login type "google".
        approvedDriver("google@account.test", "8300000601", 1);
        SignUpActivity signUp = fromStart(R.id.btn_sign_up_lsb, SignUpActivity.class);
        signUp.findViewById(R.id.ll_google_login_sign_up).performClick();
        signInAnswers(signUp, "google@account.test", "Gina", "g-601");
        waitForStart(signUp);
        // This consumes the Home intent, so the wait after the Facebook answer only passes on a
        // new one.
        assertEquals(HomeActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
        assertEquals("google", MyApp.prefUtill.getLoginType());
        assertEquals(server.driverId("google@account.test"), MyApp.prefUtill.getDriverId());

        // An email the server has never seen: the app still stores a driver id and the login type
        // "facebook", and asks for the missing details on RequiredInformationActivity.
        signUp.findViewById(R.id.rl_fb_btn_sign_up).performClick();
        signInAnswers(signUp, "facebook@account.test", "Fred", "f-602");
        waitForStart(signUp);
        next(signUp, RequiredInformationActivity.class);
        assertEquals("facebook", MyApp.prefUtill.getLoginType());
        assertEquals(server.driverId("facebook@account.test"), MyApp.prefUtill.getDriverId());
    }

    @Test
    public void requiredInformationSavesTheNumberAndRoutesToVerifyIt() {
        SignUpActivity signUp = fromStart(R.id.btn_sign_up_lsb, SignUpActivity.class);
        signUp.findViewById(R.id.ll_google_login_sign_up).performClick();
        signInAnswers(signUp, "social@account.test", "Sam", "g-701");
        waitForStart(signUp);
        RequiredInformationActivity info = next(signUp, RequiredInformationActivity.class);
        // The email from the sign-in answer is already filled in on the details screen.
        assertEquals("social@account.test", ((EditText) info.findViewById(R.id.edt_email_req_info)).getText().toString());

        type(info, R.id.edt_contact_num_req_info, "8300000701");
        // Submitting the number sends a code to it and opens OTPActivity.
        info.findViewById(R.id.tv_submit_req_info).performClick();
        waitForStart(info);

        assertNotNull(next(info, OTPActivity.class));
        assertNotNull(server.lastSmsCode("8300000701"));
        // Only the last ten characters are compared, so whatever the app stores in front of the
        // typed number is not checked.
        assertEquals("8300000701", MyApp.prefUtill.getContactNum().substring(MyApp.prefUtill.getContactNum().length() - 10));
    }

    @Test
    public void forgotPasswordResetsByCodeLogsInAndOnlyTheNewPasswordWorksAfterwards() throws Exception {
        approvedDriver("forgot@account.test", "8300000801", 1);
        LoginActivity login = fromStart(R.id.btn_log_in_lsb, LoginActivity.class);
        login.findViewById(R.id.tv_forgot_pass_login).performClick();
        // The forgot-password dialog; its positive button sends the number typed into it.
        Dialog request = ShadowDialog.getLatestDialog();
        type(request, R.id.edt_enter_num_FP, "8300000801");
        request.findViewById(R.id.tv_simple_dialog_positive).performClick();
        // Waits until a different dialog is the latest, the one for the code and the new password.
        waitFor("the code dialog", () -> ShadowDialog.getLatestDialog() != request);

        Dialog change = ShadowDialog.getLatestDialog();
        // The code is the one the server recorded for the driver's number.
        type(change, R.id.tiedt_editChangePass_otp, server.lastSmsCode("8300000801"));
        type(change, R.id.tiedt_editChangePass_new, "secret2");
        type(change, R.id.tiedt_editChangePass_confirm, "secret2");
        change.findViewById(R.id.tv_simple_dialog_positive).performClick();
        // Changing the password also logs the driver in and starts HomeActivity.
        waitForStart(login);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(server.driverId("forgot@account.test"), MyApp.prefUtill.getDriverId());

        // After the reset, the old password is refused with the same toast and only the new one
        // logs in.
        type(login, R.id.edt_email_login, "forgot@account.test");
        type(login, R.id.edt_password_login, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        waitFor("the refusal", () -> login.getString(R.string.api_msg_2).equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.edt_password_login, "secret2");
        login.findViewById(R.id.btn_login).performClick();
        waitForStart(login);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutFromTheDrawerRevokesTheTokenClearsAllButThePushTokenAndOpensSplash() throws Exception {
        // Gives the app a push token through the messaging service before login, so the end can
        // check that logout keeps it.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("push-token-9");
        approvedDriver("logout@account.test", "8300000901", 1);
        LoginActivity login = fromStart(R.id.btn_log_in_lsb, LoginActivity.class);
        type(login, R.id.edt_email_login, "logout@account.test");
        type(login, R.id.edt_password_login, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        waitForStart(login);
        HomeActivity home = next(login, HomeActivity.class);
        // The id and token are saved before logout clears them, so the token can be tried
        // afterwards.
        int id = MyApp.prefUtill.getDriverId();
        String token = MyApp.prefUtill.getAccessToken();

        home.findViewById(R.id.ll_nav_logout).performClick();
        // The confirm button of the dialog that the drawer's logout item shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right_simple_dialog).performClick();
        waitFor("splash", () -> {
            // Only peeks at the head of the queue, and accepts it only when it targets
            // SplashActivity.
            Intent started = shadowOf(home).peekNextStartedActivity();
            return started != null && SplashActivity.class.getName().equals(started.getComponent().getClassName());
        });

        // The session is cleared down to the driver id, but the push token survives.
        assertEquals(0, MyApp.prefUtill.getDriverId());
        assertEquals("push-token-9", MyApp.prefUtill.getFirebaseDeviceToken());
        // A second logout with the saved id and token must answer status 4.
        assertEquals(4, RetrofitClient.getApiInterface().callLogoutApi(id, token).execute().body().getStatus());
    }
}
