/*
 * Static helpers shared across the app's screens: countdown formatting, device and advertising
 * ids, refreshing and showing the user's token and money balances, keypad control, view lookups,
 * date reformatting and bitmap scaling. The balance helpers read the user held in ClientContent.
 * The two updateUserBank overloads refresh that user's bank and pass the result to a caller
 * callback, dropping a success when isCanceled reports true. getGoogleAdvertisingID fills static
 * fields from a background thread, so its return value comes from an earlier fetch.
 */
package com.garrolin.scratch.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.models.User;
import com.melbevo.garrolin.core.core.models.UserBank;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

@SuppressWarnings("deprecation")
public class Utils {

    /**
     * Formats the time left until end (epoch milliseconds) as hours:minutes:seconds, and hours do
     * not wrap at 24. With 90,061,000 ms left: 90061 % 60 gives 1 second, 1501 % 60 gives 1
     * minute, and hours are 25, so the result is "25:01:01". An end in the past gives negative
     * fields.
     */
    public static String hmsCountTilTimestamp(final long end) {
        final long start = new Date().getTime();
        final long dateDiff = end - start;
        final long diffSeconds = dateDiff / 1000 % 60;
        final long diffMinutes = dateDiff / (60 * 1000) % 60;
        final long diffHours = dateDiff / (60 * 60 * 1000);
        return String.format("%02d:%02d:%02d", diffHours, diffMinutes, diffSeconds);
    }

