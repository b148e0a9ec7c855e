package com.melbevo.garrolin.sdk.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.util.Locale;

public class GoogleSignInForAndroidUtils {
    private static String TAG = "GoogleSignInForAndroidUtils";

    /**
     * Used to identify the request that went out to start an account picker for a Google account.
     */
    public static int GOOGLE_SIGN_IN_REQUEST_CODE = 4772;

    private static String getServerClientId() {
        // OAuth 2.0 web client ID used to request the ID token.
        return "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com";
    }

    /**
     * Each call builds fresh options asking for the account id, an ID token for the server client
     * id, email and profile on top of the default sign-in.
     */
    public static GoogleSignInClient configureGoogleSignIn(Context context) {
        // A "configure Google Sign In" function
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestIdToken(getServerClientId())
                .requestEmail()
                .requestProfile()
                .build();

        return GoogleSignIn
                .getClient(context,
                        googleSignInOptions);// configure Google Sign In above
    }

    /**
     * Returns null when no user has signed in yet.
     */
    public static GoogleSignInAccount checkForAnExistingSignedInUser(Context context) {
        // This will allow your app to quickly and easily retrieve the previous user's Google Sign In information
        return GoogleSignIn.getLastSignedInAccount(context);
    }

    /**
     * The result arrives in the activity's onActivityResult under GOOGLE_SIGN_IN_REQUEST_CODE;
     * pass it on to getSignedInAccountFromIntent.
     */
    public static void getSignInIntent(Activity activity, GoogleSignInClient mGoogleSignInClient) {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        activity.startActivityForResult(signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE);
    }

    /**
     * Same as the Activity overload, but the result is delivered to this fragment's
     * onActivityResult.
     */
    public static void getSignInIntent(Fragment fragment, GoogleSignInClient mGoogleSignInClient) {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        fragment.startActivityForResult(signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE);
    }

    /**
     * Returns null for any other request code and when sign-in fails. resultCode is not checked,
     * so the outcome is read from data alone.
     */
    public static GoogleSignInAccount getSignedInAccountFromIntent(int requestCode, int resultCode, Intent data) {
        if (requestCode == GOOGLE_SIGN_IN_REQUEST_CODE) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful
                return task.getResult(ApiException.class);
            } catch (ApiException e) {
                // Google Sign In failed
                JRGLog.d(TAG, String.format(Locale.US, "ApiException: %d", e.getStatusCode()));
            }
        }

        return null;
    }

    public static void showFailedToAuthenticateWithGoogle(FragmentActivity fragmentActivity) {
        GarrolinDialog.showBasicOneButtonDialog(fragmentActivity,
                "Failed to authenticate with Google",
                GarrolinDialog.DISMISS_ON_PRESS,
                "DISMISS_ON_PRESS");
    }
}
