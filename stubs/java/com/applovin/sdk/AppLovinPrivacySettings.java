// Stand-in for the AppLovin SDK (ad network): privacy flags are kept in memory.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    private static boolean doNotSell, hasUserConsent, ageRestrictedUser;

    public static void setDoNotSell(boolean value, Context context) { doNotSell = value; }
    public static boolean isDoNotSell(Context context) { return doNotSell; }
    public static void setHasUserConsent(boolean value, Context context) { hasUserConsent = value; }
    public static boolean hasUserConsent(Context context) { return hasUserConsent; }
    public static void setIsAgeRestrictedUser(boolean value, Context context) { ageRestrictedUser = value; }
    public static boolean isAgeRestrictedUser(Context context) { return ageRestrictedUser; }
}
