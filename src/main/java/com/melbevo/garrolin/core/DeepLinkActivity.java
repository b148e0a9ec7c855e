/*
 * Receives incoming link intents, both at creation and when one is delivered to an existing
 * instance, and routes them. handleIntent first hands any data uri to DeepLinkHandler. It then
 * asks checkForGarrolinDeepLink whether the path is an auto-login or SMS-reset link; those cases
 * start their own screen and finish the activity. Any other intent is redirected to the splash
 * screen, or to the dashboard when GarrolinCore reports the app is already running. Gson decodes
 * JSON query parameters into the two nested package classes.
 */
package com.melbevo.garrolin.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase;
import com.melbevo.garrolin.core.core.utils.DeepLinkHandler;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.DashboardActivity;
import com.garrolin.scratch.RegisterLoginActivity;
import com.garrolin.scratch.Settings_ChangePasswordActivity;
import com.garrolin.scratch.SplashActivity;

import java.util.Locale;

public class DeepLinkActivity extends Activity {

    private static final String TAG = DeepLinkActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Handles the launching intent; onNewIntent covers links delivered to an instance that
        // already exists.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleIntent(intent);
    }

    /**
     * A null uri skips parsing. checkForGarrolinDeepLink then returns false, so the intent is
     * still passed on.
     */
    private void handleIntent(Intent intent) {
        Uri deepLinkUri = intent.getData();
        if (deepLinkUri != null) {
            DeepLinkHandler.parseDeepLinkUri(deepLinkUri);
        }
        if (!checkForGarrolinDeepLink(this, deepLinkUri)) {
            if (!GarrolinCore.getInstance().isAlreadyRunning) {
                // The incoming intent is reused with only its target class changed, so its data
                // uri and extras reach the next screen.
                intent.setClass(this, SplashActivity.class);
                startActivity(intent);
            } else {
                intent.setClass(this, DashboardActivity.class);
                // setFlags replaces any flags the intent carried; CLEAR_TOP removes activities
                // above an existing dashboard instead of stacking another on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            // Reached only on the redirect path; on the handled path checkForGarrolinDeepLink has
            // already finished the activity.
            finish();
        }
    }

    /**
     * Returns the current intent's data uri, or null when either the intent or its data is
     * missing.
     */
    private Uri getDeepLinkUri() {
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            return intent.getData();
        }
        return null;
    }

    /**
     * Returns true once a login, reset or splash screen has been started and the activity finished.
     * Returns false for a null uri or other paths.
     */
    public static boolean checkForGarrolinDeepLink(Activity activity, Uri deepLinkUri) {
        if (deepLinkUri != null) {
            JRGLog.d(TAG, String.format(Locale.US, "checkForGarrolinDeepLink(%s)", deepLinkUri.getPath()));

            String path = deepLinkUri.getPath();
            JRGLog.d(TAG, String.format(Locale.US, "path(%s)", path));
            // startsWith matches both prefixes and any longer path under them, so /autologin/x
            // also opens the login flow.
            if (path.startsWith("/login/autologin") || path.startsWith("/autologin")) {
                String loginPkgJson = deepLinkUri.getQueryParameter("login_pkg");
                // The package carries a temporary password, so only its presence is logged
                JRGLog.d(TAG, String.format(Locale.US, "login_pkg(%s)", loginPkgJson != null ? "***" : null));

                try {
                    Gson gson = new Gson();
                    // fromJson returns null for a missing parameter, so reading loginPkg.temp_pass
                    // throws and the catch opens the plain login screen; malformed JSON ends up
                    // there too.
                    LoginPkg loginPkg = gson.fromJson(loginPkgJson, LoginPkg.class);

                    JRGLog.d(TAG, String.format(Locale.US, "temp_pass(%s)", loginPkg.temp_pass != null ? "***" : null));
                    JRGLog.d(TAG, String.format(Locale.US, "user_email(%s)", loginPkg.user_email));
                    activity.startActivity(new Intent(activity, RegisterLoginActivity.class)
                            .putExtra("EXTRA_SHOW_LOGIN_KEY", true)
                            .putExtra("referrer", "messaging")
                            .putExtra("temp_pass", loginPkg.temp_pass)
                            .putExtra("user_email", loginPkg.user_email));
                    activity.finish();
                } catch (Exception ignored) {
                    activity.startActivity(new Intent(activity, RegisterLoginActivity.class)
                            .putExtra("EXTRA_SHOW_LOGIN_KEY", true)
                            .putExtra("referrer", "messaging"));
                    activity.finish();
                }
                return true;
            } else if (path.startsWith("/smsreset/smssubmit") || path.startsWith("/smssubmit")) {
                // With no stored profile, splash starts in a fresh, cleared task and true is
                // returned.
                if (GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userProfileDao().queryUserProfiles() == null) {
                    activity.startActivity(new Intent(activity, SplashActivity.class).setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    activity.finish();
                    return true;
                }
                String smsPkgJson = deepLinkUri.getQueryParameter("sms_pkg");
                // The package carries a password reset code, so only its presence is logged
                JRGLog.d(TAG, String.format(Locale.US, "sms_pkg(%s)", smsPkgJson != null ? "***" : null));

                try {
                    Gson gson = new Gson();
                    // As with the login package, a missing sms_pkg yields null here, and the
                    // resulting exception opens the password screen without a code.
                    SMSPkg smsPkg = gson.fromJson(smsPkgJson, SMSPkg.class);

                    JRGLog.d(TAG, String.format(Locale.US, "code(%s)", smsPkg.code != null ? "***" : null));
                    activity.startActivity(new Intent(activity, Settings_ChangePasswordActivity.class)
                            .putExtra("code", smsPkg.code));
                    activity.finish();
                } catch (Exception ignored) {
                    activity.startActivity(new Intent(activity, Settings_ChangePasswordActivity.class));
                    activity.finish();
                }
                return true;
            }
        }
        return false;
    }

    public static class SMSPkg {
        @SerializedName("code")
        public String code;
    }

    /**
     * Gson target for login_pkg; fields absent from the JSON stay null and are passed on as null
     * extras.
     */
    public static class LoginPkg {
        @SerializedName("temp_pass")
        public String temp_pass;
        @SerializedName("user_email")
        public String user_email;
    }
}