    public static String getAndroidId(final Context context) {
        return Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    // Builds a device id from the android id, the telephony device id and the SIM serial
    public static String getDeviceId(final Context context) {

        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        final String tmDevice, tmSerial, androidId;
        // Joining with "" turns a null result into the text "null", so the hashCode calls below
        // never run on null.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + getAndroidId(context);

        // The android id hash fills the high 64 bits. The low 64 bits take the device id hash
        // shifted left by 32, OR-ed with the SIM serial hash.
        final UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        final String deviceId = deviceUuid.toString();

        System.out.println("Android ID: " + androidId);
        System.out.println("Device ID: " + deviceId);

        return deviceId;
    }

    /**
     * Shared by every call and written from the worker thread started in getGoogleAdvertisingID.
     */
    private static String googleAdvertisingId;
    private static AdvertisingIdClient.Info googleAdvertisingIdInfo;

    /**
     * Starts a new thread to fetch the advertising id and returns at once with whatever an earlier
     * fetch stored, so the first call can return null. Each call starts another thread, and a
     * failure is printed and leaves the previous value in place.
     */
    public static String getGoogleAdvertisingID(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    googleAdvertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    // A null info leaves the cached id unchanged.
                    if (googleAdvertisingIdInfo != null)
                        googleAdvertisingId = googleAdvertisingIdInfo.getId();
                } catch (final IOException ioe) {
                    ioe.printStackTrace();
                } catch (final GooglePlayServicesNotAvailableException gpsnae) {
                    gpsnae.printStackTrace();
                } catch (final GooglePlayServicesRepairableException gpsre) {
                    gpsre.printStackTrace();
                }

            }
        }).start();
        return googleAdvertisingId;
    }

    /**
     * Returns an empty string when the user or the bank is missing, and otherwise the bank's
     * message as it stands.
     */
    public static String getPromotionalMessage(final User user) {
        String promoMessage = "";
        if (user != null) {
            final UserBank bank = user.getUserBank();
            if (bank != null)
                promoMessage = bank.getPromotionalMessage();
        }
        return promoMessage;
    }

    public static void updateUserBank(final FragmentActivity activity,
                                      final NetworkCallback<Void> networkCallback) {
        // A success is passed on with a null body only when the activity is not canceled, while a
        // failure is passed on in every case.
        ClientContent.INSTANCE.refreshUserBank(new NetworkCallback<UserBank>() {
            @Override
            public void onSuccess(final UserBank response) {
                if (!isCanceled(activity))
                    networkCallback.onSuccess(null);
            }

            @Override
            public void onFailure(final NetworkError error) {
                networkCallback.onFailure(error);
            }
        });

    }

    /**
     * Works the same way as the activity overload, but checks the fragment instead.
     */
    public static void updateUserBank(final Fragment fragment,
                                      final NetworkCallback<Void> networkCallback) {
        ClientContent.INSTANCE.refreshUserBank(new NetworkCallback<UserBank>() {
            @Override
            public void onSuccess(final UserBank response) {
                if (!isCanceled(fragment))
                    networkCallback.onSuccess(null);
            }

            @Override
            public void onFailure(final NetworkError error) {
                networkCallback.onFailure(error);
            }
        });

    }

    public static void updateUserTokensInTextViews(final TextView[] tokenViews) {
        final User user = ClientContent.INSTANCE.getUser();
        long tokens = 0;
        // Expects a non-null user to have a bank; a null user shows 0 tokens.
        if (user != null)
            tokens = user.getUserBank().getTokens();
        // The false flag is what sets the token display apart from the money display below, which
        // passes true.
        com.melbevo.garrolin.core.core.utils.Utils.setDigitsFromAmount(tokenViews, tokens, false);
    }

    public static void updateUserMoneyInTextViews(final TextView[] moneyViews) {
        final User user = ClientContent.INSTANCE.getUser();
        float money = 0;
        if (user != null)
            money = user.getUserBank().getMoney();
        com.melbevo.garrolin.core.core.utils.Utils.setDigitsFromAmount(moneyViews, money, true);
    }

    public static void hideKeypad(final Context context, final View v) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static void showKeypad(final Context context) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // This toggles rather than forces, so if the keypad is already showing, the call can
            // hide it.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public static boolean isVisible(final View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    public static TextView[] getDollarViewsFromView(final View v) {
        // Seven ids listed from dollar_1 up to dollar_1000000, and the returned array keeps that
        // order; the token lookup below uses the same layout.
        final int[] dollarIds = {R.id.dollar_1, R.id.dollar_10, R.id.dollar_100, R.id.dollar_1000, R.id.dollar_10000,
                R.id.dollar_100000, R.id.dollar_1000000,};
        final TextView[] dollars = new TextView[dollarIds.length];
        for (int i = 0; i < dollarIds.length; i++)
            dollars[i] = (TextView) com.melbevo.garrolin.core.core.utils.Utils.findById(v, dollarIds[i]);
        return dollars;
    }

    public static TextView[] getTokenViewsFromView(final View v) {
        final int[] tokenIds = {R.id.token_1, R.id.token_10, R.id.token_100, R.id.token_1000, R.id.token_10000,
                R.id.token_100000, R.id.token_1000000,};
        final TextView[] tokens = new TextView[tokenIds.length];
        for (int i = 0; i < tokenIds.length; i++)
            tokens[i] = (TextView) com.melbevo.garrolin.core.core.utils.Utils.findById(v, tokenIds[i]);
        return tokens;
    }

    @SuppressLint("NewApi")
    public static void setBackgroundDrawable(final View v, final Drawable drawable) {
        // Before Jelly Bean only setBackgroundDrawable exists, and later versions use
        // setBackground.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            v.setBackgroundDrawable(drawable);
        else
            v.setBackground(drawable);
    }

    /**
     * Accepts either a "yyyy-MM-dd HH:mm:ss" string or epoch milliseconds written as digits, and
     * writes the date as "MMM d, yyyy". If neither parse works, the result is an empty string.
     */
    public static String prettyPrintDate(final String date) {
        final SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        final SimpleDateFormat to = new SimpleDateFormat("MMM d, yyyy", Locale.US);
        String birthdateStr = "";
        try {
            birthdateStr = to.format(from.parse(date));
        } catch (final ParseException e) {
            e.printStackTrace();
        }
        // Only tried when the text parse failed, because birthdateStr is still empty in that case.
        if (TextUtils.isEmpty(birthdateStr)) {
            try {
                birthdateStr = to.format(new Date(Long.parseLong(date)));
            } catch (final NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return birthdateStr;
    }

    /**
     * Stretches any bitmap to 480 x 640 without keeping its aspect ratio. A 960 x 1280 input
     * scales by 0.5 on both axes. With with90DegreeRotation the result is then turned a quarter
     * turn clockwise, to 640 x 480.
     */
    public Bitmap resizeBitmap(final Bitmap bitmap, final boolean with90DegreeRotation) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final float scaleWidth = (float) 480 / width;
        final float scaleHeight = (float) 640 / height;

        final Matrix matrix = new Matrix();

        matrix.postScale(scaleWidth, scaleHeight);
        // Rotation is applied after scaling, so the 480 x 640 target is measured before the turn;
        // false rotates by 0, which changes nothing.
        matrix.postRotate(with90DegreeRotation ? 90 : 0);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    public static Bitmap decodeFile(final int resource, Resources r) {
        Bitmap b = null;
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            // This first pass reads only the dimensions and decodes no pixels.
            o.inJustDecodeBounds = true;

            BitmapFactory.decodeResource(r, resource, o);

            //The new size we want to scale to
            final int REQUIRED_SIZE = 70;

            //Count how often the bounds can be halved before dropping below the required size
            int width_tmp = o.outWidth;
            int height_tmp = o.outHeight;
            int scale = 0;
            // Halves both sides while each half stays at least 70. For 600 x 400: 300 x 200 gives
            // scale 1, then 150 x 100 gives scale 2, and then 100 / 2 = 50 is below 70, so the
            // loop stops.
            while (true) {
                if (width_tmp / 2 < REQUIRED_SIZE
                        || height_tmp / 2 < REQUIRED_SIZE) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale++;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            // inSampleSize is a power of two, 1 << 2 = 4 in the example, so about 150 x 100 is
            // decoded; a scale of 0 decodes at full size.
            o2.inSampleSize = 1 << scale;
            b = BitmapFactory.decodeResource(r, resource, o2);

        } catch (Exception ignored) {
        }

        // Null when decoding throws or returns no bitmap.
        return b;
    }

}
