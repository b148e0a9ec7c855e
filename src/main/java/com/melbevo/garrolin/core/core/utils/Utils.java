package com.melbevo.garrolin.core.core.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.models.UserBank;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Helpers shared by the whole app: view lookups, keypad, colours, HTML text, the user's bank in the
 * action bar, number formatting, and the protocol's signing and encryption (see encrypt,
 * getHMACEncode and decryptUserId).
 */
@SuppressWarnings("deprecation")
public class Utils {
    private static final String TAG = Utils.class.getSimpleName();

    private static final String HMAC_ALGORITHM = "HmacSHA256";
    private static final String CIPHER_TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int GCM_NONCE_LENGTH = 12;
    private static final int GCM_TAG_BITS = 128;
    private static final int BASE64_FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    private static long timerStart = 0;

    /*
     * Views
     */

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(View view, int id) {
        return (T) view.findViewById(id);
    }

    public static boolean isVisible(final View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /**
     * The view's rectangle in screen coordinates; empty while the view is not laid out.
     */
    public static Rect getViewBounds(View view) {
        Rect rect = new Rect();
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return rect;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect;
    }

    public static void setBackgroundResource(Activity activity, int viewId, int drawableId) {
        View view = activity.findViewById(viewId);
        if (view != null) {
            view.setBackgroundResource(drawableId);
        }
    }

    public static void setBackgroundDrawable(final View v, final Drawable drawable) {
        v.setBackground(drawable);
    }

    /**
     * The custom view of the activity's action bar, or its decor view when it has none.
     */
    public static View getActionBarView(Activity activity) {
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null
                && ((AppCompatActivity) activity).getSupportActionBar().getCustomView() != null) {
            return ((AppCompatActivity) activity).getSupportActionBar().getCustomView();
        }
        return activity.getWindow().getDecorView();
    }

    /*
     * Keypad
     */

    public static void hideKeypad(final Context context, final View v) {
        if (context == null || v == null) {
            return;
        }
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * toggleSoftInput flips the keypad state, so calling this while the keypad is shown can hide it.
     */
    public static void showKeypad(final Context context) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public static void showKeypad(final Context context, final View v) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && v != null) {
            v.requestFocus();
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /*
     * Colours
     */

    /**
     * Server colours come as "fff", "ffffff", "80ffffff" or with a leading "#"; this gives the
     * "#rrggbb" / "#aarrggbb" form Color.parseColor takes. A 3-digit colour is doubled per digit.
     */
    public static String formatColor(String color) {
        if (color == null) {
            return null;
        }
        String hex = color.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        if (hex.length() == 3) {
            hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2);
        }
        return "#" + hex;
    }

