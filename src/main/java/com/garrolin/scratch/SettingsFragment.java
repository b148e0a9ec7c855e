/*
 * Drives the settings screen: it inflates the layout, shows the public ID and the server name and
 * code, and on each resume re-reads the cached user profile and rewires every settings row.
 * Linking a Facebook or Google account runs through a password dialog, then the provider's login,
 * then a ClientContent link call. A per-provider flag stops overlapping link requests, and shared
 * fields carry the Google email, password, button and dialog over to onActivityResult. The
 * data-privacy row opens a chain of dialog fragments that report back through the listener
 * interfaces; each handler dismisses the current dialog and shows the next one or returns to the
 * data menu. Submitting a data request, a deletion or a do-not-sell choice shows a spinner, then
 * either calls the server or, in CCPA_TESTING mode, fakes a success after one second; one response
 * handler per kind then shows the result or the error.
 */
package com.garrolin.scratch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.api.GarrolinBaseAPI;
import com.melbevo.garrolin.core.core.api.responses.OptDnsResponse;
import com.melbevo.garrolin.core.core.api.responses.ProfileCcpaResponse;
import com.melbevo.garrolin.core.core.api.responses.ProfileRtbfResponse;
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.utils.FacebookUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragment;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.GarrolinPasswordConfirmationDialog;
import com.melbevo.garrolin.core.core.utils.SocialUser;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.sdk.google.GoogleSignInForAndroidUtils;
import com.garrolin.scratch.lib.R;
import com.garrolin.vip.VipActivity;

import java.util.List;
import java.util.Locale;

