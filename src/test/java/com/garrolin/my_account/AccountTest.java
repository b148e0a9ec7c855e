package com.garrolin.my_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.my_account.settings.SettingsActivity;
import com.garrolin.scratch.DashboardActivity;
import com.garrolin.scratch.DashboardFragment;
import com.garrolin.scratch.DataDialog;
import com.garrolin.scratch.ForgotPasswordActivity;
import com.garrolin.scratch.FragmentsEnum;
import com.garrolin.scratch.FriendsFragment;
import com.garrolin.scratch.RegisterLoginActivity;
import com.garrolin.scratch.Settings_NotificationsActivity;
import com.garrolin.scratch.StartTest;
import com.garrolin.scratch.WebViewActivity;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.RunningServer;
import com.garrolin.standin.StandInServer;
import com.melbevo.garrolin.game.ScratchTest;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.api.responses.ConfirmGameResultResponse;
import com.melbevo.garrolin.core.core.api.responses.GetGameResultResponse;
import com.melbevo.garrolin.core.core.api.responses.PushSettingsResponse;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.models.NotificationSetting;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * My account (menu and circle) and the settings screens, each reached from the dashboard's profile icon; the
 * settings tests whose controls must be reached on screen run in landscape, as the phone is held after the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * registeredUser registers this e-mail and password. confirmPassword and the login checks type
     * them again, so all of them must stay in step.
     */
    private static final String EMAIL = "ann@example.com";
    private static final String PASSWORD = "Secret123";
    /** A number the app's phone check takes (the phone library's US example). */
    private static final String PHONE = "2015550123";
    /**
     * The rule's server records each request path in calls(), keeps the texted codes for
     * lastSmsCode, and can be told the next scratch outcome.
     */
    @Rule
    public final RunningServer server = new RunningServer();
    /** This test's server, named in a timeout's message with the calls it got. */
    private static StandInServer current;

    /**
     * This runs before each test, so the static helpers see this test's server.
     */
    @Before
    public void startServer() throws Exception {
        // Copied into a static field because waitUntil is static and cannot reach the instance
        // rule. Without it, a timeout would list the previous test's calls or fail on null.
        current = server;
    }

    @Test
    public void myAccountShowsTheServerMenuAndOpensItsEntries() {
        registeredUser();
        DashboardActivity dash = dashboard();
        MyAccountFragment account = openMyAccount(dash);

        RecyclerView menu = account.requireView().findViewById(R.id.account_section_recycler_view);
        // The menu's rows arrive asynchronously, so the count is awaited rather than read at once.
        waitUntil(() -> menu.getAdapter().getItemCount() == 8);
        assertEquals("Get Gift Cards", ((CircleTextView) row(menu, 0).findViewById(R.id.ma_text_area)).getText().toString());
        // Row 4 is clicked on its circle image, the part of the row that reacts, and it opens the
        // friends screen in the dashboard's content frame.
        row(menu, 4).findViewById(R.id.ma_circle_area_image).performClick();
        waitUntil(() -> content(dash) instanceof FriendsFragment);

        // openSettingsIntent opens My account again and clicks row 7. The started intent must name
        // SettingsActivity.
        assertEquals(SettingsActivity.class.getName(), openSettingsIntent(dash).getComponent().getClassName());
    }

    @Test
    public void profileEditIsSavedOnTheServer() {
        registeredUser();
        SettingsActivity settings = openSettings();
        // The settings activity starts on the profile view, whose first name fills in only after
        // the server answers.
        waitUntil(() -> "Ann".equals(text(settings, R.id.first_name_edit_text)));
        // This switches to the edit form. Its field is awaited separately because the form is a
        // different view.
        settings.findViewById(R.id.profile_goto_next_step).performClick();
        waitUntil(() -> "Ann".equals(text(settings, R.id.se_first_name_edit)));

        ((TextView) settings.findViewById(R.id.se_first_name_edit)).setText("Anna");
        settings.findViewById(R.id.settings_save_btn).performClick();
        // Saving does not send the change directly; it shows a password confirmation dialog, and
        // the update goes out only after that is submitted.
        confirmPassword(settings, PASSWORD);

        // Success is seen when the screen returns to the profile view and shows the new name
        // there.
        waitUntil(() -> nav(settings).getCurrentDestination().getId() == R.id.settingsMyProfileFragment
                && "Anna".equals(text(settings, R.id.first_name_edit_text)));
        // The name is read back from the server, independent of what the screen shows.
        assertEquals("Anna", serverProfile().getFirstName());
    }

    @Test
    public void profileEditRefusesEmptyFieldsBadDatesAndAWrongPassword() {
        registeredUser();
        SettingsActivity settings = openSettings();
        waitUntil(() -> "Ann".equals(text(settings, R.id.first_name_edit_text)));
        settings.findViewById(R.id.profile_goto_next_step).performClick();
        waitUntil(() -> "Ann".equals(text(settings, R.id.se_first_name_edit)));

        long updates = server.calls().stream().filter("/v1.3/profileupdate.php"::equals).count();
        ((TextView) settings.findViewById(R.id.se_first_name_edit)).setText("");
        settings.findViewById(R.id.settings_save_btn).performClick();
        assertEquals("This field is required.", text(settings, R.id.se_error_message));

        ((TextView) settings.findViewById(R.id.se_first_name_edit)).setText("Anna");
        ((TextView) settings.findViewById(R.id.se_dob_name_edit)).setText("1");
        settings.findViewById(R.id.settings_save_btn).performClick();
        // A one-character birthday such as "1" fails the format check on the client.
        assertEquals("Invalid format.", text(settings, R.id.se_error_message));
        assertEquals(updates, server.calls().stream().filter("/v1.3/profileupdate.php"::equals).count());

        ((TextView) settings.findViewById(R.id.se_dob_name_edit)).setText("01/02");
        settings.findViewById(R.id.settings_save_btn).performClick();
        confirmPassword(settings, "Wrong1234");
        waitUntil(() -> "Invalid e-mail or password".equals(text(settings, R.id.se_error_message)));
        // The refused save leaves the stored first name unchanged.
        assertEquals("Ann", serverProfile().getFirstName());
    }

    @Test
    public void profileEditTakesABirthdayTypedWithADot() {
        registeredUser();
        SettingsActivity settings = openSettings();
        waitUntil(() -> "Ann".equals(text(settings, R.id.first_name_edit_text)));
        settings.findViewById(R.id.profile_goto_next_step).performClick();
        waitUntil(() -> "Ann".equals(text(settings, R.id.se_first_name_edit)));

        TextView birthday = settings.findViewById(R.id.se_dob_name_edit);
        // Focus is given first, as a user typing into the field would have it.
        birthday.requestFocus();
        birthday.setText("12.05");
        // The field rewrites the dot as a slash as soon as the text is set, so "12.05" reads back
        // as "12/05".
        assertEquals("12/05", birthday.getText().toString());
    }

    @Test
    public void manageContactEditIsSavedOnTheServer() {
        registeredUser();
        SettingsActivity settings = openSettings();
        // Position 1 of the settings menu is Manage contact.
        menuItem(settings, 1);
        waitUntil(() -> nav(settings).getCurrentDestination().getId() == R.id.settingsManageContactFragment);
        settings.findViewById(R.id.profile_goto_next_step).performClick();
        // The e-mail field prefills with the address registeredUser registered, which shows the
        // edit form has loaded.
        waitUntil(() -> EMAIL.equals(text(settings, R.id.mce_email_edit)));

        ((TextView) settings.findViewById(R.id.mce_phone_edit)).setText(PHONE);
        ((TextView) settings.findViewById(R.id.mce_city_edit)).setText("Springfield");
        ((TextView) settings.findViewById(R.id.mce_zipcode_edit)).setText("62701");
        settings.findViewById(R.id.settings_mce_save_btn).performClick();
        // As with the profile, the contact save goes through the password confirmation dialog.
        confirmPassword(settings, PASSWORD);

        waitUntil(() -> nav(settings).getCurrentDestination().getId() == R.id.settingsManageContactFragment);
        // Each edited field is checked on the server's copy of the profile, not on the screen.
        UserProfileEntity profile = serverProfile();
        assertEquals(PHONE, profile.getContactNumber());
        assertEquals("Springfield", profile.getCity());
        assertEquals("62701", profile.getZip());
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi")
    public void passwordIsChangedWithTheTextedCode() {
        registeredUser();
        SettingsActivity settings = openPasswordScreen();
        // The qualifiers give a 640 by 360 dp landscape screen. assertReachable checks that the
        // submit button can be reached there.
        StartTest.assertReachable(settings.findViewById(R.id.submit_reset_password));

        // The server records the code it texted to the number, so the test types the real code.
        enterNewPassword(settings, server.lastSmsCode(PHONE), "Better456");
        waitUntil(() -> settings.findViewById(R.id.fl_success_message).getVisibility() == View.VISIBLE);
        StartTest.assertReachable(((android.view.ViewGroup) settings.findViewById(R.id.fl_success_message)).getChildAt(0));

        // Logging in with the new password must succeed; await fails the test on any failure
        // callback.
        AccountTest.<UserProfileEntity>await(cb -> ClientContent.INSTANCE.login(EMAIL, "Better456", cb));
    }

    @Test
    public void passwordChangeRefusesAWeakPasswordAndAWrongCode() {
        registeredUser();
        SettingsActivity settings = openPasswordScreen();

        enterNewPassword(settings, server.lastSmsCode(PHONE), "weak");
        // A password of four characters is refused on the client with an inline error on the
        // field.
        assertEquals("Must be at least 8 characters", String.valueOf(((TextView) settings.findViewById(R.id.et_new_password)).getError()));

        // This always picks a code that differs from the texted one. If the server sent "000000",
        // "111111" is typed; otherwise "000000" is.
        enterNewPassword(settings, "000000".equals(server.lastSmsCode(PHONE)) ? "111111" : "000000", "Better456");
        // The refusal shows up in a dialog, so dialogText is searched rather than a single view.
        waitUntil(() -> dialogText(settings).contains("The code you entered is not correct"));
        // The old password still opens the account.
        AccountTest.<UserProfileEntity>await(cb -> ClientContent.INSTANCE.login(EMAIL, PASSWORD, cb));
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi")
    public void legalPagesAndDataRequestsAreRecordedOnce() {
        registeredUser();
        SettingsActivity settings = openSettings();
        // Position 4 of the settings menu is the legal screen.
        menuItem(settings, 4);
        waitUntil(() -> nav(settings).getCurrentDestination().getId() == R.id.settingsLegalFragment);

        StartTest.assertReachable(settings.findViewById(R.id.settings_legal_privacy));
        settings.findViewById(R.id.settings_legal_privacy).performClick();
        // Robolectric records the started intent instead of opening the page, so the test builds
        // the page from that intent itself.
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The policy is the stand-in server's page (the privacy_policy_url setting), not an outside site.
        WebViewActivity policy = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // The web view is awaited because the page may set up its layout after setup() returns.
        waitUntil(() -> policy.findViewById(R.id.assets_webview) != null);
        assertEquals(server.getBaseUrl() + "/privacy-policy", shadowOf((WebView) policy.findViewById(R.id.assets_webview)).getLastLoadedUrl());
        // Its bar: the page's title, and a back that leaves the page; no VIP badge, which nothing here answers.
        StartTest.assertReachable(policy.findViewById(R.id.action_bar_title));
        assertEquals("Privacy Policy", text(policy, R.id.action_bar_title));
        assertFalse(policy.findViewById(R.id.my_account_vip_image_view).isShown());
        StartTest.assertReachable(policy.findViewById(R.id.action_bar_back_button));
        policy.findViewById(R.id.action_bar_back_button).performClick();
        // The back button finishes the page's activity rather than navigating within it.
        assertTrue(policy.isFinishing());

        // Do not sell: the California rights checkbox, submitted.
        settings.findViewById(R.id.settings_legal_data).performClick();
        click(settings, R.id.california_rights);
        click(settings, R.id.custom_checkbox);
        click(settings, R.id.base_positive_button);
        // The do-not-sell flag is polled on the server until the submission lands.
        waitUntil(() -> serverProfile().getDoNotSell());

        // A copy of my data, asked for twice: the second answer names the first request.
        for (String expected : new String[]{"was received", "We already have your request"}) {
            // The previous answer's dialogs are closed first so that dialogView's newest dialog is
            // the freshly opened one.
            closeDialogs(settings);
            settings.findViewById(R.id.settings_legal_data).performClick();
            click(settings, R.id.request_my_data);
            ((TextView) dialogView(settings, R.id.custom_edit_text)).setText("REQUEST MY DATA");
            click(settings, R.id.base_positive_button);
            waitUntil(() -> dialogText(settings).contains(expected));
        }

        // Delete my data: the warning, then the typed confirmation.
        closeDialogs(settings);
        settings.findViewById(R.id.settings_legal_data).performClick();
        click(settings, R.id.tv_delete_my_data);
        // The first positive button accepts the warning; the second, after the typed phrase,
        // confirms the deletion.
        click(settings, R.id.base_positive_button);
        ((TextView) dialogView(settings, R.id.custom_edit_text)).setText("DELETE DATA");
        click(settings, R.id.base_positive_button);
        waitUntil(() -> dialogText(settings).contains("Your data will be deleted."));
        // Exactly one deletion request must reach the server for the whole flow.
        assertEquals(1, server.calls().stream().filter("/v1.3/profile_rtbf.php"::equals).count());
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi")
    public void cancelOnTheCaliforniaRightsDialogGoesBackToTheDataOptions() {
        registeredUser();
        SettingsActivity settings = openSettings();
        menuItem(settings, 4);
        waitUntil(() -> nav(settings).getCurrentDestination().getId() == R.id.settingsLegalFragment);

        settings.findViewById(R.id.settings_legal_data).performClick();
        click(settings, R.id.california_rights);
        click(settings, R.id.base_negative_button);
        // After cancelling, exactly one dialog remains showing, and it is the data options dialog.
        waitUntil(() -> dialogs(settings).size() == 1 && dialogs(settings).get(0) instanceof DataDialog);
        // Cancelling must not set the flag on the server.
        assertFalse(serverProfile().getDoNotSell());
    }

    @Test
    public void accountHistoryListsTheAwardsTheBankWasCredited() {
        registeredUser();
        // The game id joins "U", the app's user id and the game number, e.g. user 42 gives
        // "U42-2001".
        String opp = "U" + GarrolinCore.getInstance().getAppUserId() + "-2001";
        // The server is told the next scratch wins. Getting and then confirming the result credits
        // the award that the history should list.
        server.setNextScratchOutcome(true);
        AccountTest.<GetGameResultResponse>await(cb -> ClientContent.INSTANCE.getGetGameResult(opp, "2001", cb));
        AccountTest.<ConfirmGameResultResponse>await(cb -> ClientContent.INSTANCE.getConfirmGameResult(opp, "2001", cb));

        SettingsActivity settings = openSettings();
        menuItem(settings, 3);
        // Position 3 of the settings menu is the account history list.
        ListView list = settings.findViewById(R.id.lvAccountHistory);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The row is built directly from the adapter, so no layout or scrolling of the list is
        // needed.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("25 Tokens", ((TextView) row.findViewById(R.id.reward_value)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi")
    public void guestSettingsOfferRegistration() {
        // Only a guest is made here, with no registration, so settings shows the guest variant.
        AccountTest.<UserProfileEntity>await(cb -> ClientContent.INSTANCE.generateTemporaryUser(null, null, null, cb));
        SettingsActivity settings = openSettings();
        // A guest's settings open on the account history, and position 0 of the menu then leads to
        // registration.
        waitUntil(() -> nav(settings).getCurrentDestination().getId() == R.id.settingsAccountHistoryFragment);
        menuItem(settings, 0);
        waitUntil(() -> nav(settings).getCurrentDestination().getId() == R.id.settingsRegisterFragment);
        StartTest.assertReachable(settings.findViewById(R.id.settings_register_btn));
        settings.findViewById(R.id.settings_register_btn).performClick();
        Intent register = shadowOf(settings).getNextStartedActivity();
        assertEquals(RegisterLoginActivity.class.getName(), register.getComponent().getClassName());

        // Each choice lies on screen, and so do the log-in form's controls, Forgot password's and the e-mail form's.
        RegisterLoginActivity choices = Robolectric.buildActivity(RegisterLoginActivity.class, register).setup().get();
        for (int id : new int[]{R.id.facebook_sign_up, R.id.google_sign_up, R.id.email_sign_up, R.id.sign_in, R.id.terms_textview, R.id.privacy_textview}) {
            StartTest.assertReachable(choices.findViewById(id));
        }
        // Tapping Sign in switches the same activity to the log-in form.
        ScratchTest.tap(choices.findViewById(R.id.sign_in));
        for (int id : new int[]{R.id.login_button, R.id.forgot_password, R.id.fb_login_button, R.id.gp_login_button, R.id.login_back}) {
            StartTest.assertReachable(choices.findViewById(id));
        }
        ScratchTest.tap(choices.findViewById(R.id.forgot_password));
        // Forgot password starts its own activity, which is built from the recorded intent.
        Activity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, shadowOf(choices).getNextStartedActivity()).setup().get();
        StartTest.assertReachable(forgot.findViewById(R.id.submit_reset_password));
        // Back returns to the choices so the e-mail sign-up can be tapped next.
        ScratchTest.tap(choices.findViewById(R.id.login_back));
        ScratchTest.tap(choices.findViewById(R.id.email_sign_up));
        StartTest.assertReachable(choices.findViewById(R.id.email_registration_create_account));
    }

    @Test
    public void notificationSettingsLoadFromTheServerAndAreSavedThere() {
        registeredUser();
        // Nothing in the app opens this screen: it is started as the manifest declares it.
        Settings_NotificationsActivity screen = Robolectric.buildActivity(Settings_NotificationsActivity.class).setup().get();
        LinearLayout list = screen.findViewById(R.id.notification_settings_container);
        // The five rows appear only after the server's settings load.
        waitUntil(() -> list.getChildCount() == 5);
        // The rows are switches in server order; index 2 is the nightly reminder, which the server
        // has on.
        CompoundButton nightly = (CompoundButton) list.getChildAt(2);
        assertEquals("Nightly reminders", nightly.getText().toString());
        assertTrue(nightly.isChecked());

        // Unticking a reminder unticks its group; ticking the other group clears the first group's reminders.
        nightly.performClick();
        assertFalse(((CompoundButton) list.getChildAt(0)).isChecked());
        list.getChildAt(4).performClick();
        assertFalse(((CompoundButton) list.getChildAt(1)).isChecked());
        // Saving answers with a dialog; the saved state is then read back from the server.
        screen.findViewById(R.id.notification_save).performClick();

        waitUntil(() -> dialogText(screen).contains("Your notification settings have been updated"));
        List<NotificationSetting> kept = new ArrayList<>();
        // The call fills kept with the stored settings, in the same order as the screen's rows.
        AccountTest.<PushSettingsResponse>await(cb -> ClientContent.INSTANCE.getNotificationSettings(kept, cb));
        assertEquals("Nightly", kept.get(2).getVariableName());
        assertFalse(kept.get(2).getState());
        // Row 4, ticked on screen, must be stored as on.
        assertTrue(kept.get(4).getState());
    }

    // region helpers

    /** A guest made by the app's own profile.php call, then registered with e-mail and password. */
    public static void registeredUser() {
        // The guest must exist before registration, since registerViaEmail works on the current
        // user.
        AccountTest.<UserProfileEntity>await(cb -> ClientContent.INSTANCE.generateTemporaryUser(null, null, null, cb));
        // Gender and the "01/02" birthday are fixed values; the tests expect the first name "Ann"
        // and the e-mail above.
        AccountTest.<UserProfileEntity>await(cb -> ClientContent.INSTANCE.registerViaEmail("Ann", "Lee", EMAIL, PASSWORD, ClientContent.Genders.FEMALE, "01/02", cb));
    }

    /** The dashboard the launcher's splash starts for the stored user (ids cleared as in a new process). */
    private static DashboardActivity dashboard() {
        SharedPreferencesHelper.putStaticOnboardingCompleted(true);
        GarrolinCore.clearUserId();
        GarrolinCore.clearSessionToken();
        GarrolinCore.clearRefreshToken();
        // nextStarted returns the intent that the splash started for the stored user.
        Intent intent = StartTest.nextStarted(StartTest.launchSplash());
        assertEquals(DashboardActivity.class.getName(), intent.getComponent().getClassName());
        DashboardActivity dash = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        // Both the fragment and its view are awaited, since the fragment can be attached before
        // its view exists.
        waitUntil(() -> content(dash) instanceof DashboardFragment && content(dash).getView() != null);
        return dash;
    }

    /** What the action bar's profile icon does. */
    private static MyAccountFragment openMyAccount(DashboardActivity dash) {
        // The fragment is loaded directly with an empty bundle, the same call the profile icon
        // leads to.
        dash.loadFragment(new Bundle(), FragmentsEnum.MY_ACCOUNT);
        waitUntil(() -> content(dash) instanceof MyAccountFragment && content(dash).getView() != null);
        return (MyAccountFragment) content(dash);
    }

    /** Dashboard, profile icon, the Settings entry of My account's menu. */
    private static Intent openSettingsIntent(DashboardActivity dash) {
        RecyclerView menu = openMyAccount(dash).requireView().findViewById(R.id.account_section_recycler_view);
        waitUntil(() -> menu.getAdapter().getItemCount() == 8);
        // Row 7 of My account's menu is Settings. The activity is not built here; only its intent
        // is returned.
        row(menu, 7).findViewById(R.id.ma_circle_area_image).performClick();
        return shadowOf(dash).getNextStartedActivity();
    }

    private static SettingsActivity openSettings() {
        Intent intent = openSettingsIntent(dashboard());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // The nav host's start destination is set after setup, so the graph is awaited before any
        // test reads its current destination.
        waitUntil(() -> nav(settings).getCurrentDestination() != null);
        return settings;
    }

    /** Change password: a texted code asked for the user's phone number. */
    private SettingsActivity openPasswordScreen() {
        SettingsActivity settings = openSettings();
        menuItem(settings, 2);
        // Position 2 of the settings menu is Change password.
        waitUntil(() -> nav(settings).getCurrentDestination().getId() == R.id.settingsChangePasswordFragment);
        ((TextView) settings.findViewById(R.id.et_phone_number)).setText(PHONE);
        ((TextView) settings.findViewById(R.id.et_confirm_phone_number)).setText(PHONE);
        settings.findViewById(R.id.submit_sms_number).performClick();
        // The password fields appear only after the server accepts the number and texts a code.
        waitUntil(() -> settings.findViewById(R.id.password_view_container).getVisibility() == View.VISIBLE);
        // A null here means no code was recorded for the number, and the tests that follow could
        // not type one.
        assertNotNull(server.lastSmsCode(PHONE));
        return settings;
    }

    /**
     * This helper only fills the fields and clicks; callers wait for whatever result they expect.
     */
    private static void enterNewPassword(Activity settings, String code, String password) {
        ((TextView) settings.findViewById(R.id.sms_code)).setText(code);
        ((TextView) settings.findViewById(R.id.et_new_password)).setText(password);
        ((TextView) settings.findViewById(R.id.et_confirm_new_password)).setText(password);
        settings.findViewById(R.id.submit_reset_password).performClick();
    }

    /** A row of the grid, scrolled into view. */
    private static View row(RecyclerView grid, int position) {
        // A recycler lays out only visible rows, so the position is scrolled to and its holder
        // awaited before use.
        grid.scrollToPosition(position);
        waitUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void menuItem(SettingsActivity settings, int position) {
        RecyclerView menu = settings.findViewById(R.id.settings_menu);
        // The holder is null until the menu has bound that row.
        waitUntil(() -> menu.findViewHolderForAdapterPosition(position) != null);
        menu.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.settings_menu_item).performClick();
        // The condition already holds; the call only lets StartTest.waitUntil run once after the
        // click.
        waitUntil(() -> true);
    }

    /** The password confirmation dialog of the edit screens. */
    private static void confirmPassword(FragmentActivity activity, String password) {
        // The confirmation dialog is found by its fragment tag, "showDialog", and awaited because
        // it opens asynchronously after the save click.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("showDialog") != null);
        // The fields live in the dialog's own window, so they are searched in its decor view, not
        // in the activity's.
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("showDialog")).getDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.email_confirmation)).setText(EMAIL);
        ((TextView) dialog.findViewById(R.id.password_confirmation)).setText(password);
        dialog.findViewById(R.id.submit_button).performClick();
    }

    private static UserProfileEntity serverProfile() {
        // The profile is fetched from the server, giving the tests the stored state rather than
        // the screen's.
        return AccountTest.<UserProfileEntity>await(cb -> ClientContent.INSTANCE.getSecureTemporaryUser(cb));
    }

    private static NavController nav(SettingsActivity settings) {
        return Navigation.findNavController(settings, R.id.settings_nav_host_fragment);
    }

    private static Fragment content(DashboardActivity dash) {
        // The content frame id comes from the scratch module's R, not the lib R used elsewhere in
        // this class.
        return dash.getSupportFragmentManager().findFragmentById(com.garrolin.scratch.R.id.content_frame);
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // This returns null when the view is absent, so callers compare with "Ann".equals(...) and
        // a missing view simply keeps a wait going.
        return view == null ? null : view.getText().toString();
    }

    private static List<Fragment> dialogs(FragmentActivity activity) {
        // Top-level fragments come first, followed by one level of their children, so last()
        // prefers a child dialog over a top-level one.
        List<Fragment> all = new java.util.ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) all.addAll(f.getChildFragmentManager().getFragments());
        // Dialog fragments without a dialog, and all other fragments, are dropped, so only dialogs
        // that exist remain.
        all.removeIf(f -> !(f instanceof DialogFragment) || ((DialogFragment) f).getDialog() == null);
        return all;
    }

    /** A view of the newest dialog showing. */
    private static View dialogView(FragmentActivity activity, int id) {
        // The wait ends only once the newest dialog contains the view, since a new dialog can be
        // listed before its content is inflated.
        waitUntil(() -> !dialogs(activity).isEmpty() && last(activity).findViewById(id) != null);
        return last(activity).findViewById(id);
    }

    private static View last(FragmentActivity activity) {
        List<Fragment> d = dialogs(activity);
        // The list is never empty here, because callers wait on dialogs(...) first.
        return ((DialogFragment) d.get(d.size() - 1)).getDialog().getWindow().getDecorView();
    }

    private static void click(FragmentActivity activity, int id) {
        dialogView(activity, id).performClick();
        waitUntil(() -> true);
    }

    /** All the text the dialogs on screen show, error dialogs included. */
    private static String dialogText(FragmentActivity activity) {
        StringBuilder sb = new StringBuilder();
        // Fragment dialogs come first. Then the dialog Robolectric last saw is added if it is
        // showing, which catches dialogs no fragment owns; duplicated text does not affect the
        // contains checks.
        for (Fragment f : dialogs(activity)) collect(((DialogFragment) f).getDialog().getWindow().getDecorView(), sb);
        android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (latest != null && latest.isShowing()) collect(latest.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A depth-first walk: a TextView's text, buttons included, is appended with a newline,
        // then each child of a group is visited in order.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), sb);
    }

    private static void closeDialogs(FragmentActivity activity) {
        // This dismisses while allowing state loss, so it works even after the activity's state
        // has been saved.
        for (Fragment f : dialogs(activity)) ((DialogFragment) f).dismissAllowingStateLoss();
        waitUntil(() -> true);
    }

    /** Runs one of the app's calls and returns what its callback got; a failure fails the test. */
    public static <T> T await(Consumer<NetworkCallback<T>> call) {
        // The array is a holder that the callback can write. The flag in slot 1 is separate, so a
        // null success value still ends the wait.
        final Object[] result = {null, null};
        call.accept(new NetworkCallback<T>() {
            @Override
            public void onSuccess(T value) {
                result[0] = value;
                result[1] = true;
            }

            @Override
            public void onFailure(NetworkError error) {
                // The error message becomes the failure. It is thrown from wherever the callback
                // runs, so it fails the test only if that is the test's thread.
                throw new AssertionError(error.mNetworkErrorMessage);
            }
        });
        // The wait ends when the flag is set; a failure callback never sets it.
        waitUntil(() -> result[1] != null);
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    /**
     * Delegates to StartTest.waitUntil and replaces any assertion it throws with one that lists
     * the server calls received so far.
     */
    private static void waitUntil(BooleanSupplier done) {
        try {
            StartTest.waitUntil(done);
        } catch (AssertionError e) {
            throw new AssertionError("timed out; calls " + current.calls());
        }
    }

    // endregion
}
