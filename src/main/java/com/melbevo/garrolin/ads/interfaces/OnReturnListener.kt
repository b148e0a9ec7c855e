/*
 * Defines a callback that reports a message, an optional JRGAdObject and a success flag, which
 * defaults to false. The companion object Message builds the standard message strings passed to
 * it.
 */
package com.melbevo.garrolin.ads.interfaces

import android.os.Build
import com.melbevo.garrolin.ads.objects.JRGAdObject

interface OnReturnListener {

    fun onReturn(message: String, jrgAdObject: JRGAdObject? = null, success: Boolean = false)

    companion object Message {

        fun getDisabledBy(disabledString: String, byString: String): String {
            return String.format("%s disabled by %s", disabledString, byString)
        }

        // The default is the running device's API level, not the manifest value. Because the
        // defaulted parameter comes first, omitting it needs a named argument.
        // getMinSdkVersion(sdkVersion = 21) on an API 19 device reports 19 and 21.
        fun getMinSdkVersion(minSdkVersion: Int = Build.VERSION.SDK_INT, sdkVersion: Int): String {
            return "uses-sdk:minSdkVersion $minSdkVersion cannot be smaller than version $sdkVersion declared in library"
        }

        fun getMissingRequiredArgument(missingRequiredArgument: String): String {
            return String.format("Missing Required Argument \"%s\"", missingRequiredArgument)
        }

        // An explicit null is formatted by %s as the text "null", not as "Context".
        fun getMissingRequiredContext(missingRequiredContext: String? = "Context"): String {
            return String.format("Missing Required Context \"%s\"", missingRequiredContext)
        }

        fun getNotInitialized(notInitialized: String): String {
            return String.format("%s not initialized by AdManager", notInitialized)
        }

        fun getObjectIsNull(objectIsNull: String? = "Content"): String {
            return String.format("%s == null", objectIsNull)
        }
    }
}
