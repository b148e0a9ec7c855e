/*
 * Drives the app's entry screens under Robolectric and checks both what the screens show and which
 * request paths the server rule recorded. Every test reaches its first screen through the splash
 * screen. Each later activity is built by launch() from the intent the previous screen started, so
 * control passes from screen to screen as in the app. Results are handed back with receiveResult.
 * Accounts a test needs beforehand are made directly through ClientContent calls, each blocking on
 * a one-element boolean array that its callback sets. Assertions then read the server rule and the
 * GarrolinCore and ClientContent singletons.
 */
package com.garrolin.scratch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garrolin.onboarding.OnboardingStaticActivity;
import com.garrolin.scratch.lib.R;
import com.melbevo.garrolin.core.DeepLinkActivity;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.api.responses.PasswordHelperResponse;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.ui.KeyboardView;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.game.ScratchTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** Welcome (guest by ZIP), sign-up, log-in, password jobs and log-out, each from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    /**
     * Shared by registerAccount and the screens that log in or sign up, so the account made
     * beforehand and the one typed on screen match.
     */
    private static final String EMAIL = "pat@example.com";
    /**
     * Nine characters. fieldChecksShowTheirMessagesWithoutAsking uses a three-character password
     * to reach the length message, while this one gets past that check.
     */
    private static final String PASSWORD = "Lucky1234";
    /**
     * Typed into both phone fields, then used as the key for the SMS code the server recorded.
     */
    private static final String PHONE = "2015550123";

    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own server and
     * call list.
     */
    @Rule
    public final RunningServer server = new RunningServer();

    @Test
    public void guestWithZipCodeGoesOnAsGuest() {
        VerifyZipcodeActivity_C welcome = welcome();
        // A fresh install first asks for the location: the dialog's card, a tap target, is its one way on.
        StartTest.waitUntil(() -> location(welcome) != null && location(welcome).getDialog() != null);
        // Looked up again after the wait, because the wait only proved that a fragment with this
        // tag had a dialog.
        DialogFragment location = location(welcome);
        View card = location.getDialog().findViewById(R.id.iv_image_url);
        // The tap target must be at least 48 dp tall. getHeight is in pixels, so 48 is scaled by
        // density: at density 2.0 the card needs 96 px or more.
        assertTrue(card.getHeight() >= 48 * welcome.getResources().getDisplayMetrics().density);
        ScratchTest.tap(card);
        // Tapping the card dismisses the dialog, so no fragment with that tag remains.
        assertNull(location(welcome));
        // It asks for both location permissions, which the manifest declares so a phone can grant them.
        Intent ask = shadowOf(welcome).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        String[] asked = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // List.equals compares element by element, so coarse must be asked before fine, with
        // nothing else requested.
        assertEquals(List.of(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), List.of(asked));
        StartTest.assertDeclared(asked);
        typeZip(welcome, "30301");
        click(welcome, R.id.acbPlayAsAGuest);

        // Either the dashboard or onboarding is accepted as the guest's next screen; this test
        // does not fix which one.
        String next = StartTest.nextStarted(welcome).getComponent().getClassName();
        assertTrue(next, next.equals(DashboardActivity.class.getName()) || next.equals(OnboardingStaticActivity.class.getName()));
        // containsAll ignores order and extra calls; it only requires that both the profile and
        // consent requests were made.
        assertTrue(server.calls().containsAll(List.of("/v1.3/profile.php", "/v1.3/consent.php")));
        // A guest has an app user id but is not registered.
        assertFalse(TextUtils.isEmpty(GarrolinCore.getInstance().getAppUserId()));
        assertFalse(ClientContent.INSTANCE.isRegistered());
    }

    @Test
    public void emailSignUpRegistersTheGuest() {
        VerifyZipcodeActivity_C welcome = welcome();
        typeZip(welcome, "30301");
        click(welcome, R.id.acbPlayWithEmail);
        // The intent is kept because receiveResult below must be given the same intent that
        // started the form.
        Intent form = StartTest.nextStarted(welcome);
        EmailRegistrationActivity registration = launch(form);

        fillRegistration(registration, EMAIL, PASSWORD);
        click(registration, R.id.email_registration_create_account);
        // The form finishes itself after a successful sign-up, and its result code is checked
        // before that code is fed back.
        StartTest.waitUntil(registration::isFinishing);
        assertEquals(EmailRegistrationActivity.RESULT_CODE, shadowOf(registration).getResultCode());
        assertTrue(ClientContent.INSTANCE.isRegistered());

        // The two activities are built separately, so the form's result is handed back to the
        // welcome screen by hand, with no data intent.
        shadowOf(welcome).receiveResult(form, EmailRegistrationActivity.RESULT_CODE, null);
        String next = StartTest.nextStarted(welcome).getComponent().getClassName();
        assertTrue(next, next.equals(DashboardActivity.class.getName()) || next.equals(OnboardingStaticActivity.class.getName()));
    }

    @Test
    public void logInLandsOnDashboardWithTheStoredProfile() {
        // The account exists on the server but is logged out locally, so the welcome screen opens
        // as it would for a new user.
        registerAccount();
        RegisterLoginActivity login = loginPage(welcome());

        logIn(login, EMAIL, PASSWORD);

        assertEquals(DashboardActivity.class.getName(), StartTest.nextStarted(login).getComponent().getClassName());
        assertTrue(ClientContent.INSTANCE.isRegistered());
        // The stored profile carries the e-mail typed at login, and a session token is kept.
        assertEquals(EMAIL, ClientContent.INSTANCE.getUserProfile().getUserEmail());
        assertFalse(TextUtils.isEmpty(GarrolinCore.getInstance().getSessionToken()));
    }

    @Test
    public void forgotPasswordMailsATemporaryPasswordWhoseLinkForcesAChange() {
        registerAccount();
        RegisterLoginActivity login = loginPage(welcome());
        click(login, R.id.forgot_password);
        ForgotPasswordActivity forgot = launch(StartTest.nextStarted(login));

        setText(forgot, R.id.reset_password_email, EMAIL);
        click(forgot, R.id.submit_reset_password);
        // dialog() waits for a fragment with this tag and then for its view, so the title can be
        // read at once.
        Fragment sent = dialog(forgot, "showTitlelessOKDialog");
        assertEquals("We sent a temporary password to " + EMAIL, dialogText(sent, R.id.dialog_title));
        // The server records the temporary password it generated for this e-mail; null would mean
        // no reset request reached it.
        String temp = server.lastTempPassword(EMAIL);
        assertNotNull(temp);
        sent.getView().findViewById(R.id.positive).performClick();
        // Confirming the dialog leaves the reset screen for the login screen.
        assertEquals(RegisterLoginActivity.class.getName(), StartTest.nextStarted(forgot).getComponent().getClassName());

        // The mail's link logs in with the temporary password, which must be changed first.
        Uri link = Uri.parse("https://app.example/login/autologin?login_pkg="
                + Uri.encode("{\"temp_pass\":\"" + temp + "\",\"user_email\":\"" + EMAIL + "\"}"));
        // Only create() runs on the deep-link activity; the test follows the intent it starts from
        // there.
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, link)).create().get();
        RegisterLoginActivity linked = launch(StartTest.nextStarted(deepLink));
        // The login form is already filled from the link, so only the button is pressed.
        click(linked, R.id.login_button);
        assertEquals(PasswordExpiredActivity.class.getName(), StartTest.nextStarted(linked).getComponent().getClassName());
    }

    @Test
    public void expiredPasswordIsChangedWithTheSmsCode() {
        registerAccount();
        // The stored session comes from a temporary password, so the next splash run routes to the
        // expiry screen rather than the dashboard.
        logInWithTemporaryPassword();

        SplashActivity splash = StartTest.launchSplash();
        PasswordExpiredActivity expired = launch(StartTest.nextStarted(splash));
        click(expired, R.id.password_expiration_update_button);
        // The update button opens the change-password screen, which first asks for a phone number.
        Settings_ChangePasswordActivity change = launch(StartTest.nextStarted(expired));
        setText(change, R.id.et_phone_number, PHONE);
        setText(change, R.id.et_confirm_phone_number, PHONE);
        click(change, R.id.submit_sms_number);
        // The password fields appear only once the SMS request has been answered.
        StartTest.waitUntil(() -> change.findViewById(R.id.password_view_container).getVisibility() == View.VISIBLE);

        // The SMS carries a link with the code; it opens the password form with the code filled in.
        Uri link = Uri.parse("https://app.example/smsreset/smssubmit?sms_pkg="
                + Uri.encode("{\"code\":\"" + server.lastSmsCode(PHONE) + "\"}"));
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, link)).create().get();
        Settings_ChangePasswordActivity fromSms = launch(StartTest.nextStarted(deepLink));
        setText(fromSms, R.id.new_password, "Fresh5678");
        setText(fromSms, R.id.confirm_new_password, "Fresh5678");
        click(fromSms, R.id.submit_reset_password);
        // The success dialog has its own tag, different from the reset screen's dialog.
        Fragment done = dialog(fromSms, "showBasicOneButtonDialog");
        assertEquals("Your password has successfully been updated!", dialogText(done, R.id.dialog_title));
        done.getView().findViewById(R.id.positive).performClick();

        assertEquals(DashboardActivity.class.getName(), StartTest.nextStarted(fromSms).getComponent().getClassName());
        // The reset request reached the server under its own path.
        assertTrue(server.calls().contains("/v1.3/password_reset.php"));
        // The flag that forced a change is cleared once the password is updated.
        assertFalse(SharedPreferencesHelper.getPasswordUpdate());
    }

    @Test
    public void facebookAndGoogleSignInEndCancelled() {
        VerifyZipcodeActivity_C welcome = welcome();
        typeZip(welcome, "30301");

        click(welcome, R.id.acbPlayWithFacebook);
        // Each sign-in screen is run to its finish and its result is handed back before the next
        // button is pressed.
        returnResultOf(welcome, StartTest.nextStarted(welcome));
        click(welcome, R.id.acbPlayWithGoogle);
        returnResultOf(welcome, StartTest.nextStarted(welcome));

        // Only the Google failure dialog is looked for. The Facebook attempt is checked only
        // through the assertions below.
        assertEquals("Failed to authenticate with Google", dialogText(dialog(welcome, "DISMISS_ON_PRESS"), R.id.dialog_title));
        assertFalse(welcome.isFinishing());
        // peekNextStartedActivity does not consume the intent; null means neither cancelled
        // sign-in started another screen.
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        // No login request was sent, so neither cancelled sign-in reached the server.
        assertFalse(server.calls().contains("/v1.3/login.php"));
    }

    @Test
    public void logOutClearsTheUserAndReturnsToWelcome() {
        VerifyZipcodeActivity_C welcome = welcome();
        typeZip(welcome, "30301");
        click(welcome, R.id.acbPlayAsAGuest);
        // The started intent is taken off the queue but not launched; the dashboard is built
        // directly below instead.
        StartTest.nextStarted(welcome);
        // Counted before the dashboard starts, so the wait below needs a request made by this
        // dashboard, not one from earlier.
        int opportunityLoads = Collections.frequency(server.calls(), "/v1.3/profile_opportunities.php");
        DashboardActivity dashboard = launch(new Intent(welcome, DashboardActivity.class));
        // The player logs out once the dashboard has loaded: its version update answered, then its opportunities asked.
        StartTest.waitUntil(() -> Collections.frequency(server.calls(), "/v1.3/profile_opportunities.php") > opportunityLoads);

        // The logout dialog is shown directly, and is then found under the tag LogoutUtils
        // exposes.
        LogoutUtils.showLogoutDialog(dashboard, null);
        Fragment confirm = dialog(dashboard, LogoutUtils.TAG);
        confirm.getView().findViewById(R.id.dialog_positive).performClick();

        Intent back = StartTest.nextStarted(dashboard);
        assertEquals(VerifyZipcodeActivity_C.class.getName(), back.getComponent().getClassName());
        // CLEAR_TASK removes the dashboard from the task, so Back cannot return to the logged-out
        // session.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Both the user id and the session token are emptied.
        assertTrue(TextUtils.isEmpty(GarrolinCore.getInstance().getAppUserId()));
        assertTrue(TextUtils.isEmpty(GarrolinCore.getInstance().getSessionToken()));
    }

    @Test
    public void fieldChecksShowTheirMessagesWithoutAsking() {
        VerifyZipcodeActivity_C welcome = welcome();
        // Four digits, where the valid ZIP used elsewhere has five, so the not-valid label shows.
        typeZip(welcome, "3030");
        click(welcome, R.id.acbPlayAsAGuest);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.actvZipCodeNotValid).getVisibility());

        // The sign-up form is built straight from an intent, not reached through the welcome
        // screen.
        EmailRegistrationActivity registration = launch(new Intent(welcome, EmailRegistrationActivity.class));
        TextView error = registration.findViewById(R.id.email_registration_error_message);
        // An empty e-mail gives the required-field message first.
        fillRegistration(registration, "", PASSWORD);
        click(registration, R.id.email_registration_create_account);
        assertEquals(registration.getString(R.string.required_field), error.getText().toString());
        // An address with no @ gives the invalid-address text.
        setText(registration, R.id.email_registration_email, "pat.example.com");
        click(registration, R.id.email_registration_create_account);
        assertEquals("INVALID EMAIL ADDRESS", error.getText().toString());
        setText(registration, R.id.email_registration_email, EMAIL);
        // A three-character password gives the length message.
        setText(registration, R.id.email_registration_password, "Lu1");
        setText(registration, R.id.email_registration_confirm_password, "Lu1");
        click(registration, R.id.email_registration_create_account);
        assertEquals(registration.getString(R.string.password_length), error.getText().toString());
        // Position 0 is the spinner's prompt rather than a gender, so the gender error shows.
        selectGender(registration, 0);
        click(registration, R.id.email_registration_create_account);
        assertEquals(View.VISIBLE, registration.findViewById(R.id.email_registration_gender_error).getVisibility());

        // Only the onload request reached the server. Equality with a one-element list also proves
        // that no check above sent anything.
        assertEquals(List.of("/v1.3/app_onload.php"), server.calls());
    }

    @Test
    public void signUpOnTheLogInScreenIsRefusedWithoutAGender() {
        RegisterLoginActivity login = loginPage(welcome());
        // A guest is made after the login screen is up, so the sign-up on this screen acts on an
        // existing guest.
        createGuest();
        // The sign-up fields filled next belong to this same activity, so the test never leaves
        // the login screen.
        click(login, R.id.login_back);
        click(login, R.id.email_sign_up);
        setText(login, R.id.email_registration_first, "Pat");
        setText(login, R.id.email_registration_last, "Lee");
        setText(login, R.id.email_registration_email, EMAIL);
        setText(login, R.id.email_registration_password, PASSWORD);
        setText(login, R.id.email_registration_confirm_password, PASSWORD);

        click(login, R.id.email_registration_create_account); // the gender left at "Select Gender"

        assertEquals(View.VISIBLE, login.findViewById(R.id.email_registration_gender_error).getVisibility());
        // The call list is given as the failure message, to show what was sent instead.
        assertFalse(server.calls().toString(), server.calls().contains("/v1.3/profileupdate.php"));
    }

    @Test
    public void serverRefusalsShowTheServersMessage() {
        registerAccount();
        RegisterLoginActivity login = loginPage(welcome());
        logIn(login, EMAIL, "Wrong1234");
        TextView loginError = login.findViewById(R.id.login_error_message);
        StartTest.waitUntil(() -> loginError.getVisibility() == View.VISIBLE);
        // The text shown is the server's refusal message.
        assertEquals("Invalid e-mail or password", loginError.getText().toString());

        // A fresh guest for the registration below. Its e-mail is already taken by the account
        // registerAccount made.
        createGuest();
        EmailRegistrationActivity registration = launch(new Intent(login, EmailRegistrationActivity.class));
        fillRegistration(registration, EMAIL, PASSWORD);
        click(registration, R.id.email_registration_create_account);
        TextView error = registration.findViewById(R.id.email_registration_error_message);
        StartTest.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("An account with this e-mail address already exists", error.getText().toString());
        // A refused sign-up leaves the form open for another try.
        assertFalse(registration.isFinishing());
    }

    // region helpers

    /** The launcher, then the splash, which opens the welcome screen for a new user. */
    private static VerifyZipcodeActivity_C welcome() {
        SplashActivity splash = StartTest.launchSplash();
        return launch(StartTest.nextStarted(splash));
    }

    /**
     * Follows the welcome screen's played-before link and checks that the login part of the screen
     * is the one showing.
     */
    private static RegisterLoginActivity loginPage(VerifyZipcodeActivity_C welcome) {
        click(welcome, R.id.actvPlayedBeforeLogIn);
        RegisterLoginActivity login = launch(StartTest.nextStarted(welcome));
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_container).getVisibility());
        return login;
    }

    /**
     * Fills both fields and presses login; callers then check the next screen or the error text.
     */
    private static void logIn(RegisterLoginActivity login, String email, String password) {
        setText(login, R.id.username, email);
        setText(login, R.id.password, password);
        click(login, R.id.login_button);
    }

    /**
     * Unchecked cast: the caller's declared type must match the class named in the intent, or a
     * ClassCastException follows at the call site.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T launch(Intent intent) {
        try {
            // The class comes from the intent's component, so the intent must be explicit. An
            // implicit intent has a null component and throws a NullPointerException.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, postCreate, resume and visible, so views are laid out
            // when it returns.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    /** Runs a started screen (here the sign-in stand-ins) and hands its result back to the caller. */
    private static void returnResultOf(Activity caller, Intent started) {
        Activity screen = launch(started);
        StartTest.waitUntil(screen::isFinishing);
        // The finished screen's code and data go back together with the same intent that started
        // it.
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        StartTest.waitUntil(() -> true);
    }

    /**
     * Presses the on-screen keypad one digit at a time. A digit with no key makes key() return
     * null, and the click then throws.
     */
    private static void typeZip(VerifyZipcodeActivity_C welcome, String digits) {
        KeyboardView keyboard = welcome.findViewById(R.id.keyboardView);
        for (char c : digits.toCharArray()) {
            key(keyboard, String.valueOf(c)).performClick();
        }
        // The entry field must show exactly the digits typed, with nothing dropped or doubled.
        assertEquals(digits, ((TextView) welcome.findViewById(R.id.actvEnterZip)).getText().toString());
    }

    /**
     * Depth-first search for a leaf TextView whose text equals the label. A nested group is
     * searched fully before its later siblings, and the first match is returned, or null.
     */
    private static View key(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                View found = key((ViewGroup) child, label);
                if (found != null) return found;
            } else if (child instanceof TextView && label.contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        return null;
    }

    private static void fillRegistration(EmailRegistrationActivity registration, String email, String password) {
        setText(registration, R.id.email_registration_first, "Pat");
        setText(registration, R.id.email_registration_last, "Lee");
        // Position 2 is a real gender; position 0 is the prompt that triggers the gender error.
        selectGender(registration, 2);
        setText(registration, R.id.email_registration_email, email);
        setText(registration, R.id.email_registration_password, password);
        setText(registration, R.id.email_registration_confirm_password, password);
    }

    private static void selectGender(Activity activity, int position) {
        Spinner gender = activity.findViewById(R.id.email_registration_gender);
        // setSelection may apply later, so the wait below confirms the spinner reports the
        // position.
        gender.setSelection(position);
        StartTest.waitUntil(() -> gender.getSelectedItemPosition() == position);
    }

    private static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * performClick returns false when no click listener ran, so an unwired button fails here.
     */
    private static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        // waitUntil is given a condition that is already true, so after each click only what
        // waitUntil does before its first check runs.
        StartTest.waitUntil(() -> true);
    }

    /**
     * Two waits are needed because a fragment can be added before its view is created, and
     * dialogText reads the view.
     */
    private static Fragment dialog(Activity activity, String tag) {
        StartTest.waitUntil(() -> ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag) != null);
        Fragment dialog = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        StartTest.waitUntil(() -> dialog.getView() != null);
        return dialog;
    }

    /**
     * Found by tag, so it returns null once the dialog is dismissed, as the guest test relies on.
     */
    private static DialogFragment location(FragmentActivity welcome) {
        return (DialogFragment) welcome.getSupportFragmentManager().findFragmentByTag("ImageViewDialogFragment");
    }

    private static String dialogText(Fragment dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    /** A guest made by the app's own profile.php call, as the welcome screen makes it. */
    private static void createGuest() {
        // A one-element array lets the callback set a flag that the lambda reads, since captured
        // locals must be effectively final.
        final boolean[] done = {false};
        // Uses the same ZIP the tests type on the keypad.
        ClientContent.INSTANCE.generateTemporaryUser("30301", null, null, callback(done));
        StartTest.waitUntil(() -> done[0]);
    }

    /** A registered account made with the app's own calls, then logged out as on a fresh install. */
    private static void registerAccount() {
        createGuest();
        final boolean[] done = {false};
        ClientContent.INSTANCE.registerViaEmail("Pat", "Lee", EMAIL, PASSWORD, ClientContent.Genders.FEMALE, "", callback(done));
        StartTest.waitUntil(() -> done[0]);
        // Logging out after registering leaves the account only on the server.
        GarrolinCore.getInstance().logout();
    }

    /** Asks for a temporary password and logs in with it, leaving the stored session that must change it. */
    private void logInWithTemporaryPassword() {
        // Not static, because it reads the server rule's recorded password.
        final boolean[] sent = {false};
        ClientContent.INSTANCE.sendForgotPasswordEmail(EMAIL, new NetworkCallback<PasswordHelperResponse>() {
            @Override
            public void onSuccess(PasswordHelperResponse result) {
                sent[0] = true;
            }

            @Override
            public void onFailure(NetworkError error) {
                // A failed reset request fails the test with the server's message.
                throw new AssertionError(error.mNetworkErrorMessage);
            }
        });
        StartTest.waitUntil(() -> sent[0]);
        final boolean[] done = {false};
        // The temporary password is read only after the reset request has succeeded, so the server
        // has recorded it.
        ClientContent.INSTANCE.login(EMAIL, server.lastTempPassword(EMAIL), callback(done));
        StartTest.waitUntil(() -> done[0]);
    }

    /**
     * Shared by the setup calls: success sets the flag, and failure throws an AssertionError
     * carrying the server's message.
     */
    private static NetworkCallback<UserProfileEntity> callback(boolean[] done) {
        return new NetworkCallback<UserProfileEntity>() {
            @Override
            public void onSuccess(UserProfileEntity result) {
                done[0] = true;
            }

            @Override
            public void onFailure(NetworkError error) {
                throw new AssertionError(error.mNetworkErrorMessage);
            }
        };
    }

    // endregion
}
