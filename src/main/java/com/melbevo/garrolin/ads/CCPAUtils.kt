/*
 * Builds the IAB US privacy string from a do-not-sell flag and stores it in the app's default
 * shared preferences under "IABUSPrivacy_String". Every overload ends in the Boolean generator or
 * the String writer.
 */
package com.melbevo.garrolin.ads

import android.content.Context

import androidx.preference.PreferenceManager

object CCPAUtils {

    fun generateIabPrivacyString(adManagerObject: AdManagerObject) : String {
        return generateIabPrivacyString(adManagerObject.doNotSell)
    }

    fun putIABUSPrivacy_String(context: Context, doNotSell: Boolean) {
        putIABUSPrivacy_String(context, generateIabPrivacyString(doNotSell))
    }

    fun putIABUSPrivacy_String(context: Context, string: String
    ) {
        // apply() commits asynchronously, and each call overwrites the value stored earlier.
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit().putString("IABUSPrivacy_String", string).apply()
    }

    // IAB US privacy string: opted out of sale when doNotSell is set
    fun generateIabPrivacyString(doNotSell: Boolean) : String {
        // The two strings differ only in their third character, which is the one doNotSell
        // switches.
        return if (doNotSell) "1YYN" else "1YNN"
    }
}