    public static boolean isValidColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return false;
        }
        try {
            Color.parseColor(formatColor(color));
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /*
     * HTML text
     */

    public static Spanned getTextFromHtml(String html) {
        return HtmlUtils.fromHtml(html == null ? "" : html);
    }

    public static void setTextFromHtml(TextView textView, String html) {
        if (textView != null) {
            textView.setText(getTextFromHtml(html));
        }
    }

    /**
     * Same as setTextFromHtml, through the legacy HTML mode (block elements separated by blank
     * lines).
     */
    public static void setTextFromHtmlLegacy(TextView textView, String html) {
        if (textView != null) {
            textView.setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
        }
    }

    /**
     * Makes the links of an HTML text clickable.
     */
    public static void setHyperlinksFromHtml(TextView textView) {
        setHyperlinksFromHtml(textView, false, false, true, true);
    }

    /**
     * addLinks linkifies the current text; setAutoLinkMask linkifies text set later; the other two
     * make the links react to taps.
     */
    public static void setHyperlinksFromHtml(TextView textView, boolean addLinks, boolean setAutoLinkMask,
                                             boolean setLinksClickable, boolean setMovementMethod) {
        if (textView == null) {
            return;
        }
        if (addLinks) {
            Linkify.addLinks(textView, Linkify.ALL);
        }
        if (setAutoLinkMask) {
            textView.setAutoLinkMask(Linkify.ALL);
        }
        if (setLinksClickable) {
            textView.setLinksClickable(true);
        }
        if (setMovementMethod) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /*
     * Screen
     */

    public static Point getRealScreenSize(Context context) {
        Point size = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealSize(size);
        } else {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            size.set(metrics.widthPixels, metrics.heightPixels);
        }
        return size;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int convertDpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics()));
    }

    public static int convertPxToDp(int px) {
        return Math.round(px / getDisplayMetrics().density);
    }

    public static float convertPxToSp(DisplayMetrics displayMetrics, int px) {
        return px / displayMetrics.scaledDensity;
    }

    /**
     * The density bucket name of the screen ("mdpi" ... "xxxhdpi"), as the CDN folders are named.
     */
    public static String getDensityBucket() {
        int dpi = getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            return "ldpi";
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return "xxhdpi";
        }
        return "xxxhdpi";
    }

    private static DisplayMetrics getDisplayMetrics() {
        return GarrolinCore.getInstance() != null
                ? GarrolinCore.getInstance().getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }

    public static Uri resourceToUri(Context context, int resId) {
        Resources resources = context.getResources();
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + resources.getResourcePackageName(resId) + '/'
                + resources.getResourceTypeName(resId) + '/'
                + resources.getResourceEntryName(resId));
    }

    /*
     * User bank in the action bar
     */

    public static int getUserTokensAmount() {
        return ClientContent.INSTANCE.getUserBank().getTokens();
    }

    public static float getUserMoneyAmount() {
        return ClientContent.INSTANCE.getUserBank().getMoney();
    }

    public static String getTokensAsString() {
        return DecimalFormatter.format(getUserTokensAmount());
    }

    public static String getMoneyAsString() {
        return DecimalFormatter.format(getUserMoneyAmount(), true);
    }

    public static String formatMoneyAsString() {
        return "$" + getMoneyAsString();
    }

    /**
     * Views are returned in place order, from dollar_1 upward.
     */
    public static TextView[] getDollarViewsFromView(final View v) {
        final int[] dollarIds = {R.id.dollar_1, R.id.dollar_10, R.id.dollar_100, R.id.dollar_1000, R.id.dollar_10000,
                R.id.dollar_100000, R.id.dollar_1000000,};
        final TextView[] dollars = new TextView[dollarIds.length];
        for (int i = 0; i < dollarIds.length; i++)
            dollars[i] = findById(v, dollarIds[i]);
        return dollars;
    }

    /**
     * Views are returned in place order, from token_1 upward.
     */
    public static TextView[] getTokenViewsFromView(final View v) {
        final int[] tokenIds = {R.id.token_1, R.id.token_10, R.id.token_100, R.id.token_1000, R.id.token_10000,
                R.id.token_100000, R.id.token_1000000,};
        final TextView[] tokens = new TextView[tokenIds.length];
        for (int i = 0; i < tokenIds.length; i++)
            tokens[i] = findById(v, tokenIds[i]);
        return tokens;
    }

    public static void updateUserTokensInTextViews(final TextView[] tokenViews) {
        setDigitsFromAmount(tokenViews, getUserTokensAmount(), false);
    }

    public static void updateUserMoneyInTextViews(final TextView[] moneyViews) {
        setDigitsFromAmount(moneyViews, getUserMoneyAmount(), true);
    }

    public static void updateUserTokensInView(final View v) {
        if (v != null) {
            updateUserTokensInTextViews(getTokenViewsFromView(v));
            setTextIfPresent(v, getTokensAsString());
        }
    }

    public static void updateUserMoneyInView(final View v) {
        if (v != null) {
            updateUserMoneyInTextViews(getDollarViewsFromView(v));
            setTextIfPresent(v, getMoneyAsString());
        }
    }

    /** A bar that shows its count as one text (NewActionBar's token_val) instead of digit places gets it there. */
    private static void setTextIfPresent(final View v, final String amount) {
        final TextView value = findById(v, R.id.token_val);
        if (value != null) {
            value.setText(amount);
        }
    }

    /**
     * Each view holds one digit of the whole part of amount, views[0] the ones. Places above the
     * highest digit are hidden, except the ones place, which always shows (a 0 for nothing). An
     * amount too large for the views shows 9 in every place. Money amounts are truncated to
     * whole dollars.
     */
    public static void setDigitsFromAmount(final TextView[] views, final double amount, final boolean isMoney) {
        if (views == null) {
            return;
        }
        long whole = (long) Math.floor(Math.max(0, amount));
        long max = (long) Math.pow(10, views.length) - 1;
        if (whole > max) {
            whole = max;
        }
        String digits = Long.toString(whole);
        for (int i = 0; i < views.length; i++) {
            TextView view = views[i];
            if (view == null) {
                continue;
            }
            if (i < digits.length()) {
                view.setText(String.valueOf(digits.charAt(digits.length() - 1 - i)));
                view.setVisibility(View.VISIBLE);
            } else {
                view.setText("0");
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Refreshes the stored bank from the server. Success is forwarded with null only while the
     * activity is registered with NetworkCallback; failures are always forwarded.
     */
    public static void updateUserBank(final FragmentActivity activity, final NetworkCallback<Void> networkCallback) {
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
     * Same rule as the activity overload, checked against the fragment.
     */
    public static void updateUserBank(final Fragment fragment, final NetworkCallback<Void> networkCallback) {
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

    /*
     * Numbers and dates
     */

    /**
     * Money gets two decimals and tokens none, both with grouping: ("1234.5", true) gives
     * "1,234.50" and ("1000.0", false) gives "1,000". Text that is not a number is returned as it
     * is.
     */
    public static String convertValueToString(String value, boolean isMoney) {
        if (TextUtils.isEmpty(value)) {
            return isMoney ? "0.00" : "0";
        }
        try {
            BigDecimal number = new BigDecimal(value.trim().replace(",", ""));
            if (isMoney) {
                return new DecimalFormat("#,##0.00").format(number.setScale(2, RoundingMode.HALF_UP));
            }
            return new DecimalFormat("#,##0").format(number.setScale(0, RoundingMode.HALF_UP));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * A token amount with its word: 1 gives "1 Token", 25 gives "25 Tokens".
     */
    public static String convertValueToTokens(String value) {
        String amount = convertValueToString(value, false);
        return amount + ("1".equals(amount) ? " Token" : " Tokens");
    }

    /**
     * Drops a fraction of zeros: "10.0" gives "10", "2.50" gives "2.5"; other text is returned as
     * it is.
     */
    public static String roundString(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            BigDecimal number = new BigDecimal(value.trim()).stripTrailingZeros();
            return number.scale() < 0 ? number.setScale(0).toPlainString() : number.toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * "HH:mm:ss" left until end (epoch milliseconds); hours are not wrapped at 24.
     */
    public static String hmsCountTilTimestamp(final long end) {
        final long dateDiff = Math.max(0, end - new Date().getTime());
        final long diffSeconds = dateDiff / 1000 % 60;
        final long diffMinutes = dateDiff / (60 * 1000) % 60;
        final long diffHours = dateDiff / (60 * 60 * 1000);
        return String.format(Locale.US, "%02d:%02d:%02d", diffHours, diffMinutes, diffSeconds);
    }

    /**
     * Whole hours left until end (epoch milliseconds); 0 once it has passed.
     */
    public static long hoursTillExpiration(final long end) {
        return Math.max(0, TimeUnit.MILLISECONDS.toHours(end - new Date().getTime()));
    }

    /**
     * The month name of a "yyyy-MM-dd..." date, e.g. "March"; null when the date is missing or
     * unreadable.
     */
    public static String getMonthFromDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
            return parsed == null ? null : new SimpleDateFormat("MMMM", Locale.US).format(parsed);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A string of random decimal digits, the first not 0 (e.g. getRandomNumber(5) gives "48213").
     */
    public static String getRandomNumber(int digits) {
        Random random = new Random();
        StringBuilder builder = new StringBuilder(digits);
        for (int i = 0; i < digits; i++) {
            builder.append(i == 0 ? 1 + random.nextInt(9) : random.nextInt(10));
        }
        return builder.toString();
    }

    /*
     * Ad response timer
     */

    public static void startTimer() {
        timerStart = SystemClock.elapsedRealtime();
    }

    /**
     * Milliseconds since the last startTimer, or 0 when none ran.
     */
    public static int stopTimer() {
        if (timerStart == 0) {
            return 0;
        }
        int elapsed = (int) (SystemClock.elapsedRealtime() - timerStart);
        timerStart = 0;
        return elapsed;
    }

    /*
     * Device
     */

    public static String getAndroidId() {
        return getAndroidId(GarrolinCore.getInstance());
    }

    public static String getAndroidId(final Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /*
     * Protocol crypto (written down in the project's crypto notes; the stand-in server uses the
     * same scheme):
     *  - getHMACEncode: HMAC-SHA256, key = UTF-8 bytes of key, over the UTF-8 bytes of message,
     *    as 64 lower-case hex digits.
     *  - encrypt: AES-256-GCM, AES key = SHA-256 of the UTF-8 bytes of key, a random 12-byte
     *    nonce, 128-bit tag; the result is base64url without padding of nonce || ciphertext+tag.
     *  - decryptUserId: the inverse of encrypt.
     */

    public static String getHMACEncode(String message, String key) {
        try {
            Mac mac = Mac.getInstance(HMAC_ALGORITHM);
            mac.init(new SecretKeySpec((key == null ? "" : key).getBytes(StandardCharsets.UTF_8), HMAC_ALGORITHM));
            byte[] digest = mac.doFinal((message == null ? "" : message).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException("HMAC failed", e);
        }
    }

    public static String encrypt(String plainText, String key) {
        if (plainText == null) {
            return "";
        }
        try {
            byte[] nonce = new byte[GCM_NONCE_LENGTH];
            SECURE_RANDOM.nextBytes(nonce);
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getAesKey(key), new GCMParameterSpec(GCM_TAG_BITS, nonce));
            byte[] sealed = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[nonce.length + sealed.length];
            System.arraycopy(nonce, 0, out, 0, nonce.length);
            System.arraycopy(sealed, 0, out, nonce.length, sealed.length);
            return Base64.encodeToString(out, BASE64_FLAGS);
        } catch (Exception e) {
            throw new IllegalStateException("Encryption failed", e);
        }
    }

    /**
     * Returns null when the text is not one that encrypt made under this key.
     */
    public static String decryptUserId(String encryptedUserId, String key) {
        if (TextUtils.isEmpty(encryptedUserId)) {
            return encryptedUserId;
        }
        try {
            byte[] in = Base64.decode(encryptedUserId, BASE64_FLAGS);
            if (in.length <= GCM_NONCE_LENGTH) {
                throw new IllegalArgumentException("too short");
            }
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, getAesKey(key),
                    new GCMParameterSpec(GCM_TAG_BITS, Arrays.copyOfRange(in, 0, GCM_NONCE_LENGTH)));
            byte[] plain = cipher.doFinal(in, GCM_NONCE_LENGTH, in.length - GCM_NONCE_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            JRGLog.e(TAG, "decryptUserId: " + ThrowableUtils.toString(e));
            return null;
        }
    }

    private static SecretKeySpec getAesKey(String key) throws Exception {
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest((key == null ? "" : key).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(keyBytes, "AES");
    }
}
