// Stand-in for the Fyber offer-wall SDK (ad network): privacy values are kept in memory.
package com.fyber.user;

import android.content.Context;

public class User {
    private static Boolean gdprConsent;
    private static String iabUsPrivacyString;

    public static void setGdprConsent(boolean consent, Context context) { gdprConsent = consent; }
    public static void clearGdprConsentData(Context context) { gdprConsent = null; }
    public static void setIabUsPrivacyString(String value, Context context) { iabUsPrivacyString = value; }
    public static void clearIabUsPrivacyString(Context context) { iabUsPrivacyString = null; }
    public static String getIabUsPrivacyString() { return iabUsPrivacyString; }
}
