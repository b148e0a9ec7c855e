/*
 * Wraps Google Play services advertising ID access. getGoogleAdvertisingID fetches the ID info
 * inside a Runnable handed to ThreadUtils.onYourMarkGetSetGo and reports either the info or the
 * failure to a listener. isGoogleAdvertisingIDAvailable decides whether a fetched info can be
 * used. When it cannot, the remaining helpers show a dialog and build the intent that lead the
 * user to the ads settings.
 */
package com.melbevo.garrolin.core.core.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.utils.ThreadUtils;

import java.io.IOException;

public class GooglePlayServicesUtils {

    private static final String TAG = "GooglePlayServicesUtils";

    /**
     * Every listener method is called from inside the Runnable, on the thread ThreadUtils runs it
     * on. getAdvertisingIdInfo blocks, and it throws IllegalStateException when called on the main
     * thread. An IllegalStateException thrown by the listener's own onGoogleAdvertisingId is also
     * caught here and passed to onIllegalStateException.
     */
    public static void getGoogleAdvertisingID(final Context mContext, final GoogleAdvertisingIDListener listener) {
        ThreadUtils.onYourMarkGetSetGo(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JRGLog.d(TAG, "onGoogleAdvertisingId");
                            listener.onGoogleAdvertisingId(AdvertisingIdClient.getAdvertisingIdInfo(mContext));
                        } catch (IOException e) {
                            JRGLog.d(TAG, "onIOException");
                            listener.onIOException(e);
                        } catch (IllegalStateException e) {
                            JRGLog.d(TAG, "onIllegalStateException");
                            listener.onIllegalStateException(e);
                        } catch (GooglePlayServicesRepairableException e) {
                            JRGLog.d(TAG, "onGooglePlayServicesRepairableException");
                            listener.onGooglePlayServicesRepairableException(e);
                        } catch (GooglePlayServicesNotAvailableException e) {
                            JRGLog.d(TAG, "onGooglePlayServicesNotAvailableException");
                            listener.onGooglePlayServicesNotAvailableException(e);
                        }
                    }
                },
                GooglePlayServicesUtils.class.getSimpleName()
        );
    }

    /**
     * The ID can be used only when there is one and the user has not limited ad tracking.
     */
    public static boolean isGoogleAdvertisingIDAvailable(AdvertisingIdClient.Info info) {
        // Example: an info with an ID but with limit ad tracking on gives false, as does an empty
        // ID or a null info.
        return info != null && !TextUtils.isEmpty(info.getId()) && !info.isLimitAdTrackingEnabled();
    }

    /**
     * Asks the user to allow ad tracking in the Google settings; the listener gets the answer.
     */
    public static void updateGooglePlaySettings(FragmentActivity activity, GarrolinDialog.GarrolinDialogOnClickListener listener) {
        GarrolinDialog.showBasicTwoButtonDialog(activity, "Google settings",
                "Surveys need ad tracking. Turn off \"Opt out of Ads Personalization\" in the Google settings.", listener);
    }

    /**
     * The Google settings screen for ads.
     */
    public static Intent updateGooglePlaySettingsIntent() {
        // Starting this intent when no activity handles the action throws
        // ActivityNotFoundException.
        return new Intent("com.google.android.gms.settings.ADS_PRIVACY");
    }

    /**
     * Receives either the fetched info or the exception that stopped the fetch, with one method
     * for each exception type caught in getGoogleAdvertisingID.
     */
    public interface GoogleAdvertisingIDListener {
        void onGoogleAdvertisingId(final AdvertisingIdClient.Info info);
        void onIOException(final IOException e);
        void onIllegalStateException(final IllegalStateException e);
        void onGooglePlayServicesRepairableException(final GooglePlayServicesRepairableException e);
        void onGooglePlayServicesNotAvailableException(final GooglePlayServicesNotAvailableException e);
    }

}