public class SettingsFragment
    extends
        GarrolinBaseFragment
    implements
        DataBaseDialogFragment.DataBaseDialogFragmentListener,
        DataDialogFragment.DataDialogFragmentListener,
        DataRequestMyDataDialogFragment1.DataRequestMyDataDialogFragment1Listener,
        DataRequestMyDataDialogFragment2.DataRequestMyDataDialogFragment2Listener,
        DataDeleteMyDataDialogFragment1.DataDeleteMyDataDialogFragment1DialogFragmentListener,
        DataDeleteMyDataDialogFragment2.DataDeleteMyDataDialogFragment2DialogFragmentListener,
        DataDeleteMyDataDialogFragment3.DataDeleteMyDataDialogFragment3DialogFragmentListener,
        DataCaliforniaRightsDialogFragment1.DataCaliforniaRightsDialogFragment1DialogFragmentListener,
        DataCaliforniaRightsDialogFragment2.DataCaliforniaRightsDialogFragment2DialogFragmentListener
{
    /**
     * Log tag, taken from the class's simple name.
     */
    private static final String TAG = SettingsFragment.class.getSimpleName();
    /**
     * Profile cached by getUserProfile and cleared in onResume, so each resume reads the database
     * again. It stays null while no profile row exists.
     */
    private UserProfileEntity _userProfile;
    /**
     * True while a Facebook link request is in flight, so a second login success cannot start
     * another request. Both link callbacks reset it.
     */
    private boolean isLinkingFacebookAccount = false;
    /**
     * Same guard for the Google link request. It is set in onActivityResult and reset in both of
     * that request's callbacks.
     */
    private boolean isLinkingGoogleAccount = false;
    /**
     * Root view from onCreateView. Every setup method looks up its rows in it, so none of them may
     * run before onCreateView has returned.
     */
    private View mFragmentContainerView;
    /**
     * Boxed so that null means "not yet computed". It is filled on the first
     * getShowCaliforniaRights call and never cleared, not even by onResume.
     */
    private Boolean _showCaliforniaRights;
    /**
     * Google link button, kept in a field so the link success callback in onActivityResult can
     * hide it.
     */
    private View gpButton;
    /**
     * Password dialog opened by the Google link button. It is kept so the link callbacks in
     * onActivityResult can dismiss it once the request ends.
     */
    private GarrolinPasswordConfirmationDialog.CustomDialog gpCustomDialog;
    /**
     * Email and password typed into the Google password dialog. onPasswordClick stores them before
     * launching sign-in, and onActivityResult reads them when the sign-in result arrives.
     */
    private String gpEmail;
    private String gpPassword;

    /**
     * Casts the lifecycle activity, so this fragment must be hosted by a DashboardActivity; any
     * other host makes this cast throw ClassCastException.
     */
    private DashboardActivity getDashboardActivity()
    {
        return (DashboardActivity)getLifecycleActivity();
    }

    /**
     * Loads the profile from the Room DAO on first use and keeps it in _userProfile. A null result
     * is not cached, so every call queries again until a row exists.
     */
    private UserProfileEntity getUserProfile()
    {
        if (_userProfile == null)
        {
            _userProfile = GarrolinDatabase
                .getInstance(GarrolinCore.getInstance())
                .userProfileDao()
                .queryUserProfiles();
        }
        return _userProfile;
    }

    /**
     * Decides whether the data menu offers California rights. It is true unless the profile has a
     * non-empty state other than "CA". For example: no profile gives true, null state gives true,
     * "CA" gives true, "" gives true, and "NY" gives false. The comparison is case-sensitive, so
     * "ca" gives false.
     */
    private boolean getShowCaliforniaRights()
    {
        if (_showCaliforniaRights == null)
        {
            UserProfileEntity userProfile = getUserProfile();
            if (userProfile == null)
            {

                // A missing profile is treated like a California user, so the option is shown.
                _showCaliforniaRights = true;
            }
            else if (userProfile.getState() == null)
            {
                _showCaliforniaRights = true;
            }
            else if (userProfile.getState().equals("CA"))
            {
                _showCaliforniaRights = true;
            }
            else if (userProfile.getState().length() == 0)
            {
                _showCaliforniaRights = true;
            }
            else
            {
                _showCaliforniaRights = false;
            }
        }
        return _showCaliforniaRights;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // Passing false for attachToRoot leaves attaching to the framework, which adds the
        // returned view to the container itself.
        mFragmentContainerView =
            inflater.inflate(R.layout.fragment_settings, container, false);
        return mFragmentContainerView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState)
    {
        // Runs after onCreateView, so mFragmentContainerView is already set when the labels below
        // are looked up.
        super.onActivityCreated(savedInstanceState);

        // The action bar is loaded only when the activity has none yet, so returning to this
        // fragment does not build it twice.
        if (getDashboardActivity().getCustomActionBarView() == null)
        {
            getDashboardActivity().loadActionBar(FragmentsEnum.SETTINGS);
        }
        TextView versionNumber = (TextView)
            Utils.findById(mFragmentContainerView, R.id.versionNumber);
        TextView pID = (TextView)
            Utils.findById(mFragmentContainerView, R.id.p_id);
        // The public ID line is filled only when a profile exists; otherwise the text from the
        // layout stays.
        if (getUserProfile() != null)
        {
            pID.setText(
                String.format(
                    Locale.US,
                    getResources().getString(R.string.pid_wrapper),
                    getUserProfile().getPublicID()
                )
            );
        }

        // Formats the server name and code. For example, name "prod" and code 42 give "prod (42) "
        // with a trailing space. Locale.US keeps the digits in ASCII.
        versionNumber.setText(
            String.format(
                Locale.US,
                "%s (%d) ",
                GarrolinCore.getInstance().getServerName(),
                GarrolinCore.getInstance().getServerCode()
            )
        );
    }

    @Override
    public void onResume()
    {
        // Every row is rebuilt on each resume, so changes made in other screens, such as
        // registering or linking, show up on return.
        super.onResume();

        // Dropping the cached profile makes the setup calls below read fresh data from the
        // database.
        _userProfile = null;

        // Set up the link button.
        setupLinkFacebook();
        setupLinkGoogle();
        // setupLink must come after both link setups, because it reads the visibility they leave
        // on the two buttons.
        setupLink();

        // Set up each of the basic settings links.
        setupVIPProgram();
        setupEditAccount();
        setupChangePassword();
        setupAccountHistory();
        setupData();
        setupPrivacyPolicy();
        setupTermsAndConditions();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded to FacebookUtils first, so the Facebook login started from the
        // link dialog can finish. Only the Google request code is handled further here.
        FacebookUtils.getInstance().onActivityResult(requestCode, resultCode, data);
        if (requestCode == GoogleSignInForAndroidUtils.GOOGLE_SIGN_IN_REQUEST_CODE)
        {
            final GoogleSignInAccount signedInAccountFromIntent =
                GoogleSignInForAndroidUtils.getSignedInAccountFromIntent(requestCode, resultCode, data);
            if (signedInAccountFromIntent == null)
            {
                // A null account means no usable sign-in came back, so only the failure dialog is
                // shown and no link request is made.
                GoogleSignInForAndroidUtils.showFailedToAuthenticateWithGoogle(getDashboardActivity());
            }
            else
            {
                // The flag blocks a second link request if another sign-in result arrives while
                // one is still pending.
                if (!isLinkingGoogleAccount)
                {
                    isLinkingGoogleAccount = true;

                    // Sends the email and password that onPasswordClick stored before sign-in was
                    // launched, together with the Google ID token.
                    ClientContent.INSTANCE.linkGoogleAccount(
                        gpEmail,
                        gpPassword,
                        signedInAccountFromIntent.getIdToken(),
                        new NetworkCallback<UserProfileEntity>()
                        {
                            @Override
                            public void onSuccess(UserProfileEntity userProfileEntity)
                            {
                                JRGLog.d(TAG, "on linkGoogleAccount success");
                                isLinkingGoogleAccount = false;
                                if (gpCustomDialog != null)
                                {
                                    gpCustomDialog.dismiss();
                                }
                                // The two-argument showErrorDialog overload is used here to show
                                // the success title and message.
                                showErrorDialog("Success! You've earned 100 tokens!", "Remember that you can now login using your Google account.");
                                if (gpButton != null)
                                {
                                    // The button is hidden before setupLink runs, so setupLink can
                                    // hide the whole link section when the Facebook button is also
                                    // gone.
                                    gpButton.setVisibility(View.GONE);
                                }
                                setupLink();
                            }

                            @Override
                            public void onFailure(NetworkError networkError)
                            {
                                JRGLog.d(TAG, "on linkGoogleAccount failure");
                                // On failure the flag is reset and the dialog closed; no message
                                // is shown here.
                                isLinkingGoogleAccount = false;
                                if (gpCustomDialog != null)
                                {
                                    gpCustomDialog.dismiss();
                                }
                            }
                        }
                    );
                }
            }
        }
    }

    private void setupLinkFacebook()
    {
        //
        // If the user is registered, has no Facebook ID in the profile, and
        // is neither linked nor registered with Facebook, set up the link
        // facebook button and the facebook login logic.
        //
        // Otherwise hide the link facebook button.
        //
        final View facebookButton =
            mFragmentContainerView.findViewById(R.id.settings_link_facebook);

        // A null profile makes every flag below false. The isRegistered check then fails, so the
        // button is hidden.
        final UserProfileEntity userProfile = getUserProfile();
        // An ID counts as present only when it is non-null and non-empty.
        final boolean hasFacebookId =
            (userProfile != null) && (!TextUtils.isEmpty(userProfile.getFacebookID()));

        final boolean hasGoogleId =
            (userProfile != null) && (!TextUtils.isEmpty(userProfile.getGoogleID()));

        final boolean isLinkedFB =
            (userProfile != null) && userProfile.isLinkedFB();

        final boolean isRegistered =
            (userProfile != null) && userProfile.isRegistered();

        final boolean isRegisteredFB =
            (userProfile != null) && userProfile.isRegisteredFB();

        // Only registered users with no Facebook ID, link or Facebook registration get a click
        // handler. In that case the button keeps whatever visibility the layout gave it.
        if (isRegistered && !hasFacebookId && !isLinkedFB && !isRegisteredFB)
        {
            facebookButton.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        JRGLog.d(TAG, "on settings_link_facebook click");
                        // Present the dialog prompting the user for their password.
                        GarrolinPasswordConfirmationDialog.showDialog(
                            getDashboardActivity(),
                            "Please enter your password to continue.",
                            ClientContent.INSTANCE.getUserProfile().getUserEmail(),
                            true,
                            !hasGoogleId,
                            "No, Go Back",
                            "Yes, Submit",
                            new GarrolinPasswordConfirmationDialog.GarrolinDialogOnClickListener()
                            {
                                @Override
                                public void onPositiveClick(final GarrolinPasswordConfirmationDialog.CustomDialog dialog)
                                {
                                    JRGLog.d(TAG, "GarrolinPasswordConfirmationDialog onPositiveClick");
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNegativeClick(final GarrolinPasswordConfirmationDialog.CustomDialog dialog)
                                {
                                    JRGLog.d(TAG, "GarrolinPasswordConfirmationDialog onNegativeClick");
                                    dialog.dismiss();
                                }

                                @Override
                                public void onPasswordClick(final GarrolinPasswordConfirmationDialog.CustomDialog dialog, final String email, final String pwd, final String accessType)
                                {
                                    JRGLog.d(TAG, "GarrolinPasswordConfirmationDialog onPasswordClick");

                                    // Facebook login starts only after the password is submitted.
                                    // The email and pwd captured here are passed on to
                                    // linkFacebookAccount.
                                    FacebookUtils.getInstance().doFacebookLogin(
                                        getDashboardActivity(),
                                        new FacebookUtils.FacebookCallbackListener()
                                        {
                                            @Override
                                            public void onLoginSuccess(final LoginResult loginResult)
                                            {
                                                JRGLog.d(TAG, "Facebook onLoginSuccess");

                                                if (!isLinkingFacebookAccount)
                                                {
                                                    isLinkingFacebookAccount = true;

                                                    // Uses the token from the Facebook login result. The
                                                    // captured password dialog is closed on both success
                                                    // and failure.
                                                    ClientContent.INSTANCE.linkFacebookAccount(
                                                        email,
                                                        pwd,
                                                        loginResult.getAccessToken().getToken(),
                                                        new NetworkCallback<UserProfileEntity>()
                                                        {
                                                            @Override
                                                            public void onSuccess(UserProfileEntity userProfileEntity)
                                                            {
                                                                JRGLog.d(TAG, "on linkFacebookAccount success");
                                                                isLinkingFacebookAccount = false;
                                                                dialog.dismiss();
                                                                showErrorDialog("Success! You've earned 100 tokens!", "Remember that you can now login using your Facebook account.");
                                                                // facebookButton is the final local captured during
                                                                // setup. Hiding it first lets setupLink collapse the
                                                                // section when the Google button is also gone.
                                                                facebookButton.setVisibility(View.GONE);
                                                                setupLink();
                                                            }

                                                            @Override
                                                            public void onFailure(NetworkError networkError)
                                                            {
                                                                JRGLog.d(TAG, "on linkFacebookAccount failure");
                                                                isLinkingFacebookAccount = false;
                                                                dialog.dismiss();
                                                            }
                                                        }
                                                    );
                                                }
                                            }

                                            @Override
                                            public void onLoginCancel()
                                            {
                                                // A canceled login only logs, so the password dialog
                                                // stays open for another try.
                                                JRGLog.d(TAG, "Facebook onLoginCancel");
                                            }

                                            @Override
                                            public void onLoginError(FacebookException error)
                                            {
                                                JRGLog.d(TAG, "Facebook onLoginError");

                                                // A login error uses the four-argument overload with
                                                // just a message and no network details.
                                                showErrorDialog("Failed to authenticate with Facebook", null, null, null);
                                            }

                                            // The share, profile and friends callbacks belong to
                                            // the listener interface; this flow only logs them.
                                            @Override
                                            public void onShareSuccess(Sharer.Result result)
                                            {
                                                JRGLog.d(TAG, "Facebook onShareSuccess");
                                            }

                                            @Override
                                            public void onShareCancel()
                                            {
                                                JRGLog.d(TAG, "Facebook onShareCancel");
                                            }

                                            @Override
                                            public void onShareError(FacebookException error)
                                            {
                                                JRGLog.d(TAG, "Facebook onShareError");
                                            }

                                            @Override
                                            public void onMeRequestComplete(SocialUser user)
                                            {
                                                JRGLog.d(TAG, "Facebook onMeRequestComplete");
                                            }

                                            @Override
                                            public void onMyFriendsRequestComplete(List<SocialUser> friends)
                                            {
                                                JRGLog.d(TAG, "Facebook onMyFriendsRequestComplete");
                                            }
                                        }
                                    );
                                }

                                @Override
                                public void onFacebookClick(final GarrolinPasswordConfirmationDialog.CustomDialog dialog, final String accessType)
                                {
                                    // Tapping a social button inside the password dialog just
                                    // closes the dialog; no login is started from here.
                                    JRGLog.d(TAG, "GarrolinPasswordConfirmationDialog onFacebookClick");

                                    dialog.dismiss();
                                }

                                @Override
                                public void onGoogleClick(final GarrolinPasswordConfirmationDialog.CustomDialog dialog, final String accessType)
                                {
                                    JRGLog.d(TAG, "GarrolinPasswordConfirmationDialog onGoogleClick");

                                    dialog.dismiss();
                                }
                            }
                        );
                    }
                }
            );
        }
        else
        {
            facebookButton.setVisibility(View.GONE);
        }
    }

    private void setupLinkGoogle()
    {
        //
        // If the user is not registered they should not see the link google
        // button.
        //
        // If the user is registered, does not have a Google ID in the
        // profile, and is neither linked nor registered with Google, then show
        // the link button and setup the Google login logic.
        //
        // Otherwise hide the link button.
        //
        gpButton =
            mFragmentContainerView.findViewById(R.id.settings_link_google);

        // The flags are derived the same way as in setupLinkFacebook, but use the Google fields of
        // the profile.
        final UserProfileEntity userProfile = getUserProfile();
        final boolean hasFacebookId =
            (userProfile != null) && (!TextUtils.isEmpty(userProfile.getFacebookID()));

        final boolean hasGoogleId =
            (userProfile != null) && (!TextUtils.isEmpty(userProfile.getGoogleID()));

        final boolean isLinkedGP =
            (userProfile != null) && userProfile.isLinkedGP();

        final boolean isRegistered =
            (userProfile != null) && userProfile.isRegistered();

        final boolean isRegisteredGP =
            (userProfile != null) && userProfile.isRegisteredGP();

        // Same rule as the Facebook button, with the Google ID, link and registration flags.
        if (isRegistered && !hasGoogleId && !isLinkedGP && !isRegisteredGP)
        {
            gpButton.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Present the dialog prompting the user for their password.
                        gpCustomDialog = GarrolinPasswordConfirmationDialog.showDialog(
                            getDashboardActivity(),
                            "Please enter your password to continue.",
                            ClientContent.INSTANCE.getUserProfile().getUserEmail(),
                            !hasFacebookId,
                            true,
                            "No, Go Back",
                            "Yes, Submit",
                            new GarrolinPasswordConfirmationDialog.GarrolinDialogOnClickListener()
                            {
                                @Override
                                public void onPositiveClick(final GarrolinPasswordConfirmationDialog.CustomDialog dialog)
                                {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNegativeClick(final GarrolinPasswordConfirmationDialog.CustomDialog dialog)
                                {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onPasswordClick(final GarrolinPasswordConfirmationDialog.CustomDialog dialog, final String email, final String pwd, final String accessType)
                                {
                                    // The credentials go into fields because the sign-in result
                                    // comes back later in onActivityResult, which cannot see these
                                    // parameters. The dialog stays open meanwhile.
                                    gpEmail = email;
                                    gpPassword = pwd;
                                    // This fragment is passed as the launcher; onActivityResult
                                    // then handles the result under GOOGLE_SIGN_IN_REQUEST_CODE.
                                    GoogleSignInForAndroidUtils.getSignInIntent(SettingsFragment.this,
                                        GoogleSignInForAndroidUtils.configureGoogleSignIn(getDashboardActivity()));
                                }

                                @Override
                                public void onFacebookClick(final GarrolinPasswordConfirmationDialog.CustomDialog dialog, final String accessType)
                                {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onGoogleClick(final GarrolinPasswordConfirmationDialog.CustomDialog dialog, final String accessType)
                                {
                                    dialog.dismiss();
                                }
                            }
                        );
                    }
                }
            );
        }
        else
        {
            gpButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the link section when at least one of the two buttons is not GONE. For example,
     * Facebook GONE and Google VISIBLE shows the section, and both GONE hides it. INVISIBLE counts
     * as shown.
     */
    private void setupLink()
    {
        final View linkFrame = mFragmentContainerView.findViewById(R.id.settings_link);
        final int fbVisibility = mFragmentContainerView.findViewById(R.id.settings_link_facebook).getVisibility();
        final int gpVisibility = mFragmentContainerView.findViewById(R.id.settings_link_google).getVisibility();

        int visibility = View.GONE;

        if (fbVisibility != View.GONE || gpVisibility != View.GONE)
        {
            visibility = View.VISIBLE;
        }

        linkFrame.setVisibility(visibility);
    }

    private void setupVIPProgram()
    {
        // The VIP row is wired for every user, whether registered or not.
        final View vipFrame =
            mFragmentContainerView.findViewById(R.id.settings_vip_program);
        vipFrame.setOnClickListener(
            new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The fixed string "left_nav" is passed to VipActivity as its launch argument.
                    VipActivity.launchVipActivity(getDashboardActivity(), "left_nav");
                }
            }
        );
    }

    private void setupEditAccount()
    {
        // The edit row gets its real handler only for registered users. Otherwise isUserLoggedIn
        // has already installed the anonymous-settings handler.
        final View editAccountFrame =
            mFragmentContainerView.findViewById(R.id.settings_edit_account);
        // With no braces, the if guards only the single setOnClickListener statement that follows.
        if(isUserLoggedIn(editAccountFrame, "setupEditAccount"))
            editAccountFrame.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        startActivity(new Intent(getDashboardActivity(), Settings_EditAccountActivity.class));
                    }
                }
            );
    }

    private void setupChangePassword()
    {
        final View changePasswordFrame =
            mFragmentContainerView.findViewById(R.id.settings_change_password);
        // Same gate as edit account; the caller name tells the anonymous dialog which row was
        // tapped.
        if(isUserLoggedIn(changePasswordFrame,"setupChangePassword"))
            changePasswordFrame.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        startActivity(new Intent(getDashboardActivity(), Settings_ChangePasswordActivity.class));
                    }
                }
            );
    }

    private void setupAccountHistory()
    {
        // Account history has no registration gate.
        final View accountHistoryFrame =
            mFragmentContainerView.findViewById(R.id.settings_account_history);
        accountHistoryFrame.setOnClickListener(
            new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    startActivity(new Intent(getDashboardActivity(), Settings_AccountHistoryActivity.class));
                }
            }
        );
    }

    private void setupData()
    {
        //==============================================================================
        // CCPA
        //==============================================================================
        final View dataFrame =
            mFragmentContainerView.findViewById(R.id.settings_data);
        // The California flag is computed at click time, so the first click fixes the cached value
        // for the rest of this fragment's life.
        dataFrame.setOnClickListener(
            new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    showDataDialogFragment(getShowCaliforniaRights());
                }
            }
        );

        // The row is hidden only when FE_CCPA_MODE equals exactly "CCPA_DISABLED". Any other
        // value, such as CCPA_TESTING or CCPA_ENABLED, shows it; the click handler is attached
        // either way.
        boolean ccpaMode = LeanplumVariables.FE_CCPA_MODE.value().equals("CCPA_DISABLED");
        dataFrame.setVisibility(ccpaMode ? View.GONE : View.VISIBLE);
    }

    private void setupPrivacyPolicy()
    {
        final View privacyPolicyFrame =
            mFragmentContainerView.findViewById(R.id.settings_privacy_policy);
        privacyPolicyFrame.setOnClickListener(
            new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The ASSET_TYPE extra tells WebViewActivity which document to show; the terms
                    // row below differs only in that value.
                    startActivity(new Intent(getDashboardActivity(), WebViewActivity.class).putExtra(
                            "ASSET_TYPE",
                            WebViewActivity.AssetType.PRIVACY_POLICY
                    ));
                }
            }
        );
    }

    private void setupTermsAndConditions()
    {
        final View termsAndConditionsFrame =
            mFragmentContainerView.findViewById(R.id.settings_terms_and_conditions);
        termsAndConditionsFrame.setOnClickListener(
            new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    startActivity(new Intent(getDashboardActivity(), WebViewActivity.class).putExtra(
                            "ASSET_TYPE",
                            WebViewActivity.AssetType.TERMS_AND_CONDITIONS
                    ));
                }
            }
        );
    }

    /**
     * For unregistered users, tints the row, makes taps open the anonymous-settings dialog tagged
     * with the caller name, and returns false so the caller skips its own handler. For registered
     * users it returns true and leaves the frame untouched, so the caller's listener replaces any
     * earlier one.
     */
    private boolean isUserLoggedIn(View frame,String caller){
        if(!ClientContent.INSTANCE.isRegistered()) {
            frame.setBackgroundColor(getDashboardActivity().getResources().getColor(R.color.orange_approved_transparent));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    // caller is captured in the listener, so the dialog later learns which
                    // settings row was tapped.
                    showAnonymousSettingsDialog(caller);
                }
            });

            return false;
        }
        return true;
    }

    private void showAnonymousSettingsDialog(String caller){
        GarrolinDialog.showAnonymousSettingsDialog(getDashboardActivity(),getDashboardActivity(),caller);
    }

    /**
     * Shows a one-button error dialog with the network error's details, message and status type.
     * The request response handlers below use it.
     */
    private void showErrorDialog(String errorMessage, Throwable eventDetails, String eventMessage, GarrolinBaseAPI.NetworkStatus eventType)
    {
        GarrolinDialog.showBasicErrorOneButtonDialog(
            getDashboardActivity(),
            errorMessage,
            GarrolinDialog.DISMISS_ON_PRESS,
            "DISMISS_ON_PRESS",
            eventDetails,
            eventMessage,
            eventType
        );
    }

    /**
     * Shows a two-button dialog with a title and message. Here it shows the account-link success
     * notices.
     */
    private void showErrorDialog(String errorTitle, String errorMessage)
    {
        GarrolinDialog.showBasicTwoButtonDialog(
            getDashboardActivity(),
            errorTitle,
            errorMessage,
            GarrolinDialog.DISMISS_ON_PRESS,
            "DISMISS_ON_PRESS"
        );
    }

    @Override
    public void startActivity(final Intent intent)
    {
        // Both startActivity overrides call overridePendingTransition(0, 0) after each launch, so
        // screens opened from the settings rows appear without an animation.
        super.startActivity(intent);
        getDashboardActivity().overridePendingTransition(0, 0);
    }

    @Override
    public void startActivity(final Intent intent, final Bundle options)
    {
        super.startActivity(intent, options);
        getDashboardActivity().overridePendingTransition(0, 0);
    }

    /**
     * Each show helper creates a dialog fragment with this fragment as its listener and shows it
     * through getFragmentManager. The callbacks below decide which dialog comes next.
     */
    private void showDataDialogFragment(boolean showCaliforniaRights)
    {
        DataDialogFragment dialog = DataDialogFragment.newInstance(showCaliforniaRights, SettingsFragment.this);
        dialog.show(getFragmentManager(), DataDialogFragment.class.getSimpleName());
    }

    private void showRequestMyDataDialogFragment1()
    {
        DataRequestMyDataDialogFragment1 dialog = DataRequestMyDataDialogFragment1.newInstance(SettingsFragment.this);
        dialog.show(getFragmentManager(), DataRequestMyDataDialogFragment1.class.getSimpleName());
    }

    private void showRequestMyDataDialogFragment2(String sHeaderText, String sBodyText)
    {
        DataRequestMyDataDialogFragment2 dialog = DataRequestMyDataDialogFragment2.newInstance(sHeaderText, sBodyText, SettingsFragment.this);
        dialog.show(getFragmentManager(), DataRequestMyDataDialogFragment2.class.getSimpleName());
    }

    private void showDeleteMyDataDialogFragment1()
    {
        DataDeleteMyDataDialogFragment1 dialog = DataDeleteMyDataDialogFragment1.newInstance(SettingsFragment.this);
        dialog.show(getFragmentManager(), DataRequestMyDataDialogFragment2.class.getSimpleName());
    }

    private void showDeleteMyDataDialogFragment2()
    {
        DataDeleteMyDataDialogFragment2 dialog = DataDeleteMyDataDialogFragment2.newInstance(SettingsFragment.this);
        dialog.show(getFragmentManager(), DataRequestMyDataDialogFragment2.class.getSimpleName());
    }

    private void showDeleteMyDataDialogFragment3()
    {
        DataDeleteMyDataDialogFragment3 dialog = DataDeleteMyDataDialogFragment3.newInstance(SettingsFragment.this);
        dialog.show(getFragmentManager(), DataRequestMyDataDialogFragment2.class.getSimpleName());
    }

    private void showCaliforniaRightsDialogFragment1(boolean bChecked)
    {

        DataCaliforniaRightsDialogFragment1 dialog = DataCaliforniaRightsDialogFragment1.newInstance(bChecked, SettingsFragment.this);
        dialog.show(getFragmentManager(), DataRequestMyDataDialogFragment2.class.getSimpleName());
    }

    private void showCaliforniaRightsDialogFragment2()
    {
        DataCaliforniaRightsDialogFragment2 dialog = DataCaliforniaRightsDialogFragment2.newInstance(SettingsFragment.this);
        dialog.show(getFragmentManager(), DataRequestMyDataDialogFragment2.class.getSimpleName());
    }

    /**
     * Called when any data dialog is canceled. The dialog is dismissed first, then the next step
     * is chosen by type: the data menu just closes, the final delete dialog logs out, and every
     * other step reopens the data menu.
     */
    @Override
    public void onCancel(DataBaseDialogFragment dialogFragment)
    {
        JRGLog.log(dialogFragment);

        dismissDialogFragment(dialogFragment);

        if (dialogFragment instanceof DataDialogFragment)
        {
        }

        else if (dialogFragment instanceof DataRequestMyDataDialogFragment1)
        {
            showDataDialogFragment(getShowCaliforniaRights());
        }

        else if (dialogFragment instanceof DataRequestMyDataDialogFragment2)
        {
            showDataDialogFragment(getShowCaliforniaRights());
        }

        else if (dialogFragment instanceof DataDeleteMyDataDialogFragment1)
        {
            showDataDialogFragment(getShowCaliforniaRights());
        }

        else if (dialogFragment instanceof DataDeleteMyDataDialogFragment2)
        {
            showDataDialogFragment(getShowCaliforniaRights());
        }

        else if (dialogFragment instanceof DataDeleteMyDataDialogFragment3)
        {
            // smLogout runs only when getDashboardActivity returns a non-null activity.
            DashboardActivity dashboardActivity = getDashboardActivity();
            if (dashboardActivity != null)
            {
                dashboardActivity.smLogout();
            }
        }

        else if (dialogFragment instanceof DataCaliforniaRightsDialogFragment1)
        {
            showDataDialogFragment(getShowCaliforniaRights());
        }

        else if (dialogFragment instanceof DataCaliforniaRightsDialogFragment2)
        {
            showDataDialogFragment(getShowCaliforniaRights());
        }
    }

    @Override
    public void onCaliforniaRightsClick(DataDialogFragment dialogFragment)
    {
        JRGLog.log(dialogFragment);

        dismissDialogFragment(dialogFragment);

        // The California rights dialog starts from the stored do-not-sell flag, or false when no
        // profile exists.
        boolean bDoNotSell = false;
        if (getUserProfile() != null)
        {
            bDoNotSell = getUserProfile().getDoNotSell();
        }

        showCaliforniaRightsDialogFragment1(bDoNotSell);
    }

    @Override
    public void onRequestMyDataClick(DataDialogFragment dialogFragment)
    {
        JRGLog.log(dialogFragment);

        dismissDialogFragment(dialogFragment);

        showRequestMyDataDialogFragment1();
    }

    @Override
    public void onDeleteMyDataClick(DataDialogFragment dialogFragment)
    {
        JRGLog.log(dialogFragment);

        dismissDialogFragment(dialogFragment);

        showDeleteMyDataDialogFragment1();
    }

    @Override
    public void onCancelClick(DataRequestMyDataDialogFragment1 dialogFragment)
    {
        JRGLog.log(dialogFragment);

        dismissDialogFragment(dialogFragment);
        showDataDialogFragment(getShowCaliforniaRights());
    }

    @Override
    public void onSubmitClick(DataRequestMyDataDialogFragment1 dialogFragment)
    {
        JRGLog.log(dialogFragment);

        dismissDialogFragment(dialogFragment);

        // The spinner stays up until onProfileCcpaResponse dismisses it on either path.
        showSpinningCloverDialog("Requesting Your Data");

        // Only the exact value "CCPA_TESTING" fakes the request. After 1000 ms it calls
        // onProfileCcpaResponse(null, null), which takes the success path with the built-in texts.
        final boolean TEST = (LeanplumVariables.FE_CCPA_MODE.value().equals("CCPA_TESTING"));
        if (TEST)
        {
            // The no-argument Handler uses the current thread's Looper, so the delayed call runs
            // on the same thread as this click callback.
            Handler handler = new Handler();
            handler.postDelayed(
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        onProfileCcpaResponse(null, null);
                    }
                },
                1000
            );
        }

        else
        {
            NetworkCallback<ProfileCcpaResponse> networkCallback = new NetworkCallback<ProfileCcpaResponse>()
            {
                @Override
                public void onSuccess(ProfileCcpaResponse response)
                {
                    onProfileCcpaResponse(response, null);
                }

                @Override
                public void onFailure(NetworkError error)
                {
                    onProfileCcpaResponse(null, error);
                }
            };

            // Both outcomes go through onProfileCcpaResponse, so the spinner and the choice of
            // dialog are handled in one place.
            ClientContent.INSTANCE.profileCcpa(networkCallback);
        }
    }

    @Override
    public void onDoneClick(DataRequestMyDataDialogFragment2 dialogFragment)
    {
        JRGLog.log(dialogFragment);

        dismissDialogFragment(dialogFragment);
        showDataDialogFragment(getShowCaliforniaRights());
    }

    @Override
    public void onGoBackClick(DataDeleteMyDataDialogFragment1 dialogFragment)
    {
        JRGLog.log(dialogFragment);

        dismissDialogFragment(dialogFragment);
        showDataDialogFragment(getShowCaliforniaRights());
    }

    @Override
    public void onContinueClick(DataDeleteMyDataDialogFragment1 dialogFragment)
    {
        JRGLog.log(dialogFragment);

        dismissDialogFragment(dialogFragment);
        // Deletion takes two confirmations: this step only moves on to the second dialog, whose
        // onDeleteDataClick sends the request.
        showDeleteMyDataDialogFragment2();
    }

    @Override
    public void onDeleteDataClick(DataDeleteMyDataDialogFragment2 dialogFragment)
    {
        JRGLog.log(dialogFragment);

        dismissDialogFragment(dialogFragment);

        showSpinningCloverDialog("Deleting Your Data");

        // As with the data request, "CCPA_TESTING" replaces the server call with a one-second
        // delayed onProfileRtbfResponse(null, null).
        final boolean TEST = (LeanplumVariables.FE_CCPA_MODE.value().equals("CCPA_TESTING"));
        if (TEST)
        {
            Handler handler = new Handler();
            handler.postDelayed(
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        onProfileRtbfResponse(null, null);
                    }
                },
                1000
            );
        }

        else
        {
            NetworkCallback<ProfileRtbfResponse> networkCallback = new NetworkCallback<ProfileRtbfResponse>()
            {
                @Override
                public void onSuccess(ProfileRtbfResponse response)
                {
                    onProfileRtbfResponse(response, null);
                }

                @Override
                public void onFailure(NetworkError error)
                {
                    onProfileRtbfResponse(null, error);
                }
            };

            ClientContent.INSTANCE.profileRtbf(networkCallback);
        }
    }

    @Override
    public void onCancelClick(DataDeleteMyDataDialogFragment2 dialogFragment)
    {
        JRGLog.log(dialogFragment);

        dismissDialogFragment(dialogFragment);
        showDataDialogFragment(getShowCaliforniaRights());
    }

    @Override
    public void onSubmitClick(DataCaliforniaRightsDialogFragment1 dialogFragment, boolean bDoNotSell)
    {
        JRGLog.log(dialogFragment, bDoNotSell);

        dismissDialogFragment(dialogFragment);

        showSpinningCloverDialog("Submitting");

        // In test mode the flag is saved locally at once. In network mode it is saved only in
        // onSuccess, so a failed request leaves the stored flag unchanged.
        final boolean TEST = (LeanplumVariables.FE_CCPA_MODE.value().equals("CCPA_TESTING"));
        if (TEST)
        {
            saveDoNotSell(bDoNotSell);
            Handler handler = new Handler();
            handler.postDelayed(
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        onCaliforniaRightsResponse(null, null);
                    }
                },
                1000
            );
        }

        else
        {
            NetworkCallback<OptDnsResponse> networkCallback = new NetworkCallback<OptDnsResponse>()
            {
                @Override
                public void onSuccess(OptDnsResponse response)
                {
                    saveDoNotSell(bDoNotSell);
                    onCaliforniaRightsResponse(response, null);
                }

                @Override
                public void onFailure(NetworkError error)
                {
                    onCaliforniaRightsResponse(null, error);
                }
            };

            // Sends the chosen do-not-sell value; the response handler below shows the
            // confirmation or the error.
            ClientContent.INSTANCE.optDns(bDoNotSell, networkCallback);
        }
    }

    /**
     * Writes the local do-not-sell flag and saves it to the database: at once in the test branch,
     * and only once the request succeeds in the network branch. Nothing is stored without a
     * profile.
     */
    private void saveDoNotSell(boolean bDoNotSell)
    {
        // getUserProfile is called again for each use. Since the first non-null result is cached,
        // all three calls refer to the same object.
        if (getUserProfile() != null)
        {
            getUserProfile().setDoNotSell(bDoNotSell);
            GarrolinDatabase
                .getInstance(GarrolinCore.getInstance())
                .userProfileDao()
                .insertUserProfiles(getUserProfile());
        }
    }

    @Override
    public void onOkayClick(DataCaliforniaRightsDialogFragment2 dialogFragment)
    {
        JRGLog.log(dialogFragment);

        dismissDialogFragment(dialogFragment);
        showDataDialogFragment(getShowCaliforniaRights());
    }

    /**
     * Catches any exception from dismiss and prints it, so the show call that usually follows
     * still runs.
     */
    private void dismissDialogFragment(DialogFragment dialogFragment)
    {
        try
        {
            dialogFragment.dismiss();
        }
        catch (Exception ignored)
        {
            ignored.printStackTrace();
        }
    }

    /**
     * Shared end of the data request. It does nothing when NetworkCallback.isCanceled reports this
     * fragment; otherwise it closes the spinner and shows the result or the error.
     */
    private void onProfileCcpaResponse(ProfileCcpaResponse response, NetworkError error)
    {
        if (!NetworkCallback.isCanceled(this))
        {
            dismissSpinningCloverDialog();

            if (error == null)
            {
                // A null response without an error only comes from the test path. The body is the
                // dataRequestMyData2Body string formatted with dataRequestMyData2Code.
                if (response == null)
                {
                    showRequestMyDataDialogFragment2(
                        getString(R.string.dataYourRequestHasBeenReceived),
                        getString(
                            R.string.dataRequestMyData2Body,
                            getString(R.string.dataRequestMyData2Code)
                        )
                    );
                }
                else
                {
                    // A real response gives no header, and its message becomes the body.
                    showRequestMyDataDialogFragment2(null, response.getMessage());
                }
            }
            else
            {
                showErrorDialog(error.mNetworkErrorMessage, error.mDetails, error.mNetworkErrorMessage, error.mType);
            }
        }
    }

    /**
     * Shared end of the deletion request. It skips all UI work when NetworkCallback.isCanceled
     * reports this fragment; otherwise it closes the spinner first.
     */
    private void onProfileRtbfResponse(ProfileRtbfResponse response, NetworkError error)
    {
        if (!NetworkCallback.isCanceled(this))
        {
            dismissSpinningCloverDialog();

            if (error == null)
            {
                showDeleteMyDataDialogFragment3();

                // Only "CCPA_ENABLED" logs out through GarrolinCore here. In testing mode no
                // logout happens at this point, but canceling the final dialog still calls
                // smLogout in onCancel.
                if (LeanplumVariables.FE_CCPA_MODE.value().equals("CCPA_ENABLED"))
                {
                    GarrolinCore.getInstance().logout();
                }
            }
            else
            {
                showErrorDialog(error.mNetworkErrorMessage, error.mDetails, error.mNetworkErrorMessage, error.mType);
            }
        }
    }

    /**
     * Shared end of the do-not-sell request, with the same cancel check. Success shows the
     * confirmation dialog, whose Okay button returns to the data menu.
     */
    private void onCaliforniaRightsResponse(OptDnsResponse response, NetworkError error)
    {
        if (!NetworkCallback.isCanceled(this))
        {
            dismissSpinningCloverDialog();

            if (error == null)
            {
                showCaliforniaRightsDialogFragment2();
            }
            else
            {
                showErrorDialog(error.mNetworkErrorMessage, error.mDetails, error.mNetworkErrorMessage, error.mType);
            }
        }
    }
    //============================================================ CCPA =

    public enum Genders
    {

        /**
         * Each constant carries a display text that toString returns in place of the constant
         * name.
         */
        MALE("Male"), FEMALE("Female");

        private final String description;

        Genders(final String description)
        {

            this.description = description;
        }

        /**
         * Maps "M" or "Male" to MALE and every other string to FEMALE; for example "F", "" and
         * "male" all give FEMALE, because the comparisons are case-sensitive. value must be
         * non-null, since equals is called on it.
         */
        public static Genders fromValue(final String value)
        {

            return value.equals("M") || value.equals(MALE.toString()) ? MALE : FEMALE;
        }

        @Override
        public String toString()
        {

            return this.description;
        }
    }
}
